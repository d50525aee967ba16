/*
 * Singleton that opens the photo folder picker. openPicker builds a selection (folder selection
 * on, at most 10, the given photos preselected) and options with a UIL-backed loader and a scroll
 * listener that pauses loading during a fling. It stores both statically, starts
 * FundPhotoFolderSelectActivity, and then configures the universal image loader. PhotoFolderLoader
 * reads the stored selection through getSelection.
 */
package com.elveza.android.fund.fundmore.util;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.elveza.android.fund.fundmore.activity.FundPhotoFolderSelectActivity;
import com.elveza.android.fund.fundmore.bean.PhotoInfo;
import com.elveza.android.fund.fundmore.scroll.ImageScrollListener;
import com.elveza.android.fund.util.StorageUtil;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import java.util.List;

public class PhotoPicker {
	Context context;
	private List<PhotoInfo> photos;
	private static PhotoPicker instance = new PhotoPicker();
	private static PhotoSelection selection;
	private static PhotoSelection lastSelection;
	private static PickerOptions options;
	/**
	 * Starts at 0; openPicker passes the current value back into launchFolderSelect.
	 */
	private static int requestCode;
	private static PhotoCallback activeCallback;
	/**
	 * The default error callback shows toasts using this instance's context.
	 */
	private PhotoCallback defaultCallback = new ToastErrorCallback(this);

	private PhotoPicker() {
		
	}

	public static PhotoPicker getInstance() {
		return instance;
	}

	public void openPicker(Context ctx, List<PhotoInfo> photos) {
		context = ctx;
		// The paths of these photos become the preselected paths.
		this.photos = photos;
		PhotoSelectionBuilder selectionBuilder = new PhotoSelectionBuilder();

		UILImageLoader imageLoader = new UILImageLoader();
		ImageScrollListener scrollListener = new ImageScrollListener(false,
				true);
		
		selectionBuilder.setFolderSelectOpened(true).setMaxCount(10);
		selectionBuilder.setSelectedPhotos(this.photos);

		PhotoSelection selection = selectionBuilder.build();
		PickerOptionsBuilder okBuilder = new PickerOptionsBuilder(ctx,
				imageLoader);
		PickerOptions options = okBuilder.setNoAnimation(false)
				.setScrollListener(scrollListener).setSelection(selection)
				.build();
		// This must run before launchFolderSelect, which reads the static options without a null
		// check.
		setOptions(options);

		launchFolderSelect(requestCode, selection, defaultCallback);
		initImageLoader(context);

	}

	public static void setOptions(PickerOptions pickerOptions) {
		options = pickerOptions;
		// The selection is also kept as the fallback launchFolderSelect uses when it is passed
		// null.
		lastSelection = pickerOptions.getSelection();
	}

	public static PickerOptions getOptions() {
		return options;
	}

	public static PhotoSelection getSelection() {
		return selection;
	}

	/**
	 * Checks in order that an image loader is present, that a selection exists (falling back to
	 * lastSelection), and that external storage is mounted. A failed check returns without
	 * touching the stored request code, callback or selection. A missing SD card is reported by a
	 * toast, not through the callback.
	 */
	public static void launchFolderSelect(int requestCode,
			PhotoSelection selection, PhotoCallback callback) {
		ImageLoader imageloader = options.getImageLoader();
		if (imageloader == null) {
			if (callback != null) {
				callback.onError(requestCode, "打开相册失败");
			}
			return;
		}

		if (selection == null) {
			selection = lastSelection;
			if (selection == null) {
				if (callback != null) {
					callback.onError(requestCode, "打开相册失败");
				}
				return;
			}
		} 
		
		
		if (!StorageUtil.isExternalStorageMounted()) {
			Toast.makeText(options.getContext(), "SD卡不存在!",
					Toast.LENGTH_SHORT).show();
			return;
		}

		PhotoPicker.requestCode = requestCode;
		activeCallback = callback;
		PhotoPicker.selection = selection;

		// This changes the passed selection object itself, which may be shared with the stored
		// options.
		selection.folderSelectOpened = true;
		Intent pickerIntent = new Intent(options.getContext(),
				FundPhotoFolderSelectActivity.class);
		options.getContext().startActivity(pickerIntent);

	}

	private void initImageLoader(Context ctx) {
		ImageLoaderConfiguration.Builder configBuilder = new ImageLoaderConfiguration.Builder(
				ctx);
		// Thread priority 3 is below the normal priority of 5, so image loading yields to other
		// work.
		configBuilder.threadPriority(3);
		configBuilder.denyCacheImageMultipleSizesInMemory();
		configBuilder.memoryCache(new WeakMemoryCache());
		configBuilder.memoryCacheSize(2 * 1024 * 1024);
		// LIFO loads the most recently requested images first, which suits fast scrolling.
		configBuilder.tasksProcessingOrder(QueueProcessingType.LIFO);

		com.nostra13.universalimageloader.core.ImageLoader.getInstance().init(configBuilder.build());
	}

}
