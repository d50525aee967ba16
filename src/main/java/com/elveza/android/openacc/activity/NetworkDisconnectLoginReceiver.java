/*
 * On a "NetworkDiscon" broadcast, shows a disconnect toast, leaves the room, logs out of the login
 * activity's SDK, then closes that activity. Other actions are only logged.
 */
package com.elveza.android.openacc.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

class NetworkDisconnectLoginReceiver extends BroadcastReceiver {
    final AnyChatLoginActivity activity;

    NetworkDisconnectLoginReceiver(AnyChatLoginActivity activity) {
        this.activity = activity;
    }

    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Log.d("AnyChatx", "AnyChatLoginActivity BroadcastReceiver:网络已断开！" + action.equals("NetworkDiscon"));
        if (action.equals("NetworkDiscon")) {
            Toast.makeText(activity, "网络已断开！", Toast.LENGTH_LONG).show();
            // The room is left before Logout, and the activity closes only after both calls.
            activity.sdk.LeaveRoom(-1);
            activity.sdk.Logout();
            activity.finish();
            return;
        }
    }
}
