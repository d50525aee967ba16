/*
 * Holds one reply to a news article as read from a JSON object, plus display flags that callers
 * set on it later. parse copies each JSON key through its setter and builds the nested
 * FundReplyUser and FundReplyGuba, each of which stays null when its object is absent. The format
 * methods derive display values from stored fields: names fall back from nickname to IP and are
 * cut to 16 characters, like counts become empty, plain digits or server text, and reply texts go
 * through RichTextParser with the application context. Every field is a String, primitive or one
 * of the two Serializable nested types, so a whole bean can be serialized with its nested objects.
 */
package com.elveza.android.fund.news.bean;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.elveza.android.fund.news.activity.FundNewsArticleActivity;
import com.elveza.android.fund.news.content.RichTextParser;
import com.elveza.android.fund.util.AppContext;
import com.elveza.android.util.StringUtil;

import java.io.Serializable;

import org.json.JSONObject;

public class FundCommentBean implements Serializable {
    private String replyId;// 回复ID
    private FundReplyUser replyUser;// 回复者
    /**
     * Null when the JSON had no ReplyGuba object, because FundReplyGuba.parse returns null for a
     * null input.
     */
    private FundReplyGuba replyGuba;
    private String replyIp;// 回复IP
    private String replyPublishTime;// 回复时间
    /**
     * Set only from ReplyPublishTimeValue in parse; nothing here computes it from
     * replyPublishTime, so the two can disagree if only one is changed.
     */
    private String replyPublishTimeValue;// 回复时间显示值
    private int replyState;// 回复帖子状态
    private String replyText;// 回复内容
    private int replyLikeCount;// 回复赞数量
    /**
     * getReplyLikeCountFormat shows this text in place of the raw number only from 10000 likes up.
     */
    private String replyLikeCountValue;// 回复赞数量
    private boolean replyIsLiked;// 是否已经Like该回复
    private String replyDialogId;// 回复对话ID
    private int sourceReplyId;// 被回复帖子ID
    private int sourceReplyState;// 被回复帖子状态
    private String sourceReplyText;// 被回复帖子内容
    private String sourceReplyIP;// 被回复人IP
    private String sourceReplyUserNickname;// 被回复人昵称
    private int sourceReplyUserType;// 被回复人类型
    private int sourcePostId;// 回复所在主体ID
    private int sourcePostState;// 主体状态
    private String sourcePostUserId;// 主体发表者ID
    private String sourcePostuserNickname;// 主体发表者昵称
    private int sourcePostUserType;// 主体发表者类型
    private boolean sourcePostUserIsMajia;// 主体发表者是否为马甲
    private String sourcePostTitle;// 主体标题
    private int sourcePostType;// 主体类型
    private String sourcePostIP;// 主体发表者IP
    /**
     * isFold and isFoldSource start as true and parse never touches them, so each parsed reply
     * begins with both true until setFold or setFoldSource changes them.
     */
    private boolean isFold = true;
    private boolean isFoldSource = true;

    /**
     * Read from the JSON key SourceReplyIserId, spelled the same way; the getter and setter keep
     * that spelling.
     */
    private String SourceReplyIserId;
    /**
     * Local display flag, false by default and not read from JSON.
     */
    private boolean isTempShow = false;

    public boolean isTempShow() {
        return isTempShow;
    }

    public void setTempShow(boolean tempShow) {
        isTempShow = tempShow;
    }

    /**
     * Gives an empty string instead of null when replyUser is null, for example when the reply
     * JSON had no ReplyUser object.
     */
    public String getUserId() {
        return replyUser == null ? "" : replyUser.getUserId();
    }

    /**
     * Display name for the replier: nickname, else the reply IP, cut to at most 16 characters.
     * Like getUserId, this checks replyUser for null, so a reply parsed without a
     * "ReplyUser" object falls back to the reply IP.
     */
    public String getNameFormat() {
        String name = replyUser == null ? null : replyUser.getUserNickname();
        if (StringUtil.isEmpty(name)) {
            name = replyIp;
        }
        // The cut keeps the first 16 Java chars: a 20-char nickname comes back as its first 16, a
        // 10-char one unchanged, and an empty value passes through as it is.
        if (StringUtil.isNotEmpty(name) && name.length() > 16) {
            name = name.substring(0, 16);
        }
        return name;
    }

