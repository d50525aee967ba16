/*
 * Callback interface that receives an int describing a newly chosen sort.
 */
package com.elveza.android.fund.fundtrade.ui;

public interface OnSortChangedListener {
    public void onSortChanged(int sortInfo);
}
