/*
 * Applies a label selection as the activity's sort type and remembers it in lastSortIndex.
 */
package com.elveza.android.fund.fundthrow.activity;

import com.elveza.android.fund.ui.LabelSelectListener;

class FilterModeChangeListener implements LabelSelectListener {
   final FundThrowActivity activity;

   FilterModeChangeListener(FundThrowActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onLabelSelected(int position) {
      // Reselecting the current label is ignored, because both sides are compared after the same
      // byte cast used for storage.
      if(this.activity.lastSortIndex != (byte)position) {
         FundThrowActivity owner = this.activity;
         byte sortIndex = (byte)position;
         owner.lastSortIndex = sortIndex;
         this.activity.setSortType(sortIndex);
      }

   }
}
