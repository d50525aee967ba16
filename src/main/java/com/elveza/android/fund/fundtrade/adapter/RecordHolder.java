/*
 * Caches, in a record row's tag, every view that getView binds. These are the type icon and texts,
 * the nav and charge lines shown only for urgent records, the first-row tag and tips layouts, and
 * the last-row load-more footer with its progress view and bottom spacer.
 */
package com.elveza.android.fund.fundtrade.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elveza.android.fund.ui.loading.FundLoadFooterView;

class RecordHolder {

    final TransferRecordAdapter adapter;

    RecordHolder(TransferRecordAdapter adapter) {
        this.adapter = adapter;
    }

    LinearLayout tagLayout;
    ImageView typeImage;
    TextView typeName;
    TextView shares;
    TextView fundName;
    TextView date;
    TextView state;
    RelativeLayout navLayout;
    TextView navText;
    RelativeLayout chargeLayout;
    TextView chargeText;
    LinearLayout posContainer;
    LinearLayout tipsLayout;
    RelativeLayout loadMoreLayout;
    TextView loadMoreText;
    View bottomView;
    FundLoadFooterView footerProgress;
}
