/*
 * Shows a fixed-text hint bar at 24dp height, then shrinks it away. show makes the bar visible at
 * full height and schedules HintHideTask five seconds later. That task calls collapse, which
 * animates the height to zero through HintHeightUpdater.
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

public class BottomHint extends LinearLayout {
    private static String tradeTimeHint = "交易日基金净值更新时间16:00~23:00";
    private Context context;
    private boolean shown = false;
    private int fullHeight; //密度格式

    LinearLayout rootLayout;

    public BottomHint(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // 24dp converted to pixels for this display; show and collapse both use it as the full
        // height.
        fullHeight = TextFormatUtil.dpToPx(context, 24.0f);

        //init view
        View rootView = inflater.inflate(LayoutRes.ui_bottomhint, this);
        rootLayout = (LinearLayout) rootView.findViewById(ViewIds.root_layout);

        TextView hintText = (TextView) findViewById(ViewIds.tv_bottomhint);
        hintText.setText(tradeTimeHint);

    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void collapse() {
        // Animates only the layout height, from full to 0 over 300 ms; visibility stays VISIBLE,
        // so the bar ends zero-high rather than GONE.
        ValueAnimator heightAnim = ValueAnimator.ofInt(fullHeight, 0);
        heightAnim.setDuration(300);
        heightAnim.addUpdateListener(new HintHeightUpdater(this));
        heightAnim.start();
    }


    public void show() {
        // Acts once per instance: shown is only ever set to true, so later calls do nothing.
        if (!this.shown) {
            //set visibility
            setVisibility(View.VISIBLE);

            //set height to 24dp
            LayoutParams param = (LayoutParams) rootLayout.getLayoutParams();
            param.height = fullHeight;
            rootLayout.setLayoutParams(param);

            // This Handler binds to the calling thread's Looper, so show must be called on a
            // thread that has one, such as the UI thread.
            new Handler().postDelayed(new HintHideTask(this), 5000);
            this.shown = true;
        }
    }

}
