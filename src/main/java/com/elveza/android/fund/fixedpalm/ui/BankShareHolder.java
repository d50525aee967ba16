/*
 * Keeps one bank row's image and text views, so FixedFundBankAdapter finds them once per inflated
 * row and reuses them when the row is recycled.
 */
package com.elveza.android.fund.fixedpalm.ui;

import android.widget.ImageView;
import android.widget.TextView;

class BankShareHolder {
	
	final FixedFundBankAdapter adapter;
	
	BankShareHolder(FixedFundBankAdapter fixedFundBankAdapter){
		adapter=fixedFundBankAdapter;
	}
	
	ImageView bankImage;
	ImageView arrowImage;
	// 银行名称
	TextView bankName;
	// 银行卡号
	TextView bankCode;
	// 可用余额(可用份额)
	TextView availableShare;
	TextView availableName;
}
