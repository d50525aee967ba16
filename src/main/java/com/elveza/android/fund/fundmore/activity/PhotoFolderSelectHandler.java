/*
 * Main-thread side of the photo folder screen. Message 1000 adds the PhotoInfo in obj to the
 * folders. Message 1002 redraws the folder list and shows a short toast when the first folder has
 * no photos.
 */
package com.elveza.android.fund.fundmore.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.elveza.android.fund.fundmore.bean.PhotoInfo;

class PhotoFolderSelectHandler extends Handler {
	final FundPhotoFolderSelectActivity activity;
	PhotoFolderSelectHandler(FundPhotoFolderSelectActivity a){ activity = a; }
	@Override
	public void handleMessage(Message msg)
	{
		super.handleMessage(msg);
		if (msg.what == 1000) {
			PhotoInfo photo = (PhotoInfo) msg.obj;
			activity.addPhotoToFolders(photo);
		}
		else if (msg.what == 1002) {
			activity.folderAdapter.notifyDataSetChanged();
			// folders.get(0) assumes the list is non-empty when 1002 arrives. A null photo list
			// and an empty one both count as no photos.
			if (activity.folders.get(0).getPhotoList() == null
					|| activity.folders.get(0).getPhotoList().size() == 0) {
				Toast.makeText(activity,
						"没有照片", Toast.LENGTH_SHORT).show();
			}
		}
	}
}
