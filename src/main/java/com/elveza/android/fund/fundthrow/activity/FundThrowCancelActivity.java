/*
 * Lists regular-investment plans that can be cancelled, grouped in an expandable list, and reacts
 * to the related network replies. Each resume with a working network calls reload, which resets
 * the empty, retry and footer views. It then sends a fresh query built by FundWithdrawalHelper and
 * reattaches the adapter with every group expanded. Replies arrive in httpCompleted and are routed
 * by request id: the revoke list goes to a UI-thread task, while failures raise a toast or,
 * through exception, a retry task. onClick opens other plan pages or the help page after pushing a
 * return entry.
 */
package com.elveza.android.fund.fundthrow.activity;

import android.util.TypedValue;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elveza.android.fund.base.FundBaseActivity;
import com.elveza.android.fund.bean.fundtrade.RevokeDetail;
import com.elveza.android.fund.busi.TitleBarConfigurator;
import com.elveza.android.fund.fundthrow.ColorResourceIds;
import com.elveza.android.fund.fundthrow.Dimen;
import com.elveza.android.fund.fundthrow.FundThrowDrawables;
import com.elveza.android.fund.fundthrow.LayoutIds;
import com.elveza.android.fund.fundthrow.ViewIds;
import com.elveza.android.fund.ui.titlebar.GTitleBar;
import com.elveza.android.fund.util.AppUtils;
import com.elveza.android.fund.util.FundWithdrawalHelper;
import com.elveza.android.fund.util.NetworkUtil;
import com.elveza.android.fund.util.TextFormatUtil;
import com.elveza.android.fund.util.backstack.GoBackListener;
import com.elveza.android.fund.util.backstack.GoBackStack;
import com.elveza.android.fund.util.log.DebugLogger;
import com.elveza.android.fund.util.url.ApiUrls;
import com.elveza.android.logevent.ClickEventLogger;
import com.elveza.android.network.request.Request;
import com.elveza.android.network.request.RequestError;
import com.elveza.android.network.request.NetworkResponse;
import com.elveza.android.network.request.StringResponse;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FundThrowCancelActivity extends FundBaseActivity implements
        View.OnClickListener, GoBackListener {

    /**
     * The latest query request; acceptResponse compares incoming requests with it using equals, so
     * only requests equal to it are accepted.
     */
    Request request;
    FundWithdrawalHelper requestFactory;
    ExpandableListView listView;
    FundThrowCancelListAdapter adapter;
    LayoutInflater inflater;
    LinearLayout retryLayout;
    private RelativeLayout footerView;
    private TextView footerTip;
    private TextView retryText;
    private View emptyLayout;
    private TextView emptyText;
    ArrayList<RevokeDetail> revokeList = new ArrayList<RevokeDetail>();
    boolean needRefresh;
    private int pendingCount;
    private boolean loading;

    final int hqbType = 2;

    final int zsbType = 3;

    /**
     * Starts with needRefresh set, a zero pending count and loading off; exception later clears
     * loading again.
     */
    public FundThrowCancelActivity() {
        this.needRefresh = true;
        this.pendingCount = 0;
        this.loading = false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.f_activity_fundthrow_cancel);
        // The helper builds the query request in requestData and handles the cancel options of
        // request id 11; it is given this activity and 5.
        this.requestFactory = new FundWithdrawalHelper(this, 5);
        initView();
    }

    final void onDownloadComplete() {
        // The task is posted with runOnUiThread, which runs it at once when already on the UI
        // thread and queues it otherwise.
        runOnUiThread(new FundThrowCancelHideRetryTask(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Without a network nothing is reloaded, so the list keeps what it last showed.
        if (NetworkUtil.checkNetwork(this)) {
            reload();
            onDownloadComplete();
        }
    }

    /**
     * Resets view state before a query: hides the empty and retry layouts, drops the scroll
     * listener and the footers, and sets needRefresh.
     */
    private void requestNewCToken() {
        this.emptyLayout.setVisibility(View.GONE);
        this.retryLayout.setVisibility(View.GONE);
        this.listView.setOnScrollListener(null);
        this.removeFooters();
        this.needRefresh = true;
    }

    /**
     * Each removal is guarded by a footer count check, so calling this with no footer attached
     * changes nothing.
     */
    private void removeFooters() {
        if (this.listView.getFooterViewsCount() > 0) {
            this.listView.removeFooterView(this.footerView);
        }
        if (this.listView.getFooterViewsCount() > 0) {
            this.listView.removeFooterView(this.footerTip);
        }
    }

    @Override
    protected void initView() {
        this.inflater = LayoutInflater.from(this);
        TitleBarConfigurator.setupTitleBar(this, (GTitleBar) findViewById(ViewIds.titleBar), 10, "定投撤单");

        // Footer views are built once here; removeFooters takes them off the list but leaves them
        // in their fields.
        this.footerView = (RelativeLayout) this.inflater.inflate(LayoutIds.pull_to_refresh_footer, null);
        this.footerTip = new TextView(this);
        this.footerTip.setTextColor(this.getResources().getColor(ColorResourceIds.showsafe));
        this.footerTip.setText("点此了解定投常见问题");
        // The size is applied in raw pixels because getDimensionPixelSize has already converted
        // the dimension to pixels.
        this.footerTip.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.getResources().getDimensionPixelSize(Dimen.sp_14));
        // Its clicks reach onClick, which recognises this view by reference rather than by id.
        this.footerTip.setOnClickListener(this);
        this.footerTip.setBackgroundResource(FundThrowDrawables.listview_selector);
        int padding = this.getResources().getDimensionPixelSize(Dimen.dip_10);
        this.footerTip.setPadding(padding, padding, padding, padding);

        this.emptyLayout = this.findViewById(ViewIds.layout_empty);
        this.emptyLayout.setVisibility(View.GONE);

        emptyText = (TextView) findViewById(ViewIds.textview_noresult);

        listView = (ExpandableListView) findViewById(ViewIds.expandebleListView);
        listView.setFooterDividersEnabled(false);
        // The adapter is not attached here; reload attaches it through showAdapter.
        adapter = new FundThrowCancelListAdapter(this);
        // A null group indicator removes the default expand arrow from every group.
        listView.setGroupIndicator(null);

        listView.setOnGroupClickListener(new FundThrowCancelGroupClickListener(
                this));

        listView.setOnChildClickListener(new FundThrowCancelChildClickListener(
                this));

        retryLayout = (LinearLayout) findViewById(ViewIds.linearlayout_retry);
        retryText = (TextView) findViewById(ViewIds.textview_retry);
        retryText.setOnClickListener(new FundThrowCancelRefreshClickListener(
                this));
    }

    /**
     * Order: reset the views, send the query, remove footers again, remove dividers, then reattach
     * the adapter.
     */
    private void reload() {
        this.requestNewCToken();
        this.needRefresh = true;
        this.requestData();
        this.removeFooters();
        this.listView.setDividerHeight(0);
        this.showAdapter(this.adapter);
    }

    /**
     * Attaches the adapter and expands each group so all child rows show; with zero groups, only
     * the adapter is set.
     */
    private void showAdapter(BaseExpandableListAdapter adapter) {
        this.listView.setAdapter(adapter);
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            this.listView.expandGroup(i);
        }
    }

    /**
     * Shows progress before sending; the new request replaces this.request, so only its reply
     * passes acceptResponse.
     */
    private void requestData() {
        this.showProgress();
        this.request = this.requestFactory.createQueryRequest();
        this.sendRequest(this.request);
    }

    @Override
    public void exception(Exception exception, RequestError requestError) {
        // Clears loading and posts a retry task to the UI thread before the superclass handles the
        // error, then closes progress.
        this.loading = false;
        this.runOnUiThread(new FundThrowCancelShowRetryTask(this));
        super.exception(exception, requestError);
        this.closeProgress();
    }

    @Override
    public void httpCompleted(NetworkResponse networkResponse)
            throws JSONException {
        // Progress is closed for every reply, including non-string responses and unknown ids.
        this.closeProgress();
        if (networkResponse instanceof StringResponse) {
            StringResponse response = (StringResponse) networkResponse;
            DebugLogger.info(response.content);
            // Id 10 is parsed as the revoke list, 11 carries cancel options or an error message,
            // and 15001 only closes progress; other ids are ignored.
            switch (response.requestId) {
                case 10: {
                    this.parseRevokeList(response);
                    this.closeProgress();
                    break;
                }
                case 11: {
                    JSONObject result = new JSONObject(response.content);
                    // optBoolean gives false when "Success" is missing, so such replies take the
                    // toast path.
                    if (result.optBoolean("Success")) {
                        this.requestFactory.handleCancelOptions(
                                result.getJSONObject("Data"));
                    } else {
                        dialogUtil.postToast(result.optString("FirstError"));
                    }
                    break;
                }
                case 15001: {
                    this.closeProgress();
                    break;
                }
            }
        }
    }

    private void parseRevokeList(StringResponse response)
            throws JSONException {
        // getJSONObject and getJSONArray throw JSONException when "Data" or "RevokeList" is
        // missing, and httpCompleted passes that exception on.
        JSONObject result = new JSONObject(response.content);
        if (result.optBoolean("Success")) {
            JSONObject data = result.getJSONObject("Data");
            JSONArray revokeArray = data.getJSONArray("RevokeList");
            // The parsed array goes to the load task, and the early return skips the error toast.
            this.runOnUiThread(new FundThrowCancelLoadTask(this, revokeArray));
            return;
        }
        dialogUtil.postToast(result.optString("FirstError"));
    }

    private void createProgressDialog(String msg) {
        this.emptyText.setText(msg);
        this.emptyLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                GoBackStack.goBack(this);
                return true;

            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onClick(View view) {

        // Taps that isRapidClick flags are dropped before any page opens.
        if (AppUtils.isRapidClick()) {
            return;
        }
        int id = view.getId();
        // Each branch logs a click event and pushes this class with setGoBack so the next page can
        // return here, then starts its target.
        if (id == ViewIds.textView_hqp_throw) {
            ClickEventLogger.logEventOld(this, "trade.tjdt.hqb");
            setGoBack();
            startActivity(new Intent(this, FundThrowFundSelectActivity.class));
        } else if (id == ViewIds.textView_zsb_throw) {
            ClickEventLogger.logEventOld(this, "trade.tjdt.dqb");
            setGoBack();
            Intent intent = new Intent();
            intent.setClassName(this, "com.elveza.android.fund.indexpalm.activity.FundIndexPalmPurchaseChooseActivity");
            intent.putExtra("from", "fundthrow");
            startActivity(intent);
        } else if (id == ViewIds.textView_other_throw) {
            ClickEventLogger.logEventOld(this, "trade.tjdt.zsb");
            setGoBack();
            startActivity(new Intent(this, FundThrowActivity.class));
        } else if (view == this.footerTip) {
            ClickEventLogger.logEventOld(this, "trade.regular.cjwt");
            setGoBack();
            Intent intent = new Intent();
            intent.setClassName(this, "com.elveza.android.fund.fundmore.activity.FundAdActivity");
            intent.putExtra("html5type", 6);
            intent.putExtra("title", "帮助中心");
            intent.putExtra(
                    "url",
                    ApiUrls.helpUrl + "m/q_375.html?version=" + AppUtils.getVersionName(this) + "&os=android&random=" + System.currentTimeMillis());
            intent.putExtra("style", 11);
            startActivity(intent);
        }

    }

    /**
     * Splits the two strings with TextFormatUtil.splitTextEllipsis, then writes the first result
     * to firstView and the second to secondView.
     */
    final void setTwoTexts(TextView firstView, TextView secondView,
                           String text1, String text2) {
        String[] texts = TextFormatUtil.splitTextEllipsis(text1, text2);
        firstView.setText(texts[0]);
        secondView.setText(texts[1]);
    }

    @Override
    public void setGoBack() {
        Bundle bundle = new Bundle();
        bundle.putString("back2", getClass().getName());
        GoBackStack.pushBundle(bundle);
    }

    /**
     * Only a request equal to the one stored by requestData is accepted.
     */
    @Override
    public boolean acceptResponse(Request request) {
        return request.equals(this.request);
    }

}
