package com.elveza.android.fund.ui.loading;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The loading board of a screen: it spins while the screen's data loads, hides when the data has
 * come, and on failure shows a tip that the user taps to load again.
 */
public class FundRefreshView extends LinearLayout implements View.OnClickListener {

    static final String TIP_LOADING = "正在加载...";
    static final String TIP_FAILED = "加载失败，点击重新加载";

    private FundLoadImage loadImage;
    private TextView tipView;
    private boolean loading;
    private boolean failed;
    private boolean noPicMode;
    private LoadingCallback refreshCallback;
    private View.OnClickListener wholeClickListener;

    public FundRefreshView(Context context) {
        super(context);
        init(context);
    }

    public FundRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FundRefreshView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        loadImage = new FundLoadImage(context);
        loadImage.setImageResource(android.R.drawable.ic_popup_sync);
        addView(loadImage, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        tipView = new TextView(context);
        tipView.setGravity(Gravity.CENTER);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.topMargin = (int) (10 * context.getResources().getDisplayMetrics().density);
        addView(tipView, lp);
        super.setOnClickListener(this);
    }

    /** Shows the board and spins while the data loads. */
    public void startLoading() {
        loading = true;
        failed = false;
        setVisibility(VISIBLE);
        loadImage.setVisibility(noPicMode ? GONE : VISIBLE);
        tipView.setText(TIP_LOADING);
        loadImage.start();
    }

    /** Spins the image without changing what the board shows. */
    public void start() {
        loading = true;
        loadImage.start();
    }

    public void stop() {
        loading = false;
        loadImage.stop();
    }

    /** The data has come: stops and hides the board. */
    public void stopLoading() {
        loading = false;
        failed = false;
        loadImage.stop();
        setVisibility(GONE);
    }

    /** The load failed: shows the given tip, and a tap loads again. */
    public void showError(String msg) {
        loading = false;
        failed = true;
        loadImage.stop();
        loadImage.setVisibility(noPicMode ? GONE : VISIBLE);
        tipView.setText(msg == null || msg.length() == 0 ? TIP_FAILED : msg);
        setVisibility(VISIBLE);
    }

    public void showError() {
        showError(TIP_FAILED);
    }

    /** Shows a tip without the image, such as "nothing found"; a tap loads again. */
    public void showTip(String msg) {
        loading = false;
        failed = true;
        loadImage.stop();
        loadImage.setVisibility(GONE);
        tipView.setText(msg);
        setVisibility(VISIBLE);
    }

    public void setTipText(String text) {
        tipView.setText(text);
    }

    public String getTipText() {
        return tipView.getText().toString();
    }

    /** In no-picture mode the board shows only its tip. */
    public void setNoPicMode(boolean noPic) {
        noPicMode = noPic;
        loadImage.setVisibility(noPic ? GONE : VISIBLE);
    }

    public boolean isLoading() {
        return loading;
    }

    /** Called back when the user taps the board after a failure. */
    public void setOnRefreshClick(LoadingCallback callback) {
        refreshCallback = callback;
    }

    /** Called with the tap on the board after a failure. */
    public void setOnWholeClickListener(View.OnClickListener listener) {
        wholeClickListener = listener;
    }

    @Override
    public void onClick(View v) {
        if (loading || !failed) {
            return;
        }
        if (wholeClickListener != null) {
            wholeClickListener.onClick(v);
        }
        if (refreshCallback != null) {
            refreshCallback.onRetry();
        }
    }
}
