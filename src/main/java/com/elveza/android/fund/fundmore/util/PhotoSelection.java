/*
 * Selection settings copied from PhotoSelectionBuilder: whether folder selection is open, the
 * maximum count, and the selected and excluded paths.
 */
package com.elveza.android.fund.fundmore.util;

import java.util.ArrayList;

/**
 * Photo selection options.
 * 
 */
public class PhotoSelection implements Cloneable {

	protected boolean folderSelectOpened;
	protected int maxCount;
	private ArrayList<String> selectedPaths;
	private ArrayList<String> excludedPaths;

	@Override
	protected Object clone() {
		return copy();
	}

	PhotoSelection(PhotoSelectionBuilder builder) {

		this.folderSelectOpened = builder.folderSelectOpened;
		this.maxCount = builder.maxCount;
		// The builder's lists are taken by reference, so a change made through either object shows
		// in the other.
		this.selectedPaths = builder.selectedPaths;
		this.excludedPaths = builder.excludedPaths;
	}

	public boolean isFolderSelectOpened() {
		return folderSelectOpened;
	}

	public int getMaxCount() {
		return maxCount;
	}

	public ArrayList<String> getSelectedPaths() {
		return selectedPaths;
	}

	public ArrayList<String> getExcludedPaths() {
		return excludedPaths;
	}

	/**
	 * Shallow copy: the clone shares the same path lists. Since the class implements Cloneable,
	 * super.clone does not throw here.
	 */
	protected PhotoSelection copy() {
		try {
			return (PhotoSelection) super.clone();
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
		}
		return null;
	}

}
