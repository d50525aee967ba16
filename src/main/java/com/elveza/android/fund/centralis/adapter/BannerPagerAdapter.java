/*
 * A ViewPager adapter for the home banner that builds one ImageView per item. Each view starts
 * with a centred loading icon. When the ImageLoader returns a drawable right away, that drawable
 * replaces the icon and is stretched to fill. In every case a callback holding the view is passed
 * to the loader. MarketAdItem and FundHomeTitleAdItem each get their own image callback and click
 * listener, both given this adapter.
 */
package com.elveza.android.fund.centralis.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;

import com.elveza.android.fund.centralis.DrawableIds;
import com.elveza.android.fund.centralis.ui.bean.FundHomeTitleAdItem;
import com.elveza.android.fund.util.ImageLoader;
import com.elveza.android.fund.util.MarketAdItem;

import java.util.List;

/**
 * 首页轮播图片
 *
 *
 */
public class BannerPagerAdapter<T> extends PagerAdapter {
	private List<T> items;
	Context context;
	private ImageLoader imageLoader;
	AdSelectListener listener ;

	public BannerPagerAdapter(Context context, List<T> items) {
		this.imageLoader = new ImageLoader();
		this.context = context;
		this.items = items;
	}

	@Override
	public Object instantiateItem(ViewGroup container, final int position) {
		// The returned ImageView is also the page key, which is why isViewFromObject can compare
		// by identity and destroyItem can remove it directly.
		ImageView imageView = new ImageView(context);
		imageView.setScaleType(ScaleType.CENTER);
		imageView.setImageResource(DrawableIds.icon_loading);
		if(items.get(position) instanceof MarketAdItem){
			MarketAdItem item = (MarketAdItem)items.get(position);
			Drawable drawable = imageLoader.loadDrawable(context, item.getImage(), true, true, new BannerImageCallback(this, imageView));
			if (drawable != null) {
				imageView.setScaleType(ScaleType.FIT_XY);
				imageView.setImageDrawable(drawable);
			}
			imageView.setOnClickListener(new BannerClickListener(this, position ,item));
			container.addView(imageView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		}else if(items.get(position) instanceof FundHomeTitleAdItem){
			FundHomeTitleAdItem item = (FundHomeTitleAdItem)items.get(position);
			Drawable drawable = imageLoader.loadDrawable(context, item.getImage(), true, true, new PosterImageCallback(this, imageView));
			if (drawable != null) {
				imageView.setScaleType(ScaleType.FIT_XY);
				imageView.setImageDrawable(drawable);
			}
			imageView.setOnClickListener(new AdItemClickListener(this,item,position));
			container.addView(imageView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		}
		return imageView;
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
	 * Stores the listener on the adapter. The click listeners created in instantiateItem are given
	 * this adapter.
	 */
	public void setListener(AdSelectListener listener) {
		this.listener = listener;
	}

}
