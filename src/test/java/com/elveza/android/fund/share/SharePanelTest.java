/*
 * Tests the share helper and the share-report handler on bare Robolectric activities, checking
 * which address is shared, which targets the panel lists and what is reported when a target
 * refuses. Each test builds its own activity and helper, so no state carries between tests. The
 * panel is read back as ShadowAlertDialog's latest dialog, so asserting on it must come before any
 * later dialog opens. Clicks and toasts pass through the main looper, which is why it is idled
 * before toasts are read.
 */
package com.elveza.android.fund.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.ListView;

import com.elveza.android.fund.bean.AdBean;
import com.elveza.android.fund.util.url.ApiUrls;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The share panel of web pages and of the settings' invitation: what it shares, and QQ
 * and WeChat shares that their stand-ins refuse (no QQ or WeChat client).
 */
@RunWith(RobolectricTestRunner.class)
public class SharePanelTest {

    @Test
    public void invitationSharesTheAppPageThroughThePanel() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // init() returns the helper itself, so it is chained here before any show or setter call.
        ShareHelper helper = new ShareHelper(activity).init();
        helper.showInviteShare();

        assertTrue(helper.isShowing());
        assertEquals(ApiUrls.fundSoftUrl, helper.getShareUrl());
        assertTrue(helper.supportsWeixin());
        AlertDialog panel = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(panel);
        ListView targets = panel.getListView();
        // The invitation panel holds four targets; index 2 is the QQ friend entry tapped below.
        assertEquals(4, targets.getAdapter().getCount());
        assertEquals("QQ好友", targets.getAdapter().getItem(2));

        // QQ friend: the stand-in QQ SDK has no client and refuses; the panel closes with the reason
        targets.performItemClick(targets.getChildAt(2), 2, 2);
        // The refusal's toast and the panel's closing are run on the main looper, so it is idled
        // before either is checked.
        ShadowLooper.idleMainLooper();
        assertEquals("分享失败：QQ is not installed", ShadowToast.getTextOfLatestToast());
        assertFalse(helper.isShowing());

        // WeChat friend: the stand-in WeChat SDK has no client and takes nothing; the same report
        helper.showShare();
        // The earlier panel was dismissed, so the reopened one is fetched again rather than
        // reusing the old list view.
        targets = ShadowAlertDialog.getLatestAlertDialog().getListView();
        targets.performItemClick(targets.getChildAt(0), 0, 0);
        ShadowLooper.idleMainLooper();
        assertEquals("分享失败：您没有安装微信", ShadowToast.getTextOfLatestToast());
        assertFalse(helper.isShowing());
    }

    @Test
    public void adShareUsesTheWeChatAddressElseTheAdsOwn() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ShareHelper helper = new ShareHelper(activity).init();
        AdBean ad = new AdBean();
        ad.setUrl("http://ad.fundapp.example/a.html");
        helper.setAdInfo(ad);
        // Without hasWx the ad's own url is shared and WeChat is not offered; after setHasWx(true)
        // with a wxUrl, the same helper switches to the wx.html address.
        assertEquals("http://ad.fundapp.example/a.html", helper.getShareUrl());
        assertFalse(helper.supportsWeixin());
        ad.setHasWx(true);
        ad.setWxUrl("http://ad.fundapp.example/wx.html");
        assertEquals("http://ad.fundapp.example/wx.html", helper.getShareUrl());
        assertTrue(helper.supportsWeixin());
    }

    @Test
    public void shareReportAnswerShowsItsMessageOnly() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        com.elveza.android.fund.util.DialogManager dialogs = new com.elveza.android.fund.util.DialogManager(activity);
        // Only the answer's Message value is expected in the dialog, so the check is a containment
        // test, not equality.
        ShareResponseHandler.handleResponse(activity, "{\"Message\":\"分享成功，获得10积分\"}", dialogs);
        ShadowLooper.idleMainLooper();
        assertTrue(com.elveza.android.fund.fundmore.FundMoreTest.latestDialogText().contains("分享成功，获得10积分"));
    }
}
