/*
 * Callbacks for the show-panel animation. The cover view appears as soon as the animation starts,
 * and the add panel becomes visible only when the animation ends.
 */
package com.elveza.android.fund.fundthrow.activity;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;

class ThrowHomeShowAnimationListener implements AnimationListener {
	final FundThrowHomeOldActivity activity;

	ThrowHomeShowAnimationListener(FundThrowHomeOldActivity c) {
		activity = c;
	}

	@Override
	public void onAnimationStart(Animation animation) {
		activity.coverView.setVisibility(View.VISIBLE);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		activity.addPanel.setVisibility(View.VISIBLE);

	}

}
