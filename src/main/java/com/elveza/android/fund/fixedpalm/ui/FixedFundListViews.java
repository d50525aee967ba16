/*
 * Holds references to the layouts, list view, hold adapter and text views of one FixedFundList
 * screen; it only stores them and creates or binds nothing itself.
 */
package com.elveza.android.fund.fixedpalm.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class FixedFundListViews {
	final FixedFundList list;
	LinearLayout contentLayout, footerLayout,bottomLayout;
    RelativeLayout headerLayout;
    ListView listView;
    FixedFundHoldAdapter adapter;
    View rootView;
    TextView hintView,priceView,totalView,amountView,profitView,
             titleView,moreView;
    View divider;
    
    FixedFundListViews(FixedFundList fixedFundList){
    	super();
    	list=fixedFundList;
    }
}
