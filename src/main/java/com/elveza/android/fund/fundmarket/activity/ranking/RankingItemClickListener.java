/*
 * Reacts to a row tap in the ranking table by opening a fund detail list at the accumulated-yield
 * tab, but only when the tapped item's canBuy check returns false. Rapid repeated taps are dropped
 * before anything else runs.
 */
package com.elveza.android.fund.fundmarket.activity.ranking;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.elveza.android.fund.bean.FundGainsRanking;
import com.elveza.android.fund.bean.FundInfo;
import com.elveza.android.fund.ui.table.TableItemClickListener;
import com.elveza.android.fund.util.AppUtils;
import com.elveza.android.fund.util.FundDetailLauncher;

import java.util.ArrayList;

class RankingItemClickListener implements TableItemClickListener {
    final RankingPresenter controller;

    RankingItemClickListener(RankingPresenter controller) {
        this.controller = controller;
    }

    @Override
    public void onTableItemClick(boolean isLeftPart, AdapterView<?> parent, View view, int position, long id) {
        if (AppUtils.isRapidClick()) {
            return;
        }
        // The position indexes rankingItems directly, so the table must be showing exactly that
        // list in the same order.
        FundGainsRanking selected = controller.rankingItems.get(position);
        if (!selected.canBuy(controller.activity)) {
            // Every ranking item, not just the tapped one, becomes a FundInfo with its code and
            // name, so the detail screen receives the whole list and opens at position.
            ArrayList<FundInfo> fundList = new ArrayList<>();
            for (FundGainsRanking item : controller.rankingItems) {
                FundInfo fund = new FundInfo();
                fund.setCode(item.getFundCode());
                fund.setName(item.getFundName());
                fundList.add(fund);
            }
            FundDetailLauncher.openFundDetailListAtTab((Context) controller.activity, fundList, position, FundDetailLauncher.tabAccumulatedYield);
        }
    }
}
