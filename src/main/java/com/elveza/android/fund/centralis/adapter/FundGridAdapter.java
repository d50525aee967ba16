/*
 * Binds a list of MarketSudokuItemBean entries to GridView cells built from the item_grid layout,
 * with a FundGridViewHolder cached in each view's tag. A null entry becomes a blank white square
 * cell. A real entry shows its title and a front image, taken either from a resource id or loaded
 * by URL. URL images find their way back to the right cell through the image view's tag, which
 * FundGridImageCallback looks up in gridView.
 */
package com.elveza.android.fund.centralis.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.elveza.android.fund.bean.MarketSudokuItemBean;
import com.elveza.android.fund.centralis.ColorResources;
import com.elveza.android.fund.centralis.CentralisResourceIds;
import com.elveza.android.fund.centralis.DrawableIds;
import com.elveza.android.fund.centralis.LayoutIds;
import com.elveza.android.fund.util.DeviceUtils;
import com.elveza.android.fund.util.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class FundGridAdapter extends BaseAdapter {
	private Context context;
	private List<MarketSudokuItemBean> items = new ArrayList<MarketSudokuItemBean>();
	private ImageLoader imageLoader;
	/**
	 * Package-visible so that FundGridImageCallback can search this grid by tag.
	 */
	GridView gridView;

	public FundGridAdapter(Context context, List<MarketSudokuItemBean> items,
			GridView gridView) {
		super();
		this.context = context;
		this.items = items;
		imageLoader = new ImageLoader();
		this.gridView = gridView;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every item reports id 0, so ids cannot tell items apart.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FundGridViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					LayoutIds.item_grid, null);
			holder = new FundGridViewHolder(this, convertView);
			convertView.setTag(holder);
		} else {
			holder = (FundGridViewHolder) convertView.getTag();
		}

		final MarketSudokuItemBean sudokuItems = items.get(position);
		if (sudokuItems == null) {
			// 空项：宽高均为屏幕宽度的1/4，背景为白色。
			AbsListView.LayoutParams lp = new AbsListView.LayoutParams(
					(int) DeviceUtils.getScreenInfo(context)[0] / 4,
					(int) DeviceUtils.getScreenInfo(context)[0] / 4);
			holder.backgroundLayout.setLayoutParams(lp);
			convertView.setBackgroundResource(ColorResources.white);
			// Text, image and background are all cleared so that a recycled cell does not keep
			// showing the previous item.
			holder.titleView.setText("");
			holder.imageView.setImageDrawable(null);
			holder.imageView.setBackgroundDrawable(null);
		} else {
			convertView
					.setBackgroundResource(DrawableIds.bg_item_9grid_click_grey);
			holder.titleView.setText(sudokuItems.getTitle());
			// This tag is the URL the callback searches for; retagging a recycled cell makes a
			// late result for its old URL miss it.
			holder.imageView.setTag(sudokuItems.getFrontImg());
			// -1 marks an item with no bundled image, so its image is fetched by URL instead.
			if (sudokuItems.getFrontImgId() != -1) {
				holder.imageView.setImageResource(sudokuItems.getFrontImgId());
			} else {
				// Cleared first so that a recycled cell does not show the previous item's image.
				holder.imageView.setImageDrawable(null);
				Drawable fImgDrawable = imageLoader.loadDrawable(context,
						sudokuItems.getFrontImg(), false, true,
						new FundGridImageCallback(this));
				// A non-null return is applied at once; otherwise only the callback can set the
				// picture.
				if (fImgDrawable != null) {
					holder.imageView.setBackgroundDrawable(fImgDrawable);
				}
			}

			((TextView) convertView.findViewById(CentralisResourceIds.tv_subTitle)).setVisibility(View.GONE);

			// The cell is a quarter of the screen width wide and 59/53 of that tall, using integer
			// math. For a width of 1080: 1080/4 = 270 wide, and 1080*59 = 63720, /53 = 1202, /4 =
			// 300 tall.
			AbsListView.LayoutParams lp = new AbsListView.LayoutParams(
					(int) DeviceUtils.getScreenInfo(context)[0] / 4,
					(int) DeviceUtils.getScreenInfo(context)[0] * 59 / 53 / 4);
			holder.backgroundLayout.setLayoutParams(lp);
		}

		return convertView;
	}

}
