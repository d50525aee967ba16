/*
 * Logs the event pz.xx.xgzt, then opens the subject URL for the current fund with the tag given at
 * construction.
 */
package com.elveza.android.fund.fundmarket.activity.detail;

import android.view.View;

import com.elveza.android.fund.logging.LogEventUtil;

/**
 * 相关专题
 */
class ShowDetailClickListener implements View.OnClickListener {
  final FundDetailFragment fragment;
  final String tag;

  ShowDetailClickListener(FundDetailFragment fragment, String tag) {
    this.fragment = fragment;
    this.tag = tag;
  }

  @Override
  public void onClick(View v) {
    LogEventUtil.sendLog(fragment.getActivity(), "pz.xx.xgzt");
    FundDetailFragment.openSubjectUrl(fragment.getActivity(), fragment.fundDetail, tag);
  }
}
