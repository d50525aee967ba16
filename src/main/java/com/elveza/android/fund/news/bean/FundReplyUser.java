/*
 * Holds the profile fields of a reply's author, built by parse from the ReplyUser object and kept
 * by FundCommentBean as replyUser. FundCommentBean reads UserId for getUserId and UserNickname for
 * getNameFormat, which falls back to the reply IP when the nickname is empty. Missing keys give ""
 * for strings, 0 for ints and false for UserIsMajia. It is Serializable so it goes along when a
 * FundCommentBean is serialized.
 */
package com.elveza.android.fund.news.bean;

import java.io.Serializable;

import org.json.JSONObject;

public class FundReplyUser implements Serializable {
    private String UserId;
    /**
     * This is the name FundCommentBean shows, cut to 16 chars; an empty value makes getNameFormat
     * use the reply IP instead.
     */
    private String UserNickname;
    private String UserName;
    private int UserV;
    private int UserType;
    private boolean UserIsMajia;
    private int UserLevel;
    private String UserFirstEnName;
    /**
     * UserAge is kept as text and read with optString, so a numeric JSON value arrives in its
     * string form.
     */
    private String UserAge;
    private int UserInfluLevel;
    private int UserBlackType;

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getUserNickname() {
        return UserNickname;
    }

    public void setUserNickname(String userNickname) {
        UserNickname = userNickname;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public int getUserV() {
        return UserV;
    }

    public void setUserV(int userV) {
        UserV = userV;
    }

    public int getUserType() {
        return UserType;
    }

    public void setUserType(int userType) {
        UserType = userType;
    }

    public boolean isUserIsMajia() {
        return UserIsMajia;
    }

    public void setUserIsMajia(boolean userIsMajia) {
        UserIsMajia = userIsMajia;
    }

    public int getUserLevel() {
        return UserLevel;
    }

    public void setUserLevel(int userLevel) {
        UserLevel = userLevel;
    }

    public String getUserFirstEnName() {
        return UserFirstEnName;
    }

    public void setUserFirstEnName(String userFirstEnName) {
        UserFirstEnName = userFirstEnName;
    }

    public String getUserAge() {
        return UserAge;
    }

    public void setUserAge(String userAge) {
        UserAge = userAge;
    }

    public int getUserInfluLevel() {
        return UserInfluLevel;
    }

    public void setUserInfluLevel(int userInfluLevel) {
        UserInfluLevel = userInfluLevel;
    }

    public int getUserBlackType() {
        return UserBlackType;
    }

    public void setUserBlackType(int userBlackType) {
        UserBlackType = userBlackType;
    }

    /**
     * Returns null for a null item. getNameFormat in FundCommentBean then falls back to the reply
     * IP.
     */
    public static FundReplyUser parse(JSONObject item) {
        // result stays null unless item is non-null, so the caller gets either null or an object
        // with every field set.
        FundReplyUser result = null;
        if (item != null) {
            result = new FundReplyUser();

            // Read with optString, UserId is never null here; a missing key gives "", which
            // getUserId in FundCommentBean returns unchanged.
            result.setUserId(item.optString("UserId"));
            result.setUserNickname(item.optString("UserNickname"));
            result.setUserName(item.optString("UserName"));
            result.setUserV(item.optInt("UserV"));
            result.setUserType(item.optInt("UserType"));
            result.setUserIsMajia(item.optBoolean("UserIsMajia"));
            result.setUserLevel(item.optInt("UserLevel"));
            result.setUserFirstEnName(item.optString("UserFirstEnName"));
            result.setUserAge(item.optString("UserAge"));
            result.setUserInfluLevel(item.optInt("UserInfluLevel"));
            result.setUserBlackType(item.optInt("UserBlackType"));

        }
        return result;
    }

}
