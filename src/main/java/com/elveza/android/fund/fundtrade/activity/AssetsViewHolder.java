/*
 * Holds one asset row's six text views so AssetsAdapter can rebind a recycled row without finding
 * them again.
 */
package com.elveza.android.fund.fundtrade.activity;

import android.widget.TextView;

class AssetsViewHolder {
    TextView bankText;

    TextView holdNumText;

    TextView availableText;

    TextView referenceText;

    TextView incomeText;

    TextView handleText;

    final FundMyAssertDetailActivity activity;

    AssetsViewHolder(FundMyAssertDetailActivity activity) {
        this.activity = activity;
    }

}
