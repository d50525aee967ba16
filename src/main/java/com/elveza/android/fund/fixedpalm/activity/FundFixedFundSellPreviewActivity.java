/*
 * Shows a read-only summary of a redemption request passed in by the launching Intent, takes the
 * trade password and submits the redemption to the server. onCreate runs initData before initView,
 * because initView reads the fields that initData copies from the Intent. The confirm button gets
 * PreviewClickListener. requestNewCToken sends request code 15004 and shows a loading dialog that
 * cannot be cancelled. httpCompleted dismisses that dialog, then either opens
 * FundFixedFundSellResultActivity with the server's figures or posts error text through
 * messageSender for obtainMsg to show. Transport failures arrive in exception and are routed to
 * previewHandler and errorMessageHandler instead.
 */
package com.elveza.android.fund.fixedpalm.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.elveza.android.fund.base.FundBaseActivity;
import com.elveza.android.fund.busi.TitleBarConfigurator;
import com.elveza.android.fund.fixedpalm.FixedPalmLayouts;
import com.elveza.android.fund.centralis.CentralisResourceIds;
import com.elveza.android.fund.ui.titlebar.GTitleBar;
import com.elveza.android.fund.util.HandlerManager;
import com.elveza.android.fund.util.Md5Digest;
import com.elveza.android.fund.util.MessageCallback;
import com.elveza.android.fund.util.NetworkUtil;
import com.elveza.android.fund.util.TextFormatUtil;
import com.elveza.android.fund.util.WeakHandler;
import com.elveza.android.fund.util.account.AccountManager;
import com.elveza.android.fund.util.backstack.GoBackListener;
import com.elveza.android.fund.util.backstack.GoBackStack;
import com.elveza.android.fund.util.log.DebugLogger;
import com.elveza.android.fund.util.data.RequestParams;
import com.elveza.android.fund.util.url.ApiUrls;
import com.elveza.android.network.request.HttpRequest;
import com.elveza.android.network.request.NetworkResponse;
import com.elveza.android.network.request.RequestError;
import com.elveza.android.network.request.StringResponse;

import java.util.Hashtable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 定期宝预览确认页面
 */
@SuppressLint("HandlerLeak")
public class FundFixedFundSellPreviewActivity extends FundBaseActivity implements MessageCallback, GoBackListener {

    /**
     * AlertDialog构造器
     */
    AlertDialog.Builder dialogBuilder;
    /**
     * 加载对话框
     */
    AlertDialog dialog;

    /**
     * Set in onCreate from HandlerManager for this activity; httpCompleted sends error text
     * through it with what = messageWhat, the only code obtainMsg handles.
     */
    private WeakHandler messageSender;

    /**
     * 标题栏
     */
    private GTitleBar titleBar;
    /**
     * 显示基金名称
     */
    private TextView fundNameText;
    /**
     * 显示银行卡
     */
    private TextView bankCardText;
    /**
     * 显示上限份额
     */
    private TextView upperMoneyText;
    /**
     * 显示方式
     */
    private TextView methodText;
    /**
     * 展示赎回申请份额
     */
    private TextView sellAmountText;
    /**
     * 现金宝支付时显示的图标
     */
    private ImageView iconImage;
    /**
     * 基金代码
     */
    private String fundCode;
    /**
     * 基金名称
     */
    private String fundName;
    /**
     * 赎回申请份额
     */
    private String redempShare;
    /**
     * 银行信息
     */
    private String bankName;
    /**
     * 上限份额
     */
    private String upperShare;
    /**
     * 方式
     */
    private String method;
    /**
     * 支付银行
     */
    private String payBank;
    /**
     * 支付方式
     */
    private String payType;
    /**
     * 现金宝支付时的充值基金
     */
    private String rechargeCashBagFund;
    /**
     * 交易密码
     */
    EditText pwdEdit;
    /**
     * 确认按钮
     */
    Button confirmButton;
    /**
     * Built when the object is created and attached to the confirm button in initView; the
     * listener receives this activity.
     */
    private View.OnClickListener confirmClickListener = new PreviewClickListener(this);

    /**
     * 出现错误msg
     */
    private final int errorWhat = 1002;
    /**
     * 错误信息
     */
    private final int messageWhat = 1003;


