// Stand-in for the AnyChat video-chat SDK's AnyChatCoreSDK. There is no video-chat service here,
// so a session never connects: Connect reports a failed connection, Login and EnterRoom report the
// "not connected" error to the registered AnyChatBaseEvent (on the main thread), and snapshot and
// recording calls return that error without doing anything.
package com.soltetra.anychat;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AnyChatCoreSDK {
    /** Error code of every call that needs a connection. */
    public static final int ERROR_NOT_CONNECTED = 100;

    private static AnyChatCoreSDK instance;
    private static final java.util.HashMap<Integer, Integer> sdkOptions = new java.util.HashMap<Integer, Integer>();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AnyChatBaseEvent baseEvent;

    private AnyChatCoreSDK() {
    }

    public static synchronized AnyChatCoreSDK getInstance(Context context) {
        if (instance == null) {
            instance = new AnyChatCoreSDK();
        }
        return instance;
    }

    public void SetBaseEvent(AnyChatBaseEvent event) {
        baseEvent = event;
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

    public int Connect(String address, int port) {
        final AnyChatBaseEvent event = baseEvent;
        if (event != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    event.OnAnyChatConnectMessage(false);
                }
            });
        }
        return ERROR_NOT_CONNECTED;
    }

    public int Login(String userName, String password) {
        final AnyChatBaseEvent event = baseEvent;
        if (event != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    event.OnAnyChatLoginMessage(-1, ERROR_NOT_CONNECTED);
                }
            });
        }
        return ERROR_NOT_CONNECTED;
    }

    public int EnterRoom(final int roomId, String password) {
        final AnyChatBaseEvent event = baseEvent;
        if (event != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    event.OnAnyChatEnterRoomMessage(roomId, ERROR_NOT_CONNECTED);
                }
            });
        }
        return ERROR_NOT_CONNECTED;
    }

    public int LeaveRoom(int roomId) {
        return 0;
    }

    public int Logout() {
        return 0;
    }

    public int Release() {
        baseEvent = null;
        return 0;
    }

    public int SnapShot(int userId, int flags, int param) {
        return ERROR_NOT_CONNECTED;
    }

    public int StreamRecordCtrlEx(int userId, int start, String path, int flags, String userStr) {
        return ERROR_NOT_CONNECTED;
    }
}
