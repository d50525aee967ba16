/*
 * Binds a list of FundCommentBean comments to the rows of an article's comment list, reusing each
 * row's views through a CommentHolder stored in the row's tag. getView fills in the header,
 * avatar, name, time, like count and state, and body. When the comment quotes another reply, it
 * also fills in that quoted reply. It then measures the body and the quote against the available
 * width to decide whether each gets a fold toggle. Click handling lives in small listener classes
 * that hold this adapter and the bound bean; they read the package-private fields and call back
 * into updateFoldButton and ensureLoggedIn. Fold and like state are kept on the beans, so a rebind
 * shows what the listeners changed.
 */
package com.elveza.android.fund.news.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elveza.android.fund.news.LayoutResources;
import com.elveza.android.fund.news.NewsDrawable;
import com.elveza.android.fund.news.NewsResourceIds;
import com.elveza.android.fund.news.activity.FundNewsArticleActivity;
import com.elveza.android.fund.news.activity.LikeAnimationHost;
import com.elveza.android.fund.news.bean.FundCommentBean;
import com.elveza.android.fund.news.content.RichTextParser;
import com.elveza.android.fund.util.AppContext;
import com.elveza.android.fund.util.AppInfoUtil;
import com.elveza.android.fund.util.ArticleFontSizes;
import com.elveza.android.fund.util.ImageLoader;
import com.elveza.android.fund.util.TextFormatUtil;
import com.elveza.android.fund.util.UrlConfig;
import com.elveza.android.fund.util.account.WatchlistManager;
import com.elveza.android.fund.util.url.ApiUrls;
import com.elveza.android.util.StringUtil;

import java.util.List;

public class ArticleCommentAdapter extends BaseAdapter {

    /**
     * The caller's list is held by reference. getCount treats null as empty, while getItem and
     * getView index it directly.
     */
    private List<FundCommentBean> comments;
    Context context;
    String artCode;
    /**
     * Set only when the constructor's context is a FundNewsArticleActivity. ensureLoggedIn and the
     * quoted reply's user name both pass or call through it.
     */
    FundNewsArticleActivity activity;
    private LayoutInflater inflater;
    /**
     * ArticleCommentLikeClickListener sets this to the clicked view before ensureLoggedIn and
     * clears it when the user is already logged in. It therefore keeps the view only when the
     * login screen was opened, and getLikeView returns it afterwards.
     */
    View likeView;
    View replyView;
    private ImageLoader newsCache;
    LikeAnimationHost likeAnimator;
    /**
     * When true, getView shows the last-row tag on the final position only.
     */
    private boolean showLastTag;
    /**
     * Computed by ArticleFontSizes from a font size level and applied to the body and quote on
     * every bind, so changes reach recycled rows.
     */
    private int textSize;

    public View getLikeView() {
        return likeView;
    }

    public View getReplyView() {
        return replyView;
    }

    public ArticleCommentAdapter(Context context, List<FundCommentBean> comments, String artCode, LikeAnimationHost likeAnimator) {
        this.inflater = LayoutInflater.from(context);
        this.comments = comments;
        this.context = context;
        this.artCode = artCode;
        this.likeAnimator = likeAnimator;
        if (this.context instanceof FundNewsArticleActivity) {
            this.activity = (FundNewsArticleActivity) this.context;
        }
        this.newsCache = new ImageLoader("news");

        // Hands RichTextParser's static setter a listener bound to this adapter and context.
        RichTextParser.setClickListener(new ArticleCommentActionListener(this, this.context));
        textSize = ArticleFontSizes.getArticleFontPixelSize(ArticleFontSizes.getArticleFontSize());

    }

    public void setShowLastTag(boolean showLastTag) {
        this.showLastTag = showLastTag;
    }

    @Override
    public int getCount() {
        return comments == null ? 0 : comments.size();
    }

