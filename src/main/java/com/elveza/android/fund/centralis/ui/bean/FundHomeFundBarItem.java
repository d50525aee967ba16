/*
 * Serializable entry of the kind held in FundHomeFundBarBean's array, describing one post: its id,
 * title and abstract, the author's nickname, id and UserV value, like and comment counts each
 * paired with a display string, and a link target. Accessors only read and write fields, and
 * toString lists every field.
 */
package com.elveza.android.fund.centralis.ui.bean;

import com.elveza.android.fund.bean.FundHomeMoreLinkItem;

import java.io.Serializable;

public class FundHomeFundBarItem implements Serializable
{
    private String PostId;

    private String Title;

    private String PostAbstract;

    private String UserNickname;

    private String UserId;

    /**
     * Plain int defaulting to 0 until set; nothing here limits its range.
     */
    private int UserV;

    /**
     * Like holds the count as a long while LikeValue holds separate display text; the class never
     * derives one from the other, so each must be set on its own.
     */
    private long Like;

    private String LikeValue;

    /**
     * Same split as Like: Comment is the long count and CommentValue the text, each set
     * independently.
     */
    private long Comment;

    private String CommentValue;

    private FundHomeMoreLinkItem Link;

    public String getPostId()
    {
        return PostId;
    }

    public void setPostId(String postId)
    {
        PostId = postId;
    }

    public String getTitle()
    {
        return Title;
    }

    public void setTitle(String title)
    {
        Title = title;
    }

    public String getPostAbstract()
    {
        return PostAbstract;
    }

    public void setPostAbstract(String postAbstract)
    {
        PostAbstract = postAbstract;
    }

    public String getUserNickname()
    {
        return UserNickname;
    }

    public void setUserNickname(String userNickname)
    {
        UserNickname = userNickname;
    }

    public String getUserId()
    {
        return UserId;
    }

    public void setUserId(String userId)
    {
        UserId = userId;
    }

    public int getUserV()
    {
        return UserV;
    }

    public void setUserV(int userV)
    {
        UserV = userV;
    }

    public long getLike()
    {
        return Like;
    }

    public void setLike(long like)
    {
        Like = like;
    }

    public String getLikeValue()
    {
        return LikeValue;
    }

    public void setLikeValue(String likeValue)
    {
        LikeValue = likeValue;
    }

    public long getComment()
    {
        return Comment;
    }

    public void setComment(long comment)
    {
        Comment = comment;
    }

    public String getCommentValue()
    {
        return CommentValue;
    }

    public void setCommentValue(String commentValue)
    {
        CommentValue = commentValue;
    }

    public FundHomeMoreLinkItem getLink()
    {
        return Link;
    }

    public void setLink(FundHomeMoreLinkItem link)
    {
        Link = link;
    }

    /**
     * String fields are wrapped in single quotes and numbers are not; a null string prints as
     * 'null', and Link prints through its own toString or as null.
     */
    @Override
    public String toString()
    {
        return "FundHomeFundBarItem{" +
                "PostId='" + PostId + '\'' +
                ", Title='" + Title + '\'' +
                ", PostAbstract='" + PostAbstract + '\'' +
                ", UserNickname='" + UserNickname + '\'' +
                ", UserId='" + UserId + '\'' +
                ", UserV=" + UserV +
                ", Like=" + Like +
                ", LikeValue='" + LikeValue + '\'' +
                ", Comment=" + Comment +
                ", CommentValue='" + CommentValue + '\'' +
                ", Link=" + Link +
                '}';
    }
}
