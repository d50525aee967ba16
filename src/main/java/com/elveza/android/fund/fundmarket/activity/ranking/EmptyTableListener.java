/*
 * A position listener for the ranking table whose callback does nothing; it only keeps a back
 * reference and a public selectedIndex.
 */
package com.elveza.android.fund.fundmarket.activity.ranking;

import com.elveza.android.fund.ui.table.PositionChangeListener;

public class EmptyTableListener implements PositionChangeListener {
    final FundThrowPresenter activity;
    public int selectedIndex;

    public EmptyTableListener(FundThrowPresenter activity) {
        this.activity = activity;
        this.selectedIndex = 0;
    }

    /**
     * Empty on purpose in effect: scrolling or position changes never touch selectedIndex here, so
     * it stays at 0 from the constructor.
     */
    @Override
    public void onPositionChanged(int lastPosition, int currentPosition) {
    }
}
