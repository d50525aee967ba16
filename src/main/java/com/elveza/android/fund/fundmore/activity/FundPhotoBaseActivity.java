/*
 * Base for the photo pages. It reads the screen size at creation and keeps the camera output Uri
 * and target folder through instance-state saves. On a camera result with request code 1001 whose
 * file exists, it wraps the file in a PhotoInfo with a random id, asks MediaScanner to scan it,
 * and hands it to onPhotoTaken for subclasses. photoTargetFolder is static, so all instances and
 * subclasses share one value.
 */
package com.elveza.android.fund.fundmore.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;

import com.elveza.android.fund.base.BaseFundActivity;
import com.elveza.android.fund.fundmore.bean.PhotoInfo;
import com.elveza.android.fund.fundmore.util.MediaScanner;
import com.elveza.android.fund.fundmore.util.ActivityHolder;
import com.elveza.android.fund.util.DeviceUtils;

import java.io.File;
import java.util.Random;

public class FundPhotoBaseActivity extends BaseFundActivity {
	/**
	 * Its path is read when the camera result comes back, so it must name the file the camera
	 * writes.
	 */
	protected Uri takePhotoUri;
	protected static String photoTargetFolder;
	/**
	 * These defaults hold only until onCreate replaces them with the device's values.
	 */
	protected int screenWidth = 720;
	protected int screenHeight = 1280;
	private MediaScanner photoHelper;
	protected Handler handler = new PhotoBaseHandler(this);
	private Random random = new Random();


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// A window feature must be requested before any content is set, so this comes before
		// super.onCreate.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		photoHelper = new MediaScanner(this);
		float[] screenInfo = DeviceUtils.getScreenInfo((Context) this);
		screenWidth = (int) screenInfo[0];
		screenHeight = (int) screenInfo[1];

	}
	
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Saved so that a recreated activity still has the camera target and folder when the
		// result arrives.
		outState.putParcelable("takePhotoUri", takePhotoUri);
		outState.putString("photoTargetFolder", photoTargetFolder);
		
	}
	
	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		takePhotoUri=(Uri) savedInstanceState.getParcelable("takePhotoUri");
		photoTargetFolder=savedInstanceState.getString("photoTargetFolder");
	}

	@Override
	protected void initView() {

	}

	@Override
	protected void initData() {

	}

	@Override
	protected void initListener() {

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 1001) {
			if (resultCode == RESULT_OK && takePhotoUri != null) {
				String path = takePhotoUri.getPath();
				File f = new File(path);
				if (f.exists()) {
					PhotoInfo photoInfo = new PhotoInfo();
					int id = randomInRange(10000, 99999);
					photoInfo.setPhotoId(id);
					photoInfo.setPhotoPath(path);
					scanImageFile(path);
					onPhotoTaken(photoInfo);
				}
			}
		}
	}
	
	/**
	 * Takes range as the upper bound: nextInt(range) is reduced modulo range minus start plus one,
	 * then shifted by start. For example, with start 10000, range 99999 and a draw of 92000: 92000
	 * % 90000 = 2000, and 2000 + 10000 gives 12000.
	 */
	private int randomInRange(int start,int range){
		return random.nextInt(range)%(range-start+1)+start;
	}

	private void scanImageFile(String path){
		if(photoHelper!=null){
			// The MIME type image/jpeg is passed with the path so the media store indexes the file
			// as an image.
			photoHelper.scanFile(path, "image/jpeg");
		}
	}

	/** Reads what the page was opened with; pages that take extras override it. */
	protected void readIntentExtras() {
	}

	/** Builds the page's views; pages override it. */
	protected void initViews() {
	}

	/** Told of each message sent to handler; pages that post to it override it. */
	protected void onHandlerMessage() {
	}

	/**
	 * 拍照完成以后的回调函数
	 * 
	 * @param info
	 */
	protected void onPhotoTaken(PhotoInfo info) {

	}

	/**
	 * Clears the static ActivityHolder.activity so the finished activity is not kept alive by it.
	 */
	private void finishWithCleanup() {
		this.finish();
		ActivityHolder.activity = null;
		System.gc();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// release runs only if onCreate created the helper.
		if(photoHelper!=null){
			photoHelper.release();
		}
	}
}
