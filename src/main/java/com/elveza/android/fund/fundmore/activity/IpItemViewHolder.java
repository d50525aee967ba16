/*
 * Caches the views of one environment row, so a recycled row skips repeated findViewById calls.
 * expanded records whether the row's detail section is open, and ToggleExpandListener flips it.
 */
package com.elveza.android.fund.fundmore.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class IpItemViewHolder {
	final IpSelectAdapter adapter;
	IpItemViewHolder(IpSelectAdapter a){ adapter = a; }
	LinearLayout titleLayout;
	
	LinearLayout contentLayout;
	LinearLayout arrowLayout;
	
	TextView titleView;
	
	TextView hqbView;
	TextView ggdzView;
	TextView fundexView;
	TextView softView;
	TextView helpView;
	TextView feedbackView;
	TextView fundexWangjitangView;

	boolean expanded;

	ImageView tickImage;

	ImageView arrowImage;

}
