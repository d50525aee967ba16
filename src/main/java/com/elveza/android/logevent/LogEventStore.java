/*
 * Singleton holding the page stack, the buffered event and page records, and a table of view-name
 * aliases. Page trackers push and pop entries, each a map with type, className, parentFragment,
 * view (a root view hash) and isactive, matched by simple class name. getViewPageName walks that
 * stack from the top to build a key such as Activity_Fragment for a clicked view. eventsToJson and
 * pagesToJson turn the buffers into comma-separated JSON that continues the list already in the
 * matching file. Apart from getInstance, nothing here is synchronized.
 */
package com.elveza.android.logevent;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewParent;

import com.elveza.android.logevent.bean.AppLogEventInfo;
import com.elveza.android.logevent.bean.AppLogPageInfo;
import com.elveza.android.logevent.io.LogFileWriter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;

class LogEventStore {

    private static LogEventStore instance;
    /**
     * Bound to the main looper, so tasks the trackers post run on the UI thread.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    //页面栈
    private Stack<Map<String, String>> pageStack = new Stack<Map<String, String>>();
    //事件
    private ArrayList<AppLogEventInfo> events = new ArrayList();

    private ArrayList<AppLogPageInfo> pages = new ArrayList();

    protected LogEventStore() {
    }

    /**
     * 获取单例
     *
     * @return
     */
    public static synchronized LogEventStore getInstance() {
        // Created lazily under the class lock, so all callers share one store.
        if (instance == null) {
            instance = new LogEventStore();
        }
        return instance;
    }

    //空间与空间名字的对应关系
    private HashMap<String, String> viewNames = new HashMap<>();

    public void putViewNames(HashMap<String, String> names) {
        // Later names replace earlier ones with the same key.
        this.viewNames.putAll(names);
    }

    /**
     * Returns the removed entry when it is on top, or when it is active deeper in the stack. A
     * deeper inactive match, or no match, returns null, which tells the tracker to write no page
     * record.
     */
    public Map<String, String> popPage(Object target) {
        Map<String, String> pageInfo = null;
        if (!pageStack.isEmpty()) {
            // Fast path: the top entry belongs to the target and is popped whatever its isactive
            // value.
            String className = pageStack.peek().get("className");
            if (className.equals(target.getClass().getSimpleName())) {
                pageInfo = pageStack.pop();
            } else {
                boolean isExit = false;
                // The loop reads a clone because entries are removed from the real stack while it
                // runs.
                Stack<Map<String, String>> tempStack = (Stack<Map<String, String>>) pageStack.clone();
                List<Map<String, String>> removeItem = new ArrayList();
                // Walks from the top down, collecting inactive entries passed over on the way.
                // Example: for [A active, F1 inactive, F2 active], popping F1 removes F1 and
                // returns null. For [A active, F1 inactive], popping A removes only A and returns
                // it.
                for (int i = tempStack.size() - 1; i >= 0; i--) {
                    Map<String, String> pi = tempStack.get(i);
                    if (pi.get("className").equals(target.getClass().getSimpleName())) {
                        if (target instanceof Fragment) {
                            removeChildFragments(target.getClass().getSimpleName());
                        }
                        // An inactive match is removed together with the inactive entries above
                        // it; an active match is removed alone after the loop.
                        if (pi.get("isactive").equals("false")) {
                            pageStack.remove(pi);
                            for (int j = 0; j < removeItem.size(); j++) {
                                pageStack.remove(removeItem.get(j));
                            }
                            isExit = false;
                        } else {
                            isExit = true;
                        }
                        pageInfo = pi;
                        break;
                    }
                    if(pi.get("isactive").equals("false")){
                        removeItem.add(pi);
                    }
                }
                if (isExit) {
                    pageStack.remove(pageInfo);
                } else {
                    pageInfo = null;
                }
            }
        } else {
            LogWrapper.error(LogEventConfig.TAG, "stack is empty");
        }
        return pageInfo;
    }

