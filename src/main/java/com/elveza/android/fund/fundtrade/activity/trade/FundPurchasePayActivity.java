/*
 * Shows the amount-entry and payment step of buying a fund. It works out the fee estimate and
 * checks the amount before moving on to the password step. onCreate reads the fund, payment type,
 * charge type and purchase kind from the intent, or from default SharedPreferences that onStop
 * writes. It then sends the fee-rate request, builds the views and lists the bank cards passed in.
 * Network replies reach httpCompleted, which routes them by request id. The rate reply sets the
 * min/max limits and the discount rules that updateFeeDisplay reads on every edit. The rateLoading
 * and bankListLoading flags keep closeProgress from hiding the spinner while a request is pending.
 */
package com.elveza.android.fund.fundtrade.activity.trade;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.StrikethroughSpan;
import android.text.style.TextAppearanceSpan;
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
import com.elveza.android.fund.busi.TitleBarConfigurator;
import com.elveza.android.fund.fundtrade.R;
import com.elveza.android.fund.ui.BankCardItemView;
import com.elveza.android.fund.ui.FundTopTipView;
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

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Hashtable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FundPurchasePayActivity extends FundBaseActivity implements TextWatcher, View.OnClickListener, GoBackListener {
    private final String maxDailyWanHint = "，日累计最高购买上限<font color='#dc0000'>#0</font>万元";
    private final String maxDailyYuanHint = "，日累计最高购买上限<font color='#dc0000'>#0</font>元";
    private final String minAmountHint = "购买金额不能低于<font color='#dc0000'>#0.00</font>元";
    /**
     * Used as a DecimalFormat pattern in onClick: the Chinese text is kept as literal prefix and
     * suffix and #0.00 formats the number, so a minimum of 100 becomes a message ending in
     * 100.00元.
     */
    private final String inputMinHint = "输入金额不能低于#0.00元";
    /**
     * Also used as a DecimalFormat pattern, with maxBusinLimit formatted to two decimals between
     * the spaces.
     */
    private final String maxAmountHint = "购买金额不能高于 #0.00 元";
    private final String zeroAmountText = "0.00元";
    Fund fund;
    private String paymentType;//支付方式,800为活期宝,bankcard为银行卡
    private String purchaseType;//认购为rg,申购为sg;
    private LinearLayout bankContainer;//银行卡列表容器
    private EditText purchaseAmountInput;//购买金额输入框
    private Button nextButton;//下一步
    private FundTopTipView fundTopTipView;//风险提示
    private TextView paymentView;//支付方式
    private TextView chineseAmountView;//中文金额
    private TextView discountView;//显示活动
    private TextView rateView;//原价费率
    private TextView estimateFeesView;//预计费用
    private TextView detailsView;//明细
    private ImageView logoView;
    private ProgressDialog progressDialog;
    private ArrayList<FundPurchaseDiscountRule> discountRates;//优惠规则详情
    private ArrayList<BankInfo> bankList = new ArrayList<BankInfo>();//银行卡列表
    private BankInfo selectedBank;//选中的银行卡
    /**
     * Both limits stay 0 until handleRateResponse fills them from MinBusinLimit and MaxBusinLimit.
     */
    double minBusinLimit = 0;//起购金额
    double maxBusinLimit = 0;//最大购买金额
    TextView minValueView;//最小限额和最大限额
    /**
     * Holds the field's text as it was just before each edit, set in beforeTextChanged.
     */
    private String lastInputText;//上一次输入金额
    /**
     * Compared against "0": initView shows back-end charging for any other value, and
     * handleRateResponse loads discount rules only for "0".
     */
    private String chargeType = "";//收费类型,非0为后端收费
    private boolean bankListLoading = false,//是否正在获取银行卡列表
            rateLoading = false;//是否正在获取费率参数


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        initData();
        // Needs fund, purchaseType and paymentType from initData, so it must follow it; the reply
        // posts its view updates through runOnUiThread.
        requestFeeRate();
        initView();
        // Must follow initView because it fills bankContainer; at this point it draws only the
        // cards passed in the BANK_LIST extra.
        showBankCards();
        // The tip kind label follows purchaseType, which initData always sets to "rg" or "sg" on
        // the intent path.
        fundTopTipView.requestTips(this, purchaseType.equals("rg") ? "认购" : "申购", fund.getmFundCode());
    }

    @Override
    protected void initData() {
        Intent it = getIntent();
        if (it != null) {
            chargeType = it.getStringExtra("CHARGE");
            fund = (Fund) it.getSerializableExtra("fund");
            paymentType = it.getStringExtra("PAYMENT");
            // A missing CANRENGOU extra reads as false and so maps to "sg".
            purchaseType = it.getBooleanExtra("CANRENGOU", false) ? "rg" : "sg";
            Serializable s = it.getSerializableExtra("BANK_LIST");
            // Without the extra, bankList keeps its empty initial list, so no cards are drawn.
            if (s != null)
                bankList = (ArrayList<BankInfo>) s;

        } else {
            // Fallback path that rebuilds state from the keys onStop writes; purchaseType defaults
            // to "sg" when nothing was stored.
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
            String fundName = sharedPreferences.getString("FP_FUND_NAME", "");
            String fundCode = sharedPreferences.getString("FP_FUND_CODE", "");
            fund = new Fund(fundName, fundCode);
            paymentType = sharedPreferences.getString("PAYMENT", "");
            chargeType = sharedPreferences.getString("CHARGE", "");
            purchaseType = sharedPreferences.getString("CANRENGOU", "sg");

        }
    }

    @Override
    protected void onStop() {
        // Saves fund, payment, charge and purchase kind so that initData's no-intent branch can
        // restore them; commit writes synchronously before onStop returns.
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("FP_FUND_NAME", fund.getmFundName());
        editor.putString("FP_FUND_CODE", fund.getmFundCode());
        editor.putString("PAYMENT", paymentType);
        editor.putString("CHARGE", chargeType);
        editor.putString("CANRENGOU", purchaseType);
        editor.commit();
        super.onStop();
    }

    @Override
    protected void initView() {

        paymentView = (TextView) findViewById(R.id.textview_payment);
        logoView = (ImageView) findViewById(R.id.imageview_logo);
        chineseAmountView = (TextView) findViewById(R.id.textview_chineseAmount);
        estimateFeesView = (TextView) findViewById(R.id.textview_estimateFees);
        minValueView = (TextView) findViewById(R.id.textView_minValue);
        purchaseAmountInput = (EditText) findViewById(R.id.edittext_purchaseAmount);
        bankContainer = (LinearLayout) findViewById(R.id.linearlayout_radiobutton);
        rateView = (TextView) findViewById(R.id.textview_rate);
        nextButton = (Button) findViewById(R.id.button_next);
        detailsView = (TextView) findViewById(R.id.textview_details);
        discountView = (TextView) findViewById(R.id.textview_discount);
        purchaseAmountInput.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        detailsView.setOnClickListener(new PayDetailClickListener(this));
        TextView hintView = (TextView) findViewById(R.id.textview_hint);
        // The help hint is shown only when the payment type is not "bankcard".
        hintView.setVisibility(paymentType.equals("bankcard") ? View.GONE : View.VISIBLE);
        hintView.setText(Html.fromHtml(getIntent().getStringExtra("hint")));
        hintView.setOnClickListener(new PayHelpClickListener(this));
        TitleBarConfigurator.setupTitleBar(this, (GTitleBar) findViewById(R.id.titlebar), 10, "买基金");
        // Registered after every view is bound, because afterTextChanged writes to
        // chineseAmountView and the fee views.
        purchaseAmountInput.addTextChangedListener(this);
        //判断支付方式 活期宝800
        if (paymentType.equals("bankcard")) {
            paymentView.setText("银行卡支付:");
            logoView.setVisibility(View.GONE);
        } else if (paymentType.equals("800")) {
            paymentView.setText("活期宝支付:");
            logoView.setImageResource(R.drawable.huoqibao_icon);
        }
        //费率
        if (!chargeType.equals("0")) {
            rateView.setText("后端收费");
            estimateFeesView.setText("---");
        } else {
            rateView.setText("--");
            estimateFeesView.setText("--");
        }
        fundTopTipView = (FundTopTipView) findViewById(R.id.fundTopTipView);
        fundTopTipView.setViewBelow(findViewById(R.id.scrollview));
    }

    @Override
    protected void onResume() {
        super.onResume();
        NetworkUtil.checkNetwork(this);
    }

    private void requestFeeRate() {
        String customerNo = AccountManager.getInstance().getUser()
                .getCustomerNo(this);
        String fundCode = fund.getmFundCode();
        HttpRequest request = new HttpRequest(ApiUrls.rateV2Url);
        // Code 10010 is what httpCompleted matches to send the reply to handleRateResponse.
        request.code = 10010;
        Hashtable<String, String> paramsTable = new Hashtable<String, String>();
        paramsTable.put("UserId", customerNo);
        paramsTable.put("FundCode", fundCode);
        // TradeType is 1 for subscription "rg" and 2 for "sg"; PayType is 2 for "800" and 1 for
        // every other payment type.
        paramsTable.put("TradeType", purchaseType.equals("rg") ? "1" : "2");
        paramsTable.put("PayType", paymentType.equals("800") ? "2" : "1");
        request.params = RequestParams.buildSessionParams(this, paramsTable);
        addRequest(request);
        // Set before any reply can arrive, so closeProgress keeps the spinner up and the next
        // button refuses to proceed.
        rateLoading = true;
        if (paymentType.equals("800"))//活期宝支付时显示加载进度
            showProgress();
    }

    @Override
    public void httpCompleted(NetworkResponse response) throws JSONException {
        // Only StringResponse replies are handled; the requestId is the code set on the request,
        // and ids not listed are ignored.
        if (response instanceof StringResponse) {
            StringResponse sr = (StringResponse) response;
            DebugLogger.info(sr.content);
            switch (sr.requestId) {
                case 10010:
                    handleRateResponse(sr);
                    break;
                case 10009: //可用银行卡
                    handleBankListResponse(sr);
                    break;
                case 30013:
                    fundTopTipView.parseTips(sr);//风险提示信息返回
                    break;
            }
        }
    }

    @Override
    public boolean closeProgress() {
        // Refuses to close while either load is pending. For example, if the bank list arrives
        // first while rateLoading is still true, this returns false and the spinner stays.
        return bankListLoading || rateLoading ? false : super.closeProgress();
    }

    private void handleRateResponse(StringResponse response) throws JSONException {
        // Cleared first so that closeProgress at the end can close the spinner; a JSONException
        // thrown while parsing skips that call, but the flag is already false.
        rateLoading = false;
        DebugLogger.info(response.content);
        JSONObject res = new JSONObject(response.content);
        if (res.getBoolean("Success")) {
            JSONObject data = res.getJSONObject("Data");
            minBusinLimit = data.getDouble("MinBusinLimit");
            maxBusinLimit = data.getDouble("MaxBusinLimit");
            // Limit hints are updated on the UI thread because this handler may run elsewhere.
            runOnUiThread(new PayHintUpdateRunnable(this));
            // Discount rules are parsed only for front-end charging ("0"), so for other charge
            // types discountRates stays null and updateFeeDisplay shows nothing new.
            if (chargeType.equals("0")) {
                discountRates = new ArrayList<FundPurchaseDiscountRule>();
                JSONArray array = data.getJSONArray("DiscountRateList");
                for (int i = 0; i < array.length(); i++) {
                    discountRates.add(new FundPurchaseDiscountRule(this,array.getJSONObject(i)));
                }
                // Refreshes the fee views for whatever amount is already typed, now that rules
                // exist.
                runOnUiThread(new FeeUpdateRunnable(this));
            }
        } else {
            dialogUtil.showMessage(res.getString("FirstError"));
        }
        // Runs on both success and server-error replies.
        closeProgress();
    }

    private void handleBankListResponse(StringResponse response) throws JSONException {
        bankListLoading = false;
        JSONObject res = new JSONObject(response.content);
        DebugLogger.info(response.content);
        if (res.getBoolean("Success")) {
            JSONObject data = res.getJSONObject("Data");
            JSONArray array = data.getJSONArray("BankCardList");
            // Cleared before refilling, so a repeated reply replaces the list instead of appending
            // duplicates.
            bankList.clear();
            for (int i = 0; i < array.length(); i++) {
                BankInfo bank = new BankInfo(array.getJSONObject(i));
                DebugLogger.info(bank.toString());
                bankList.add(bank);
            }
            runOnUiThread(new ShowBankCardsRunnable(this));
        } else {
            dialogUtil.postToast(res.getString("FirstError"));
        }
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        // Dismissing progressDialog may also have hidden the shared spinner. It is shown again if
        // the rate request is still pending.
        if (rateLoading)//费率仍在加载时继续显示进度
            showProgress();
    }

    /**
     * Removes old views first, so calling it again after a bank-list reply redraws rather than
     * stacks; the third argument tells each card whether the payment type is "800".
     */
    final void showBankCards() {
        //加载银行卡列表
        bankContainer.removeAllViews();
        for (BankInfo bank : bankList) {
            bankContainer.addView(new BankCardItemView(this, bank, paymentType.equals("800")));
        }
        // getChildAt returns null when there are no cards, hence the null check; otherwise the
        // first card is preselected.
        View firstChild = bankContainer.getChildAt(0);
        if (firstChild != null && firstChild instanceof BankCardItemView)
            ((BankCardItemView) firstChild).setChecked(true);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key is consumed and routed through GoBackStack instead of the default
            // finish.
            GoBackStack.goBack(this);
            return true;
        } else
            return super.onKeyDown(keyCode, event);
    }

    /**
     * Does nothing until discountRates is set, so before a "0"-charge rate reply the placeholders
     * from initView stay. Branches: an empty field resets to dashes, an empty rule list means no
     * fee, otherwise the amount is matched to a rule.
     */
    final void updateFeeDisplay() {
        if (discountRates != null) {
            if (purchaseAmountInput.getText().length() == 0) {
                estimateFeesView.setText("--");
                rateView.setText("--");
                discountView.setText("");
            } else if (discountRates != null && discountRates.size() == 0) {
                estimateFeesView.setText("0.00元");
                rateView.setText("0费率");
                discountView.setText("");
            } else if (chargeType.equals("0")) {
                FundPurchaseDiscountRule currentDiscountRule = null;
                // The text has already been cleaned by the TextFormatUtil calls in
                // afterTextChanged.
                double amount = Double.parseDouble(purchaseAmountInput.getText().toString());//输入金额
                if (discountRates != null && discountRates.size() > 0) {
                    // The first rule whose inclusive [lower, upper] range holds the amount wins;
                    // if none matches, the views keep their previous text.
                    for (FundPurchaseDiscountRule rule : discountRates)//根据输入金额查找适用的折扣规则
                        if (amount >= rule.getLowerLimit()
                                && amount <= rule.getUpperLimit()) {
                            currentDiscountRule = rule;
                            break;
                        }
                }
                if (currentDiscountRule != null
                        && purchaseAmountInput.getText().length() > 0) {
                    DecimalFormat numberFormat = new DecimalFormat("#0.00");
                    double rate = currentDiscountRule.getRate();//费率
                    // Huoqibao ("800") payments use the cash discount factor; every other payment
                    // type uses the card discount.
                    double discountRate = paymentType.equals("800") ? currentDiscountRule.getDiscountCash() : currentDiscountRule.getDiscount();//做折扣用的百分比
                    // A rate of 1 or less is treated as a ratio; a larger value is shown as a
                    // fixed fee in yuan.
                    if (rate <= 1) {
                        // Fee is taken out of the gross amount as amount minus amount/(1+r). For
                        // 1000 at rate 0.015 with factor 0.1: 1000 - 1000/1.0015 ≈ 1.50.
                        double fcolseFees = amount - amount / (1 + discountRate * rate);//实际收取的手续费(手续费)
                        // A zero discounted fee shows zero and returns early, which also leaves
                        // the discount tip text unchanged.
                        if (fcolseFees == 0D) {
                            estimateFeesView.setText("0.00元");
                            rateView.setText("0费率");
                            return;
                        }
                        // A factor below 1 shows the crossed-out full fee next to the discounted
                        // one; a factor of 1 or more shows only the full fee.
                        if (discountRate < 1d) {
                            double colseFees = amount - amount / (1 + rate);//手续费
                            try {
                                // Both fees are rounded to two decimals before subtracting, so the
                                // saving equals the difference of the shown figures.
                                Double formatColseFees = Double.parseDouble(numberFormat
                                        .format(colseFees));
                                Double fomatCloseFees = Double.parseDouble(numberFormat
                                        .format(fcolseFees));
                                // Continuing the example: "14.78元   1.50元   (省13.28元)", since 1000
                                // - 1000/1.015 ≈ 14.78.
                                String txt = numberFormat.format(colseFees) + "元   "
                                        + numberFormat.format(fcolseFees) + "元   "
                                        + "(省"
                                        + numberFormat.format(formatColseFees
                                        - fomatCloseFees) + "元)";
                                SpannableString ss = new SpannableString(txt);
                                if (ss.length() > 1) {
                                    // The first figure up to its first 元 is struck through and
                                    // greyed; the saving, between 省 and the last 元, is drawn in
                                    // red below.
                                    ss.setSpan(
                                            new StrikethroughSpan(),
                                            0,
                                            txt.indexOf("元") + 1,//第一个到元的内容加删除线
                                            Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                                    ss.setSpan(
                                            new TextAppearanceSpan(
                                                    "sans",
                                                    0,
                                                    getResources()
                                                            .getDimensionPixelSize(
                                                                    R.dimen.sp_14),
                                                    ColorStateList.valueOf(Color.GRAY),
                                                    ColorStateList.valueOf(Color.GRAY)),
                                            0, txt.indexOf("元") + 1,
                                            Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                                    ss.setSpan(
                                            new TextAppearanceSpan(
                                                    "",
                                                    0,
                                                    getResources()
                                                            .getDimensionPixelSize(
                                                                    R.dimen.sp_14),
                                                    ColorStateList.valueOf(Color.RED),
                                                    ColorStateList.valueOf(Color.RED)),
                                            txt.indexOf("省") + 1,
                                            txt.lastIndexOf("元"),
                                            Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                                }
                                estimateFeesView.setText(ss);
                                // With rate 0.015 and factor 0.1 this gives "1.50%   0.15%", and
                                // the first percentage is struck through and greyed.
                                String rateText = numberFormat.format(rate * 100) + "%   "
                                        + numberFormat.format(rate * discountRate * 100) + "%";
                                SpannableString rateSpan = new SpannableString(rateText);
                                rateSpan.setSpan(new StrikethroughSpan(), 0,
                                        rateText.indexOf("%") + 1,
                                        Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                                rateSpan.setSpan(
                                        new TextAppearanceSpan(
                                                "sans",
                                                0,
                                                getResources()
                                                        .getDimensionPixelSize(R.dimen.sp_14),
                                                ColorStateList.valueOf(Color.GRAY),
                                                ColorStateList.valueOf(Color.GRAY)), 0,
                                        rateText.indexOf("%") + 1,
                                        Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                                rateView.setText(rateSpan);

                            } catch (Exception e) {
                            }
                        } else {
                            // Full-price case: rate 0.015 on 1000 shows "1.50%" and "14.78元".
                            rateView.setText(numberFormat.format(rate * 100)
                                    + "%");
                            estimateFeesView.setText(numberFormat.format(amount
                                    - amount / (1 + rate)) + "元");
                        }
                    } else {
                        // Fixed-fee rule: the same yuan value fills both the rate and the fee
                        // views.
                        rateView.setText(numberFormat.format(rate) + "元");
                        estimateFeesView
                                .setText(numberFormat.format(rate) + "元");
                    }
                    // Bank-card payment shows the card discount tip; every other payment type
                    // shows the cash discount tip.
                    if (paymentType.endsWith("bankcard")) {
                        discountView.setText(currentDiscountRule
                                .getDiscountTips());
                    } else {
                        discountView.setText(currentDiscountRule
                                .getDiscountCashTips());
                    }
                }
            }
        }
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
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
        lastInputText = s.toString();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The helpers clean the Editable in place, and any change they make fires this watcher
        // again before the Chinese amount and the fees are recomputed.
        TextFormatUtil.normalizeDecimalPoint(s);
        TextFormatUtil.limitFractionDigits(s);
        TextFormatUtil.stripLeadingZeros(s);
        // Uses the already cleaned text, so the Chinese uppercase amount matches what the field
        // shows.
        chineseAmountView.setText(ChineseAmountFormatter.formatAmount(s.toString(), "元"));
        updateFeeDisplay();

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.button_next) {
            ClickEventLogger.logEventOld(this, "trade.buy.jine.next");
            //遍历支付卡列表
            for (int i = 0; i < bankContainer.getChildCount(); i++) {
                View child = bankContainer.getChildAt(i);
                if (child instanceof BankCardItemView) {
                    BankCardItemView bank = (BankCardItemView) child;
                    if (bank.isChecked()) {
                        //获取选中的银行卡
                        selectedBank = bank.getBankInfo();
                        break;
                    }
                }
            }
            // Checks run in this order: rate loaded, card chosen, card payable (bank-card payment
            // only), branch filled, amount entered, at least the minimum, and for Huoqibao within
            // the cap.
            if (rateLoading) {
                showProgress();
                dialogUtil.postToast("获取费率中...");
                return;
            }
            if (selectedBank == null) {
                dialogUtil.postToast("请选择银行卡");
                return;
            }
            if (!selectedBank.canPayment() && paymentType.equals("bankcard")) {
                dialogUtil.postToast(selectedBank.getTips());
                return;
            }
            // A card without a branch opens a dialog whose second button starts branch entry;
            // onActivityResult marks the card once that returns result code 1.
            if (selectedBank.getHasBranch().equals("false")) {
                final BankInfo bank = selectedBank;
                CharSequence message = "您选择的银行卡尚未填写开户支行，填写支行信息后方可进行交易。";
                dialogUtil.showTwoButtonDialog("温馨提示", message, "我知道了", "填写支行", new PayCancelDialogListener(this), new BankCardValidateListener(this, bank)).show();
                return;
            }
            String amountText = purchaseAmountInput.getText().toString();
            if (amountText.length() == 0) {
                dialogUtil.postToast("请输入买入金额");
                return;
            }
            // If parsing fails, amount stays 0, which the minimum check then rejects whenever
            // minBusinLimit is above 0.
            double amount = 0;
            try {
                amount = Double.parseDouble(amountText);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // For example, a minimum of 100 and an input of 50 shows the inputMinHint message with
            // 100.00.
            if (amount < minBusinLimit) {
                DecimalFormat df = new DecimalFormat(inputMinHint);
                dialogUtil.postToast( df.format(minBusinLimit));
                return;
            }
            // The cap is the card's available balance when it is at most maxBusinLimit, otherwise
            // maxBusinLimit. An empty balance becomes maxBusinLimit+1 so the limit applies. With
            // balance 5000 and limit 10000, 6000 is refused with the balance message. Bank-card
            // payment gets no upper check here.
            if ("800".equals(paymentType)) {
                String activeBalance = selectedBank.getBankAvaVol();
                double tempMaxBusinLimit = TextFormatUtil.isEmpty(activeBalance) ? maxBusinLimit + 1 : Double.parseDouble(activeBalance);
                if (tempMaxBusinLimit <= maxBusinLimit) {
                    if (amount > tempMaxBusinLimit) {
                        dialogUtil.postToast("输入金额不得超过活期宝关联银行卡的可用金额");
                        return;
                    }
                } else {
                    if (amount > maxBusinLimit) {
                        DecimalFormat df = new DecimalFormat(maxAmountHint);
                        dialogUtil.postToast(df.format(maxBusinLimit));
                        return;
                    }
                }
            }
            // Charge type, risk and CANRENGOU are copied from this activity's own intent, not from
            // the fields restored in initData.
            Intent intent = new Intent(this, FundPurchasePwdActivity.class);
            intent.putExtra("fund", fund);
            intent.putExtra("CODE", fund.getmFundCode());
            intent.putExtra("ACCOUNT", selectedBank.getAccountNo());
            intent.putExtra("AMOUNT", Double.parseDouble(purchaseAmountInput.getText().toString()));
            intent.putExtra("CHINESE", chineseAmountView.getText());//大写金额
            intent.putExtra("CHARGE", getIntent().getStringExtra("CHARGE"));//收费类型
            intent.putExtra("RISK", getIntent().getStringExtra("RISK"));//风险等级
            intent.putExtra("BANK", selectedBank.getText());//银行卡描述信息
            intent.putExtra("BANK_CODE", selectedBank.getBankCode());//银行编号
            intent.putExtra("PAYMENT", paymentType);//支付方式
            intent.putExtra("CANRENGOU", getIntent().getBooleanExtra("CANRENGOU", false));//是否可以认购
            startActivity(intent);
            // Pushes this screen onto the back stack after the password step is started.
            setGoBack();
        } else if (id == R.id.edittext_purchaseAmount) {
            ClickEventLogger.logEventOld(this, "trade.buy.jine.shuru");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result code 1 is taken to mean the branch was filled in, so the next click on next
        // passes the branch check.
        if (resultCode == 1 && selectedBank != null) {
            selectedBank.setHasBranch("true");
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void setGoBack() {
        Bundle bundle = new Bundle();
        // Stores this class's name under "back2" so that GoBackStack can return to this screen.
        bundle.putString("back2", getClass().getName());
        GoBackStack.pushBundle(bundle);

    }
}