    @Override
    public Object getItem(int position) {
        // Unlike getCount, this has no null check on the list.
        return comments.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it changes when the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        CommentHolder holder;
        if (view == null) {
            // Inflated without a parent. The holder lookups below run only for new rows; recycled
            // rows get their holder back from the tag.
            view = inflater.inflate(LayoutResources.f_item_comments_list, null);
            holder = new CommentHolder(this);
            holder.headLayout = (LinearLayout) view.findViewById(NewsResourceIds.head_layout);
            holder.headTag = (TextView) view.findViewById(NewsResourceIds.head_tag);
            holder.logoImage = (ImageView) view
                    .findViewById(NewsResourceIds.img_logo);
            holder.nameText = (TextView) view.findViewById(NewsResourceIds.txt_name);
            holder.moreLayout = (LinearLayout) view
                    .findViewById(NewsResourceIds.txt_more_layout_1);
            holder.likeText = (TextView) view
                    .findViewById(NewsResourceIds.txt_like);
            holder.goodImage = (ImageView) view.findViewById(NewsResourceIds.tv_good);
            holder.commentText = (TextView) view.findViewById(NewsResourceIds.tv_comment);
            holder.timeText = (TextView) view.findViewById(NewsResourceIds.txt_time);
            holder.contentText = (TextView) view.findViewById(NewsResourceIds.txt_content);
            holder.sourceLayout = (LinearLayout) view.findViewById(NewsResourceIds.ll_source);
            holder.foldText = (TextView) view.findViewById(NewsResourceIds.txt_open_fold);
            holder.sourceContentText = (TextView) view.findViewById(NewsResourceIds.txt_content_source);
            holder.sourceFoldText = (TextView) view.findViewById(NewsResourceIds.txt_open_fold_source);
            holder.lookTalkText = (TextView) view.findViewById(NewsResourceIds.txt_look_talk);
            holder.lastTag = (TextView) view.findViewById(NewsResourceIds.is_last_tag);
            view.setTag(holder);
        } else {
            holder = (CommentHolder) view.getTag();
        }

        final FundCommentBean bean = comments.get(position);
        if (bean != null) {
            // Reapplied each bind so a recycled row picks up a textSize changed by setTextSize.
            holder.contentText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
            holder.sourceContentText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);

            // A bean that is both first-hot and first gets the hot-comments heading, because
            // isFirstHot is checked first.
            if (bean.isFirstHot() || bean.isFirst()) {
                holder.headLayout.setVisibility(View.VISIBLE);
                if (bean.isFirstHot()) {
                    holder.headTag.setText("热门评论");
                } else if (bean.isFirst()) {
                    holder.headTag.setText("最新评论");
                }
            } else {
                holder.headLayout.setVisibility(View.GONE);
            }
            // For example, with five comments and showLastTag set, only position 4 shows the tag;
            // every other row hides it, including recycled ones.
            if (showLastTag && position == comments.size() - 1)
                holder.lastTag.setVisibility(View.VISIBLE);
            else
                holder.lastTag.setVisibility(View.GONE);

            // A non-empty user id loads the avatar at the configured base URL plus the id and
            // "/180", and makes it clickable. Otherwise the default head is shown and any old
            // listener from a recycled row is removed.
            if (bean.getUserId().length() > 0) {
                String imageurl = UrlConfig.avatarUrl
                        + bean.getUserId() + "/180";
                loadAvatar(holder.logoImage, imageurl);

                holder.logoImage.setOnClickListener(new ArticleCommentAvatarClickListener(this, bean));
            } else {
                holder.logoImage.setImageResource(NewsDrawable.fund_user_icon_default_head);
                holder.logoImage.setOnClickListener(null);
            }

            holder.nameText.setText(bean.getNameFormat());
            holder.nameText.setOnClickListener(new ArticleCommentNameClickListener(this, bean));

            holder.timeText.setText(bean.getReplyPublishTimeValue());

            // With a blank formatted count, the text is set to "0" but made INVISIBLE, so it keeps
            // its space. The like listener makes it visible again after a like.
            if (StringUtil.isBlank(bean.getReplyLikeCountFormat())) {
                holder.likeText.setText("0");
                holder.likeText.setVisibility(View.INVISIBLE);
            } else {
                holder.likeText.setText(bean.getReplyLikeCountFormat());
                holder.likeText.setVisibility(View.VISIBLE);
            }
            if (bean.isReplyIsLiked()) {
                holder.goodImage.setImageResource(NewsDrawable.fund_news_listitem_cancel_like);
            } else {
                holder.goodImage.setImageResource(NewsDrawable.fund_news_listitem_like);
            }
            // ArticleCommentLikeClickListener reads the like icon back from this tag to position
            // and play its animation.
            holder.moreLayout.setTag(holder.goodImage);
            // New listeners are made on every bind so that they hold the bean now bound to this
            // recycled row.
            holder.moreLayout.setOnClickListener(new ArticleCommentLikeClickListener(this, bean, holder));
            holder.commentText.setOnClickListener(new ArticleCommentReplyClickListener(this, bean));

            holder.contentText.setText(bean.getCompleteReplyText());

            // The screen width is the fallback. With a parent 1080 px wide, no padding and a
            // density of 3, the width becomes 1080 − 72 = 1008 px.
            int maxWidth = (int) AppInfoUtil.getScreenWidth(context);
            if (null != parent) {
                maxWidth = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight() - TextFormatUtil.dpToPx(context, 24);
            }

            // The limit is lifted before measuring so that getLineCount reports the full line
            // count rather than a previous fold's four lines.
            holder.contentText.setMaxLines(Integer.MAX_VALUE);
            holder.contentText.measure(
                    View.MeasureSpec.makeMeasureSpec(maxWidth, View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            // More than four measured lines shows the toggle, and updateFoldButton applies the
            // bean's fold state. Four or fewer hides it without touching maxLines, which the line
            // above left unlimited.
            if (holder.contentText.getLineCount() > 4) {
                holder.foldText.setVisibility(View.VISIBLE);
                updateFoldButton(holder.foldText, bean.isFold(), holder.contentText);
            } else {
                holder.foldText.setVisibility(View.GONE);
            }
            holder.foldText.setOnClickListener(new ArticleCommentFoldClickListener(this, bean, holder));

            // 源内容
            if (!StringUtil.isBlank(bean.getSourceReplyId() + "") && !"0".equals(bean.getSourceReplyId() + "")) {
                holder.sourceLayout.setVisibility(View.VISIBLE);

                holder.sourceContentText.setText(bean.getSourceReplyUserName(activity));
                holder.sourceContentText.append(bean.getCompleteSourceReplyText());

                // The quote is measured 20 dp narrower than the body: 1008 − 60 = 948 px in the
                // example above. The local width keeps this reduction for the rest of the bind.
                maxWidth -= TextFormatUtil.dpToPx(context, 20);
                holder.sourceContentText.setMaxLines(Integer.MAX_VALUE);
                holder.sourceContentText.measure(
                        View.MeasureSpec.makeMeasureSpec(maxWidth, View.MeasureSpec.AT_MOST),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                if (holder.sourceContentText.getLineCount() > 4) {
                    holder.sourceFoldText.setVisibility(View.VISIBLE);
                    updateFoldButton(holder.sourceFoldText, bean.isFoldSource(), holder.sourceContentText);
                } else {
                    holder.sourceFoldText.setVisibility(View.GONE);
                }
                holder.sourceFoldText.setOnClickListener(new SourceFoldClickListener(this, bean, holder));
            } else {
                holder.sourceLayout.setVisibility(View.GONE);
            }

            // The "see dialogue" link needs a dialog id of at least two characters; a
            // one-character or null id hides it.
            if (bean.getReplyDialogId() != null && bean.getReplyDialogId().length() > 1) {
                holder.lookTalkText.setVisibility(View.VISIBLE);
                holder.lookTalkText.setOnClickListener(new SeeDialogueClickListener(this, bean));
            } else {
                holder.lookTalkText.setVisibility(View.GONE);
            }
        }

        return view;
    }

    /**
     * A folded comment gets the open arrow and a four-line limit. An unfolded one gets the retract
     * arrow and no limit. The button's text is cleared either way so that only the icon shows.
     */
    final void updateFoldButton(TextView foldButton, boolean fold, TextView contentView) {
        if (fold) {
            foldButton.setText("");
            Drawable openArrow = AppContext.getContext().getResources().getDrawable(NewsDrawable.fund_info_open_arrow);
            // Bounds must be set by hand because setCompoundDrawables, unlike its intrinsic-bounds
            // variant, draws using the bounds already on the drawable.
            openArrow.setBounds(0, 0, openArrow.getMinimumWidth(), openArrow.getMinimumHeight());
            foldButton.setCompoundDrawables(null, null, openArrow, null);

            contentView.setMaxLines(4);
            contentView.invalidate();
        } else {
            foldButton.setText("");
            Drawable retractArrow = AppContext.getContext().getResources().getDrawable(NewsDrawable.fund_info_retract_arrow);
            retractArrow.setBounds(0, 0,  retractArrow.getMinimumWidth(), retractArrow.getMinimumHeight());
            foldButton.setCompoundDrawables(null, null, retractArrow, null);

            contentView.setMaxLines(Integer.MAX_VALUE);
        }
    }

    /**
     * Takes a font size level, converts it through ArticleFontSizes, and rebinds every visible row
     * via notifyDataSetChanged.
     */
    public void setTextSize(int quality) {
        this.textSize = ArticleFontSizes.getArticleFontPixelSize(quality);
        notifyDataSetChanged();
    }

    /**
     * The view is tagged with its URL before loading. A drawable returned at once is shown
     * immediately; otherwise the view keeps its current image, and the AvatarImageCallback built
     * with the view is handed to the loader.
     */
    private void loadAvatar(ImageView imgView, String url) {
        imgView.setTag(url);
        Drawable cachedImage = newsCache.loadDrawableWithSource(context,
                "test_imge", url, true, true, new AvatarImageCallback(this, imgView));
        if (null != cachedImage) {
            imgView.setImageDrawable(cachedImage);
        }
    }

    /**
     * Returns true when WatchlistManager's passFlag is set. Otherwise it opens FundAdActivity on
     * the login URL for a result, calls setGoBack on the activity and returns false, so callers
     * stop their action.
     */
    public boolean ensureLoggedIn() {
        if (WatchlistManager.getInstance().passFlag) {
            return true;
        } else {
            Intent intent = new Intent();
            intent.setClassName(context, "com.elveza.android.fund.fundmore.activity.FundAdActivity");
            intent.putExtra("html5type", 5);
            intent.putExtra("commonurl", ApiUrls.exLoginUrl);
            activity.startActivityForResult(intent, 96);
            activity.setGoBack();
            return false;
        }
    }

    // Avatar and name clicks currently do nothing
    void onCommentClick(FundCommentBean comment) {
    }
}
