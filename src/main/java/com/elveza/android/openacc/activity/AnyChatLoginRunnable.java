/*
 * Carries login details into a Runnable that runs the login activity's startup in a fixed order.
 * It sets up the SDK and reads the screen size, logs in with the stored credentials, and runs the
 * startup work. It then registers the network receiver and finally adds the activity to the
 * AnyChatUtils activity list.
 */
package com.elveza.android.openacc.activity;

import com.elveza.android.openacc.anychat.AnyChatUtils;

class AnyChatLoginRunnable implements Runnable {
    final AnyChatLoginActivity activity;
    final String userName;
    final String password;
    final String serverAddress;
    final int serverPort;

    AnyChatLoginRunnable(AnyChatLoginActivity activity, String userName, String password, String serverAddress, int serverPort) {
        this.activity = activity;
        this.userName = userName;
        this.password = password;
        this.serverAddress = serverAddress;
        this.serverPort = serverPort;
    }

    public void run() {
        activity.initSdk();
        activity.readScreenSize();
        activity.login(userName, password, serverAddress, serverPort);
        activity.onStartup();
        activity.registerNetworkReceiver();
        AnyChatUtils.addActivity(activity);
    }
}
