/*
 * Binds one folder's photos into square grid cells, inflating each cell once and reusing it
 * through a PhotoViewHolder kept as the view's tag. Every bind first resets the thumbnail to the
 * default drawable. It then passes the photo path to the image loader from the picker options,
 * when one is set. Last, it picks the check mark by whether the shared selection contains the
 * photo, so marks change only when cells are bound again.
 */
package com.elveza.android.fund.fundmore.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.elveza.android.fund.fundmore.FundMoreDrawables;
import com.elveza.android.fund.fundmore.LayoutIds;
import com.elveza.android.fund.fundmore.activity.PhotoViewHolder;
import com.elveza.android.fund.fundmore.bean.PhotoInfo;
import com.elveza.android.fund.fundmore.util.ImageLoader;
import com.elveza.android.fund.fundmore.util.PhotoPicker;

import java.util.List;

/**
 * The photos of one folder, three to a row, each with a check mark that shows whether it is in
 * the selection (the same list that the screen adds to and removes from).
 */
public class PhotoGridAdapter extends BaseAdapter {

	private final Activity activity;
	private final List<PhotoInfo> photos;
	/**
	 * Held by reference; contains uses PhotoInfo.equals, so any entry with the same path counts as
	 * selected.
	 */
	private final List<PhotoInfo> selectedPhotos;
	private final int cellSize;
	private final LayoutInflater inflater;

	public PhotoGridAdapter(Activity activity, List<PhotoInfo> photos, List<PhotoInfo> selectedPhotos, int screenWidth) {
		this.activity = activity;
		this.photos = photos;
		this.selectedPhotos = selectedPhotos;
		// Integer division: a 1080-pixel width gives 360-pixel cells, and 1081 also gives 360.
		this.cellSize = screenWidth / 3;
		this.inflater = LayoutInflater.from(activity);
	}

	@Override
	public int getCount() {
		return photos.size();
	}

	@Override
	public PhotoInfo getItem(int position) {
		return photos.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PhotoViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(LayoutIds.item_photo_list, parent, false);
			convertView.setLayoutParams(new AbsListView.LayoutParams(cellSize, cellSize));
			holder = new PhotoViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (PhotoViewHolder) convertView.getTag();
		}
		PhotoInfo photo = getItem(position);
		// Reset before loading so a recycled cell never keeps the previous photo, including when
		// no loader is configured.
		holder.iconView.setImageResource(FundMoreDrawables.ic_photo_default);
		ImageLoader loader = PhotoPicker.getOptions() == null ? null : PhotoPicker.getOptions().getImageLoader();
		if (loader != null) {
			loader.displayImage(activity, photo.getPhotoPath(), holder.iconView,
					activity.getResources().getDrawable(FundMoreDrawables.ic_photo_default), cellSize, cellSize);
		}
		holder.checkedView.setImageResource(selectedPhotos.contains(photo) ? FundMoreDrawables.ic_photo_checked
				: FundMoreDrawables.ic_photo_unchecked);
		return convertView;
	}
}
