/*
 * Shows a 24dp status bar that reports whether a quote refresh succeeded, then hides it.
 * showSuccess and showFailure set the text, grow the container from 0 to full height, and schedule
 * HideUpdateTimeTask to collapse it five seconds later. collapse and expand both drive
 * UpdateTimeHeightUpdater, which writes each animated height into container.
 */
package com.elveza.android.fund.ui.bottommenu;

import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elveza.android.fund.base.LayoutRes;
import com.elveza.android.fund.base.ViewIds;
import com.elveza.android.fund.util.TextFormatUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

public class BottomUpdateTime extends LinearLayout {
    private final static String successText = "行情数据更新成功    ";
    private Context context;
    private SimpleDateFormat fmTime;
    private int hintHeight;
    private Handler handler = null;
    private Runnable hideTask;

    LinearLayout container;
    private TextView hintText;

    public BottomUpdateTime(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Gives times such as "14 : 05 : 09", appended after successText.
        fmTime = new SimpleDateFormat("HH : mm : ss");
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Uses the same layout as BottomHint.
        View rootView = inflater.inflate(LayoutRes.ui_bottomhint, this);
        container = (LinearLayout) rootView.findViewById(ViewIds.root_layout);

        hintText = (TextView) findViewById(ViewIds.tv_bottomhint);
        hintHeight = TextFormatUtil.dpToPx(this.context, 24.0f);
        // One Handler and one hide task last for the view's lifetime, so removeCallbacks can
        // cancel the pending hide before it is rescheduled.
        handler = new Handler();
        hideTask = new HideUpdateTimeTask(this);
    }


    public void showSuccess() {
        setVisibility(View.VISIBLE);
        hintText.setText(successText + fmTime.format(new Date(System.currentTimeMillis())));
        // Here expand runs later from the view's message queue, not inside this call; showFailure
        // expands at once.
        this.post(new ShowUpdateTimeTask(this));
        // Cancelling first makes repeated calls restart the five-second countdown instead of
        // stacking hides: a second call 3 s after the first keeps the bar up until 8 s.
        handler.removeCallbacks(hideTask);
        handler.postDelayed(hideTask, 5000);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void collapse() {
        ValueAnimator heightAnim = ValueAnimator.ofInt(hintHeight, 0);
        heightAnim.setDuration(300);
        heightAnim.addUpdateListener(new UpdateTimeHeightUpdater(this));
        heightAnim.start();
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void expand() {
        ValueAnimator heightAnim = ValueAnimator.ofInt(0, hintHeight);
        heightAnim.setDuration(300);
        heightAnim.addUpdateListener(new UpdateTimeHeightUpdater(this));
        heightAnim.start();
    }

    public void showFailure() {
        setVisibility(View.VISIBLE);
        hintText.setText("行情数据更新失败");
        expand();
        handler.removeCallbacks(hideTask);
        handler.postDelayed(hideTask, 5000);
    }

}
