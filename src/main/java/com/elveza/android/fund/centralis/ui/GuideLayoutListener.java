/*
 * Places the "self" element of GuideView once the shade view has been laid out, when its height
 * and hollow rectangle are known. The self view is set offset pixels to the right of the hollow's
 * right edge and made clickable through the GuideView. The arrow is padded by the target's left
 * position and by the shade space below the hollow's top. The container is then faded in.
 */
package com.elveza.android.fund.centralis.ui;

import android.view.View;

import com.elveza.android.fund.centralis.CentralisResourceIds;
import com.elveza.android.fund.util.log.FundLogger;

class GuideLayoutListener
        implements android.view.ViewTreeObserver.OnGlobalLayoutListener {
    final GuideView guideView;
    final int offset;
    final View target;

    GuideLayoutListener(GuideView guideView, int offset, View target) {
        this.guideView = guideView;
        this.offset = offset;
        this.target = target;
    }

    @Override
    public void onGlobalLayout() {
        // Removed first so that later layout passes, including those triggered by the
        // setLayoutParams call below, do not run this again.
        guideView.shadeView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        View selfView = guideView.findViewById(CentralisResourceIds.newbie_guide_self);
        android.widget.RelativeLayout.LayoutParams layoutParams = (android.widget.RelativeLayout.LayoutParams) selfView.getLayoutParams();
        layoutParams.leftMargin = (int) (offset + guideView.shadeView.getHollowRect().right);
        selfView.setLayoutParams(layoutParams);
        selfView.setOnClickListener(guideView);
        FundLogger.debug(
                (new StringBuilder())
                        .append("shade height")
                        .append(guideView.shadeView.getHeight())
                        .toString());
        // For example, with a shade height of 1000 and a hollow top of 700, the arrow gets a
        // bottom padding of 300.
        guideView.findViewById(CentralisResourceIds.newbie_guide_self_arrow).setPadding(target.getLeft(), 0, 0, guideView.shadeView.getHeight() - (int) guideView.shadeView.getHollowRect().top);
        View container = guideView.findViewById(CentralisResourceIds.newbie_guide_self_container);
        container.setAnimation(guideView.fadeAnimation);
        container.setVisibility(View.VISIBLE);
    }
}
