/*
 * Base activity that ties page tracking to the activity lifecycle and uploads a session log when
 * the tracker reports completion. Each instance owns one PageEventTracker, and that tracker's
 * ActivityLogCallback calls back into logSession.
 */
package com.elveza.android.logevent.base;

import android.support.v4.app.FragmentActivity;

import com.elveza.android.logevent.LogEventConfig;
import com.elveza.android.logevent.LogEventUploader;
import com.elveza.android.logevent.LogSession;
import com.elveza.android.logevent.PageEventTracker;
import com.elveza.android.logevent.bean.AppLogSessionInfo;
import com.elveza.android.logevent.bean.EMLogeventUserInfo;

public abstract class BaseLogActivity extends FragmentActivity {
    protected PageEventTracker logTracker;

    public BaseLogActivity() {
        this.logTracker = new PageEventTracker(this, new ActivityLogCallback(this));
    }

    protected abstract EMLogeventUserInfo getUserInfo();

    @Override
    protected void onResume() {
        // schedulePush runs before super.onResume, while schedulePop in onPause runs after
        // super.onPause.
        this.logTracker.schedulePush();
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        this.logTracker.schedulePop();
    }

    protected AppLogSessionInfo createSessionInfo() {
        return new AppLogSessionInfo(this.getUserInfo());
    }

    /**
     * Skips the upload when LogEventConfig.enabled is false or when a subclass's createSessionInfo
     * returns null.
     */
    void logSession() {
        final AppLogSessionInfo info = this.createSessionInfo();
        if (LogEventConfig.enabled && info != null) {
            LogEventUploader.uploadLogFile(LogSession.onDestroy(info));
        }
    }
}
