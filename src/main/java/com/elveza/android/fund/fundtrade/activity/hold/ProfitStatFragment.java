/*
 * Shows the profit statistics page of the holding detail pager: a list whose header holds a spacer
 * and a line chart. On the first view creation it sets up the list and requests up to 30 profit
 * entries for the fund passed in the activity intent. The response is parsed and turned into a
 * handler message, and obtainMsg then shows the chart and fills the adapter, or switches the
 * adapter to an empty or error mode. Scroll callbacks keep the spacer margin and the list offset
 * in step with the shared header.
 */
package com.elveza.android.fund.fundtrade.activity.hold;

import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.elveza.android.fund.bean.Fund;
import com.elveza.android.fund.fundtrade.FundTradeIds;
import com.elveza.android.fund.fundtrade.FundTradeLayout;
import com.elveza.android.fund.fundtrade.adapter.HoldDetailAdapter;
import com.elveza.android.fund.fundtrade.util.FundTradeJsonParser;
import com.elveza.android.fund.ui.lineCart.FundLineCart;
import com.elveza.android.fund.ui.lineCart.LineCartItem;
import com.elveza.android.fund.ui.lineCart.ProfitData;
import com.elveza.android.fund.ui.scroll.ListScrollBase;
import com.elveza.android.fund.util.account.AccountManager;
import com.elveza.android.fund.util.data.RequestParams;
import com.elveza.android.fund.util.url.ApiUrls;
import com.elveza.android.network.request.HttpRequest;
import com.elveza.android.network.request.NetworkResponse;
import com.elveza.android.network.request.RequestError;
import com.elveza.android.network.request.StringResponse;
import com.elveza.android.util.log.DebugLog;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import org.json.JSONException;

/**
 * 盈亏统计
 */
