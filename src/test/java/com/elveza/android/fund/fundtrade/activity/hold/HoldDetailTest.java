package com.elveza.android.fund.fundtrade.activity.hold;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Rect;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.elveza.android.fund.bean.Fund;
import com.elveza.android.fund.centralis.activity.FundRootActivity;
import com.elveza.android.fund.fundmarket.JobTestSupport;
import com.elveza.android.fund.fundmore.activity.FundAdActivity;
import com.elveza.android.fund.fundtrade.FundTradeIds;
import com.elveza.android.fund.fundtrade.TradeSession;
import com.elveza.android.fund.fundtrade.activity.FundMyHoldProductsActivity;
import com.elveza.android.fund.fundtrade.bean.TradeRecordInfo;
import com.elveza.android.fund.fundtrade.ui.TradeTopMenu;
import com.elveza.android.fund.funduser.LoginTest;
import com.elveza.android.stub.StandIn;
import com.elveza.android.stub.StubServer;
import com.elveza.android.stub.TradeOrderHandler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * A holding in the holdings list opens its detail, whose header shows that holding's figures;
 * the 组合宝 tab lists the portfolios held.
 */
@RunWith(RobolectricTestRunner.class)
public class HoldDetailTest {
    private TradeSession session;

    @Before
    public void setUp() throws Exception {
        // 2317 yuan at the nav of 2.3170: 1000 shares
        session = new TradeSession().holding("900004", "2317");
    }

    @After
    public void tearDown() {
        session.stop();
    }

    @Test
    public void aHeldFundOpensItsDetailWithItsSharesValueAndCost() {
        FundMyHoldProductsActivity list = session.open(FundMyHoldProductsActivity.class,
                new Intent(session.app, FundMyHoldProductsActivity.class));
        ListView rows = (ListView) list.findViewById(FundTradeIds.lvFundProduct);
        // the list's header row, then the holding
        LoginTest.await(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 2);
        rows.performItemClick(null, 1, 1);

        Intent next = TradeSession.started(list, FundHoldDetailActivity.class);
        FundHoldDetailActivity detail = session.open(FundHoldDetailActivity.class, next);
        TextView shares = (TextView) detail.findViewById(FundTradeIds.holder_shares);
        LoginTest.await(() -> shares.getText().length() > 0);
        // the header passes itself on 100 ms after it is bound; then the bottom bar offers the sale
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals("卖出", detail.sellButton.getText().toString());
        assertEquals("1000.00", shares.getText().toString());
        assertEquals("2317.00", ((TextView) detail.findViewById(FundTradeIds.total_amount)).getText().toString());
        assertEquals("2.3170", ((TextView) detail.findViewById(FundTradeIds.cost_price)).getText().toString());
    }

    @Test
    @Config(qualifiers = "w320dp-h470dp")
    public void theHeaderShowsItsFiguresOnASmallScreen() {
        FundHoldDetailActivity detail = session.open(FundHoldDetailActivity.class,
                new Intent(session.app, FundHoldDetailActivity.class).putExtra("fund", new Fund("", "900004")));
        TextView available = (TextView) detail.findViewById(FundTradeIds.available_share);
        LoginTest.await(() -> available.getText().length() > 0);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        // 可用份额 stands on screen beside its label, and the pages' list below the header
        Rect shown = new Rect();
        assertTrue(available.getGlobalVisibleRect(shown) && shown.height() > 0);
        assertEquals("1000.00", available.getText().toString());
        assertTrue(detail.findViewById(FundTradeIds.pager).getGlobalVisibleRect(shown) && shown.height() > 0);
    }

