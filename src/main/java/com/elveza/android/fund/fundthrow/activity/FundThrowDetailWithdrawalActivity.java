/*
 * Shows the detail of one withdrawn investment application. initData reads the application serial
 * number, volume and fund code from the "Detail" RevokeDetail parcel, and onCreate sends request
 * 2216 with that serial number. httpCompleted parses the reply into string fields and posts
 * msgDetailLoaded, and obtainMsg writes them into the preview rows. The back button and the back
 * key both leave through GoBackStack.
 */
package com.elveza.android.fund.fundthrow.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import com.elveza.android.fund.base.FundBaseActivity;
import com.elveza.android.fund.bean.fundtrade.RevokeDetail;
import com.elveza.android.fund.busi.TitleBarConfigurator;
import com.elveza.android.fund.fundthrow.LayoutIds;
import com.elveza.android.fund.fundthrow.ViewIds;
import com.elveza.android.fund.ui.PreviewItem;
import com.elveza.android.fund.ui.titlebar.GTitleBar;
import com.elveza.android.fund.util.HandlerManager;
import com.elveza.android.fund.util.MessageCallback;
import com.elveza.android.fund.util.NetworkUtil;
import com.elveza.android.fund.util.TextFormatUtil;
import com.elveza.android.fund.util.WeakHandler;
import com.elveza.android.fund.util.backstack.GoBackListener;
import com.elveza.android.fund.util.backstack.GoBackStack;
import com.elveza.android.fund.util.FixedDepositRepository;
import com.elveza.android.fund.util.log.DebugLogger;
import com.elveza.android.fund.util.data.RequestParams;
import com.elveza.android.fund.util.url.ApiUrls;
import com.elveza.android.network.request.HttpRequest;
import com.elveza.android.network.request.NetworkResponse;
import com.elveza.android.network.request.StringResponse;

import java.util.Hashtable;

import org.json.JSONException;
import org.json.JSONObject;

public class FundThrowDetailWithdrawalActivity extends FundBaseActivity implements View.OnClickListener, MessageCallback, GoBackListener {

    private GTitleBar titleBar;
    /**
     * Serial number from the intent, sent as "AppSheetSerialNo" to load the detail.
     */
    private String appSheetSerialNo;
    /**
     * Taken from the intent rather than the server reply; obtainMsg shows "0.00" when it is empty.
     */
    private String appVol;
    private String appTime;
    private String appWorkDay;
    private String businType;
    /**
     * Set from the intent first so initView can choose the row label. The "FundCode" value of the
     * reply then replaces it before display.
     */
    private String fundCode;
    private String fundName;
    private String chargeType;
    private String relativeBank;
    private String appAmount;
    private String appState;

    private PreviewItem applyDateItem;
    private PreviewItem applyWorkdayItem;
    private PreviewItem businTypeItem;
    private PreviewItem fundCodeItem;
    private PreviewItem fundNameItem;
    private PreviewItem chargeTypeItem;
    private PreviewItem relativeBankItem;
    private PreviewItem applyAmountItem;
    private PreviewItem applyVolItem;
    private PreviewItem statusItem;
    /**
     * The only click target; onClick compares view ids against it.
     */
    private Button backButton;

    private RevokeDetail revokeDetail;

