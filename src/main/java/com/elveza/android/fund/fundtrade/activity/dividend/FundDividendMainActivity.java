/*
 * Lists dividend entries in a pull-to-refresh list and loads them from the server.
 * requestDividendList sends request code 30007. httpCompleted parses the answer with the same
 * code, drops money-market and wealth funds and hands the rest to DividendListUpdater on the UI
 * thread. A failed answer shows the server's first error, and an exception posts a reload. Both
 * help pages open in FundAdActivity after setGoBack pushes this class onto GoBackStack.
 */
package com.elveza.android.fund.fundtrade.activity.dividend;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import com.elveza.android.fund.base.FundBaseActivity;
import com.elveza.android.fund.busi.TitleBarConfigurator;
import com.elveza.android.fund.busi.button.DismissListener;
import com.elveza.android.fund.fundtrade.FundTradeIds;
import com.elveza.android.fund.fundtrade.FundTradeLayout;
import com.elveza.android.fund.fundtrade.FundTradeStringIds;
import com.elveza.android.fund.fundtrade.util.DividendBean;
import com.elveza.android.fund.ui.FundDialog;
import com.elveza.android.fund.ui.pullableList.PullableList;
import com.elveza.android.fund.ui.titlebar.GTitleBar;
import com.elveza.android.fund.util.AppUtils;
import com.elveza.android.fund.util.FundType;
import com.elveza.android.fund.util.NetworkUtil;
import com.elveza.android.fund.util.data.RequestParams;
import com.elveza.android.fund.util.account.AccountManager;
import com.elveza.android.fund.util.backstack.GoBackListener;
import com.elveza.android.fund.util.backstack.GoBackStack;
import com.elveza.android.fund.util.log.DebugLogger;
import com.elveza.android.fund.util.stock.StockQueryHelper;
import com.elveza.android.fund.util.url.ApiUrls;
import com.elveza.android.network.request.HttpRequest;
import com.elveza.android.network.request.NetworkResponse;
import com.elveza.android.network.request.RequestError;
import com.elveza.android.network.request.StringResponse;

