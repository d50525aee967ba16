/*
 * Tracks the time a single activity or fragment spends visible and turns it into page records.
 * schedulePush posts a PageEventPusher that pushes the target onto the shared page stack and
 * stamps the start time. schedulePop pops it at once and, if the popped entry was active, writes a
 * record with the duration, order, and landing and exit flags, then posts a SessionFinishTask.
 * Records are buffered in LogEventStore and appended to the page file every ten. The static order
 * and previous-page key chain records across all trackers.
 */
package com.elveza.android.logevent;

import android.app.Activity;
import android.graphics.Rect;
import android.support.v4.app.Fragment;

import com.elveza.android.logevent.bean.AppLogPageInfo;
import com.elveza.android.logevent.io.LogEventInfo;
import com.elveza.android.logevent.io.LogFileWriter;

import java.util.Map;

public class PageEventTracker {
    /**
     * Starts at 1 and advances once per written record; the record written at 1 is marked as the
     * landing page.
     */
    public static int pageOrder = 1;
    private static String lastPageKey;

    Long pageStartTime = 0L;
    /**
     * When set, the next record is marked as an exit page regardless of foreground state.
     */
    public boolean forceExit=false;
    Object target;
    String pageName;
    TaskCallback listener;
    LogEventStore store;
    /**
     * Delay in milliseconds before the push and session-finish tasks run on the main thread.
     */
    private final int pollDelay = 100;
    public PageEventTracker(Object target, TaskCallback listener) {
        store = LogEventStore.getInstance();
        this.target = target;
        pageName = target.getClass().getSimpleName();
        this.listener = listener;
    }

    private void writePageData(String leavePage, boolean destroy) {
        if (LogEventConfig.enabled) {
            LogWrapper.error(LogEventConfig.TAG, "PageEvent writePageData：" + leavePage + "/" + pageName);
            Long pageEnd = System.currentTimeMillis();
            // The cast applies before the division, so this is whole seconds rounded down; for
            // example, 2500 ms gives 2.
            int duration = (int) (pageEnd - pageStartTime) / 1000;
            AppLogPageInfo pageInfo = new AppLogPageInfo(leavePage , LogEventInfo.formatTime(pageStartTime), duration + "");
            pageInfo.setPrePageKey(lastPageKey);
            pageInfo.setPageOrder(pageOrder);
            pageInfo.setIsLandPage(pageOrder == 1 ? 1 : 0);
            // The exit flag is 10 when this pop counts as leaving and the app is in the
            // background, or when forceExit is set; otherwise it is 0.
            pageInfo.setIsExitPage((LogEventContext.isInBackground(LogEventContext.getAppContext()) && destroy) || forceExit ? 10 : 0);
            if ((!LogEventContext.isAppForeground(LogEventContext.getAppContext()) && destroy) || forceExit) {
                LogWrapper.error(LogEventConfig.TAG, "PageEvent writePageData 离开页面：" + leavePage);
            } else if (pageOrder == 1) {
                LogWrapper.error(LogEventConfig.TAG, "PageEvent writePageData 着落页面：" + leavePage);
            }
            lastPageKey = leavePage;
            store.addPage(pageInfo);
            if (store.getPageCount() >= 10) {
                LogWrapper.error(LogEventConfig.TAG, "PageEvent write file");
                LogFileWriter.appendText(store.pagesToJson(), LogFileWriter.pageFile);
                store.clearPages();
            }
            pageOrder++;
        }
    }

    public void schedulePush(){
        store.getMainHandler().postDelayed(new PageEventPusher(this), pollDelay);
    }

    public void schedulePop(){
        Map<String, String> page = store.popPage(target);
        if (page != null) {
            boolean isActive = Boolean.valueOf(page.get("isactive"));
            LogWrapper.error(LogEventConfig.TAG, "PageEvent pop:" + page.get("className") + " isActive:false pre_isActive:" + isActive + " len:" + store.getPageStackSize());
            boolean isLeavePage = false;
            // Popping an activity clears the whole stack and counts as leaving; a fragment counts
            // as leaving only when one entry remains afterwards.
            if(page.get("type").equals(Activity.class.getSimpleName())) {
                store.clearPageStack();
                isLeavePage = true;
            } else {
                isLeavePage = store.getPageStackSize() == 1 && page.get("type").equals(Fragment.class.getSimpleName());
            }
            if (isActive) {
                writePageData(page.get("className"), isLeavePage);
            }
            boolean isActivity = target instanceof Activity ? true : false;
            store.getMainHandler().postDelayed(new SessionFinishTask(this, isActivity), pollDelay);
        }
    }

    final boolean isTargetVisible(boolean isVisible) {
        boolean result = false;
        if (target instanceof Fragment) {
            Fragment fragment = (Fragment) target;
            if (!fragment.isDetached() && !fragment.isHidden() && fragment.isVisible() && fragment.isResumed() && fragment.getView() != null && fragment.getView().isShown()) {
                result = fragment.getView().getGlobalVisibleRect(new Rect());
            }
        } else if (target instanceof Activity) {
            result = isVisible;
        }
        return result;
    }
}
