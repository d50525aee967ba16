/*
 * Shows a confirmation screen for pausing a recurring investment plan and submits the pause with
 * the user's trade password. onCreate gets a WeakHandler and the input-method service, then
 * initData copies the plan fields from the launching Intent before initView binds them to the
 * preview rows. Tapping confirm with a non-empty password calls requestNewCToken, which posts the
 * plan serial number, customer number and MD5 of the password under request code 2214.
 * httpCompleted replaces the displayed fields with the response's Data values and posts
 * msgSuspendDone. obtainMsg then pushes this class onto GoBackStack and opens
 * FundThrowSuspendResultActivity with those values.
 */
package com.elveza.android.fund.fundthrow.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import com.elveza.android.fund.base.FundBaseActivity;
import com.elveza.android.fund.busi.TitleBarConfigurator;
import com.elveza.android.fund.fundthrow.LayoutIds;
import com.elveza.android.fund.fundthrow.ViewIds;
import com.elveza.android.fund.ui.PreviewItem;
import com.elveza.android.fund.ui.titlebar.GTitleBar;
import com.elveza.android.fund.util.FavorRequests;
import com.elveza.android.fund.util.HandlerManager;
import com.elveza.android.fund.util.MessageCallback;
import com.elveza.android.fund.util.Md5Digest;
import com.elveza.android.fund.util.NetworkUtil;
import com.elveza.android.fund.util.TextFormatUtil;
import com.elveza.android.fund.util.WeakHandler;
import com.elveza.android.fund.util.account.AccountManager;
import com.elveza.android.fund.util.backstack.GoBackListener;
import com.elveza.android.fund.util.backstack.GoBackStack;
import com.elveza.android.fund.util.data.RequestParams;
import com.elveza.android.fund.util.FixedDepositRepository;
import com.elveza.android.fund.util.log.DebugLogger;
import com.elveza.android.fund.util.url.ApiUrls;
import com.elveza.android.network.request.HttpRequest;
import com.elveza.android.network.request.NetworkResponse;
import com.elveza.android.network.request.RequestError;
import com.elveza.android.network.request.StringResponse;

import java.util.Hashtable;

import org.json.JSONException;
import org.json.JSONObject;

public class FundThrowSuspendActivity extends FundBaseActivity implements View.OnClickListener, MessageCallback, GoBackListener {
    private String fundName;
    private String chargeType;
    private String payAccount;
    private String chargePeriod;
    private String chargeDate;
    private String chargeAmount;
    private String rationReminder;
    private String applyTime;
    private String applyWorkDay;
    private String fundCode;

    private PreviewItem fundNameView;
    private PreviewItem chargeTypeView;
    private PreviewItem payAccountView;
    private PreviewItem chargeDateView;
    private PreviewItem chargePeriodView;
    private PreviewItem chargeAmountView;
    private EditText pwdInput;
    private Button confirmButton;
    private GTitleBar titleBar;

