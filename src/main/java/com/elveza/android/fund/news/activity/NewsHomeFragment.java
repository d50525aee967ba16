/*
 * Shows the news home screen as a row of channel tabs, one page per channel, and keeps the channel
 * list in step with the server. On first view it reads the selected channels from the database,
 * builds the tabs, and then always requests the column list. handleResponse either merges the
 * reply into the local list or, when no local list existed, replaces it, and saves both lists
 * through ChannelManager. Work that touches views is posted as messages and done in obtainMsg. The
 * channel editor opened from the more button returns through onActivityResult, which reloads the
 * list and then reselects or rebuilds the tabs.
 */
package com.elveza.android.fund.news.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.elveza.android.fund.base.BaseRequestActivity;
import com.elveza.android.fund.news.AnimationResources;
import com.elveza.android.fund.news.LayoutResources;
import com.elveza.android.fund.news.NewsResourceIds;
import com.elveza.android.fund.news.StyleResources;
import com.elveza.android.fund.news.bean.ChannelManager;
import com.elveza.android.fund.news.ui.FundSlidingTabView;
import com.elveza.android.fund.ui.loading.FundRefreshView;
import com.elveza.android.fund.util.DbHelperProvider;
import com.elveza.android.fund.util.data.RequestParams;
import com.elveza.android.fund.util.UrlConfig;
import com.elveza.android.fund.util.sqlite.ChannelItem;
import com.elveza.android.network.request.HttpRequest;
import com.elveza.android.network.request.NetworkResponse;
import com.elveza.android.network.request.RequestError;
import com.elveza.android.network.request.StringResponse;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewsHomeFragment extends BaseRequestActivity {
    /**
     * Inflated once and reused, so a later onCreateView returns the same view and tabs instead of
     * building them again.
     */
    private View contentView;

    FundSlidingTabView tabView;
    FundRefreshView refreshView;

    /**
     * Set by HomePageChangeListener to the channel of the page just selected; it stays null until
     * the first page change.
     */
    ChannelItem currentItem;

    /**
     * Message codes handled in obtainMsg. MSG_SELECT_TAB comes from selectTabByName; the other
     * codes come from the network reply path.
     */
    private final int MSG_SELECT_TAB = 1100;
    private final int MSG_LOAD_ERROR = 2101;
    private final int MSG_HIDE_LOADING = 2102;
    private final int MSG_LOAD_DONE = 2103;
    private final int MSG_HOT_TOGGLE = 2104;

    /**
     * True when the database held no selected channels at start-up. In that case the server reply
     * replaces the lists wholesale and request errors show the retry board. MSG_LOAD_DONE clears
     * it once channels load again.
     */
    private boolean loadFailed = false;

    /**
     * Selected channels in tab order, reassigned from the database on each load. The listeners
     * read it to map a tab index to its channel.
     */
    ArrayList<ChannelItem> channelList = new ArrayList<ChannelItem>();
    /**
     * Scratch list of the channels to save as selected. In mergeServerChannels it is replaced by
     * channelList itself.
     */
    private ArrayList<ChannelItem> visibleChannels = new ArrayList<ChannelItem>();

    /**
     * Scratch list of the channels to save as not selected.
     */
    private ArrayList<ChannelItem> otherChannels = new ArrayList<ChannelItem>();
    /**
     * Tab name from the "tab" argument, kept so setupTabs can look it up again.
     */
    private String tabName = "";
    /**
     * Index of the tab to select. ChannelMoreClickListener and onActivityResult also write it. It
     * is -1 when the "tab" argument names no known channel.
     */
    int selectedIndex = 0;
    /**
     * Read by MSG_HOT_TOGGLE: true shows the hot marker on the tab view and false hides it.
     */
    private boolean hasHotItems = false;

    /**
     * Tab waiting for MSG_SELECT_TAB; -1 means nothing is waiting.
     */
    private int pendingTabIndex = -1;

    /**
     * The same instance is passed to tabView on every full tab setup.
     */
    public ViewPager.OnPageChangeListener pageChangeListener = new HomePageChangeListener(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (contentView == null) {
            // The layout is inflated through a theme wrapper so its views take the
            // MorePageIndicatorDefaults style. The fade-in plays only on first creation.
            Context contextThemeWrapper = new ContextThemeWrapper(getActivity(), StyleResources.MorePageIndicatorDefaults);
            LayoutInflater themedInflater = inflater.cloneInContext(contextThemeWrapper);
            contentView = themedInflater.inflate(LayoutResources.f_fragment_news_home, container, false);
            initChannels();
            Animation show_gradually = AnimationUtils.loadAnimation(getActivity(), AnimationResources.s_show_gradually);
            contentView.startAnimation(show_gradually);
        }
        // A view can have only one parent, so the cached view is detached from the container it
        // was last added to before it is returned again.
        ViewGroup parent = (ViewGroup) contentView.getParent();
        if (parent != null) {
            parent.removeView(contentView);
        }
        return contentView;
    }

    /**
     * Finds the loading board and the tab view, loads the channels, resolves the starting tab from
     * the "tab" argument, and builds the tabs when channels exist. Without an attached activity
     * nothing is set up.
     */
    private void initChannels() {
        if (getActivity() == null) {
            return;
        }
        refreshView = (FundRefreshView) contentView.findViewById(NewsResourceIds.loading_board);
        refreshView.setOnWholeClickListener(new HomeRefreshClickListener(this));
        loadChannelsFromDb();
        // A tab name found at index 2 gives selectedIndex 2. An unknown name gives -1, which
        // setupTabs tries to resolve again.
        if (getArguments() != null) {
            tabName = getArguments().getString("tab");
            if (!TextUtils.isEmpty(tabName)) {
                selectedIndex = indexOfTab(tabName);
            }
        }
        tabView = (FundSlidingTabView) contentView.findViewById(NewsResourceIds.mAbSlidingTabView);
        tabView.init(getChildFragmentManager());
        tabView.getViewPager().setOffscreenPageLimit(0);
        // A null list means there is nothing to show yet. The loading board runs, and loadFailed
        // makes the server reply rebuild everything.
        if (channelList == null) {
            refreshView.startLoading();
            loadFailed = true;
        } else {
            setupTabs(true);
        }
        // Sent in both cases, so a stored list is still checked against the server.
        requestColumns();
    }

    /**
     * Builds one page per entry of channelList, in the same order, so tab i shows
     * channelList.get(i). With fullSetup true it styles the tabs, wires the listeners and adds the
     * pages. With false it removes every existing tab and adds the new pages in place, keeping
     * selectedIndex.
     */
    private void setupTabs(boolean fullSetup) {
        if (!fullSetup) {
            // Tab indexes are listed from highest to lowest; for example, a count of 3 gives {2,
            // 1, 0}.
            int count = tabView.getmFragmentPagerAdapter().getCount();
            int[] newQueue = new int[count];
            for (int i = 0; i < newQueue.length; i++) {
                newQueue[i] = count - 1 - i;
            }
            tabView.removeTabs(newQueue);
        }
        List<Fragment> fragments = new ArrayList<Fragment>();
        List<String> tabTitles = new ArrayList<String>();
        for (int i = 0; i < channelList.size(); i++) {
            ChannelItem channelItem = channelList.get(i);
            tabTitles.add(channelItem.getName());
            int newsStyle = 0;
            // A style that is not a number, or is null, makes Integer.valueOf throw, which leaves
            // newsStyle at 0.
            try {
                newsStyle = Integer.valueOf(channelItem.getStyle());
            } catch (Exception e) {
            }
             // The style picks the page type: 0 is FundBarWebActivity, 1 SubNewsListFragment, 2
             // NewsListFragment, 3 ChannelNewsFragment, and any other number FundInfoHomeFragment.
             // So "2" gives NewsListFragment, while "x" falls to 0. Only styles 1 to 3 receive the
             // channel.
             switch (newsStyle) {
                case 0:
                    fragments.add(new FundBarWebActivity());
                    break;

                case 1:
                    SubNewsListFragment subListFragment = new SubNewsListFragment();
                    subListFragment.setChannel(channelItem);
                    fragments.add(subListFragment);
                    break;

                case 2:
                    NewsListFragment listFragment = new NewsListFragment();
                    listFragment.setChannel(channelItem);
                    fragments.add(listFragment);
                    break;

                case 3:
                    ChannelNewsFragment newsFragment = new ChannelNewsFragment();
                    newsFragment.setChannel(channelItem);
                    fragments.add(newsFragment);
                    break;

                default:
                    fragments.add(new FundInfoHomeFragment());
                    break;
            }
        }
        if (fullSetup) {
            tabView.setTabTextColor(Color.WHITE);
            tabView.setTabSelectColor(0xffff4400);
            tabView.setTabLayoutBackgroundColor(Color.TRANSPARENT);
            tabView.setTabPadding(10, 8, 10, 8);
            tabView.getBtnMore().setOnClickListener(new ChannelMoreClickListener(this));
            tabView.setOnPageChangeListener(pageChangeListener);
            tabView.addItems(tabTitles, fragments);
            // An index of 0 makes no selectTab call. -1 means the argument name was unknown when
            // initChannels ran, so the name is looked up again against the current list, and
            // nothing is selected if it is still missing.
            if (selectedIndex > 0) {
                tabView.selectTab(selectedIndex, true);
            } else if (selectedIndex == -1) {
                selectedIndex = indexOfTab(tabName);
                if (selectedIndex > 0) {
                    tabView.selectTab(selectedIndex, true);
                }
            }
        } else {
            // The selected index is set before the pages are added, and refreshTabs then redraws
            // the strip.
            tabView.setmSelectedTabIndex(selectedIndex);
            tabView.addItems(tabTitles, fragments);
            tabView.refreshTabs();
        }
    }

    /**
     * Replaces channelList with the selected channels from the database. Callers treat a null
     * result as nothing loaded.
     */
    private void loadChannelsFromDb() {
        if (getActivity() == null) {
            return;
        }
        ChannelManager manager = ChannelManager.getInstance(DbHelperProvider.getHelper(getActivity()).getDatabase());
        channelList = (ArrayList<ChannelItem>) manager.getSelectedChannels();
    }

    /**
     * Returns the database's unselected channels, or null when no activity is attached.
     */
    private ArrayList<ChannelItem> getLocalChannels() {
        if (getActivity() == null) {
            return null;
        }
        ChannelManager manager = ChannelManager.getInstance(DbHelperProvider.getHelper(getActivity()).getDatabase());
        return (ArrayList<ChannelItem>) manager.getUnselectedChannels();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (pendingTabIndex != 1) {
        }
        if (pendingTabIndex == 0) {
        }
    }

    /**
     * Selects the tab with the given name, or the first tab if it is
     * unknown, on the handler thread.
     */
    public void selectTabByName(String tabName) {
        // An unknown name gives -1 and falls back to index 0, the first tab.
        pendingTabIndex = indexOfTab(tabName);
        if (pendingTabIndex < 0) {
            pendingTabIndex = 0;
        }
        observer.sendEmptyMessage(MSG_SELECT_TAB);
    }

    /**
     * Posts the column request, whose reply handleResponse matches by code 21001. Any exception
     * thrown while building or sending the request is only printed.
     */
    final void requestColumns() {
        try {
            HttpRequest request = new HttpRequest(UrlConfig.appNewsUrl + "Columns");
            Hashtable<String, String> params = new Hashtable<String, String>();
            request.params = RequestParams.buildPostParams(getActivity(), params);
            // Request id that handleResponse switches on; replies with other ids are ignored
            // there.
            request.code = 21001;
            // Sent from onCreateView, before onResume registers this fragment: listen first, or a
            // quick reply is dropped and the tab stays on its loading board.
            registerListener(this);
            handleRequest(request);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void handleResponse(NetworkResponse response) {
        // Only string replies with id 21001 are handled. The "Data" object is acted on only when
        // its LastUpdate value is present and is not the text "null".
        if (response instanceof StringResponse) {
            StringResponse stringResp = (StringResponse) response;
            switch (stringResp.requestId) {
            case 21001:
                try {
                    JSONObject dataJson = new JSONObject(stringResp.content).getJSONObject("Data");
                     if (dataJson.opt("LastUpdate") != null && !dataJson.opt("LastUpdate").equals("null")) {
                        // loadFailed picks the path: with a stored list the reply is merged, and
                        // without one it replaces the lists and rebuilds the tabs.
                        if (!loadFailed) {
                            mergeServerChannels(dataJson);
                        } else {
                            applyServerChannels(dataJson);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Parse errors go through exception, which shows the retry board only while
                    // loadFailed is true.
                    exception(e, null);
                }
                break;
            }
        }
    }

    @Override
    public void exception(Exception e, RequestError reqError) {
        if (loadFailed) {
            Message message = Message.obtain();
            message.what = MSG_LOAD_ERROR;
            message.obj = "请点击重试";
            observer.sendMessage(message);
        }
    }

    /**
     * Rebuilds both lists from the reply: Top and Recommend entries become selected and Others
     * become unselected. Top entries get 1 as the third ChannelItem argument and the rest get 0. A
     * missing Id, Name or StyleType becomes "". The method then saves the lists, stores LastUpdate
     * and posts MSG_LOAD_DONE so the tabs are rebuilt from the saved data.
     */
    private void applyServerChannels(JSONObject dataJson) throws JSONException {
        visibleChannels.clear();
        otherChannels.clear();
         if (dataJson.opt("Top") == null || dataJson.optString("Top").equals("null")) {
            // A missing Top only posts the error message; Recommend and Others are still read and
            // saved.
            exception(null, null);
        } else {
            JSONArray topArray = dataJson.getJSONArray("Top");
            for (int i = 0; i < topArray.length(); i++) {
                JSONObject channelJson = topArray.getJSONObject(i);
                ChannelItem topChannel = new ChannelItem(channelJson.optString("Id", ""), channelJson.optString("Name", ""), 1, channelJson.optString("StyleType", ""));
                visibleChannels.add(topChannel);
            }
        }
        if ((dataJson.optString("Recommend") != null) && (!dataJson.optString("Recommend").equals("null"))) {
            JSONArray recommendArray = dataJson.getJSONArray("Recommend");
            for (int i = 0; i < recommendArray.length(); i++) {
                JSONObject channelJson = recommendArray.getJSONObject(i);
                ChannelItem recommendChannel = new ChannelItem(channelJson.optString("Id", ""), channelJson.optString("Name", ""), 0, channelJson.optString("StyleType", ""));
                visibleChannels.add(recommendChannel);
            }
        }
        if ((dataJson.optString("Others") != null) && (!dataJson.optString("Others").equals("null"))) {
            JSONArray othersArray = dataJson.getJSONArray("Others");
            for (int i = 0; i < othersArray.length(); i++) {
                JSONObject channelJson = othersArray.getJSONObject(i);
                ChannelItem otherChannel = new ChannelItem(channelJson.optString("Id", ""), channelJson.optString("Name", ""), 0, channelJson.optString("StyleType", ""));
                otherChannels.add(otherChannel);
            }
        }
        // Duplicates are removed before saving, so each id is stored at most once per list.
        removeDuplicateChannels();
        ChannelManager channelManager = ChannelManager.getInstance(DbHelperProvider.getHelper(getActivity()).getDatabase());
        channelManager.saveChannels(visibleChannels, otherChannels);
        prefs.edit().putString("newscolumnstime", dataJson.optString("LastUpdate")).commit();
        // The tab rebuild reads back what saveChannels just wrote, so the save has to come before
        // this message.
        observer.sendEmptyMessage(MSG_LOAD_DONE);
        // A full replace always shows the hot marker.
        hasHotItems = true;
        observer.sendEmptyMessage(MSG_HOT_TOGGLE);
    }

    /**
     * Runs only when the reply's LastUpdate differs from the stored one. It updates channelList in
     * place by id and moves server channels not found there to the unselected list. Names not
     * among the stored unselected channels are appended to the "newchannel" preference and turn
     * the hot marker on. The tabs on screen are not rebuilt here.
     */
    private void mergeServerChannels(JSONObject dataJson) throws JSONException {
        // Cleared on every reply, so "newchannel" holds only the names found by this reply.
        prefs.edit().putString("newchannel", "").commit();
         if (!prefs.getString("newscolumnstime", "").equals(dataJson.optString("LastUpdate"))) {
            visibleChannels.clear();
            otherChannels.clear();
            ArrayList<ChannelItem> serverChannels = new ArrayList<ChannelItem>();
             if (dataJson.opt("Top") == null || dataJson.opt("Top").equals("null")) {
            } else {
                JSONArray topArray = dataJson.getJSONArray("Top");
                for (int i = 0; i < topArray.length(); i++) {
                    JSONObject channelJson = topArray.getJSONObject(i);
                    ChannelItem topChannel = new ChannelItem(channelJson.optString("Id", ""), channelJson.optString("Name", ""), 1, channelJson.optString("StyleType", ""));
                    serverChannels.add(topChannel);
                }
            }
            if ((dataJson.optString("Recommend") == null) || (dataJson.optString("Recommend").equals("null"))) {
            } else {
                JSONArray recommendArray = dataJson.getJSONArray("Recommend");
                for (int i = 0; i < recommendArray.length(); i++) {
                    JSONObject channelJson = recommendArray.getJSONObject(i);
                    ChannelItem recommendChannel = new ChannelItem(channelJson.optString("Id", ""), channelJson.optString("Name", ""), 0, channelJson.optString("StyleType", ""));
                    serverChannels.add(recommendChannel);
                }
            }
            if ((dataJson.optString("Others") == null) || (dataJson.optString("Others").equals("null"))) {
            } else {
                JSONArray othersArray = dataJson.getJSONArray("Others");
                for (int i = 0; i < othersArray.length(); i++) {
                    JSONObject channelJson = othersArray.getJSONObject(i);
                    ChannelItem otherChannel = new ChannelItem(channelJson.optString("Id", ""), channelJson.optString("Name", ""), 0, channelJson.optString("StyleType", ""));
                    serverChannels.add(otherChannel);
                }
            }
            // Matches by id. The same id with a new name replaces the entry in place, the same
            // name keeps the entry, and an id missing from channelList goes to otherChannels. For
            // example, channelList [{1,"A"}] with server [{1,"A2"},{2,"B"}] gives channelList
            // [{1,"A2"}] and otherChannels [{2,"B"}].
            for (int i = 0; i < serverChannels.size(); i++) {
                boolean merged = false;
                for (int j = 0; j < channelList.size(); j++) {
                    if (channelList.get(j).getId().equals(serverChannels.get(i).getId())) {
                        if (channelList.get(j).getName().equals(serverChannels.get(i).getName())) {
                        } else {
                            channelList.set(j, serverChannels.get(i));
                        }
                        merged = true;
                        break;
                    }
                }
                if (!merged) {
                    otherChannels.add(serverChannels.get(i));
                }
            }
            // From here on, visibleChannels and channelList are the same list, so
            // removeDuplicateChannels also trims channelList.
            visibleChannels = channelList;
            ArrayList<ChannelItem> savedChannels = getLocalChannels();
            // A name is flagged only when the inner loop reaches the last stored channel without a
            // match. Stored ["B"] with others ["B","C"] flags "C", giving "C,". An empty stored
            // list flags nothing.
            for (int i = 0; i < otherChannels.size(); i++) {
                for (int j = 0; j < savedChannels.size(); j++) {
                    if (savedChannels.get(j).getName().equals(otherChannels.get(i).getName())) {
                        break;
                    }
                    if (j == savedChannels.size() - 1) {
                        String updatedChannels = prefs.getString("newchannel", "");
                        prefs.edit().putString("newchannel", updatedChannels + otherChannels.get(i).getName() + ",").commit();
                        hasHotItems = true;
                    }
                }
            }
            prefs.edit().putString("newscolumnstime", dataJson.optString("LastUpdate")).commit();
            removeDuplicateChannels();
            ChannelManager channelManager = ChannelManager.getInstance(DbHelperProvider.getHelper(getActivity()).getDatabase());
            channelManager.saveChannels(visibleChannels, otherChannels);
            // Shows or hides the hot marker according to hasHotItems.
            observer.sendEmptyMessage(MSG_HOT_TOGGLE);
        }
    }

    @Override
    public void obtainMsg(Message msg) {
        super.obtainMsg(msg);
        switch (msg.what) {
        case MSG_SELECT_TAB:
            tabView.selectTab(pendingTabIndex, true);
            // Reset to -1 so nothing stays pending after the selection.
            pendingTabIndex = -1;
            break;

        case MSG_LOAD_ERROR:
            refreshView.showError((String) msg.obj);
            break;

        case MSG_HIDE_LOADING:
            refreshView.stopLoading();
            break;

        case MSG_LOAD_DONE:
            loadChannelsFromDb();
            if (channelList == null) {
                Message message = Message.obtain();
                message.what = MSG_LOAD_ERROR;
                message.obj = "请点击重试";
                observer.sendMessage(message);
            } else {
                loadFailed = false;
                observer.sendEmptyMessage(MSG_HIDE_LOADING);
                setupTabs(true);
            }
            break;

        case MSG_HOT_TOGGLE:
            if (hasHotItems) {
                tabView.setHotVisible(View.VISIBLE);
            } else {
                tabView.setHotVisible(View.INVISIBLE);
            }
            break;
        }
    }

    /**
     * tabView exists only after onCreateView has run, so a call before that does nothing.
     */
    public void refreshCurrentTab() {
        if (tabView != null) {
            tabView.onFragmentResume();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
         // Result code 10 from the channel editor reloads channelList. If the result names a
         // current channel that is found by name, it becomes selectedIndex, and the "change" extra
         // then decides between rebuilding the tabs in place and only selecting one. Without a
         // current channel the list is reloaded but the tabs are left as they are.
         if (resultCode == 10) {
            loadChannelsFromDb();
            if (data == null || data.getSerializableExtra("currentItem") == null) {
            } else {
                ChannelItem newTab = (ChannelItem) data.getSerializableExtra("currentItem");
                int newIndex = indexOfTab(newTab.getName());
                if (newIndex != -1) {
                    selectedIndex = newIndex;
                }
                boolean tabsChanged = data.getBooleanExtra("change", false);
                if (tabsChanged) {
                    setupTabs(false);
                } else {
                    tabView.selectTab(selectedIndex, true);
                }
            }
        }
    }

    /**
     * Returns the first index whose name equals name, or -1 when the list is null or has no match.
     */
    private int indexOfTab(String name) {
        if (channelList != null) {
            for (int i = 0; i < channelList.size(); i++) {
                if (channelList.get(i).getName().equals(name)) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Keeps the first entry for each id within each list. j runs from the end, so a removal never
     * shifts an index still to be checked. For example, ids [a, b, a, a] become [a, b]. An id
     * present in both lists stays in both.
     */
    private void removeDuplicateChannels() {
        for (int i = 0; i < visibleChannels.size(); i++) {
            for (int j = visibleChannels.size() - 1; j > i; j--) {
                if (visibleChannels.get(i).getId().equals(visibleChannels.get(j).getId())) {
                    visibleChannels.remove(j);
                }
            }
        }
        for (int i = 0; i < otherChannels.size(); i++) {
            for (int j = otherChannels.size() - 1; j > i; j--) {
                if (otherChannels.get(i).getId().equals(otherChannels.get(j).getId())) {
                    otherChannels.remove(j);
                }
            }
        }
    }
}
