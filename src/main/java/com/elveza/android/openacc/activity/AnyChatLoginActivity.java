/*
 * Runs the AnyChat login step. It reads the account name, password, server address, port, a hint
 * and two timing values from the launching Intent, then after a 50 ms delay posts an
 * AnyChatLoginRunnable that carries them. The SDK answers through the AnyChatBaseEvent callbacks
 * below. A login error code of 0 leads to entering a random room, and the online-user message then
 * opens CSingleVideo with the two timing values. A failed login or a closed link shows a toast and
 * finishes the activity. The sdk field is assigned only in initSdk, and the other methods use it
 * without a null check, so initSdk must run before them.
 */
package com.elveza.android.openacc.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Toast;

import com.soltetra.anychat.AnyChatBaseEvent;
import com.soltetra.anychat.AnyChatCoreSDK;
import com.soltetra.anychat.R;
import com.elveza.android.openacc.anychat.AnyChatUtils;
import com.elveza.android.openacc.anychat.CustomInfo;
import com.elveza.android.openacc.anychat.StateHolder;

import java.util.Random;

/**
 * Description:
 *         loginactivity
 */
public class AnyChatLoginActivity extends Activity implements
        AnyChatBaseEvent {
    AnyChatCoreSDK sdk;
    private final int state = 1;
    /**
     * Default room id; OnAnyChatLoginMessage replaces it with a random value before entering a
     * room.
     */
    private int roomId = 1; // 默认房间号
    /**
     * Seconds forwarded to CSingleVideo as mStartTime and mEndTime; onCreate overwrites both from
     * the Intent, keeping 5 and 15 when those extras are absent.
     */
    private int startTime = 5;
    private int endTime = 15;
    /**
     * Receives the "NetworkDiscon" broadcast only after registerNetworkReceiver has registered it.
     */
    private BroadcastReceiver receiver = new NetworkDisconnectLoginReceiver(this);
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("AnyChatx", "AnyChatLoginActivity:" + CustomInfo.getInstance().toString());
        setContentView(R.layout.anychat_login);

        // activity传递过来的参数
        Intent intent = getIntent();
        final String mStrName = intent.getStringExtra("mStrName");
        final String mStrPass = intent.getStringExtra("mStrPass");
        final String mIP = intent.getStringExtra("mIP");
        // The port falls back to 8906 when the Intent carries no mPort extra, while the string
        // extras come back null when absent.
        final int mPort = intent.getIntExtra("mPort", 8906);
        final String mHint = intent.getStringExtra("mHint");
        startTime = intent.getIntExtra("mStartTime", 5);
        endTime = intent.getIntExtra("mEndTime", 15);
        CustomInfo.getInstance().setHint(mHint);
        Handler vHandler = new Handler();
        // The Handler is created on the main thread, so the runnable runs there 50 ms after
        // onCreate returns.
        vHandler.postDelayed(new AnyChatLoginRunnable(this, mStrName, mStrPass, mIP,mPort), 50);
    }

    final void initSdk(){
        // The null check makes repeated calls harmless: the SDK is fetched, bound to this activity
        // as its event receiver and initialised only once.
        if (sdk == null) {
            sdk = AnyChatCoreSDK.getInstance(this);
            sdk.SetBaseEvent(this);
            sdk.InitSDK(Build.VERSION.SDK_INT, 0);
            AnyChatCoreSDK.SetSDKOptionInt(98, 1);
        }
    }
    final void readScreenSize(){
        // 获取屏幕尺寸
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Width and height are kept in StateHolder for later screens; CTakePhotoPreview reads them
        // to bound its thumbnail.
        StateHolder.currentState = dm.widthPixels;
        StateHolder.lastState = dm.heightPixels;
    }

    final void login(String name, String password, String ip, int port) {
        Log.d("AnyChatx", "name:" + name + "->ip:" + ip +"->port" + port);

        // Connect is issued before Login, and no result is returned here; the outcome comes back
        // through OnAnyChatLoginMessage.
        sdk.Connect(ip, port);
        sdk.Login(name, password);
    }

    final void onStartup(){

    }
    private void onLoginSuccess(){

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // The preview activities also call SetBaseEvent with themselves, so this activity must
        // register again to get callbacks after returning to the front.
        sdk.SetBaseEvent(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // SDK对象释放
        sdk.LeaveRoom(-1);
        sdk.Logout();
        sdk.Release();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) { // 返回键
            AnyChatUtils.showLogoutDialog(this);
            return true;
        }
        // The back key is consumed once the logout dialog is shown; other keys are passed to the
        // superclass.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void OnAnyChatConnectMessage(boolean bSuccess) {

    }

    @Override
    public void OnAnyChatLoginMessage(int dwUserId, int dwErrorCode) {
        // Error code 0 is success; any other code shows the code, finishes the activity and
        // returns before a room is entered.
        if (dwErrorCode == 0) {
            onLoginSuccess();
        } else{
            Toast.makeText(AnyChatLoginActivity.this, "登录失败：errorCode: "
                    + dwErrorCode, Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        // A new random room is chosen on each successful login, replacing the default of 1.
        roomId = randomRoomId();
        Log.d("AnyChatLoginActivity", "mDefaultRoomID=" + roomId);
        sdk.EnterRoom(roomId, "");
    }

    @Override
    public void OnAnyChatEnterRoomMessage(int dwRoomId, int dwErrorCode) {
    }

    @Override
    public void OnAnyChatOnlineUserMessage(int dwUserNum, int dwRoomId) {
        // Each online-user message marks step 2 in CustomInfo and starts another CSingleVideo.
        CustomInfo.getInstance().setCurProcessIndex(2);
        Intent it = new Intent();
        it.setClass(this, CSingleVideo.class);
        it.putExtra("mStartTime", startTime);
        it.putExtra("mEndTime", endTime);
        startActivity(it);
    }

    @Override
    public void OnAnyChatUserAtRoomMessage(int dwUserId, boolean bEnterRoom) {
    }

    @Override
    public void OnAnyChatLinkCloseMessage(int dwErrorCode) {
        // The room is left and the session logged out here, while Release stays in onDestroy,
        // which follows from finish.
        sdk.LeaveRoom(-1);
        sdk.Logout();
        Toast.makeText(this, "连接关闭，errorCode：" + dwErrorCode,
                Toast.LENGTH_LONG).show();
        finish();
    }

    public void registerNetworkReceiver(){
        IntentFilter filter = new IntentFilter();
        // CTakePhotoPreview and CVideoRecordPreview send this action when their link closes.
        filter.addAction("NetworkDiscon");
        registerReceiver(receiver, filter);
    }

    private int randomRoomId(){
        Random random = new Random();
        // nextInt(65535) yields 0 to 65534, so adding 1 gives a room id from 1 to 65535.
        return random.nextInt(65535) + 1;
    }
}
