/*
 * Shows a read-only summary of a paused recurring fund investment plan, takes the user's trade
 * password and asks the server to restore the plan. onCreate obtains a WeakHandler, then initData
 * fills the string fields from Intent extras before initView copies them into the PreviewItem
 * rows. A confirm click sends the restore request. httpCompleted parses the reply, overwrites
 * several fields with server values and posts goResultMsg, and obtainMsg then opens
 * FundThrowRecoverResultActivity with those fields. Error replies are passed to FavorRequests,
 * which is given pwdFocusMsg so it can bring the keyboard back to the password box.
 */
package com.elveza.android.fund.fundthrow.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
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
import com.elveza.android.fund.util.Md5Digest;
import com.elveza.android.fund.util.MessageCallback;
import com.elveza.android.fund.util.NetworkUtil;
import com.elveza.android.fund.util.TextFormatUtil;
import com.elveza.android.fund.util.WeakHandler;
import com.elveza.android.fund.util.account.AccountManager;
import com.elveza.android.fund.util.url.ApiUrls;
import com.elveza.android.fund.util.FixedDepositRepository;
import com.elveza.android.fund.util.backstack.GoBackListener;
import com.elveza.android.fund.util.backstack.GoBackStack;
import com.elveza.android.fund.util.log.DebugLogger;
import com.elveza.android.fund.util.data.RequestParams;
import com.elveza.android.network.request.HttpRequest;
import com.elveza.android.network.request.NetworkResponse;
import com.elveza.android.network.request.RequestError;
import com.elveza.android.network.request.StringResponse;

import java.util.Hashtable;

import org.json.JSONException;
import org.json.JSONObject;

