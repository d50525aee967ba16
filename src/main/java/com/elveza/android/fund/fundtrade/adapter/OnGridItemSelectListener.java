/*
 * Receives the position of a tapped GridMenuAdapter cell.
 */
package com.elveza.android.fund.fundtrade.adapter;

/**
 * 点击事件
 */
public interface OnGridItemSelectListener {

    public void onGridItemSelect(int position);

}