public class ProfitStatFragment extends ListScrollBase implements
        ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Static, so the last measured root height is shared by every instance; onGlobalLayout
     * refreshes the adapter only when that height changes.
     */
    public static int contentHeight;

    private FundLineCart lineChart;
    private LinearLayout chartLayout;
    int position;
    ListView listView;
    private View rootView;

    /**
     * Message codes posted to observer after the profit request succeeds or fails; obtainMsg
     * matches on them.
     */
    private int loadSuccessWhat = 2;
    private int loadFailWhat = 3;
    private View headerView;
    private View placeholderView;
    private Fund fund;
    private List<LineCartItem> profitData = new ArrayList<LineCartItem>();

    private HoldDetailAdapter adapter;
    /**
     * Top margin of the placeholder view, taken first from the arguments and later from
     * onScrollIdle.
     */
    private int headerHeight;


    public static Fragment newInstance(int position, int headerHeight) {
        ProfitStatFragment fragment = new ProfitStatFragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        args.putInt("header_height", headerHeight);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        position = getArguments().getInt("position");
        headerHeight = getArguments().getInt(
                "header_height");
        // requestProfitList reads the fund's code, so the intent extras must carry a "fund" entry.
        readFundExtra();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The view is inflated once and kept when the fragment's view is recreated. Detaching it
        // below lets the same view be returned again after an earlier container held it.
        if (rootView == null) {
            rootView = inflater.inflate(FundTradeLayout.f_fragment_hold_profit, null);
            headerView = inflater.inflate(FundTradeLayout.view_header_placeholder, listView, false);
            placeholderView = headerView.findViewById(FundTradeIds.zhanwei);
            chartLayout = (LinearLayout) headerView.findViewById(FundTradeIds.line_cart_layout);
            chartLayout.setVisibility(View.GONE);
            lineChart = ((FundLineCart) headerView.findViewById(FundTradeIds.lineView));
            setupListView();
        }

        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }

        return rootView;
    }

    private void readFundExtra() {
        Bundle bundle = getActivity().getIntent().getExtras();
        if (bundle != null) {
            fund = (Fund) bundle.getSerializable("fund");
        }

    }

    private void setupListView() {
        listView = (ListView) rootView.findViewById(FundTradeIds.listView);

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.GINGERBREAD) {
            listView.setOverScrollMode(ListView.OVER_SCROLL_NEVER);
        }

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) placeholderView
                .getLayoutParams();
        // The header height becomes the placeholder's top margin, so the chart and rows begin
        // below that space.
        params.setMargins(0, headerHeight, 0, 0);
        listView.addHeaderView(headerView);

        FundHoldDetailActivity activity = (FundHoldDetailActivity) getActivity();
        adapter = new HoldDetailAdapter(activity, this);
        listView.setAdapter(adapter);

        // The profit request is sent from here, during the first view creation only.
        requestProfitList();

        // The layout listener stays registered, so onGlobalLayout runs on every layout pass of the
        // root view.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    /**
     * 初始化盈亏统计图
     */
    public void requestProfitList() {
        HttpRequest request = new HttpRequest(
                ApiUrls.profitListUrl);
        Hashtable<String, String> params = new Hashtable<>();
        params.put("UserId", AccountManager.getInstance().getUser()
                .getCustomerNo(getActivity()));
        params.put("FundCode", fund.getmFundCode());
        params.put("Start", "0");
        params.put("Count", "30");

        request.params = RequestParams.buildSessionParams(getActivity(), params);
        request.responseCharset = "UTF-8";
        // This code comes back as the response's requestId, which is how handleResponse recognises
        // the profit reply.
        request.code = 30011;
        System.out.println(ApiUrls.profitListUrl + request.params);
        sendRequest(request);
    }

    @Override
    public void handleResponse(NetworkResponse param) {
        if (param == null || !(param instanceof StringResponse))
            return;
        StringResponse response = (StringResponse) param;
        if (response.requestId == 30011 && response.content != null) {
            DebugLog.debug("FundHoldFundDetailActivity", response.content);
            // A JSON parse failure is reported as the failure message rather than thrown.
            try {
                profitData = FundTradeJsonParser
                        .parseProfitList(response.content);
                observer.sendEmptyMessage(loadSuccessWhat);
            } catch (JSONException e) {
                e.printStackTrace();
                observer.sendEmptyMessage(loadFailWhat);
            }

        }
    }

    @Override
    public void exception(Exception exception, RequestError error) {
        super.exception(exception, error);
        String msg = error.getUrl();
        // An error is linked to this request by finding the profit list URL inside the failing
        // URL; other errors are left to the base class.
        int index = msg.indexOf(ApiUrls.profitListUrl);
        if (index >= 0) {
            observer.sendEmptyMessage(loadFailWhat);
        }
    }

    @Override
    public void obtainMsg(Message msg) {
        super.obtainMsg(msg);
        if (msg.what == loadSuccessWhat) {
            // A successful but null or empty list is shown in the adapter's empty mode with the
            // chart hidden.
            if (getActivity() != null && profitData != null && profitData.size() > 0) {
                chartLayout.setVisibility(View.VISIBLE);
                ProfitData datas = new ProfitData();
                datas.setYUnit("2014");
                datas.setLineColor("#FF8F66");
                datas.setGradientColor("#FF8F66");
                datas.setItems(profitData);
                lineChart.setFundProfitDatas(datas);
                lineChart.setViewPager(((FundHoldDetailActivity)getActivity()).getViewPager());
                lineChart.scheduleRedraw();
                adapter.setItems(profitData);
            } else {
                chartLayout.setVisibility(View.GONE);
                adapter.setMode(HoldDetailAdapter.MODE_EMPTY);
            }
        } else if (msg.what == loadFailWhat) {
            chartLayout.setVisibility(View.GONE);
            adapter.setMode(HoldDetailAdapter.MODE_ERROR);
        }
    }

    @Override
    public void onScroll2(AbsListView view, int firstVisibleItem,
                          int visibleItemCount, int totalItemCount, int scrollState) {

    }

    @Override
    public void onScrollIdle(int scrollY) {
        // The reported scroll position becomes the new spacer margin; for example, a scrollY of
        // 200 moves the list's first content 200 pixels down.
        headerHeight = scrollY;

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) placeholderView
                .getLayoutParams();
        params.setMargins(0, headerHeight, 0, 0);
        placeholderView.setLayoutParams(params);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Listeners are attached here because listView is assigned during view creation, which has
        // already happened by this point.
        listView.setOnScrollListener(new ProfitListScrollListener(this));

        if (FundHoldDetailActivity.isOldSdk) {
            listView.setOnTouchListener(new ProfitListTouchListener(this));
        }
    }

    @Override
    public void onScrollStateChanged(int scrollState) {
        // scrollState is used as a pixel offset for the first row, so 120 pins row 0 at 120 pixels
        // from the top. A value of 0 is ignored once the list has scrolled past its header row, so
        // the current position is kept.
        if (scrollState == 0 && listView.getFirstVisiblePosition() >= 1)
            return;

        listView.setSelectionFromTop(0, scrollState);
    }

    @Override
    public void onGlobalLayout() {
        if (rootView != null) {
            int height = rootView.getHeight();
            // Only a changed height triggers notifyDataSetChanged, so repeated layouts at the same
            // size do no extra work.
            if (contentHeight != height) {
                contentHeight = rootView.getHeight();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

}
