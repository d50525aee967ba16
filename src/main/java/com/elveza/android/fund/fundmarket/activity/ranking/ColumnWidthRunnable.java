/*
 * Sets the table's right-part actual width from its current right-part width, the number of header
 * columns and the presenter's widthRatio, then redraws the table with fundList.
 */
package com.elveza.android.fund.fundmarket.activity.ranking;

class ColumnWidthRunnable implements Runnable {
    final FundThrowPresenter activity;

    ColumnWidthRunnable(FundThrowPresenter activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Example: a right-part width of 100, 8 header titles and a widthRatio of 2 give 100 * 8 /
        // 2 = 400; the float result is truncated by the int cast.
        this.activity.table.setRightPartActualWidth((int) ((((float) this.activity.table.getRightPartWidth()) * ((float) FundThrowPresenter.headerTitles.length)) / this.activity.widthRatio));
        this.activity.table.updateTableData(false, null, this.activity.fundList);
    }
}
