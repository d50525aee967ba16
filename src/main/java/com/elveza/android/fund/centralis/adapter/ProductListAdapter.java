/*
 * A ListView adapter for MarketAdItem rows. Each row shows a title, an HTML-formatted subtitle and
 * an icon. Rows are recycled through a ViewHolder stored as the view tag. The icon comes from
 * ImageLoader, with a ProductIconCallback given this adapter. Row taps reach the
 * OnProductClickListener set through setListener.
 */
package com.elveza.android.fund.centralis.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.elveza.android.fund.centralis.LayoutIds;
import com.elveza.android.fund.ui.MyListView;
import com.elveza.android.fund.util.ImageLoader;
import com.elveza.android.fund.util.MarketAdItem;

import java.util.List;

public class ProductListAdapter extends BaseAdapter {
	private List<MarketAdItem> items;
	private Context context;
	private LayoutInflater inflater;
	private ImageLoader imageLoader;
	OnProductClickListener listener;
	MyListView listView;

	public ProductListAdapter(Context context, List<MarketAdItem> items, MyListView listView) {
		this.items = items;
		this.context = context;
		this.listView = listView;
		// With a null context, inflater stays null, so getView can only inflate rows when a
		// context was supplied.
		if (context != null)
			inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		imageLoader = new ImageLoader();
	}

	public int getCount() {
		return items.size();
	}

	public Object getItem(int position) {
		return items.get(position);
	}

	public long getItemId(int position) {
		// The id is simply the position, so ids are not stable across list changes.
		return position;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder vh;
		if (convertView == null) {
			convertView = inflater.inflate(LayoutIds.f_market_products_item, null);
			vh = new ViewHolder(this, convertView);
			convertView.setTag(vh);
		} else {
			vh = (ViewHolder) convertView.getTag();
		}
		MarketAdItem item = items.get(position);
		vh.titleText.setText(item.getTitle());
		vh.subtitleText.setText(Html.fromHtml(item.getSubTitle()));
		// The icon view is tagged with the same value that is passed to loadDrawable as the image
		// source.
		vh.iconView.setTag(item.getTip());
		Drawable drawable = imageLoader.loadDrawable(context, item.getTip(), true, true, new ProductIconCallback(this));
		if (drawable != null) {
			// View.setBackground exists only from API 16 (Jelly Bean); older devices use the
			// deprecated setBackgroundDrawable.
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
				vh.iconView.setBackgroundDrawable(drawable);
			} else {
				vh.iconView.setBackground(drawable);
			}
		}
		// A new listener is made on every bind, so a recycled row always reports its current
		// position.
		vh.container.setOnClickListener(new ProductClickListener(this, position));
		return convertView;
	}

	public void setListener(OnProductClickListener listener) {
		this.listener = listener;
	}

}
