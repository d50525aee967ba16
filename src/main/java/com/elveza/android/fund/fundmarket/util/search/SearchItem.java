/*
 * Contract for search rows: bind data and keyword, build the view, redraw it, open its detail.
 */
package com.elveza.android.fund.fundmarket.util.search;

import android.content.Context;
import android.view.View;

public interface SearchItem {
	
	public View getView(Context context);
	public void refresh();
	public void openDetail(Context context);
	public void setData(Object data,String keyword);

}