    private WeakHandler messageHandler;
    private final int msgDetailLoaded = 1002;
    private final int msgLoadError = 1003;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.f_activity_fundthrow_detail_withdrawal);
        // Assigned before the request is sent, because httpCompleted posts to this handler.
        messageHandler = HandlerManager.getInstance().getHandler(this);

        // initData must come before initView, since the label check in initView reads fundCode.
        initData();
        initView();
        // Sends the detail request once the views exist, so obtainMsg has rows to fill.
        requestNewCToken();

    }

    @Override
    protected void onResume() {
        super.onResume();
        NetworkUtil.restoreTaskStatus(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void initView() {
        onDownloadComplete();

        applyDateItem = (PreviewItem) findViewById(ViewIds.pi_applydate);
        applyWorkdayItem = (PreviewItem) findViewById(ViewIds.pi_applyworkday);
        businTypeItem = (PreviewItem) findViewById(ViewIds.pi_busintype);
        fundCodeItem = (PreviewItem) findViewById(ViewIds.pi_fundcode);
        fundNameItem = (PreviewItem) findViewById(ViewIds.pi_fundname);
        // Uses the fund code from the intent, because the server reply has not arrived yet at this
        // point.
        if (FixedDepositRepository.getInstance(this).containsXjb(fundCode)) {
            fundNameItem.setLable("活期宝关联基金");
        }
        chargeTypeItem = (PreviewItem) findViewById(ViewIds.pi_chargetype);
        relativeBankItem = (PreviewItem) findViewById(ViewIds.pi_relativebankcard);
        applyAmountItem = (PreviewItem) findViewById(ViewIds.pi_applyamount);
        applyVolItem = (PreviewItem) findViewById(ViewIds.pi_applyvol);
        statusItem = (PreviewItem) findViewById(ViewIds.pi_status);

        backButton = (Button) findViewById(ViewIds.btn_back);
        backButton.setOnClickListener(this);
    }

    private void onDownloadComplete() {
        titleBar = (GTitleBar) findViewById(ViewIds.title_fund);
        // Only the title is set here; unlike the plan detail screen, no right-hand button is
        // added.
        TitleBarConfigurator.setupTitleBar(this, titleBar, 10, "定投撤单");
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            revokeDetail = intent.getParcelableExtra("Detail");
            if (revokeDetail != null) {
                appSheetSerialNo = revokeDetail.AppSheetSerialNo;
                appVol = revokeDetail.AppVol;
                // Nothing else from the parcel is used; the remaining rows depend on the request
                // below.
                fundCode = revokeDetail.FundCode;
            }
        }
    }

    @Override
    protected void initListener() {

    }

    private void requestNewCToken() {
        showProgress();
        HttpRequest request = new HttpRequest(ApiUrls.investmentApplyDetailUrl);
        Hashtable<String, String> param = new Hashtable<>();
        param.put("AppSheetSerialNo", appSheetSerialNo);
        request.params = RequestParams.buildSessionParams(this, param);
        // Returned as requestId in httpCompleted, where it selects the case 2216 branch.
        request.code = 2216;
        sendRequest(request);
    }

    @Override
    public void httpCompleted(NetworkResponse response) {
        // Closing the progress indicator first covers the null and non-string responses that
        // return early.
        closeProgress();
        if (response == null) {
            return;
        }

        if (response instanceof StringResponse) {
            StringResponse sResponse = (StringResponse) response;
            DebugLogger.info("response = " + sResponse.content);
            switch (sResponse.requestId) {
                case 2216:
                    try {
                        JSONObject json = new JSONObject(sResponse.content);
                        // A missing "Success" reads as false and shows the server's error text
                        // instead of the rows.
                        boolean value = json.optBoolean("Success");
                        if (value) {
                            // A missing "Data" throws here and is handled by the catch below; the
                            // later optString calls give an empty string for absent keys.
                            JSONObject dataValue = json.getJSONObject("Data");
                            appTime = dataValue.optString("AppTime");
                            // The key "AppWordDay" is read exactly as written, and a missing key
                            // yields an empty workday.
                            appWorkDay = dataValue.optString("AppWordDay");
                            businType = dataValue.optString("BusinType");
                            // Overwrites the fund code taken from the intent, so the displayed
                            // code comes from the server.
                            fundCode = dataValue.optString("FundCode");
                            fundName = dataValue.optString("FundName");
                            chargeType = dataValue.optString("ChargeType");
                            relativeBank = dataValue.optString("ReletiveBank");
                            appAmount = dataValue.optString("AppAmount");
                            appState = dataValue.optString("AppState");
                            // The rows are filled in obtainMsg through the handler rather than in
                            // this callback.
                            messageHandler.sendEmptyMessage(msgDetailLoaded);
                        } else {
                            dialogUtil.showMessage(json.optString("FirstError"));
                        }
                    } catch (JSONException e) {
                        // A parse failure posts msgLoadError carrying a "network is poor, try
                        // again later" text.
                        Message msg = messageHandler.obtainMessage();
                        msg.what = msgLoadError;
                        msg.obj = "网络不给力,请稍后重试";
                        messageHandler.sendMessage(msg);
                    }

                    break;
            }
        }
    }

    /**
     * 注册返回键监听事件
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key returns through GoBackStack instead of the default finish, and the
            // event is consumed.
            GoBackStack.goBack(this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 统一保存返回路径的方法
     */
    @Override
    public void setGoBack() {
        Bundle bundle = new Bundle();
        // Records this class name under "back2" as the return target for a following screen.
        bundle.putString("back2", getClass().getName());
        GoBackStack.pushBundle(bundle);
    }

    @Override
    public void obtainMsg(Message msg) {
        switch (msg.what) {
            case msgDetailLoaded:
                applyDateItem.setContent(appTime);
                applyWorkdayItem.setContent(appWorkDay);
                businTypeItem.setContent(businType);
                fundCodeItem.setContent(fundCode);
                fundNameItem.setContent(fundName);
                chargeTypeItem.setContent(chargeType);
                relativeBankItem.setContent(relativeBank);
                // The amount is formatted by formatTwoDecimals and followed by the yuan character.
                applyAmountItem.setContent(TextFormatUtil.formatTwoDecimals(appAmount) + "元");
                // An empty appVol shows "0.00" without calling formatTwoDecimals; any other value
                // is formatted and shown with no unit.
                applyVolItem.setContent(TextFormatUtil.isEmptyValue(appVol) ? "0.00" : TextFormatUtil.formatTwoDecimals(appVol));
                statusItem.setContent(appState);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == backButton.getId()) {
            // Takes the same route as the back key.
            GoBackStack.goBack(this);
        }

    }
}
