/*
 * Empties the branch search field and hides the search results block when the search clear control
 * fires.
 */
package com.elveza.android.fund.funduser.activity.usermanager.account;

import android.view.View;

import com.elveza.android.fund.ui.search.SearchClearListener;

class ClearSearchCallback implements SearchClearListener {
    final FundBankBranchValidateActivity activity;

    ClearSearchCallback(FundBankBranchValidateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClear() {
        activity.searchEdit.getEditText().setText("");
        // Hiding the block keeps old results from showing under an empty field.
        activity.searchBlock.setVisibility(View.GONE);
    }
}