    /**
     * The layout must be set before initView looks up views, and initData must run before initView
     * because initView dereferences payType and reads the other fields; messageSender is assigned
     * before any request can be sent.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(FixedPalmLayouts.activity_fixedfund_sell_preview);
        messageSender = HandlerManager.getInstance().getHandler(this);

        initData();
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs the connectivity check again each time the page returns to the foreground.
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

    /**
     * Sets up the title bar, binds every view and fills the texts; payType must be non-null here,
     * while the four optional texts are set only when their extra exists, otherwise the layout's
     * own text stays.
     */
    @Override
    protected void initView() {
        onDownloadComplete();
        fundNameText = (TextView) findViewById(CentralisResourceIds.txt_fund_name);
        bankCardText = (TextView) findViewById(CentralisResourceIds.txt_bank_card);
        upperMoneyText = (TextView) findViewById(CentralisResourceIds.txt_upper_money);
        methodText = (TextView) findViewById(CentralisResourceIds.txt_method);
        pwdEdit = (EditText) findViewById(CentralisResourceIds.edt_pwd);
        confirmButton = (Button) findViewById(CentralisResourceIds.btn_confirm);
        confirmButton.setOnClickListener(confirmClickListener);
        sellAmountText = (TextView) findViewById(CentralisResourceIds.txt_sell_amount);
        iconImage = (ImageView) findViewById(CentralisResourceIds.imageView_icon);
        fundNameText.setText(fundName);

        // The icon is shown only for the cash pay type and hidden for every other value.
        if (payType.equals("cash")) {
            iconImage.setVisibility(View.VISIBLE);
        } else {
            iconImage.setVisibility(View.GONE);
        }

        if (redempShare != null) {
            // The amount is formatted to two decimal places by TextFormatUtil and suffixed with 元.
            sellAmountText.setText(TextFormatUtil.formatDecimalPlacesOrZeros(redempShare, 2) + "元");
        }
        if (bankName != null) {
            bankCardText.setText(bankName);
        }
        if (upperShare != null) {
            upperMoneyText.setText(upperShare);
        }
        if (method != null) {
            // A method of "1" shows 连续赎回; any other value, including an empty string, shows 取消赎回.
            methodText.setText(method.equals("1") ? "连续赎回" : "取消赎回");
        }

    }

    /**
     * 初始化标题栏
     */
    private void onDownloadComplete() {
        // Passes 10 and the title 预览确认 to TitleBarConfigurator for this page's title bar.
        titleBar = (GTitleBar) findViewById(CentralisResourceIds.title_fund);
        TitleBarConfigurator.setupTitleBar(this, titleBar, 10, "预览确认");
    }

