/*
 * Row of tab labels whose colour and text size follow a ViewPager swipe. TabPageChangeListener
 * pushes the page position and fraction through onScrolling while moving and onScrollSettled when
 * at rest. Both store the values, reset colours when the fraction is zero, and invalidate.
 * dispatchDraw then blends the current tab and its right neighbour between the static colours and
 * between the two text sizes by that fraction. The colour and size settings are static, so they
 * are shared by every instance.
 */
package com.elveza.android.fund.fundtrade.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elveza.android.fund.util.AppContext;

public class TabIndicatorView extends LinearLayout {

    public TabIndicatorView(Context context) {
        this(context, null);
    }

    public TabIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Clears the ViewGroup default of skipping its own drawing, so onDraw is called for this
        // layout.
        setWillNotDraw(false);

        final float density = getResources().getDisplayMetrics().density;
        TypedValue outValue = new TypedValue();
        getContext().getTheme().resolveAttribute(android.R.attr.colorForeground, outValue, true);

    }

    /**
     * Public and static, so changing one of these colours affects every TabIndicatorView.
     */
    public static int unselectedColor = 0xff666666;
    public static int selectedColor = 0xffffffff;

    public static int focusedColor = 0xffffffff;

    /**
     * Sizes are in dp; blendTextSize turns them into pixels.
     */
    public static int minTextSize = 12;
    public static int maxTextSize = 18;

    /**
     * Index of the left page of the current swipe pair, read by dispatchDraw. Callers keep it a
     * valid child index.
     */
    private int selectedIndex;
    /**
     * Fraction from 0 to 1 of the way toward the page at selectedIndex + 1.
     */
    private float offset;

    /**
     * Called with a non-zero fraction mid-swipe, and with 0 from onPageSelected. Only at 0 does it
     * reset colours: every tab gets selectedColor and the current tab focusedColor. Otherwise
     * colouring is left to dispatchDraw.
     */
    void onScrolling(int position, float positionOffset) {
        selectedIndex = position;
        offset = positionOffset;

        if (positionOffset == 0f) {
            for (int i = 0; i < getChildCount(); i++) {
                ((TextView) getChildAt(i)).setTextColor(selectedColor);
            }

            if (selectedIndex - 1 >= 0) {
                ((TextView) getChildAt(selectedIndex - 1)).setTextColor(selectedColor);
            }

            ((TextView) getChildAt(selectedIndex)).setTextColor(focusedColor);
        }

        invalidate();
    }

    /**
     * Used when the pager reports a zero fraction: every tab gets unselectedColor, then the
     * current one selectedColor.
     */
    void onScrollSettled(int position, float positionOffset) {
        selectedIndex = position;
        offset = positionOffset;
        if (positionOffset == 0f) {
            for (int i = 0; i < getChildCount(); i++) {
                ((TextView) getChildAt(i)).setTextColor(unselectedColor);
            }

            ((TextView) getChildAt(selectedIndex)).setTextColor(selectedColor);

        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children are restyled after super.dispatchDraw has drawn them, so the new colours and
        // sizes show on a later frame.
        super.dispatchDraw(canvas);

        int height = getHeight();

        // Nothing to blend when there are no tabs.
        if (getChildCount() > 0) {
            TextView leftSelectedChild = (TextView) getChildAt(selectedIndex);
            leftSelectedChild.setTextColor(blendColor(selectedColor, focusedColor, this.offset));
            // The current tab shrinks as offset grows: at density 2, offset 0 gives 36 px and
            // offset 0.25 gives (int)(24 * 0.25 + 36 * 0.75) = 33 px.
            leftSelectedChild.setTextSize(TypedValue.COMPLEX_UNIT_PX, blendTextSize(minTextSize, maxTextSize,
                    this.offset));
            // The right neighbour is styled only mid-swipe and when one exists. It mirrors the
            // left tab, growing from the small size to the large one, so at offset 0.25 and
            // density 2 it is (int)(36 * 0.25 + 24 * 0.75) = 27 px.
            if (offset > 0 && selectedIndex < getChildCount() - 1) {
                TextView rightChild = (TextView) getChildAt(selectedIndex + 1);
                rightChild.setTextColor(blendColor(focusedColor, selectedColor, this.offset));
                rightChild.setTextSize(TypedValue.COMPLEX_UNIT_PX, blendTextSize(maxTextSize, minTextSize, this.offset));
                // Every tab outside the swipe pair is reset to selectedColor.
                for (int i = 0; i < getChildCount(); i++) {
                    if (i != selectedIndex && i != selectedIndex + 1) {
                        ((TextView) getChildAt(i)).setTextColor(selectedColor);
                    }
                }
            }

        }

    }

    /**
     * Mixes the channels linearly, giving color2 at ratio 0 and color1 at ratio 1; alpha is
     * dropped and the result is opaque. For example, 0x66 and 0xff at ratio 0.5 give 102 * 0.5 +
     * 255 * 0.5 = 178.5, truncated to 178 per channel.
     */
    private static int blendColor(int color1, int color2, float ratio) {
        float inverseRatio = 1f - ratio;
        float r = (Color.red(color1) * ratio) + (Color.red(color2) * inverseRatio);
        float g = (Color.green(color1) * ratio) + (Color.green(color2) * inverseRatio);
        float b = (Color.blue(color1) * ratio) + (Color.blue(color2) * inverseRatio);
        return Color.rgb((int) r, (int) g, (int) b);
    }

    /**
     * Returns pixels, giving maxSize at ratio 0 and minSize at ratio 1. Density comes from
     * AppContext rather than the view's own context.
     */
    private static int blendTextSize(int minSize, int maxSize, float ratio) {
        float inverseRatio = 1f - ratio;
        return (int) (dpToPx(AppContext.getContext(), minSize) * ratio + dpToPx(AppContext.getContext(), maxSize) * inverseRatio);
    }

    /**
     * Truncates toward zero: 5.5dp at density 1.5 is 8.25, which becomes 8.
     */
    public static int dpToPx(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

    }

}
