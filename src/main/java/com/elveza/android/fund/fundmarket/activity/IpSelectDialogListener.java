/*
 * Dialog handler that marks the search activity for go-back and opens the IP selection screen,
 * naming it by class name.
 */
package com.elveza.android.fund.fundmarket.activity;

import android.content.DialogInterface;
import android.content.Intent;

class IpSelectDialogListener implements DialogInterface.OnClickListener
{
  IpSelectDialogListener(FundSearchActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    // Go-back state is set before the screen is left.
    activity.setGoBack();
    Intent intent = new Intent();
    // The target is looked up by string, so a wrong name only fails when startActivity runs.
    intent.setClassName(activity, "com.elveza.android.fund.fundmore.activity.FundIPSelectActivity");
    activity.startActivity(intent);
  }

  final FundSearchActivity activity;
}
