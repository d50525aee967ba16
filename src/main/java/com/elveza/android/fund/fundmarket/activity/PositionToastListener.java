/*
 * Shows a toast with the visible row range and the total count as the ranking table scrolls. It
 * reuses one Toast object and skips repeats.
 */
package com.elveza.android.fund.fundmarket.activity;

import android.widget.Toast;

import com.elveza.android.fund.ui.table.PositionChangeListener;

class PositionToastListener implements PositionChangeListener
{
  PositionToastListener(FundMarketStarsActivity activity)
  {
    this.activity = activity;
    toastTpos = 0;
  }

  @Override
  public void onPositionChanged(int itemPos, int itemCount) {
    // One-based index of the first visible row. For example, item start 20 plus itemPos 0 plus 1
    // gives 21; with itemCount 10 the message reads 21~30.
    int tpos = activity.rankingQuery.getItemStartPosition() + itemPos + 1;
    // Only a change in the first visible row shows a toast, so small scrolls within the same row
    // stay quiet.
    if (tpos != toastTpos)
    {
      toastTpos = tpos;
      String message = "当前显示：" + 
        tpos + 
        "~" + 
        (toastTpos + itemCount - 1) + 
        " 总共：" + 
        activity.rankingQuery.getTotalCount();
      // The first call creates the toast; later calls only change its text, so messages replace
      // each other instead of piling up.
      if (toast == null) {
        toast = Toast.makeText(activity, message, Toast.LENGTH_SHORT);
      } else {
        toast.setText(message);
      }
      toast.show();
    }
  }

  private Toast toast;
  /**
   * Starts at 0, which no one-based position can equal, so the first callback always shows a
   * toast.
   */
  private int toastTpos;
  final FundMarketStarsActivity activity;
}
