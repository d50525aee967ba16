/*
 * Follows favourites from the search screen into the watchlist manager and the signed-in account,
 * using a stub server and the passport login page. Setup signs in through the empty favourites
 * tab's sync button, so each test starts with the passport user's watchlist manager. The main test
 * adds three funds from search, deletes one after a confirmation dialog and drags a row by its
 * grip. It checks both the phone's list and the server-side account list after each step, and
 * checks that leaving the manager saves the order. Two further tests check that the favourites
 * tab's index strip lays out value and change apart, and that in trading time the tab re-requests
 * fund estimates on a timer.
 */
package com.elveza.android.fund.fundmarket.activity.self;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.elveza.android.fund.centralis.activity.FundRootActivity;
import com.elveza.android.fund.fundmarket.FundMarketIds;
import com.elveza.android.fund.fundmarket.JobTestSupport;
import com.elveza.android.fund.fundmarket.activity.FundSearchActivity;
import com.elveza.android.fund.fundmarket.util.search.FundSearchResultCategoryView;
import com.elveza.android.fund.ui.search.FundSearchEditText;
import com.elveza.android.fund.util.account.WatchlistManager;
import com.elveza.android.stub.FavorHandler;
import com.elveza.android.stub.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Favourites added from search, then removed and reordered in the manager, the account following. */
@RunWith(RobolectricTestRunner.class)
public class FavouritesJobTest {
    /** The stand-in's passport user (PassportHandler). */
    static final String UID = "u1001";
    /**
     * Each test gets a new server, so the account lists held under FavorHandler start over.
     */
    private StubServer server;

    @Before
    public void start() throws Exception {
        server = JobTestSupport.startServer();
        // signed in to the passport as a user signs in: the empty 自选 tab's 同步自选基金 opens the login page
        JobTestSupport.signOutPassport();
        // The root activity is opened only to reach the favourites tab, index 2, whose empty state
        // offers the sync button.
        FundRootActivity root = Robolectric.buildActivity(FundRootActivity.class).setup().get();
        root.switchTab(2, null);
        JobTestSupport.await(() -> JobTestSupport.shown(root.getWindow().getDecorView(), "同步自选基金") != null);
        JobTestSupport.tap(JobTestSupport.shown(root.getWindow().getDecorView(), "同步自选基金"));
        // openStarted opens the activity that the tap started, here the login page.
        Activity page = JobTestSupport.openStarted(root);
        JobTestSupport.signIn(page, "基民小李", "p1234567");
        // The login page finishes after a successful sign-in. After that, the watchlist manager's
        // user must be this class's UID.
        JobTestSupport.await(page::isFinishing);
        assertEquals(UID, WatchlistManager.getInstance().getUser().getUid());
    }

    @After
    public void stop() {
        // Signing out again stops this test's passport state from reaching the next test.
        JobTestSupport.signOutPassport();
        server.stop();
    }

