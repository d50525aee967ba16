/*
 * Hosts the video verification screen. It reads the recording limits from the Intent, registers
 * itself as the SDK's event listener, and sets up the photo and record buttons. It also listens
 * for the "NetworkDiscon" broadcast. Progress is shared through the CustomInfo singleton's process
 * index: onResume reads it to decide which button to show, and the SDK callbacks advance it before
 * opening a preview screen. Recording is driven by a Timer that ticks once a second and is ended
 * through stopRecording. A dropped SDK link or the broadcast cancels the timer and closes the
 * screen.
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
import android.widget.TextView;

import com.soltetra.anychat.AnyChatBaseEvent;
import com.soltetra.anychat.AnyChatCoreSDK;
import com.soltetra.anychat.AnyChatRecordEvent;
import com.soltetra.anychat.R;
import com.elveza.android.openacc.anychat.AnyChatUtils;
import com.elveza.android.openacc.anychat.CustomInfo;

import java.io.File;
import java.util.Timer;

/**
 * Description:
 *          视频鉴证界面
 * The video-chat step started by AnyChatLoginActivity once the user is in a room: a snapshot of
 * the user (process step 2) and a recording that lasts between mStartTime and mEndTime seconds
 * (process step 4). Message 1 of the handler is the once-a-second record tick, message 8 the
 * check that the recording came back. The SDK hands back the snapshot and the recording
 * (AnyChatRecordEvent), which open their previews (steps 3 and 5).
 */
public class CSingleVideo extends BaseTitleActivity implements AnyChatBaseEvent, AnyChatRecordEvent {
	AnyChatCoreSDK anyChat;
	String logTag = "AnyChatx";
	TextView timeText;
	TextView hintText;
	Button photoButton;
	Button recordButton;
	View recordingBar;
	/**
	 * While true, onResume leaves the record controls untouched; stopRecording sets it back to
	 * false.
	 */
	boolean recording = false;
	/**
	 * Path under the app's files folder that is passed to the SDK when recording stops.
	 */
	String recordPath;
	/**
	 * Set back to 0 each time startRecordTimer runs.
	 */
	int elapsedSeconds = 0;
	/**
	 * Defaults of 5 and 15 seconds are used when the Intent lacks the mStartTime or mEndTime
	 * extra.
	 */
	int minSeconds = 5;
	int maxSeconds = 15;
	Handler handler = new SingleVideoHandler(this);
	private Timer recordTimer;
	/**
	 * Registered in onCreate for "NetworkDiscon" and unregistered in onDestroy.
	 */
	private BroadcastReceiver networkReceiver = new SingleVideoNetworkReceiver(this);
	View.OnClickListener clickListener = new SingleVideoClickListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.d(logTag, CustomInfo.getInstance().toString());
		setContentView(R.layout.video_session);

		minSeconds = getIntent().getIntExtra("mStartTime", 5);
		maxSeconds = getIntent().getIntExtra("mEndTime", 15);
		recordPath = new File(getFilesDir(), "anychat_record").getAbsolutePath();

		anyChat = AnyChatCoreSDK.getInstance(this);
		// The SDK object is a shared instance. onResume registers again so that callbacks come
		// here whenever this screen returns to the front.
		anyChat.SetBaseEvent(this);
		anyChat.SetRecordSnapShotEvent(this);

		initLeftButton();
		timeText = (TextView) findViewById(R.id.videoRecordTime);
		hintText = (TextView) findViewById(R.id.guideMsg);
		photoButton = (Button) findViewById(R.id.takephotoBtn);
		recordButton = (Button) findViewById(R.id.VideorecordingBtn);
		recordingBar = findViewById(R.id.videoRecording_bar);
		photoButton.setOnClickListener(clickListener);
		recordButton.setOnClickListener(clickListener);
		hintText.setText(CustomInfo.getInstance().getHint());