    /**
     * A class already on the stack is not pushed again; its isactive value is updated and its
     * existing entry returned.
     */
    public Map<String, String> pushPage(Object target, boolean isActive) {
        Map<String, String> pageInfo = new HashMap<String, String>();
        if (!pageStack.isEmpty()) {
            for (int i = 0; i < pageStack.size(); i++) {
                Map<String, String> pi = pageStack.get(i);
                if (pi.get("className").equals(target.getClass().getSimpleName())) {
                    pi.put("isactive", isActive + "");
                    return pi;
                }
            }
        }
        if (target instanceof Fragment) {
            Fragment fragment = (Fragment) target;
            View view = fragment.getView();
            Fragment parentFragment = fragment.getParentFragment();
            pageInfo.put("type", Fragment.class.getSimpleName());
            pageInfo.put("className", target.getClass().getSimpleName());
            pageInfo.put("parentFragment",parentFragment != null ? parentFragment.getClass().getSimpleName() : "");
            // The view hash later identifies which fragment contains a clicked view; -1 is stored
            // when the fragment has no view yet.
            pageInfo.put("view", view != null ? view.hashCode() + "" : "-1");
            pageInfo.put("isactive", String.valueOf(isActive));
        } else if (target instanceof Activity) {
            Activity activity = (Activity) target;
            // Activities use their decor view hash, the root of the whole window.
            View view = activity.getWindow().getDecorView();
            pageInfo.put("type", Activity.class.getSimpleName());
            pageInfo.put("className", target.getClass().getSimpleName());
            pageInfo.put("view", view != null ? view.hashCode() + "" : "-1");
            pageInfo.put("isactive", String.valueOf(isActive));
        }
        pageInfo = pageStack.push(pageInfo);
        return pageInfo;
    }

    public void clearPageStack() {
        if (pageStack != null && !pageStack.isEmpty()) {
            LogWrapper.error(LogEventConfig.TAG, "clearStack");
            pageStack.clear();
        }
    }

    public int getPageStackSize() {
        return pageStack != null && !pageStack.isEmpty() ? pageStack.size() : 0;
    }

    /**
     * 获取该view对应的近似的事件空间名称
     * @param view
     * @return
     */
    public String getViewPageName(View view) {
        // Only the first fragment from the top whose view contains the target counts, and the walk
        // stops at the first activity entry. Example: stack [MainActivity, HomeFragment] with a
        // view inside HomeFragment gives pageNames [HomeFragment, MainActivity], which are joined
        // in reverse as MainActivity_HomeFragment.
        String eventPage = "";
        if (view != null) {
            //按照页面栈查询 该view所属的空间
            boolean hasSubFragment = false;
            int len = this.pageStack.size();
            List<String> pageNames = new ArrayList<>();
            for (int i = len - 1; i >= 0; i--) {
               HashMap<String, String> item = (HashMap<String, String>) this.pageStack.elementAt(i);
                String pageType = item.get("type");
                String className = item.get("className");
                String viewHashCode = item.get("view");
                if (pageType.equals(Fragment.class.getSimpleName())) {
                    if (!hasSubFragment) {
                        //该view仅仅属于该空间
                        hasSubFragment = isViewInParent(viewHashCode, view instanceof ViewParent ? (ViewParent) view : view.getParent());
                        if (hasSubFragment) {
                            pageNames.add(className);
                        }
                    }
                } else if (pageType.equals(Activity.class.getSimpleName())) {
                    // Once a fragment has matched, the nearest activity entry below it is taken as
                    // its host, added, and the walk ends.
                    if (hasSubFragment) {
                        pageNames.add(className);
                        break;
                    }
                    //该view仅仅属于该空间
                    hasSubFragment = isViewInParent(viewHashCode, view instanceof ViewParent ? (ViewParent) view : view.getParent());
                    if (hasSubFragment) {
                        pageNames.add(className);
                    }
                    break;
                }
            }
            if (hasSubFragment) {

                for (int i = pageNames.size() - 1; i >= 0; i--) {
                    String pageName = pageNames.get(i);
                    eventPage += pageName + (i != 0 ? "_" : "");
                }
            }
            // The joined key is replaced by its alias from viewNames when one exists.
            String pageName = viewNames.get(eventPage);
            eventPage = !TextUtils.isEmpty(pageName) ? pageName : eventPage;
            // With no match at all, the simple class name of the view's context is used; an
            // exception here leaves the key empty.
            if (TextUtils.isEmpty(eventPage)){
                try {
                    String clsName = view.getContext().getClass().getSimpleName();//默认使用所在第一个maincontext
                    eventPage = clsName;
                } catch (Exception e){}

            }
        }
        return eventPage;
    }

