/*
 * Lists photo albums for picking photos. initView starts PhotoFolderLoadThread to load the albums,
 * and index 0 of folders holds all photos. A tap stores the album's directory in the shared static
 * photoTargetFolder and opens FundPhotoSelectActivity with that album. A photo from the camera is
 * queued on folderHandler with a 100 ms delay, and addPhotoToFolders then puts it at the front of
 * the all-photos album and of the matching album.
 */
package com.elveza.android.fund.fundmore.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.elveza.android.fund.busi.TitleBarConfigurator;
import com.elveza.android.fund.fundmore.LayoutIds;
import com.elveza.android.fund.fundmore.ViewIds;
import com.elveza.android.fund.fundmore.adapter.PhotoFolderAdapter;
import com.elveza.android.fund.fundmore.bean.PhotoFolderInfo;
import com.elveza.android.fund.fundmore.bean.PhotoInfo;
import com.elveza.android.fund.fundmore.util.PhotoPicker;
import com.elveza.android.fund.fundmore.util.ActivityHolder;
import com.elveza.android.fund.ui.titlebar.GTitleBar;
import com.elveza.android.fund.util.backstack.GoBackListener;
import com.elveza.android.fund.util.backstack.GoBackStack;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 相册选择页面
 */
public class FundPhotoFolderSelectActivity extends FundPhotoBaseActivity
		implements AdapterView.OnItemClickListener,GoBackListener {
	/**
	 * Message codes for folderHandler; an addPhotoWhat message carries its PhotoInfo in obj.
	 */
	private final int addPhotoWhat = 1000;
	private final int refreshWhat =1002;
	private ListView folderListView; // 文件夹列表
	List<PhotoFolderInfo> folders; // 文件夹信息
	PhotoFolderAdapter folderAdapter; // 文件夹列表适配器
	private GTitleBar titleBar;
	/**
	 * Every photo taken while this page lives is appended here, and onDestroy clears the list.
	 */
	ArrayList<PhotoInfo> selectedPhotos=new ArrayList<PhotoInfo>();
	private Handler folderHandler = new PhotoFolderSelectHandler(this);

	/**
	 * 初始化控件
	 */
	@Override
	protected void initView() {
		titleBar = (GTitleBar) findViewById(ViewIds.fund_photo_folder_select);
		TitleBarConfigurator.setupTitleBar(this, titleBar, 10, "相册");
		folderListView = (ListView) findViewById(ViewIds.lv_folder_list);
		folders = new ArrayList<PhotoFolderInfo>();
		folderAdapter = new PhotoFolderAdapter(this, folders,
				PhotoPicker.getOptions().getImageLoader());

		folderListView.setAdapter(folderAdapter);

		folderListView.setOnItemClickListener(this);
		// 加载系统相册
		loadFolders();
		
		ActivityHolder.activity=this;
	}

	/**
	 * Posts refreshWhat to folderHandler 100 ms from now, so the refresh runs later rather than
	 * inside the caller.
	 */
	final void scheduleRefresh(){
		folderHandler.sendEmptyMessageDelayed(refreshWhat, 100);
	}

	@Override
	protected void onPhotoTaken(PhotoInfo info) {
		// The photo joins selectedPhotos at once, but the album update is deferred 100 ms through
		// folderHandler.
		Message addMessage = folderHandler.obtainMessage();
		addMessage.obj = info;
		addMessage.what = addPhotoWhat;
		selectedPhotos.add(info);
		folderHandler.sendMessageDelayed(addMessage, 100);
	}

	/**
	 * Puts info first in the all-photos album. Then it adds info to the album the adapter has
	 * open, or, when that is none or the all-photos album, to every album whose cover shares
	 * info's directory. In this second step, an album whose list becomes one photo long also takes
	 * info as its cover. Finally the adapter is notified.
	 */
	final void addPhotoToFolders(PhotoInfo info) {
		// Index 0 is the "all photos" folder. An empty folders list (loading not finished) is
		// skipped.
		if (folders.isEmpty()) {
			return;
		}
		List<PhotoInfo> allPhotos = folders.get(0).getPhotoList();
		if (allPhotos == null) {
			allPhotos = new ArrayList<PhotoInfo>();
		}
		allPhotos.add(0, info);
		folders.get(0).setPhotoList(allPhotos);
		if (folderAdapter.getFolderInfo() != null
				&& folderAdapter.getFolderInfo() != folders.get(0)) {
			PhotoFolderInfo curFolder = folderAdapter.getFolderInfo();
			List<PhotoInfo> fs = curFolder.getPhotoList();
			if (fs == null) {
				fs = new ArrayList<PhotoInfo>();
			}
			fs.add(0, info);
			if (fs.size() == 1) {
				curFolder.setCoverPhoto(info);

			}
			folderAdapter.getFolderInfo().setPhotoList(fs);

		} else {
			// For a photo at /sdcard/DCIM/Camera/a.jpg, the parent is /sdcard/DCIM/Camera, and the
			// photo joins each album whose cover is in that same directory.
			String newParentPath = new File(info.getPhotoPath()).getParent();

			// Starts at 1 to skip the all-photos folder. curParentPath is taken from fi's cover
			// photo.
			for (int i = 1; i < folders.size(); i++) {
				PhotoFolderInfo fi = folders.get(i);
				String curParentPath = null;

				// Left null when fi has no cover photo path.
				PhotoInfo fiCover = fi.getCoverPhoto();
				if (fiCover != null && !isBlank(fiCover.getPhotoPath())) {
					curParentPath = new File(fiCover.getPhotoPath()).getParent();

				}

				// TextUtils.equals treats two nulls as equal, so a photo path with no parent also
				// matches albums without a cover path. There is no break, so every matching album
				// gets the photo.
				if (TextUtils.equals(newParentPath, curParentPath)) {
					List<PhotoInfo> fs = fi.getPhotoList();
					if (fs == null) {
						fs = new ArrayList<PhotoInfo>();
					}
					fs.add(0, info);

					fi.setPhotoList(fs);
					if (fs.size() == 1) {
						fi.setCoverPhoto(info);

					}
				}
			}
		}
		folderAdapter.notifyDataSetChanged();
	}
	

	@Override
	public void onItemClick(AdapterView<?> parent, View view, final int position,
			long id) {
		// position indexes folders directly, so the adapter's rows must follow folders one to one.
		PhotoFolderInfo pi = folders.get(position);

		// The all-photos album has no single directory, so the target folder is cleared.
		if (position == 0) {
			photoTargetFolder = null;
		} else {
			PhotoInfo coverPhoto = pi.getCoverPhoto();
			if (coverPhoto != null && !isBlank(coverPhoto.getPhotoPath())) {
				File f = new File(coverPhoto.getPhotoPath());
				photoTargetFolder = f.getParent();
			} else {
				photoTargetFolder = null;
			}

		}
		
		// The adapter remembers the opened album, so that addPhotoToFolders updates that album
		// later.
		folderAdapter.setFolderInfo(pi);
		setGoBack();
		Intent intent = new Intent(FundPhotoFolderSelectActivity.this,
				FundPhotoSelectActivity.class);
		// The album is sent as an Intent extra, so PhotoFolderInfo must be Serializable or
		// Parcelable.
		intent.putExtra("selectedPhotoFolderInfo", pi);
		startActivity(intent);
	}

	// 加载手机相册的基本信息
	private void loadFolders() {
		// Loading runs on a separate thread that gets this activity, so folders can still be empty
		// when a photo arrives.
		PhotoFolderLoadThread th = new PhotoFolderLoadThread(this);
		th.start();

	}
	
	/**
	 * True only for null or an empty string; a string of spaces alone fails the first test and
	 * counts as not blank.
	 */
	private boolean isBlank(String path) {
		return (path == null || path.length() == 0)
				&& (path == null || path.trim().length() == 0);
	}

	/**
	 * Every trim level clears the image loader's memory cache, when the options and the loader
	 * exist.
	 */
	@Override
	public void onTrimMemory(int level) {
		super.onTrimMemory(level);
		// 清除内存缓存
		if (PhotoPicker.getOptions() != null
				&& PhotoPicker.getOptions().getImageLoader() != null) {
			PhotoPicker.getOptions().getImageLoader().clearMemoryCache();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// photoTargetFolder is static and shared with the other photo pages, so it is reset here
		// as well as in onCreate.
		photoTargetFolder = null;
		selectedPhotos.clear();
		System.gc();
	}

	/**
	 * initView is called directly after setContentView, because its findViewById calls need the
	 * layout.
	 */
	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.f_activity_photo_folder_select);
		photoTargetFolder=null;
		initView();

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back calls GoBackStack.goBack and then still passes the key to super.onKeyDown, so the
		// default back handling runs as well.
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			GoBackStack.goBack(this);
			break;
		default:
			break;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void setGoBack() {
		Bundle bundle = new Bundle();
		bundle.putString("back2", this.getClass().getName());
		GoBackStack.pushBundle(bundle);
	}

}
