/*
 * Picks the corner radii for each button's background in a FundSegmentGroup. A lone child is
 * rounded on all four corners. With several children, the first button rounds its leading corners,
 * the button at lastRadioIndex its trailing ones, and any other button none; a vertical group
 * rounds top and bottom instead of left and right. getRadiiFor works out the child count and the
 * child's index, recomputes only when either differs from the previous call, and returns one of
 * the shared radius arrays. The class also holds the checked and unchecked drawable ids.
 */
package com.elveza.android.fund.ui;

import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import com.elveza.android.fund.centralis.DrawableIds;

class SegmentBackgroundDrawer {


    final FundSegmentGroup group;

    // check/uncheck背景
    private final int checkedResId;
    private final int uncheckedResId;
    // 四个角弧度
    private final float edgeRadius;
    private final float[] startRadii;
    private final float[] endRadii;
    private final float[] noRadii;
    private final float[] fullRadii;

    private float[] currentRadii;
    private final float[] topRadii;
    private final float[] bottomRadii;
    private int lastCount;
    private float radius;
    private int lastIndex;

    public SegmentBackgroundDrawer(final FundSegmentGroup fundSegmentGroup, float radius) {
        group = fundSegmentGroup;
        checkedResId = DrawableIds.bg_segmented_group_checked;
        uncheckedResId = DrawableIds.bg_segmented_group_unchecked;
        DisplayMetrics displySize = fundSegmentGroup.getResources().getDisplayMetrics();
        // Corners that should look square get 0.1 dp rather than zero.
        edgeRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.1f, displySize);

        // The -1 values match no real count or index, so the first getRadiiFor call always
        // computes.
        lastCount = -1;
        lastIndex = -1;
        this.radius = radius;
        // Each array holds x/y pairs for the top-left, top-right, bottom-right and bottom-left
        // corners. The arrays are built once and handed out as they are, so a caller that modifies
        // one changes it for every later button.
        startRadii = new float[] { this.radius, this.radius, edgeRadius, edgeRadius, edgeRadius,
                edgeRadius, this.radius, this.radius };
        endRadii = new float[] { edgeRadius, edgeRadius, this.radius, this.radius, this.radius,
                this.radius, edgeRadius, edgeRadius };
        noRadii = new float[] { edgeRadius, edgeRadius, edgeRadius, edgeRadius, edgeRadius,
                edgeRadius, edgeRadius, edgeRadius };
        fullRadii = new float[] { this.radius, this.radius, this.radius, this.radius, this.radius,
                this.radius, this.radius, this.radius };
        topRadii = new float[] { this.radius, this.radius, this.radius, this.radius, edgeRadius,
                edgeRadius, edgeRadius, edgeRadius };
        bottomRadii = new float[] { edgeRadius, edgeRadius, edgeRadius, edgeRadius, this.radius,
                this.radius, this.radius, this.radius };
    }

    /**
     * Counts all children, including those that are not visible.
     */
    private int countChildren() {
        // 不去计算button个数，直接强制用getChildCount
        return group.getChildCount();
    }

    /**
     * The raw index is compared with lastRadioIndex before any adjustment. For children A (gone),
     * B and C with lastRadioIndex 2, B goes from 1 to 0 and gets the leading radii. C matches 2,
     * keeps it and gets the trailing radii.
     */
    private int indexOfChild(final View child) {
        int index = group.indexOfChild(child);
        if (index != group.lastRadioIndex) {
            // 去除gone掉的button个数
            for (int i = 0; i < index; i++) {
                if (group.getChildAt(i).getVisibility() != View.VISIBLE) {
                    --index;
                }
            }
        }
        return index;
    }

    /**
     * Cached on count and index, so repeated calls for the same position return the same array
     * without rebuilding.
     */
    private void updateRadii(int count, int index) {
        if (lastCount != count || lastIndex != index) {
            lastCount = count;
            lastIndex = index;
            if (lastCount == 1) {// 只有1个
                currentRadii = fullRadii;
            } else {// 多个button状态
                if (lastIndex == 0) {
                    currentRadii = group.getOrientation() == LinearLayout.HORIZONTAL ? startRadii
                            : topRadii;
                } else if (lastIndex == group.lastRadioIndex) {
                    currentRadii = group.getOrientation() == LinearLayout.HORIZONTAL ? endRadii
                            : bottomRadii;
                } else {
                    currentRadii = noRadii;
                }
            }
        }
    }

    public int getCheckedResId() {
        return checkedResId;
    }

    public int getUncheckedResId() {
        return uncheckedResId;
    }

    /**
     * Must be called once per child; the result is a shared array, not a copy.
     */
    public float[] getRadiiFor(final View child) {
        updateRadii(countChildren(), indexOfChild(child));
        return currentRadii;
    }

}
