/*
 * On a tap, opens FundAdActivity by class name with html5type 6 and style 17. The URL passed is
 * the Hong Kong buy-info address with the fund code appended as id.
 */
package com.elveza.android.fund.base;

import android.content.Intent;
import android.view.View;

import com.elveza.android.fund.util.UrlConfig;

/**
 * 跳转到香港基金的购买须知页面（结果页的 hk_tip），基金代码取自结果页 intent 的 "CODE"。
 */
class HongKongTipClickListener implements View.OnClickListener {
    final FundResultActivity activity;

    HongKongTipClickListener(FundResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // With no "CODE" extra this is null, and string concatenation then gives a URL ending in
        // "?id=null".
        String fundCode = activity.getIntent().getStringExtra("CODE");
        activity.setGoBack();
        Intent intent = new Intent();
        intent.setClassName(activity, "com.elveza.android.fund.fundmore.activity.FundAdActivity");
        intent.putExtra("html5type", 6);
        intent.putExtra("title", "详情");
        intent.putExtra("url", UrlConfig.getHongkongBuyInfoUrl() + "?id=" + fundCode);
        intent.putExtra("style", 17);
        activity.startActivity(intent);
    }
}
