/*
 * Shows a full-screen newbie guide: a ShadeView under the inflated guide layout dims the page and
 * highlights one target view, and the layout adds an arrow and a text block. showAroundView fades
 * the shade in, then waits for the first global layout pass to set the arrow and text margins and
 * wire the guide button. A click on the guide or its button hides the shade and the whole view and
 * tells the optional GuideListener.
 */
package com.elveza.android.fund.centralis.ui;

import android.animation.LayoutTransition;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import com.elveza.android.fund.busi.guide.GuideListener;
import com.elveza.android.fund.centralis.CentralisResourceIds;
import com.elveza.android.fund.centralis.DimenResources;
import com.elveza.android.fund.centralis.LayoutIds;
import com.elveza.android.fund.ui.ShadeView;

public class GuideView extends FrameLayout implements View.OnClickListener {
    private GuideListener guideListener;
    ShadeView shadeView;
    Animation fadeAnimation;

    /**
     * Only ever set to 3, in showAroundView; onClick reads it to decide whether a tap dismisses
     * the guide.
     */
    private int showState;

    public GuideView(Context context) {
        this(context, null);
    }

    public GuideView(Context context, AttributeSet attrs) {
        super(context, attrs);

        if (Build.VERSION.SDK_INT >= 11) {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            setLayoutTransition(new LayoutTransition());
        }

        // The shade is added before the layout is inflated, so the arrow and text are drawn above
        // it.
        shadeView = new ShadeView(getContext());
        addView(shadeView, new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT));
        // Clickable, so taps on the guide are consumed instead of reaching the page underneath.
        setClickable(true);
        fadeAnimation = new AlphaAnimation(0.0F, 1.0F);
        fadeAnimation.setDuration(500L);
        LayoutInflater.from(context).inflate(
                LayoutIds.f_layout_guide_home, this, true);
        setOnClickListener(this);
    }

    public void showAroundView(View view) {
        showState = 3;
        setVisibility(VISIBLE);
        shadeView.setAnimation(fadeAnimation);
        shadeView.setVisibility(View.VISIBLE);
        final int padding = getResources().getDimensionPixelSize(DimenResources.dip_8);
        // 9宫格上需要偏移标题高度
        int offset = -getResources().getDimensionPixelSize(DimenResources.titlebar_height);
        shadeView.highlightView(view, 2, 0, offset,
                padding);

        shadeView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {

                    // Arrow top margin is dip_50 minus the highlight padding, less the title bar
                    // height when the target is gv_home; the text sits dip_30 lower. E.g. 150 px,
                    // 24 px padding and a 96 px title bar give 30 px for the arrow.
                    @Override
                    public void onGlobalLayout() {
                        // 箭头位置
                        int topOffset = getResources().getDimensionPixelSize(DimenResources.dip_50) - padding;
                        // 根据被强调的view的位置和页面topMargin 判断箭头位置
                        if (view == findViewById(CentralisResourceIds.gv_home)) {
                            // 9宫格上需要偏移标题高度
                            topOffset -= getResources().getDimensionPixelSize(DimenResources.titlebar_height);
                        } else if (view.getTop() == 0) {
                            topOffset += view.getTop();
                        }

                        ((MarginLayoutParams) findViewById(CentralisResourceIds.newbie_guide_self_arrow).getLayoutParams()).topMargin = topOffset;
                        // 引导文字位置
                        findViewById(CentralisResourceIds.newbie_guide_self_container).setVisibility(View.VISIBLE);
                        ((MarginLayoutParams) findViewById(CentralisResourceIds.newbie_guide_self_container).getLayoutParams()).topMargin = topOffset
                                + getResources().getDimensionPixelSize(DimenResources.dip_30);
                        // The button gets its listener only here, so it is wired once the guide
                        // has been shown.
                        findViewById(CentralisResourceIds.guide_btn_self).setOnClickListener(GuideView.this);
                        // Removing itself stops later layout passes from recomputing margins and
                        // making the text visible again after the guide is hidden.
                        shadeView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }
                });
    }

    @Override
    public void onClick(View v) {
        int vid = v.getId();
        // Since showState only becomes 3, after showAroundView any click dismisses the guide;
        // before that only a view with id guide_btn_self would.
        if (showState == 3 || vid == CentralisResourceIds.guide_btn_self) {
            findViewById(CentralisResourceIds.newbie_guide_self_container).setVisibility(
                    View.GONE);
            shadeView.setHollowShape(1);
            shadeView.setVisibility(View.GONE);
            setVisibility(View.GONE);
            if (guideListener != null) {
                guideListener.onGuideHide(this);
            }
        }

    }

    public void setGuideListener(GuideListener listener) {
        this.guideListener = listener;
    }

}
