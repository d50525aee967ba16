/*
 * Shows a paged list of a fund's transaction records below a header whose top offset is set from
 * outside the fragment. onCreate reads the arguments from newInstance and the fund from the
 * activity intent, and onCreateView builds the list once and requests the first page.
 * handleResponse parses the reply, appends its items to dataList and posts successWhat or failWhat
 * to observer; obtainMsg then updates the adapter. Scroll callbacks move the header placeholder's
 * margin or reposition the list, and a global-layout listener refreshes the adapter when the root
 * height changes.
 */
package com.elveza.android.fund.fundtrade.activity.hold;

import android.os.Build;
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
import com.elveza.android.fund.fundtrade.adapter.TransferRecordAdapter;
import com.elveza.android.fund.fundtrade.bean.TradeListInfo;
import com.elveza.android.fund.fundtrade.bean.TradeRequestInfo;
import com.elveza.android.fund.fundtrade.util.FundTradeJsonParser;
import com.elveza.android.fund.ui.scroll.ListScrollBase;
import com.elveza.android.fund.util.account.AccountManager;
import com.elveza.android.fund.util.data.RequestParams;
import com.elveza.android.fund.util.url.ApiUrls;
import com.elveza.android.network.request.HttpRequest;
import com.elveza.android.network.request.RequestError;
import com.elveza.android.network.request.NetworkResponse;
import com.elveza.android.network.request.StringResponse;
import com.elveza.android.util.log.DebugLog;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

