/*
 * Handles a tap on an expiring product by opening either a web asset page or the native
 * hold-detail screen for the entry at that position in assetsList. Fund types x and z, in any
 * case, go to FundAdActivity with the fund code, user and zone in the URL; any other type goes to
 * FundHoldDetailActivity with a serialized Fund bean. Both paths push a go-back entry just before
 * starting.
 */
package com.elveza.android.fund.fundtrade.activity;

import android.content.Intent;
import android.os.Bundle;

import com.elveza.android.fund.bean.Fund;
import com.elveza.android.fund.fundtrade.adapter.ExpireItemListener;
import com.elveza.android.fund.util.TextFormatUtil;
import com.elveza.android.fund.util.UrlConfig;
import com.elveza.android.fund.util.account.AccountManager;
import com.elveza.android.fund.util.stock.StockQueryHelper;

class ExpireProductItemClickListener implements ExpireItemListener {
	final FundExpireProductsActivity activity;

	ExpireProductItemClickListener(FundExpireProductsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(int position) {
		Intent intent = new Intent();
		// The entry's fund type is compared without a null check, so it must be non-null here.
		if (activity.assetsList.get(position).getFundType().equalsIgnoreCase("x")
				|| activity.assetsList.get(position).getFundType().equalsIgnoreCase("z")) {
			intent.setClassName(activity, "com.elveza.android.fund.fundmore.activity.FundAdActivity");
			// The id, user and zone follow a # and so sit in the URL fragment, with
			// lastPage=native before uid and goPage=assetView appended last.
			intent.putExtra("commonurl", UrlConfig.getAssetUrl() + "#id=" + activity.assetsList.get(position).getFundCode() + "&lastPage=native&uid="
					+ AccountManager.getInstance().getUser().getCustomerNo(activity) + "&zone=" + AccountManager.getInstance().getUser().getZone(activity) + "&goPage=assetView");
		} else {
			intent.setClassName(activity, "com.elveza.android.fund.fundtrade.activity.hold.FundHoldDetailActivity");
			Bundle bundle = new Bundle();
			String fundCode = activity.assetsList.get(position).getFundCode();
			String fundName = activity.assetsList.get(position).getFundName();
			String fundTypeCode = activity.assetsList.get(position).getFundType();
			// The display type comes from StockQueryHelper by fund code, not from the list entry;
			// when it is empty the message is shown and the method returns before pushGoBackEntry,
			// so no screen opens.
			String fundType = StockQueryHelper.getInstance(activity).getFormattedFundTypeCode(fundCode);
			if (TextFormatUtil.isEmptyValue(fundType)) {
				activity.dialogUtil.showMessage("暂无数据");
				return;
			}
			Fund fund = new Fund();
			fund.setmFundCode(fundCode);
			fund.setmFundName(fundName);
			fund.setmFundType(fundType);
			// The literal text "null" leaves the Fund's type code unset; a real null or any other
			// text is stored as given.
			if (fundTypeCode == null || !fundTypeCode.equals("null")) {
				fund.setmFundTypeCode(fundTypeCode);
			}
			bundle.putSerializable("fund", fund);
			intent.putExtras(bundle);
		}
		// pushGoBackEntry runs before either target activity starts.
		activity.pushGoBackEntry();
		activity.startActivity(intent);
	}
}
