package com.elveza.android.fund.fundmore.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One folder (media bucket) of the gallery: its id and name, its photos and the photo shown for it.
 */
public class PhotoFolderInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private int folderId;
	private String folderName;
	private PhotoInfo coverPhoto;
	private List<PhotoInfo> photoList;

	public int getFolderId() {
		return folderId;
	}

	public void setFolderId(int folderId) {
		this.folderId = folderId;
	}

	public String getFolderName() {
		return folderName;
	}

	public void setFolderName(String folderName) {
		this.folderName = folderName;
	}

	public PhotoInfo getCoverPhoto() {
		return coverPhoto;
	}

	public void setCoverPhoto(PhotoInfo coverPhoto) {
		this.coverPhoto = coverPhoto;
	}

	public List<PhotoInfo> getPhotoList() {
		return photoList;
	}

	public void setPhotoList(List<PhotoInfo> photoList) {
		this.photoList = photoList;
	}
}
