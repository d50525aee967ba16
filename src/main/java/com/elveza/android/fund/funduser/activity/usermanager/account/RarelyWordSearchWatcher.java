/*
 * Refilters the rare-character list on every keystroke by passing the trimmed search text to the
 * activity's filterList.
 */
package com.elveza.android.fund.funduser.activity.usermanager.account;

import android.text.Editable;
import android.text.TextWatcher;

class RarelyWordSearchWatcher implements TextWatcher {
    final FundSearchRarelyWordActivity activity;

    RarelyWordSearchWatcher(FundSearchRarelyWordActivity context) {
        this.activity = context;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Because of the trim, a query made only of spaces reaches filterList as an empty string.
        activity.filterList(s.toString().trim());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
