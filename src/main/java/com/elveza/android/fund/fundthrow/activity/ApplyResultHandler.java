/*
 * Receives result messages for the purchase preview screen on the thread of the handler's looper.
 * One message code carries a String array from the apply request and opens the apply-accepted
 * screen with its fields. The other code closes the progress dialog and re-enables the confirm
 * button so the user can try again. Any other code is ignored.
 */
package com.elveza.android.fund.fundthrow.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.elveza.android.fund.util.FixedDepositRepository;

class ApplyResultHandler extends Handler {
    final FundThrowPurchasePreviewActivity activity;

    ApplyResultHandler(FundThrowPurchasePreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0x3e9:
                // The array must hold at least 13 entries, because indices 1, 2 and 4 to 12 are
                // read. Entries 0 and 3 are not used.
                String[] data = (String[]) msg.obj;
                Intent intent = new Intent(activity, FundThrowApplyAcceptedActivity.class);
                intent.putExtra("fund", activity.fund);
                intent.putExtra("ft_APPLY_time", data[1]);
                intent.putExtra("ft_WORK", data[2]);
                intent.putExtra("ft_NAME", data[4]);
                intent.putExtra("ft_pay_style", data[5]);
                intent.putExtra("ft_pay_date_per", data[6]);
                intent.putExtra("ft_AMOUNT", data[7]);
                intent.putExtra("ft_REMARK", data[8]);
                intent.putExtra("key_description", data[9]);
                intent.putExtra("ft_ALERT", data[10]);
                intent.putExtra("ft_CHARGE_STATE", activity.chargeType);
                // The flag is looked up from the repository at this point, not taken from the
                // message.
                boolean isHqbfund = FixedDepositRepository.getInstance(activity).containsXjb(activity.fundCode);
                intent.putExtra("ft_hqbfund", isHqbfund);
                intent.putExtra("ft_opentime", data[11]);
                intent.putExtra("ft_nextworkdate", data[12]);
                activity.startActivity(intent);
                // setGoBack runs after startActivity, once the next screen has been requested.
                activity.setGoBack();
                break;
            case 0x3ea:
                // The button is re-enabled only when a progress dialog was actually showing.
                // Nulling the field stops a later message from cancelling the same dialog twice.
                if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
                    activity.progressDialog.cancel();
                    activity.progressDialog = null;
                    activity.confirmButton.setEnabled(true);
                }
                break;
        }
    }
}
