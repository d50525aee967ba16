/*
 * Caches the views of one ExpireProductAdapter row in its tag, so a recycled row is rebound
 * without repeating findViewById.
 */
package com.elveza.android.fund.fundtrade.adapter;

import android.view.View;
import android.widget.TextView;

class ExpireHolder {
    final ExpireProductAdapter adapter;

    ExpireHolder(ExpireProductAdapter adapter) {
        this.adapter = adapter;
    }

    View itemView;
    TextView nameView;
    TextView shareView;
    TextView dateView;
    TextView stateView;
    TextView catView;
    View aaView;
    View lineView;
}
