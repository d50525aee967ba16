/*
 * Checks the market ranking screens against a stub server's fund catalogue. The gains ranking must
 * list every catalogue fund sorted by day's change with positions numbered from 1, lay its row
 * cells under the header's columns, enable or disable 购买 by each fund's sale flag, and open the
 * fund detail page on a tap. The fixed-investment ranking, opened through RankingTabListener, must
 * fill on its first opening, sort by one-year return, open the detail page on a tap and filter by
 * type tab. The stars table is dragged past its end by synthetic touch events and must toast the
 * range of rows shown.
 */
package com.elveza.android.fund.fundmarket.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.elveza.android.fund.bean.FundGainsRanking;
import com.elveza.android.fund.bean.FundThrow;
import com.elveza.android.fund.fundmarket.FundMarketIds;
import com.elveza.android.fund.fundmarket.JobTestSupport;
import com.elveza.android.fund.fundmarket.activity.detail.FundDetailActivity;
import com.elveza.android.stub.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RankingJobTest {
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
    public void rankingListsEveryFundSortedByTheChosenColumn() throws Exception {
        // as the market grid starts it (MarketOneFragment): with an extras bundle, here an empty one
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FundMarketRankingActivity.class)
                .putExtras(new android.os.Bundle());
        // The server's answers are held until release runs, after setup, so the first ranking
        // answer arrives only once the activity exists; the list must still fill when the answer
        // comes late.
        Runnable release = server.hold();
        FundMarketRankingActivity activity = Robolectric.buildActivity(FundMarketRankingActivity.class, intent).setup().get();
        release.run();
        JobTestSupport.await(() -> activity.gainsPresenter.rankingItems.size() > 0);
        List<FundGainsRanking> rows = activity.gainsPresenter.rankingItems;
        // Each catalogue fund gets exactly one ranking row.
        assertEquals(server.funds.all().size(), rows.size());
        // the default column, the day's change, in the order the presenter asked
        assertEquals("RZDF", activity.gainsPresenter.sortCode);
        assertEquals(0, activity.gainsPresenter.sortOrder);   // descending
        // Starting at 1 compares each row with the one before it: day gains never increase down
        // the list, and row i has position i+1. For example, the second row, i = 1, must be
        // position 2.
        for (int i = 1; i < rows.size(); i++) {
            assertTrue(Double.parseDouble(rows.get(i - 1).getDayGains()) >= Double.parseDouble(rows.get(i).getDayGains()));
            assertEquals(i + 1, rows.get(i).getPosition());
        }
        // The loop never visits row 0, so its position is checked on its own.
        assertEquals(1, rows.get(0).getPosition());

        // a row's cells stand under the header's columns, its 购买 under the last, 操作
        android.widget.ListView body = (android.widget.ListView) activity.gainsRankingLayout.findViewById(FundMarketIds.rightpartlist);
        JobTestSupport.await(() -> body.getChildCount() > 0);
        // The first list row's first child is the group that holds the cells.
        android.view.ViewGroup cells = (android.view.ViewGroup) ((android.view.ViewGroup) body.getChildAt(0)).getChildAt(0);
        List<android.view.View> shown = new java.util.ArrayList<>();
        for (int i = 0; i < cells.getChildCount(); i++) {
            // Hidden cells are left out, so the count compared with the header titles covers only
            // the visible columns.
            if (cells.getChildAt(i).getVisibility() == android.view.View.VISIBLE) {
                shown.add(cells.getChildAt(i));
            }
        }
        assertEquals(activity.gainsPresenter.rightHeaderTitles.length, shown.size());
        // The last visible cell must be col8, the 购买 cell under the last header column.
        assertEquals(FundMarketIds.col8, shown.get(shown.size() - 1).getId());
    }

    /** A fund on sale shows an enabled 购买, one off sale a disabled one; a tap on a row's figures opens the fund. */
    @Test
    public void rankingRowsOfferBuyToFundsOnSaleAndOpenTheFundOnATap() throws Exception {
        // Marks one catalogue fund as not on sale before the activity asks for the list.
        server.funds.find("900005").canShengou = false;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FundMarketRankingActivity.class)
                .putExtras(new android.os.Bundle());
        FundMarketRankingActivity activity = Robolectric.buildActivity(FundMarketRankingActivity.class, intent).setup().get();
        android.widget.ListView body = (android.widget.ListView) activity.gainsRankingLayout.findViewById(FundMarketIds.rightpartlist);
        // Waiting for all rows to be laid out keeps child index i aligned with rankingItems index
        // i in the loop below.
        JobTestSupport.await(() -> body.getChildCount() == server.funds.all().size());
        for (int i = 0; i < body.getChildCount(); i++) {
            String code = activity.gainsPresenter.rankingItems.get(i).getFundCode();
            // The fund code is the assertion message, naming the failing row. col8 is enabled for
            // every code except 900005.
            assertEquals(code, !code.equals("900005"), body.getChildAt(i).findViewById(FundMarketIds.col8).isEnabled());
        }

        JobTestSupport.tap(body.getChildAt(1).findViewById(FundMarketIds.col1));
        // getNextStartedActivity returns the intent that the tap launched, or null if nothing was
        // started.
        Intent next = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        assertNotNull("a tap on the row's figures opened nothing", next);
        assertEquals(FundDetailActivity.class.getName(), next.getComponent().getClassName());
    }

    /**
     * 定投排行: its first opening lists every fund (the first label selection sends its request) and a tap on a row's
     * figures opens the fund; a type tab filters.
     */
    @Test
    public void investmentRankingListsOnFirstOpeningAndItsTypeTabFilters() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FundMarketRankingActivity.class)
                .putExtras(new android.os.Bundle());
        FundMarketRankingActivity activity = Robolectric.buildActivity(FundMarketRankingActivity.class, intent).setup().get();
        // A tab click at index 1 switches the activity to the fixed-investment ranking, and its
        // first label selection sends the request.
        new RankingTabListener(activity).onTabClick(1);
        JobTestSupport.await(() -> activity.fundThrowPresenter.fundList.size() == server.funds.all().size());
        List<FundThrow> rows = activity.fundThrowPresenter.fundList;
        for (int i = 1; i < rows.size(); i++) {
            // Rows are in non-increasing order of one-year fixed-investment return.
            assertTrue(Double.parseDouble(rows.get(i - 1).getOneYearThrow()) >= Double.parseDouble(rows.get(i).getOneYearThrow()));
        }
        // a tap on a row's figures opens its fund, as its name does
        android.widget.ListView body = (android.widget.ListView) activity.fundThrowLayout.findViewById(FundMarketIds.rightpartlist);
        JobTestSupport.await(() -> body.getChildCount() > 0);
        JobTestSupport.tap(body.getChildAt(0).findViewById(FundMarketIds.col1));
        Intent next = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        assertNotNull("a tap on the row's figures opened nothing", next);
        assertEquals(FundDetailActivity.class.getName(), next.getComponent().getClassName());

        activity.fundThrowPresenter.navBar.clickButton(2);   // 股票
        // Only 900005 falls under the stock tab, so the filtered list shrinks to one row.
        JobTestSupport.await(() -> activity.fundThrowPresenter.fundList.size() == 1);
        assertEquals("900005", activity.fundThrowPresenter.fundList.get(0).getFundCode());
    }

    /** 基金评级: a finger scrolling the table, with no edge refresh under way, is told the rows shown in a toast. */
    @Test
    public void starsTableTellsTheShownRowsOnAScroll() throws Exception {
        FundMarketStarsActivity activity = Robolectric.buildActivity(FundMarketStarsActivity.class).setup().get();
        // Wait until every catalogue fund is in the table before scrolling it.
        JobTestSupport.await(() -> activity.fundItems.size() == server.funds.all().size());
        View scroll = activity.tableView.findViewById(FundMarketIds.scrollview);
        long t = SystemClock.uptimeMillis();
        // The drag starts at the horizontal centre, 10 px above the bottom edge, leaving room to
        // move upward.
        float x = scroll.getWidth() / 2f, y = scroll.getHeight() - 10f;
        scroll.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) { // up by 120 px, past the table's end
            // Each move is 12 px higher and 20 ms later than the one before, a steady finger drag
            // rather than a jump.
            scroll.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, x, y - 12 * i, 0));
        }
        scroll.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, x, y - 120, 0));
        // Running the main looper lets the scroll end's posted work, including the toast, take
        // place.
        ShadowLooper.idleMainLooper();
        assertTrue(scroll.getScrollY() > 0);
        // The toast gives the first and last row indexes shown, here 1 to 6, and the catalogue's
        // total.
        assertEquals("当前显示：1~6 总共：" + server.funds.all().size(), ShadowToast.getTextOfLatestToast());
    }
}
