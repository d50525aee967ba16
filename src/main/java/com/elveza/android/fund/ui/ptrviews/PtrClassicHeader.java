/*
 * Draws the classic header from the callbacks PtrFrame sends through its handler chain. onPrepare,
 * onRelease, onComplete and onReset set the arrow, the spinner and the title for each state.
 * onUpdate, called on each position change, turns the arrow only while a finger is pulling in the
 * prepare state. The time saved in onComplete is shown on the next onPrepare.
 */
package com.elveza.android.fund.ui.ptrviews;

import android.content.Context;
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
import com.elveza.android.fund.ui.ptrviews.state.PullState;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Header of PtrClassicFrameLayout: an arrow that turns when the pull passes the refresh offset, a
 * spinner while loading, a title for each state and the time of the last refresh.
 */
class PtrClassicHeader extends FrameLayout implements PtrHandler {

    private final ImageView rotateView;
    private final ProgressBar progressBar;
    private final TextView titleText;
    private final TextView lastUpdateText;
    /**
     * -1 means no refresh has completed yet, so showLastUpdate hides the line; onComplete stores
     * the current time in milliseconds.
     */
    private long lastUpdateTime = -1;

    PtrClassicHeader(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(LayoutRes.ptr_classic_default_header, this);
        rotateView = (ImageView) findViewById(ViewIds.ptr_classic_header_rotate_view);
        progressBar = (ProgressBar) findViewById(ViewIds.ptr_classic_header_rotate_view_progressbar);
        titleText = (TextView) findViewById(ViewIds.ptr_classic_header_rotate_view_header_title);
        lastUpdateText = (TextView) findViewById(ViewIds.ptr_classic_header_rotate_view_header_last_update);
        resetView();
    }

    /**
     * The arrow's animation is cleared so a turned arrow does not keep its filled-after angle into
     * the next pull.
     */
    private void resetView() {
        rotateView.clearAnimation();
        rotateView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onReset(PtrFrame frame) {
        resetView();
        titleText.setText("下拉刷新");
    }

    @Override
    public void onPrepare(PtrFrame frame) {
        resetView();
        titleText.setText("下拉刷新");
        showLastUpdate();
    }

    /**
     * A refresh has begun, so the spinner replaces the arrow until onComplete or onReset.
     */
    @Override
    public void onRelease(PtrFrame frame) {
        rotateView.clearAnimation();
        rotateView.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        titleText.setText("正在刷新...");
    }

    /**
     * The time is recorded here but only shown by showLastUpdate at the next onPrepare.
     */
    @Override
    public void onComplete(PtrFrame frame) {
        rotateView.clearAnimation();
        rotateView.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.INVISIBLE);
        titleText.setText("刷新完成");
        lastUpdateTime = System.currentTimeMillis();
    }

    /**
     * While the finger pulls, the title tells whether letting go now refreshes.
     */
    @Override
    public void onUpdate(PtrFrame frame, boolean isUnderTouch, byte status, PullState ptrState) {
        // Moves from the scroll-back animation (not under touch) and any status other than prepare
        // leave the title unchanged.
        if (status != PtrFrame.PTR_STATUS_PREPARE || !isUnderTouch) {
            return;
        }
        int offset = ptrState.getOffset();
        int current = ptrState.getCurrentPos();
        int last = ptrState.getLastPos();
        // Only a crossing of the offset changes the title. With offset 100, a move from 105 to 95
        // gives the pull title with the arrow back down, and a move from 95 to 102 gives the
        // release title with the arrow up. A stop exactly at 100 changes nothing, and the next
        // move away from it is still caught because each branch accepts last equal to offset.
        if (current < offset && last >= offset) {
            titleText.setText("下拉刷新");
            turnArrow(false);
        } else if (current > offset && last <= offset) {
            titleText.setText("释放立即刷新");
            turnArrow(true);
        }
    }

    private void turnArrow(boolean up) {
        // The turn goes from 0 to -180 degrees or back, around the view's centre, over 150 ms;
        // fill-after keeps the end angle until clearAnimation.
        RotateAnimation anim = new RotateAnimation(up ? 0 : -180, up ? -180 : 0,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setDuration(150);
        anim.setFillAfter(true);
        rotateView.startAnimation(anim);
    }

    /**
     * The date shows as month-day hour:minute. A new formatter is built on each call and uses the
     * device's default time zone.
     */
    private void showLastUpdate() {
        if (lastUpdateTime < 0) {
            lastUpdateText.setVisibility(View.GONE);
        } else {
            lastUpdateText.setVisibility(View.VISIBLE);
            lastUpdateText.setText("最后更新: " + new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date(lastUpdateTime)));
        }
    }
}
