/*
 * Caches the views of one left navigation row so LeftNavAdapter.getView can rebind recycled rows
 * without fresh lookups.
 */
package com.elveza.android.fund.fundmarket.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 左侧导航列表项的视图持有者
 */
class LeftNavViewHolder{
	final LeftNavAdapter adapter;
	LeftNavViewHolder(LeftNavAdapter adapter){
		this.adapter=adapter;
	}
	LinearLayout itemLayout;
	TextView navName;
	View tagView;		
}
