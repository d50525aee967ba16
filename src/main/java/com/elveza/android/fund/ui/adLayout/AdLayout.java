/*
 * Builds the ad banner view. On construction it inflates its layout and asks GlobalConfigManager
 * for the current HomeAdHolder. When that holder reports an ad, the view starts loading the ad
 * image and installs a click handler; otherwise the view is GONE. Image loading finishes in
 * AdImageLoadCallback, which fills aspectRatio and the background. Taps go through
 * AdClickListener, which calls recordGoBack before opening the page.
 */
package com.elveza.android.fund.ui.adLayout;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.elveza.android.fund.base.LayoutRes;
import com.elveza.android.fund.base.ViewIds;
import com.elveza.android.fund.util.GlobalConfigManager;
import com.elveza.android.fund.util.HomeAdHolder;
import com.elveza.android.fund.util.ImageLoader;
import com.elveza.android.fund.util.TextFormatUtil;
import com.elveza.android.fund.util.backstack.GoBackStack;
import com.elveza.android.fund.util.log.DebugLogger;

public class AdLayout extends LinearLayout {
    /**
     * Height divided by width of the loaded ad drawable; it stays 0.0 until the image callback
     * runs.
     */
    double aspectRatio;
    ImageView adImage;

    Context context;

    public AdLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public AdLayout(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private void initView() {
        LayoutInflater.from(context).inflate(LayoutRes.ui_adlayout, this);
        adImage = (ImageView) findViewById(ViewIds.ad_background);
        HomeAdHolder holder = GlobalConfigManager.getInstance().getEvent(context);
        if (holder.hasAd()) {
            loadAd(holder.getImageUrl(), holder.getAdId());
            setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
        }
    }

    private void loadAd(String imgPath, final String adid) {
        // An empty image path skips loading and leaves the background as inflated, but the click
        // listener below is still installed.
        if (!TextFormatUtil.isEmptyValue(imgPath)) {
            ImageLoader imgLoader = new ImageLoader();
            imgLoader.loadDrawable(context, imgPath,
                    true, true, new AdImageLoadCallback(this));
        }

        this.setOnClickListener(new AdClickListener(this, adid));
    }

    public void recordGoBack() {
        DebugLogger.info("GoBackStack", "Fragment.setGoBack:" + getClass().getName());
        Bundle bundle = new Bundle();
        // The key "back2" carries the runtime class name, so a subclass records its own name, not
        // AdLayout's.
        bundle.putString("back2", getClass().getName());
        GoBackStack.pushBundle(bundle);
    }
}
