/*
 * Collects selection settings and passes itself to PhotoSelection's constructor in build(). Fields
 * left unset keep Java defaults: false, 0 and null lists.
 */
package com.elveza.android.fund.fundmore.util;

import com.elveza.android.fund.fundmore.bean.PhotoInfo;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Photo Selection Options Builder.
 * 
 */
public class PhotoSelectionBuilder {

	boolean folderSelectOpened;
	int maxCount;
	ArrayList<String> selectedPaths;
	ArrayList<String> excludedPaths;

	/**
	 * build.
	 */
	public PhotoSelection build() {
		return new PhotoSelection(this);
	}

	/**
	 * optional.
	 * 
	 * @param folderSelectOpened
	 *            can select photo folder or not.
	 */
	protected PhotoSelectionBuilder setFolderSelectOpened(
			boolean folderSelectOpened) {
		this.folderSelectOpened = folderSelectOpened;
		return this;
	}

	/**
	 * optional
	 * 
	 * @param maxCount
	 */
	public PhotoSelectionBuilder setMaxCount(int maxCount) {
		this.maxCount = maxCount;
		return this;
	}

	/**
	 * 存放选中的photo
	 * 
	 */
	public PhotoSelectionBuilder setSelectedPhotos(
			Collection<PhotoInfo> photos) {
		// A null collection keeps any earlier list; otherwise each call replaces it with a new
		// list, skipping null entries.
		if (photos != null) {
			ArrayList<String> selectedPaths = new ArrayList<String>();
			for (PhotoInfo m : photos) {
				if (m != null) {
					selectedPaths.add(m.getPhotoPath());
				}
			}
			this.selectedPaths = selectedPaths;
		}
		return this;
	}

}
