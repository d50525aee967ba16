package com.elveza.android.fund.fundmarket.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.elveza.android.fund.bean.FundGainsRanking;
import com.elveza.android.fund.bean.FundThrow;
import com.elveza.android.fund.fundmarket.FundMarketIds;
import com.elveza.android.fund.fundmarket.JobTestSupport;
import com.elveza.android.stub.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
        Runnable release = server.hold();
        FundMarketRankingActivity activity = Robolectric.buildActivity(FundMarketRankingActivity.class, intent).setup().get();
        release.run();
        JobTestSupport.await(() -> activity.gainsPresenter.rankingItems.size() > 0);
        List<FundGainsRanking> rows = activity.gainsPresenter.rankingItems;
        assertEquals(server.funds.all().size(), rows.size());
        // the default column, the day's change, in the order the presenter asked
        assertEquals("RZDF", activity.gainsPresenter.sortCode);
        assertEquals(0, activity.gainsPresenter.sortOrder);   // descending
        for (int i = 1; i < rows.size(); i++) {
            assertTrue(Double.parseDouble(rows.get(i - 1).getDayGains()) >= Double.parseDouble(rows.get(i).getDayGains()));
            assertEquals(i + 1, rows.get(i).getPosition());
        }
        assertEquals(1, rows.get(0).getPosition());

        // a row's cells stand under the header's columns, its 购买 under the last, 操作
        android.widget.ListView body = (android.widget.ListView) activity.gainsRankingLayout.findViewById(FundMarketIds.rightpartlist);
        JobTestSupport.await(() -> body.getChildCount() > 0);
        android.view.ViewGroup cells = (android.view.ViewGroup) ((android.view.ViewGroup) body.getChildAt(0)).getChildAt(0);
        List<android.view.View> shown = new java.util.ArrayList<>();
        for (int i = 0; i < cells.getChildCount(); i++) {
            if (cells.getChildAt(i).getVisibility() == android.view.View.VISIBLE) {
                shown.add(cells.getChildAt(i));
            }
        }
        assertEquals(activity.gainsPresenter.rightHeaderTitles.length, shown.size());
        assertEquals(FundMarketIds.col8, shown.get(shown.size() - 1).getId());
    }

    /** 定投排行: its first opening lists every fund (the first label selection sends its request); a type tab filters. */
    @Test
    public void investmentRankingListsOnFirstOpeningAndItsTypeTabFilters() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FundMarketRankingActivity.class)
                .putExtras(new android.os.Bundle());
        FundMarketRankingActivity activity = Robolectric.buildActivity(FundMarketRankingActivity.class, intent).setup().get();
        new RankingTabListener(activity).onTabClick(1);
        JobTestSupport.await(() -> activity.fundThrowPresenter.fundList.size() == server.funds.all().size());
        List<FundThrow> rows = activity.fundThrowPresenter.fundList;
        for (int i = 1; i < rows.size(); i++) {
            assertTrue(Double.parseDouble(rows.get(i - 1).getOneYearThrow()) >= Double.parseDouble(rows.get(i).getOneYearThrow()));
        }

        activity.fundThrowPresenter.navBar.clickButton(2);   // 股票
        JobTestSupport.await(() -> activity.fundThrowPresenter.fundList.size() == 1);
        assertEquals("900005", activity.fundThrowPresenter.fundList.get(0).getFundCode());
    }
}
