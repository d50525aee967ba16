/*
 * Run on the main thread by PageEventTracker.schedulePush. It puts the target on the page stack
 * with its current visibility and, when logging is on, starts the page timer and the session.
 */
package com.elveza.android.logevent;

class PageEventPusher implements Runnable{
    final PageEventTracker tracker;
    PageEventPusher(PageEventTracker tracker) {
        this.tracker = tracker;
    }
    @Override
    public void run() {
        boolean isActive = tracker.isTargetVisible(true);
        LogWrapper.error(LogEventConfig.TAG, "PageEvent push:" + tracker.pageName + " isActive:" + isActive);
        tracker.store.pushPage(tracker.target, isActive);
        if(LogEventConfig.enabled) {
            tracker.pageStartTime = System.currentTimeMillis();
            LogSession.initSession();
        }
    }
}
