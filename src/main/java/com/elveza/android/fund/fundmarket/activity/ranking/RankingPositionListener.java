/*
 * Receives table position changes for RankingPresenter but ignores them. onPositionChanged is
 * empty, and this class sets the public position field only to 0.
 */
package com.elveza.android.fund.fundmarket.activity.ranking;

import com.elveza.android.fund.ui.table.PositionChangeListener;

public class RankingPositionListener implements PositionChangeListener {
    final RankingPresenter presenter;
    public int position;

    public RankingPositionListener(RankingPresenter presenter) {
        this.presenter = presenter;
        position = 0;
    }

    @Override
    public void onPositionChanged(int position, int y) {
    }
}
