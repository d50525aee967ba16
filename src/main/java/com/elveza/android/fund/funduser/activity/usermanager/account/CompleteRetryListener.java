/*
 * Handles the retry button of the open account completion screen. It increments retryCount, then
 * resends the request that currentRequestCode names: the pay result notice for 20017 or the
 * certificate submission for 20018. Any other code only raises the counter.
 */
package com.elveza.android.fund.funduser.activity.usermanager.account;

import android.content.DialogInterface;

class CompleteRetryListener
  implements DialogInterface.OnClickListener
{
  final FundOpenAccountCompleteActivity activity;

  CompleteRetryListener(FundOpenAccountCompleteActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    this.activity.retryCount++;
    if (this.activity.currentRequestCode == 20017)
      this.activity.notifyPayResult();
    else if (this.activity.currentRequestCode == 20018)
      this.activity.submitCertificateRequest();
  }
}
