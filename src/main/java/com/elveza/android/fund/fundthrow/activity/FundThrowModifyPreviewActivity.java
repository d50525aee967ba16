/*
 * Shows a review of a changed fund auto-investment plan, received as Intent extras, and submits
 * the change once the user enters a trade password. initData must run before initView because the
 * view reads the fields that initData stores. Confirming sends request 2213 carrying the MD5
 * digest of the password. httpCompleted parses the reply for that id, stores the result fields and
 * posts successMessage to the handler. obtainMsg then calls navigateToResult, which records this
 * screen on GoBackStack and opens FundThrowModifyResultActivity with those fields.
 */
package com.elveza.android.fund.fundthrow.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.elveza.android.fund.base.FundBaseActivity;
import com.elveza.android.fund.busi.TitleBarConfigurator;
import com.elveza.android.fund.fundthrow.LayoutIds;
import com.elveza.android.fund.fundthrow.ViewIds;
import com.elveza.android.fund.ui.PreviewItem;
import com.elveza.android.fund.ui.titlebar.GTitleBar;
import com.elveza.android.fund.util.HandlerManager;
import com.elveza.android.fund.util.Md5Digest;
import com.elveza.android.fund.util.MessageCallback;
import com.elveza.android.fund.util.NetworkUtil;
import com.elveza.android.fund.util.TextFormatUtil;
import com.elveza.android.fund.util.WeakHandler;
import com.elveza.android.fund.util.account.AccountManager;
import com.elveza.android.fund.util.FixedDepositRepository;
import com.elveza.android.fund.util.log.DebugLogger;
import com.elveza.android.fund.util.backstack.GoBackListener;
import com.elveza.android.fund.util.backstack.GoBackStack;
import com.elveza.android.fund.util.data.RequestParams;
import com.elveza.android.fund.util.url.ApiUrls;
import com.elveza.android.network.request.HttpRequest;
import com.elveza.android.network.request.NetworkResponse;
import com.elveza.android.network.request.RequestError;
import com.elveza.android.network.request.StringResponse;

import java.util.Hashtable;

import org.json.JSONException;
import org.json.JSONObject;

