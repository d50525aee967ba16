/*
 * Handles a tap on a destination fund. Once the user's risk level has loaded, it marks the row as
 * selected and compares the user's cached level with the fund's. It then shows a risk warning
 * dialog or goes straight to the transfer confirm screen. RiskConfirmListener makes the same
 * confirm call when the user accepts the warning.
 */
package com.elveza.android.fund.fundtrade.activity.transfer;

import android.view.View;

import com.elveza.android.fund.bean.FundInfo;
import com.elveza.android.fund.util.AppDataCache;
import com.elveza.android.fund.util.RiskLevels;
import com.elveza.android.logevent.ClickEventLogger;

class FundItemClickListener implements View.OnClickListener {

	final FundDestinationAdapter adapter;
	final int position;
	final FundInfo fundInfo;

	FundItemClickListener(FundDestinationAdapter adapter, int position, FundInfo fundInfo) {
		this.adapter = adapter;
		this.position = position;
		this.fundInfo = fundInfo;
	}

	@Override
	public void onClick(View v) {
        ClickEventLogger.logEventOld(adapter.activity, "trade.zh.zr.detail");
        // Before riskLoaded is set, a tap only logs the event and shows a wait toast; the
        // selection does not change.
        if (adapter.activity.riskLoaded) {
        adapter.activity.selectedIndex = position;
        adapter.notifyDataSetChanged();
    	int iRiskLevel = 0;
		// If no level is cached, the user's level stays 0.
		if (AppDataCache.getInstance().getCache().get("iRiskLevel") != null)
			iRiskLevel = (Integer) AppDataCache.getInstance().getCache().get("iRiskLevel");
		int mfuRisk = 0;
		try {
			// A fund level that is missing or not an integer leaves mfuRisk at 0, so the check
			// below cannot be true for a user level of 0 or more.
			mfuRisk = Integer.parseInt(fundInfo.getRiskLevel());
		} catch (Exception e) {

		}
		// Example: user level 2 and fund level 4 give 2 < 4, so a warning is shown; equal levels
		// pass without one.
		boolean shouldConfirm = iRiskLevel < mfuRisk;
		// money market funds skip the risk confirmation
		if (adapter.activity.destinations.get(position).getKey().equals("货币型")) {
			shouldConfirm = false;
		}
		if (shouldConfirm) {
			String mRiskName = RiskLevels.getRiskLevelByKey(mfuRisk + "");
			String message = "当前所选基金风险等级为“" + mRiskName + "”，超出了您的风险承受能力。您可在账户管理修改您的风险承受能力。";
			adapter.activity.dialogUtil.showDialog(adapter.activity.dialogUtil.showTwoButtonDialog("风险提示", message, "取消", "继续购买", null,
					new RiskConfirmListener(this)));
		} else {
			adapter.activity.transferUtil.openTransferConfirm(adapter.activity.transferInfo, fundInfo, null);
		}
        }else{
        	adapter.activity.showErrorToast("请稍等，正在获取风险等级");
        }
	}

}
