/*
 * Passes list item clicks to FundInfoHomeFragment by calling the fragment's openDetail with the
 * clicked position; openDetail receives only that position.
 */
package com.elveza.android.fund.news.activity;

import com.elveza.android.fund.busi.data.bean.FundInfoListBean;

class FundInfoItemClickListener implements com.elveza.android.fund.news.ui.OnItemClickListener {

    final FundInfoHomeFragment fragment;

    FundInfoItemClickListener(FundInfoHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(FundInfoListBean item, int position) {
        fragment.openDetail(position);
    }
}
