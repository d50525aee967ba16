/*
 * Shows the label and the arrow or spinner for each step of a pull, as driven by PullToRefreshBase
 * through reset, pullToRefresh, releaseToRefresh and refreshing. The three labels are stored and
 * written to the label text only when a step needs them. A footer built with fromEnd gets its own
 * labels and an arrow rotated by 180 degrees, on which the turn animation then works.
 */
package com.elveza.android.fund.ui.pulltorefresh;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.elveza.android.fund.base.LayoutRes;
import com.elveza.android.fund.base.ViewIds;

/**
 * The header or footer of a PullToRefreshBase: an arrow, a spinner, a label for each state and an
 * optional sub label (the last update time).
 */
class LoadingLayout extends FrameLayout {

    private final ImageView arrowImage;
    private final ProgressBar progressBar;
    private final TextView labelText;
    private final TextView subText;

    /**
     * Set per end in the constructor and replaceable through the setters; a new refreshing or
     * release label appears at the next matching step.
     */
    private CharSequence pullLabel;
    private CharSequence refreshingLabel;
    private CharSequence releaseLabel;

    LoadingLayout(Context context, boolean fromEnd) {
        super(context);
        LayoutInflater.from(context).inflate(LayoutRes.pull_to_refresh_header_vertical, this);
        arrowImage = (ImageView) findViewById(ViewIds.pull_to_refresh_image);
        progressBar = (ProgressBar) findViewById(ViewIds.pull_to_refresh_progress);
        labelText = (TextView) findViewById(ViewIds.pull_to_refresh_text);
        subText = (TextView) findViewById(ViewIds.pull_to_refresh_sub_text);
        if (fromEnd) {
            // The footer arrow points up.
            arrowImage.setRotation(180);
            pullLabel = "上拉加载更多";
            refreshingLabel = "正在加载...";
            releaseLabel = "松开加载更多";
        } else {
            pullLabel = "下拉刷新";
            refreshingLabel = "正在刷新...";
            releaseLabel = "松开立即刷新";
        }
        // Puts the layout at rest: pull label, arrow shown, spinner gone.
        reset();
    }

    public void setPullLabel(CharSequence label) {
        pullLabel = label;
        // A layout at rest shows the pull label, so the new one shows at once.
        if (progressBar.getVisibility() != View.VISIBLE) {
            labelText.setText(label);
        }
    }

    public void setRefreshingLabel(CharSequence label) {
        refreshingLabel = label;
    }

    public void setReleaseLabel(CharSequence label) {
        releaseLabel = label;
    }

    /**
     * An empty label hides the sub text line.
     */
    public void setLastUpdatedLabel(CharSequence label) {
        subText.setText(label);
        // Null and "" both hide the line, since TextUtils.isEmpty treats them alike.
        subText.setVisibility(TextUtils.isEmpty(label) ? View.GONE : View.VISIBLE);
    }

    void reset() {
        labelText.setText(pullLabel);
        arrowImage.clearAnimation();
        arrowImage.setVisibility(View.VISIBLE);
        // GONE here and INVISIBLE in refreshing(), so setPullLabel's visibility check tells a
        // resting layout from a refreshing one.
        progressBar.setVisibility(View.GONE);
    }

    void pullToRefresh() {
        labelText.setText(pullLabel);
        rotateArrow(false);
    }

    void releaseToRefresh() {
        labelText.setText(releaseLabel);
        rotateArrow(true);
    }

    void refreshing() {
        labelText.setText(refreshingLabel);
        arrowImage.clearAnimation();
        // INVISIBLE keeps the arrow's space, so the label does not shift when the spinner appears.
        arrowImage.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.VISIBLE);
    }

    private void rotateArrow(boolean flipped) {
        // The animation adds to the view's own rotation, so the footer's arrow, already at 180
        // degrees, turns from there.
        float from = flipped ? 0 : -180;
        float to = flipped ? -180 : 0;
        RotateAnimation anim = new RotateAnimation(from, to, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setDuration(150);
        // The end angle stays until reset() or refreshing() clears the animation.
        anim.setFillAfter(true);
        arrowImage.startAnimation(anim);
    }
}
