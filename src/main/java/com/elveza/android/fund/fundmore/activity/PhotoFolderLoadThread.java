/*
 * Background thread that rebuilds the activity's folder list. It clears the list, queries photo
 * folders using the current selection, adds the results back and asks the activity to schedule a
 * refresh.
 */
package com.elveza.android.fund.fundmore.activity;

import com.elveza.android.fund.fundmore.bean.PhotoFolderInfo;
import com.elveza.android.fund.fundmore.util.PhotoFolderLoader;

import java.util.List;

class PhotoFolderLoadThread extends Thread {
	final FundPhotoFolderSelectActivity activity;
	PhotoFolderLoadThread(FundPhotoFolderSelectActivity a){ activity = a; }
	@Override
	public void run()
	{
		super.run();
		// The shared list is cleared and refilled off the main thread, so it is empty while the
		// query runs.
		activity.folders.clear();
		List<PhotoFolderInfo> folders = PhotoFolderLoader
				.queryFolders(activity, activity.selectedPhotos);
		activity.folders.addAll(folders);
		activity.scheduleRefresh();
	}
}
