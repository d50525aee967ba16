/*
 * Clickable span on the name and password screen, drawn as colored, underlined link text. On click
 * it logs an event and opens FundOpenAccountProtocolActivity. The type given at construction picks
 * the goto_url extra: "username" sends sale_service and "singstar" sends fund_invest. Any other
 * type makes the click do nothing.
 */
package com.elveza.android.fund.funduser.activity.usermanager.account;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.elveza.android.fund.funduser.activity.usermanager.FundOpenAccountProtocolActivity;
import com.elveza.android.logevent.ClickEventLogger;

class ProtocolClickableSpan extends ClickableSpan
{
  final FundOpenAccountInputNamePasswordActivity activity;
  private String type;

  public ProtocolClickableSpan(FundOpenAccountInputNamePasswordActivity activity, String type)
  {
    this.activity = activity;
    this.type = type;
  }

  @Override
  public void updateDrawState(TextPaint paint)
  {
    // Uses a fixed color instead of the theme's link color.
    paint.setColor(-16750917);
    paint.setUnderlineText(true);
  }

  @Override
  public void onClick(View view)
  {
    // type must not be null, because equals is called on it.
    if (this.type.equals("username"))
    {
      ClickEventLogger.logEventOld(this.activity, "kh.zhxx.xsfw");
      // setGoBack runs before startActivity in both branches, as in the other listeners that leave
      // this screen.
      this.activity.setGoBack();
      this.activity.startActivity(new Intent(this.activity, FundOpenAccountProtocolActivity.class).putExtra("goto_url", "sale_service"));
      // The slide animations replace the default transition for this one start only.
      this.activity.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }
    else if (this.type.equals("singstar"))
    {
      ClickEventLogger.logEventOld(this.activity, "kh.zhxx.tzrqy");
      this.activity.setGoBack();
      this.activity.startActivity(new Intent(this.activity, FundOpenAccountProtocolActivity.class).putExtra("goto_url", "fund_invest"));
      this.activity.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }
  }
}
