/*
 * Handles a buy tap on one fund row. It first logs the click, then takes one of two paths. When
 * the fund's Sg and Rg flags are both false, it shows a warning alert. Otherwise it starts
 * FundIndexPurchaseActivity with a purchase bean that carries only the fund code. The alert is
 * stored in the scroll view's dialog field, so that the shared dialog helper and
 * BuyWarningDialogListener can later dismiss it.
 */
package com.elveza.android.fund.indexpalm.ui;

import android.content.Intent;
import android.view.View;

import com.elveza.android.fund.bean.palmbeans.FundIndexPalmFundBean;
import com.elveza.android.fund.bean.palmbeans.FundIndexPalmPurchaseBean;
import com.elveza.android.fund.indexpalm.activity.FundIndexPurchaseActivity;
import com.elveza.android.logevent.ClickEventLogger;

import java.util.ArrayList;

class FundBuyClickListener implements View.OnClickListener {
    final FundIndexPalmRedeemChooseScrollView scrollView;

    final ArrayList fundList;
    /**
     * Index into fundList; it must still be in range when the click arrives, or each get call
     * throws.
     */
    final int position;

    FundBuyClickListener(FundIndexPalmRedeemChooseScrollView scrollView,
            ArrayList fundList,
            int position) {
        this.scrollView = scrollView;
        this.fundList = fundList;
        this.position = position;
    }

    public void onClick(View v) {
        ClickEventLogger.logEventOld(scrollView.context, "zsb.sell.buy");
        if (!((FundIndexPalmFundBean) (fundList.get(position))).isEnableSg()
                && !((FundIndexPalmFundBean) (fundList.get(position))).isEnableRg()) {
            String string = "";
            if (!((FundIndexPalmFundBean) (fundList.get(position))).isEnableSg()) {
                string = "该基金暂停申购";
            }
            else {
                string = "该基金暂停认购";
            }
            scrollView.dialog = scrollView.dialogHelper.showAlertDialog("温馨提示", string,
                    "确定", new BuyWarningDialogListener(this));
            scrollView.dialogHelper.showDialog(scrollView.dialog);
        }
        else {
            FundIndexPalmPurchaseBean purchaseBean = new FundIndexPalmPurchaseBean();
            purchaseBean.setFundCode(((FundIndexPalmFundBean) (fundList.get(position))).getFundCode());
            Intent intent = new Intent(scrollView.context,
                    FundIndexPurchaseActivity.class);
            intent.putExtra(FundIndexPalmPurchaseBean.KEY, purchaseBean);
            // Here the back page is saved before the activity starts, whereas the fixed-sell
            // detail listener starts its activity first.
            scrollView.saveBackPage();
            scrollView.context.startActivity(intent);
        }
    }
}