public class FundThrowModifyPreviewActivity extends FundBaseActivity
        implements View.OnClickListener, MessageCallback, GoBackListener {
    /**
     * Rows of the preview, each filled once in initView from the matching string field.
     */
    private PreviewItem fundNameItem, chargeTypeItem, payAccountItem, chargeDateItem, chargePeriodItem, chargeAmountItem,
            nextChargeDateItem; 
    private Button confirmButton; 
    private GTitleBar titleBar; 

    private EditText passwordEdit; 

    /**
     * Taken from HandlerManager in onCreate before any request can be sent; httpCompleted posts
     * successMessage through it, so navigation runs later in obtainMsg instead of inside the
     * network callback.
     */
    private WeakHandler handler;
    private final int successMessage = 1002;
    private final int failMessage = 1003;

    private String fundName; 
    private String chargeType; 
    private String payAccount;
    private String chargeDate;
    private String chargePeriod;
    /**
     * Period value sent to the server as "Period", kept apart from chargeDate, which is only the
     * text shown on screen.
     */
    private String chargeDateParam; 
    /**
     * Sent to the server as "PeriodType"; chargePeriod holds the display text for the same choice.
     */
    private String chargePeriodParam; 
    private String chargeAmount; 
    private String nextChargeDate; 
    /**
     * Identifies the existing plan being modified and is sent unchanged as "BusinSerialNo".
     */
    private String businSerialNo; 
    private String fundCode; 
    private String bankCode; 

    /**
     * These fields are filled from the Data object of a successful reply and forwarded to the
     * result screen; fundName is also overwritten from that reply.
     */
    private String applyTime; 
    private String applyWorkDay; 
    private String rationReminder; 
    private String periodTypeName; 
    private String periodName; 
    private String amountOrVol; 

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.f_activity_fundthrow_modify_preview);
        handler = HandlerManager.getInstance().getHandler(this);
        // initData comes first because initView reads fundCode, bankCode and the display strings
        // that initData sets.
        initData();
        initView();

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
        fundNameItem = (PreviewItem) findViewById(ViewIds.pi_fundname);
        // When containsXjb reports this fund code, the fund-name row gets a different label.
        if (FixedDepositRepository.getInstance(this).containsXjb(fundCode)) {
            fundNameItem.setLable("活期宝关联基金");
        }
        chargeTypeItem = (PreviewItem) findViewById(ViewIds.pi_chargetype);
        payAccountItem = (PreviewItem) findViewById(ViewIds.pi_payaccount);
        chargeDateItem = (PreviewItem) findViewById(ViewIds.pi_chargedate);
        chargePeriodItem = (PreviewItem) findViewById(ViewIds.pi_chargeperiod);
        chargeAmountItem = (PreviewItem) findViewById(ViewIds.pi_chargeamount);
        nextChargeDateItem = (PreviewItem) findViewById(ViewIds.pi_nextchagedate);

        fundNameItem.setContent(fundName);
        chargeTypeItem.setContent(chargeType);
        payAccountItem.setContent(payAccount);
        // The bank icon is set only for a non-empty bankCode; the account text is shown either
        // way.
        if (!TextFormatUtil.isEmptyValue(bankCode)) {
            payAccountItem.setBankIcon(bankCode);
        }
        chargeDateItem.setContent(chargeDate);
        chargePeriodItem.setContent(chargePeriod);
        // The amount extra is a string; it is formatted by formatTwoDecimals and suffixed with 元.
        chargeAmountItem.setContent(TextFormatUtil.formatTwoDecimals(chargeAmount)+"元");
        nextChargeDateItem.setContent(nextChargeDate);

        confirmButton = (Button) findViewById(ViewIds.btn_confirm);
        confirmButton.setOnClickListener(this);

        passwordEdit = (EditText) findViewById(ViewIds.edt_pwd);
    }

    private void initTitleBar() {
        titleBar = (GTitleBar) findViewById(ViewIds.title_fund);
        TitleBarConfigurator.setupTitleBar(this, titleBar, 10, "定投预览");
    }

    @Override
    protected void initData() {
        Intent mIntent = this.getIntent();
        if (mIntent != null) {
            // getStringExtra returns null for a missing key, so any absent extra leaves its field
            // null. Keys are case-sensitive, and "BusinSerialNo" differs in case from the rest.
            fundName = mIntent.getStringExtra("fundname");
            chargeType = mIntent.getStringExtra("chargetype");
            payAccount = mIntent.getStringExtra("payaccount");
            chargePeriod = mIntent.getStringExtra("chargeperiod");
            chargeDate = mIntent.getStringExtra("chargedate");
            chargeAmount = mIntent.getStringExtra("chargeamount");
            chargeDateParam = mIntent.getStringExtra("chargedateparam");
            chargePeriodParam = mIntent.getStringExtra("chargeperiodparam");
            nextChargeDate = mIntent.getStringExtra("nextchargedate");
            businSerialNo = mIntent.getStringExtra("BusinSerialNo");
            fundCode = mIntent.getStringExtra("fundcode");
            bankCode = mIntent.getStringExtra("bankcode");
        }

    }

    @Override
    protected void initListener() {

    }

    @Override
    public void httpCompleted(NetworkResponse returnMessage) throws JSONException {
        // Only StringResponse replies with request id 2213 are handled; anything else is ignored.
        if (returnMessage != null) {
            if (returnMessage instanceof StringResponse) {
                StringResponse resp = (StringResponse) returnMessage;
                DebugLogger.info("response = "+resp.content);
                switch (resp.requestId) {
                case 2213:
                    // The dialog is dismissed before parsing, so it closes both on success and on
                    // a server-reported failure.
                    closeProgressDialog();
                    JSONObject json = new JSONObject(resp.content);
                    // optBoolean gives false when "Success" is absent or not a boolean, which
                    // sends the reply to the error branch. getJSONObject and getString throw
                    // JSONException for a missing key, and that exception propagates out of this
                    // method.
                    if (json.optBoolean("Success")) {
                        JSONObject data = json.getJSONObject("Data");
                        applyTime = data.getString("ApplyTime");
                        applyWorkDay = data.getString("ApplyWorkDay");
                        rationReminder = data.getString("RationReminder");
                        fundName = data.getString("FundName");
                        periodTypeName = data.getString("PeriodTypeName");
                        periodName = data.getString("PeriodName");
                        amountOrVol = data.getString("AmountOrVol");
                        handler.sendEmptyMessage(successMessage);
                    } else {
                        // On failure the server's "FirstError" text is shown and the user stays on
                        // this screen.
                        dialogUtil.showMessage(json.optString("FirstError"));
                    }

                    break;

                }
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        boolean ret = false;

        switch (keyCode) {
            // Back is consumed and routed through GoBackStack instead of the default handling.
            case KeyEvent.KEYCODE_BACK:
                GoBackStack.goBack(FundThrowModifyPreviewActivity.this);
                ret = true;
                break;
            default:
                ret = super.onKeyDown(keyCode, keyEvent);
                break;
        }
        return ret;
    }

    @Override
    public void setGoBack() {
        Bundle mBundle = new Bundle();
        mBundle.putString("back2", getClass().getName());
        GoBackStack.pushBundle(mBundle);
    }

    @Override
    public void exception(Exception exception, RequestError error) {
        // Closes the progress dialog opened by submitModify before the base class handles the
        // error.
        closeProgressDialog();
        super.exception(exception, error);
    }

    @Override
    public void obtainMsg(Message msg) {
        switch (msg.what) {
            // Only successMessage is acted on; any other code is ignored.
            case successMessage:
                navigateToResult();
                break;
        }

    }

    @Override
    public void onClick(View view) {
        // Compares by view id, so only the confirm button can trigger a submission.
        if (view.getId() == confirmButton.getId()) {
            // An empty password stops here with a prompt, and no request is sent.
            if (passwordEdit.getText().length() == 0) {
                dialogUtil.showMessage("请输入交易密码");
            } else {
                submitModify();
            }
        }
    }

    /**
     * 修改定投成功。
     */
    private void navigateToResult() {
        // Runs before startActivity, so this screen's entry is already on GoBackStack when the
        // result screen opens.
        setGoBack();
        Intent mIntent = new Intent(FundThrowModifyPreviewActivity.this, FundThrowModifyResultActivity.class);
        mIntent.putExtra("applytime", applyTime);
        mIntent.putExtra("applyworkday", applyWorkDay);
        mIntent.putExtra("rationreminder", rationReminder);
        mIntent.putExtra("fundname", fundName);
        // The result screen's "chargeperiod" and "chargedate" extras carry the server's
        // PeriodTypeName and PeriodName, not this screen's own display strings.
        mIntent.putExtra("chargeperiod", periodTypeName);
        mIntent.putExtra("chargedate", periodName);
        mIntent.putExtra("amountorvol", amountOrVol);
        mIntent.putExtra("fundcode", fundCode);
        startActivity(mIntent);
    }

    /**
     * 发送提交修改定投方案请求。
     */
    private void submitModify() {
        // Shown before the request is queued; it is closed again in httpCompleted or exception.
        showProgressDialog("数据处理中...", false);
        HttpRequest mRequest = new HttpRequest(ApiUrls.fillParams(ApiUrls.modifyRationPlanUrl, null));
        mRequest.setRetryLimit(0);
        // 2213 is the id that httpCompleted switches on to recognise this reply.
        mRequest.code = 2213;

        Hashtable<String, String> params = new Hashtable<String, String>();

        params.put("AmountOrVol", chargeAmount);
        params.put("BusinSerialNo", businSerialNo);
        // The change is always sent as not taking effect on the current day.
        params.put("IsCurrDayEffect", "false");
        // Only the MD5 hex digest of the typed password goes into the parameters.
        params.put("PassWord", Md5Digest.md5Hex(passwordEdit.getText().toString()));
        params.put("Period", chargeDateParam);
        params.put("PeriodType", chargePeriodParam);
        params.put("Uid", AccountManager.getInstance().getUser().getCustomerNo(this));

        // The plan fields are wrapped by buildSessionParams before the request is queued with
        // addRequest.
        mRequest.params = RequestParams.buildSessionParams(this, params);
        addRequest(mRequest);

    }
}
