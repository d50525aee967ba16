/*
 * Text watcher of the remark screen that toggles the clear icon after each edit; the other two
 * callbacks are empty.
 */
package com.elveza.android.fund.fundthrow.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Shows the clear icon of the remark box while it holds text.
 */
class RemarkTextWatcher implements TextWatcher {
    final FundThrowDetailRemarkActivity activity;

    RemarkTextWatcher(FundThrowDetailRemarkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // While the icon is null, edits change nothing; GONE on empty text also frees the icon's
        // space.
        if (activity.ivClr != null) {
            activity.ivClr.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
        }
    }
}
