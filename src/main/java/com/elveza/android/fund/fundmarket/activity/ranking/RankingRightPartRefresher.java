/*
 * Resizes the table's right part to fit the current header columns, then redraws the rows from
 * rankingItems. For example, a base width of 300 with 6 titles and widthRatio 4 gives 450.
 */
package com.elveza.android.fund.fundmarket.activity.ranking;

class RankingRightPartRefresher implements Runnable {
    final RankingPresenter controller;

    RankingRightPartRefresher(RankingPresenter controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        // Scale the right part to the number of header columns
        controller.tableView.setRightPartActualWidth((int) (controller.tableView.getRightPartWidth() * controller.rightHeaderTitles.length / controller.widthRatio));
        controller.tableView.updateTableData(false, null, controller.rankingItems);
    }
}
