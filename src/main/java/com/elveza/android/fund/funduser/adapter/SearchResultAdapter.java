/*
 * Shows a list of AccountInfo items in one row layout, reusing rows through a
 * SearchResultViewHolder stored in the view tag. Each title is passed with the item's getUrl value
 * and a highlight colour to TextFormatUtil.wrapMatchWithFont, and the returned markup is rendered
 * with Html.fromHtml. If that throws, the plain title is shown instead. Divider lines follow
 * position: the first row hides its top line and only the last row shows a bottom line.
 */
package com.elveza.android.fund.funduser.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.elveza.android.fund.funduser.ColorIds;
import com.elveza.android.fund.funduser.LayoutIds;
import com.elveza.android.fund.funduser.activity.bean.AccountInfo;
import com.elveza.android.fund.util.TextFormatUtil;

import java.util.List;

public class SearchResultAdapter extends BaseAdapter {
	private List<AccountInfo> items;
	private LayoutInflater inflater;
	private Context context;

	public SearchResultAdapter(Context context, List<AccountInfo> items) {
		this.context = context;
		this.items = items;
		inflater = LayoutInflater.from(context);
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
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SearchResultViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(LayoutIds.f_item_bank_places_2, null);
			holder = new SearchResultViewHolder(this, convertView);
			convertView.setTag(holder);
		} else {
			holder = (SearchResultViewHolder) convertView.getTag();
		}
		try {
			// The title, the item's getUrl value and the resolved highlight colour go to
			// wrapMatchWithFont, and the returned string is parsed as HTML.
			holder.title.setText(Html.fromHtml(TextFormatUtil.wrapMatchWithFont(items.get(position).getTitle(),
					items.get(position).getUrl(), context.getResources().getColor(ColorIds.keyword_highlight))));
		} catch (Exception e) {
			// Any failure while highlighting falls back to the unformatted title.
			holder.title.setText(items.get(position).getTitle());
		}

		if (position == 0)
			holder.topLine.setVisibility(View.INVISIBLE);
		else
			holder.topLine.setVisibility(View.VISIBLE);

		// Only the last row shows its bottom line; the others set it GONE so it takes no space.
		if (position == this.getCount() - 1)
			holder.bottomLine.setVisibility(View.VISIBLE);
		else
			holder.bottomLine.setVisibility(View.GONE);

		return convertView;
	}
}
