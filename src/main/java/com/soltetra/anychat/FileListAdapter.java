/*
 * Supplies the rows of a MessageListView: the count and items are read live from the owner's
 * fileList, and each row is a new TextView showing that entry's string.
 */
package com.soltetra.anychat;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

 class FileListAdapter extends BaseAdapter {

	private Context context;

	final MessageListView listView;

	public FileListAdapter(MessageListView owner, Context context) {
		super();
		listView = owner;
		this.context = context;
	}

	@Override
	public int getCount() {
		// Reads the owner's current list on every call, so a list swapped in by SetFileList is
		// seen through this same field.
		return listView.fileList.size();
	}

	@Override
	public Object getItem(int position) {
		return listView.fileList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView msg = new TextView(context);
		msg.setTextColor(Color.BLACK);
		msg.setPadding(0, 2, 0, 2);
		msg.setTextSize(18);
		msg.setBackgroundColor(android.R.color.black);
		msg.setText(listView.fileList.get(position));
		return msg;
	}

}
