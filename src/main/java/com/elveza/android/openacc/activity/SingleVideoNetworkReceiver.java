/*
 * On a "NetworkDiscon" broadcast, hands cleanup to the video screen's handleNetworkDisconnect,
 * then shows a disconnect toast. Other actions are only logged.
 */
package com.elveza.android.openacc.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

class SingleVideoNetworkReceiver extends BroadcastReceiver {
    final CSingleVideo videoView;

    SingleVideoNetworkReceiver(CSingleVideo videoView) {
        this.videoView = videoView;
    }

    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Log.d("AnyChatx", "CSingleVideo BroadcastReceiver:网络已断开！" + action.equals("NetworkDiscon"));
        if (action.equals("NetworkDiscon")) {
            videoView.handleNetworkDisconnect();
            Toast.makeText(videoView, "网络已断开！", Toast.LENGTH_LONG).show();
        }
    }
}
