/*
 * Handles the sell tap on a fund row. After logging the click, a false Sh flag shows a warning
 * alert, which SellWarningDialogListener closes. Otherwise it copies the row's code, name, bank
 * details, available volume and share id into an AssetsData. It then starts the redemption
 * activity by class name, saving the back page just before the start.
 */
package com.elveza.android.fund.indexpalm.ui;

import android.content.Intent;
import android.view.View;

import com.elveza.android.fund.bean.fundtrade.AssetsData;
import com.elveza.android.fund.bean.palmbeans.FundIndexPalmFundBean;
import com.elveza.android.logevent.ClickEventLogger;

import java.util.ArrayList;

class FundSellClickListener implements View.OnClickListener {

    final FundIndexPalmRedeemChooseScrollView scrollView;

    final ArrayList fundList;
    final int position;

    FundSellClickListener(FundIndexPalmRedeemChooseScrollView scrollView,
            ArrayList fundList,
            int position) {
        this.scrollView = scrollView;
        this.fundList = fundList;
        this.position = position;
    }

    public void onClick(View v) {
        ClickEventLogger.logEventOld(scrollView.context, "zsb.sell.sell");
        if (!((FundIndexPalmFundBean) fundList.get(position)).isEnableSh()) {
            scrollView.dialog = scrollView.dialogHelper.showAlertDialog("温馨提示", "该基金不能赎回", "确定",
                    new SellWarningDialogListener(this));
            scrollView.dialogHelper.showDialog(scrollView.dialog);
        }
        else {
            Intent intent = new Intent();
            intent.setClassName(scrollView.context,
                    "com.elveza.android.fund.fundtrade.activity.trade.FundRedemptionNextActivity");
            intent.putExtra("business_module", 4);
            AssetsData hold = new AssetsData();
            // The bean is fetched once here and reused for every setter, while the flag check
            // above casts the same element separately.
            FundIndexPalmFundBean bean = (FundIndexPalmFundBean) fundList
                    .get(position);
            hold.setFundCode(bean.getFundCode());
            hold.setFundName(bean.getFundName());
            hold.setBankName(bean.getBankName());
            hold.setBankCardNo(bean.getBankCardNo());
            hold.setAvailableShare(bean.getAvailableVol());
            hold.setShareID(bean.getShareId());
            hold.setBankCode(bean.getBankCode());
            // The receiving activity must read the holding under this same literal key, assert.
            intent.putExtra("assert", hold);
            scrollView.saveBackPage();
            scrollView.context.startActivity(intent);
        }
    }
}
