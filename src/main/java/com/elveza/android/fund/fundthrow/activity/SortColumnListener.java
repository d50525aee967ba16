package com.elveza.android.fund.fundthrow.activity;

import com.elveza.android.fund.ui.table.PositionChangeListener;

/**
 * Receives position changes from a table but ignores them; position is public, starts at 0, and is
 * not changed here.
 */
public class SortColumnListener implements PositionChangeListener {
   final FundThrowActivity activity;
   public int position;

   public SortColumnListener(FundThrowActivity activity) {
      this.activity = activity;
      this.position = 0;
   }

   @Override
   public void onPositionChanged(int first, int second) {
   }
}
