/*
 * Binds FundCommentBean items to comment rows. Each row uses a view holder, and small listener
 * classes handle avatar, name, like, reply and fold taps. The constructor also registers a
 * CommentActionListener with RichTextParser, so taps on links and funds in comment text route back
 * through this adapter's context and activity. Like and reply taps record the tapped view in
 * pendingLikeView or pendingReplyView before any login or reply flow starts. When the user is not
 * logged in, checkLogin opens a login web page with request code 96.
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
import com.elveza.android.fund.news.activity.FundSeeDialogueActivity;
import com.elveza.android.fund.news.bean.FundCommentBean;
import com.elveza.android.fund.news.content.RichTextParser;
import com.elveza.android.fund.util.AccountManager;
import com.elveza.android.fund.util.AppContext;
import com.elveza.android.fund.util.ArticleFontSizes;
import com.elveza.android.fund.util.DisplayUtil;
import com.elveza.android.fund.util.ImageLoader;
import com.elveza.android.fund.util.TextFormatUtil;
import com.elveza.android.fund.util.UrlConfig;
import com.elveza.android.fund.util.url.ApiUrls;
import com.elveza.android.util.StringUtil;

import java.util.List;

public class CommentAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	/**
	 * Article font size from ArticleFontSizes, read once in the constructor. A later change to
	 * that setting only applies to a newly built adapter.
	 */
	private int textSize;

	/**
	 * When true, the row of the last comment shows its lastTag view.
	 */
	private boolean showLastTag;

	/**
	 * LikeClickListener sets this before checkLogin and clears it if the user is already logged
	 * in. It therefore stays non-null only after a like tap that started the login page.
	 */
	View pendingLikeView;
	/**
	 * ReplyClickListener stores the tapped reply button here before asking the activity to reply.
	 */
	View pendingReplyView;

	public View getPendingLikeView() {
		return pendingLikeView;
	}

	public View getPendingReplyView() {
		return pendingReplyView;
	}

	public CommentAdapter(Context context, List<FundCommentBean> comments,
			String articleId, FundSeeDialogueActivity activity) {
		super();
		inflater = LayoutInflater.from(context);
		this.comments = comments;
		this.context = context;
		this.articleId = articleId;
		this.activity = activity;
		this.imageLoader = new ImageLoader("news");
		// The listener is registered through a static call on RichTextParser rather than per view,
		// so link and fund taps reach this adapter's activity through CommentActionListener.
		RichTextParser.setClickListener(new CommentActionListener(this, this.context));
		textSize = ArticleFontSizes.getArticleFontPixelSize(ArticleFontSizes
				.getArticleFontSize());
	}

	private List<FundCommentBean> comments;
	Context context;
	String articleId;
	FundSeeDialogueActivity activity;
	private ImageLoader imageLoader;

	public void setShowLastTag(boolean showLastTag) {
		this.showLastTag = showLastTag;
	}

	@Override
	public int getCount() {
		return comments == null ? 0 : comments.size();
	}

	@Override
	public Object getItem(int position) {
		return comments.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CommentViewHolder holder = null;

		// Views are looked up once per inflated row and cached in a CommentViewHolder stored as
		// the row's tag. Recycled rows reuse the holder, so every view state set below must be set
		// in both branches, or a row shows the previous comment's state.
		if (convertView == null) {
			convertView = inflater.inflate(
					LayoutResources.f_item_comments_list, null);
			holder = new CommentViewHolder(this);
			holder.headLayout = (LinearLayout) convertView
					.findViewById(NewsResourceIds.head_layout);
			holder.headTag = (TextView) convertView
					.findViewById(NewsResourceIds.head_tag);
			holder.avatar = (ImageView) convertView
					.findViewById(NewsResourceIds.img_logo);
			holder.nameView = (TextView) convertView
					.findViewById(NewsResourceIds.txt_name);
			holder.likeLayout = (LinearLayout) convertView
					.findViewById(NewsResourceIds.txt_more_layout_1);
			holder.likeCount = (TextView) convertView
					.findViewById(NewsResourceIds.txt_like);
			holder.likeIcon = (ImageView) convertView
					.findViewById(NewsResourceIds.tv_good);
			holder.replyButton = (TextView) convertView
					.findViewById(NewsResourceIds.tv_comment);
			holder.timeView = (TextView) convertView
					.findViewById(NewsResourceIds.txt_time);
			holder.contentView = (TextView) convertView
					.findViewById(NewsResourceIds.txt_content);
			holder.sourceLayout = (LinearLayout) convertView
					.findViewById(NewsResourceIds.ll_source);
			holder.foldButton = (TextView) convertView
					.findViewById(NewsResourceIds.txt_open_fold);
			holder.sourceContent = (TextView) convertView
					.findViewById(NewsResourceIds.txt_content_source);
			holder.sourceFoldButton = (TextView) convertView
					.findViewById(NewsResourceIds.txt_open_fold_source);
			holder.lookTalkView = (TextView) convertView
					.findViewById(NewsResourceIds.txt_look_talk);
			holder.lastTag = (TextView) convertView
					.findViewById(NewsResourceIds.is_last_tag);
			convertView.setTag(holder);
		} else {
			holder = (CommentViewHolder) convertView.getTag();
		}

		FundCommentBean comment = comments.get(position);

		if (comment != null) {
			
			holder.contentView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
			holder.sourceContent.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
			

			// The header tag text is chosen from the isFirstHot and isFirst flags, and isFirstHot
			// wins when both are set.
			if (comment.isFirstHot() || comment.isFirst()) {
				holder.headLayout.setVisibility(View.GONE);
				if (comment.isFirstHot()) {
					holder.headTag.setText("\u70ed\u95e8\u8bc4\u8bba");
				} else if (comment.isFirst()) {
					holder.headTag.setText("\u6700\u65b0\u8bc4\u8bba");
				}
			} else {
				holder.headLayout.setVisibility(View.GONE);
			}

			if (showLastTag) {
				// Only the final position gets the tag; with 10 comments, only position 9 shows
				// it. Other rows set GONE explicitly because rows are recycled.
				if (position == comments.size() - 1) {
					holder.lastTag.setVisibility(View.VISIBLE);
				} else {
					holder.lastTag.setVisibility(View.GONE);
				}
			} else {
				holder.lastTag.setVisibility(View.GONE);
			}

			// A non-empty user id builds the avatar URL as UrlConfig.avatarUrl + id + "/180"; id
			// 42 gives avatarUrl + "42/180". An empty id shows the default head and clears the
			// click listener, so a recycled row does not keep the old one.
			if (comment.getUserId().length() > 0) {
				String avatarUrl = UrlConfig.avatarUrl + comment.getUserId()
						+ "/" + 180;
				loadAvatar(holder.avatar, avatarUrl);
				holder.avatar.setOnClickListener(new AvatarClickListener(this, comment));
			} else {
				holder.avatar
						.setImageResource(NewsDrawable.fund_user_icon_default_head);
				holder.avatar.setOnClickListener(null);
			}

			holder.nameView.setText(comment.getNameFormat());
			holder.nameView.setOnClickListener(new NameClickListener(this, comment));

			holder.timeView.setText(comment.getReplyPublishTimeValue());
			// A blank formatted count sets "0" but makes the view INVISIBLE, which keeps its space
			// in the layout.
			if (StringUtil.isBlank(comment.getReplyLikeCountFormat())) {
				holder.likeCount.setText("0");
				holder.likeCount.setVisibility(View.INVISIBLE);
			} else {
				holder.likeCount.setText(comment.getReplyLikeCountFormat());
				holder.likeCount.setVisibility(View.VISIBLE);
			}
			if (comment.isReplyIsLiked()) {
				holder.likeIcon
						.setImageResource(NewsDrawable.fund_news_listitem_cancel_like);
			} else {
				holder.likeIcon
						.setImageResource(NewsDrawable.fund_news_listitem_like);
			}

			// The like icon is stored as the layout's tag. LikeClickListener reads it back from
			// the clicked view to get its screen position and animate it.
			holder.likeLayout.setTag(holder.likeIcon);
			holder.likeLayout.setOnClickListener(new LikeClickListener(this, comment, holder));

			holder.replyButton.setOnClickListener(new ReplyClickListener(this, comment));

			// First comments use getCompleteReplyText and all others use
			// getDialogCompleteReplyText. FoldClickListener repeats the same choice when it sets
			// the text again.
			if (comment.isFirst()) {
				holder.contentView.setText(comment.getCompleteReplyText());
			} else {
				holder.contentView.setText(comment.getDialogCompleteReplyText());
			}

			// 没有父容器时按屏幕宽度测量
			int screenWidth = DisplayUtil.getScreenWidth(context);
			// The measure width is the parent's inner width minus 24 dp. For example, a 1080 px
			// parent with no padding, where 24 dp is 72 px, gives 1080 - 72 = 1008 px.
			int contentWidth = parent != null
					? parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight()
							- TextFormatUtil.dpToPx(context, 24) : screenWidth;
			// Max lines are lifted before measuring, so getLineCount reports the full line count
			// and not one clipped by a fold applied earlier to this recycled view.
			holder.contentView.setMaxLines(Integer.MAX_VALUE);
			holder.contentView.measure(
					View.MeasureSpec.makeMeasureSpec(contentWidth, View.MeasureSpec.AT_MOST),
					View.MeasureSpec.makeMeasureSpec(0,
							View.MeasureSpec.UNSPECIFIED));

			// More than 4 lines shows the fold button and applies the comment's stored fold state.
			// With 4 or fewer lines the button is hidden and maxLines stays unlimited from the
			// step above.
			if (holder.contentView.getLineCount() > 4) {
				holder.foldButton.setVisibility(View.VISIBLE);
				updateFoldState(holder.foldButton, comment.isFold(),
						holder.contentView);
			} else {
				holder.foldButton.setVisibility(View.GONE);
			}
			// A new listener is bound on every bind, so it captures the current comment and holder
			// rather than those of the row's previous occupant.
			holder.foldButton.setOnClickListener(new FoldClickListener(this, comment, holder));

			holder.sourceLayout.setVisibility(View.GONE);
			holder.lookTalkView.setVisibility(View.GONE);

		}
		return convertView;
	}

	/**
	 * Sets the fold button's arrow and the content's maxLines. Folded shows the open arrow and
	 * caps the text at 4 lines; unfolded shows the retract arrow and removes the cap. Bounds are
	 * set to the drawable's minimum size because setCompoundDrawables, unlike its
	 * WithIntrinsicBounds variant, draws nothing without bounds.
	 */
	final void updateFoldState(TextView foldButton, boolean fold,
			TextView contentView) {
		if (fold) {
			foldButton.setText("");
			Drawable drawable = AppContext.getInstance().getResources()
					.getDrawable(NewsDrawable.fund_info_open_arrow);
			drawable.setBounds(0, 0, drawable.getMinimumWidth(),
					drawable.getMinimumHeight());
			foldButton.setCompoundDrawables(null, null, drawable, null);
			contentView.setMaxLines(4);
			contentView.invalidate();
		} else {
			foldButton.setText("");
			Drawable drawable = AppContext.getInstance().getResources()
					.getDrawable(NewsDrawable.fund_info_retract_arrow);
			drawable.setBounds(0, 0, drawable.getMinimumWidth(),
					drawable.getMinimumHeight());
			foldButton.setCompoundDrawables(null, null, drawable, null);
			contentView.setMaxLines(Integer.MAX_VALUE);
		}
	}

	private void loadAvatar(ImageView imageView, String url) {
		// The URL is stored as the view's tag so that ImageLoadListener can match the view by tag
		// when loading finishes. A row recycled for another URL no longer matches the old tag.
		imageView.setTag(url);
		Drawable drawable = imageLoader.loadDrawableWithSource(context,
				"test_imge", url, true, true, new ImageLoadListener(this, imageView));

		// Only a drawable returned directly is applied here. Otherwise the view keeps its current
		// image until ImageLoadListener runs.
		if (drawable != null) {
			imageView.setImageDrawable(drawable);
		}
	}

	/**
	 * Returns true when the watchlist manager's passFlag is set. Otherwise it starts the login web
	 * page for result with html5type 5 and ApiUrls.exLoginUrl, and returns false so the caller
	 * stops its action.
	 */
	public boolean checkLogin() {
		if (AccountManager.WatchlistManager.getInstance().passFlag) {
			return true;
		} else {
			Intent intent = new Intent();
			intent.setClassName(context,"com.elveza.android.fund.fundmore.activity.FundAdActivity");
			intent.putExtra("html5type", 5);
			intent.putExtra("commonurl", ApiUrls.exLoginUrl);
			activity.startActivityForResult(intent, 96);
			activity.recordReturnPage();
			return false;
		}
	}

	void onCommentClick(FundCommentBean commentBean) {

	}
}
