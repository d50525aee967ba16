/*
 * Moves from the purchase password screen to the purchase result screen, carrying the fund, bank
 * name and the trade details captured at construction as intent extras.
 */
package com.elveza.android.fund.fixedpalm.activity;

import android.content.Intent;

import com.elveza.android.fund.util.MarketTimeUtil;

class PurchaseResultRunnable implements Runnable {
    final FundFixedPurchasePwdActivity activity;
	final String code;
	final String name;
	final String amount;
	final String work;
	final String confirm;
	final String state;
	final String desc;
	final String remark;

    PurchaseResultRunnable(FundFixedPurchasePwdActivity activity,String code,String name,String amount,
    		String work,String confirm,String state,String desc,String remark){
    	this.activity= activity;
    	this.code=code;
    	this.name=name;
    	this.amount=amount;
    	this.work=work;
    	this.confirm=confirm;
    	this.state=state;
    	this.desc=desc;
    	this.remark=remark;
    }

    @Override
    public void run() {
        Intent itent = new Intent(activity, FundFixedFundPurchaseResultActivity.class);
        itent.putExtra("fund", activity.fund);
        itent.putExtra("CODE", code);
        itent.putExtra("NAME", name);
        itent.putExtra("AMOUNT", amount);
        itent.putExtra("WORK", work);
        itent.putExtra("CONFIRM", confirm);
        itent.putExtra("STATE", state);
        itent.putExtra("DESC", desc);
        itent.putExtra("REMARK", remark);
        itent.putExtra("BANK", activity.bankName);
        // The apply time is the moment this runnable runs, formatted by MarketTimeUtil, not the
        // moment it was built.
        itent.putExtra("APPLY", MarketTimeUtil.getFormattedDateTime());
        activity.startActivity(itent);
        // Finishing the password screen removes it from the back stack, so going back from the
        // result does not return to it.
        activity.finish();
    }
}
