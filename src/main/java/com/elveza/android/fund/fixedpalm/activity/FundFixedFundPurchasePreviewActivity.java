/*
 * Shows a fixed-fund purchase for review and submits it once the user enters a trade password.
 * initData reads the order details from the launching intent, or else from default shared
 * preferences, and initView fills five label/value rows from those fields. Each onResume with
 * network access and a logged-in user sends a next-work-day request (code 15001). Its reply sets
 * nextWorkDay and posts msgNextWorkDay to purchasePreviewHandler. The confirm button sends the
 * purchase request (code 10011), whose parsed reply is posted as msgInfoLoaded. onStop writes the
 * order fields back to shared preferences under the keys the fallback branch of initData reads.
 */
package com.elveza.android.fund.fixedpalm.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elveza.android.fund.base.FundBaseActivity;
import com.elveza.android.fund.bean.Fund;
import com.elveza.android.fund.fixedpalm.DrawableResources;
import com.elveza.android.fund.fixedpalm.FixedPalmColorIds;
import com.elveza.android.fund.fixedpalm.FixedPalmLayouts;
import com.elveza.android.fund.centralis.CentralisResourceIds;
import com.elveza.android.fund.busi.TitleBarConfigurator;
import com.elveza.android.fund.ui.titlebar.GTitleBar;
import com.elveza.android.fund.util.BankNameUtil;
import com.elveza.android.fund.util.Md5Digest;
import com.elveza.android.fund.util.NetworkUtil;
import com.elveza.android.fund.util.account.AccountManager;
import com.elveza.android.fund.util.backstack.GoBackListener;
import com.elveza.android.fund.util.backstack.GoBackStack;
import com.elveza.android.fund.util.data.RequestParams;
import com.elveza.android.fund.util.url.ApiUrls;
import com.elveza.android.network.request.HttpRequest;
import com.elveza.android.network.request.NetworkResponse;
import com.elveza.android.network.request.RequestError;
import com.elveza.android.network.request.StringResponse;
import com.elveza.android.util.log.Logger;

import java.text.DecimalFormat;
import java.util.Hashtable;

import org.json.JSONException;
import org.json.JSONObject;

public class FundFixedFundPurchasePreviewActivity extends FundBaseActivity implements View.OnClickListener, GoBackListener {
    Fund fund;
    private String fundCode = "";
    private String charge = "";
    /**
     * Defaults to 0 when the extra is missing. It is shown in row 1 and sent as FundAmount through
     * String.valueOf, so 1000 is sent as "1000.0".
     */
    private double amount;
    private String chineseAmount = "";
    private String account = "";
    String bankName = "";
    /**
     * Set only in onClick from a non-empty input, and only its MD5 hex is put into the request.
     */
    private String tradePassword;
    Button purchaseButton;
    private EditText passwordInput;
    private GTitleBar titleBar;
    ProgressDialog submitProgressDialog;

