/*
 * Holds the child views of one comment row so that the adapter and the click listeners can reach
 * them directly; SourceFoldClickListener, for example, rewrites sourceContentText and hands
 * sourceFoldText to the adapter.
 */
package com.elveza.android.fund.news.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class CommentHolder {
    final ArticleCommentAdapter owner;
    LinearLayout headLayout;
    TextView headTag;
    ImageView logoImage;  //用户头像
    TextView nameText;    //评论人名字
    LinearLayout moreLayout;  //赞的整体
    ImageView goodImage;      //赞图标
    TextView likeText;        //赞数目
    TextView commentText;     //评论
    TextView timeText;        //评论时间
    LinearLayout sourceLayout;        //回复人内容
    TextView contentText;     //评论内容
    TextView foldText;     //全文、收起
    TextView sourceContentText;       //原回复内容
    TextView sourceFoldText;  //源内容全文

    TextView lookTalkText;    //查看对话历史
    TextView lastTag;

    /**
     * Only the owning adapter is set here; every view field stays null until something assigns it.
     */
    CommentHolder(ArticleCommentAdapter owner) {
        this.owner = owner;
    }
}