    /**
     * Each extra missing from the Intent leaves its field null. RechargeCashBagFund is read only
     * when payType is cash, which is the same condition under which requestNewCToken sends it.
     */
    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            fundCode = intent.getStringExtra("fundCode");
            fundName = intent.getStringExtra("fundName");
            bankName = intent.getStringExtra("bankName");
            upperShare = intent.getStringExtra("upperShare");
            method = intent.getStringExtra("method");
            redempShare = intent.getStringExtra("redempShare");
            payBank = intent.getStringExtra("payBank");
            payType = intent.getStringExtra("payType");
            if (payType.equals("cash")) {
                rechargeCashBagFund = intent.getStringExtra("RechargeCashBagFund");
            }
        }
    }

    @Override
    protected void initListener() {
    }

    /**
     * 提交赎回申请
     */
    final void requestNewCToken() {
        // The typed password leaves this method only as its MD5 hex digest.
        String pwd = pwdEdit.getText().toString();
        HttpRequest req = new HttpRequest(ApiUrls.fillParams(ApiUrls.dqbWithdrawUrl, null));
        // Hashtable rejects null values, so every extra put below must have been present in the
        // Intent or put throws NullPointerException.
        Hashtable<String, String> p = new Hashtable<String, String>();
        p.put("FundAmount", redempShare);
        p.put("FundCode", fundCode);
        // The redemption method ("1" or another value) is sent under the key Larger.
        p.put("Larger", method);
        p.put("PayType", payType);
        p.put("Pwd", Md5Digest.md5Hex(pwd));
        p.put("Uid", AccountManager.getInstance().getUser().getCustomerNo(this));
        p.put("PayBank", payBank);
        // Added only for cash payments, mirroring the condition in initData.
        if (payType.equals("cash")) {
            p.put("RechargeCashBagFund", rechargeCashBagFund);
        }
        req.params = RequestParams.buildSessionParams(this, p);
        // httpCompleted matches the response to this request by requestId 15004.
        req.code = 15004;
        sendRequest(req);

        // Shown after the request is queued; httpCompleted dismisses it as its first step.
        showLoadingDialog();
    }

    /**
     * Any response that is not a StringResponse is dropped after the dialog is dismissed, and only
     * requestId 15004 is handled.
     */
    @Override
    public void httpCompleted(NetworkResponse response) {
        dismissLoading();
        if (response == null || !(response instanceof StringResponse)) {
            return;
        }
        StringResponse resp = (StringResponse) response;
        DebugLogger.info("response = " + resp.content);
        switch (resp.requestId) {
            case 15004:
                try {
                    JSONObject jobj = new JSONObject(resp.content);
                    DebugLogger.verbose("AAA", "结果：" + resp.content);
                    // optBoolean yields false when Success is absent, so a reply without it takes
                    // the error branch; a missing Data field makes getString throw, which lands in
                    // the catch below.
                    if (jobj.optBoolean("Success")) {
                        JSONObject obj = jobj.getJSONObject("Data");
                        String fundName = obj.getString("FundName");
                        String amount = obj.getString("Amount");
                        String appTime = obj.getString("AppTime");
                        String applyWorkDay = obj.getString("ApplyWorkDay");
                        String arriveTime = obj.getString("ArriveTime");

                        Intent intent = new Intent(this, FundFixedFundSellResultActivity.class);
                        intent.putExtra("applyTime", appTime);
                        intent.putExtra("applyWorkDay", applyWorkDay);
                        intent.putExtra("fundName", fundName);
                        intent.putExtra("fundCode", fundCode);
                        // The server's amount is formatted to two places and suffixed with 元,
                        // while fundCode, upperShare and bankName come from this page rather than
                        // from the response.
                        intent.putExtra("applyAmount", TextFormatUtil.formatAmount(amount, 2) + "元");
                        intent.putExtra("upperShare", upperShare);
                        intent.putExtra("bankName", bankName);
                        intent.putExtra("arriveTime", arriveTime);
                        startActivity(intent);
                        // After the result page starts, this class is recorded on GoBackStack.
                        setGoBack();
                    } else {
                        // optString returns an empty string for a missing key, so the server's
                        // FirstError text is shown only when it is non-empty; otherwise the
                        // generic retry message is used.
                        if (jobj.optString("FirstError") != null && !jobj.optString("FirstError").equals("")) {
                            Message msg = messageSender.obtainMessage();
                            msg.what = messageWhat;
                            msg.obj = jobj.optString("FirstError");
                            messageSender.sendMessage(msg);
                        } else {
                            Message msg = messageSender.obtainMessage();
                            msg.what = messageWhat;
                            msg.obj = "网络不给力,请稍后重试";
                            messageSender.sendMessage(msg);
                        }

                    }

                } catch (JSONException e) {
                    // Malformed JSON gets the same generic retry message as a failure reply
                    // without FirstError.
                    Message msg = messageSender.obtainMessage();
                    msg.what = messageWhat;
                    msg.obj = "网络不给力,请稍后重试";
                    messageSender.sendMessage(msg);
                }
                break;
        }
    }

    /**
     * Back is consumed and handed to GoBackStack.goBack; every other key goes to the default
     * handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            GoBackStack.goBack(this);
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    /**
     * Pushes a bundle with this class name under key back2 onto GoBackStack.
     */
    @Override
    public void setGoBack() {
        Bundle bundle = new Bundle();
        bundle.putString("back2", this.getClass().getName());
        GoBackStack.pushBundle(bundle);
    }

    /**
     * Receives the failure text built in exception.
     */
    private final Handler errorMessageHandler = new ErrorDialogHandler(this);

    /**
     * Sends errorWhat to previewHandler first, then chooses the text: a message starting with
     * timeout gives the timeout text, and any other message, including null, gives the
     * connection-failure text.
     */
    @Override
    public void exception(Exception ex, RequestError type) {
        final Message errMsg = new Message();
        previewHandler.sendEmptyMessage(errorWhat);
        if (ex.getMessage() != null && ex.getMessage().startsWith("timeout")) {
            errMsg.obj = "网络连接超时，请重试。";
            errorMessageHandler.sendMessage(errMsg);

        } else {
            errMsg.obj = "网络连接失败，请重试。";
            errorMessageHandler.sendMessage(errMsg);
        }
    }

    /**
     * 显示加载对话框
     */
    private void showLoadingDialog() {
        // The dialog is built on first use and reused afterwards; setCancelable(false) stops the
        // back key from closing it, and key events go to DialogKeyListener.
        if (null == dialog) {
            dialogBuilder = new AlertDialog.Builder(this);
            View view = View.inflate(this, FixedPalmLayouts.f_dialog, null);
            dialogBuilder.setView(view);
            dialog = dialogBuilder.create();
            dialog.setCancelable(false);
            dialog.setOnKeyListener(new DialogKeyListener(this));

        }
        dialog.show();
    }

    /**
     * Posts an empty message 0 to loadingHandler rather than closing the dialog directly.
     */
    final void dismissLoading() {
        loadingHandler.sendEmptyMessage(0);
    }

    @SuppressLint("HandlerLeak")
    private Handler previewHandler = new PreviewHandler(this);
    @SuppressLint("HandlerLeak")
    private Handler loadingHandler = new DismissHandler(this);

    /**
     * Only messageWhat is handled: its obj is the String shown through dialogUtil, and other codes
     * are ignored.
     */
    @Override
    public void obtainMsg(Message msg) {
        switch (msg.what) {
            case messageWhat:
                dialogUtil.showMessage((String) msg.obj);
                break;
        }
    }
}
