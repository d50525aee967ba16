/*
 * Queries the device's image media store, newest first, and groups the photos into folders. Index
 * 0 holds an "all photos" entry, followed by one entry per bucket in order of first appearance.
 * The current PhotoSelection decides which paths are skipped as excluded and which photos go into
 * the caller's selected list. Rows whose file is missing or empty are left out.
 */
package com.elveza.android.fund.fundmore.util;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.elveza.android.fund.fundmore.bean.PhotoFolderInfo;
import com.elveza.android.fund.fundmore.bean.PhotoInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PhotoFolderLoader {

	/**
	 * selected is filled in place and must be non-null whenever the selection has paths. The
	 * selection's path list is cleared before returning, so a second call reselects nothing.
	 */
	public static List<PhotoFolderInfo> queryFolders(Context ctx, List<PhotoInfo> selected) {
		List<PhotoFolderInfo> resultList = new ArrayList<PhotoFolderInfo>();

		Cursor cursor = null;
		
		String[] originInfos = { MediaStore.Images.Media._ID,
				MediaStore.Images.Media.BUCKET_ID,
						MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
						MediaStore.Images.Media.DATA,
						MediaStore.Images.Media.DATE_TAKEN,
						MediaStore.Images.Media.ORIENTATION,
						MediaStore.Images.Media.DATA ,
		};
		
		ArrayList<PhotoFolderInfo> photoFolderList = new ArrayList<PhotoFolderInfo>();

		// Maps each bucket id to its folder, so each bucket gets exactly one folder.
		HashMap<Integer, PhotoFolderInfo> photoFolderMaps = new HashMap<Integer, PhotoFolderInfo>();
		// 添加一个全部
		PhotoFolderInfo photoFolderInfo = new PhotoFolderInfo();
		// Id 0 marks the combined folder; its cover is the first photo kept, which with the
		// descending sort is the newest.
		photoFolderInfo.setFolderId(0);
		photoFolderInfo.setFolderName("所有照片");
		photoFolderInfo.setPhotoList((new ArrayList<PhotoInfo>()));
		photoFolderList.add(0, photoFolderInfo);
		
		List<String> selectedPaths = null;
		List<String> excludedPaths = null;
		
		PhotoSelection selection = PhotoPicker.getSelection();
		// With no stored selection, an empty builder gives null path lists, so nothing is excluded
		// or marked selected.
		if (selection == null) {
			selection = new PhotoSelectionBuilder().build();
		} 
		
		selectedPaths = selection.getSelectedPaths();
		excludedPaths = selection.getExcludedPaths();
		
		try {
			// An empty selection string with null arguments matches every row; rows come sorted by
			// DATE_TAKEN, newest first.
			cursor = MediaStore.Images.Media.query(ctx.getContentResolver(),
					MediaStore.Images.Media.EXTERNAL_CONTENT_URI, originInfos,
					"", null,  MediaStore.Images.Media.DATE_TAKEN + " DESC");
			if (cursor != null) {
				int bucketNameIndex = cursor
						.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
				int bucketIdIndex = cursor
						.getColumnIndex(MediaStore.Images.Media.BUCKET_ID);
				while (cursor.moveToNext()) {
					// 获取相册ID，相册名称，图片id
					int bucketId = cursor.getInt(bucketIdIndex); 
					String bucketName = cursor.getString(bucketNameIndex); 
					
					int dataColumnIndex = cursor
							.getColumnIndex(MediaStore.Images.Media.DATA);
					int thumbnailIdIndex = cursor
							.getColumnIndex(MediaStore.Images.Media._ID);
					
					
					
					int photoId = cursor.getInt(thumbnailIdIndex);
					String photoPath = cursor.getString(dataColumnIndex);
					
					File file = new File(photoPath);

					// 排除已经选中的
					if (excludedPaths != null
							&& excludedPaths.contains(photoPath)) {
						continue;
					}
					
					// Rows that the media store still lists but whose file is gone or has zero
					// length are dropped.
					if (!file.exists() || !(file.length() > 0)) {
                       	continue ;
                       }
					
					PhotoInfo info = new PhotoInfo();
					info.setPhotoId(photoId);
					info.setPhotoPath(photoPath);
					
					// 给默认文件夹添加图片
					if (photoFolderList.get(0).getCoverPhoto() == null) {
						
						photoFolderList.get(0).setCoverPhoto(info);
					}
					
					photoFolderList.get(0).getPhotoList().add(info);
					
					PhotoFolderInfo folderInfo = photoFolderMaps
							.get(bucketId);
					
					// The first photo seen in a bucket creates its folder and becomes its cover,
					// and the folder is appended, so order follows first appearance.
					if (folderInfo == null) {
						folderInfo = new PhotoFolderInfo();
						folderInfo.setPhotoList(new ArrayList<PhotoInfo>());
						
						folderInfo.setFolderId(bucketId);
						folderInfo.setFolderName(bucketName);
						
						folderInfo.setCoverPhoto(info);
						photoFolderMaps.put(bucketId, folderInfo);
						
						
						photoFolderList.add(folderInfo);
					}
					folderInfo.getPhotoList().add(info);

					
					// Matching uses exact path strings; each matching row adds one PhotoInfo.
					if (selectedPaths != null && selectedPaths.size() > 0) {
                       	if (selectedPaths.contains(photoPath)) {
                       		selected.add(info);
                       	}
                       }
				}
			}
		} catch (Exception e) {
			// Any exception ends the scan early, but the folders built up to that point are still
			// returned.
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		
		
		resultList.addAll(photoFolderList);
		
		if (selectedPaths != null) {
			// This list is the same object the stored PhotoSelection holds, so clearing it also
			// empties that selection's selected paths.
			selectedPaths.clear();
		} 

		return resultList;

	}
}
