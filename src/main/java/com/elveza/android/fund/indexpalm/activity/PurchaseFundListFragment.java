/*
 * One page of the purchase chooser: a tab strip of periods above a pull-to-refresh fund list. The
 * view is inflated once and then reused. setData picks this page's period list; on the first call
 * it builds the adapter, and later calls only swap the list. A pull sends a message to the host's
 * handler, and refreshData replaces the list and ends the refresh. Row and buy actions go to
 * FundListOpenListener and FundItemClickListener, which read fundList and fromSource directly.
 */
package com.elveza.android.fund.indexpalm.activity;

import android.os.Bundle;
import android.os.Message;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import com.elveza.android.fund.base.BaseRequestActivity;
import com.elveza.android.fund.bean.palmbeans.FundIndexPalmPurchaseBean;
import com.elveza.android.fund.bean.palmbeans.FundPeriodLists;
import com.elveza.android.fund.indexpalm.LayoutIds;
import com.elveza.android.fund.centralis.CentralisResourceIds;
import com.elveza.android.fund.indexpalm.adapter.PurchaseAdapter;
import com.elveza.android.fund.ui.FundTab;
import com.elveza.android.fund.ui.pulltorefresh.PullToRefreshBase;
import com.elveza.android.fund.ui.pulltorefresh.PullToRefreshBase.Mode;
import com.elveza.android.fund.ui.pulltorefresh.PullToRefreshCallback;
import com.elveza.android.fund.ui.pulltorefresh.PullToRefreshListView;
import com.elveza.android.fund.util.WeakHandler;
import com.elveza.android.fund.util.backstack.GoBackStack;
import com.elveza.android.network.request.NetworkResponse;
import com.elveza.android.network.request.RequestError;

import java.util.ArrayList;
import java.util.List;

public class PurchaseFundListFragment extends BaseRequestActivity implements PullToRefreshCallback<ListView> {

    /**
     * Labels for the tab strip; TabClickListener passes the clicked tab's index to PurchaseAdapter
     * as its third argument.
     */
    public static final String TAB_TITLES[] = {"日", "周", "月", "季", "年"};
    private View contentView;
    private PullToRefreshListView pullListView;
    ListView listView;
    PurchaseAdapter adapter;
    private int tabIndex;
    private WeakHandler handler;
    /**
     * Shared with the listeners in this package, which read it by position. setData and
     * refreshData replace the reference, so the adapter has to be given the new list each time.
     */
    List<FundIndexPalmPurchaseBean> fundList = new ArrayList<FundIndexPalmPurchaseBean>();
    private FundTab tabView;
    String fromSource;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // contentView is kept across calls, so the arguments are read and the views wired only on
        // first creation. With no arguments the page falls back to tab 0 and an empty source.
        if (contentView == null) {

            contentView = inflater.inflate(LayoutIds.f_fragment_index_palm_purchase_choose2, container, false);
            if (getArguments() != null) {
                Bundle args = getArguments();
                tabIndex = args.getInt("arg", 0);
                fromSource = args.getString("from");
            } else {
                tabIndex = 0;
                fromSource = "";
            }
            notifyTitleBarFinish();
        }

        // A reused view may still be attached to its previous container, and Android throws if a
        // view that has a parent is added again, so it is detached first.
        ViewGroup parent = (ViewGroup) contentView.getParent();
        if (parent != null) {
            parent.removeView(contentView);
        }

        return contentView;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Looks up the tab strip and the list in contentView, so it must run after inflation; setData
     * and onRefresh later rely on pullListView.
     */
    private void notifyTitleBarFinish() {
        tabView = (FundTab) contentView.findViewById(CentralisResourceIds.tab);
        tabView.setViewTitle(TAB_TITLES);
        tabView.setOnTabClick(new TabClickListener(this));

        pullListView = (PullToRefreshListView) contentView.findViewById(CentralisResourceIds.product_expand_list);
        pullListView.getRefreshableView().setDivider(null);
        pullListView.getRefreshableView().setSelector(android.R.color.transparent);

        pullListView.setOnRefreshListener(this);
        pullListView.setMode(Mode.PULL_FROM_START);
        pullListView.getLoadingLayoutProxy(false, true).setPullLabel("上拉查看更多");
        pullListView.getLoadingLayoutProxy(false, true).setRefreshingLabel("数据加载中...");
        pullListView.getLoadingLayoutProxy(false, true).setReleaseLabel("上拉查看更多");
    }

