/*
 * Dispatches purchase-screen messages by msg.what. Code 188 shows an HTML hint that opens the help
 * page, and 101 reruns the fund filter. Code 104 searches the cached fund list for the code of the
 * fund the screen was opened with and selects it. When there is no match, or the fund can be
 * neither subscribed nor purchased, it shows an alert whose confirm button leaves the screen.
 * Other codes are ignored.
 */
package com.elveza.android.fund.fundtrade.activity.trade;

import android.view.View;
import android.os.Handler;
import android.os.Message;
import android.text.Html;

import com.elveza.android.fund.bean.FundInfo;

import java.util.ArrayList;
import java.util.Iterator;

class PurchaseHandler
  extends Handler
{
  final FundPurchaseActivity activity;
  
  PurchaseHandler(FundPurchaseActivity purchaseActivity)
  {
    activity = purchaseActivity;
  }
  
  public void handleMessage(Message msg)
  {
    switch (msg.what)
    {
    case 188: 
      // Payloads that are not strings are ignored, leaving the hint layout as it was.
      if ((msg.obj instanceof String))
      {
        String hintHtml = (String)msg.obj;
        activity.hqbHintText.setText(Html.fromHtml(hintHtml));
        activity.hqbHintText.setOnClickListener(new PurchaseHelpLinkListener(this));
        
        activity.findViewById(com.elveza.android.fund.fundtrade.FundTradeIds.layout_hint).setVisibility(View.VISIBLE);
      }
      break;
    case 101: 
      activity.filterFunds();
      break;
    case 104: 
      if (activity.intentFund != null)
      {
        boolean found = false;
        String dialogText = "";
        ArrayList fundList = com.elveza.android.fund.util.data.FundListCache.getFundList();
        // An empty cache skips the loop, so found stays false and the update-in-progress text is
        // shown.
        if (fundList.size() == 0) {
          dialogText = "数据更新中，请稍候再试";
        }
        FundInfo fundInfo = null;
        Iterator iterator = fundList.iterator();
        while (iterator.hasNext())
        {
          fundInfo = (FundInfo)iterator.next();
          if (fundInfo.getCode().equals(activity.intentFund.getmFundCode()))
          {
            activity.selectFund(fundInfo);
            if ((!fundInfo.isCanShengou()) && (!fundInfo.isCanRengou())) {
              dialogText = fundInfo.getDisableSgReason();
            }
            found = true;
            break;
          }
          // Reached only for entries that do not match; if a later entry matches and the fund can
          // be bought, this text is never shown.
          dialogText = "数据更新中，请稍候再试";
        }
        // After a match, fundInfo is the matched fund; the dialog shows when there's no match
        // or the fund can be neither subscribed nor purchased.
        if ((!found) || ((fundInfo != null) && (!fundInfo.isCanShengou()) && (!fundInfo.isCanRengou()))) {
          activity.dialogUtil.showDialog(activity.dialogUtil.showAlertDialog("温馨提示", dialogText, "确定", new PurchaseRiskDialogListener(this)));
        }
      }
      break;
    default: 
      break;
    }
  }
}
