/*
 * Callbacks for the hide-panel animation. The cover view goes away as soon as the animation
 * starts. The add panel is made invisible, and its parent removed from layout, only once the
 * animation has finished.
 */
package com.elveza.android.fund.fundthrow.activity;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;

class ThrowHomeHideAnimationListener implements AnimationListener {
	final FundThrowHomeOldActivity activity;

	ThrowHomeHideAnimationListener(FundThrowHomeOldActivity c) {
		activity = c;
	}

	@Override
	public void onAnimationStart(Animation animation) {
		activity.coverView.setVisibility(View.GONE);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		activity.addPanel.setVisibility(View.INVISIBLE);
		activity.addPanelParent.setVisibility(View.GONE);
	}

}
