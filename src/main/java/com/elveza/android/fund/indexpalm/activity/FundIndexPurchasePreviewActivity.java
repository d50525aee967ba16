/*
 * Shows a read-only preview of a fund purchase order and submits it once the user enters a trade
 * password. Order fields arrive as Intent extras, or are reloaded from default SharedPreferences
 * when there is no Intent; onStop writes them back under the same keys. Confirming sends one of
 * two session requests, chosen by canSubscribe, with the password MD5-hashed. httpCompleted turns
 * the JSON reply into a ten-element string array and posts it to the handler. obtainMsg then opens
 * the result activity with those values and pushes this class onto the go-back stack, and it also
 * handles the dialog-dismissal and error-toast messages.
 */
package com.elveza.android.fund.indexpalm.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Message;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elveza.android.fund.base.FundBaseActivity;
import com.elveza.android.fund.bean.Fund;
import com.elveza.android.fund.bean.user.User;
import com.elveza.android.fund.busi.TitleBarConfigurator;
import com.elveza.android.fund.indexpalm.DrawableIds;
import com.elveza.android.fund.indexpalm.LayoutIds;
import com.elveza.android.fund.centralis.CentralisResourceIds;
import com.elveza.android.fund.ui.titlebar.GTitleBar;
import com.elveza.android.fund.util.BankNameUtil;
import com.elveza.android.fund.util.Md5Digest;
import com.elveza.android.fund.util.NetworkUtil;
import com.elveza.android.fund.util.account.AccountManager;
import com.elveza.android.fund.util.backstack.GoBackListener;
import com.elveza.android.fund.util.backstack.GoBackStack;
import com.elveza.android.fund.util.AppLog;
import com.elveza.android.fund.util.data.RequestParams;
import com.elveza.android.fund.util.url.ApiUrls;
import com.elveza.android.network.request.HttpRequest;
import com.elveza.android.network.request.NetworkResponse;
import com.elveza.android.network.request.RequestError;
import com.elveza.android.network.request.StringResponse;

import java.text.DecimalFormat;
import java.util.Hashtable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 指数掌中宝:基金认购/申购(交易)/预览
 */
