// Stand-in for the AnyChat video-chat SDK's AnyChatCoreSDK. There is no video-chat service, camera
// or encoder here: the calls are answered by a plain local simulation of the service and its agent
// (AnyChatAgentRoom), with the events the SDK sends, on the main thread, to the registered
// AnyChatBaseEvent and AnyChatRecordEvent. Connect succeeds for any address and port > 0, Login
// gives the user id (error 100 before a connection), EnterRoom enters the room, reports the online
// users and the agent joining; SnapShot writes a plain grey picture (no camera) and
// StreamRecordCtrlEx a recording file that holds no video (no camera or encoder), each reported
// with its file; both answer error 100 outside a room.
package com.soltetra.anychat;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class AnyChatCoreSDK {
    /** Error code of every call that needs a connection. */
    public static final int ERROR_NOT_CONNECTED = 100;
    /** How long after the user the agent enters the room, in ms. */
    static final int AGENT_DELAY_MS = 1000;

    private static AnyChatCoreSDK instance;
    private static final java.util.HashMap<Integer, Integer> sdkOptions = new java.util.HashMap<Integer, Integer>();

    private final AnyChatAgentRoom service = new AnyChatAgentRoom();
    private Context context;
    private AnyChatBaseEvent baseEvent;
    private AnyChatRecordEvent recordEvent;
    private boolean connected;
    private File recordFolder;
    private long recordStart;

    private AnyChatCoreSDK() {
    }

    public static synchronized AnyChatCoreSDK getInstance(Context context) {
        if (instance == null) {
            instance = new AnyChatCoreSDK();
        }
        instance.context = context.getApplicationContext();
        return instance;
    }

    public void SetBaseEvent(AnyChatBaseEvent event) {
        baseEvent = event;
    }

    public void SetRecordSnapShotEvent(AnyChatRecordEvent event) {
        recordEvent = event;
    }

    public int InitSDK(int osVersion, int flags) {
        return 0;
    }

    public static int SetSDKOptionInt(int option, int value) {
        synchronized (sdkOptions) {
            sdkOptions.put(option, value);
        }
        return 0;
    }

    /** Runs on the main thread, after what is queued there, as the SDK's message handler does. */
    private void post(Runnable event, long delay) {
        new Handler(Looper.getMainLooper()).postDelayed(event, delay);
    }

    public int Connect(String address, int port) {
        connected = address != null && address.length() > 0 && port > 0;
        final boolean success = connected;
        post(new Runnable() {
            @Override
            public void run() {
                if (baseEvent != null) {
                    baseEvent.OnAnyChatConnectMessage(success);
                }
            }
        }, 0);
        return success ? 0 : ERROR_NOT_CONNECTED;
    }

    public int Login(String userName, String password) {
        final int answer = connected ? service.login(userName, password) : -ERROR_NOT_CONNECTED;
        post(new Runnable() {
            @Override
            public void run() {
                if (baseEvent != null) {
                    baseEvent.OnAnyChatLoginMessage(answer > 0 ? answer : -1, answer > 0 ? 0 : -answer);
                }
            }
        }, 0);
        return answer > 0 ? 0 : -answer;
    }

    public int EnterRoom(final int roomId, String password) {
        if (!service.loggedIn()) {
            post(new Runnable() {
                @Override
                public void run() {
                    if (baseEvent != null) {
                        baseEvent.OnAnyChatEnterRoomMessage(roomId, ERROR_NOT_CONNECTED);
                    }
                }
            }, 0);
            return ERROR_NOT_CONNECTED;
        }
        final int online = service.enter(roomId);
        post(new Runnable() {
            @Override
            public void run() {
                if (baseEvent != null) {
                    baseEvent.OnAnyChatEnterRoomMessage(roomId, 0);
                    baseEvent.OnAnyChatOnlineUserMessage(online, roomId);
                }
            }
        }, 0);
        post(new Runnable() {
            @Override
            public void run() {
                if (service.agentJoins(roomId) && baseEvent != null) {
                    baseEvent.OnAnyChatUserAtRoomMessage(AnyChatAgentRoom.AGENT_USER_ID, true);
                }
            }
        }, AGENT_DELAY_MS);
        return 0;
    }

    public int LeaveRoom(int roomId) {
        service.leave();
        return 0;
    }

    public int Logout() {
        service.logout();
        connected = false;
        return 0;
    }

    public int Release() {
        service.logout();
        connected = false;
        baseEvent = null;
        recordEvent = null;
        return 0;
    }

    /** The user's own id for -1, as the SDK takes it. */
    private int user(int userId) {
        return userId == -1 ? service.userId() : userId;
    }

    public int SnapShot(int userId, final int flags, final int param) {
        if (!service.inRoom()) {
            return ERROR_NOT_CONNECTED;
        }
        final int who = user(userId);
        File folder = new File(context.getFilesDir(), "anychat_snapshot");
        folder.mkdirs();
        final File file = new File(folder, who + "_" + System.currentTimeMillis() + ".jpg");
        final int error = writePicture(file) ? 0 : ERROR_NOT_CONNECTED;
        post(new Runnable() {
            @Override
            public void run() {
                if (recordEvent != null) {
                    recordEvent.OnAnyChatSnapShotEvent(who, error, error == 0 ? file.getAbsolutePath() : "", flags, param, "");
                }
            }
        }, 0);
        return 0;
    }

    public int StreamRecordCtrlEx(int userId, int start, String path, final int flags, final String userStr) {
        if (!service.inRoom()) {
            return ERROR_NOT_CONNECTED;
        }
        final int who = user(userId);
        if (start == 1) {
            recordFolder = new File(path);
            recordStart = SystemClock.uptimeMillis();
            return 0;
        }
        if (recordFolder == null) {
            return ERROR_NOT_CONNECTED;
        }
        final int elapse = (int) ((SystemClock.uptimeMillis() - recordStart) / 1000);
        recordFolder.mkdirs();
        final File file = new File(recordFolder, who + "_" + System.currentTimeMillis() + ".mp4");
        recordFolder = null;
        final int error = writeText(file, "AnyChat stand-in recording: user " + who + ", " + elapse + " s, no video\n") ? 0 : ERROR_NOT_CONNECTED;
        post(new Runnable() {
            @Override
            public void run() {
                if (recordEvent != null) {
                    recordEvent.OnAnyChatRecordEvent(who, error, error == 0 ? file.getAbsolutePath() : "", elapse, flags, 0, userStr);
                }
            }
        }, 0);
        return 0;
    }

    private static boolean writePicture(File file) {
        Bitmap frame = Bitmap.createBitmap(480, 640, Bitmap.Config.ARGB_8888);
        frame.eraseColor(0xFF808080);
        try {
            FileOutputStream out = new FileOutputStream(file);
            try {
                return frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } finally {
                out.close();
            }
        } catch (IOException e) {
            return false;
        }
    }

    private static boolean writeText(File file, String text) {
        try {
            FileOutputStream out = new FileOutputStream(file);
            try {
                out.write(text.getBytes("UTF-8"));
                return true;
            } finally {
                out.close();
            }
        } catch (IOException e) {
            return false;
        }
    }
}
