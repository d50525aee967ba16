/*
 * Shows the push message list. On each resume, and whenever a push arrives, both the kept and the
 * deleted messages are reloaded from the local database. Server pages are requested with id 30005
 * on create, on pull-to-refresh and on reaching the list bottom. Each server page is filtered
 * against both loaded lists, saved to the database, and merged into messages on the UI thread by
 * LoadResultTask. The adapter shows only the first (pageIndex + 1) * PAGE_COUNT messages, so
 * pageIndex is what paging advances. The dialogs and listeners in this package change messages and
 * deletedMessages directly, then persist the change through pushManager.
 */
package com.elveza.android.pm.activity;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.TextView;

import com.elveza.android.R;
import com.elveza.android.fund.base.FundBaseActivity;
import com.elveza.android.fund.bean.pushmessage.FundPMBean;
import com.elveza.android.fund.bean.pushmessage.FundPMDatabase;
import com.elveza.android.fund.bean.pushmessage.PushCounter;
import com.elveza.android.fund.ui.swipe.FundSwipeRefreshLayout;
import com.elveza.android.fund.ui.swipe.OnSwipeListener;
import com.elveza.android.fund.ui.swipe.SwipeRefreshCallback;
import com.elveza.android.fund.ui.swipemenulistview.OnMenuItemClickListener;
import com.elveza.android.fund.ui.swipemenulistview.SwipeMenu;
import com.elveza.android.fund.ui.swipemenulistview.SwipeToDeleteListView;
import com.elveza.android.fund.ui.titlebar.GTitleBar;
import com.elveza.android.fund.util.AppConfig;
import com.elveza.android.fund.util.AppInfoUtil;
import com.elveza.android.fund.util.AppUtils;
import com.elveza.android.fund.util.DeviceUtils;
import com.elveza.android.fund.util.FundRequestManager;
import com.elveza.android.fund.util.backstack.GoBackListener;
import com.elveza.android.fund.util.backstack.GoBackStack;
import com.elveza.android.fund.busi.TitleBarConfigurator;
import com.elveza.android.logevent.ClickEventLogger;
import com.elveza.android.network.request.NetworkResponse;
import com.elveza.android.network.request.RequestError;
import com.elveza.android.network.request.StringResponse;
import com.elveza.android.pm.util.PMLogger;
import com.elveza.android.pm.util.PMRequestHelper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The activity is its own listener for clicks, scrolling, list items, swipe menus, refresh and
 * back navigation, so all paging state is kept in these fields.
 */
public class FundNotificationCenter extends FundBaseActivity implements View.OnClickListener, AbsListView.OnScrollListener, AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener, SwipeRefreshCallback, OnSwipeListener, OnMenuItemClickListener, GoBackListener {

    /**
     * 每页的数量
     */
    final static int PAGE_COUNT = 20;

    /**
     * 已删除的消息的集合，每次删除消息就添加到这里
     */
    ArrayList<FundPMBean> deletedMessages = new ArrayList<FundPMBean>();

    /**
     * 未删除的消息的集合，这些消息要么刚请求回来，要么是从数据库查出来的。
     */
    ArrayList<FundPMBean> messages = new ArrayList<FundPMBean>();

    /**
     * 推送数据库操作帮助类
     */
    FundPMDatabase pushManager;

    /**
     * 刷新的控件
     */
    FundSwipeRefreshLayout refreshLayout;

    /**
     * 消息列表显示的适配器
     */
    NotificationAdapter adapter;

    /**
     * 顶部的标题栏
     */
    GTitleBar titleBar;

    /**
     * 当前所在页
     */
    int pageIndex = 0;

    /**
     * 是否存在更多
     */
    boolean hasMore = false;

    /**
     * 是否在加载更多数据
     */
    private boolean loading = false;

    /**
     * 是否可以自动加载更多
     */
    private boolean canAutoLoad = true;

    /**
     * 空数据时的空白提示
     */
    TextView emptyView;

    /**
     * 点菜单时的菜单栏
     */
    private NotificationMenuDialog menuDialog;

    /**
     * 单条消息的菜单栏
     */
    private AlertDialog itemDialog;

    /**
     * 中心的列表
     */
    private SwipeToDeleteListView listView;