import java.util.ArrayList;
import java.util.Hashtable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FundDividendMainActivity extends FundBaseActivity implements DismissListener, GoBackListener {

    PullableList listView;

    DividendMainAdapter adapter;

    Dialog dialog;

    ArrayList<DividendBean> dividends = new ArrayList<DividendBean>();

    /**
     * Replaced by Data.Tips on every successful list response; it stays empty until the first one.
     */
    String tips = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(FundTradeLayout.f_activity_divident_main);

        // initView must run first, since it assigns listView before startRefresh uses it.
        initView();
        listView.startRefresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
        NetworkUtil.restoreTaskStatus(this);
    }

    @Override
    protected void initView() {

        GTitleBar title = (GTitleBar) findViewById(FundTradeIds.titlebar);
        TitleBarConfigurator.setupTitleBar(this, title, 10, "修改分红方式");
        title.getRightButton()
             .setText("分红说明");
        listView = (PullableList) findViewById(FundTradeIds.pullableList);

        adapter = new DividendMainAdapter(this);
        listView.setAdapter(adapter);
        listView.setBottomEnable(false);
        listView.setOnRefreshListener(new DividendMainPullListener(this));
        listView.setOnItemClickListener(new DividendItemClickListener(this));
    }

    /**
     * Shows a two-button tip dialog with separate cancel and confirm listeners. The button
     * colours, black first and #ff4400 second, are set only when the dialog is a FundDialog and
     * only after show, and refreshButtons applies them. The local variable shadows the field, so
     * the cast reads this.dialog.
     */
    final void showModifyTip() {
        dialog = dialogUtil.showTwoButtonDialog(null, getResources().getString(FundTradeStringIds.zh_modify_divided_tip),
                "我知道了", "了解详情", new DividendCancelDialogListener(this), new DividendConfirmDialogListener(this));
        dialog.show();
        if (dialog instanceof FundDialog) {
            FundDialog dialog = (FundDialog) this.dialog;
            dialog.setFirstButtonTextColor(Color.parseColor("#000000"));
            dialog.setSecondButtonTextColor(Color.parseColor("#ff4400"));
            dialog.refreshButtons();
        }
    }

    final void openHelpCenter() {

        Intent intent = new Intent();
        intent.setClassName(this, "com.elveza.android.fund.fundmore.activity.FundAdActivity");
        intent.putExtra("html5type", 6);
        intent.putExtra("title", "帮助中心");
        intent.putExtra("url", ApiUrls.helpUrl + "m/q_924.html");
        intent.putExtra("style", 17);
        // This activity implements GoBackListener, so the check always passes and setGoBack always
        // runs before the launch.
        if (this instanceof GoBackListener) {
            setGoBack();
        }
        startActivity(intent);
    }

    final void requestDividendList() {
        HttpRequest request = new HttpRequest(ApiUrls.dividendsListUrl);
        Hashtable<String, String> p = new Hashtable<String, String>();
        // The user id is the account's customer number, and RequestParams.buildSessionParams wraps
        // it with the session parameters.
        p.put("UserId", AccountManager.getInstance()
                                      .getUser()
                                      .getCustomerNo(this));
        request.params = RequestParams.buildSessionParams(this, p);

        // Must equal the constant in httpCompleted; if they differ, every list response is
        // ignored.
        final int WHAT_REQUEST_LIST = 30007;

        request.code = WHAT_REQUEST_LIST;
        sendRequest(request);

    }

    @Override
    public void httpCompleted(NetworkResponse response) throws JSONException {
        // Only string responses whose request id is 30007 are handled; any other response is
        // ignored. Missing keys or wrong types raise JSONException, which leaves this method
        // before any UI update is posted.
        if (response instanceof StringResponse) {
            StringResponse sr = (StringResponse) response;
            DebugLogger.info(sr.content);
            final int WHAT_REQUEST_LIST = 30007;
            if (sr.requestId == WHAT_REQUEST_LIST) {
                JSONObject json = new JSONObject(sr.content);
                if (json.getBoolean("Success")) {
                    JSONObject data = json.getJSONObject("Data");
                    JSONArray list = data.getJSONArray("DividendList");
                    ArrayList<DividendBean> temp = new ArrayList<DividendBean>();
                    // 货币型和理财型基金不作展现
                    String ftype = "";
                    for (int i = 0; i < list.length(); i++) {
                        // Each element must be a JSON object. A fund whose formatted type code
                        // equals the money-market or wealth type is skipped, so a list of five
                        // with one money-market fund yields four beans.
                        DividendBean dividend = new DividendBean((JSONObject) list.get(i));
                        ftype = StockQueryHelper.getInstance(this)
                                                .getFormattedFundTypeCode(dividend.getFundCode());
                        if (FundType.moneyMarketType.equals(ftype) || FundType.wealthType.equals(ftype)) {
                            continue;
                        }
                        dividend.setTips(data);
                        temp.add(dividend);
                    }
                    // Read after the loop; the new list reaches the views only through
                    // runOnUiThread, which works whatever thread calls this method.
                    this.tips = data.getString("Tips");
                    this.runOnUiThread(new DividendListUpdater(this, temp));
                } else {
                    // On failure the list is not replaced; the server's FirstError message is
                    // shown and DividendRefreshRunnable runs on the UI thread.
                    dialogUtil.showMessage(json.getString("FirstError"));

                    this.runOnUiThread(new DividendRefreshRunnable(this));
                }
            }
        }
    }

    @Override
    public void exception(Exception error, RequestError errorCode) {
        super.exception(error, errorCode);
        this.runOnUiThread(new DividendReloadRunnable(this));
    }

    /**
     * Opens the help center home with version, OS and the current time in milliseconds as random,
     * so each launch uses a different URL; style is 11 here against 17 in openHelpCenter.
     */
    @Override
    public void onDismiss() {
        setGoBack();
        Intent intent = new Intent();
        intent.setClassName(this, "com.elveza.android.fund.fundmore.activity.FundAdActivity");
        intent.putExtra("html5type", 6);
        intent.putExtra("title", "帮助中心");
        intent.putExtra("url", ApiUrls.helpUrl + "m/?version=" + AppUtils.getVersionName(this) + "&os=android&random=" + System.currentTimeMillis());
        intent.putExtra("style", 11);
        startActivity(intent);
    }

    /**
     * Pushes a bundle whose back2 key holds this activity's class name onto GoBackStack; both
     * launches of another screen in this class call it first.
     */
    @Override
    public void setGoBack() {
        Bundle bundle = new Bundle();
        bundle.putString("back2", getClass().getName());
        GoBackStack.pushBundle(bundle);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The list reloads for any result except RESULT_OK, e.g. RESULT_CANCELED after the user
        // backs out; an OK result keeps the current list.
        if (resultCode != Activity.RESULT_OK) {
            listView.startRefresh();
        }

    }

}