		AnyChatUtils.addActivity(this);
		IntentFilter filter = new IntentFilter();
		filter.addAction("NetworkDiscon");
		// Listens for the same action that OnAnyChatLinkCloseMessage broadcasts.
		registerReceiver(networkReceiver, filter);
	}

	@Override
	protected void onResume() {
		super.onResume();
		anyChat.SetBaseEvent(this);
		anyChat.SetRecordSnapShotEvent(this);
		// Step 2 takes the photo; step 4 (after the photo is accepted, or to record again) records.
		boolean recordStep = CustomInfo.getInstance().getCurProcessIndex() >= 4;
		photoButton.setVisibility(recordStep ? View.GONE : View.VISIBLE);
		recordButton.setVisibility(recordStep ? View.VISIBLE : View.GONE);
		// Resets the controls only when no recording is running. If the screen returns
		// mid-recording, the bar and the button text stay as they were.
		if (recordStep && !recording) {
			recordButton.setText("开始录制");
			recordButton.setEnabled(true);
			timeText.setVisibility(View.GONE);
			recordingBar.setVisibility(View.GONE);
		}
	}

	final void showRecordingState() {
		recordingBar.setVisibility(View.VISIBLE);
	}

	final void startRecordTimer() {
		elapsedSeconds = 0;
		// Creates a new Timer on every call. SingleVideoTimerTask runs on the Timer's own thread,
		// first at once and then every 1000 ms.
		recordTimer = new Timer();
		recordTimer.schedule(new SingleVideoTimerTask(this), 0, 1000);
	}

	final void stopRecording() {
		if (recordTimer != null) {
			recordTimer.cancel();
			recordTimer = null;
		}
		recording = false;
		recordingBar.setVisibility(View.GONE);
		recordButton.setText("开始录制");
		// Ends the recording through the SDK. The finished file is reported later through
		// OnAnyChatRecordEvent.
		anyChat.StreamRecordCtrlEx(-1, 0, recordPath, 0, "结束录制");
	}

	/**
	 * Cancels the timer before finishing, so no tick runs against a closed screen, and then takes
	 * the activity off AnyChatUtils' list.
	 */
	final void handleNetworkDisconnect() {
		if (recordTimer != null) {
			recordTimer.cancel();
			recordTimer = null;
		}
		finish();
		AnyChatUtils.removeActivity(this);
	}

	@Override
	protected void onDestroy() {
		if (recordTimer != null) {
			recordTimer.cancel();
			recordTimer = null;
		}
		// Drops any pending message 8 so that the recording check does not run after the screen is
		// gone.
		handler.removeMessages(8);
		// unregisterReceiver throws IllegalArgumentException when the receiver is not registered;
		// that exception is caught here.
		try {
			unregisterReceiver(networkReceiver);
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		}
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean ret = true;
		// The back key only shows the logout dialog and is consumed by returning true, so it does
		// not close the screen directly.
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
		handleNetworkDisconnect();
		sendBroadcast(new Intent("NetworkDiscon"));
	}

	@Override
	public void OnAnyChatSnapShotEvent(int dwUserId, int dwErrorCode, String lpFileName, int dwFlags, int dwParam, String lpUserStr) {
		// A failed snapshot, with a non-zero error code, is ignored, and the process index stays
		// where it was.
		if (dwErrorCode != 0) {
			return;
		}
		CustomInfo.getInstance().setTakePhotoPath(lpFileName);
		// Clears the earlier URL path so that only the new local file belongs to this photo.
		CustomInfo.getInstance().setTakePhotoUrlPath(null);
		CustomInfo.getInstance().setCurProcessIndex(3);
		startActivity(new Intent(this, CTakePhotoPreview.class));
	}

	@Override
	public void OnAnyChatRecordEvent(int dwUserId, int dwErrorCode, String lpFileName, int dwElapse, int dwFlags, int dwParam, String lpUserStr) {
		// A failed recording is ignored, so the index stays at 4 and the user can record again.
		if (dwErrorCode != 0) {
			return;
		}
		CustomInfo.getInstance().setVideoRecordingPath(lpFileName);
		CustomInfo.getInstance().setCurProcessIndex(5);
		startActivity(new Intent(this, CVideoRecordPreview.class));
	}
}
