/*
 * Handles the buy action on a row of the fund list page. A disabled row only shows the given
 * prompt in a one-button dialog. An enabled row opens a create screen when the page's source is
 * "fundthrow", and otherwise opens the index purchase screen with that row's fund. In both cases
 * setGoBack then records the current activity before the new screen takes over.
 */
package com.elveza.android.fund.indexpalm.activity;

import android.content.Intent;

import com.elveza.android.fund.bean.Fund;
import com.elveza.android.fund.bean.palmbeans.FundIndexPalmPurchaseBean;
import com.elveza.android.fund.indexpalm.adapter.BuyActionListener;
import com.elveza.android.logevent.ClickEventLogger;

import java.io.Serializable;

/**
 * 跳转至买入页面
 */
class FundItemClickListener implements  BuyActionListener {
    final PurchaseFundListFragment fragment;

    FundItemClickListener(PurchaseFundListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onBuyAction(int position, boolean enable, String promptText) {
        if (!enable) {
            fragment.loadingHelper.showDialog(fragment.loadingHelper.showSingleButtonDialog(null, promptText, "确定", new DialogDismissListener(this)));
        } else {
            // The null check sends pages with no "from" argument down the purchase path. Only the
            // fund's code and name are copied for the create screen.
            if (fragment.fromSource != null && fragment.fromSource.equals("fundthrow")) {
                Intent createIntent = new Intent();
                createIntent.setClassName(fragment.getActivity(), "com.elveza.android.fund.fundthrow.activity.FundThrowCreateActivity");
                Fund fund = new Fund();
                fund.setmFundCode(fragment.fundList.get(position).getFundCode());
                fund.setmFundName(fragment.fundList.get(position).getFundName());
                createIntent.putExtra("fund", fund);
                fragment.startActivity(createIntent);
                fragment.setGoBack();
            } else {
                ClickEventLogger.logEventOld(fragment.getActivity(), "zsb.buy.select");
                Intent intent = new Intent();
                intent.setClassName(fragment.getActivity(), "com.elveza.android.fund.indexpalm.activity.FundIndexPurchaseActivity");
                // The whole bean at this position is passed under its KEY, cast to Serializable
                // for putExtra.
                intent.putExtra(FundIndexPalmPurchaseBean.KEY, (Serializable) fragment.fundList.get(position));
                fragment.startActivity(intent);
                fragment.setGoBack();
            }
        }
    }
}
