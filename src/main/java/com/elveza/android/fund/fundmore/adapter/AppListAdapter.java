/*
 * Turns a list of StockEntry records into recommended-app rows, reading the name from getStatus,
 * the description from getNote and the icon URL from getValue. Each adapter owns one ImageLoader.
 * A drawable the loader returns at once is set directly. Otherwise an IconCallback sets the icon
 * later, but only if the row still shows the same URL.
 */
package com.elveza.android.fund.fundmore.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.elveza.android.fund.fundmore.LayoutIds;
import com.elveza.android.fund.fundmore.ViewIds;
import com.elveza.android.fund.util.ImageLoadCallback;
import com.elveza.android.fund.util.ImageLoader;
import com.elveza.android.fund.util.sync.model.StockEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * The recommended apps of "更多精彩应用", as the ad config lists them (AppConfigLoader): icon
 * (pic), name (app_tg) and description (desc).
 */
public class AppListAdapter extends BaseAdapter {

	private final Activity activity;
	private final ImageLoader imageLoader = new ImageLoader();
	private List<StockEntry> data = new ArrayList<StockEntry>();

	public AppListAdapter(Activity activity) {
		this.activity = activity;
	}

	public void setData(List<StockEntry> apps) {
		// A null list becomes an empty one, so getCount returns 0 instead of throwing. The
		// caller's list is stored as is and nothing here notifies the view, so callers refresh it
		// themselves.
		data = apps == null ? new ArrayList<StockEntry>() : apps;
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public StockEntry getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is just the position, so it changes whenever the list order changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		// Recycled rows are reused as they are, and every field below is overwritten for the new
		// position.
		if (view == null) {
			view = LayoutInflater.from(activity).inflate(LayoutIds.more_app_list_layout, parent, false);
		}
		StockEntry app = getItem(position);
		((TextView) view.findViewById(ViewIds.text)).setText(app.getStatus());
		((TextView) view.findViewById(ViewIds.text2)).setText(app.getNote());
		ImageView icon = (ImageView) view.findViewById(ViewIds.icon);
		// The tag is set before loading starts, because the callback compares against it.
		icon.setTag(app.getValue());
		Drawable cached = imageLoader.loadDrawable(activity, app.getValue(), false, false, new IconCallback(icon));
		if (cached != null) {
			icon.setImageDrawable(cached);
		}
		return view;
	}

	/** Sets a loaded icon, unless its row has been reused for another app meanwhile. */
	static class IconCallback implements ImageLoadCallback {
		final ImageView icon;

		IconCallback(ImageView icon) {
			this.icon = icon;
		}

		@Override
		public void onImageLoaded(Drawable drawable, String imageUrl, String loadingUrl) {
			// For example, a row recycled from app A to app B has tag B, so a late callback for
			// A's URL fails the equals check and is dropped; a null drawable is dropped too.
			if (drawable != null && imageUrl != null && imageUrl.equals(icon.getTag())) {
				icon.setImageDrawable(drawable);
			}
		}
	}
}
