/*
 * Handles a tap on a comment's like area. The checks run in order: a comment under review gets a
 * notice dialog, no network gets a toast, a logged-out user is sent to login, and an already liked
 * comment gets a toast. Only then does it update the icon, animation, count and label, and send
 * the like request.
 */
package com.elveza.android.fund.news.adapter;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.Toast;

import com.elveza.android.fund.news.AnimationResources;
import com.elveza.android.fund.news.NewsDrawable;
import com.elveza.android.fund.news.bean.FundCommentBean;
import com.elveza.android.fund.news.content.ArticleLikeRequest;
import com.elveza.android.fund.util.DialogManager;
import com.elveza.android.fund.util.TextFormatUtil;
import com.elveza.android.fund.util.NetworkUtil;

/**
 * Likes a comment at once on screen and rolls back through ArticleCommentLikeCallback if the request fails.
 */
class ArticleCommentLikeClickListener implements View.OnClickListener {
    final ArticleCommentAdapter owner;
    final FundCommentBean comment;
    final CommentHolder holder;

    ArticleCommentLikeClickListener(ArticleCommentAdapter owner, FundCommentBean comment, CommentHolder holder) {
        this.owner = owner;
        this.comment = comment;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (comment.isTempShow()) {
            new DialogManager(owner.context).showSingleButtonDialog(null, "您的发言正在审核中，暂不支持评论、点赞等操作，请稍后再试。", "知道了", null).show();
        } else if (!NetworkUtil.isNetworkAvailable(owner.context)) {
            Toast.makeText(owner.context, "网络不可用", Toast.LENGTH_SHORT).show();
        } else {
            // Set before the login check so the adapter keeps the tapped view if ensureLoggedIn
            // opens the login screen. It is cleared again below when login was not needed.
            owner.likeView = v;
            if (owner.ensureLoggedIn()) {
                owner.likeView = null;
                if (comment.isReplyIsLiked()) {
                    Toast.makeText(owner.context, "您已经赞过该评论", Toast.LENGTH_SHORT).show();
                } else {
                    // The like icon is the tag that getView put on the like area.
                    final ImageView likeImg = (ImageView) v.getTag();

                    int[] pos = new int[2];
                    likeImg.getLocationOnScreen(pos);
                    // The animator's touch point is the icon's on-screen top-left corner, shifted
                    // 5 dp to the right.
                    int x = pos[0] + TextFormatUtil.dpToPx(owner.context, 5);
                    int y = pos[1];
                    owner.likeAnimator.setTouchPosition(x, y);

                    holder.goodImage.setImageResource(NewsDrawable.fund_news_listitem_cancel_like);

                    Animation likeAnimation = AnimationUtils.loadAnimation(owner.context, AnimationResources.info_comment_zan_scale);
                    likeImg.startAnimation(likeAnimation);
                    comment.setReplyIsLiked(true);
                    int likeCount = comment.getReplyLikeCount();
                    // The label is the plain count below 9999. Exactly 9999 becomes the
                    // ten-thousand form "1.0万". Above 9999 the label is left as it was and only
                    // the numeric count rises. For example, 41 becomes "42".
                    if (likeCount < 9999) {
                        comment.setReplyLikeCountValue("" + (likeCount + 1));
                    } else if (likeCount == 9999) {
                        comment.setReplyLikeCountValue("1.0万");
                    }
                    comment.setReplyLikeCount(likeCount + 1);
                    holder.likeText.setText(comment.getReplyLikeCountFormat());
                    // A zero count was bound as INVISIBLE, so the first like has to reveal the
                    // label.
                    if (holder.likeText.getVisibility() != View.VISIBLE) {
                        holder.likeText.setVisibility(View.VISIBLE);
                    }

                    ArticleLikeRequest request = new ArticleLikeRequest();
                    request.requestLikeReply(owner.artCode, comment.getReplyId(), new ArticleCommentLikeCallback(this));
                }
            }
        }
    }
}