public class FundThrowRecoverActivity extends FundBaseActivity implements OnClickListener, MessageCallback,
        GoBackListener {
    private GTitleBar titleBar;
    private PreviewItem fundNameItem, chargeTypeItem, payAccountItem, chargeDateItem, chargePeriodItem, chargeAmountItem;
    private EditText pwdEdit;
    private Button confirmButton;

    private WeakHandler weakHandler;
    private InputMethodManager inputMethodManager;

    /**
     * Filled from the Intent in initData; fundName, chargeDate and chargeAmount are later
     * overwritten by the server reply before being forwarded to the result screen.
     */
    private String fundName, chargeType, payAccount, chargeDate, chargePeriod, chargeAmount;
    /**
     * Set only from the Data object of a successful restore reply, so they stay null until
     * httpCompleted succeeds.
     */
    private String openTime, applyTime, applyWorkDay, rationReminder;
    private String periodTypeName;
    private String fundCode;
    private String businSerialNo;

    private final int requestCode = 1002;
    /**
     * Message codes dispatched by obtainMsg; the two values must stay distinct, and pwdFocusMsg is
     * also handed to FavorRequests, which may post it.
     */
    private final int goResultMsg = 1003;
    private final int pwdFocusMsg = 10004;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.f_activity_fundthrow_recover);
        // The handler is obtained before any request can be sent, so the messages posted from
        // httpCompleted and FavorRequests always have a target.
        weakHandler = HandlerManager.getInstance().getHandler(this);

        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // initData must run before initView because initView reads fundCode, payAccount and the
        // display strings.
        initData();
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        NetworkUtil.checkNetwork(this);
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
        // When FixedDepositRepository reports the fund code through containsXjb, the fund name row
        // gets a different Chinese label instead of its default one.
        if (FixedDepositRepository.getInstance(this)
                .containsXjb(fundCode))
            fundNameItem.setLable("活期宝关联基金");

        chargeTypeItem = (PreviewItem) findViewById(ViewIds.pi_chargetype);
        payAccountItem = (PreviewItem) findViewById(ViewIds.pi_payaccount);
        chargeDateItem = (PreviewItem) findViewById(ViewIds.pi_chargedate);
        chargePeriodItem = (PreviewItem) findViewById(ViewIds.pi_chargeperiod);
        chargeAmountItem = (PreviewItem) findViewById(ViewIds.pi_chargeamount);

        pwdEdit = (EditText) findViewById(ViewIds.edt_pwd);

        fundNameItem.setContent(fundName);
        chargeTypeItem.setContent(chargeType);
        // The payaccount extra is required because contains is called on it directly; an account
        // text containing the same keyword as the label above gets the default icon.
        if (payAccount.contains("活期宝"))
            payAccountItem.setDefaultIcon();
        payAccountItem.setContent(payAccount);
        chargeDateItem.setContent(chargeDate);
        chargePeriodItem.setContent(chargePeriod);
        // The amount is formatted to two decimals and shown with the yuan suffix.
        chargeAmountItem.setContent(TextFormatUtil.formatTwoDecimals(chargeAmount) + "元");

        confirmButton = (Button) findViewById(ViewIds.btn_confirm);
        confirmButton.setOnClickListener(this);
    }

    private void initTitleBar() {
        titleBar = (GTitleBar) findViewById(ViewIds.title_fund);
        TitleBarConfigurator.setupTitleBar(this, titleBar, 10, "定投恢复");
    }

    @Override
    protected void initData() {

        // Any extra missing from the Intent leaves the matching field null.
        Intent intent = getIntent();
        if (intent != null) {
            fundName = intent.getStringExtra("fundname");
            chargeType = intent.getStringExtra("chargetype");
            payAccount = intent.getStringExtra("payaccount");
            chargePeriod = intent.getStringExtra("chargeperiod");
            chargeDate = intent.getStringExtra("chargedate");
            chargeAmount = intent.getStringExtra("chargeamount");
            businSerialNo = intent.getStringExtra("BusinSerialNo");
            fundCode = intent.getStringExtra("fundcode");
        }
    }

    @Override
    protected void initListener() {

    }

    /**
     * Shows a non-cancelable progress dialog, then posts the plan's serial number, the customer
     * number and the MD5 hex digest of the typed password, wrapped with session parameters.
     */
    private void requestRecover() {
        showProgressDialogImmeiately("数据加载中...", false);
        HttpRequest request = new HttpRequest(ApiUrls.restoreRationPlanUrl);
        request.setCacheMode(0);
        Hashtable<String, String> params = new Hashtable<String, String>();
        params.put("businSerialNo", businSerialNo);
        params.put("Uid", AccountManager.getInstance().getUser().getCustomerNo(this));
        params.put("PassWord", Md5Digest.md5Hex(pwdEdit.getText().toString()));
        request.params = RequestParams.buildSessionParams(this, params);
        // This request code tags the response, and it must match the case label in httpCompleted
        // or the reply is ignored.
        request.code = 2220;
        sendRequest(request);
    }

    @Override
    public void httpCompleted(NetworkResponse response) throws JSONException {
        // Non-string responses and unknown request ids fall through without closing the dialog.
        if (response != null && response instanceof StringResponse) {
            StringResponse stringResponse = (StringResponse) response;
            DebugLogger.info("response = " + stringResponse.content);
            switch (stringResponse.requestId) {
                case 2220:
                    // The dialog is closed before parsing, so a JSONException thrown from here
                    // does not leave it showing.
                    closeProgressDialog();
                    JSONObject object = new JSONObject(stringResponse.content);
                    // The reply is treated as a success only when handleFavorResponseError returns
                    // false. It receives the password box, the handler and pwdFocusMsg so that it
                    // can refocus the password entry.
                    if (!FavorRequests.handleFavorResponseError(this, dialogUtil, object, pwdEdit, weakHandler,
                            pwdFocusMsg))
                    {
                        // getString throws JSONException on any missing key, so the Data object
                        // must carry every key read below.
                        JSONObject objData = object.getJSONObject("Data");
                        applyTime = objData.getString("ApplyTime");
                        applyWorkDay = objData.getString("ApplyWorkDay");
                        rationReminder = objData.getString("RationReminder");

                        openTime = objData.getString("OpenTime");
                        fundName = objData.getString("FundName");
                        periodTypeName = objData.getString("PeriodTypeName");
                        // PeriodName replaces chargeDate and AmountOrVol replaces chargeAmount.
                        // periodTypeName becomes the result screen's chargeperiod extra.
                        chargeDate = objData.getString("PeriodName");
                        chargeAmount = objData.getString("AmountOrVol");

                        // Navigation is deferred to obtainMsg through the handler rather than
                        // started here.
                        weakHandler.sendEmptyMessage(goResultMsg);
                    }

                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean flag;
        switch (keyCode) {
            // 返回
            case KeyEvent.KEYCODE_BACK:
                // Back goes through GoBackStack, and the event is consumed so the default finish
                // does not also run.
                GoBackStack.goBack(this);
                flag = true;
                break;
            default:
                flag = super.onKeyDown(keyCode, event);
                break;
        }
        return flag;
    }

    @Override
    public void setGoBack() {
        Bundle bundle = new Bundle();
        // Pushes a bundle naming this class under back2 onto GoBackStack.
        bundle.putString("back2", getClass().getName());
        GoBackStack.pushBundle(bundle);
    }

    @Override
    public void exception(Exception exception, RequestError error) {
        // A failed request also closes the progress dialog before the base class handles the
        // error.
        closeProgressDialog();
        super.exception(exception, error);
    }

    @Override
    public void obtainMsg(Message msg) {
        switch (msg.what) {
            case pwdFocusMsg:
                // Opens the soft keyboard on the password field when FavorRequests asks for focus.
                inputMethodManager.showSoftInput(pwdEdit, 0);
                break;
            case goResultMsg:
                openResultActivity();
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == confirmButton.getId()) {
            // An empty password only shows a toast asking for the trade password, and no request
            // is sent.
            if (pwdEdit.getText().length() == 0) {
                dialogUtil.postToast("请输入交易密码");
            } else {
                requestRecover();
            }
        }
    }

    private void openResultActivity() {
        // The back-stack entry is pushed before the result screen starts.
        setGoBack();
        Intent intent = new Intent(FundThrowRecoverActivity.this, FundThrowRecoverResultActivity.class);
        intent.putExtra("applytime", applyTime);
        intent.putExtra("applyworkday", applyWorkDay);
        intent.putExtra("rationreminder", rationReminder);
        intent.putExtra("opentime", openTime);
        intent.putExtra("fundname", fundName);
        // These keys must match FundThrowRecoverResultActivity.initData. Note that chargeperiod
        // carries periodTypeName and amountorvol carries chargeAmount.
        intent.putExtra("chargeperiod", periodTypeName);
        intent.putExtra("chargedate", chargeDate);
        intent.putExtra("amountorvol", chargeAmount);
        intent.putExtra("fundcode", fundCode);
        startActivity(intent);
    }

}
