/*
 * Grid adapter for the feedback photos. It shows each selected photo as a thumbnail from the
 * activity's thumbnail cache, with a delete button, and adds a trailing add tile while fewer than
 * 10 photos are chosen. Each recycled cell keeps one PhotoViewHolder in its view tag. Binding the
 * add tile also refreshes the activity's submit button.
 */
package com.elveza.android.fund.fundmore.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.elveza.android.fund.fundmore.FundMoreDrawables;
import com.elveza.android.fund.fundmore.LayoutIds;
import com.elveza.android.fund.fundmore.R;

class PhotoGridAdapter extends BaseAdapter {

	final FundFeedBackActivity	activity;

	/**
	 * Holder of the cell bound most recently; getView replaces it on every call.
	 */
	PhotoViewHolder	holder	= null;

	public PhotoGridAdapter(FundFeedBackActivity activity) {
		this.activity = activity;
		inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * 已选图片的数量，未满10张时多出一个添加按钮
	 */
	@Override
	public int getCount() {
		// For example, 3 photos give 4 cells, 10 photos give 10, and a null list gives only the
		// add tile.
		if (activity.selectedPhotos != null) {
			if (activity.selectedPhotos.size() >= 10) {
				return activity.selectedPhotos.size();
			} else {
				return activity.selectedPhotos.size() + 1;
			}
		} else {
			return 1;
		}
	}

	@Override
	public Object getItem(int position) {
		// The add tile sits past the end of the list, so its position maps to null.
		if (activity.selectedPhotos != null && position < activity.selectedPhotos.size()) {
			return activity.selectedPhotos.get(position);
		}
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	private LayoutInflater	inflater;

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A new cell is inflated and its holder stored as the tag. A recycled cell reads that
		// holder back and skips the view lookups.
		if (convertView == null) {
			convertView = inflater.inflate(LayoutIds.item_photo_result_list, null);
			holder = new PhotoViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (PhotoViewHolder) convertView.getTag();
		}
		// Display photo thumbnails
		if (activity.selectedPhotos.size() == 10) {
			holder.iconView.setImageBitmap(activity.thumbnailCache.get(activity.selectedPhotos.get(position)
					.getPhotoPath()));
			holder.iconView.setClickable(false);
			convertView.findViewById(R.id.tv_add_photo).setVisibility(View.GONE);
			holder.deleteView.setImageDrawable(activity.getResources().getDrawable(
					FundMoreDrawables.ic_delete_photo));
			holder.deleteView.setVisibility(View.VISIBLE);
			holder.deleteView.setOnClickListener(new PhotoDeleteClickListener(this, position));

		}else if (position == activity.selectedPhotos.size()||activity.selectedPhotos.size()==0||activity.thumbnailCache.size()==0) {
			holder.iconView.setImageDrawable(activity.getResources().getDrawable(FundMoreDrawables.ic_add_photo));
			convertView.findViewById(R.id.tv_add_photo).setVisibility(View.VISIBLE);
			holder.deleteView.setImageDrawable(activity.getResources().getDrawable(
					FundMoreDrawables.ic_delete_photo));
			holder.deleteView.setVisibility(View.GONE);
			holder.iconView.setOnClickListener(new AddPhotoClickListener(this));
			// Refreshes the submit button with the current text count and false for photos.
			activity.updateSubmitButton(activity.selectedCount, false);
		} else {
			holder.iconView.setImageBitmap(activity.thumbnailCache.get(activity.selectedPhotos.get(position)
					.getPhotoPath()));
			// The thumbnail stops taking clicks, so only the delete button acts on a photo cell.
			// Its listener carries the position to remove.
			holder.iconView.setClickable(false);
			convertView.findViewById(R.id.tv_add_photo).setVisibility(View.GONE);
			holder.deleteView.setImageDrawable(activity.getResources().getDrawable(
					FundMoreDrawables.ic_delete_photo));
			holder.deleteView.setVisibility(View.VISIBLE);
			holder.deleteView.setOnClickListener(new PhotoDeleteClickListener(this, position));
		}
		return convertView;
	}

}
