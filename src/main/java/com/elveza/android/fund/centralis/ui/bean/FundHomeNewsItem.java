/*
 * Carries one news entry for the home page: code, title and its color, image, review and share
 * counts, a layout type, share, review and fast flags, tags, several time strings and a link. Each
 * count is kept both as an int and as a ready-made display string, and nothing here keeps the two
 * in step. All time values are plain strings, so any parsing or ordering by time happens in
 * callers. The class is Serializable, which also requires Link's runtime type to be serializable
 * when a non-null Link is written.
 */
package com.elveza.android.fund.centralis.ui.bean;

import com.elveza.android.fund.bean.FundHomeMoreLinkItem;

import java.io.Serializable;
import java.util.Arrays;

public class FundHomeNewsItem implements Serializable {
    //资讯code
    private String Code;
    //资讯标题
    private String Title;
    //资讯标题颜色
    private int TitleColor;
    //配图
    private String Image;
    //评论数
    private int ReviewCount;
    //评论数字符串
    private String ReviewCountValue;
    //分享数
    private int ShareCount;
    //分享数字符串
    private String ShareCountValue;
    //配图链接
    private String Url;
    /**
     * An unset Type stays 0, which is none of the codes listed here, so layout code needs a
     * fallback for it.
     */
    private int Type;//1 无图，2 普通有图，3 普通多图,4 专题图,5 专题短图，101 简要，102 完整,5专题短图标题不截断
    /**
     * Defaults to false when never set, as does CanReview below.
     */
    private boolean CanShare;
    private boolean CanReview;
    /**
     * The accessors are named isFast and setFast, so JavaBeans introspection reports this property
     * as "fast" rather than by the field name.
     */
    private boolean IsFast;
    /**
     * May be null; toString then prints "null" through Arrays.toString.
     */
    private String[] Tags;

    /**
     * These four time values are stored as received text; nothing here parses them or checks that
     * they agree.
     */
    private String PublishTime;
    private String CreateTime;
    private String Time;
    private String TimeValue;

    /**
     * DatePart, TimePart and GroupName are independent strings; nothing ties them to Time or
     * PublishTime.
     */
    private String DatePart;
    private String TimePart;
    private String GroupName;
    /**
     * Stored as text, so any sort by OrderTime compares characters, not dates, unless a caller
     * parses it first.
     */
    private String OrderTime;
    private String OrderTimeValue;

    private FundHomeMoreLinkItem Link;

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public int getTitleColor() {
        return TitleColor;
    }

    public void setTitleColor(int titleColor) {
        // The int is stored as given; nothing here checks that it is a valid color value.
        this.TitleColor = titleColor;
    }

    public String getImage() {
        return Image;
    }

    public void setImage(String image) {
        Image = image;
    }

    public int getReviewCount() {
        return ReviewCount;
    }

    public void setReviewCount(int reviewCount) {
        ReviewCount = reviewCount;
    }

    public String getReviewCountValue() {
        return ReviewCountValue;
    }

    public void setReviewCountValue(String reviewCountValue) {
        ReviewCountValue = reviewCountValue;
    }

    public int getShareCount() {
        return ShareCount;
    }

    public void setShareCount(int shareCount) {
        ShareCount = shareCount;
    }

    public String getShareCountValue() {
        return ShareCountValue;
    }

    public void setShareCountValue(String shareCountValue) {
        ShareCountValue = shareCountValue;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String url) {
        Url = url;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }

    public boolean isCanShare() {
        return CanShare;
    }

    public void setCanShare(boolean canShare) {
        CanShare = canShare;
    }

    public boolean isCanReview() {
        return CanReview;
    }

    public void setCanReview(boolean canReview) {
        CanReview = canReview;
    }

    public boolean isFast() {
        return IsFast;
    }

    public void setFast(boolean fast) {
        IsFast = fast;
    }

    /**
     * Returns the internal array itself, so a caller that changes its elements changes this item.
     */
    public String[] getTags() {
        return Tags;
    }

    /**
     * Stores the given array reference, not a copy; later changes to the caller's array show up
     * here.
     */
    public void setTags(String[] tags) {
        Tags = tags;
    }

    public String getPublishTime() {
        return PublishTime;
    }

    public void setPublishTime(String publishTime) {
        PublishTime = publishTime;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public String getTime() {
        return Time;
    }

    public void setTime(String time) {
        Time = time;
    }

    public String getTimeValue() {
        return TimeValue;
    }

    public void setTimeValue(String timeValue) {
        TimeValue = timeValue;
    }

    public String getDatePart() {
        return DatePart;
    }

    public void setDatePart(String datePart) {
        DatePart = datePart;
    }

    public String getTimePart() {
        return TimePart;
    }

    public void setTimePart(String timePart) {
        TimePart = timePart;
    }

    public String getGroupName() {
        return GroupName;
    }

    public void setGroupName(String groupName) {
        GroupName = groupName;
    }

    public String getOrderTime() {
        return OrderTime;
    }

    public void setOrderTime(String orderTime) {
        OrderTime = orderTime;
    }

    public String getOrderTimeValue() {
        return OrderTimeValue;
    }

    public void setOrderTimeValue(String orderTimeValue) {
        OrderTimeValue = orderTimeValue;
    }

    public void setLink(FundHomeMoreLinkItem link) {
        Link = link;
    }

    public FundHomeMoreLinkItem getLink() {
        return Link;
    }

    @Override
    public String toString() {
        // Code is printed without quotes, unlike the other strings, and Tags goes through
        // Arrays.toString so its contents show rather than the array's identity.
        return "FundHomeNewsItem{" +
                "Code=" + Code +
                ", Title='" + Title + '\'' +
                ", TitleColor=" + TitleColor +
                ", Image='" + Image + '\'' +
                ", ReviewCount=" + ReviewCount +
                ", ReviewCountValue='" + ReviewCountValue + '\'' +
                ", ShareCount=" + ShareCount +
                ", ShareCountValue='" + ShareCountValue + '\'' +
                ", Url='" + Url + '\'' +
                ", Type=" + Type +
                ", CanShare=" + CanShare +
                ", CanReview=" + CanReview +
                ", IsFast=" + IsFast +
                ", Tags=" + Arrays.toString(Tags) +
                ", PublishTime='" + PublishTime + '\'' +
                ", CreateTime='" + CreateTime + '\'' +
                ", Time='" + Time + '\'' +
                ", TimeValue='" + TimeValue + '\'' +
                ", DatePart='" + DatePart + '\'' +
                ", TimePart='" + TimePart + '\'' +
                ", GroupName='" + GroupName + '\'' +
                ", OrderTime='" + OrderTime + '\'' +
                ", OrderTimeValue='" + OrderTimeValue + '\'' +
                ", Link=" + Link +
                '}';
    }
}
