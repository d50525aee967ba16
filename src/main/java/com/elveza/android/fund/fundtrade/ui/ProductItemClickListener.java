/*
 * Item click handler for FundProductListView rows: it ignores rapid repeat clicks, sends a log
 * event, saves the back page, then routes by the clicked item's type. FundDetailInfo items open
 * either a web page in FundAdActivity or FundHoldDetailActivity, carrying a Fund built from the
 * item; TradeRecordInfo items open a property page in FundAdActivity. Items of any other type
 * start nothing.
 */
package com.elveza.android.fund.fundtrade.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.elveza.android.fund.logging.LogEventUtil;
import com.elveza.android.fund.bean.Fund;
import com.elveza.android.fund.fundtrade.bean.FundDetailInfo;
import com.elveza.android.fund.fundtrade.bean.TradeInfoBase;
import com.elveza.android.fund.fundtrade.bean.TradeRecordInfo;
import com.elveza.android.fund.util.AppUtils;
import com.elveza.android.fund.util.UrlConfig;
import com.elveza.android.fund.util.account.AccountManager;
import com.elveza.android.fund.util.AppLog;

class ProductItemClickListener implements AdapterView.OnItemClickListener {
    

    final FundProductListView fundProductListView;

    ProductItemClickListener(FundProductListView fundProductListView){
        this.fundProductListView = fundProductListView;
    }

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
        // A rapid repeat click skips everything, including the log and the back-page push.
        if(AppUtils.isRapidClick()){
            return;
        }

        LogEventUtil.sendLog(fundProductListView.context, "jjcp.ccdp");
        AppLog.info("--->" + position);
        fundProductListView.saveBackPage();
        Fund fund =new Fund();
        // 减去header
        position -=1;
        // For example, list position 3 reads adapter item 2 for the Fund fields below.
        fund.setmFundCode(fundProductListView.adapter.getProduct(position).getFundName());
        fund.setmFundName(fundProductListView.adapter.getProduct(position).getFundType());
        Intent intent = new Intent();
        TradeInfoBase fundRecordBase = fundProductListView.adapter.getProduct(position);
        if (fundRecordBase instanceof FundDetailInfo) {
            FundDetailInfo fundHoldInfo = (FundDetailInfo) fundRecordBase;
            // A code of "x" or "z", in any case, opens the asset web view; its URL fragment
            // carries the current user's customer number and zone from AccountManager.
            if(fundHoldInfo.getCode().equalsIgnoreCase("x")||fundHoldInfo.getCode().equalsIgnoreCase("z")){
                intent.setClassName(fundProductListView.context, "com.elveza.android.fund.fundmore.activity.FundAdActivity");
                intent.putExtra("commonurl", UrlConfig.getAssetUrl()+"#goPage=assetView&lastPage=native&fromWhere=native&uid="+AccountManager.getInstance().getUser().getCustomerNo(fundProductListView.context)+"&zone="+AccountManager.getInstance().getUser().getZone(fundProductListView.context));
            }else{
                // Any other code opens the holding detail screen, started by class name.
                intent.setClassName(fundProductListView.context,"com.elveza.android.fund.fundtrade.activity.hold.FundHoldDetailActivity");
            }
            // The Fund extra is added for both FundDetailInfo targets.
            intent.putExtra("fund", fund);
            ((Activity)fundProductListView.context).startActivity(intent);
        }else if(fundRecordBase instanceof  TradeRecordInfo){
            // The web page gets pfId from the item's getFundName and bkAccNo from getExtra; no
            // Fund extra is attached on this path.
            intent.setClassName(fundProductListView.context, "com.elveza.android.fund.fundmore.activity.FundAdActivity");
            intent.putExtra("commonurl", UrlConfig.getPropertyUrl()+"?pfId="+fundRecordBase.getFundName()+"&bkAccNo="+((TradeRecordInfo) fundRecordBase).getExtra());
            ((Activity)fundProductListView.context).startActivity(intent);
        }
    }
}
