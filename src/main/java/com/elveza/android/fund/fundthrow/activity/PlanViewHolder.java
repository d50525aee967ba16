/*
 * Holds the five views of a plan row so that PlanListAdapter looks them up once per inflated row.
 * The constructor stores the holder as the row's tag, which is how a recycled row returns it.
 */
package com.elveza.android.fund.fundthrow.activity;

import android.view.View;
import android.widget.TextView;

import com.elveza.android.fund.fundthrow.ViewIds;

class PlanViewHolder {

    TextView fundNameView;

    TextView fundCodeView;

    TextView detailView;

    TextView stateView;

    View indicateView;

    public PlanViewHolder(View v) {
        fundNameView = (TextView) v.findViewById(ViewIds.f_throw_fund_name);
        fundCodeView = (TextView) v.findViewById(ViewIds.f_throw_fund_code);
        detailView = (TextView) v.findViewById(ViewIds.f_throw_detail);
        stateView = (TextView) v.findViewById(ViewIds.f_throw_state);
        indicateView = v.findViewById(ViewIds.f_throw_card_indicate);
        v.setTag(this);
    }
}