public class FundIndexPurchasePreviewActivity extends FundBaseActivity implements View.OnClickListener,
        GoBackListener {
    // 基金实体,代码,收费方式,金额,大写金额,账户信息,是否可以认购
    private Fund fund;
    /**
     * chargeType "0" is shown as front-end charging, and any other non-null value as back-end
     * charging.
     */
    private String fundCode = "", chargeType = "";
    /**
     * Sent as String.valueOf(amount), so 1000 goes out as "1000.0" while the screen shows
     * "1000.00元".
     */
    private double amount;
    private String amountInWords = "";
    private String bankAccount = "";
    private String bankName = "";
    private String riskWarning = "";
    /**
     * The value "800" marks the account as 活期宝 in the payment row; it is also sent as PayWay in
     * both requests.
     */
    private String paymentMethod;
    /**
     * On confirm, true sends requestPurchaseDirect (code 10012) and false sends requestNewCToken
     * (code 10011).
     */
    private boolean canSubscribe = false;
    /**
     * Set only when confirm is pressed with a non-empty field; it is sent only as an MD5 hex
     * digest.
     */
    private String tradePassword;// 交易密码
    /**
     * Used only to pick the bank icon when the payment method is not "800".
     */
    private String bankCode = "";

    // 密码编辑,确认按钮
    private EditText passwordEdit;
    private Button confirmButton;
    /**
     * Created on the first confirm and set back to null when dismissed, so each later confirm
     * builds a new dialog.
     */
    private ProgressDialog submitProgressDialog;// 提交对话框
    private AlertDialog emptyPasswordDialog;// 密码为空时提示对话框
    private GTitleBar titleBar;

    /**
     * 1001 carries the result array to obtainMsg; 1002 asks it to close the progress dialog and
     * re-enable the confirm button.
     */
    private final int resultMessageWhat = 1001, dismissDialogMessageWhat = 1002;

    /**
     * Five rows; each index here matches a case 0–4 in setupInfoRow.
     */
    private final int[] lineIds = {CentralisResourceIds.line0, CentralisResourceIds.line1, CentralisResourceIds.line2, CentralisResourceIds.line3, CentralisResourceIds.line4};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.f_activity_fund_indexpurchase_preview);
        // initData must run before initView, because setupInfoRow reads the fields it fills.
        initData();
        initView();
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // The else branch reads back exactly the keys onDownloadComplete writes, so a restored
        // screen shows the last saved order.
        if (intent != null) {
            fund = (Fund) intent.getSerializableExtra("fund");
            fundCode = intent.getStringExtra("CODE");
            chargeType = intent.getStringExtra("CHARGE");
            // A missing extra gives an amount of 0.
            amount = intent.getDoubleExtra("AMOUNT", 0);
            amountInWords = intent.getStringExtra("CHINESE");
            bankAccount = intent.getStringExtra("ACCOUNT");
            riskWarning = intent.getStringExtra("RISK");
            bankName = intent.getStringExtra("BANK");
            paymentMethod = intent.getStringExtra("PAYMENT");
            bankCode = intent.getStringExtra("BANK_CODE");
            canSubscribe = intent.getBooleanExtra("CANRENGOU", false);

        } else {// 没有Intent时从保存的状态恢复
            SharedPreferences p = PreferenceManager.getDefaultSharedPreferences(this);
            String fundName = p.getString("FP_FUND_NAME", "");
            String FundCode = p.getString("FP_FUND_CODE", "");
            // The Fund is rebuilt from only the name and code saved in onDownloadComplete.
            fund = new Fund(fundName, FundCode);
            fundCode = p.getString("CODE", "");
            chargeType = p.getString("CHARGE", "");
            // The amount is stored as text, so it is parsed back; "1000.0" becomes 1000.0, and a
            // missing key gives "0", which is 0.0.
            amount = Double.parseDouble(p.getString("AMOUNT", "0"));
            amountInWords = p.getString("CHINESE", "");
            bankAccount = p.getString("ACCOUNT", "");
            riskWarning = p.getString("RISK", "");
            bankName = p.getString("BANK", "");
            paymentMethod = p.getString("PAYMENT", "");
            bankCode = p.getString("BANK_CODE", "");
            canSubscribe = p.getBoolean("CANRENGOU", false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The network check runs every time the screen returns to the foreground, not only on
        // creation.
        NetworkUtil.checkNetwork(this);
    }

    /**
     * onStop,保存状态
     */
    @Override
    protected void onStop() {
        // State is saved before super.onStop(), so a later launch without an Intent finds the
        // latest values.
        onDownloadComplete();
        super.onStop();
    }

    /* 保存认购页面的状态 */
    private void onDownloadComplete() {
        SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(this).edit();
        // Needs fund to be non-null, which both initData branches ensure unless the "fund" extra
        // is absent.
        edit.putString("FP_FUND_NAME", fund.getmFundName());
        edit.putString("FP_FUND_CODE", fund.getmFundCode());
        edit.putString("CODE", fundCode);
        edit.putString("CHARGE", chargeType);
        edit.putString("AMOUNT", String.valueOf(amount));
        edit.putString("CHINESE", amountInWords);
        edit.putString("ACCOUNT", bankAccount);
        edit.putString("RISK", riskWarning);
        edit.putString("BANK", bankName);
        edit.putString("PAYMENT", paymentMethod);
        edit.putString("BANK_CODE", bankCode);
        edit.putBoolean("CANRENGOU", canSubscribe);
        // commit() writes synchronously, so the values are stored before onStop returns.
        edit.commit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Builds the purchase request used when canSubscribe is false; httpCompleted matches its reply
     * by requestId 10011.
     */
    private void requestNewCToken() {
        int reqCode = 10011;
        // Prefers the user stored in preferences and falls back to the AccountManager singleton;
        // the preference lookup is called twice.
        User user = AccountManager.getUserFromPreferences(preferences) != null
                ? AccountManager.getUserFromPreferences(preferences)
                : AccountManager.getInstance().getUser();
        HttpRequest request = new HttpRequest(ApiUrls.fillParams(ApiUrls.purchaseUrl, null));

        // Only this request sets a retry limit of 0 and an end time of 70 * 1000 = 70000;
        // requestPurchaseDirect sets neither.
        request.setRetryLimit(0);
        request.setEndTime(70 * 1000);
        request.code = (short) reqCode;// 请求标识
        Hashtable<String, String> ht = new Hashtable<String, String>();
        ht.put("FundAmount", String.valueOf(amount));
        ht.put("FundCode", fundCode);
        ht.put("PayBank", bankAccount);
        ht.put("PayWay", paymentMethod);
        // The password is hashed with MD5 before it leaves the device, the same way as in
        // requestPurchaseDirect.
        ht.put("Pwd", Md5Digest.md5Hex(tradePassword));
        ht.put("Uid", user.getCustomerNo(this));
        // The order fields are wrapped by RequestParams.buildSessionParams before sending.
        request.params = RequestParams.buildSessionParams(this, ht);
        sendRequest(request);
    }

    /**
     * 认购提交信息请求
     */
    private void requestPurchaseDirect() {
        /*
         * 参数: Amount 金额, BankAccountNo 支付账户, ChargeType 收费方式,
         * CustomerNo 用户号, FundCode 基金代码, Password 交易密码, PayWay 支付方式
         */
        int reqCode = 10012;
        HttpRequest request;
        // Uses the same preference-then-singleton user lookup as requestNewCToken, keeping only
        // the customer number.
        String CustomerNo = (AccountManager.getUserFromPreferences(preferences) != null
                ? AccountManager.getUserFromPreferences(preferences)
                : AccountManager.getInstance().getUser()).getCustomerNo(this);
        // Unlike the purchase URL, subscribeFundUrl is used as-is, without ApiUrls.fillParams.
        request = new HttpRequest(ApiUrls.subscribeFundUrl);
        Hashtable<String, String> ht = new Hashtable<String, String>();
        ht.put("Amount", String.valueOf(amount));
        ht.put("BankAccountNo", bankAccount);
        ht.put("ChargeType", chargeType);
        ht.put("CustomerNo", CustomerNo);
        ht.put("FundCode", fundCode);
        ht.put("Password", Md5Digest.md5Hex(tradePassword));
        ht.put("PayWay", paymentMethod);
        request.params = RequestParams.buildSessionParams(this, ht);
        // httpCompleted recognises this reply by requestId 10012.
        request.code = (short) reqCode;
        sendRequest(request);
    }

    /**
     * HTTP 返回处理
     */
    @Override
    public void httpCompleted(NetworkResponse response) throws JSONException {
        // A null response shows an error with an empty message and queues the dialog dismissal.
        if (response == null) {
            showErrorMessage("");
            closeProgressDialog();
            return;
        }

        // A non-string response returns without queuing a dismissal, so the progress dialog stays
        // open.
        if (!(response instanceof StringResponse)) {
            return;
        }
        StringResponse resp = (StringResponse) response;
        JSONObject json;
        Message msg;
        // requestId carries the code set on the request when it was sent, which separates the two
        // flows.
        switch (resp.requestId) {
        /* 申请的第二步 */
            case 10011: {

                json = new JSONObject(resp.content);
                AppLog.verbose("AAA", "dd:" + resp.content);

                msg = new Message();
                // When reportJsonError returns true, it has already shown the error, so only the
                // dialog is closed and no result is posted.
                if (RequestParams.reportJsonError(dialogUtil, json)) {
                    closeProgressDialog();

                } else {
                    closeProgressDialog();
                    // getJSONObject throws JSONException if "Data" is missing, and the exception
                    // leaves httpCompleted; the optString fields fall back to "" instead.
                    JSONObject data = json.getJSONObject("Data");
                    /*
                     * 0基金代码-FundCode 1基金名称-FundName 2 申请金额-ApplyAmount
                     * 3 申请工作日-ApplyWorkDay 4 预计确认日-ExceptConfirmTime 5 状态-Status
                     * 6 申请时间-ApplyTime
                     */
                    msg.obj = new String[] {
                            fundCode,
                            data.optString("FundName"),
                            data.optString("ApplyAmount"),
                            data.optString("ApplyWorkDay"),
                            data.optString("ExceptConfirmTime"),
                            data.optString("Status"),
                            data.optString("ApplyTime"),
                            data.optString("Desc"),
                            data.optString("ReMark"),
                            data.optString("ChargeState")
                    };
                    // Slot 0 is the local fundCode, not a value from the reply; the slot order
                    // must match the extras in obtainMsg.
                    msg.what = resultMessageWhat;
                    handler.sendMessage(msg);
                }
                closeProgress();
                break;
            }



        /* 认购第二步 */
            case 10012: {
                AppLog.info(">>>>>>>>>>>>>>>", resp.content);
                json = new JSONObject(resp.content);
                msg = new Message();
                if (RequestParams.reportJsonError(dialogUtil, json)) {
                    closeProgressDialog();

                } else {
                    /* 标准返回格式 */
                    JSONObject data = json.getJSONObject("Data");
                    // Unlike case 10011, slot 0 comes from the reply, slot 5 is PayState, slot 7
                    // is the top-level "Message", and slot 8 reads "Remark" instead of "ReMark".
                    msg.obj = new String[] {
                            data.optString("FundCode"),
                            data.optString("FundName"),
                            data.optString("Amount"),
                            data.optString("ApplyWorkDay"),
                            data.optString("ExceptConfirmTime"),
                            data.optString("PayState"),
                            data.optString("ApplyTime"),
                            json.optString("Message"),
                            data.optString("Remark"),
                            data.optString("ChargeState")
                    };
                    msg.what = resultMessageWhat;
                    handler.sendMessage(msg);
                }
                closeProgress();
                break;
            }
        }
    }

    @Override
    protected void initView() {
        // 密码编辑,确认按钮
        passwordEdit = (EditText) findViewById(CentralisResourceIds.edittext_tradePassword);
        confirmButton = (Button) findViewById(CentralisResourceIds.button_purchaseConfirm);

        titleBar = (GTitleBar) findViewById(CentralisResourceIds.titlebar_purchasePreview);
        TitleBarConfigurator.setupTitleBar(this, titleBar, 10,
                "预览付款");

        // 认购信息及支付账户
        for (int i = 0; i < lineIds.length; i++)
            setupInfoRow(i);

        confirmButton.setOnClickListener(this);
    }

    /**
     * 配置认购信息/支付账户到界面
     * 
     * @param i lineIds的下标
     */
    private void setupInfoRow(int i) {
        // Each row layout holds its own name, value and icon views, looked up inside that row.
        LinearLayout lay = (LinearLayout) findViewById(lineIds[i]);
        TextView name = (TextView) lay.findViewById(CentralisResourceIds.textView_name);
        TextView value = (TextView) lay.findViewById(CentralisResourceIds.textView_value);
        ImageView icon = (ImageView) lay.findViewById(CentralisResourceIds.imageView_icon);

        String[] items = new String[2];
        switch (i) {
            case 0:
                // The top row gets the "up" background and the middle rows the "middle" one; the
                // last row is switched to "down" so the rows look like one grouped block.
                lay.setBackgroundResource(DrawableIds.fixed_home_item_up_bg);
                items[0] = "基金名称：";
                items[1] = fund.getmFundName();
                break;
            case 1:
                lay.setBackgroundResource(DrawableIds.fixed_home_item_middle_bg);
                items[0] = "收费方式：";
                // For example, "0" gives 前端收费, "1" gives 后端收费, and null gives an empty value.
                items[1] = chargeType != null ? (chargeType.equals("0") ? "前端收费" : "后端收费") : "";
                break;
            case 2:
                lay.setBackgroundResource(DrawableIds.fixed_home_item_middle_bg);
                items[0] = "申请金额：";
                // The pattern always shows two decimals and adds a literal 元; 1234.5 becomes
                // "1234.50元" and 0.5 becomes "0.50元".
                items[1] = new DecimalFormat("#0.00元").format(amount);
                break;
            case 3:
                lay.setBackgroundResource(DrawableIds.fixed_home_item_middle_bg);
                items[0] = "大写金额：";
                // The font tag only takes effect because row 3 is rendered through Html.fromHtml
                // below.
                items[1] = "<font color='#ff0000'>" + amountInWords + "</font>";
                break;
            case 4: {
                lay.setBackgroundResource(DrawableIds.fixed_home_item_middle_bg);
                items[0] = "支付账户：";
                boolean isHuaqibao = paymentMethod.equals("800");// 是活期宝
                icon.setVisibility(View.VISIBLE);
                // Only this row makes its icon visible: the 活期宝 drawable, or the bank icon looked
                // up by bankCode.
                icon.setImageResource(isHuaqibao ? DrawableIds.huoqibao_icon : BankNameUtil
                        .getBankIconRes(bankCode));
                // With method "800" and bankName "X" this gives "活期宝(关联账户:X)"; any other method
                // shows bankName alone.
                items[1] = (isHuaqibao ? "活期宝(关联账户:" : "") + bankName
                        + (isHuaqibao ? ")" : "");

                // Overrides the middle background set at the top of this case, making this row the
                // bottom of the block.
                findViewById(lineIds[4]).setBackgroundResource(
                        DrawableIds.fixed_home_item_down_bg);
                break;
            }
            case 5: {
                // An empty warning hides this row and gives row 3 the bottom background instead.
                if (riskWarning.equals("")) {
                    lay.setVisibility(View.GONE);
                    findViewById(lineIds[3]).setBackgroundResource(
                            DrawableIds.fixed_home_item_down_bg);
                }
                lay.setBackgroundResource(DrawableIds.fixed_home_item_down_bg);
                items[0] = "风险提示：";
                items[1] = riskWarning;
                break;
            }
            default:
                break;
        }

        name.setText(items[0]);
        // Rows 3 and 5 are parsed as HTML so their colour markup applies; the other rows are set
        // as plain text.
        if (5 == i || 3 == i)// 红色
            value.setText(Html.fromHtml(items[1]));
        else
            value.setText(items[1]);

    }

    @Override
    protected void initListener() {

    }

    @Override
    public void closeProgressDialog() {
        // Dismissal goes through the handler, so the dialog and button are changed only in
        // obtainMsg.
        handler.sendEmptyMessage(dismissDialogMessageWhat);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == confirmButton.getId()) {
            // Only the length is checked, so a password made only of spaces is accepted.
            if (passwordEdit.getText().length() > 0) {
                tradePassword = passwordEdit.getText().toString();
                // The button stays disabled until a dismissal message finds the dialog showing,
                // which blocks a second submission.
                confirmButton.setEnabled(false);
                if (canSubscribe)
                    requestPurchaseDirect();
                else
                    requestNewCToken();
                /* 显示对话框，表明数据提交中 */
                if (submitProgressDialog == null) {
                    submitProgressDialog = new ProgressDialog(this);
                    // Back and outside taps cannot close the dialog; only a dismissal message
                    // through the handler does.
                    submitProgressDialog.setCancelable(false);
                    submitProgressDialog.setCanceledOnTouchOutside(false);
                    submitProgressDialog.setMessage("提交中…");
                }
                submitProgressDialog.show();
            }
            else {
                if (emptyPasswordDialog == null) {
                    emptyPasswordDialog = new AlertDialog.Builder(this).setTitle("温馨提示")
                            .setMessage("请输入交易密码").setPositiveButton("确定", null).create();
                }
                emptyPasswordDialog.show();
            }
        }
    }

    @Override
    public void exception(Exception e, RequestError requestError) {
        // A dismissal is queued before the error toast; the second one from closeProgressDialog
        // below finds the dialog null and does nothing.
        handler.sendEmptyMessage(dismissDialogMessageWhat);
        String errorMessage;
        // A message starting with "timeout" gives the timeout text; anything else, including a
        // null message, gives the general failure text.
        if (e.getMessage() != null && e.getMessage().startsWith("timeout")) {
            errorMessage = "网络连接超时，请重试。";
        }
        else {
            errorMessage = "网络连接失败，请重试。";
        }

        Message msg = Message.obtain();
        // 66 is the code obtainMsg shows as a toast.
        msg.what = 66;
        msg.obj = errorMessage;
        handler.sendMessage(msg);
        closeProgressDialog();
    }

    @Override
    protected void resetState() {
        closeProgressDialog();
    }

    /* 返回键的处理 */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // The back key is consumed and routed through GoBackStack instead of the default
                // finish.
                GoBackStack.goBack(this);
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    /* 保存跳转到结果页的页面信息也就是自身 */
    @Override
    public void setGoBack() {
        Bundle params = new Bundle();
        // Stores this class name under "back2" so the result page can return here.
        params.putString("back2", this.getClass().getName());
        GoBackStack.pushBundle(params);
    }

    /* 处理Handler消息 */
    @Override
    public void obtainMsg(Message msg) {
        switch (msg.what) {
        /* 错误提示框 */
            case 66:
                dialogUtil.postToast((String) msg.obj);
                break;


            case dismissDialogMessageWhat:
                // The null and isShowing check turns repeated dismissal messages into no-ops; the
                // button is re-enabled only when a dialog was actually showing.
                if (submitProgressDialog != null && submitProgressDialog.isShowing()) {
                    submitProgressDialog.cancel();
                    submitProgressDialog = null;
                    confirmButton.setEnabled(true);
                }
                break;



            case resultMessageWhat:
                // The order of the array comes from httpCompleted: slots 0–9 map one-to-one onto
                // the extras below.
                String[] results = (String[]) msg.obj;
                Intent intent = new Intent(this, FundIndexPurchaseResultActivity.class);
                intent.putExtra("fund", this.fund);
                intent.putExtra("CODE", results[0]);
                intent.putExtra("NAME", results[1]);
                intent.putExtra("AMOUNT", results[2]);
                intent.putExtra("WORK", results[3]);
                intent.putExtra("CONFIRM", results[4]);
                intent.putExtra("STATE", results[5]);
                intent.putExtra("APPLY", results[6]);
                intent.putExtra("DESC", results[7]);
                intent.putExtra("REMARK", results[8]);
                intent.putExtra("CHARGE_STATE", results[9]);
                startActivity(intent);
                // The back entry is pushed after the result page starts; this activity is not
                // finished, so its onStop saves the order state.
                setGoBack();
                break;
            default:
                break;
        }
    }
}
