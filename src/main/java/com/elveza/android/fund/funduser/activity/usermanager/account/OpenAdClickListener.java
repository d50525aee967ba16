/*
 * Dialog button on the bank card detail screen that dismisses the dialog and opens a help page. It
 * starts an activity named by string, passing html5type, url and style extras.
 */
package com.elveza.android.fund.funduser.activity.usermanager.account;

import android.content.DialogInterface;
import android.content.Intent;

import com.elveza.android.fund.util.url.ApiUrls;

class OpenAdClickListener
  implements DialogInterface.OnClickListener
{
  final FundBankCardManagementDetailActivity activity;

  OpenAdClickListener(FundBankCardManagementDetailActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    if (dialog != null)
      dialog.dismiss();
    this.activity.setGoBack();
    Intent intent = new Intent();
    // Because the class is named by string, a missing or renamed activity fails only when this
    // click runs.
    intent.setClassName(this.activity, "com.elveza.android.fund.fundmore.activity.FundAdActivity");
    intent.putExtra("html5type", 6);
    // The current time in milliseconds is appended as v, so each click produces a different URL,
    // and caches keyed by URL are not hit.
    intent.putExtra("url", ApiUrls.helpUrl + "m/q_520.html?v=" + System.currentTimeMillis());
    intent.putExtra("style", 17);
    this.activity.startActivity(intent);
  }
}
