package com.elveza.android.fund.fundtrade.adapter;

public interface OnBottomItemClickListener {

    /**
     * 条目点击回调
     *
     * @param position 点击位置
     */
    void onBottomItemClick(int position);

}
