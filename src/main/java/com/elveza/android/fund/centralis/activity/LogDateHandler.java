/*
 * Copies the date string in a message's data bundle under "log_date" into the app-private
 * "log_info" preferences file, on whatever thread this handler is bound to.
 */
package com.elveza.android.fund.centralis.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

class LogDateHandler extends Handler{
    final FundRootActivity activity;

    LogDateHandler(FundRootActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        Bundle bundle = msg.getData();
        String log_date = bundle.getString("log_date");
        // MODE_WORLD_READABLE throws a SecurityException from Android 7 (API 24) on, so the file is
        // private to the app.
        SharedPreferences spInfo = activity.getSharedPreferences("log_info", Context.MODE_PRIVATE);
        SharedPreferences.Editor e_reg = spInfo.edit();
        e_reg.putString("log_date", log_date);
        // commit writes synchronously, so the value is stored when handleMessage returns; a null
        // log_date removes the key.
        e_reg.commit();

    }

}
