/*
 * Hides the soft keyboard for the activity's search box once the user starts dragging the list;
 * scroll position changes are ignored.
 */
package com.elveza.android.fund.fundthrow.activity;

import android.widget.AbsListView;

import common.util.KeyboardUtil;

class ListScrollHideListener implements AbsListView.OnScrollListener {
   final FundThrowActivity activity;

   ListScrollHideListener(FundThrowActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
   }

   @Override
   public void onScrollStateChanged(AbsListView view, int scrollState) {
      // Flings and idle transitions do not trigger the hide; only a touch-driven scroll does.
      if(scrollState == SCROLL_STATE_TOUCH_SCROLL) {
         KeyboardUtil.hideKeyboard(this.activity.searchBox);
      }

   }
}