    public Handler getMainHandler(){
        return mainHandler;
    }

    //事件
    public void addEvent(AppLogEventInfo eventInfo) {
        events.add(eventInfo);
    }

    public String eventsToJson() {
        StringBuilder sb = new StringBuilder();
        sb.setLength(0);
        if (events != null && !events.isEmpty()) {
            for (int i = 0; i < events.size(); i++) {
                // A comma precedes every entry except the very first of a new file. Example: with
                // the event file present, buffered A and B give ",A" and ",B", each ending in the
                // line separator; without the file, the first comma is dropped.
                if (LogFileWriter.fileExists(LogFileWriter.eventFile) || sb.length() > 0) {
                    sb.append(",");
                }
                AppLogEventInfo eventInfo = events.get(i);
                sb.append(eventInfo.toJson() + LogEventConfig.lineSeparator);
            }
        }
        return sb.toString();
    }

    public int getEventCount() {
        return events != null ? events.size() : -1;
    }

    public void clearEvents() {
        if (events != null && !events.isEmpty()) {
            events.clear();
        }
    }

    //页面
    public void addPage(AppLogPageInfo pageInfo) {
        pages.add(pageInfo);
    }

    public String pagesToJson() {
        StringBuilder sb = new StringBuilder();
        sb.setLength(0);
        if (pages != null && !pages.isEmpty()) {
            for (int i = 0; i < pages.size(); i++) {
                // Same comma rule as eventsToJson, checked against the page file.
                if (LogFileWriter.fileExists(LogFileWriter.pageFile) || sb.length() > 0) {
                    sb.append(",");
                }
                AppLogPageInfo pageInfo = pages.get(i);
                sb.append(pageInfo.toJson() + LogEventConfig.lineSeparator);
            }
        }
        return sb.toString();
    }

    public int getPageCount() {
        return pages != null ? pages.size() : -1;
    }

    public void clearPages() {
        if (pages != null && !pages.isEmpty()) {
            pages.clear();
        }
    }

    /**
     * Climbs the parent chain, comparing each parent's hashCode with the stored number until the
     * chain runs out.
     */
    private boolean isViewInParent(String viewHashCode, ViewParent viewParent) {
        if (viewParent != null) {
            if (viewParent.hashCode() == Integer.parseInt(viewHashCode)) {
                return true;
            } else {
                return isViewInParent(viewHashCode, viewParent.getParent());
            }
        }
        return false;
    }

    /**
     * Removes entries whose parentFragment is the given class, then recurses to remove their own
     * children.
     */
    private void removeChildFragments(String parentClsName) {
        // 遍历页面栈的副本，递归移除子fragment
        Stack<Map<String, String>> tempStack = (Stack<Map<String, String>>) pageStack.clone();
        for (int i = 0; i < tempStack.size(); i++) {
            Map<String, String> pi = tempStack.get(i);
            String parentFragment = pi.get("parentFragment");
            if (!TextUtils.isEmpty(parentFragment) && parentFragment.equals(parentClsName)) {
                boolean success = pageStack.remove(pi);
                LogWrapper.error(LogEventConfig.TAG, "PageEvent " + parentClsName + " removeChildFragment:" + pi.get("className") + " isSuccess:" + success);
                removeChildFragments(pi.get("className"));
            }
        }
    }
}