    @Test
    public void addRemoveAndReorderReachTheAccount() throws Exception {
        // The server keeps this list and adds to it as requests come in, so later checks on it
        // show what the account has received.
        List<String> account = server.area(FavorHandler.class).list(UID);
        FundSearchActivity search = Robolectric.buildActivity(FundSearchActivity.class).setup().get();
        EditText box = ((FundSearchEditText) search.findViewById(FundMarketIds.search_edittext)).getEditText();
        // Each code is searched and added in turn. The wait on the account before the next code
        // keeps the adds in a fixed order.
        for (String code : new String[]{"000007", "000003", "000001"}) {
            box.setText(code);
            FundSearchResultCategoryView funds = (FundSearchResultCategoryView) search.findViewById(FundMarketIds.category_fund);
            // The fund category stays visible between searches, so the wait also requires the
            // first row to carry the code just typed.
            JobTestSupport.await(() -> funds.getVisibility() == View.VISIBLE && code.equals(JobTestSupport.texts(funds, FundMarketIds.textview_code).get(0)));
            JobTestSupport.row(funds, 0).findViewById(FundMarketIds.imageview_add).performClick();
            JobTestSupport.await(() -> account.contains(code));
        }
        // New entries go to the top: adding 000007, 000003 and 000001 leaves 000001 first on both
        // the phone and the account.
        assertEquals(Arrays.asList("000001", "000003", "000007"), codes());
        assertEquals(Arrays.asList("000001", "000003", "000007"), account);

        FundSelfSelectFundManagerActivity manager = Robolectric.buildActivity(FundSelfSelectFundManagerActivity.class).setup().get();
        ListView list = (ListView) manager.findViewById(FundMarketIds.drag_list);
        JobTestSupport.await(() -> list.getChildCount() == 3);

        // remove the last one, confirming the dialog
        list.getChildAt(2).findViewById(FundMarketIds.iv_del).performClick();
        // Deleting asks in an AlertDialog, and its positive button confirms.
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The removal must reach both the account and the phone's list, which drops from three
        // codes to two.
        JobTestSupport.await(() -> !account.contains("000007") && codes().size() == 2);

        // drag the first row onto the second by its grip
        JobTestSupport.await(() -> list.getChildCount() == 2);
        View first = list.getChildAt(0), second = list.getChildAt(1);
        // Touching 10 px inside the grip's left edge makes the gesture a drag rather than a tap on
        // the row.
        int grip = first.findViewById(FundMarketIds.drag_list_item_image).getLeft() + 10;
        // Dropping the first row on the middle of the second swaps them, 000001,000003 becoming
        // 000003,000001.
        drag(list, grip, first.getTop() + first.getHeight() / 2, second.getTop() + second.getHeight() / 2);
        assertEquals(Arrays.asList("000003", "000001"), codes());

        // leaving the manager saves the order to the account
        manager.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, null);
        // The new order is sent to the account only on leaving the manager, so the wait comes
        // after the back key.
        JobTestSupport.await(() -> account.equals(Arrays.asList("000003", "000001")));
        // The manager sets result code 1 when it is left after changes.
        assertEquals(1, shadowOf(manager).getResultCode());
    }

    /** The 自选 tab's index strip: each index's value and its change stand apart, two figures. */
    @Test
    public void indexStripShowsValueAndChangeApart() throws Exception {
        android.content.Context app = org.robolectric.RuntimeEnvironment.getApplication();
        com.elveza.android.fund.centralis.activity.FundRootActivity root = Robolectric.buildActivity(
                com.elveza.android.fund.centralis.activity.FundRootActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
        root.switchTab(2, null);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        // The favourites tab's fragment is found under the tag tag3.
        View tab = root.getSupportFragmentManager().findFragmentByTag("tag3").getView();
        android.widget.TextView value = (android.widget.TextView) tab.findViewById(FundMarketIds.infoprice1);
        android.widget.TextView change = (android.widget.TextView) tab.findViewById(FundMarketIds.infodelta1);
        // Positions are only meaningful once both texts are filled and the change view has been
        // measured.
        JobTestSupport.await(() -> value.length() > 0 && change.length() > 0 && change.getWidth() > 0);
        // The change view begins to the right of the value's right edge, so the two figures do not
        // run together.
        assertTrue(change.getLeft() > value.getRight());
    }

    /** In trading time (10:00 by the server's clock) the 自选 tab keeps asking for its fund's estimate, once a minute. */
    @Test
    public void watchlistKeepsRefreshingInTradingTime() throws Exception {
        // A calendar in Hong Kong time set to 10:00 today, which the app is then made to treat as
        // the server's time.
        java.util.Calendar ten = java.util.Calendar.getInstance(java.util.TimeZone.getTimeZone("Asia/Hong_Kong"));
        ten.set(java.util.Calendar.HOUR_OF_DAY, 10);
        ten.set(java.util.Calendar.MINUTE, 0);
        // the server's clock as the app keeps it (FundRequestManager.saveSystemTime)
        new com.elveza.android.fund.util.PrefsHelper().putString(org.robolectric.RuntimeEnvironment.getApplication(), "server_time_dis",
                new org.json.JSONObject().put("distance", ten.getTimeInMillis() - System.currentTimeMillis()).put("IsTradeDay", true).toString());
        FundSearchActivity search = Robolectric.buildActivity(FundSearchActivity.class).setup().get();
        ((FundSearchEditText) search.findViewById(FundMarketIds.search_edittext)).getEditText().setText("900004");
        FundSearchResultCategoryView funds = (FundSearchResultCategoryView) search.findViewById(FundMarketIds.category_fund);
        JobTestSupport.await(() -> funds.getVisibility() == View.VISIBLE && "900004".equals(JobTestSupport.texts(funds, FundMarketIds.textview_code).get(0)));
        JobTestSupport.row(funds, 0).findViewById(FundMarketIds.imageview_add).performClick();
        // The fund is now on the phone's watchlist, so the favourites tab has an estimate to
        // refresh.
        JobTestSupport.await(() -> codes().contains("900004"));
        org.robolectric.android.controller.ActivityController<FundRootActivity> root = Robolectric.buildActivity(FundRootActivity.class).setup();
        root.get().switchTab(2, null);
        long opened = System.currentTimeMillis();
        long[] asked = new long[2];
        for (int i = 0; i < 2; i++) { // the refresh sleeps a minute (PeriodicRequester) before each request
            // The refresh runs on real time, so the loop alternates idling the main looper with
            // 100 ms sleeps until 90 s, then 135 s, after the tab opened.
            while (System.currentTimeMillis() < opened + 90000 + 45000 * i) {
                org.robolectric.shadows.ShadowLooper.idleMainLooper();
                Thread.sleep(100);
            }
            // Counts the estimate requests the server has served up to each sampling time.
            asked[i] = server.served().stream().filter(p -> p.endsWith("FundValuationDetail.ashx")).count();
        }
        root.pause(); // leaving the tab stops its refresh
        // With a request every minute, one comes at about 60 s and another at about 120 s. So the
        // count at 90 s must be positive and the count at 135 s larger, and the array is printed
        // if this fails.
        assertTrue(Arrays.toString(asked), asked[0] > 0 && asked[1] > asked[0]);
    }

    /**
     * Returns the code, the first element, of each watchlist entry in list order;
     * FavouritesRulesTest uses it as well.
     */
    static List<String> codes() {
        List<String> codes = new ArrayList<>();
        for (String[] entry : WatchlistManager.getInstance().getEntries()) {
            codes.add(entry[0]);
        }
        return codes;
    }

    /**
     * Sends down, a single move straight to the target and up, 50 ms apart, all at the same x, so
     * the list sees one drag from fromY to toY.
     */
    private static void drag(ListView list, int x, int fromY, int toY) {
        long t = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, fromY, 0);
        MotionEvent move = MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, toY, 0);
        MotionEvent up = MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, toY, 0);
        list.dispatchTouchEvent(down);
        list.dispatchTouchEvent(move);
        list.dispatchTouchEvent(up);
    }
}