    /**
     * 设置数据
     */
    public void setData(FundPeriodLists purchaseData, WeakHandler activityHandler) {
        // Keeps the host's handler for onRefresh. tabIndex selects the period: tab 2, for example,
        // reads dayOptions[2] and passes it to getFundsByPeriod.
        handler = activityHandler;
        if (adapter != null) {
            fundList = purchaseData.getFundsByPeriod(FundIndexPalmPurchaseChooseActivity.dayOptions[tabIndex]);
            adapter.setPurchaseList(fundList);
            adapter.notifyDataSetChanged();
        } else {
            fundList = purchaseData.getFundsByPeriod(FundIndexPalmPurchaseChooseActivity.dayOptions[tabIndex]);
            // First call only: pulling is switched off, the adapter is built with index 0 and the
            // row listeners are attached. pullListView must already exist, so onCreateView has to
            // run first.
            pullListView.setMode(Mode.DISABLED);// 关闭起始刷新模式
            listView = pullListView.getRefreshableView();
            adapter = new PurchaseAdapter(getActivity(), fundList, 0, fromSource);
            adapter.setListView(listView);
            listView.setAdapter(adapter);
            listView.setCacheColorHint(0);
            requestNewCToken();
        }

    }

    /**
     * 重置列表项的点击事件
     */
    final void requestNewCToken() {

        adapter.setRowClickListener(new FundListOpenListener(this));

        adapter.setBuyActionListener(new FundItemClickListener(this));
    }


    /**
     * ListView刷新
     */
    public void refreshData(FundPeriodLists purchaseData) {

        // The old list is cleared before the reference is replaced; the adapter is then pointed at
        // the new list and the pull indicator is collapsed.
        fundList.clear();
        fundList = purchaseData.getFundsByPeriod(FundIndexPalmPurchaseChooseActivity.dayOptions[tabIndex]);
        adapter.setPurchaseList(fundList);
        adapter.notifyDataSetChanged();
        pullListView.onRefreshComplete();
        requestNewCToken();
    }

    public void onDestroy() {
        pullListView = null;
        adapter = null;
        System.gc();
        super.onDestroy();
    }

    @Override
    public void handleResponse(NetworkResponse response) {
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        if (pullListView.isHeaderShown()) {
            String label = DateUtils.formatDateTime(getActivity().getApplicationContext(), System.currentTimeMillis(),
                    DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
            refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
            Message message = Message.obtain();
            // The message carries code 292 and this page's tab index in arg1 for the host. If no
            // handler has been set yet, the refresh ends at once so the indicator does not keep
            // spinning.
            message.what = 292;
            message.arg1 = tabIndex;
            if (handler != null) {
                handler.sendMessage(message);
            } else {
                pullListView.onRefreshComplete();
            }

        }
    }

    @Override
    public void exception(Exception e, RequestError requestError) {
        // Request failures become message 103, so obtainMsg handles them on the message handler.
        messageHandler.sendEmptyMessage(103);
    }

    @Override
    public void obtainMsg(Message msg) {
        // Messages can arrive after the page has been detached; skipping them avoids touching
        // getActivity() and views that are gone.
        if (!isAdded()) {
            return;
        }
        switch (msg.what) {
            case 100:
                // Message 100 shows the current fundList again and ends any refresh. Before the
                // first setData there is no adapter, so it does nothing.
                if (adapter != null) {
                    adapter.setPurchaseList(fundList);
                    adapter.notifyDataSetChanged();
                    pullListView.onRefreshComplete();
                    pullListView.setMode(Mode.DISABLED);// 关闭起始刷新模式
                    requestNewCToken();
                }

                break;

            case 102:
                pullListView.onRefreshComplete(); // 刷新结束，折叠所有刷新控件
                pullListView.setMode(Mode.DISABLED);// 关闭起始刷新模式
                break;
            case 103:
                // 失败
                if (pullListView.isRefreshing()) {
                    // Message 103 reports the failure only while a refresh is running: it queues
                    // 102 to collapse the indicator and shows a network error toast.
                    messageHandler.sendEmptyMessage(102);
                    Toast.makeText(getActivity(), "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void setGoBack() {
        // Pushes the host activity's class name under "back2" onto GoBackStack before a new screen
        // is started.
        Bundle bundle = new Bundle(); // 实例化Bundle存储类
        bundle.putString("back2", getActivity().getClass().getName()); // 存入字符串
        GoBackStack.pushBundle(bundle);
    }

}
