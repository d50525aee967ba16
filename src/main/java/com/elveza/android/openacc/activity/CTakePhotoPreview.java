/*
 * Shows the photo stored at CustomInfo's take-photo path and uploads it. onCreate binds the SDK's
 * events to this activity, sets up the title button and views, adds the activity to AnyChatUtils'
 * list and registers for the "NetworkDiscon" broadcast. If the file exists, a thumbnail bounded by
 * the screen size kept in StateHolder is displayed and an UploadPhotoTask starts at once. Among
 * the SDK callbacks, only a closed link is handled: it closes the screen and broadcasts
 * "NetworkDiscon".
 */
package com.elveza.android.openacc.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.soltetra.anychat.AnyChatBaseEvent;
import com.soltetra.anychat.AnyChatCoreSDK;
import com.soltetra.anychat.R;
import com.elveza.android.openacc.anychat.AnyChatUtils;
import com.elveza.android.openacc.anychat.CustomInfo;
import com.elveza.android.openacc.anychat.StateHolder;

import java.io.File;

/**
 * Description:
 *          拍照结果显示界面
 */
public class CTakePhotoPreview extends BaseTitleActivity implements AnyChatBaseEvent {
	AnyChatCoreSDK sdk;
	String logTag = "AnyChatx";
	String message = "正在上传图片，请稍候!";
	private BroadcastReceiver networkReceiver = new TakePhotoPreviewNetworkReceiver(this);
	private ImageView previewImage;
	private Button retakeButton;
	private Button nextButton;
	/**
	 * The retake and next-step buttons share this one listener.
	 */
	View.OnClickListener clickListener = new TakePhotoPreviewClickListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.d(logTag, CustomInfo.getInstance().toString());
		setContentView(R.layout.pic_preview);

		// Registering as the base event receiver routes SDK callbacks here until another activity
		// registers itself; onRestart registers again.
		sdk = AnyChatCoreSDK.getInstance(CTakePhotoPreview.this);
		sdk.SetBaseEvent(this);

		initLeftButton();
		initViews();
		AnyChatUtils.addActivity(this);
		registerNetworkReceiver();
	}
	private void initViews(){
		previewImage = (ImageView)findViewById(R.id.previewPhoto);
		retakeButton = (Button)findViewById(R.id.retakephotoBtn);
		nextButton = (Button)findViewById(R.id.takephoto_nextstep);
		retakeButton.setOnClickListener(clickListener);
		nextButton.setOnClickListener(clickListener);
		File file = new File(CustomInfo.getInstance().getTakePhotoPath());
		Log.d(logTag,"file:" + CustomInfo.getInstance().getTakePhotoPath() + "  file.exists()-->" + file.exists());
		// With no file at the path, the image stays empty and no upload begins.
		if(file.exists()) {
			// The width bound is the full screen width; the height bound is the screen height
			// minus 60 pixels, so a 1920-pixel screen gives 1860.
			previewImage.setImageBitmap(AnyChatUtils.loadThumbnail(CustomInfo.getInstance().getTakePhotoPath(),
					StateHolder.currentState, StateHolder.lastState - 60));
			uploadPhoto();
		}
	}

	public void registerNetworkReceiver(){
		IntentFilter filter = new IntentFilter();
		filter.addAction("NetworkDiscon");
		registerReceiver(networkReceiver, filter);
	}

	/**
	 * Finishes the screen and then removes it from the activity list kept by AnyChatUtils.
	 */
	final void closePreview(){
		onDestroy();
		finish();
		AnyChatUtils.removeActivity(this);
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		sdk.SetBaseEvent(this);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is consumed and opens the logout dialog instead of leaving; other keys go
		// to the superclass.
		boolean ret = true;
		if (keyCode == KeyEvent.KEYCODE_BACK) { // 返回键
			AnyChatUtils.showLogoutDialog(this);
		} else {
			ret = super.onKeyDown(keyCode, event);
		}
		return ret;
	}

	@Override
	public void OnAnyChatConnectMessage(boolean bSuccess) {

	}

	@Override
	public void OnAnyChatLoginMessage(int dwUserId, int dwErrorCode) {
	}

	@Override
	public void OnAnyChatEnterRoomMessage(int dwRoomId, int dwErrorCode) {
	}

	@Override
	public void OnAnyChatOnlineUserMessage(int dwUserNum, int dwRoomId) {

	}

	@Override
	public void OnAnyChatUserAtRoomMessage(int dwUserId, boolean bEnterRoom) {

	}

	@Override
	public void OnAnyChatLinkCloseMessage(int dwErrorCode) {
		closePreview();
		// The broadcast tells the screens registered for "NetworkDiscon" that the link has closed.
		sendBroadcast(new Intent("NetworkDiscon"));
	}

	public void uploadPhoto(){
		UploadPhotoTask task = new UploadPhotoTask(this);
		// The task receives a single empty string; the photo path is not among its arguments.
		task.execute(new String[]{""});
	}
}
