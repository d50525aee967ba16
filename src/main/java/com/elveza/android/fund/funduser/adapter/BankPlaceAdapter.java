/*
 * Feeds an array of place names into a list, one row per string. layoutStyle picks the row layout:
 * 0 uses the first layout, any other value the second. Rows are reused through a
 * BankPlaceViewHolder stored in the view tag, and divider lines are set per position so only the
 * first row hides its top line and only the last shows its bottom line.
 */
package com.elveza.android.fund.funduser.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.elveza.android.fund.funduser.LayoutIds;

public class BankPlaceAdapter extends BaseAdapter {

	private String[] places;
	private LayoutInflater inflater;
	private Context context;

	private int layoutStyle = 0;

	public BankPlaceAdapter(Context context, String[] places, int layoutStyle) {
		this.context = context;
		this.places = places;
		this.layoutStyle = layoutStyle;

		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return places.length;
	}

	@Override
	public Object getItem(int position) {
		return places[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		BankPlaceViewHolder holder;

		if (view == null) {
			if (layoutStyle == 0) {
				// Rows are inflated without a parent, so the row root's layout parameters are not
				// applied from the list.
				view = inflater.inflate(LayoutIds.f_item_bank_places, null);
			} else {
				view = inflater.inflate(LayoutIds.f_item_bank_places_2, null);
			}

			holder = new BankPlaceViewHolder(this, view);
			view.setTag(holder);
		} else {
			holder = (BankPlaceViewHolder) view.getTag();
		}
		holder.title.setText(places[position]);
		// With three items, row 0 hides its top line but keeps its space (INVISIBLE), rows 1 and 2
		// show it; only row 2 shows a bottom line, the others remove it entirely (GONE).
		if (position == 0)
			holder.topLine.setVisibility(View.INVISIBLE);
		else
			holder.topLine.setVisibility(View.VISIBLE);
		if (position == this.getCount() - 1)
			holder.bottomLine.setVisibility(View.VISIBLE);
		else
			holder.bottomLine.setVisibility(View.GONE);
		return view;
	}
}
