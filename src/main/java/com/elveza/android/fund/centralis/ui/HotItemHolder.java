/*
 * Caches the child views of one combination row so bindItem and the listeners can update it
 * without looking the views up again. createItemView fills the fields right after inflation.
 */
package com.elveza.android.fund.centralis.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elveza.android.fund.ui.circleportrait.FundRoundCornerImageView;

class HotItemHolder {
    final FundHotCombinationView owner;
    View rootView;
    TextView yieldText;
    TextView periodText;
    TextView fundNameText;
    FundRoundCornerImageView logoView;
    TextView userNameText;
    TextView focuseButton;
    LinearLayout focuseLayout;

    HotItemHolder(FundHotCombinationView owner) {
        this.owner = owner;
    }
}
