/*
 * A centred board with a spinning FundLoadImage and a text tip. startLoading shows it and spins;
 * stopLoading stops and hides it. A flag records which of the two ran last, and isLoading reports
 * it.
 */
package com.elveza.android.fund.ui.loading;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A spinning image with a tip beside it, shown over a screen while an action runs.
 */
public class FundLoadingView extends LinearLayout {

    private FundLoadImage loadImage;
    private TextView tipsView;
    private boolean loading;

    public FundLoadingView(Context context) {
        super(context);
        init(context);
    }

    public FundLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        loadImage = new FundLoadImage(context);
        loadImage.setImageResource(android.R.drawable.ic_popup_sync);
        addView(loadImage, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        tipsView = new TextView(context);
        // The default tip until setTips replaces it.
        tipsView.setText("载入中...");
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.leftMargin = (int) (8 * context.getResources().getDisplayMetrics().density);
        addView(tipsView, lp);
        // Being clickable, the board consumes the taps it receives instead of passing them on.
        setClickable(true);
    }

    public void setTips(String tips) {
        tipsView.setText(tips);
    }

    /** Shows the board and spins. */
    public void startLoading() {
        loading = true;
        setVisibility(VISIBLE);
        loadImage.start();
    }

    /** Stops spinning and hides the board. */
    public void stopLoading() {
        loading = false;
        // Stopping the image clears its running flag, so the next startLoading starts a new spin
        // instead of being ignored.
        loadImage.stop();
        setVisibility(GONE);
    }

    /**
     * Reports only this view's flag, not whether the image is actually animating.
     */
    public boolean isLoading() {
        return loading;
    }
}
