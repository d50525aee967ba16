/*
 * Lists photo folders from a list the caller supplies and the adapter holds by reference, so
 * getCount and getItem follow later changes to it once the view is refreshed. Each row shows the
 * folder name, its photo count followed by "张", and a cover thumbnail requested from the fundmore
 * ImageLoader. folderInfo is a separate slot that callers set and read; getView never touches it.
 */
package com.elveza.android.fund.fundmore.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.elveza.android.fund.fundmore.FundMoreDrawables;
import com.elveza.android.fund.fundmore.LayoutIds;
import com.elveza.android.fund.fundmore.ViewIds;
import com.elveza.android.fund.fundmore.bean.PhotoFolderInfo;
import com.elveza.android.fund.fundmore.bean.PhotoInfo;
import com.elveza.android.fund.fundmore.util.ImageLoader;

import java.util.List;

/**
 * The gallery's folders: cover photo, name and number of photos. Remembers the folder that was
 * opened last (a photo taken meanwhile goes into it too).
 */
public class PhotoFolderAdapter extends BaseAdapter {

	/**
	 * Passed to displayImage as both the width and the height of the cover.
	 */
	private static final int COVER_SIZE = 200;

	private final Activity activity;
	private final List<PhotoFolderInfo> folders;
	private final ImageLoader imageLoader;
	private final LayoutInflater inflater;
	/**
	 * Null until a caller sets it.
	 */
	private PhotoFolderInfo folderInfo;

	public PhotoFolderAdapter(Activity activity, List<PhotoFolderInfo> folders, ImageLoader imageLoader) {
		this.activity = activity;
		this.folders = folders;
		this.imageLoader = imageLoader;
		this.inflater = LayoutInflater.from(activity);
	}

	public PhotoFolderInfo getFolderInfo() {
		return folderInfo;
	}

	public void setFolderInfo(PhotoFolderInfo folderInfo) {
		this.folderInfo = folderInfo;
	}

	@Override
	public int getCount() {
		return folders.size();
	}

	@Override
	public PhotoFolderInfo getItem(int position) {
		return folders.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row keeps its old views, so every field below is set again.
		if (convertView == null) {
			convertView = inflater.inflate(LayoutIds.item_folder_list, parent, false);
		}
		PhotoFolderInfo folder = getItem(position);
		((TextView) convertView.findViewById(ViewIds.tv_folder_name)).setText(folder.getFolderName());
		List<PhotoInfo> photos = folder.getPhotoList();
		((TextView) convertView.findViewById(ViewIds.tv_photo_count)).setText((photos == null ? 0 : photos.size()) + "张");
		ImageView cover = (ImageView) convertView.findViewById(ViewIds.iv_cover);
		// The default is set first, so a recycled row does not keep the previous folder's cover
		// while loading or when there is no cover.
		cover.setImageResource(FundMoreDrawables.ic_photo_default);
		PhotoInfo coverPhoto = folder.getCoverPhoto();
		// The constructor accepts a null loader; then, like a folder without a cover photo, the
		// row keeps the default image.
		if (coverPhoto != null && imageLoader != null) {
			imageLoader.displayImage(activity, coverPhoto.getPhotoPath(), cover,
					activity.getResources().getDrawable(FundMoreDrawables.ic_photo_default), COVER_SIZE, COVER_SIZE);
		}
		return convertView;
	}
}
