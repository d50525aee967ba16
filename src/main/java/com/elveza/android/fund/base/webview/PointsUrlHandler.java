/*
 * Extends the URL chain of SwitchTitleUrlHandler with two more schemes. Each URL goes to the
 * parent first, and only if the parent declines is it matched, lowercased, against the
 * points-share and sign-status schemes. A matched URL is logged through host and its JSON
 * parameter is parsed. A share URL then invokes a named JavaScript callback, and a sign-status URL
 * whose status is "true" passes today's date text to the user's setCaifubiTime.
 */
package com.elveza.android.fund.base.webview;

import android.webkit.WebView;

import com.elveza.android.fund.util.MarketTimeUtil;
import com.elveza.android.fund.util.account.AccountManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adds the points-share and sign-status schemes on top of what SwitchTitleUrlHandler handles. The
 * parent gets the first chance at every URL.
 */
public class PointsUrlHandler extends SwitchTitleUrlHandler {
    /**
     * Matched with contains on the lowercased URL, so both scheme constants must stay lowercase or
     * they can never match.
     */
    protected static String pointsShareScheme = "emfundapp:pointsprjshare";

    protected static String signStatusScheme = "emfundapp:signstatus";

    private String callbackMethodName;

    private String inviteCode;

    private String extraValue = "";


    public PointsUrlHandler(HtmlBridge htmlBridge) {
        super(htmlBridge);
    }

    @Override
    protected boolean handleUrl(WebView view, String url) {

        // Parent handlers win, so a URL they consume never reaches the scheme checks below.
        if (super.handleUrl(view, url)) {

            return true;
        } else {

            // Uses contains, not startsWith, so the scheme may appear anywhere in the URL. The
            // share check runs first, so a URL containing both schemes is handled as a share.
            if (url.toLowerCase().contains(pointsShareScheme)) {

                host.logShortLink(pointsShareScheme);
                openPostPage(url);
                return true;
            }else if (url.toLowerCase().contains(signStatusScheme)) {
                host.logShortLink(signStatusScheme);
                handleFollow(url);
                return true;
            }


            return false;
        }
    }

    /**
     * Reads the status field from the URL's JSON parameter. Only the exact string "true" records
     * the date, and a missing field yields "" from optString, so nothing is stored. Malformed JSON
     * is printed and otherwise ignored.
     */
    private void handleFollow(String url){
        String jsonString = host.parseJsonParam(url);
        JSONObject j = null;
        String statusResult = "";
        try {
            j = new JSONObject(jsonString);
            statusResult = j.optString("status");
            if(statusResult.equals("true")){
                //添加采富币日期
                String mTodayTime = MarketTimeUtil.getDateText();
                AccountManager.getInstance().getUser().setCaifubiTime(host.getActivity(),mTodayTime);

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    /**
     * Invokes the page callback named in the JSON parameter. A missing name gives "" from
     * optString, and that empty name is still passed to callJs.
     */
    private void openPostPage(String url) {
        String jsonString = host.parseJsonParam(url);
        JSONObject j = null;
        try {
            j = new JSONObject(jsonString);
            inviteCode = j.optString("invitecode");



            callbackMethodName = j.optString("callbackMethodName");
            host.callJs(callbackMethodName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
