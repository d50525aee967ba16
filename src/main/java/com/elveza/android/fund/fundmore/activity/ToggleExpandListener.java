/*
 * Expands or collapses one environment row's detail block. Each click flips the holder's expanded
 * flag, shows or hides the content layout and swaps the arrow icon between up and down.
 */
package com.elveza.android.fund.fundmore.activity;

import android.view.View;

import com.elveza.android.fund.fundmore.FundMoreDrawables;

class ToggleExpandListener implements View.OnClickListener {
	final IpSelectAdapter adapter;
	final IpItemViewHolder holder;
	ToggleExpandListener(IpSelectAdapter a, IpItemViewHolder h){ adapter = a; holder = h; }
	@Override
	public void onClick(View v)
	{
		// The state lives in the holder, so it follows the recycled view rather than the list
		// position.
		if (holder.expanded) {
			holder.expanded = false;
			holder.contentLayout.setVisibility(View.GONE);
			holder.arrowImage
					.setImageResource(FundMoreDrawables.drawable_right_down);
		} else {
			holder.expanded = true;
			holder.contentLayout.setVisibility(View.VISIBLE);

			holder.arrowImage
					.setImageResource(FundMoreDrawables.drawable_right_up);
		}
	}
}