    @Test
    public void theDetailAsksForTheHoldingOnceAndAgainOnATapOnTheFailedBoard() throws Exception {
        // 900005 is not held yet: the stand-in refuses its detail, and the board says so
        FundHoldDetailActivity detail = session.open(FundHoldDetailActivity.class,
                new Intent(session.app, FundHoldDetailActivity.class).putExtra("fund", new Fund("", "900005")));
        LoginTest.await(() -> "加载失败，点击重新加载".equals(detail.loadingBoard.getTipText()));
        assertEquals(1, served("/User/home/GetShareDetail"));

        // held now: a tap on the board asks again, and the figures come
        session.holding("900005", "1770.20");
        detail.loadingBoard.performClick();
        TextView shares = (TextView) detail.findViewById(FundTradeIds.holder_shares);
        LoginTest.await(() -> shares.getText().length() > 0);
        // the screen stays open a while (the header passes itself on 100 ms after it is bound)
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        assertEquals(View.GONE, detail.loadingBoard.getVisibility());
        assertEquals("1000.00", shares.getText().toString());
        assertEquals(2, served("/User/home/GetShareDetail"));
        assertEquals(1, served("/Business/home/GetBussTips"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aTapOnARecordUnderItsTradeRecordsOpensTheRecordsPage() throws Exception {
        // a purchase through the buy screens: 申购 under the holding's 交易记录
        session.buy("900004", "1000");
        FundHoldDetailActivity detail = session.open(FundHoldDetailActivity.class,
                new Intent(session.app, FundHoldDetailActivity.class).putExtra("fund", new Fund("", "900004")));
        View screen = detail.getWindow().getDecorView();
        LoginTest.await(() -> ((TextView) detail.findViewById(FundTradeIds.holder_shares)).getText().length() > 0);
        // the header passes itself on 100 ms after it is bound; then the pages come
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        JobTestSupport.tap(JobTestSupport.shown(screen, "交易记录"));
        JobTestSupport.await(() -> JobTestSupport.shown(screen, "申购") != null);
        JobTestSupport.tap(JobTestSupport.shown(screen, "申购"));
        Intent page = TradeSession.started(detail, FundAdActivity.class);
        assertNotNull("the record's page did not open", page);
        assertEquals(4, page.getIntExtra("html5type", 0));
    }

    @Test
    public void theHoldingAnsweredBeforeTheScreenShowsIsShown() throws Exception {
        // the header asks for the holding as the screen is made; its answer comes before the screen is resumed
        ActivityController<FundHoldDetailActivity> screen = Robolectric.buildActivity(FundHoldDetailActivity.class,
                new Intent(session.app, FundHoldDetailActivity.class).putExtra("fund", new Fund("", "900004"))).create().start();
        LoginTest.await(() -> served("/User/home/GetShareDetail") == 1);
        Thread.sleep(500);
        screen.resume().visible();
        TextView shares = (TextView) screen.get().findViewById(FundTradeIds.holder_shares);
        LoginTest.await(() -> shares.getText().length() > 0);
        assertEquals("1000.00", shares.getText().toString());
    }

    private int served(String path) {
        int n = 0;
        for (String p : session.server.served()) {
            n += p.equals(path) ? 1 : 0;
        }
        return n;
    }

    @Test
    public void thePortfolioTabShowsThePortfoliosHeld() {
        // 1770.20 yuan of 900005 at the nav of 1.7702 (1000 shares) bought in a portfolio; 900004 is not in one
        session.server.area(TradeOrderHandler.class).hold(TradeSession.CUSTOMER, "900005", "1770.20", "ZH001", "稳健组合");
        // the trade tab's 组合宝 entry opens the products on that tab
        FundMyHoldProductsActivity list = session.open(FundMyHoldProductsActivity.class,
                new Intent(session.app, FundMyHoldProductsActivity.class).putExtra("from", 4));
        LoginTest.await(() -> page(list) != null && page(list).getView() != null);
        View page = page(list).getView();
        ListView rows = (ListView) page.findViewById(FundTradeIds.lvFundProduct);
        LoginTest.await(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 2);
        TradeRecordInfo row = (TradeRecordInfo) rows.getAdapter().getItem(1);
        assertEquals("稳健组合", row.getFundType());
        assertEquals("1770.20", row.getAmount());
        assertEquals("1770.20", ((TextView) page.findViewById(FundTradeIds.tv_myasset)).getText().toString());
    }

    /** The trade tab's top menu (买基金, 卖基金, ...): its first page shows five entries, the next page the other three. */
    @Test
    public void theTradeTabMenuShowsFiveEntriesAPage() {
        android.app.Activity screen = Robolectric.setupActivity(android.app.Activity.class);
        screen.setContentView(new TradeTopMenu(screen));
        ShadowLooper.idleMainLooper();
        ViewGroup bar = (ViewGroup) screen.findViewById(FundTradeIds.menu_bar);
        List<String> pages = new ArrayList<>();
        for (int i = 0; i < bar.getChildCount(); i++) {
            ViewGroup page = (ViewGroup) bar.getChildAt(i);
            StringBuilder entries = new StringBuilder();
            for (int j = 0; j < page.getChildCount(); j++) {
                entries.append(j == 0 ? "" : " ").append(((TextView) page.getChildAt(j).findViewById(FundTradeIds.tv)).getText());
            }
            pages.add(entries.toString());
        }
        assertEquals(Arrays.asList("买基金 卖基金 组合宝 定投 查询", "撤单 转换 分红"), pages);
    }

    /** The assets that failed to come while the user was on another tab are asked for again back on the trade tab. */
    @Test
    public void theTradeTabAsksForItsAssetsAgainAfterAFailureOnAnotherTab() throws Exception {
        FundRootActivity root = session.open(FundRootActivity.class,
                session.app.getPackageManager().getLaunchIntentForPackage(session.app.getPackageName()));
        // the app's first start logs the account out: the user logs in again
        LoginTest.logIn(session.app, TradeSession.CUSTOMER, TradeSession.PASSWORD);
        // the trade tab asks for the assets; the answer is held while the user goes back home
        session.server.hold();
        root.switchTab(4, null);
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        View tab = root.getSupportFragmentManager().findFragmentByTag("tag5").getView();
        SwipeRefreshLayout spinner = (SwipeRefreshLayout) tab.findViewById(FundTradeIds.refresh_container);
        assertTrue(spinner.isRefreshing());
        root.switchTab(0, null);
        ShadowLooper.idleMainLooper();
        // the stand-in goes down: the request fails while the home tab shows, then it comes back
        session.server.stop();
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        StubServer again = StandIn.start(session.app);
        try {
            root.switchTab(4, null);
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
            LoginTest.await(() -> again.served().contains("/User/home/MyAssetMain") && !spinner.isRefreshing());
            assertTrue("not asked again: " + again.served(), again.served().contains("/User/home/MyAssetMain"));
            assertFalse(spinner.isRefreshing());
        } finally {
            LoginTest.stopWhenQuiet(again);
        }
    }

    /** The products page of the 组合宝 tab (type 4). */
    private static Fragment page(FundMyHoldProductsActivity list) {
        for (Fragment f : list.getSupportFragmentManager().getFragments()) {
            if (f.getArguments() != null && f.getArguments().getInt("type", -1) == 4) {
                return f;
            }
        }
        return null;
    }
}
