/*
 * Builds or reuses the withdrawal dialog of its owning FundWithdrawalHelper and sets it up for the
 * cancel option from the server; it is meant to run on the UI thread.
 */
package com.elveza.android.fund.util;

import com.elveza.android.fund.ui.trade.WithdrawalsDialog;

class ShowDialogTask implements Runnable {
	ShowDialogTask(FundWithdrawalHelper owner, int cancelOption, 
			final String messageInfoCanbig,
            final String tip,
            final String tip2, final String tip3,
            final String hint) {
		this.owner = owner;
		this.cancelOption = cancelOption;
		this.messageInfoCanbig = messageInfoCanbig;
		this.tip = tip;
		this.tip2 = tip2;
		this.hint = hint;
		this.tip3 = tip3;
		
	}
	
	final FundWithdrawalHelper owner;
	final int cancelOption;
	final String messageInfoCanbig;
	final String tip;
	final String tip2;
	final String tip3;
	final String hint;
	@Override
	public void run() {
	    // A reused dialog first has its bank and cash-bag sections hidden so that choices from an
	    // earlier option do not remain, and it is dismissed if showing before being refilled.
	    if(owner.dialog == null)
	    	owner.dialog = new WithdrawalsDialog(owner.activity, owner.businessModule);
	    else 
	    {
	    	owner.dialog.hideBank();
	    	owner.dialog.hideHqb();
	    }
	    if (owner.dialog.isShowing()) {
	    	owner.dialog.dismiss();
	    }
	    owner.dialog.setWithdrawalsData(owner.withdrawalData);
	    // Option 1 offers both the cash-bag and the bank destination, and option 2 only the
	    // cash-bag one. Any other value, including 0 for a missing option, skips the choice and
	    // opens the password page without calling show().
	    if (cancelOption == 1) {
	    	owner.dialog.setLinkedAccount(messageInfoCanbig);
	    	owner.dialog.showHqb(true,tip,tip2);
	    	owner.dialog.showBank(tip3);
	    	owner.dialog.show();
	    } else if (cancelOption == 2) {
	    	owner.dialog.setLinkedAccount(messageInfoCanbig);
	    	owner.dialog.showHqb(true,tip,hint);
	    	owner.dialog.show();
	    } else {
	    	owner.dialog.openPasswordPage(0);
	    }
	}

}
