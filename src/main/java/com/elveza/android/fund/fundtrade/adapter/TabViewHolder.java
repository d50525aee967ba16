/*
 * Holds references to a container, five text views and an action button for one HotTransferAdapter
 * view, with a link back to that adapter.
 */
package com.elveza.android.fund.fundtrade.adapter;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

class TabViewHolder {
    final HotTransferAdapter adapter;
    LinearLayout container;
    TextView firstText;
    TextView secondText;
    TextView thirdText;
    TextView fourthText;
    TextView fifthText;
    Button actionButton;

    TabViewHolder(HotTransferAdapter adapter) {
        this.adapter = adapter;
    }

}
