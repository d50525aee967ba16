/*
 * Gives fragments the same resume and pause page tracking as BaseLogActivity, but with a null
 * completion callback, so nothing here triggers a session upload.
 */
package com.elveza.android.logevent.base;

import android.support.v4.app.Fragment;

import com.elveza.android.logevent.PageEventTracker;

public class LogFragment extends Fragment {
    private PageEventTracker logTracker;

    public LogFragment() {
        this.logTracker = new PageEventTracker(LogFragment.this, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        this.logTracker.schedulePush();
    }

    @Override
    public void onPause() {
        super.onPause();
        this.logTracker.schedulePop();
    }
}
