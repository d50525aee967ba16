/*
 * Shows a paged list of past deductions for the business serial number passed in the launching
 * intent. initView sets up the title bar, back button and pull list, then requests page 1.
 * httpCompleted parses the reply into pageItems, copies it into displayItems and posts
 * refreshMessage. obtainMsg handles that message by binding and notifying the adapter, ending the
 * pull animation, closing the progress and toggling the empty tip. A failed request posts the same
 * message, so the screen settles either way. The shared fields pageIndex and loadingMore, set
 * before each request, decide whether a reply replaces or extends the loaded rows.
 */
package com.elveza.android.fund.fundthrow.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elveza.android.fund.base.FundBaseActivity;
import com.elveza.android.fund.busi.button.RightSecondButtonListener;
import com.elveza.android.fund.busi.TitleBarConfigurator;
import com.elveza.android.fund.fundthrow.Dimen;
import com.elveza.android.fund.fundthrow.LayoutIds;
import com.elveza.android.fund.fundthrow.ViewIds;
import com.elveza.android.fund.ui.pullableList.PullableList;
import com.elveza.android.fund.ui.titlebar.GTitleBar;
import com.elveza.android.fund.util.HandlerManager;
import com.elveza.android.fund.util.MessageCallback;
import com.elveza.android.fund.util.WeakHandler;
import com.elveza.android.fund.util.backstack.GoBackListener;
import com.elveza.android.fund.util.backstack.GoBackStack;
import com.elveza.android.fund.util.log.DebugLogger;
import com.elveza.android.fund.util.data.RequestParams;
import com.elveza.android.fund.util.url.ApiUrls;
import com.elveza.android.network.request.HttpRequest;
import com.elveza.android.network.request.NetworkResponse;
import com.elveza.android.network.request.RequestError;
import com.elveza.android.network.request.ResponseListener;
import com.elveza.android.network.request.StringResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FundThrowHistoricalDeductionActivity extends FundBaseActivity implements
        RightSecondButtonListener, MessageCallback, GoBackListener, ResponseListener {

    private TextView backButton;
    private GTitleBar titleBar;
    private RelativeLayout emptyTipLayout;
    /**
     * Read from the BusinSerialNo extra and sent back under the same key with every page request.
     */
    private String businessSerialNo;
    private PullableList pullableList;
    private HistoryAdapter adapter;
    /**
     * Handler obtained for this activity; messages whose what equals refreshMessage are acted on
     * in obtainMsg.
     */
    private WeakHandler messageHandler;
    private final int refreshMessage = 1002;

    /**
     * One-based page number sent as PageIndex; every fresh load resets it to 1.
     */
    int pageIndex = 1;
    private int pageSize = 20;
    /**
     * When false, the next parsed reply replaces pageItems and the list jumps to its first row;
     * when true, rows are appended and the scroll position is kept.
     */
    boolean loadingMore = false;

    /**
     * Holds the parsed rows across pages; displayItems is rebuilt from it after each parsed reply,
     * so both hold the same rows afterwards.
     */
    private ArrayList<HashMap<String, String>> pageItems = new ArrayList();
    ArrayList<HashMap<String, String>> displayItems = new ArrayList<HashMap<String, String>>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires requestWindowFeature before setContentView, otherwise it throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(LayoutIds.f_activity_fundthrow_historialdeduction);
        // Must be set before initView, because the request started there posts to messageHandler
        // on success or failure.
        messageHandler = HandlerManager.getInstance().getHandler(this);
        // initData runs first so businessSerialNo is known before the first requestPage call.
        initData();
        initView();
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // Stays null if the extra is missing, and is then left out of the request
            // parameters.
            businessSerialNo = intent.getStringExtra("BusinSerialNo");
        }
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initView() {
        // Sets up the title bar, then hooks the left button to HistoryBackListener.
        requestNewCToken();
        onDownloadComplete();

        emptyTipLayout = (RelativeLayout) findViewById(ViewIds.txt_tip);
        pullableList = (PullableList) findViewById(ViewIds.pullList);

        adapter = new HistoryAdapter(this);

        pullableList.setOnRefreshListener(new HistoryRefreshListener(this));
        // The footer height comes from the footer_height dimension resource.
        pullableList.setFooterHeight(getResources().getDimensionPixelSize(Dimen.footer_height));

        // Fresh load: page 1 in replace mode, with a progress indicator that obtainMsg closes once
        // a reply or failure arrives.
        pageIndex = 1;
        loadingMore = false;
        showProgress();
        requestPage(pageIndex);
    }

    private void onDownloadComplete() {
        backButton = (TextView) findViewById(ViewIds.leftButton);
        backButton.setOnClickListener(new HistoryBackListener(this));
    }

    private void requestNewCToken() {
        titleBar = (GTitleBar) findViewById(ViewIds.guba_main_head);
        TitleBarConfigurator.setupTitleBar(this, titleBar, 10, "历史扣款");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns true without calling super while the activity is finishing. Otherwise Back goes
        // through GoBackStack.goBack instead of the default finish. Any other key, such as volume
        // up, falls through to super.
        boolean handled = true;
        // D-pad left/right and menu keys are swallowed
        if (!isFinishing() && keyCode != KeyEvent.KEYCODE_DPAD_LEFT && keyCode != KeyEvent.KEYCODE_DPAD_RIGHT
                && keyCode != KeyEvent.KEYCODE_MENU) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                GoBackStack.goBack(this);
            } else {
                handled = super.onKeyDown(keyCode, event);
            }
        }
        return handled;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        boolean handled = true;
        // D-pad left and right are consumed on release as well, matching onKeyDown.
        if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
            handled = true;
        } else {
            handled = super.onKeyUp(keyCode, event);
        }
        return handled;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends any running pull animation when the screen leaves the foreground.
        pullableList.finishRefresh(null, 1);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * PageIndex and PageSize are sent as decimal strings; page 2 sends "2" and "20". Code 2221 is
     * the tag httpCompleted matches to route the reply back here.
     */
    final void requestPage(int pageIdx) {
        HttpRequest request = new HttpRequest(ApiUrls.rationHistoryListUrl);
        Hashtable<String, String> params = new Hashtable<String, String>();
        // Hashtable throws NullPointerException on a null value, so the serial number is added
        // only when present.
        if (businessSerialNo != null) {
            params.put("BusinSerialNo", businessSerialNo);
        }
        params.put("PageIndex", pageIdx + "");
        params.put("PageSize", pageSize + "");
        request.params = RequestParams.buildSessionParams(this, params);
        request.code = 2221;
        sendRequest(request);
    }

    @Override
    public void httpCompleted(NetworkResponse response) {
        if (response != null && response instanceof StringResponse) {
            StringResponse stringResponse = (StringResponse) response;
            // Only replies tagged 2221 are handled; any other tag posts no refresh.
            switch (stringResponse.requestId) {
                case 2221:
                    try {
                        DebugLogger.info(stringResponse.content);
                        // Rows are parsed before the refresh is posted, so obtainMsg sees the new
                        // pageItems; if parsing throws here, notifyRefresh is skipped.
                        createProgressDialog(stringResponse.content);
                        notifyRefresh();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void exception(Exception e, RequestError requestError) {
        closeProgress();
        // Posting the refresh on failure ends the pull animation and shows the empty tip if no
        // rows are loaded.
        messageHandler.sendEmptyMessage(refreshMessage);
    }

    /**
     * Expects a JSON reply with a Success flag and rows under Data.ConfirmSearchList. When Success
     * is false, the FirstError text is toasted and pageItems keeps only what replace mode left in
     * it.
     */
    private void createProgressDialog(String result) {
        if (!loadingMore) {
            pageItems.clear();
        }
        try {
            JSONObject json = new JSONObject(result);
            if (json.optBoolean("Success")) {
                JSONArray array = json.getJSONObject("Data").getJSONArray("ConfirmSearchList");
                // a short page means there is nothing more to load
                if (array.length() < pageSize) {
                    // With pageSize 20, a page of 7 rows disables loading from the bottom. A full
                    // page of 20 keeps it on, even when it was the last page.
                    pullableList.setBottomEnable(false);
                } else {
                    pullableList.setBottomEnable(true);
                }
                for (int i = 0; i < array.length(); i++) {
                    HashMap<String, String> map = new HashMap<String, String>();
                    JSONObject itemJson = array.getJSONObject(i);
                    String AppTime = itemJson.optString("AppTime");
                    // Every space becomes a line break, so "a b" displays as "a" over "b" in the
                    // row.
                    if (AppTime.contains(" ")) {
                        AppTime = AppTime.replace(" ", "\n");
                    }
                    System.out.println(AppTime);
                    map.put("AppTime", AppTime);
                    map.put("FundName", itemJson.optString("FundName"));
                    map.put("AppAmount", itemJson.optString("AppAmount"));
                    map.put("FundCode", itemJson.optString("FundCode"));
                    map.put("BankName", itemJson.optString("BankName"));
                    map.put("AppState", itemJson.optString("AppState"));
                    pageItems.add(map);
                }
            } else {
                dialogUtil.postToast(json.optString("FirstError"));
            }
        } catch (JSONException e) {
        }
        // displayItems is rebuilt from pageItems even when the reply could not be parsed, so the
        // two always match after this method.
        displayItems.clear();
        displayItems.addAll(pageItems);
    }

    private void notifyRefresh() {
        messageHandler.sendEmptyMessage(refreshMessage);
    }

    @Override
    public void onRightSecondButtonClick() {
        // Same reset as the first load: page 1, replace mode, progress shown.
        pageIndex = 1;
        loadingMore = false;
        showProgress();
        requestPage(pageIndex);
    }

    @Override
    public void setGoBack() {
        // Pushes this class name under "back2" onto GoBackStack so a later screen can navigate
        // back here.
        Bundle bundle = new Bundle();
        bundle.putString("back2", getClass().getName());
        GoBackStack.pushBundle(bundle);
    }

    @Override
    public void obtainMsg(Message msg) {
        switch (msg.what) {
            case refreshMessage:
                // The adapter is attached lazily, so the list has none until the first reply or
                // failure is processed.
                if (pullableList.getAdapter() == null) {
                    pullableList.setAdapter(adapter);
                }
                if (!loadingMore) {
                    // A fresh load notifies the adapter and jumps to position 1, the first row after
                    // the pull header; loading more only notifies the adapter so the scroll position
                    // is kept.
                    adapter.notifyDataSetChanged();
                    pullableList.setSelection(1);
                } else {
                    adapter.notifyDataSetChanged();
                }
                // 0 after a fresh load, 1 after loading more
                pullableList.finishRefresh(null, !loadingMore ? 0 : 1);
                closeProgress();
                // The empty tip depends on pageItems after processing, so a failed first load with
                // no rows shows it.
                if (pageItems.isEmpty()) {
                    emptyTipLayout.setVisibility(View.VISIBLE);
                    return;
                }
                emptyTipLayout.setVisibility(View.GONE);
                return;
            default:
                return;
        }
    }
}
