/*
 * Adapter contract: format takes a section index, and bindItem fills a view for a section and a
 * position.
 */
package com.elveza.android.fund.ui;

import android.view.View;

public interface PinnedHeaderAdapter {
	
	int format(int section);
	
	void bindItem(View convertView, int section, int position);

}
