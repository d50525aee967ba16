/*
 * A ListView that shows a list of strings through FileListAdapter. The adapter reads this view's
 * fileList field directly, so the rows change by replacing that list and setting the adapter
 * again.
 */
package com.soltetra.anychat;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;

public class MessageListView extends ListView implements android.widget.AdapterView.OnItemClickListener {

	private Context context;

	ArrayList<String> fileList = new ArrayList<>();

	private FileListAdapter fileListAdapter;

	public MessageListView(Context context) {

		super(context);
		this.context = context;

		this.setCacheColorHint(Color.TRANSPARENT);
		fileListAdapter = new FileListAdapter(this, this.context);
		this.setAdapter(fileListAdapter);

		this.setOnItemClickListener(this);
	}

	public void SetFileList(ArrayList<String> arrayList){

		// Stores the caller's list reference itself; the new adapter set below makes the list
		// reload its rows from it.
		fileList = arrayList;
		fileListAdapter = new FileListAdapter(this, context);
		this.setAdapter(fileListAdapter);
		invalidate();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {



	}

}
