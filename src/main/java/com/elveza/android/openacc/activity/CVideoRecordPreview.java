/*
 * Lets the user review a recorded video through a default preview image, playback, retake and
 * next-step buttons, a VideoView and a SeekBar. onCreate binds the SDK's events to this activity,
 * wires every button and the preview image to one VideoRecordClickListener, adds the activity to
 * AnyChatUtils' list and registers for "NetworkDiscon". Playback state sits in the currentPosition
 * and playState fields. The listener, handler, thread and receiver helpers are each built with
 * this activity, and startPlaybackThread launches a VideoProgressThread. A closed SDK link closes
 * the screen and broadcasts "NetworkDiscon".
 */
package com.elveza.android.openacc.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.VideoView;

import com.soltetra.anychat.AnyChatBaseEvent;
import com.soltetra.anychat.AnyChatCoreSDK;
import com.soltetra.anychat.R;
import com.elveza.android.openacc.anychat.AnyChatUtils;
import com.elveza.android.openacc.anychat.CustomInfo;

/**
 * Description:
 *          录制视频结果
 */
public class CVideoRecordPreview extends BaseTitleActivity implements
		AnyChatBaseEvent {
	AnyChatCoreSDK sdk;
	String logTag = "AnyChatx";
	ImageView previewImage;
	Button retakeButton;
	Button nextButton;
	Button playbackButton;
	VideoView videoView;
	SeekBar seekBar;
	/**
	 * The playback position is public and starts at 0; playState below also starts at 0.
	 */
	public int currentPosition = 0;
	int playState = 0;
	private final int maxRecordSeconds = 6;
	View.OnClickListener clickListener = new VideoRecordClickListener(this);
	/**
	 * This field is initialised during construction on the main thread, so messages sent to it are
	 * handled there.
	 */
	Handler playbackHandler = new VideoProgressHandler(this);
	private BroadcastReceiver networkReceiver = new VideoRecordNetworkReceiver(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
		Log.d(logTag, CustomInfo.getInstance().toString());
	    setContentView(R.layout.video_preview);

	    sdk = AnyChatCoreSDK.getInstance(CVideoRecordPreview.this);
	    sdk.SetBaseEvent(this);
	    
	    initLeftButton();
	    initViews();
		AnyChatUtils.addActivity(this);
		registerNetworkReceiver();
	}
	private void initViews(){
		previewImage = (ImageView)findViewById(R.id.previewVideo);
		retakeButton = (Button)findViewById(R.id.reVideoRecordBtn);
		nextButton = (Button)findViewById(R.id.videoRecord_nextstep);
		playbackButton = (Button)findViewById(R.id.videoPlaybackBtn);
		videoView = (VideoView)findViewById(R.id.videoViewPlay);
		seekBar = (SeekBar)findViewById(R.id.seekBar);
		retakeButton.setOnClickListener(clickListener);
		nextButton.setOnClickListener(clickListener);
		playbackButton.setOnClickListener(clickListener);
		previewImage.setOnClickListener(clickListener);

		// The preview starts with a fixed default drawable rather than a frame of the recording.
		previewImage.setImageResource(R.drawable.video_pre_default);

		seekBar.setOnSeekBarChangeListener(new VideoSeekBarListener(this));

		// Seek changes and video preparation are handled by separate helper classes that each hold
		// this activity.
		videoView.setOnPreparedListener(new VideoPreparedListener(this));
	}

    public void startPlaybackThread(){
    	// Each call creates and starts a new VideoProgressThread.
    	new VideoProgressThread(this).start();
    }
    
	public void registerNetworkReceiver(){
		IntentFilter filter = new IntentFilter();
		filter.addAction("NetworkDiscon");
		registerReceiver(networkReceiver, filter);
	}
	@Override
	protected void onDestroy() {
	    super.onDestroy();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
	    // Other activities share the SDK and set themselves as its receiver, so this screen
	    // registers again when it returns.
	    sdk.SetBaseEvent(this);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is consumed and opens the logout dialog; other keys go to the superclass.
		boolean ret = true;
		if (keyCode == KeyEvent.KEYCODE_BACK) { // 返回键
			AnyChatUtils.showLogoutDialog(this);
		} else {
			ret = super.onKeyDown(keyCode, event);
		}
		return ret;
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
}
