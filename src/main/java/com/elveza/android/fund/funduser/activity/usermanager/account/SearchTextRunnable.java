/*
 * Searches branches for the text given at construction, or hides the results block when the text
 * is blank.
 */
package com.elveza.android.fund.funduser.activity.usermanager.account;

import android.view.View;

final class SearchTextRunnable implements Runnable {
    final FundBankBranchValidateActivity activity;
    final String text;

    SearchTextRunnable(FundBankBranchValidateActivity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void run() {
        // Trimming makes whitespace-only text such as "  " hide the results instead of starting a
        // search.
        if (text.trim().length() != 0) {
            activity.searchBranch(text);
        } else {
            activity.searchBlock.setVisibility(View.GONE);
        }
    }
}
