/*
 * Bridges a tracker completion back to its activity: when onComplete fires, the owning
 * BaseLogActivity builds and uploads its session log.
 */
package com.elveza.android.logevent.base;

import com.elveza.android.logevent.TaskCallback;

class ActivityLogCallback implements TaskCallback
{
    final BaseLogActivity activity;

    ActivityLogCallback(final BaseLogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
        this.activity.logSession();
    }
}
