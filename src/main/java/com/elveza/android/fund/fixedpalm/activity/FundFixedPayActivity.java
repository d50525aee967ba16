/*
 * Collects the amount and payment card for a fund purchase, checks them, and passes them on to
 * FundFixedPurchasePwdActivity. onCreate reads the fund, payment mode, bank list and limit data
 * from the launching Intent, falling back to the preferences that onStop saves. It then sends the
 * next-work-day request, binds the views with the minimum and daily limits, and fills radioLayout
 * with one BankCardItemView per card. Replies reach httpCompleted and are routed by request code:
 * 15001 sets nextWorkDay and 10009 replaces bankList. The Next button checks card, branch and
 * amount in that order before starting the password screen.
 */
package com.elveza.android.fund.fixedpalm.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elveza.android.fund.base.FundBaseActivity;
import com.elveza.android.fund.bean.Fund;
import com.elveza.android.fund.bean.fundtrade.BankInfo;
import com.elveza.android.fund.bean.fundtrade.FixedFundChooseData;
import com.elveza.android.fund.busi.TitleBarConfigurator;
import com.elveza.android.fund.fixedpalm.DrawableResources;
import com.elveza.android.fund.fixedpalm.FixedPalmLayouts;
import com.elveza.android.fund.centralis.CentralisResourceIds;
import com.elveza.android.fund.ui.BankCardItemView;
import com.elveza.android.fund.ui.titlebar.GTitleBar;
import com.elveza.android.fund.util.ChineseAmountFormatter;
import com.elveza.android.fund.util.NetworkUtil;
import com.elveza.android.fund.util.TextFormatUtil;
import com.elveza.android.fund.util.account.AccountManager;
import com.elveza.android.fund.util.backstack.GoBackListener;
import com.elveza.android.fund.util.backstack.GoBackStack;
import com.elveza.android.fund.util.log.DebugLogger;
import com.elveza.android.fund.util.data.RequestParams;
import com.elveza.android.fund.util.url.ApiUrls;
import com.elveza.android.logevent.ClickEventLogger;
import com.elveza.android.network.request.HttpRequest;
import com.elveza.android.network.request.NetworkResponse;
import com.elveza.android.network.request.StringResponse;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Hashtable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FundFixedPayActivity extends FundBaseActivity implements TextWatcher, View.OnClickListener, GoBackListener {

    /**
     * These strings are DecimalFormat patterns: the text around "#0" or "#0.00" is kept as a
     * literal prefix and suffix, and the formatted number takes its place.
     */
    private final String limitTipYuan = "，日累计限额<font color='#ff0000'>#0</font>元";
    private final String limitTipWan = "，日累计限额<font color='#ff0000'>#0</font>万元";
    private final String minAmountTip = "购买金额不能低于<font color='#ff0000'>#0.00</font>元";
    private final String minInputTip = "输入金额不能低于#0.00元";
    private final String maxAmountTip = "购买金额不能高于 #0.00 元";
    private final String zeroAmountText = "0.00元";

    private ImageView logoView;
    private TextView chineseAmountView;
    TextView navDateView;
    private TextView minValueView;
    private EditText purchaseAmountInput;
    private LinearLayout radioLayout;
    private TextView discountView;

    private TextView paymentView;

    private Button nextButton;

    private ArrayList<Object> objectList = new ArrayList<>();
    private ArrayList<BankInfo> bankList = new ArrayList<>();
    private BankInfo selectedBank;
    private Fund fund;
    private String payment;
    /**
     * Both limits are overwritten from fundChooseData in initView; showLimitHint and the checks in
     * onClick read these fields.
     */
    private double minAmount = 0.0;
    private double maxAmount = 9999999.99;  // 最高限额
    private final double maxLimit = 9999999.99;
    private String previousText;

    private final String navDateKey = "navdate";
    /**
     * While true, closeProgress keeps the progress indicator up; parseBankList resets it to false
     * before closing.
     */
    private boolean closeBlocked = false;
    private ProgressDialog progressDialog;
    private FixedFundChooseData fundChooseData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initData has to run before initView and requestNewCToken, since both read payment,
        // fundChooseData and bankList. initView has to run before requestNewCToken, which fills
        // radioLayout.
        super.onCreate(savedInstanceState);
        setContentView(FixedPalmLayouts.activity_fixed_pay);
        initData();
        onDownloadComplete();
        initView();
        requestNewCToken();
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            fund = (Fund) intent.getSerializableExtra("fund");
            payment = intent.getStringExtra("PAYMENT");
            fundChooseData = (FixedFundChooseData) getIntent().getSerializableExtra("FixedFundChooseData");
            Object list = intent.getSerializableExtra("BANK_LIST");
            if (list != null) bankList = (ArrayList<BankInfo>) list;
        } else {
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
            String name = preferences.getString("FP_FUND_NAME", "");
            String code = preferences.getString("FP_FUND_CODE", "");
            fund = new Fund(name, code);
            payment = preferences.getString("PAYMENT", "");
        }
    }

    // 查询下一个工作日
    private void onDownloadComplete() {
        // Sends request code 15001 with the customer number as uid wrapped in session params;
        // httpCompleted routes the reply to createProgressDialog.
        String customerNo = AccountManager.getInstance().getUser().getCustomerNo(this);
        String url = ApiUrls.nextWorkDayUrl;
        url = ApiUrls.fillParams(url, null);
        HttpRequest request = new HttpRequest(url);
        request.code = 15001;

        Hashtable<String, String> params = new Hashtable<>();
        params.put("uid", customerNo);
        request.params = RequestParams.buildSessionParams(this, params);
        sendRequest(request);
    }

    @Override
    protected void onStop() {
        // Saves fund and payment under the keys initData reads when there is no Intent;
        // FundFixedPurchasePwdActivity reads the same FP_FUND_* keys.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("FP_FUND_NAME", fund.getmFundName());
        editor.putString("FP_FUND_CODE", fund.getmFundCode());
        editor.putString("PAYMENT", payment);
        editor.commit();
        super.onStop();
    }

    @Override
    protected void initView() {
        paymentView = (TextView) findViewById(CentralisResourceIds.textview_payment);
        logoView = (ImageView) findViewById(CentralisResourceIds.imageview_logo);
        chineseAmountView = (TextView) findViewById(CentralisResourceIds.textview_chineseAmount);
        navDateView = (TextView) findViewById(CentralisResourceIds.textview_navdate);
        minValueView = (TextView) findViewById(CentralisResourceIds.textView_minValue);
        purchaseAmountInput = (EditText) findViewById(CentralisResourceIds.edittext_purchaseAmount);
        radioLayout = (LinearLayout) findViewById(CentralisResourceIds.linearlayout_radiobutton);
        discountView = (TextView) findViewById(CentralisResourceIds.textview_discount);
        nextButton = (Button) findViewById(CentralisResourceIds.button_next);
        nextButton.setOnClickListener(this);
        purchaseAmountInput.setOnClickListener(this);

        TextView hinttv = (TextView) findViewById(CentralisResourceIds.textview_hint);
        // The hint, taken as HTML from the "hint" extra, is hidden only for bankcard payment.
        hinttv.setVisibility(payment.equals("bankcard") ? View.GONE : View.VISIBLE);
        hinttv.setText(Html.fromHtml(getIntent().getStringExtra("hint")));
        hinttv.setOnClickListener(new HelpCenterClickListener(this));
        TitleBarConfigurator.setupTitleBar(this, (GTitleBar) findViewById(CentralisResourceIds.titlebar),
                10, "存款");

        purchaseAmountInput.addTextChangedListener(this);

        // "bankcard" hides the logo and "800" shows the 活期宝 label and icon; any other value leaves
        // the layout defaults.
        if (payment.equals("bankcard")) {
            paymentView.setText("银行卡支付:");
            logoView.setVisibility(View.GONE);
        } else {
            if (payment.equals("800")) {
                paymentView.setText("活期宝支付:");
                logoView.setImageResource(DrawableResources.huoqibao_icon);
            }
        }

        minAmount = fundChooseData.getDoubleMinSgInvested();
        maxAmount = fundChooseData.getDoubleMax();
        showLimitHint(minAmount, maxAmount);
    }

    /**
     * Example: minAmount 10 and maxAmount 15000 give the line 购买金额不能低于10.00元 plus the 万元 text for
     * 15000/10000 = 1.5, which "#0" rounds half-even to 2. maxAmount 5000 gives the 元 text with
     * 5000. Any max of 50000000 or more adds no limit text.
     */
    private void showLimitHint(double min, double max) {
        DecimalFormat decimalFormat = new DecimalFormat(minAmountTip);
        String minAmountText = TextFormatUtil.normalizePunctuation(decimalFormat.format(minAmount));
        String limitText = "";
        if (maxAmount < 50000000) {
            if (maxAmount >= 10000) {
                decimalFormat = new DecimalFormat(limitTipWan);
                limitText = TextFormatUtil.normalizePunctuation(decimalFormat.format(max / 10000));
            } else {
                decimalFormat = new DecimalFormat(limitTipYuan);
                limitText = TextFormatUtil.normalizePunctuation(decimalFormat.format(max));
            }
        }

        minValueView.setText(Html.fromHtml(minAmountText + limitText));
    }

    @Override
    protected void onResume() {
        super.onResume();
        NetworkUtil.checkNetwork(this);
    }

    @Override
    public void httpCompleted(NetworkResponse response) throws JSONException {
        // Only StringResponse is handled; requestId carries the code set on the request when it
        // was sent.
        if (response instanceof StringResponse) {
            StringResponse stringResponse = (StringResponse) response;
            switch (stringResponse.requestId) {
                case 10009:
                    parseBankList(stringResponse);
                    break;
                case 15001:
                    // For 15001 the progress is closed first, then the next work day is parsed.
                    closeProgress();
                    createProgressDialog(stringResponse.content);
                default:
                    break;
            }
        }
    }

    String nextWorkDay = "";

    private void createProgressDialog(String content) throws JSONException {
        // A missing "Success" key throws JSONException out through httpCompleted. Success is
        // compared as the string "true", and any other value is silently ignored. The result is
        // stored in nextWorkDay and CutoffTimeRunnable is posted to the UI thread.
        final JSONObject response = new JSONObject(content);
        String success = response.getString("Success");
        if (success.equals("true")) {
            JSONObject object = response.getJSONObject("Data");
            nextWorkDay = object.getString("NextWorkDay");
            runOnUiThread(new CutoffTimeRunnable(this));
        }
    }

    @Override
    public boolean closeProgress() {
        // Delegates to the base class only when not blocked; otherwise it reports false.
        if (!closeBlocked)
            return super.closeProgress();

        return false;
    }

    private void parseBankList(StringResponse response) throws JSONException {
        // Cleared first so the closeProgress call at the end of this method actually closes.
        closeBlocked = false;
        JSONObject jsonObject = new JSONObject(response.content);
        DebugLogger.info(response.content);
        // Here Success is read as a boolean. On success bankList is rebuilt and PayRefreshRunnable
        // is posted to the UI thread; on failure FirstError is shown. The dialog is dismissed in
        // both cases.
        if (jsonObject.getBoolean("Success")) {
            JSONObject dataObject = jsonObject.getJSONObject("Data");
            JSONArray arrayData = dataObject.getJSONArray("BankCardList");
            bankList.clear();
            for (int i = 0; i < arrayData.length(); i++) {
                JSONObject bankObj = arrayData.getJSONObject(i);
                BankInfo bank = new BankInfo(bankObj);
                DebugLogger.info(bank.toString());
                bankList.add(bank);

            }
            runOnUiThread(new PayRefreshRunnable(this));
        } else {
            String firstError = jsonObject.getString("FirstError");
            dialogUtil.showMessage(firstError);
        }

        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        closeProgress();
    }

    final void requestNewCToken() {
        // Rebuilds radioLayout from bankList, flagging each card as a 活期宝 card when payment is
        // "800". The first child is checked so a card is preselected. With an empty list
        // getChildAt(0) is null and nothing is checked.
        radioLayout.removeAllViews();
        for (BankInfo bank : bankList) {
            boolean isHuobaoCard = payment.equals("800");
            BankCardItemView v = new BankCardItemView(this, bank, isHuobaoCard);
            radioLayout.addView(v);
        }

        View firstView = radioLayout.getChildAt(0);
        if (firstView != null && firstView instanceof BankCardItemView) {
            ((BankCardItemView) firstView).setChecked(true);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes through GoBackStack instead of the default handling, and the event is
        // consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            GoBackStack.goBack(this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        BankCardItemView.clearAll();
        super.onDestroy();
    }

    @Override
    protected void initListener() {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        previousText = s.toString();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // The three TextFormatUtil passes edit the Editable in place, in this order. The cleaned
        // text is then shown through ChineseAmountFormatter with the unit 元.
        TextFormatUtil.removeIllegalChars(editable);
        TextFormatUtil.limitFractionDigits(editable);
        TextFormatUtil.stripLeadingZeros(editable);
        String s = editable.toString();
        String amountText = ChineseAmountFormatter.formatAmount(s, "元");
        chineseAmountView.setText(amountText);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == CentralisResourceIds.button_next) {
            ClickEventLogger.logEventOld(this,"dqb.buy.jine.next");
            // Takes the first checked BankCardItemView. If none is checked, selectedBank keeps its
            // value from an earlier click, which is null on the first click.
            for (int i = 0; i < radioLayout.getChildCount(); i++) {
                View child = radioLayout.getChildAt(i);
                if (child instanceof BankCardItemView) {
                    BankCardItemView v = (BankCardItemView) child;
                    if (v.isChecked()) {
                        selectedBank = v.getBankInfo();
                        break;
                    }
                }
            }

            if (selectedBank == null) {
                dialogUtil.showMessage("请选择银行卡");
                return;
            }

            // canPayment is enforced only for bankcard payment, and the card's own tips text is
            // shown.
            if (!selectedBank.canPayment() && payment.equals("bankcard")) {
                dialogUtil.showMessage(selectedBank.getTips());
                return;
            }

            // hasBranch is compared as the string "false". The second button starts
            // BankCardValidateListener, and a result of 1 in onActivityResult flips the flag to
            // "true".
            if (selectedBank.getHasBranch().equals("false")) {// 是否有支行
                final BankInfo bankInfo = selectedBank;
                dialogUtil.showTwoButtonDialog("温馨提示", "您选择的银行卡尚未填写开户支行，填写支行信息后方可进行交易。", "我知道了", "填写支行", new DialogCancelListener(this),
                        new BankCardValidateListener(this, bankInfo)).show();
                return;
            }

            String text = purchaseAmountInput.getText().toString();
            if (text.length() == 0) {
                dialogUtil.showMessage("请输入买入金额");
                return;
            }

            // If parsing fails, amount stays 0 and the minimum check rejects it whenever minAmount
            // is above 0.
            double amount = 0;
            try {
                amount = Double.parseDouble(text);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (amount < minAmount) {
                DecimalFormat decimalFormat = new DecimalFormat(minInputTip);
                dialogUtil.showMessage(decimalFormat.format(minAmount));
                return;
            }

            // 校验活期宝最高限额
            if ("800".equals(payment)) {
                // Example with maxAmount 10000: a card value of "5000" passes 5000 <= 10000, so an
                // amount of 6000 gets the card-balance dialog. An invalid value becomes 10001, so
                // the max check applies, and 12000 shows the 购买金额不能高于 10000.00 元 tip. Payments
                // other than "800" skip both upper checks.
                String datastring = selectedBank.getBankAvaVol();
                double avaVol;
                if (TextFormatUtil.isInvalidNumber(datastring)) {
                    avaVol = maxAmount + 1;// 表示超限、提示最高限额
                } else {
                    avaVol = Double.parseDouble(datastring);
                }
                if (avaVol <= maxAmount) {// 校验活期宝关联银行卡限额
                    if (amount > avaVol) {
                        new AlertDialog.Builder(this).setTitle("温馨提示").setMessage("输入金额不得超过活期宝关联银行卡的可用金额")
                                .setPositiveButton("关闭", new EmptyDialogClickListener(this)).create().show();
                        return;
                    }
                } else { // 校验最高限额
                    if (amount > maxAmount) {
                        DecimalFormat decimalFormat = new DecimalFormat(maxAmountTip);
                        dialogUtil.showMessage(decimalFormat.format(maxAmount));
                        return;
                    }
                }

            }

            // The extra keys match those read by FundFixedPurchasePwdActivity.initData. CHINESE
            // carries the displayed uppercase amount.
            Intent it = new Intent(this, FundFixedPurchasePwdActivity.class);
            it.putExtra("fund", fund);
            it.putExtra("CODE", fund.getmFundCode());
            it.putExtra("ACCOUNT", selectedBank.getAccountNo());
            it.putExtra("AMOUNT", Double.parseDouble(purchaseAmountInput.getText().toString()));
            it.putExtra("CHINESE", chineseAmountView.getText());
            it.putExtra("BANK", selectedBank.getText());
            it.putExtra("BANK_CODE", selectedBank.getBankCode());
            it.putExtra("PAYMENT", payment);
            startActivity(it);
            // After the launch, this class name is pushed under "back2" so GoBackStack can return
            // here.
            setGoBack();
        } else if (id == CentralisResourceIds.edittext_purchaseAmount) {
            ClickEventLogger.logEventOld(this,"dqb.buy.jine.shuru");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result code of 1 marks the selected card as having a branch, so the next tap on Next
        // passes the branch check.
        if (resultCode == 1 && selectedBank != null) {
            selectedBank.setHasBranch("true");
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void setGoBack() {
        Bundle goBackInfo = new Bundle();
        goBackInfo.putString("back2", this.getClass().getName());
        GoBackStack.pushBundle(goBackInfo);
    }

}
