/*
 * Opens FundDetailHtmlActivity on the fund notice page for the current fund, with filter 1.
 */
package com.elveza.android.fund.fundmarket.activity.detail;

import android.content.Intent;
import android.view.View;

import com.elveza.android.fund.util.AppUtils;

/**
 * 打开基金公告页
 */
class FundNoticeClickListener implements View.OnClickListener {
    final FundDetailFragment fragment;

    FundNoticeClickListener(FundDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Nothing happens when fundDetail is null or AppUtils reports a rapid click.
        if (!AppUtils.isRapidClick() && fragment.fundDetail != null) {
            Intent intent = new Intent(fragment.getActivity(), FundDetailHtmlActivity.class);
            intent.putExtra("fund", fragment.fundDetail);
            // The page and filter keys match the extras HtmlFragment reads to build its URL.
            intent.putExtra("page", "fundnotice.html");
            intent.putExtra("filter",1);
            // setGoBack is called before the new activity starts.
            fragment.setGoBack();
            fragment.startActivity(intent);
        }
    }
}