public class HoldProfitFragment extends ListScrollBase implements ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Message codes that handleResponse and exception post to observer and that obtainMsg tests;
     * the two values must differ for obtainMsg to tell success from failure.
     */
    private int successWhat = 4;
    private int failWhat = 5;
    /**
     * Package-private so ScrollTouchListener can read it; it is also passed to the adapter as its
     * tag state.
     */
    int position;
    private boolean isZhFund = false;
    /**
     * Page last requested; obtainMsg compares it with pageCount to decide whether more pages
     * remain.
     */
    private int pageIndex = 1;
    /**
     * Set only from the activity intent; loadData dereferences it, so the intent must carry a fund
     * extra.
     */
    private Fund fund;
    private List<TradeRequestInfo> dataList = new ArrayList<TradeRequestInfo>();
    private View rootView;
    private View headerView;
    private View placeholderView;
    /**
     * Top margin in pixels for the placeholder inside headerView; it starts from the argument and
     * is replaced by onScrollIdle.
     */
    private int headerHeight;

    /**
     * This factory fills the arguments that onCreate reads; a fragment created without them has
     * null arguments, and onCreate then throws.
     */
    public static Fragment newInstance(int position, int headerHeight, boolean isZhFund) {
        Fragment fragment = new HoldProfitFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putInt("header_height", headerHeight);
        bundle.putBoolean("is_zh_fund", isZhFund);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        position = getArguments().getInt("position");
        headerHeight = getArguments().getInt("header_height");
        isZhFund = getArguments().getBoolean("is_zh_fund");
        // Needs the host activity, which is attached by the time onCreate runs.
        readFundExtra();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // rootView is kept when the view is recreated, so inflation, list setup and the first
        // loadData(false) happen once per fragment instance.
        if (rootView == null) {
            rootView = inflater.inflate(FundTradeLayout.f_fragment_hold_profit, null);
            headerView = inflater.inflate(FundTradeLayout.view_header_trans_holder, listView, false);
            placeholderView = headerView.findViewById(FundTradeIds.zhanwei);
            setupListView();
        }
        // A reused rootView may still be attached to the previous container, and a view that has a
        // parent cannot be added again, so it is detached first.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    /**
     * Package-private so ScrollTouchListener can pass it to the scroll listener.
     */
    ListView listView;
    private TransferRecordAdapter adapter;

    private void setupListView() {
        listView = (ListView) rootView.findViewById(FundTradeIds.listView);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        }
        ((LinearLayout.LayoutParams) placeholderView.getLayoutParams()).setMargins(0, headerHeight, 0, 0);
        listView.addHeaderView(headerView);
        adapter = new TransferRecordAdapter(getActivity(), this);
        adapter.setTagState(position);
        adapter.setShowTips(isZhFund);
        // The adapter calls loadData(true) through this listener to fetch the next page.
        adapter.setLoadMoreListener(new RefreshClickListener(this));
        listView.setAdapter(adapter);
        // Runs after the adapter is set, because the response path feeds records into adapter.
        loadData(false);
        // Registers this fragment so that onGlobalLayout runs on every layout pass of rootView.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    /**
     * Reads the fund passed in the activity's intent extras.
     */
    private void readFundExtra() {
        Bundle extras = getActivity().getIntent().getExtras();
        if (extras != null) {
            fund = (Fund) extras.getSerializable("fund");
        }
    }

    /**
     * @Title: loadData
     * @Description: 加载交易记录
     */
    public void loadData(boolean loadMore) {
        HttpRequest request = new HttpRequest(ApiUrls.transactionRecordsUrl);
        Hashtable<String, String> hashtable = new Hashtable<String, String>();
        hashtable.put("UserId", AccountManager.getInstance().getUser().getCustomerNo(getActivity()));
        hashtable.put("FundCode", fund.getmFundCode());
        // For load-more, the next page comes from how many records are held, at ten per page: 20
        // held gives 20 / 10 = 2, intValue 2, plus 1 = page 3; 23 held gives 2.3, truncated to 2,
        // also page 3. A fresh load always asks for page 1.
        if (loadMore) {
            if (dataList == null) {
                pageIndex = 1;
            } else {
                pageIndex = Double.valueOf(Double.valueOf(dataList.size()) / Double.valueOf(10)).intValue() + 1;
            }
        } else {
            pageIndex = 1;
        }
        hashtable.put("PageIndex", pageIndex + "");
        // The page size must match the divisor 10 used for pageIndex and for pageCount.
        hashtable.put("PageSize", "10");
        // The request parameters are wrapped with session data before the request is sent.
        request.params = RequestParams.buildSessionParams(getActivity(), hashtable);
        request.responseCharset = "UTF-8";
        request.code = 30012;
        System.out.println(ApiUrls.transactionRecordsUrl + request.params);
        sendRequest(request);
    }

    @Override
    public void handleResponse(NetworkResponse response) {
        // A response that is not a string, or that has a null body, posts no message, so the
        // adapter keeps its current mode.
        if (response != null && response instanceof StringResponse) {
            StringResponse sResponse = (StringResponse) response;
            if (sResponse.content != null) {
                try {
                    DebugLog.log("FundHoldFundDetailActivity", sResponse.content);
                    TradeListInfo info = FundTradeJsonParser.parseTransactionRecords(sResponse.content);
                    if (info != null) {
                        // New items are appended to the ones already held; if dataList was
                        // replaced by a null item list, the next reply's list takes its place.
                        if (dataList == null) {
                            dataList = info.getItems();
                        } else {
                            if (info.getItems() != null)
                                dataList.addAll(info.getItems());
                        }
                        // Total pages from the server's total count at ten per page, rounded up:
                        // 25 records gives 2.5, and ceil makes 3 pages.
                        pageCount = (int) Math.ceil(Double.valueOf(Double.valueOf(info.getTotalCount()) / Double.valueOf(10)));
                    }
                    // Success is posted even when info is null; obtainMsg then falls back to empty
                    // mode if no records are held.
                    observer.sendEmptyMessage(successWhat);

                } catch (Exception e) {
                    e.printStackTrace();
                    // Any parse or handling error becomes the fail message instead of being
                    // thrown.
                    observer.sendEmptyMessage(failWhat);
                }

            }

        }
    }

    private int pageCount = 0;

    /**
     * 获取Message
     */
    @Override
    public void obtainMsg(Message msg) {
        super.obtainMsg(msg);
        if (msg.what == successWhat) {
            if (adapter != null && dataList != null && dataList.size() > 0) {
                adapter.setRecords(dataList);
                // No-more is set once the last requested page reaches the total page count, for
                // example pageIndex 3 with pageCount 3.
                if (pageIndex >= pageCount) {
                    adapter.setNoMore(true);
                } else {
                    adapter.setNoMore(false);
                }
                adapter.notifyDataSetChanged();
                // The footer height is recomputed against the header height after the new rows are
                // bound.
                adapter.adjustFooterHeight(listView, headerHeight);
            } else {
                // Shown whenever no records are held, including when the first page returned none.
                adapter.setMode(TransferRecordAdapter.MODE_EMPTY);
            }

        } else if (msg.what == failWhat) {
            adapter.setMode(TransferRecordAdapter.MODE_ERROR);
        }
    }

    @Override
    public void exception(Exception e, RequestError result) {
        super.exception(e, result);
        // Network errors take the same fail path, so the adapter switches to error mode.
        observer.sendEmptyMessage(failWhat);
    }

    @Override
    public void onScroll2(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount, int paddingTop) {

    }

    @Override
    public void onScrollIdle(int top) {
        // Stores the offset reported when scrolling settles and moves the placeholder to it;
        // setLayoutParams makes the new margin apply in the next layout.
        headerHeight = top;
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) placeholderView.getLayoutParams();
        lp.setMargins(0, headerHeight, 0, 0);
        placeholderView.setLayoutParams(lp);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // listView exists here because onCreateView runs before onActivityCreated.
        listView.setOnScrollListener(new RecordListScrollListener(this));
        // The touch listener is added only when the activity flags an old SDK.
        if (FundHoldDetailActivity.isOldSdk) {
            listView.setOnTouchListener(new ScrollTouchListener(this));
        }
    }

    @Override
    public void onScrollStateChanged(int scrollHeight) {
        // When offset 0 is requested while the header row has already scrolled off, the list is
        // left as it is; otherwise row 0 is placed scrollHeight pixels from the top.
        if (scrollHeight == 0 && listView.getFirstVisiblePosition() >= 1) {
            return;
        } else {
            listView.setSelectionFromTop(0, scrollHeight);
        }
    }


    @Override
    public void onGlobalLayout() {
        if (rootView != null) {
            int lh = rootView.getHeight();
            // lastLayoutHeight is static, so every instance of this fragment shares it; the
            // adapter is refreshed only when the height changes, so 800 then 800 skips and 800
            // then 720 refreshes.
            if (lastLayoutHeight != lh) {
                lastLayoutHeight = rootView.getHeight();
                if (adapter != null)
                    adapter.notifyDataSetChanged();
            }
        }
    }

    public static int lastLayoutHeight = 0;

}
