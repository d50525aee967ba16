package com.elveza.android.fund.fundmore.bean;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * One photo of the device's gallery, or one taken with the camera: its media id and file path.
 * Two entries for the same file are the same photo (the selection compares them so).
 */
public class PhotoInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private int photoId;
	private String photoPath;

	public int getPhotoId() {
		return photoId;
	}

	public void setPhotoId(int photoId) {
		this.photoId = photoId;
	}

	public String getPhotoPath() {
		return photoPath;
	}

	public void setPhotoPath(String photoPath) {
		this.photoPath = photoPath;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof PhotoInfo && TextUtils.equals(photoPath, ((PhotoInfo) o).photoPath);
	}

	@Override
	public int hashCode() {
		return photoPath == null ? 0 : photoPath.hashCode();
	}
}
