/*
 * Caches the name, share and indicator views of an unconfirmed row and tags the row with itself;
 * ProductListAdapter tests that tag with instanceof to recognize reusable unconfirmed rows.
 */
package com.elveza.android.fund.ui.trade;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elveza.android.fund.base.ViewIds;

class ViewHolder {
    TextView nameView;
    TextView shareView;
    ImageView indicatorView;

    public ViewHolder(View view) {
        nameView = (TextView) view.findViewById(ViewIds.item_name);
        shareView = (TextView) view.findViewById(ViewIds.item_share);
        indicatorView = (ImageView) view.findViewById(ViewIds.tri_indicator);
        view.setTag(this);

    }
}
