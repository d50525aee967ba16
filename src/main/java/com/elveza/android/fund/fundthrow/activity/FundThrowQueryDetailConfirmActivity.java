/*
 * Shows the stored details of one confirmation record of a recurring investment plan. In onCreate,
 * initData reads the confirmation serial number from the Parcelable extra and initView binds
 * twelve PreviewItem rows. requestDetail then sends the serial number under request code 2217.
 * httpCompleted parses twelve Data keys into string fields and posts successWhat. obtainMsg copies
 * the fields into the rows, adding unit suffixes to the NAV and volume values.
 */
package com.elveza.android.fund.fundthrow.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;

import com.elveza.android.fund.base.FundBaseActivity;
import com.elveza.android.fund.bean.fundtrade.InvestmentConfirmDetail;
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
import com.elveza.android.fund.util.log.DebugLogger;
import com.elveza.android.fund.util.data.RequestParams;
import com.elveza.android.fund.util.url.ApiUrls;
import com.elveza.android.network.request.HttpRequest;
import com.elveza.android.network.request.NetworkResponse;
import com.elveza.android.network.request.StringResponse;

import java.util.Hashtable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 定投列表-交易查询-确认记录-确认记录详情
 * 
 */
public class FundThrowQueryDetailConfirmActivity extends FundBaseActivity implements View.OnClickListener,
        MessageCallback, GoBackListener {

    /**
     * Handler obtained for this activity as its MessageCallback. httpCompleted posts both the
     * success and the error codes through it.
     */
    private WeakHandler messageHandler;

    private GTitleBar titleBar;

    private InvestmentConfirmDetail confirmDetail;

    private PreviewItem confirmDateView;
    private PreviewItem businTypeView;
    private PreviewItem fundCodeView;
    private PreviewItem fundNameView;
    private PreviewItem chargeTypeView;
    private PreviewItem payAccountView;
    private PreviewItem payAmountView;
    private PreviewItem chargeView;
    private PreviewItem confirmNavView;
    private PreviewItem confirmVolView;
    private PreviewItem statusView;
    private PreviewItem remarkView;

    private String confirmSerialNo;
    private String confirmDate;
    private String businType;
    private String fundCode;
    private String fundName;
    private String chargeType;
    private String relativeBank;
    private String confirmAmount;
    private String charge;
    private String nav;
    private String confirmVol;
    private String confirmState;
    private String remarks;

    /**
     * successWhat means every Data key was read. errorWhat means the reply could not be parsed and
     * carries a fixed text in obj.
     */
    private final int successWhat = 1002;
    private final int errorWhat = 1003;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutIds.f_activity_fundthrow_query_detail_confirm);

        // Must exist before requestDetail, since the reply posts through it.
        messageHandler = HandlerManager.getInstance().getHandler(this);
        // Runs first so that confirmSerialNo is set before requestDetail builds its parameters.
        initData();
        // Views must be bound before a successWhat message can arrive and write into them.
        initView();
        requestDetail();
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
        initTitleBar();
        confirmDateView = (PreviewItem) findViewById(ViewIds.pi_confirmdate);
        businTypeView = (PreviewItem) findViewById(ViewIds.pi_busintype);
        fundCodeView = (PreviewItem) findViewById(ViewIds.pi_fundcode);
        fundNameView = (PreviewItem) findViewById(ViewIds.pi_fundname);
        chargeTypeView = (PreviewItem) findViewById(ViewIds.pi_chargetype);
        chargeView = (PreviewItem) findViewById(ViewIds.pi_charge);
        confirmNavView = (PreviewItem) findViewById(ViewIds.pi_confirmNav);
        confirmVolView = (PreviewItem) findViewById(ViewIds.pi_confirmVol);
        payAccountView = (PreviewItem) findViewById(ViewIds.pi_payaccount);
        payAmountView = (PreviewItem) findViewById(ViewIds.pi_payamount);
        statusView = (PreviewItem) findViewById(ViewIds.pi_status);
        remarkView = (PreviewItem) findViewById(ViewIds.pi_remark);
    }

    private void initTitleBar() {
        titleBar = (GTitleBar) findViewById(ViewIds.title_fund);
        // Applies the same fixed title text and the value 10 that are passed to
        // TitleBarConfigurator.
        TitleBarConfigurator.setupTitleBar(this, titleBar, 10, "交易详情");
    }

    @Override
    protected void initData() {
        Intent intent = this.getIntent();
        if (intent != null) {
            // If no "Detail" extra is present, confirmSerialNo stays null. Hashtable.put in
            // requestDetail throws NullPointerException for a null value.
            confirmDetail = intent.getParcelableExtra("Detail");
            if (confirmDetail != null) {
                confirmSerialNo = confirmDetail.CfmSheetSerialNo;
            }
        }
    }

    @Override
    protected void initListener() {

    }

    private void requestDetail() {
        // Shown before sending; httpCompleted closes it first on every response, including ones it
        // then ignores.
        showProgress();
        HttpRequest request = new HttpRequest(ApiUrls.investmentCfmsDetailUrl);
        Hashtable<String, String> params = new Hashtable<String, String>();
        // The confirmation serial number is sent under the key AppSheetSerialNo.
        params.put("AppSheetSerialNo", confirmSerialNo);
        request.params = RequestParams.buildSessionParams(this, params);
        // httpCompleted matches this number against requestId; a reply with any other id is
        // ignored.
        request.code = 2217;
        sendRequest(request);
    }

    @Override
    public void httpCompleted(NetworkResponse response) {
        closeProgress();
        // Null responses and non-string responses end here with no message to the user.
        if (response == null || !(response instanceof StringResponse)) {
            return;
        }
        StringResponse sResponse = (StringResponse) response;
        DebugLogger.info("response = " + sResponse.content);

        switch (sResponse.requestId) {
            case 2217:
                try {
                    JSONObject json = new JSONObject(sResponse.content);
                    // A missing "Success" reads as false, so the else branch shows FirstError, or
                    // an empty string if that is missing too.
                    if (json.optBoolean("Success")) {
                        JSONObject data = json.getJSONObject("Data");
                        // getString throws on the first missing key, so successWhat is posted only
                        // when all twelve keys are present. Fields read before the failure keep
                        // their new values.
                        confirmDate = data.getString("TransactionCfmDate");
                        businType = data.getString("BusinType");
                        fundCode = data.getString("FundCode");
                        fundName = data.getString("FundName");
                        chargeType = data.getString("ChargeType");
                        relativeBank = data.getString("ReletiveBank");
                        confirmAmount = data.getString("CfmAmount");
                        charge = data.getString("Charge");
                        nav = data.getString("Nav");
                        confirmVol = data.getString("CfmVol");
                        confirmState = data.getString("CfmState");
                        remarks = data.getString("Remarks");
                        // Views are updated later in obtainMsg, not directly in this network
                        // callback.
                        messageHandler.sendEmptyMessage(successWhat);
                    } else {
                        dialogUtil.showMessage(json.optString("FirstError"));
                    }
                } catch (JSONException e) {
                    Message msg = messageHandler.obtainMessage();
                    msg.what = errorWhat;
                    // The error message carries a fixed user-facing text rather than the parse
                    // exception.
                    msg.obj = "网络不给力,请稍后重试";
                    messageHandler.sendMessage(msg);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back is always consumed and routed through GoBackStack. Every other key goes to the
            // default handling.
            GoBackStack.goBack(this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setGoBack() {
        // Records this class name under "back2" on the shared GoBackStack.
        Bundle bundle = new Bundle();
        bundle.putString("back2", getClass().getName());
        GoBackStack.pushBundle(bundle);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void obtainMsg(Message msg) {
        switch (msg.what) {
            case successWhat:
                confirmDateView.setContent(confirmDate);
                businTypeView.setContent(businType);
                fundCodeView.setContent(fundCode);
                fundNameView.setContent(fundName);
                chargeTypeView.setContent(chargeType);
                // relativeBank is non-null here because successWhat follows a successful
                // getString. Text containing the fixed marker first switches the row to its
                // default icon; the text shown is the same in both branches.
                if (relativeBank.contains("活期宝")) {
                    payAccountView.setDefaultIcon();
                    payAccountView.setContent(relativeBank);
                } else {
                    payAccountView.setContent(relativeBank);
                }
                // The payment amount and the charge are shown exactly as the server sent them.
                payAmountView.setContent(confirmAmount);
                chargeView.setContent(charge);
                // The NAV gets only the currency unit appended, without number formatting.
                confirmNavView.setContent(nav + "元");
                // The confirmed volume is formatted by TextFormatUtil.formatTwoDecimals and then
                // gets the share-unit suffix.
                confirmVolView.setContent(TextFormatUtil.formatTwoDecimals(confirmVol) + "份");
                statusView.setContent(confirmState);
                remarkView.setContent(remarks);
                break;
            default:
                break;
        }
    }
}
