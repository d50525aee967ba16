/*
 * Grid adapter for the face picker, where bitmaps and faceNames are parallel lists indexed by
 * position and supplied by the constructor. getView inflates a cell or recycles one through
 * FaceViewHolder. It sizes the cell from the owning FundFaceView's contentHeight, shows the bitmap
 * and attaches a FaceItemClickListener for that position.
 */
package com.elveza.android.fund.news.ui;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.elveza.android.fund.news.LayoutResources;
import com.elveza.android.fund.news.NewsResourceIds;

import java.util.ArrayList;
import java.util.List;

class FaceGridAdapter extends BaseAdapter {
    final FundFaceView faceView;

    List<Bitmap> bitmaps = new ArrayList<Bitmap>();
	List<String> faceNames = new ArrayList<String>();

	public FaceGridAdapter(FundFaceView faceView, List list, List facenamelist) {
	    super();
        this.faceView = faceView;
		bitmaps = list;
		this.faceNames = facenamelist;
	}

	@Override
	public int getCount() {
		return bitmaps.size();
	}

	@Override
	public Object getItem(int position) {
		return bitmaps.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The item id is simply the position.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FaceViewHolder holder;
		View v = convertView;
		if (v == null) {
			v = faceView.layoutInflater.inflate(LayoutResources.fund_news_ui_item_face_view, parent, false);
			holder = new FaceViewHolder(faceView);
			holder.image = (ImageView) v.findViewById(NewsResourceIds.imgFace);
			v.setTag(holder);
		}
		else {
			holder = (FaceViewHolder) v.getTag();
		}
		// Above 50, each cell gets a quarter of contentHeight; e.g. 400 gives cells of 100, so
		// four rows fill the panel.
		if(faceView.contentHeight>50){
			v.setMinimumHeight(faceView.contentHeight/4);
			v.getLayoutParams().height = faceView.contentHeight/4;
		}

		holder.image.setImageBitmap(bitmaps.get(position));

		// A new listener on each bind ties the click to the current position of a recycled view.
		v.setOnClickListener(new FaceItemClickListener(this, position));
		return v;
	}
}
