/*
 * Click handler on the name and password screen. It logs an event and starts
 * FundSearchRarelyWordActivity for a result with request code 10086, so the outcome comes back
 * through the activity's onActivityResult.
 */
package com.elveza.android.fund.funduser.activity.usermanager.account;

import android.content.Intent;
import android.view.View;

import com.elveza.android.logevent.ClickEventLogger;

class SearchRarelyWordClickListener
  implements View.OnClickListener
{
  final FundOpenAccountInputNamePasswordActivity activity;

  SearchRarelyWordClickListener(FundOpenAccountInputNamePasswordActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    ClickEventLogger.logEventOld(this.activity, "kh.zhxx.spz");
    this.activity.setGoBack();
    this.activity.startActivityForResult(new Intent(this.activity, FundSearchRarelyWordActivity.class), 10086);
  }
}
