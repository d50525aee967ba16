/*
 * Adapter that shows one row per configured server environment. Each row has a tick on selected
 * entries, a title that selects the environment through IpItemClickListener, and an arrow that
 * expands a detail block through ToggleExpandListener. Row count and contents are read from
 * AppEnvironment's environment array on every call. The tick and the last-row background use the
 * static environmentFlags array, so the code relies on both arrays lining up by index.
 */
package com.elveza.android.fund.fundmore.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elveza.android.fund.fundmore.FundMoreDrawables;
import com.elveza.android.fund.fundmore.LayoutIds;
import com.elveza.android.fund.fundmore.ViewIds;
import com.elveza.android.fund.util.AppEnvironment;
import com.elveza.android.fund.util.EnvironmentConfig;

public class IpSelectAdapter extends BaseAdapter {
	final FundIPSelectActivity activity;

	public IpSelectAdapter(FundIPSelectActivity a){ activity = a; }

	@Override
	public int getCount() {
		return AppEnvironment.getInstance(activity).getEnvironments().length;
	}

	@Override
	public Object getItem(int position) {
		// position indexes the environment array directly, and getItemId returns that same index.
		return AppEnvironment.getInstance(activity).getEnvironments()[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView,
			final ViewGroup parent) {
		IpItemViewHolder holder;
		// A null convertView means no recycled row is available, so the layout is inflated and its
		// views are cached in a holder stored as the view's tag. Otherwise the holder is read back
		// from the tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(
					LayoutIds.item_selectip, null);
			holder = new IpItemViewHolder(this);
			holder.tickImage = (ImageView) convertView
					.findViewById(ViewIds.ivtick);
			holder.arrowImage = (ImageView) convertView
					.findViewById(ViewIds.ivArrow);
			holder.titleLayout = (LinearLayout) convertView
					.findViewById(ViewIds.lltitle);
			holder.contentLayout = (LinearLayout) convertView
					.findViewById(ViewIds.llcontent);
			holder.arrowLayout = (LinearLayout) convertView
					.findViewById(ViewIds.llArrow);
			// The expand listener is bound once per inflated view, because the holder it toggles
			// stays with that view through recycling.
			holder.arrowLayout.setOnClickListener(new ToggleExpandListener(this, holder));
			holder.titleView = (TextView) convertView.findViewById(ViewIds.tvTitle);

			holder.hqbView = (TextView) convertView.findViewById(ViewIds.tvhqb);
			holder.ggdzView = (TextView) convertView.findViewById(ViewIds.tvggdz);
			holder.fundexView = (TextView) convertView.findViewById(ViewIds.tvfundex);
			holder.softView = (TextView) convertView.findViewById(ViewIds.tvsoft);
			holder.helpView = (TextView) convertView.findViewById(ViewIds.tvhelp);
			holder.feedbackView = (TextView) convertView.findViewById(ViewIds.tvfeedback);
			holder.fundexWangjitangView = (TextView) convertView.findViewById(ViewIds.tvFundexWangjitang);

			convertView.setTag(holder);
		} else {
			holder = (IpItemViewHolder) convertView.getTag();
		}

		// The title listener is rebuilt on every bind, because a recycled view may now show a
		// different position.
		holder.titleLayout.setOnClickListener(new IpItemClickListener(this, position));
		
		AppEnvironment.getInstance(activity).getEnvironments();
		EnvironmentConfig[] ipTempItem = AppEnvironment.getInstance(activity).getEnvironments();
		holder.titleView.setText(ipTempItem[position].name);
		
		// The detail lines use only slots 4 through 10 of groupNames and urls, so each environment
		// needs at least 11 entries in both arrays.
		holder.hqbView.setText(ipTempItem[position].groupNames[4] + " " + ipTempItem[position].urls[4]);
		holder.ggdzView.setText(ipTempItem[position].groupNames[5] + " " + ipTempItem[position].urls[5]);
		holder.fundexView.setText(ipTempItem[position].groupNames[6] + " " + ipTempItem[position].urls[6]);
		holder.softView.setText(ipTempItem[position].groupNames[7] + " " + ipTempItem[position].urls[7]);
		holder.helpView.setText(ipTempItem[position].groupNames[8] + " " + ipTempItem[position].urls[8]);
		holder.feedbackView.setText(ipTempItem[position].groupNames[9] + " " + ipTempItem[position].urls[9]);
		holder.fundexWangjitangView.setText(ipTempItem[position].groupNames[10] + " " + ipTempItem[position].urls[10]);
		
		// Passing resource id 0 clears the tick image for unselected rows.
		if (AppEnvironment.environmentFlags[position])
			holder.tickImage.setImageResource(FundMoreDrawables.star);
		else
			holder.tickImage.setImageResource(0);
		// The first row gets the top background, the last row gets the bottom one, and all others
		// get the middle one. With a single environment, only the top background is used.
		if (position == 0) {
			convertView
					.setBackgroundResource(FundMoreDrawables.fixed_home_item_up_bg);
        } else if (position == AppEnvironment.environmentFlags.length - 1) {
			convertView
					.setBackgroundResource(FundMoreDrawables.fixed_home_item_down_bg);
		} else {
			convertView
					.setBackgroundResource(FundMoreDrawables.fixed_home_item_middle_bg);
		}

		return convertView;
	}
	
}
