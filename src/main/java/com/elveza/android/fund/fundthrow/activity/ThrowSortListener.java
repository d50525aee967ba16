/*
 * Reacts to the fund-type picker. Selecting a type stores it as the sort base, resets and reloads
 * the fund list, restores the default sort arrows and marks column 1 as the active descending
 * sort. Dismissing the picker rotates the more icon back and slides the description text out.
 */
package com.elveza.android.fund.fundthrow.activity;

import android.view.Gravity;
import android.graphics.Color;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.elveza.android.fund.fundthrow.AnimResourceIds;
import com.elveza.android.fund.fundthrow.FundThrowDrawables;
import com.elveza.android.fund.fundthrow.ui.TypeSelectListener;

class ThrowSortListener implements TypeSelectListener {

    final FundThrowActivity activity;

    ThrowSortListener(FundThrowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTypeSelected(int index) {
        // sortIndex is offset by 4 from the chosen index. For example, type 2 gives sortBase 2 and
        // sortIndex 6, and both are narrowed to byte.
        activity.sortBase = (byte) index;
        activity.sortIndex = (byte) (index + 4);

        activity.resetList();
        activity.tableView.setVisibility(View.VISIBLE);
        activity.loadFunds(false, activity.requestParams.getInitialRequestIndex());

        // Every column except the last gets the neutral sort tag aligned to the bottom, and the
        // last column's arrow is hidden. sortArrows must therefore be at least as long as
        // sortTitles.
        for (int i = 0; i < activity.sortTitles.length; ++i) {
            if (i < activity.sortTitles.length - 1) {
                activity.sortArrows[i].setVisibility(View.VISIBLE);
                activity.sortArrows[i].setImageResource(FundThrowDrawables.fund_market_pai_tag);
                activity.setImageGravity(activity.sortArrows[i], Gravity.BOTTOM);
            } else {
                activity.sortArrows[i].setVisibility(View.INVISIBLE);
            }
        }
        // Column 1 then becomes the active sort, with a centered down arrow and an orange-red
        // title. Only sortActive[1] is set here, and other entries are not reset.
        activity.sortActive[1] = true;
        activity.sortArrows[1].setImageResource(FundThrowDrawables.sortdownarrow);
        activity.setImageGravity(activity.sortArrows[1], Gravity.CENTER);
        activity.sortArrows[1].setVisibility(View.VISIBLE);
        activity.sortTitleViews[1].setTextColor(Color.parseColor("#ff4400"));
        // The chosen type's name from tagTypeNames labels the navigate bar, so index must be
        // within that array.
        activity.navigateBar.setQTText(activity.tagTypeNames[index]);
        activity.navigateBar.selectButton(4);
    }

    @Override
    public void onDismiss() {
        // Dismissal reverses the open state: the more icon rotates back and points down, and the
        // description text is hidden and animated out to the right.
        activity.moreImage.startAnimation(activity.rotateBackwardAnim);
        activity.moreImage.setImageResource(FundThrowDrawables.s_fund_arraw_down);
        activity.navbarDescText.setVisibility(View.GONE);
        Animation outToRight = AnimationUtils.loadAnimation(activity, AnimResourceIds.out_to_right);
        activity.navbarDescText.startAnimation(outToRight);
    }
}