    private String businSerialNo;
    private final int requestSuspendCode = 1002;
    /**
     * What-value posted to helper once the server accepts the pause; obtainMsg turns it into
     * openResultPage.
     */
    private final int msgSuspendDone = 1003;
    /**
     * Passed to FavorRequests.handleFavorResponseError together with helper and pwdInput;
     * obtainMsg answers this value by showing the soft keyboard for pwdInput.
     */
    private final int msgFocusPwd = 10004;
    /**
     * Handler obtained from HandlerManager for this MessageCallback; messages sent on it arrive in
     * obtainMsg.
     */
    private WeakHandler helper;
    private InputMethodManager inputMethodManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.f_activity_fundthrow_suspend);
        // Must be set before any request is sent, because httpCompleted posts to it.
        helper = HandlerManager.getInstance().getHandler(this);
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

        // initData must run before initView, which reads fundCode, payAccount and chargeAmount;
        // initView calls payAccount.contains, so it requires payAccount to be non-null.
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
        onDownloadComplete();

        fundNameView = (PreviewItem) findViewById(ViewIds.pi_fundname);
        // When containsXjb reports this fund code, the fund-name row gets a fixed replacement
        // label; otherwise the layout's label stays.
        if (FixedDepositRepository.getInstance(this).containsXjb(fundCode)) {
            fundNameView.setLable("活期宝关联基金");
        }
        chargeTypeView = (PreviewItem) findViewById(ViewIds.pi_chargetype);
        payAccountView = (PreviewItem) findViewById(ViewIds.pi_payaccount);
        chargeDateView = (PreviewItem) findViewById(ViewIds.pi_chargedate);
        chargePeriodView = (PreviewItem) findViewById(ViewIds.pi_chargeperiod);
        chargeAmountView = (PreviewItem) findViewById(ViewIds.pi_chargeamount);
        pwdInput = (EditText) findViewById(ViewIds.edt_pwd);

        fundNameView.setContent(fundName);
        chargeTypeView.setContent(chargeType);
        payAccountView.setContent(payAccount);
        // Only account texts containing this substring get setDefaultIcon; other rows are left as
        // laid out.
        if (payAccount.contains("活期宝"))
            payAccountView.setDefaultIcon();
        chargeDateView.setContent(chargeDate);
        chargePeriodView.setContent(chargePeriod);
        // The amount is run through TextFormatUtil.formatTwoDecimals and the currency suffix is
        // appended to its result.
        chargeAmountView.setContent(TextFormatUtil.formatTwoDecimals(chargeAmount) + "元");
        confirmButton = (Button) findViewById(ViewIds.btn_confirm);
        confirmButton.setOnClickListener(this);
    }

    /**
     * Only builds the title bar: finds the view and hands it to TitleBarConfigurator with style
     * value 10 and the fixed pause title.
     */
    private void onDownloadComplete() {
        titleBar = (GTitleBar) findViewById(ViewIds.title_fund);
        String titleName = "定投暂停";
        TitleBarConfigurator.setupTitleBar(this, titleBar, 10, titleName);
    }

    @Override
    protected void initData() {
        Intent data = getIntent();
        // Each extra missing from the Intent leaves its field null.
        if (data != null) {
            fundName = data.getStringExtra("fundname");
            chargeType = data.getStringExtra("chargetype");
            payAccount = data.getStringExtra("payaccount");
            chargePeriod = data.getStringExtra("chargeperiod");
            chargeDate = data.getStringExtra("chargedate");
            chargeAmount = data.getStringExtra("chargeamount");
            businSerialNo = data.getStringExtra("BusinSerialNo");
            fundCode = data.getStringExtra("fundcode");
        }
    }

    @Override
    protected void initListener() {

    }

    /**
     * Shows a non-cancelable progress dialog, then builds the pause request against
     * pauseRationPlanUrl with its retry limit set to zero.
     */
    private void requestNewCToken() {
        showProgressDialogImmeiately("数据加载中...", false);

        HttpRequest request = new HttpRequest(ApiUrls.pauseRationPlanUrl);
        request.setRetryLimit(0);
        Hashtable<String, String> paramsTable = new Hashtable<String, String>();

        paramsTable.put("businSerialNo", businSerialNo);

        paramsTable.put("Uid", AccountManager.getInstance().getUser().getCustomerNo(this));

        // Only the MD5 hex digest of the typed password goes into the parameters.
        paramsTable.put("PassWord", Md5Digest.md5Hex(pwdInput.getText().toString()));
        // The final parameters come from buildSessionParams applied to this table, not from the
        // table itself.
        request.params = RequestParams.buildSessionParams(this, paramsTable);
        // Tag 2214 returns as requestId and selects the case in httpCompleted; changing one
        // requires changing the other.
        request.code = 2214;
        sendRequest(request);
    }

    @Override
    public void httpCompleted(NetworkResponse response) throws JSONException {
        // Null or non-string responses are ignored without closing the progress dialog.
        if (response == null || !(response instanceof StringResponse)) {
            return;
        }
        StringResponse sr = (StringResponse) response;
        DebugLogger.info("response = " + sr.content);
        switch (sr.requestId) {
            case 2214:
                // The dialog is closed before parsing, so a JSONException from new JSONObject or
                // getString does not leave it showing.
                closeProgressDialog();
                JSONObject json = new JSONObject(sr.content);
                // A false return from handleFavorResponseError is treated as success. Every field
                // is then read with getString, which throws JSONException on a missing key, so a
                // partial Data object stops before msgSuspendDone is sent.
                if (!FavorRequests.handleFavorResponseError(this, dialogUtil, json, pwdInput, helper, msgFocusPwd)) {
                    JSONObject obj = json.getJSONObject("Data");
                    applyTime = obj.getString("ApplyTime");
                    applyWorkDay = obj.getString("ApplyWorkDay");
                    rationReminder = obj.getString("RationReminder");
                    fundName = obj.getString("FundName");
                    // PeriodTypeName fills chargePeriod and PeriodName fills chargeDate, matching
                    // the chargeperiod and chargedate extras of the result page.
                    chargePeriod = obj.getString("PeriodTypeName");
                    chargeDate = obj.getString("PeriodName");
                    chargeAmount = obj.getString("AmountOrVol");
                    // Navigation is posted instead of done here, so openResultPage runs later via
                    // obtainMsg.
                    helper.sendEmptyMessage(msgSuspendDone);
                }
                break;
            default:
                break;
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back is consumed and routed through GoBackStack instead of the default handling.
            GoBackStack.goBack(this);
            return true;
        } else
            return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setGoBack() {
        Bundle b = new Bundle();
        b.putString("back2", this.getClass().getName());
        GoBackStack.pushBundle(b);

    }

    @Override
    public void exception(Exception e, RequestError error) {
        // A failed request never reaches httpCompleted, so the dialog is closed here before the
        // base handling.
        closeProgressDialog();
        super.exception(e, error);
    }

    @Override
    public void obtainMsg(Message msg) {
        switch (msg.what) {
            case msgSuspendDone:
                openResultPage();
                break;
            case msgFocusPwd:
                inputMethodManager.showSoftInput(pwdInput, 0);
                break;
            default:
                break;
        }

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == confirmButton.getId()) {
            // An empty password is rejected locally with a toast, and no request is sent.
            if (pwdInput.getText().length() == 0)
                dialogUtil.postToast("请输入交易密码");
            else {
                requestNewCToken();
            }
        }

    }

    private void openResultPage() {
        setGoBack();
        // Extras use the keys that FundThrowSuspendResultActivity.initData reads; chargeAmount
        // goes out as amountorvol, and chargeType and payAccount are not passed.
        Intent intent = new Intent(this, FundThrowSuspendResultActivity.class);
        intent.putExtra("applytime", applyTime);
        intent.putExtra("applyworkday", applyWorkDay);
        intent.putExtra("rationreminder", rationReminder);
        intent.putExtra("fundname", fundName);
        intent.putExtra("chargeperiod", chargePeriod);
        intent.putExtra("chargedate", chargeDate);
        intent.putExtra("amountorvol", chargeAmount);
        intent.putExtra("fundcode", fundCode);
        startActivity(intent);
    }
}
