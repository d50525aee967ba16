/*
 * Hook that FundMoreClickListener calls through onModify when the dividend change may go ahead.
 */
package com.elveza.android.fund.fundtrade.ui;

public interface FundMoreCallback {
    public void onModify();
}
