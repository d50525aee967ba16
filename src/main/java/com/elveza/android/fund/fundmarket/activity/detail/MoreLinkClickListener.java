/*
 * On tap, opens a fixed FundHomeMoreLinkItem through LinkRouter, using the context given at
 * construction. The fragment reference is kept but not read here.
 */
package com.elveza.android.fund.fundmarket.activity.detail;

import android.content.Context;
import android.view.View;

import com.elveza.android.fund.bean.FundHomeMoreLinkItem;
import com.elveza.android.fund.util.LinkRouter;

class MoreLinkClickListener implements android.view.View.OnClickListener {
  final FundDetailFragment fragment;
  final Context context;
  final FundHomeMoreLinkItem item;

  MoreLinkClickListener(FundDetailFragment fragment, Context context, FundHomeMoreLinkItem item) {
    this.fragment = fragment;
    this.context = context;
    this.item = item;
  }

  @Override
  public void onClick(View v) {
    LinkRouter.openLink(context, item);
  }
}
