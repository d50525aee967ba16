/*
 * Holds the text views of one inflated portfolio row; FundCombinationView fills it in
 * createItemView, stores it on the row's tag and writes item data into it in bindItem.
 */
package com.elveza.android.fund.centralis.ui;

import android.view.View;
import android.widget.TextView;

class CombinationItemHolder {
    final FundCombinationView owner;
    View root;
    TextView leftTop;
    TextView leftBottom;
    TextView rightTop;
    TextView rightBottom;
    TextView rightBottom1;
    TextView rightBottom2;

    CombinationItemHolder(FundCombinationView combinationView) {
        super();
        owner = combinationView;
    }
}
