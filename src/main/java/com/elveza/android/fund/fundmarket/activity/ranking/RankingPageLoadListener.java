/*
 * Pages the ranking list in both directions by asking the presenter for the previous or next
 * request index. Each direction is guarded by the request's current position.
 */
package com.elveza.android.fund.fundmarket.activity.ranking;

import com.elveza.android.fund.ui.LoadMoreListener;

class RankingPageLoadListener implements LoadMoreListener {
    final RankingPresenter controller;

    RankingPageLoadListener(RankingPresenter controller) {
        this.controller = controller;
    }

    @Override
    public void onLoadPrevious() {
        if (controller.rankingRequest.getRequestIndex() >= 3) {
            controller.requestPage(false, controller.rankingRequest.getUpRequestIndex());
        }
    }

    @Override
    public void onLoadNext() {
        // Keeps loading while fetched rows fall short of the total. For example, with count 20 and
        // total 50, index 2 gives 40 and loads, while index 3 gives 60 and stops.
        if (controller.rankingRequest.getRequestIndex() * controller.rankingRequest.getRequestCount() < controller.rankingRequest.getTotalCount()) {
            controller.requestPage(false, controller.rankingRequest.getDownRequestIndex());
        }
    }
}
