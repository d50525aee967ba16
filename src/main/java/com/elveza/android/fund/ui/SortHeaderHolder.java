/*
 * Holds the inflated views of one sort column cell, along with the header row that created it.
 */
package com.elveza.android.fund.ui;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class SortHeaderHolder {
    final SortHeaderView owner;
    SortHeaderHolder(SortHeaderView owner){
        this.owner = owner;
    }
    LinearLayout container;
    TextView titleText;
    ImageView arrowImage;
}
