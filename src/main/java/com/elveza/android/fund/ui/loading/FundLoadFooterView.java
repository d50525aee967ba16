/*
 * Centres a FundLoadImage and a text tip side by side. startLoading and stopLoading only start or
 * stop the image's spin; showing and hiding the footer is left to the caller.
 */
package com.elveza.android.fund.ui.loading;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The footer of a list that loads more rows: a spinning image and a tip while the next page loads.
 */
public class FundLoadFooterView extends LinearLayout {

    private FundLoadImage loadImage;
    private TextView tipsView;

    public FundLoadFooterView(Context context) {
        super(context);
        init(context);
    }

    public FundLoadFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        loadImage = new FundLoadImage(context);
        // The platform sync icon is the picture that spins.
        loadImage.setImageResource(android.R.drawable.ic_popup_sync);
        addView(loadImage, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        tipsView = new TextView(context);
        tipsView.setText("正在加载");
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // An 8 dp gap between image and tip, or 16 px at density 2.
        lp.leftMargin = (int) (8 * context.getResources().getDisplayMetrics().density);
        addView(tipsView, lp);
    }

    /**
     * Replaces the default tip; the text view always exists, because every constructor runs init.
     */
    public void setTips(String tips) {
        tipsView.setText(tips);
    }

    /** Spins while the next page loads. */
    public void startLoading() {
        // Calling this repeatedly does no harm, because FundLoadImage ignores start while it is
        // already spinning.
        loadImage.start();
    }

    public void stopLoading() {
        loadImage.stop();
    }
}