    /**
     * 是否有请求过中心接口，如果请求过才上报已读时间
     */
    private boolean hasFetched = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.f_activity_notification_center);

        // The database helper must exist before onResume, because loadStoredMessages and every
        // delete or read action go through it.
        pushManager = FundPMDatabase.getInstance(this);
        initView();
        // Offsets the spinner 60dp down and shows it at once, so the first request for page 0 has
        // visible progress. LoadResultTask or StopRefreshTask turns it off.
        refreshLayout.setProgressViewOffset(false, 0, DeviceUtils.dpToPx(this, 60.0F));
        refreshLayout.setRefreshing(true);
        requestPage(pageIndex = 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Replaces both lists from the database on every resume, so the list matches what is
        // stored whenever this screen comes back.
        loadStoredMessages();
        //清除系统通知栏的消息并重置计数
        NotificationManager nManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Clears every status bar notification this app posted, since the list is now on screen.
        nManager.cancelAll();
        PushCounter.reset();

    }

    /**
     * 使用数据库中的数据加载已删除及未删除的消息
     */
    private void loadStoredMessages() {
        // The flag passed to loadMessages picks deleted (true) or kept (false) messages.
        deletedMessages = pushManager.loadMessages(true);
        messages = pushManager.loadMessages(false);
        adapter.setPage(pageIndex);
        // This check only raises hasMore; only LoadResultTask lowers it. With pageIndex 0 and 25
        // stored messages, 25 > 20 sets it, so reaching the bottom can request the next page.
        if (messages.size() > ((this.pageIndex + 1) * PAGE_COUNT)) {
            this.hasMore = true;
        }
    }

    @Override
    protected void onReceivePM(FundPMBean bean, int Type) {
        super.onReceivePM(bean, Type);
        // The received bean is not inserted directly; both lists are rebuilt from the database
        // instead.
        loadStoredMessages();
        PushCounter.reset();
    }

    /**
     * 发送分页请求。接口响应请看 {@link #httpCompleted(NetworkResponse)} <code>30005</code>。
     *
     * @param pageIndex 要请求的页码，从零开始。
     */
    private void requestPage(int pageIndex) {
        // The response comes back through httpCompleted with id 30005, or through exception on
        // failure. loading stays true until one of them clears it, and that blocks further
        // automatic loading.
        PMRequestHelper.getMessageCenterList(this, null, pageIndex, PAGE_COUNT);
        loading = true;
    }

    @Override
    protected void initView() {
        emptyView = (TextView) findViewById(R.id.textView_noMessage);
        titleBar = (GTitleBar) findViewById(R.id.titleBar);
        TitleBarConfigurator.setupTitleBar(this, titleBar, 10, "消息中心");

        TextView rightBarButton = titleBar.getRightButton();
        // Removes the default button background so the right button shows only its text. That
        // button opens the menu dialog in onClick.
        rightBarButton.setBackgroundResource(0);
        rightBarButton.setVisibility(View.VISIBLE);
        rightBarButton.setText("操作");
        rightBarButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        rightBarButton.setOnClickListener(this);
        ViewGroup.LayoutParams params = rightBarButton.getLayoutParams();
        params.height = getResources().getDimensionPixelSize(R.dimen.dip_90);
        rightBarButton.setLayoutParams(params);
        refreshLayout = (FundSwipeRefreshLayout) findViewById(R.id.refresh_container);
        listView = (SwipeToDeleteListView) findViewById(R.id.listview);
        refreshLayout.setColorSchemeResources(AppConfig.GUIDE_DOT_COLORS);
        refreshLayout.setOnRefreshListener(this);
        // The adapter reads messages, emptyView and titleBar from this activity, so those views
        // must be found before setPage is first called.
        adapter = new NotificationAdapter(this);
        listView.setAdapter(adapter);
        listView.setOnMenuItemClickListener(this);
        listView.setOnItemClickListener(this);
        listView.setOnScrollListener(this);
        listView.setOnItemLongClickListener(this);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh resets to page 0 and fetches it again. Existing messages are kept and
        // the new page is merged after duplicates are dropped; with pageIndex 0 the adapter then
        // shows only the first 20.
        requestPage(pageIndex = 0);
    }

    @Override
    public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
        // position indexes messages directly, because the adapter shows messages in order from
        // index 0.
        deleteMessage(messages.get(position));
        return false;
    }

    /**
     * 删除单条消息
     *
     * @param message 要删除的消息
     */
    void deleteMessage(FundPMBean message) {
        // The message moves from messages to deletedMessages, so removeDuplicates also drops it if
        // a later server page returns it. The adapter refresh updates the list, empty view and
        // unread count before the deletion is stored.
        message.setHasDeleted(true);
        messages.remove(message);
        deletedMessages.add(message);
        adapter.setPage(pageIndex);
        pushManager.markDeleted(message);
    }

    /**
     * 滚动
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            // Auto-load is re-armed only when scrolling stops, so one fling that reaches the
            // bottom triggers at most one page request.
            canAutoLoad = true;
        }
    }

    /**
     * 加载更多
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

        // Loads the next page only when the last adapter item is visible and fully inside the
        // list. With 20 items, first visible 12 and 8 visible, 12 + 8 == 20, and the last child's
        // bottom must also not pass the list height.
        if (canAutoLoad && hasMore && !loading && firstVisibleItem + visibleItemCount == totalItemCount) {
            View lastItemView = listView.getChildAt(listView.getChildCount() - 1);
            if (null != lastItemView && lastItemView.getBottom() <= listView.getHeight()) {
                // Detaching the refresh listener stops a pull-to-refresh from resetting pageIndex
                // to 0 while this page loads. httpCompleted and exception attach it again.
                canAutoLoad = false;
                refreshLayout.setOnRefreshListener(null);
                refreshLayout.setRefreshing(true);
                // pageIndex is advanced before the request, so the adapter limit grows as soon as
                // results arrive. exception rolls it back on failure.
                requestPage(++pageIndex);
            }
        }
    }

    @Override
    public void exception(Exception e, RequestError error) {
        super.exception(e, error);
        // Failure path: stops the spinner and clears the loading guard so scrolling or pulling can
        // retry. A failed load-more rolls pageIndex back so the same page is requested again.
        runOnUiThread(new StopRefreshTask(this));
        if (loading && pageIndex > 0) pageIndex--;
        loading = false;
        refreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void httpCompleted(NetworkResponse response) {
        // Only string responses with id 30005 are handled here; any other response is ignored.
        if (response instanceof StringResponse) {
            StringResponse sResponse = (StringResponse) response;
            PMLogger.logInfo(sResponse.content);
            switch (sResponse.requestId) {
                case 30005:
                    hasFetched = true;
                    try {
                        // A missing "Datas" array is treated as an empty page. Nothing is saved,
                        // but LoadResultTask still runs to stop the spinner and recompute hasMore.
                        JSONArray datas = new JSONObject(sResponse.content).optJSONArray("Datas");
                        int pageSize = datas == null ? 0 : datas.length();
                        ArrayList<FundPMBean> result = new ArrayList<FundPMBean>();
                        if (datas != null) {
                            for (int i = 0; i < pageSize; i++) {
                                JSONObject object = datas.getJSONObject(i);
                                FundPMBean upPushBean = null;
                                try {
                                    // An item that fails to parse is logged and skipped, so one
                                    // bad entry does not lose the rest of the page.
                                    upPushBean = new FundPMBean(object);
                                } catch (Exception e1) {
                                    e1.printStackTrace();
                                    PMLogger.logError(e1.getMessage());
                                }
                                if (null != upPushBean) result.add(upPushBean);
                            }
                            PMLogger.logInfo("返回条数:" + pageSize);
                            // pageSize keeps the raw server count taken before duplicates are
                            // removed. LoadResultTask uses that raw count to decide whether more
                            // pages exist.
                            removeDuplicates(result);
                            PMLogger.logInfo("去重后条数:" + result.size());
                            // Only messages not already in either loaded list reach the database
                            // here.
                            pushManager.saveAll(result);
                        }
                        // List and view changes run on the UI thread. loading is cleared here so a
                        // later scroll can request again.
                        runOnUiThread(new LoadResultTask(this, result, pageSize));
                        loading = false;
                        refreshLayout.setOnRefreshListener(this);
                    } catch (Exception e) {
                        e.printStackTrace();
                        PMLogger.logInfo(e.getMessage());
                        // A parse error takes the failure path: the spinner stops, the page index
                        // rolls back and refresh is re-enabled.
                        exception(e, null);
                    }
                    break;
            }
        }
    }

    /**
     * 从给定列表中去掉已在已删除列表或未删除列表中的消息。
     *
     * @param messages 要去重的列表，它会被修改
     */
    private void removeDuplicates(ArrayList<FundPMBean> messages) {
        // Walks backward so that removing an entry does not shift entries not yet checked.
        for (int i = messages.size() - 1; i >= 0; i--) {
            FundPMBean message = messages.get(i);
            // A message already deleted on this device is never brought back by a server page.
            if (deletedMessages.contains(message)) {
                messages.remove(message);
                continue;
            }
            if (this.messages.contains(message)) {
                messages.remove(message);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Only the title bar's right button opens the menu, but the click event is logged for any
        // view.
        if (v.getId() == titleBar.getRightButton().getId()) {
            if (null == menuDialog) {
                // The dialog is built once and reused. refreshButtons runs after show because the
                // dialog's views are created on its first show.
                menuDialog = new NotificationMenuDialog(this, this);
            }
            menuDialog.show();
            menuDialog.refreshButtons();
        }
        ClickEventLogger.logEventOld(this, "info.nav.cz");
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Rapid repeat taps are dropped.
        if (AppUtils.isRapidClick()) return;
        ClickEventLogger.logEventOld(this, "info.cz.title");
        // Long press returns false, so a tap can also fire after a long press. This check keeps
        // the detail page from opening behind the item dialog.
        if (null != itemDialog && itemDialog.isShowing()) return;
        FundPMBean message = messages.get(position);
        // 阅读
        markRead(message);
        // 打开详情
        Intent intent = new Intent();
        intent.setClassName(this, "com.elveza.android.fund.fundmore.activity.FundAdActivity");
        intent.putExtra("fundPMMessageID", message.getMessageID());
        intent.putExtra("adid", message.getPushUrl());
        // adid always carries the push URL; commonurl is added as well only when that value is not
        // all digits.
        if (!TextUtils.isDigitsOnly(message.getPushUrl())) intent.putExtra("commonurl", message.getPushUrl());
        // Pushes this class onto the back stack before leaving, so the next screen can navigate
        // back here.
        setGoBack();
        startActivity(intent);
    }

    /**
     * 标记一条消息为已读状态并刷新列表的显示
     *
     * @param message 要标记已读的消息
     */
    void markRead(FundPMBean message) {
        // The flag is set on the shared bean first, so the adapter refresh already shows the
        // message as read and drops it from the title's unread count before the database update.
        message.setHasRead(true);
        adapter.setPage(pageIndex);
        pushManager.markRead(message);
    }

    @Override
    public void setGoBack() {
        Bundle b = new Bundle();
        b.putString("back2", this.getClass().getName());
        GoBackStack.pushBundle(b);
    }

    /**
     * 应用不在前台时上报消息中心的阅读时间
     */
    @Override
    protected void onPause() {
        // Reports the read time on pause only when the whole app has left the foreground, not when
        // another of its screens opens over this one.
        if (!AppInfoUtil.isAppInForeground(this)) {
            addRequest(PMRequestHelper.buildReadMessageCenterTimeRequest(this, null));
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The database helper is closed here, so no pushManager call may follow in this activity.
        pushManager.close();
        // The read time is sent on destroy only if a 30005 response has arrived.
        if (hasFetched)
            PMRequestHelper.sendReadMessageCenterTime(FundRequestManager.getInstance(this), null);
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // Only one item dialog is shown at a time, so an open one is closed first.
        if (null != itemDialog && itemDialog.isShowing()) itemDialog.dismiss();
        DialogInterface.OnClickListener listener;
        String[] items;
        int index = position;
        // Read messages get only a delete option. Unread ones get mark-read at index 0 and delete
        // at index 1, matching the which values in ItemDialogClickListener.
        if (adapter.getMessage(index).hasRead()) {
            items = new String[]{"删除"};
            listener = new DeleteClickListener(this, index);
        } else {
            items = new String[]{"标记已读", "删除"};
            listener = new ItemDialogClickListener(this, index);
        }
        itemDialog = new AlertDialog.Builder(this).setItems(items, listener).show();
        return false;
    }

    @Override
    public boolean requestNewCToken() {
        // Returns true while an item dialog is showing or a swipe menu on the list is open.
        return (null != itemDialog && itemDialog.isShowing()) || listView.isMenuOpen();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is only logged here; the default handling still runs below.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            ClickEventLogger.logEventOld(this, "info.nav.return");
        }

        return super.onKeyDown(keyCode, event);
    }


}
