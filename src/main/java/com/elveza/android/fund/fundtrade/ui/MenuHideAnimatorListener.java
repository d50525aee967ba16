/*
 * Finishes a bottom-menu fade started by FundProductListView.onTouchEvent: it clears the list's
 * shouldShowAnimation so the next drag must pass touchSlop again, and sets the menu GONE only when
 * the fade ended at alpha 0.
 */
package com.elveza.android.fund.fundtrade.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class MenuHideAnimatorListener extends AnimatorListenerAdapter {

    final FundProductListView fundProductListView;

    MenuHideAnimatorListener(FundProductListView fundProductListView){
        this.fundProductListView = fundProductListView;
    }

	@Override
	public void onAnimationEnd(Animator animation) {
        fundProductListView.shouldShowAnimation = false;
		if (fundProductListView.bottomMenu.getAlpha() == 0) {
			fundProductListView.bottomMenu.setVisibility(View.GONE);
		}
	}
}
