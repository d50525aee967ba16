/*
 * Handles a tap on a comment's like area. It stops at comments still marked temporary and at taps
 * made while offline, then runs the login check. Only for a logged-in user who hasn't yet liked
 * the comment does it update the row at once, with icon, animation and count, and send the like
 * request. LikeReplyCallback reverts the liked flag and count if the request fails.
 */
package com.elveza.android.fund.news.adapter;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.Toast;

import com.elveza.android.fund.news.AnimationResources;
import com.elveza.android.fund.news.NewsDrawable;
import com.elveza.android.fund.news.bean.FundCommentBean;
import com.elveza.android.fund.news.content.ArticleLikeRequest;
import com.elveza.android.fund.util.DialogManager;
import com.elveza.android.fund.util.TextFormatUtil;
import com.elveza.android.fund.util.cache.CacheManager;

class LikeClickListener implements View.OnClickListener {
    final CommentAdapter owner;
    final FundCommentBean comment;
    final CommentViewHolder holder;

    LikeClickListener(CommentAdapter owner, FundCommentBean comment, CommentViewHolder holder) {
        this.owner = owner;
        this.comment = comment;
        this.holder = holder;
    }

    public void onClick(View view) {
        // Temporary comments get an alert dialog only, with no login check and no request.
        if (this.comment.isTempShow()) {
            new DialogManager(this.owner.context).showAlertDialog(null, "\u60a8\u7684\u53d1\u8a00\u6b63\u5728\u5ba1\u6838\u4e2d\uff0c\u6682\u4e0d\u652f\u6301\u8bc4\u8bba\u3001\u70b9\u8d5e\u7b49\u64cd\u4f5c\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5\u3002", "\u77e5\u9053\u4e86", null).show();
            return;
        }
        if (!CacheManager.isNetworkAvailable(this.owner.context)) {
            Toast.makeText(this.owner.context, "\u7f51\u7edc\u4e0d\u53ef\u7528", Toast.LENGTH_SHORT).show();
            return;
        }
        // The tapped view is recorded before checkLogin so it can be read later through
        // getPendingLikeView if login starts. It is cleared again when no login was needed.
        this.owner.pendingLikeView = view;
        if (this.owner.checkLogin()) {
            this.owner.pendingLikeView= null;
            if (this.comment.isReplyIsLiked()) {
                Toast.makeText(this.owner.context, "\u60a8\u5df2\u7ecf\u8d5e\u8fc7\u8be5\u8bc4\u8bba", Toast.LENGTH_SHORT).show();
                return;
            }
            // The tag is the like icon set in getView, so this cast holds only for views bound
            // there.
            ImageView iconView = (ImageView) view.getTag();
            int[] location = new int[2];
            iconView.getLocationOnScreen(location);
            // The icon's screen position, shifted 5 dp to the right, is passed to the activity's
            // setClickPosition.
            int x = location[0] + TextFormatUtil.dpToPx(this.owner.context, 5);
            int y = location[1];
            this.owner.activity.setClickPosition(x, y);
            this.holder.likeIcon.setImageResource(NewsDrawable.fund_news_listitem_cancel_like);
            iconView.startAnimation(AnimationUtils.loadAnimation(this.owner.context, AnimationResources.info_comment_zan_scale));
            this.comment.setReplyIsLiked(true);
            // The displayed count string is updated before the number. Below 9999 it becomes
            // count+1 as text, so 41 becomes "42". At exactly 9999 a fixed formatted string is
            // used. Above 9999 the string is left unchanged.
            int count = this.comment.getReplyLikeCount();
            if (count < 9999) {
                this.comment.setReplyLikeCountValue(count + 1 + "");
            } else if (count == 9999) {
                this.comment.setReplyLikeCountValue("1.0\u4e07");
            }
            this.comment.setReplyLikeCount(1 + count);
            this.holder.likeCount.setText(this.comment.getReplyLikeCountFormat());
            if (this.holder.likeCount.getVisibility()!= View.VISIBLE) {
                this.holder.likeCount.setVisibility(View.VISIBLE);
            }
            // The row is updated before the request is sent. The callback keeps this listener so
            // it can reach the comment and the adapter.
            new ArticleLikeRequest().requestLikeReply(this.owner.articleId, this.comment.getReplyId(), new LikeReplyCallback(this));
        }
    }
}
