/*
 * Shows a list of ad items as full-size banner images in a ViewPager. Each page is an ImageView
 * that starts with a centered loading icon and asks ImageLoader for the item's image. The image is
 * shown either at once, when a drawable comes back immediately, or later through
 * BannerImageCallback. A tap goes through BannerItemClickListener, which logs it and calls the
 * listener given to setListener.
 */
package com.elveza.android.fund.fundtrade.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.elveza.android.fund.fundtrade.DrawableIds;
import com.elveza.android.fund.fundtrade.util.AdItem;
import com.elveza.android.fund.util.ImageLoader;

import java.util.List;

/**
 * 广告轮播
 */
public class BannerPagerAdapter extends PagerAdapter {

    private ImageLoader imageLoader;
    /**
     * Package-visible so that BannerItemClickListener can call it. It is null until setListener
     * runs.
     */
    OnBannerSelectListener listener;
    /**
     * Held by reference, so the caller's list decides what getCount and instantiateItem see.
     */
    private List<AdItem> items;

    /**
     * Also read by BannerItemClickListener for event logging.
     */
    Context context;

    /**
     * @param context Context
     * @param items   List<AdItem>
     */
    public BannerPagerAdapter(Context context, List<AdItem> items) {
        imageLoader = new ImageLoader();
        this.context = context;
        this.items = items;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final ImageView mImageView = new ImageView(context);
        mImageView.setScaleType(ImageView.ScaleType.CENTER);
        mImageView.setImageResource(DrawableIds.icon_loading);
        AdItem item = items.get(position);
        // A non-null result can be shown right away. The callback handles an image that arrives
        // later.
        Drawable drawable = imageLoader.loadDrawable(context,
                item.getImage(), true, true,
                new BannerImageCallback(this, mImageView));
        if (drawable != null) {
            mImageView.setScaleType(ImageView.ScaleType.FIT_XY);
            mImageView.setImageDrawable(drawable);
        }
        // Position and item are captured when the page is built, so the click reports this page's
        // item.
        mImageView.setOnClickListener(new BannerItemClickListener(this, position, item));
        // The page fills the pager.
        container.addView(mImageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The view itself is the page key. That is why isViewFromObject compares by identity and
        // destroyItem casts the key back to View.
        return mImageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * @param listener 点击事件
     */
    public void setListener(OnBannerSelectListener listener) {
        this.listener = listener;
    }

}
