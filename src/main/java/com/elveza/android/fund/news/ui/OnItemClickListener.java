/*
 * Callback that FundInfoClickListener invokes with the tapped row's bean and position.
 */
package com.elveza.android.fund.news.ui;

import com.elveza.android.fund.busi.data.bean.FundInfoListBean;

public interface OnItemClickListener {
    public void onItemClick(FundInfoListBean item, int position);
}
