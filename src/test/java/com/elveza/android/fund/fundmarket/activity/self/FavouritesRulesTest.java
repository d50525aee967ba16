/*
 * Checks the watchlist's sync and merge rules against a stub server with FavorHandler account
 * lists. Most tests start signed in directly as this class's UID, without a login page. They seed
 * the phone's list through WatchlistManager.setEntries and then drive the manager's sync, a drag
 * cancelled by the system, or a search add while the server is stopped. The tests that sign out
 * first go through a real login page. One expects a merge refused by the server to leave the
 * phone's list alone, and one expects a sign-in from settings to join both lists and show the
 * money fund's figures on the favourites tab. One test feeds FundXmlHandler an escaped name to
 * check that its text pieces are joined.
 */
package com.elveza.android.fund.fundmarket.activity.self;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.elveza.android.fund.centralis.CentralisResourceIds;
import com.elveza.android.fund.centralis.activity.FundRootActivity;
import com.elveza.android.fund.fundmarket.FundMarketIds;
import com.elveza.android.fund.fundmarket.JobTestSupport;
import com.elveza.android.fund.fundmarket.activity.FundSearchActivity;
import com.elveza.android.fund.fundmarket.util.search.FundSearchResultCategoryView;
import com.elveza.android.fund.fundmore.ViewIds;
import com.elveza.android.fund.fundmore.activity.FundSettingsActivity;
import com.elveza.android.fund.ui.search.FundSearchEditText;
import com.elveza.android.fund.util.FundType;
import com.elveza.android.fund.util.TextFormatUtil;
import com.elveza.android.fund.util.stock.StockQueryHelper;
import com.elveza.android.fund.util.account.WatchlistManager;
import com.elveza.android.fund.util.xml.FundXmlHandler;
import com.elveza.android.stub.FavorHandler;
import com.elveza.android.stub.FundCatalog;
import com.elveza.android.stub.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Vector;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class FavouritesRulesTest {
    static final String UID = "u2002";
    private StubServer server;

    @Before
    public void start() throws Exception {
        server = JobTestSupport.startServer();
        // Signs in as UID directly, without the login page, so each test starts with that user's
        // account list.
        JobTestSupport.signInPassport(UID);
    }

    @After
    public void stop() {
        JobTestSupport.signOutPassport();
        server.stop();
    }

    /** Syncing in the manager replaces the phone's list with the account's, in the account's order. */
    @Test
    public void syncTakesTheAccountsList() throws Exception {
        // The account holds 000003 then 000001 before the manager opens, and the phone's list
        // starts empty.
        server.area(FavorHandler.class).list(UID).addAll(Arrays.asList("000003", "000001"));
        FundSelfSelectFundManagerActivity manager = Robolectric.buildActivity(FundSelfSelectFundManagerActivity.class).setup().get();
        ListView list = (ListView) manager.findViewById(FundMarketIds.drag_list);
        assertEquals(0, list.getCount());

        // syncFund takes a View, as a click handler does; null stands in for no view.
        manager.syncFund(null);
        JobTestSupport.await(() -> list.getCount() == 2);
        // The account's order, 000003 before 000001, is kept on the phone.
        assertEquals(Arrays.asList("000003", "000001"), FavouritesJobTest.codes());
    }

    /** A drag the system cancels still leaves the rows in their new order, as lifting the finger does. */
    @Test
    public void aCancelledDragKeepsTheNewOrder() throws Exception {
        Vector<String[]> local = new Vector<>();
        // An entry is a code plus a name prefixed by its fund type code.
        local.add(new String[]{"900004", FundType.openCode + "青禾成长混合"});
        local.add(new String[]{"900005", FundType.openCode + "远山蓝筹股票"});
        // Entries are set before the manager opens, so it lists them.
        WatchlistManager.getInstance().setEntries(local);
        FundSelfSelectFundManagerActivity manager = Robolectric.buildActivity(FundSelfSelectFundManagerActivity.class).setup().get();
        ListView list = (ListView) manager.findViewById(FundMarketIds.drag_list);
        JobTestSupport.await(() -> list.getChildCount() == 2);

        View first = list.getChildAt(0), second = list.getChildAt(1);
        int x = first.findViewById(FundMarketIds.drag_list_item_image).getLeft() + 10;
        int fromY = first.getTop() + first.getHeight() / 2, toY = second.getTop() + second.getHeight() / 2;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, fromY, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, toY, 0));
        // CANCEL takes the place of UP, yet the swap made during the move must stay.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_CANCEL, x, toY, 0));

        assertEquals(Arrays.asList("900005", "900004"), FavouritesJobTest.codes());
    }

    /** An empty answer to the manager's sync leaves the phone's list as it was. */
    @Test
    public void anEmptySyncAnswerKeepsThePhonesList() throws Exception {
        Vector<String[]> local = new Vector<>();
        local.add(new String[]{"900004", FundType.openCode + "青禾成长混合"});
        local.add(new String[]{"900005", FundType.openCode + "远山蓝筹股票"});
        WatchlistManager.getInstance().setEntries(local);
        // The favourites endpoint now answers with an empty body.
        server.replace("/FundMarket/FundMApi/FundFavor.ashx", request -> "");
        FundSelfSelectFundManagerActivity manager = Robolectric.buildActivity(FundSelfSelectFundManagerActivity.class).setup().get();
        ListView list = (ListView) manager.findViewById(FundMarketIds.drag_list);

        manager.syncFund(null);
        // The sync shows a dialog while it waits. Once that dialog is no longer showing, the empty
        // answer has been handled.
        JobTestSupport.await(() -> ShadowDialog.getLatestDialog() != null
                && !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(Arrays.asList("900004", "900005"), FavouritesJobTest.codes());
        assertEquals(2, list.getCount());
    }

    /** A merge that the account refuses at sign-in (from the manager's 同步) leaves the phone's list as it was. */
    @Test
    public void aRefusedMergeKeepsThePhonesList() throws Exception {
        // Signed out, the sync sends the user to the login page first.
        JobTestSupport.signOutPassport();
        Vector<String[]> local = new Vector<>();
        local.add(new String[]{"900004", FundType.openCode + "青禾成长混合"});
        local.add(new String[]{"900005", FundType.openCode + "远山蓝筹股票"});
        WatchlistManager.getInstance().setEntries(local);
        // The merge endpoint now answers with an error code and message and no data.
        server.replace("/FundMarket/FundMApi/FundFavorModify.ashx",
                request -> "{\"ErrCode\":\"1001\",\"ErrMsg\":\"自选基金合并失败\",\"Datas\":null}");
        FundSelfSelectFundManagerActivity manager = Robolectric.buildActivity(FundSelfSelectFundManagerActivity.class).setup().get();
        manager.syncFund(null);
        Activity page = JobTestSupport.openStarted(manager);
        JobTestSupport.signIn(page, "基民小李", "p1234567");
        JobTestSupport.await(page::isFinishing);
        // The server's ErrMsg is shown as a toast.
        assertTrue(ShadowToast.showedToast("自选基金合并失败"));
        assertEquals(Arrays.asList("900004", "900005"), FavouritesJobTest.codes());
    }

    /**
     * Signing in on the passport's login page (设置's 去登录) joins the account's favourites
     * to the phone's; the favourites tab shows the account's money fund with its income per 10,000 shares and yield.
     */
    @Test
    public void signingInJoinsTheAccountsFavourites() throws Exception {
        // the app started signed out, with the catalogue's funds in its local fund table
        JobTestSupport.signOutPassport();
        // A fresh root activity fills the local fund table; the wait polls until it can resolve
        // 900001.
        FundRootActivity root = Robolectric.buildActivity(FundRootActivity.class).setup().get();
        JobTestSupport.await(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); // the start's delayed steps
            return !TextFormatUtil.isEmptyValue(StockQueryHelper.getInstance(root).getFundName("900001"));
        });
        // Running the rest of the start reloads the watchlist, so the phone's list is set only
        // after it.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS); // the rest of the start, which reloads the watchlist
        Vector<String[]> local = new Vector<>();
        local.add(new String[]{"900004", FundType.openCode + "青禾成长混合"});
        local.add(new String[]{"900005", FundType.openCode + "远山蓝筹股票"});
        WatchlistManager.getInstance().setEntries(local);
        List<String> account = server.area(FavorHandler.class).list(FavouritesJobTest.UID);
        // The account holds 900001 before sign-in, and the phone holds 900004 and 900005.
        account.add("900001");
        FundSettingsActivity settings = Robolectric.buildActivity(FundSettingsActivity.class).setup().get();
        // The passport row in settings opens the login page, which openStarted then opens.
        JobTestSupport.tap(settings.findViewById(ViewIds.f_settings_passport_container));
        JobTestSupport.signIn(JobTestSupport.openStarted(settings), "基民小李", "p1234567");
        // After the join, the phone's codes come first and the account's after them. The account
        // receives the phone's codes in the same order.
        JobTestSupport.await(() -> FavouritesJobTest.codes().equals(Arrays.asList("900004", "900005", "900001")));
        assertEquals(Arrays.asList("900004", "900005", "900001"), account);

        // The third bottom tab is the favourites tab, where the money fund can be filtered.
        JobTestSupport.tap(root.findViewById(CentralisResourceIds.id_tab_bottom_3));
        JobTestSupport.await(() -> JobTestSupport.shown(root.getWindow().getDecorView(), "货币") != null);
        JobTestSupport.shown(root.getWindow().getDecorView(), "货币").performClick();
        FundCatalog.Fund cash = server.funds.find("900001");
        // Income per 10,000 shares is 10000 × yield7d / 100 / 365 to four decimals. For example, a
        // yield7d of 3.65 gives 10000 × 0.0365 / 365 = 1.0000.
        String income = String.format(Locale.ROOT, "%.4f", 10000 * cash.yield7d / 100 / 365);
        JobTestSupport.await(() -> JobTestSupport.shown(root.getWindow().getDecorView(), income) != null);
        // The yield itself is shown to four decimals with a percent sign.
        assertTrue(JobTestSupport.shown(root.getWindow().getDecorView(), String.format(Locale.ROOT, "%.4f%%", cash.yield7d)) != null);
    }

    /** A fund name with an entity (&amp;amp;) in the watchlist file (blog.xml) is read whole, though the parser hands it over in pieces. */
    @Test
    public void aNameWithAnEntityInTheWatchlistFileIsReadWhole() throws Exception {
        // a parser that reports local names, which FundXmlHandler matches its elements by
        javax.xml.parsers.SAXParserFactory factory = javax.xml.parsers.SAXParserFactory.newInstance();
        // Namespace awareness makes the parser report local names, which the handler matches its
        // elements by.
        factory.setNamespaceAware(true);
        org.xml.sax.XMLReader reader = factory.newSAXParser().getXMLReader();
        FundXmlHandler handler = new FundXmlHandler();
        reader.setContentHandler(handler);
        // The &amp; entity splits the name across several character callbacks, so the handler has
        // to join them to get the whole name.
        reader.parse(new org.xml.sax.InputSource(new java.io.StringReader(
                "<Stocks><Stock><No>900004</No><Name>青禾&amp;远山混合</Name></Stock></Stocks>")));
        assertEquals("青禾&远山混合", handler.getFunds().get(0).getmFundName());
    }

    /** An add that the account cannot take (no answer) is taken back on the phone, with a message. */
    @Test
    public void anAddTheAccountMissesIsUndone() throws Exception {
        FundSearchActivity search = Robolectric.buildActivity(FundSearchActivity.class).setup().get();
        EditText box = ((FundSearchEditText) search.findViewById(FundMarketIds.search_edittext)).getEditText();
        box.setText("000003");
        FundSearchResultCategoryView funds = (FundSearchResultCategoryView) search.findViewById(FundMarketIds.category_fund);
        JobTestSupport.await(() -> funds.getVisibility() == View.VISIBLE);

        // With the server stopped, the account request for this add fails.
        server.stop();
        JobTestSupport.row(funds, 0).findViewById(FundMarketIds.imageview_add).performClick();
        // The add takes effect on the phone at once, before the failed request takes it back.
        assertEquals(Arrays.asList("000003"), FavouritesJobTest.codes());
        // When the request fails, the entry is removed again and the list ends empty.
        JobTestSupport.await(() -> FavouritesJobTest.codes().isEmpty());
        // (other requests that the stop cut off may toast after it)
        assertTrue(ShadowToast.showedToast("网络不给力,请稍后再试"));
    }
}
