/*
 * Shows the guide overlay on the home screen once the anchor view has been laid out. On its first
 * callback it unregisters itself and fades in the shade and the text container over 500 ms. It
 * then cuts a highlight around the anchor and places the text just below that highlight.
 */
package com.elveza.android.fund.fundthrow.activity;

import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;

import com.elveza.android.fund.fundthrow.Dimen;
import com.elveza.android.fund.fundthrow.ViewIds;
import com.elveza.android.fund.ui.ShadeView;

class HomeGuideLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final FundThrowHomeActivity activity;
    final View anchorView;

    HomeGuideLayoutListener(FundThrowHomeActivity activity, View anchorView) {
        this.activity = activity;
        this.anchorView = anchorView;
    }

    @Override
    public void onGlobalLayout() {
        // Removed first so the overlay is set up only once; the layout changes made below would
        // otherwise trigger this callback again.
        anchorView.getViewTreeObserver().removeGlobalOnLayoutListener(this);

        AlphaAnimation am = new AlphaAnimation(0, 1);
        am.setDuration(500);

        activity.guideView.setVisibility(View.VISIBLE);

        ShadeView shadeView = (ShadeView) activity.guideView.findViewById(ViewIds.fund_throw_guide_background);
        shadeView.setAnimation(am);
        shadeView.setVisibility(View.VISIBLE);
        // The third offset is the title bar height, negated.
        shadeView.highlightView(anchorView, 0, 0, -activity.getResources().getDimensionPixelSize(Dimen.titlebar_height), 0);

        FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // The text container's top margin comes from the bottom of the hollow rect, so
        // highlightView must run before this line.
        flp.topMargin = (int) shadeView.getHollowRect().bottom;
        View textContainer = activity.guideView.findViewById(ViewIds.fund_throw_guide_container);
        textContainer.setAnimation(am);
        textContainer.setVisibility(View.VISIBLE);
        textContainer.setLayoutParams(flp);
    }
}