    /**
     * These message codes are sent to purchasePreviewHandler. msgDialogClosed is posted from both
     * exception and closeProgressDialog.
     */
    private final int msgInfoLoaded = 1001;
    private final int msgDialogClosed = 1002;
    private final int msgNextWorkDay = 1003;
    /**
     * Starts empty, so row 3 shows a blank value until a successful 15001 reply sets it.
     */
    private String nextWorkDay = "";
    private String payment = "";
    private String bankCode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(FixedPalmLayouts.activity_fixedfund_purchase_preview);
        // initData must run first, because initView calls refreshLines, which reads fund, amount,
        // chineseAmount, nextWorkDay, payment and bankName.
        initData();
        initView();
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            fund = (Fund) intent.getSerializableExtra("fund");
            fundCode = intent.getStringExtra("CODE");
            amount = intent.getDoubleExtra("AMOUNT", 0);
            chineseAmount = intent.getStringExtra("CHINESE");
            account = intent.getStringExtra("ACCOUNT");
            bankName = intent.getStringExtra("BANK");
            payment = intent.getStringExtra("PAYMENT");
            bankCode = intent.getStringExtra("BANK_CODE");
        } else {
            // Fallback keys match the ones requestNewCToken writes in onStop. AMOUNT is stored as
            // String.valueOf(double), so parseDouble turns "1000.0" back into 1000.0, and a
            // missing key gives "0".
            SharedPreferences userData = PreferenceManager.getDefaultSharedPreferences(this);
            String name = userData.getString("FP_FUND_NAME", "");
            String code = userData.getString("FP_FUND_CODE", "");
            fund = new Fund(name, code);
            fundCode = userData.getString("CODE", "");
            amount = Double.parseDouble(userData.getString("AMOUNT", "0"));
            chineseAmount = userData.getString("CHINESE", "");
            account = userData.getString("ACCOUNT", "");
            bankName = userData.getString("BANK", "");
            payment = intent.getStringExtra("PAYMENT");
            bankCode = intent.getStringExtra("BANK_CODE");
        }
    }
    @Override
    protected void onResume(){
        super.onResume();
        // Runs on every resume, so coming back to this screen refetches the next work day. Without
        // network or a login, no request is made and row 3 keeps its current value.
        if (NetworkUtil.checkNetwork(this)) {
            if (AccountManager.getInstance().hasLogined(this)) {
                showProgress();
                onDownloadComplete();
            }
        }
    }
    /**
     * Builds the next-work-day request with code 15001, which the switch in httpCompleted routes
     * to handleNextWorkDayResponse.
     */
    private void onDownloadComplete() {
        String userId = AccountManager.getInstance().getUser().getCustomerNo(this);
        HttpRequest httpRequest = new HttpRequest(ApiUrls.fillParams(ApiUrls.nextWorkDayUrl, null));
        httpRequest.code = 15001;
        Hashtable<String, String> params = new Hashtable<String, String>();
        params.put("uid", userId);
        httpRequest.params = RequestParams.buildSessionParams(this, params);
        sendRequest(httpRequest);
    }
    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        // Saves the order before the activity stops so that the preference fallback in initData
        // can rebuild it. commit writes synchronously.
        requestNewCToken();
        super.onStop();
    }

    private void requestNewCToken() {
        SharedPreferences userData = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = userData.edit();
        editor.putString("FP_FUND_NAME", fund.getmFundName());
        editor.putString("FP_FUND_CODE", fund.getmFundCode());
        editor.putString("CODE", fundCode);
        editor.putString("CHARGE", charge);
        editor.putString("AMOUNT", String.valueOf(amount));
        editor.putString("CHINESE", chineseAmount);
        editor.putString("ACCOUNT", account);
        editor.putString("BANK", bankName);
        editor.commit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @SuppressWarnings("deprecation")
    @Override
    public void httpCompleted(NetworkResponse response) throws JSONException {
        if (response != null) {

            if (response instanceof StringResponse) {
                StringResponse stringResponse = (StringResponse) response;
                String result;
                JSONObject jObject;
                Message msg;
                // Only ids 10011 (purchase) and 15001 (next work day) are handled. A response with
                // any other id, or one that is not a StringResponse, is ignored.
                switch (stringResponse.requestId) {
                    case 10011:
                        Logger.log(stringResponse.content);
                        jObject = new JSONObject(stringResponse.content);
                        msg = new Message();
                        // When reportJsonError returns true, the error has already been reported
                        // and only the dialog is closed. Otherwise the nine Data fields are packed
                        // in a fixed order: getString throws JSONException if FundCode through
                        // PayState is missing, while optString gives "" for a missing BankInfo,
                        // Desc or Remark.
                        if (RequestParams.reportJsonError(dialogUtil, jObject)) {
                            closeProgressDialog();
                        } else {
                            JSONObject data = jObject.getJSONObject("Data");
                            msg.obj = new String[] {data.getString("FundCode"), data.getString("FundName"),
                                    data.getString("Amount"), data.getString("ApplyWorkDay"),
                                    data.getString("ConfirmTime"), data.getString("PayState"),
                                    data.optString("BankInfo"), data.optString("Desc"), data.optString("Remark")};
                            msg.what = msgInfoLoaded;
                            purchasePreviewHandler.sendMessage(msg);
                        }
                        // Runs on both the error and the success branch, so the progress indicator
                        // always ends after a purchase reply.
                        closeProgress();
                        break;
                    case 15001:
                        closeProgress();
                        result = stringResponse.content;
                        handleNextWorkDayResponse(result);
                        break;
                }
            }
        } else {
            // A null response shows an empty error message and also closes the submit dialog.
            showErrorMessage("");
            closeProgressDialog();
        }
    }

    /**
     * Posts msgNextWorkDay only when Success reads "true". On any other value nothing is posted
     * and nextWorkDay keeps its previous value.
     */
    private void handleNextWorkDayResponse(String response) throws JSONException {
        JSONObject data = new JSONObject(response);
        boolean success = false;
        Message msg = new Message();
        success = data.getString("Success").equals("true");

        if (success) {

            JSONObject dataObj = data.getJSONObject("Data");

            nextWorkDay = dataObj.getString("NextWorkDay");
            msg.what = msgNextWorkDay;
            purchasePreviewHandler.sendMessage(msg);
        }
    }

    @Override
    public void exception(Exception exception, RequestError error) {
        super.exception(exception, error);
        // After the base handling, posts msgDialogClosed so that a failed request also ends the
        // submit dialog.
        purchasePreviewHandler.sendEmptyMessage(msgDialogClosed);
    }

    /**
     * Created in the field initializer, before onCreate, so every callback that posts messages can
     * use it.
     */
    private Handler purchasePreviewHandler = new PurchasePreviewHandler(this);

    @Override
    protected void initView() {
        passwordInput = (EditText) findViewById(CentralisResourceIds.edittext_tradePassword);
        purchaseButton = (Button) findViewById(CentralisResourceIds.button_purchaseConfirm);
        titleBar = (GTitleBar) findViewById(CentralisResourceIds.titlebar_purchasePreview);
        TitleBarConfigurator.setupTitleBar(this, titleBar, 10, "预览付款");
        refreshLines();
        purchaseButton.setOnClickListener(this);
    }

    /**
     * The index of each row here is the case number in fillLine: 0 name, 1 amount, 2 amount in
     * words, 3 confirm time, 4 payment.
     */
    private final int[] lineIds = new int[] {CentralisResourceIds.line0, CentralisResourceIds.line1, CentralisResourceIds.line2, CentralisResourceIds.line3, CentralisResourceIds.line4};

    final void refreshLines() {
        for (int i = 0; i < lineIds.length; i++) {
            fillLine(i);
        }
    }

    /**
     * Each row layout holds its own name, value and icon views. Row 0 gets the top background, row
     * 4 the bottom one and the rest the middle one.
     */
    private void fillLine(int index) {
        LinearLayout line = (LinearLayout) findViewById(lineIds[index]);
        TextView nameTv = (TextView) line.findViewById(CentralisResourceIds.textView_name);
        TextView valueTv = (TextView) line.findViewById(CentralisResourceIds.textView_value);
        ImageView icon = (ImageView) line.findViewById(CentralisResourceIds.imageView_icon);
        String[] names = new String[2];
        switch (index) {
            case 0:
                names[0] = "基金名称: ";
                names[1] = fund.getmFundName();
                line.setBackgroundResource(DrawableResources.fixed_home_item_up_bg);
                break;
            case 1:
                names[0] = "存款金额: ";
                // The pattern always keeps two decimals and appends 元: 1234.5 becomes "1234.50元"
                // and 0.5 becomes "0.50元".
                DecimalFormat df = new DecimalFormat("#0.00元");
                names[1] = df.format(amount);
                line.setBackgroundResource(DrawableResources.fixed_home_item_middle_bg);
                break;
            case 2:
                names[0] = "大写金额: ";
                names[1] = chineseAmount;
                line.setBackgroundResource(DrawableResources.fixed_home_item_middle_bg);
                break;
            case 3:
                names[0] = "预计确认时间: ";

                // An empty day stays blank instead of showing " 20:00后" alone. A non-empty day
                // gets that suffix appended.
                if (nextWorkDay.equals("")) {
                    names[1] = nextWorkDay;
                } else {
                    names[1] = nextWorkDay + " 20:00后";
                }
                line.setBackgroundResource(DrawableResources.fixed_home_item_middle_bg);
                break;
            case 4:
                names[0] = "支付方式: ";
                names[1] = bankName;
                line.setBackgroundResource(DrawableResources.fixed_home_item_down_bg);
                // payment "800" is paid from the Huoqibao balance linked to the bank account
                boolean HQB = payment.equals("800");

                // Row 4 is the only row whose icon is made visible. It uses a fixed icon for
                // payment "800" and otherwise the icon BankNameUtil maps to bankCode.
                icon.setVisibility(View.VISIBLE);
                if(HQB){
                    icon.setImageResource(DrawableResources.huoqibao_icon);
                }else {
                    icon.setImageResource(BankNameUtil.getBankIconRes(bankCode));
                }
                // Replaces the value set above: with payment "800" and bankName "X" it becomes
                // "活期宝(关联账户:X)", and for any other payment it is bankName alone.
                names[1] = (HQB ? "活期宝(关联账户:" : "") + bankName + (HQB ? ")" : "");
                break;
            default:
                break;
        }
        nameTv.setText(names[0]);
        // The row is matched by its label text, so changing the case 2 label would also drop the
        // red color.
        if(names[0].equals("大写金额: ")) {
            valueTv.setTextColor(getResources().getColor(FixedPalmColorIds.myassert_color_red));
        }
        valueTv.setText(names[1]);
    }

    @Override
    protected void initListener() {
    }

    @Override
    public void closeProgressDialog() {
        // Closing is left to purchasePreviewHandler through msgDialogClosed rather than done here
        // directly.
        purchasePreviewHandler.sendEmptyMessage(msgDialogClosed);

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == purchaseButton.getId()) {
            // An empty password shows a toast and sends nothing. Otherwise the button is disabled
            // before the request goes out, which blocks a second submit.
            if (passwordInput.getText().length() > 0) {
                tradePassword = passwordInput.getText().toString();
                purchaseButton.setEnabled(false);
                requestPurchase();
                // The dialog is created once and reused. It cannot be cancelled by the back key or
                // an outside touch while the purchase is pending.
                if (submitProgressDialog == null) {
                    submitProgressDialog = new ProgressDialog(this);
                    submitProgressDialog.setCancelable(false);
                    submitProgressDialog.setCanceledOnTouchOutside(false);
                    submitProgressDialog.setMessage("提交中…");
                }
                submitProgressDialog.show();
            } else {
                dialogUtil.postToast("请输入交易密码");

            }
        }
    }

    /**
     * Sends the purchase with retry limit 0, so a timed-out purchase is not resent automatically,
     * and an end time of 70000 ms. The trade password goes out only as an MD5 hex digest under
     * Pwd.
     */
    private void requestPurchase() {
        String userId = AccountManager.getInstance().getUser().getCustomerNo(this);
        HttpRequest httpRequest = new HttpRequest(ApiUrls.dqbRechargeUrl);
        httpRequest.setRetryLimit(0);
        httpRequest.setEndTime(70000L);
        httpRequest.code = 10011;
        Hashtable<String, String> params = new Hashtable<String, String>();
        params.put("Uid", userId);
        params.put("PayBank", account);
        params.put("FundCode", fundCode);
        params.put("FundAmount", String.valueOf(amount));
        params.put("FundChargeType", "1");
        params.put("PayWay", payment);
        params.put("Pwd", Md5Digest.md5Hex(tradePassword));
        httpRequest.params = RequestParams.buildSessionParams(this, params);
        sendRequest(httpRequest);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back is routed through GoBackStack and consumed, so the default finish never runs.
            case KeyEvent.KEYCODE_BACK:
                GoBackStack.goBack(this);
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setGoBack() {
        Bundle bundle = new Bundle();
        bundle.putString("back2", this.getClass().getName());
        GoBackStack.pushBundle(bundle);

    }
}
