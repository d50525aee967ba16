/*
 * Callback interface that reports a selection by passing its string tag.
 */
package com.elveza.android.fund.fundmarket.ui.detail;

public interface FundDetailSelectCallback {

    void onSelected(String tag);

}
