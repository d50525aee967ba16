/*
 * Receives the position that TabOwnerSecondClickListener passes on a tap.
 */
package com.elveza.android.fund.fundtrade.adapter;

/**
 * 选项卡按钮点击事件
 */
public interface OnTabSelectListener {

    public void onTabSelect(int position);

}
