/*
 * Caches the child views of one comment row so CommentAdapter looks them up only once per inflated
 * row. The holder is stored as the row's tag and handed to the fold and like listeners, which
 * update that row's views directly.
 */
package com.elveza.android.fund.news.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class CommentViewHolder {
    final CommentAdapter owner;
    LinearLayout headLayout;
    TextView headTag;
    ImageView avatar;
    TextView nameView;
    TextView timeView;
    LinearLayout likeLayout;
    ImageView likeIcon;
    TextView likeCount;
    TextView replyButton;
    LinearLayout sourceLayout;
    TextView contentView;
    TextView foldButton;
    TextView sourceContent;
    TextView sourceFoldButton;
    TextView lookTalkView;
    TextView lastTag;

    CommentViewHolder(CommentAdapter owner) {
        this.owner = owner;
    }
}
