/*
 * Opens or closes the ranking screen's fund-type panel when its arrow control is tapped, working
 * on views owned by RankingPresenter. Closing hides the panel, rotates the arrow back, swaps in
 * the down arrow and slides the description text out to the right. Opening reverses each of those
 * steps. Every tap is logged under the same event.
 */
package com.elveza.android.fund.fundmarket.activity.ranking;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.elveza.android.fund.fundmarket.AnimResIds;
import com.elveza.android.fund.fundmarket.DrawableResources;
import com.elveza.android.logevent.ClickEventLogger;

class FundTypeToggleClickListener implements View.OnClickListener {
    final RankingPresenter presenter;

    FundTypeToggleClickListener(RankingPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View view) {
        if (presenter.fundTypeSelectView.getVisibility() == View.VISIBLE) {
            presenter.fundTypeSelectView.hide();
            presenter.moreImage.startAnimation(presenter.rotateBackAnim);
            presenter.moreImage.setImageResource(DrawableResources.s_fund_arraw_down);
            presenter.descText.setVisibility(View.GONE);
            presenter.descText.startAnimation(AnimationUtils.loadAnimation(presenter.activity, AnimResIds.out_to_right));
        } else {
            // The panel's check is moved to the presenter's tabType before it opens, so the active
            // tab appears checked.
            presenter.fundTypeSelectView.setCurrentItem(presenter.tabType);
            presenter.fundTypeSelectView.show();
            presenter.descText.setVisibility(View.VISIBLE);
            presenter.descText.startAnimation(AnimationUtils.loadAnimation(presenter.activity, AnimResIds.in_from_right));
            presenter.moreImage.startAnimation(presenter.rotateAnim);
            presenter.moreImage.setImageResource(DrawableResources.s_fund_arraw_up);
        }

        ClickEventLogger.logEventOld(presenter.activity, "jjph.label.more");
    }
}
