/*
 * Caches, in a row's tag, the views of the placeholder row that TransferRecordAdapter shows when
 * loading, failed or empty.
 */
package com.elveza.android.fund.fundtrade.adapter;

import android.view.View;
import android.widget.LinearLayout;

import com.elveza.android.fund.ui.loading.FundRefreshView;

class EmptyHolder {

    final TransferRecordAdapter adapter;

    EmptyHolder(TransferRecordAdapter adapter) {
        this.adapter = adapter;
    }

    LinearLayout tagLayout;
    LinearLayout noDataLayout;
    LinearLayout tipsLayout;
    FundRefreshView progress;
    View bottomView;
}
