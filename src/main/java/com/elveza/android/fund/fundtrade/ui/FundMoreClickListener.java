/*
 * Handles taps in FundMoreDialog. The modify row either shows the dividend tip, calls the owner's
 * onModify callback, or shows a short toast, depending on the holding's flags and shares. The
 * cancel button only logs, and every tap dismisses the sheet afterwards.
 */
package com.elveza.android.fund.fundtrade.ui;

import android.view.View;
import android.widget.Toast;

import com.elveza.android.fund.logging.LogEventUtil;

class FundMoreClickListener implements android.view.View.OnClickListener {

    FundMoreClickListener(FundMoreDialog moreDialog) {
        owner = moreDialog;
    }

    final FundMoreDialog owner;

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (owner.modifyLayout.getId() == id) {
            // With no callback registered, a modify tap still logs and closes the sheet but does
            // nothing else.
            if (owner.callback != null) {
                // isEnabled is tested first, so an enabled holding always gets the tip, whatever
                // its discount flag is.
                if (owner.holding.isEnabled()) {
                    owner.showDividendTip();
                }
                else if (owner.holding.isHasDiscount()) {
                    // onModify runs only when the discount flag is set and hasShares finds a
                    // positive market value.
                    if (owner.hasShares())
                        owner.callback.onModify();
                    else
                        Toast.makeText(owner.context, "暂无基金份额", Toast.LENGTH_SHORT).show();
                }
                else {
                    Toast.makeText(owner.context, "货币、理财等基金不支持修改分红方式", Toast.LENGTH_SHORT).show();
                }
            }
            LogEventUtil.sendLog(owner.context, "dp.gdbtn.fh");
        }
        else if (owner.cancelButton.getId() == id) {
            LogEventUtil.sendLog(owner.context, "dp.gdbtn.cancel");
        }

        // Runs after showDividendTip, so the sheet closes while the tip, a separate Dialog, stays
        // up.
        if (owner.dialog.isShowing()) owner.dialog.dismiss();
    }
}
