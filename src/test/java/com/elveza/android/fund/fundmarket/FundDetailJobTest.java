package com.elveza.android.fund.fundmarket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.elveza.android.fund.bean.FundInfo;
import com.elveza.android.fund.centralis.activity.FundRootActivity;
import com.elveza.android.fund.fundmarket.activity.FundMarketNetWorthActivity;
import com.elveza.android.fund.fundmarket.activity.detail.FundDetailActivity;
import com.elveza.android.fund.fundmarket.activity.detail.FundDetailFragment;
import com.elveza.android.fund.fundmarket.bean.detail.ChartData;
import com.elveza.android.fund.fundmarket.bean.detail.FundDetail;
import com.elveza.android.fund.util.RequestHistoryLogger;
import com.elveza.android.stub.FundCatalog;
import com.elveza.android.stub.MarketHandler;
import com.elveza.android.stub.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashMap;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class FundDetailJobTest {
    private StubServer server;

    @Before
    public void start() throws Exception {
        server = JobTestSupport.startServer();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void detailShowsTheFiguresOfTheServersSeries() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // a mixed fund: once the local fund table knows the catalogue's types, a money fund's detail reads other keys (SYI, FTYI)
        FundCatalog.Fund fund = server.funds.find("900004");
        FundInfo info = new FundInfo();
        info.setCode(fund.code);
        info.setName(fund.name);
        Intent intent = new Intent(app, FundDetailActivity.class);
        intent.putExtra("fund", info);
        // as the net worth list opens a fund (NetWorthTableItemClickListener): on the unit net worth chart
        intent.putExtra("tab", com.elveza.android.fund.util.FundDetailLauncher.tabUnitNav);
        // the newest post of the fund's bar, for 基金吧 under the detail
        server.area(MarketHandler.class).post(fund.code, "青禾定投族", "今天加仓了", "继续定投",
                new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new java.util.Date()));
        Runnable release = server.hold();
        FundDetailActivity activity = Robolectric.buildActivity(FundDetailActivity.class, intent).setup().get();
        release.run();

        FundDetailFragment page = activity.getCurrentFragment();
        JobTestSupport.await(() -> page.getFundDetail() != null && page.getFundDetail().getStateSubscribe() != null
                && page.getFundDetail().getValue() != null);
        FundDetail detail = page.getFundDetail();
        double[] series = server.area(MarketHandler.class).series(fund);
        int last = series.length - 1;
        // figures parsed by FundDetailUtil from the detail reply
        assertEquals(String.format(Locale.ROOT, "%.4f", series[last]), detail.getValue());
        assertEquals((series[last] / series[last - 1] - 1) * 100, detail.getIncrease(), 0.006);
        assertEquals(fund.name, detail.getFundName());

        // the chart series (one month: 23 points), scaled by 1000 as FundDetailChartView stores them
        JobTestSupport.await(() -> activity.getCurrentFragment() != null
                && chartOf(activity) != null && chartOf(activity).getEntries().size() > 0);
        ChartData chart = chartOf(activity);
        assertEquals(23, chart.getXLabels().size());
        assertEquals(series[last] * 1000, chart.getEntries().get(0).get(chart.getEntries().get(0).size() - 1).getVal(), 0.5);

        // the list under the chart: the series' last five days, newest first, between its header and footer
        ViewGroup worth = (ViewGroup) page.getView().findViewById(FundMarketIds.f_detail_worth_list);
        JobTestSupport.await(() -> worth.getChildCount() == 7);
        for (int day = 0; day < 5; day++) {
            View row = worth.getChildAt(1 + day);
            assertEquals(String.format(Locale.ROOT, "%.4f", series[last - day]),
                    ((TextView) row.findViewById(FundMarketIds.text1)).getText().toString());
        }
        // each head over the column that it names (the date column has none)
        ShadowLooper.idleMainLooper();
        for (int column : new int[]{FundMarketIds.text1, FundMarketIds.text2, FundMarketIds.text3}) {
            assertEquals(worth.getChildAt(1).findViewById(column).getLeft(), worth.getChildAt(0).findViewById(column).getLeft());
        }

        // the fund bar's posts (the comments view takes its own answer)
        View post = ((ViewGroup) page.getView().findViewById(FundMarketIds.f_detail_comments)).getChildAt(0);
        JobTestSupport.await(() -> post.getVisibility() == View.VISIBLE);
        assertEquals("今天加仓了", ((TextView) post.findViewById(FundMarketIds.item_comment_title)).getText().toString());
    }

    /** A first visit: the page guide's 知道了 brings the chart guide, with its picture over the chart. */
    @Test
    public void firstVisitGuidesShowTheirPictures() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        FundInfo info = new FundInfo();
        info.setCode("900004");
        FundDetailActivity activity = Robolectric.buildActivity(FundDetailActivity.class,
                new Intent(app, FundDetailActivity.class).putExtra("fund", info)).setup().get();
        activity.findViewById(FundMarketIds.f_detail_guide_buttom).performClick();
        View chart = activity.getCurrentFragment().getView().findViewById(FundMarketIds.f_detail_chart_container);
        android.widget.ImageView picture = (android.widget.ImageView) chart.findViewById(FundMarketIds.f_detail_guide2);
        assertEquals(View.VISIBLE, picture.getVisibility());
        assertTrue(picture.getDrawable() != null && picture.getDrawable().getIntrinsicWidth() > 0);
    }

    /** The 净值估算 answer comes while the header is on screen: the title keeps the code and the 申购/赎回 states. */
    @Test
    public void anEstimateLeavesTheTitleOnTheCodeWhileTheHeaderShows() throws Exception {
        // as the estimate list opens a fund (EstimateItemClickListener): on the 净值估算 chart, asked once the detail has come
        FundDetailActivity activity = open900003(com.elveza.android.fund.util.FundDetailLauncher.tabFundCompany).get();
        JobTestSupport.await(() -> chartOf(activity) != null && chartOf(activity).getEntries().size() > 0);
        ShadowLooper.idleMainLooper(); // the estimate is passed on in a post (NotifyChartSelectedRunnable)
        TextView title = ((com.elveza.android.fund.ui.titlebar.GTitleBar) activity.findViewById(FundMarketIds.title_fund))
                .getSubTitleNameView();
        assertEquals("900003 开放申购 开放赎回", title.getText().toString());
    }

    /** Swiping the page until the header is off screen puts the value line in the title; swiping back, the code line. */
    @Test
    public void theTitleShowsTheValueWhileTheHeaderIsSwipedAway() throws Exception {
        FundDetailActivity activity = open900003(com.elveza.android.fund.util.FundDetailLauncher.tabUnitNav).get();
        FundDetailFragment page = activity.getCurrentFragment();
        JobTestSupport.await(() -> page.getFundDetail().getStateSubscribe() != null && page.getFundDetail().getValue() != null);
        TextView title = ((com.elveza.android.fund.ui.titlebar.GTitleBar) activity.findViewById(FundMarketIds.title_fund))
                .getSubTitleNameView();
        View scroll = page.getView().findViewById(FundMarketIds.scroll_view);
        int past = page.getView().findViewById(FundMarketIds.f_detail_header).getHeight() + 60;
        swipe(scroll, -past);
        assertTrue(title.getText().toString(), title.getText().toString().startsWith(page.getFundDetail().getValue() + "   "));
        swipe(scroll, past);
        assertEquals(0, scroll.getScrollY());
        assertEquals("900003 开放申购 开放赎回", title.getText().toString());
    }

    /** A tap on the chart shows it full screen: the chart between its scales and the tabs at the bottom, without the net value table's link; 关闭 and the back key, with the screen turned back, bring back the page as it opened, the tabs' mark under the checked tab. */
    @Test
    public void aTapOnTheChartShowsItFullScreen() throws Exception {
        ActivityController<FundDetailActivity> screen = open900003(com.elveza.android.fund.util.FundDetailLauncher.tabUnitNav);
        FundDetailActivity activity = screen.get();
        JobTestSupport.await(() -> chartOf(activity) != null && chartOf(activity).getEntries().size() > 0);
        View chart = activity.getCurrentFragment().getView().findViewById(FundMarketIds.f_detail_chart_container);
        View trend = chart.findViewById(FundMarketIds.f_detail_chart_trend);
        View list = chart.findViewById(FundMarketIds.f_detail_worth_list);
        ShadowLooper.idleMainLooper();
        int listTop = list.getTop();
        trend.performClick();
        turn(screen, "+land");
        View scales = chart.findViewById(FundMarketIds.f_detail_chart_time_scale);
        View tabs = chart.findViewById(FundMarketIds.f_detail_chart_tabs_container);
        assertTrue(scales.getBottom() + " " + trend.getTop() + "-" + trend.getBottom() + " " + tabs.getTop(),
                scales.getBottom() <= trend.getTop() && trend.getTop() < trend.getBottom() && trend.getBottom() <= tabs.getTop());
        assertFalse(chart.findViewById(FundMarketIds.f_detail_worth_list_more).isShown());
        chart.findViewById(FundMarketIds.f_detail_chart_close).performClick();
        turn(screen, "+port");
        assertEquals(listTop, list.getTop());
        assertMarkUnder(tabs.findViewById(com.elveza.android.fund.util.FundDetailLauncher.tabUnitNav), tabs);
        trend.performClick();
        turn(screen, "+land");
        activity.onBackPressed();
        turn(screen, "+port");
        View estimate = tabs.findViewById(com.elveza.android.fund.util.FundDetailLauncher.tabFundCompany);
        estimate.performClick();
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS); // the mark slides in 10 ms steps
        assertMarkUnder(estimate, tabs);
    }

    /** Switching the chart to 3 months and straight back to 1 month, before the 3 months' answer comes, leaves the 1 month chart as it was. */
    @Test
    public void aScaleLeftBeforeItsAnswerLeavesTheShownChartAsItWas() throws Exception {
        FundDetailActivity activity = open900003(com.elveza.android.fund.util.FundDetailLauncher.tabUnitNav).get();
        JobTestSupport.await(() -> chartOf(activity) != null && chartOf(activity).getEntries().size() > 0);
        java.util.List<String> shown = new java.util.ArrayList<>(chartOf(activity).getXLabels());
        View chart = activity.getCurrentFragment().getView().findViewById(FundMarketIds.f_detail_chart_container);
        Runnable release = server.hold();
        chart.findViewById(FundMarketIds.scale_3y).performClick();
        chart.findViewById(FundMarketIds.scale_y).performClick();
        release.run();
        // the network is quiet once no request worker is left (each one ends when the queue is empty)
        JobTestSupport.await(() -> Thread.getAllStackTraces().values().stream().noneMatch(stack -> java.util.Arrays.stream(stack)
                .anyMatch(frame -> frame.getClassName().equals(com.elveza.android.network.net.RequestWorker.class.getName()))));
        assertEquals(23, shown.size());
        assertEquals(shown, chartOf(activity).getXLabels());
    }

    /**
     * From the 基金净值 list to a fund's detail and its history page (点此查看更多历史净值): the page's 返回 leads back to
     * the detail, still open, and the detail's own 返回 to the list.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the text's real size: the list's name column is as wide as its names
    public void theHistoryPagesReturnLeadsBackToTheDetail() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // the app's screens from its start (the launcher's FundRootActivity) on
        Robolectric.buildActivity(FundRootActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        Activity list = Robolectric.buildActivity(FundMarketNetWorthActivity.class).setup().get();
        tapOn(list, "青禾沪深300指数");
        FundDetailActivity detail = (FundDetailActivity) JobTestSupport.openStarted(list);
        // the list's pages are set up half a second after the start (DelayedGuideTask)
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        JobTestSupport.await(() -> detail.getCurrentFragment() != null && detail.getCurrentFragment().getFundDetail() != null);
        tapOn(detail, "知道了"); // the first visit's guide over the page
        detail.getCurrentFragment().getView().findViewById(FundMarketIds.f_detail_worth_list_more).performClick();
        Activity history = JobTestSupport.openStarted(detail);

        tapOn(history, "返回");
        assertTrue(history.isFinishing());
        assertFalse(detail.isFinishing());
        tapOn(detail, "返回");
        assertTrue(detail.isFinishing());
        assertFalse(list.isFinishing());
    }

    /** 分级A chosen again from its label asks for its first page by 下一开放日, ascending, as its headers show. */
    @Test
    public void aTypeChosenFromItsLabelAsksForTheSortItsHeadersShow() throws Exception {
        Activity list = Robolectric.buildActivity(FundMarketNetWorthActivity.class).setup().get();
        JobTestSupport.tap(list.findViewById(FundMarketIds.navbar_more_img));
        tapOn(list, "分级A"); // the picker's item 9
        tapOn(list, "偏股");
        tapOn(list, "分级A"); // the last label, now named after the picked type
        // its answer is taken before the test ends: an answer that comes later lays out the table under the next test's start
        JobTestSupport.await(() -> ReflectionHelpers.<ProgressBar>getField(list, "progressBar").getVisibility() != View.VISIBLE);
        String sent = null;
        for (HashMap<String, String> request : RequestHistoryLogger.getHistory()) {
            if (String.valueOf(request.get("url")).endsWith("FundNetList.ashx")) {
                sent = request.get("params");
            }
        }
        assertTrue(sent, sent.contains("&SortColumn=OPENDATE") && sent.contains("&Sort=asc"));
    }

    /** At 10:00 in Hong Kong (the server's clock) the detail's estimate refresh is in trading time, whatever the phone's time zone. */
    @Test
    public void tradingTimeIsReadInHongKongTime() throws Exception {
        java.util.TimeZone phone = java.util.TimeZone.getDefault();
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("UTC"));
        try {
            java.util.Calendar ten = java.util.Calendar.getInstance(java.util.TimeZone.getTimeZone("Asia/Hong_Kong"));
            ten.set(java.util.Calendar.HOUR_OF_DAY, 10);
            ten.set(java.util.Calendar.MINUTE, 0);
            Context app = RuntimeEnvironment.getApplication();
            // the server's clock as the app keeps it (FundRequestManager.saveSystemTime)
            new com.elveza.android.fund.util.PrefsHelper().putString(app, "server_time_dis", new org.json.JSONObject()
                    .put("distance", ten.getTimeInMillis() - System.currentTimeMillis()).put("IsTradeDay", true).toString());
            // as FundDetailFragment.startChartUpdate and EstimateTaskRunnable ask
            assertTrue("10:00 HKT not in extended trading time", com.elveza.android.fund.util.MarketTimeUtil.isExtendedTradingTime(app));
            assertTrue("10:00 HKT not in regular trading time", com.elveza.android.fund.util.MarketTimeUtil.isRegularTradingTime(app));
        } finally {
            java.util.TimeZone.setDefault(phone);
        }
    }

    /** Taps the view that shows this text on the screen, once it shows. */
    private static void tapOn(Activity screen, String text) throws Exception {
        JobTestSupport.await(() -> JobTestSupport.shown(screen.getWindow().getDecorView(), text) != null);
        JobTestSupport.tap(JobTestSupport.shown(screen.getWindow().getDecorView(), text));
    }

    /** Turns the screen as the system does after the app asks for an orientation; FundDetailActivity handles the turn itself. */
    private static void turn(ActivityController<FundDetailActivity> screen, String orientation) {
        RuntimeEnvironment.setQualifiers(orientation);
        screen.configurationChange();
        ShadowLooper.idleMainLooper();
    }

    /** The orange mark that the tabs' strip draws spans the tab. */
    private static void assertMarkUnder(View tab, View tabs) {
        float[] mark = new float[2];
        tabs.findViewById(FundMarketIds.f_detail_chart_tabs_strip).draw(new Canvas() {
            @Override
            public void drawRect(float left, float top, float right, float bottom, Paint paint) {
                mark[0] = left;
                mark[1] = right;
            }
        });
        assertEquals(tab.getLeft(), mark[0], 1);
        assertEquals(tab.getRight(), mark[1], 1);
    }

    /** Opens 900003's detail on the given chart tab, as the fund lists do. */
    private static ActivityController<FundDetailActivity> open900003(int tab) {
        FundInfo info = new FundInfo();
        info.setCode("900003");
        return Robolectric.buildActivity(FundDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), FundDetailActivity.class)
                .putExtra("fund", info).putExtra("tab", tab)).setup();
    }

    /** A finger on the view drags it by dy in ten moves, holds still, and lifts (no fling). */
    private static void swipe(View v, int dy) {
        long t = SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f, y = v.getHeight() / 2f - dy / 2f;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, x, y + dy * i / 10f, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_MOVE, x, y + dy, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, x, y + dy, 0));
        ShadowLooper.idleMainLooper();
    }

    private static ChartData chartOf(FundDetailActivity activity) {
        com.elveza.android.fund.fundmarket.ui.detail.FundDetailChartView view =
                (com.elveza.android.fund.fundmarket.ui.detail.FundDetailChartView) activity.getCurrentFragment().getView()
                        .findViewById(FundMarketIds.f_detail_chart_container);
        return view.getCurrentChartData();
    }
}