    /**
     * Returns an empty string for 0 and -1; below 10000 it returns the plain digits, from 10000 up
     * the server's replyLikeCountValue. For example 0 gives "", 42 gives "42", and 12345 gives
     * whatever ReplyLikeCountValue held, which is "" if that key was missing.
     */
    public String getReplyLikeCountFormat() {
        // The int is turned into text with "" + so it can be compared against the strings "0" and
        // "-1".
        if (StringUtil.isEmpty("" + replyLikeCount) || "0".equals("" + replyLikeCount) || "-1".equals("" + replyLikeCount)) {
            return "";
        }
        // 10 * 1000 is the 10000 threshold, so 9999 still prints as digits while 10000 switches to
        // the server text.
        return replyLikeCount >= 10 * 1000 ? replyLikeCountValue : "" + replyLikeCount;
    }

    /**
     * 转换成CharSequence类型
     */
    public CharSequence getCompleteReplyText() {
        String formatCompleteText = replyText;
        // replyText is parsed again on each call with no caching, so the result follows the latest
        // setReplyText; the parser gets the application context from AppContext rather than an
        // activity.
        return RichTextParser.parseRichText(AppContext.getContext(), null, formatCompleteText, false);
    }

    /**
     * 对话框中话题内容
     */
    public CharSequence getDialogCompleteReplyText() {
        String formatCompleteText = replyText;
        // The prefix is 回复, then the replied-to name from getSourceReplyNameFormat (nickname or
        // IP, at most 16 chars), then a full-width colon.
        String tmpStr = "回复" + getSourceReplyNameFormat() + "：";

        SpannableString spanString = new SpannableString(tmpStr);
        // The whole prefix gets the gray color 0x999999; SPAN_EXCLUSIVE_EXCLUSIVE keeps that color
        // from spreading onto text appended right after it.
        spanString.setSpan(new ForegroundColorSpan(Color.rgb(0x99, 0x99, 0x99)), 0, tmpStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The builder takes the gray prefix first and the parsed reply text second, so the body
        // keeps the spans RichTextParser produced and only the prefix is gray.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(spanString);
        builder.append(RichTextParser.parseRichText(AppContext.getContext(), null, formatCompleteText, false));
        return builder;
    }

    public String getReplyPublishTimeValue() {
        return replyPublishTimeValue;
    }

    public void setReplyPublishTimeValue(String replyPublishTimeValue) {
        this.replyPublishTimeValue = replyPublishTimeValue;
    }

    /**
     * Same fallback as getNameFormat but for the replied-to user: sourceReplyUserNickname, else
     * sourceReplyIP, then cut to 16 chars. Only a local copy is changed, so the stored nickname is
     * left as it was.
     */
    public String getSourceReplyNameFormat() {
        String sourceReplyUserNickname = this.sourceReplyUserNickname;
        if (StringUtil.isEmpty(sourceReplyUserNickname)) {
            sourceReplyUserNickname = sourceReplyIP;
        }
        if (StringUtil.isNotEmpty(sourceReplyUserNickname) && sourceReplyUserNickname.length() > 16) {
            sourceReplyUserNickname = sourceReplyUserNickname.substring(0, 16);
        }
        return sourceReplyUserNickname;
    }

    public String getReplyLikeCountValue() {
        return replyLikeCountValue;
    }

    public void setReplyLikeCountValue(String replyLikeCountValue) {
        this.replyLikeCountValue = replyLikeCountValue;
    }

    /**
     * Same conversion as getCompleteReplyText, applied to the quoted source reply's text instead
     * of this reply's own text.
     */
    public CharSequence getCompleteSourceReplyText() {
        String Comstr = sourceReplyText;
        return RichTextParser.parseRichText(AppContext.getContext(), null, Comstr, false);
    }

    /**
     * Returns the replied-to name and a full-width colon as a SpannableString with no styling,
     * unlike the gray prefix built in getDialogCompleteReplyText.
     */
    public CharSequence getSourceReplyUserName(FundNewsArticleActivity activity) {
        return new SpannableString(getSourceReplyNameFormat() + "：");
    }

    public boolean isFoldSource() {
        return isFoldSource;
    }

    /**
     * isFirstHot and isFirst are not read from JSON; FundNewsArticle.parseComments sets them on
     * the first bean of the hot group and of the normal group.
     */
    private boolean isFirstHot;
    private boolean isFirst;

    public boolean isFirstHot() {
        return isFirstHot;
    }

    public void setFirstHot(boolean firstHot) {
        isFirstHot = firstHot;
    }

    public boolean isFirst() {
        return isFirst;
    }

    public void setFirst(boolean first) {
        isFirst = first;
    }

    public void setFoldSource(boolean isFoldSource) {
        this.isFoldSource = isFoldSource;
    }

    public boolean isFold() {
        return isFold;
    }

    public void setFold(boolean isFold) {
        this.isFold = isFold;
    }

    public String getSourceReplyIserId() {
        return SourceReplyIserId;
    }

    public void setSourceReplyIserId(String sourceReplyIserId) {
        SourceReplyIserId = sourceReplyIserId;
    }

    public String getReplyId() {
        return replyId;
    }

    public void setReplyId(String replyId) {
        this.replyId = replyId;
    }

    public String getReplyIp() {
        return replyIp;
    }

    public void setReplyIp(String replyIp) {
        this.replyIp = replyIp;
    }

    /**
     * Maps both null and the literal text "null" to an empty string, so a JSON null that optString
     * turned into the text "null" comes back empty.
     */
    public String getReplyPublishTime() {
        return replyPublishTime == null || replyPublishTime.equals("null") ? "" : replyPublishTime;
    }

    public void setReplyPublishTime(String replyPublishTime) {
        this.replyPublishTime = replyPublishTime;
    }

    public int getReplyState() {
        return replyState;
    }

    public void setReplyState(int replyState) {
        this.replyState = replyState;
    }

    public String getReplyText() {
        return replyText;
    }

    public void setReplyText(String replyText) {
        this.replyText = replyText;
    }

    public int getReplyLikeCount() {
        return replyLikeCount;
    }

    public void setReplyLikeCount(int replyLikeCount) {
        this.replyLikeCount = replyLikeCount;
    }

    public boolean isReplyIsLiked() {
        return replyIsLiked;
    }

    public void setReplyIsLiked(boolean replyIsLiked) {
        this.replyIsLiked = replyIsLiked;
    }

    public String getReplyDialogId() {
        return replyDialogId;
    }

    public void setReplyDialogId(String replyDialogId) {
        this.replyDialogId = replyDialogId;
    }

    public int getSourceReplyId() {
        return sourceReplyId;
    }

    public void setSourceReplyId(int sourceReplyId) {
        this.sourceReplyId = sourceReplyId;
    }

    public int getSourceReplyState() {
        return sourceReplyState;
    }

    public void setSourceReplyState(int sourceReplyState) {
        this.sourceReplyState = sourceReplyState;
    }

    public String getSourceReplyText() {
        return sourceReplyText;
    }

    public void setSourceReplyText(String sourceReplyText) {
        this.sourceReplyText = sourceReplyText;
    }

    public String getSourceReplyIP() {
        return sourceReplyIP;
    }

    public void setSourceReplyIP(String sourceReplyIP) {
        this.sourceReplyIP = sourceReplyIP;
    }

    public String getSourceReplyUserNickname() {
        return sourceReplyUserNickname;
    }

    public void setSourceReplyUserNickname(String sourceReplyUserNickname) {
        this.sourceReplyUserNickname = sourceReplyUserNickname;
    }

    public int getSourceReplyUserType() {
        return sourceReplyUserType;
    }

    public void setSourceReplyUserType(int sourceReplyUserType) {
        this.sourceReplyUserType = sourceReplyUserType;
    }

    public int getSourcePostId() {
        return sourcePostId;
    }

    public void setSourcePostId(int sourcePostId) {
        this.sourcePostId = sourcePostId;
    }

    public int getSourcePostState() {
        return sourcePostState;
    }

    public void setSourcePostState(int sourcePostState) {
        this.sourcePostState = sourcePostState;
    }

    public String getSourcePostUserId() {
        return sourcePostUserId;
    }

    public void setSourcePostUserId(String sourcePostUserId) {
        this.sourcePostUserId = sourcePostUserId;
    }

    public String getSourcePostuserNickname() {
        return sourcePostuserNickname;
    }

    public void setSourcePostuserNickname(String sourcePostuserNickname) {
        this.sourcePostuserNickname = sourcePostuserNickname;
    }

    public int getSourcePostUserType() {
        return sourcePostUserType;
    }

    public void setSourcePostUserType(int sourcePostUserType) {
        this.sourcePostUserType = sourcePostUserType;
    }

    public boolean isSourcePostUserIsMajia() {
        return sourcePostUserIsMajia;
    }

    public void setSourcePostUserIsMajia(boolean sourcePostUserIsMajia) {
        this.sourcePostUserIsMajia = sourcePostUserIsMajia;
    }

    public String getSourcePostTitle() {
        return sourcePostTitle;
    }

    public void setSourcePostTitle(String sourcePostTitle) {
        this.sourcePostTitle = sourcePostTitle;
    }

    public int getSourcePostType() {
        return sourcePostType;
    }

    public void setSourcePostType(int sourcePostType) {
        this.sourcePostType = sourcePostType;
    }

    public String getSourcePostIP() {
        return sourcePostIP;
    }

    public void setSourcePostIP(String sourcePostIP) {
        this.sourcePostIP = sourcePostIP;
    }

    public FundReplyUser getReplyUser() {
        return replyUser;
    }

    public void setReplyUser(FundReplyUser replyUser) {
        this.replyUser = replyUser;
    }

    public FundReplyGuba getReplyGuba() {
        return replyGuba;
    }

    public void setReplyGuba(FundReplyGuba replyGuba) {
        this.replyGuba = replyGuba;
    }

    /**
     * Returns null only for a null item. Otherwise every JSON-backed field is set, with missing
     * keys giving "" for strings, 0 for ints and false for booleans through the opt methods, while
     * isFold, isFoldSource, isTempShow, isFirstHot and isFirst keep their defaults.
     */
    public static FundCommentBean parse(JSONObject item) {
        FundCommentBean result = null;
        if (item != null) {
            result = new FundCommentBean();
            result.setReplyId(item.optString("ReplyId"));
            // optJSONObject yields null for a missing or non-object value, which
            // FundReplyUser.parse passes on as a null replyUser.
            result.setReplyUser(FundReplyUser.parse(item.optJSONObject("ReplyUser")));
            result.setReplyGuba(FundReplyGuba.parse(item.optJSONObject("ReplyGuba")));
            result.setReplyIp(item.optString("ReplyIP"));
            result.setReplyPublishTime(item.optString("ReplyPublishTime"));
            result.setReplyPublishTimeValue(item.optString("ReplyPublishTimeValue"));
            result.setReplyState(item.optInt("ReplyState"));
            result.setReplyText(item.optString("ReplyText"));
            result.setReplyLikeCount(item.optInt("ReplyLikeCount"));
            result.setReplyLikeCountValue(item.optString("ReplyLikeCountValue"));
            result.setReplyIsLiked(item.optBoolean("ReplyIsLiked"));
            result.setReplyDialogId(item.optString("ReplyDialogId"));
            result.setSourceReplyId(item.optInt("SourceReplyId"));
            result.setSourceReplyState(item.optInt("SourceReplyState"));
            result.setSourceReplyText(item.optString("SourceReplyText"));
            result.setSourceReplyIP(item.optString("SourceReplyIP"));
            result.setSourceReplyIserId(item.optString("SourceReplyIserId"));
            result.setSourceReplyUserNickname(item.optString("SourceReplyUserNickname"));
            result.setSourceReplyUserType(item.optInt("SourceReplyUserType"));
            result.setSourcePostId(item.optInt("SourcePostId"));
            result.setSourcePostState(item.optInt("SourcePostState"));
            result.setSourcePostUserId(item.optString("SourcePostUserId"));
            result.setSourcePostuserNickname(item.optString("SourcePostuserNickname"));
            result.setSourcePostUserType(item.optInt("SourcePostUserType"));
            result.setSourcePostUserIsMajia(item.optBoolean("SourcePostUserIsMajia"));
            result.setSourcePostTitle(item.optString("SourcePostTitle"));
            result.setSourcePostType(item.optInt("SourcePostType"));
            result.setSourcePostIP(item.optString("SourcePostIP"));

        }
        return result;
    }
}
