/*
 * Click handler attached to each NewsAdapter row container; it captures that row's bean and
 * position at bind time and passes them to the adapter's item click listener.
 */
package com.elveza.android.fund.news.ui;

import android.view.View;

import com.elveza.android.fund.busi.data.bean.FundInfoListBean;

class FundInfoClickListener implements View.OnClickListener {
    final NewsAdapter adapter;
    final FundInfoListBean bean;
    final int position;

    FundInfoClickListener(NewsAdapter adapter, FundInfoListBean bean, int position) {
        this.adapter = adapter;
        this.bean = bean;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.itemClickListener.onItemClick(bean, position);
    }


}
