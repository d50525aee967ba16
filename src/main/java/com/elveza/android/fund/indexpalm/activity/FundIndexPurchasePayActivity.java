/*
 * Runs the screen where a user enters an amount to buy an index fund, sees the estimated fee, and
 * pays either by bank card or by the "800" cash-balance option. onCreate sets the order of work.
 * First initData reads the intent, or the values onStop saved to default SharedPreferences. Then
 * onDownloadComplete sends the rate request, initView binds the views, the bank rows are built and
 * tips are requested. httpCompleted routes each response by request code. The fee handler fills
 * the min/max limits and the discount rules that calculateFee reads on every text change. onClick
 * checks the card and amount in a fixed order, then starts FundIndexPurchasePwdActivity and pushes
 * a back-stack bundle.
 */
package com.elveza.android.fund.indexpalm.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Message;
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
import com.elveza.android.fund.indexpalm.Dimen;
import com.elveza.android.fund.indexpalm.DrawableIds;
import com.elveza.android.fund.indexpalm.LayoutIds;
import com.elveza.android.fund.centralis.CentralisResourceIds;
import com.elveza.android.fund.ui.BankCardItemView;
import com.elveza.android.fund.ui.FundTopTipView;
import com.elveza.android.fund.ui.titlebar.GTitleBar;
import com.elveza.android.fund.util.ChineseAmountFormatter;
import com.elveza.android.fund.util.MessageCallback;
import com.elveza.android.fund.util.NetworkUtil;
import com.elveza.android.fund.util.TextFormatUtil;
import com.elveza.android.fund.util.account.AccountManager;
import com.elveza.android.fund.util.backstack.GoBackListener;
import com.elveza.android.fund.util.backstack.GoBackStack;
import com.elveza.android.fund.util.data.RequestParams;
import com.elveza.android.fund.util.log.DebugLogger;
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

/**
 * Acts as the amount field's TextWatcher, the click listener for the next button and the amount
 * field, and a GoBackListener through setGoBack; obtainMsg and onTextChanged do nothing.
 */
public class FundIndexPurchasePayActivity extends FundBaseActivity implements TextWatcher, View.OnClickListener,
        MessageCallback, GoBackListener {

    private Button nextButton;
    private EditText amountEdit;
    /**
     * The code branches on "bankcard" and "800"; "800" selects the cash-balance path, which has
     * its own discount, PayType "2" and a check against the linked card's available amount.
     */
    private String paymentType;
    private TextView paymentView;
    private TextView estimateFeesView;
    private TextView rateView;
    private TextView detailsView;
    private TextView discountView;
    private TextView chineseAmountView;
    private LinearLayout bankListLayout;

    private FundTopTipView topTipView;

    Fund fund;

    private ImageView logoView;
    /**
     * "rg" when the CANRENGOU extra is true, otherwise "sg"; it sets TradeType "1" or "2" in the
     * rate request and the 认购/申购 label for the tips request.
     */
    private String tradeType;
    /**
     * Set in onClick from the first checked bank row; it is overwritten only when a checked row is
     * found, and onActivityResult updates its branch flag.
     */
    private BankInfo selectedBank;
    /**
     * DecimalFormat-style patterns in which #0.00 stands for the number printed with two decimals
     * and the surrounding characters are literal text.
     */
    private final String buyAmountTooLowHint = "购买金额不能低于<font color='#ff0000'>#0.00</font>元";
    private final String inputTooLowHint = "输入金额不能低于#0.00元";
    private final String buyAmountTooHighHint = "购买金额不能高于 #0.00 元";
    private final String zeroFeeText = "0.00元";
    /**
     * Preference keys that onStop writes and initData reads back to rebuild the Fund when there is
     * no intent.
     */
    private final String FP_FUND_NAME = "FP_FUND_NAME";
    private final String FP_FUND_CODE = "FP_FUND_CODE";
    /**
     * Holds the field's full text as it was just before each edit, captured in beforeTextChanged.
     */
    private String lastInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.f_activity_fund_index_purchase_pay);
        initData();
        onDownloadComplete();
        initView();
        requestNewCToken();
        // The tips request label is 认购 for "rg" and 申购 otherwise; topTipView exists only after
        // initView, so this call must stay after it.
        topTipView.requestTips(this, tradeType.equals("rg") ? "认购" : "申购", fund.getmFundCode());
    }

    private ArrayList<BankInfo> bankList = new ArrayList<BankInfo>();

    /**
     * Stays null until a successful fee response arrives with chargeType "0"; calculateFee does
     * nothing while it is null, so a back-end-charged fund never shows a computed fee.
     */
    private ArrayList<PurchaseRateRule> discountRates;

    TextView minValueView;
    /**
     * minLimit starts at 0 and maxLimit at 9999999.99; handleFeeResponse replaces both with
     * MinBusinLimit and MaxBusinLimit, so onClick checks against these defaults until that
     * response has arrived.
     */
    double minLimit = 0;
    private double maxLimit = 9999999.99;
    private final double maxAmountLimit = 99999999.99;
    /**
     * "0" means a front-end fee with discount rules; any other value is shown as 后端收费 with no fee
     * estimate.
     */
    private String chargeType;
    private AlertDialog branchDialog;

    /**
     * With an intent, every value comes from extras, and a non-null BANK_LIST extra replaces the
     * empty bank list. Without one, the values come from preferences written by onStop; CANRENGOU
     * there holds the saved "rg"/"sg" string (default "sg"), and the bank list stays empty.
     */
    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            chargeType = intent.getStringExtra("CHARGE");
            fund = (Fund) intent.getSerializableExtra("fund");
            paymentType = intent.getStringExtra("PAYMENT");
            tradeType = intent.getBooleanExtra("CANRENGOU", false) ? "rg" : "sg";
            Serializable banks = intent.getSerializableExtra("BANK_LIST");
            if (null != banks) {
                bankList = (ArrayList<BankInfo>) banks;
            }
        } else {
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
            fund = new Fund(preferences.getString(FP_FUND_NAME, ""), preferences.getString(FP_FUND_CODE, ""));
            paymentType = preferences.getString("PAYMENT", "");
            chargeType = preferences.getString("CHARGE", "");
            tradeType = preferences.getString("CANRENGOU", "sg");
        }
    }

    /**
     * commit writes synchronously, so the fund, payment, charge and trade type are stored before
     * the activity finishes stopping and can be restored by initData.
     */
    @Override
    protected void onStop() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor e = preferences.edit();
        e.putString(FP_FUND_NAME, fund.getmFundName());
        e.putString(FP_FUND_CODE, fund.getmFundCode());
        e.putString("PAYMENT", paymentType);
        e.putString("CHARGE", chargeType);
        e.putString("CANRENGOU", tradeType);
        e.commit();
        super.onStop();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        paymentView = (TextView) findViewById(CentralisResourceIds.textview_payment);
        logoView = (ImageView) findViewById(CentralisResourceIds.imageview_logo);
        chineseAmountView = (TextView) findViewById(CentralisResourceIds.textview_chineseAmount);
        estimateFeesView = (TextView) findViewById(CentralisResourceIds.textview_estimateFees);
        minValueView = (TextView) findViewById(CentralisResourceIds.textView_minValue);
        amountEdit = (EditText) findViewById(CentralisResourceIds.edittext_purchaseAmount);
        bankListLayout = (LinearLayout) findViewById(CentralisResourceIds.linearlayout_radiobutton);
        rateView = (TextView) findViewById(CentralisResourceIds.textview_rate);
        nextButton = (Button) findViewById(CentralisResourceIds.button_next);
        detailsView = (TextView) findViewById(CentralisResourceIds.textview_details);
        discountView = (TextView) findViewById(CentralisResourceIds.textview_discount);
        amountEdit.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        detailsView.setOnClickListener(new BuyDetailClickListener(this));
        TextView hintView = (TextView) findViewById(CentralisResourceIds.textview_hint);
        // The help hint is hidden for bank-card payment; its text comes straight from the intent's
        // "hint" extra and is rendered as HTML.
        hintView.setVisibility(paymentType.equals("bankcard") ? View.GONE : View.VISIBLE);
        hintView.setText(Html.fromHtml(getIntent().getStringExtra("hint")));
        hintView.setOnClickListener(new HelpCenterClickListener(this));
        TitleBarConfigurator.setupTitleBar(
                this,
                (GTitleBar) findViewById(CentralisResourceIds.titlebar),
                10,
                "买入指数宝");
        amountEdit.addTextChangedListener(this);
        // Only "bankcard" and "800" change the label; for "bankcard" the logo is hidden, and for
        // "800" it shows the cash-balance icon.
        if (paymentType.equals("bankcard")) {
            paymentView.setText("银行卡支付:");
            logoView.setVisibility(View.GONE);
        } else if (paymentType.equals("800")) {
            paymentView.setText("活期宝支付:");
            logoView.setImageResource(DrawableIds.huoqibao_icon);
        }

        // For back-end charging the fee fields show fixed text. For "0" they show placeholders
        // until calculateFee fills them from the discount rules.
        if (!chargeType.equals("0")) {
            rateView.setText("后端收费");
            estimateFeesView.setText("---");
        } else {
            rateView.setText("--");
            estimateFeesView.setText("--");
        }

        topTipView = (FundTopTipView) findViewById(CentralisResourceIds.fundTopTipView);
        topTipView.setViewBelow(findViewById(CentralisResourceIds.scrollview));
    }

    @Override
    protected void onResume() {
        super.onResume();
        NetworkUtil.restoreTaskStatus(this);

    }

    /**
     * Builds request code 10010, which httpCompleted routes to handleFeeResponse. The user id
     * prefers the user stored in preferences and falls back to AccountManager's current user, so
     * one of the two must exist.
     */
    private void onDownloadComplete() {
        String userId = (AccountManager.getUserFromPreferences(preferences) != null ? AccountManager.getUserFromPreferences(preferences)
                : AccountManager.getInstance().getUser()).getCustomerNo(this);
        String fundCode = fund.getmFundCode();

        HttpRequest request = new HttpRequest(ApiUrls.rateV2Url);
        request.code = 10010;
        Hashtable<String, String> parms = new Hashtable<String, String>();
        parms.put("UserId", userId);
        parms.put("FundCode", fundCode);
        // Maps "rg" to TradeType "1" and "sg" to "2"; "800" becomes PayType "2" and every other
        // payment type becomes "1".
        parms.put("TradeType", tradeType.equals("rg") ? "1" : "2");
        parms.put("PayType", paymentType.equals("800") ? "2" : "1");
        request.params = RequestParams.buildSessionParams(this, parms);
        addRequest(request);
        // While this flag is set, closeProgress refuses to close and onClick blocks the purchase;
        // the progress dialog is shown up front only for cash-balance payment.
        loadingRates = true;
        if (paymentType.equals("800")) {
            showProgress();
        }
    }

    private boolean loadingBanks = false;
    private boolean loadingRates = false;

    /**
     * The requestId matches the code set on the request: 10010 is fees, 10009 is the bank list and
     * 30013 is tips. Other ids and non-string responses are ignored.
     */
    @Override
    public void httpCompleted(NetworkResponse response) throws JSONException {
        if (response instanceof StringResponse) {
            StringResponse stringResponse = (StringResponse) response;
            switch (stringResponse.requestId) {
                case 10010:
                    handleFeeResponse((StringResponse) response);
                    break;
                case 10009:
                    handleBankResponse((StringResponse) response);
                    break;
                case 30013:
                    topTipView.parseTips(stringResponse);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Returns false without closing while either load flag is set, so a progress dialog opened for
     * one load stays up until both loads have finished.
     */
    @Override
    public boolean closeProgress() {
        if (loadingBanks || loadingRates) {
            return false;
        }
        return super.closeProgress();
    }

    private void handleFeeResponse(StringResponse stringResponse) throws JSONException {
        // The flag is cleared first so that the closeProgress call at the end of this method can
        // actually close the dialog.
        loadingRates = false;
        DebugLogger.info(stringResponse.content);
        JSONObject root = new JSONObject(stringResponse.content);
        if (root.getBoolean("Success")) {
            JSONObject content = root.getJSONObject("Data");
            minLimit = content.getDouble("MinBusinLimit");
            maxLimit = content.getDouble("MaxBusinLimit");
            // View updates are handed to runOnUiThread. The limits are applied for every charge
            // type, but the discount rules are parsed only when chargeType is "0".
            this.runOnUiThread(new PurchaseAmountRunnable(this));

            if (chargeType.equals("0")) {
                discountRates = new ArrayList<PurchaseRateRule>();
                JSONArray discountRateList = content.getJSONArray("DiscountRateList");
                for (int i = 0; i < discountRateList.length(); i++) {
                    JSONObject rate = discountRateList.getJSONObject(i);
                    discountRates.add(new PurchaseRateRule(this, rate));
                }
                this.runOnUiThread(new PayRefreshRunnable(this));
            }
        } else {
            // On failure the server's "desc" text is shown and the limits and rules keep their
            // previous values.
            String error = root.getString("desc");
            this.runOnUiThread(new PayMessageRunnable(this, error));
        }
        closeProgress();
    }

    private ProgressDialog loadingDialog;

    private void handleBankResponse(StringResponse response) throws JSONException {
        // Clears its flag, then replaces the bank list's contents in place with the server's
        // BankCardList; on failure the "FirstError" text is shown instead.
        loadingBanks = false;
        JSONObject root = new JSONObject(response.content);
        DebugLogger.info(response.content);
        if (root.getBoolean("Success")) {
            JSONObject content = root.getJSONObject("Data");
            JSONArray bankCardList = content.getJSONArray("BankCardList");
            bankList.clear();
            for (int i = 0; i < bankCardList.length(); i++) {
                JSONObject object = bankCardList.getJSONObject(i);
                BankInfo info = new BankInfo(object);
                DebugLogger.info(info.toString());
                bankList.add(info);
            }
            runOnUiThread(new PayLoadRunnable(this));
        } else {
            String error = root.getString("FirstError");
            this.runOnUiThread(new PayErrorRunnable(this, error));
        }
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // If the rate request is still pending after the loading dialog is dismissed, the progress
        // indicator is shown again so the user keeps waiting for the fees.
        if (loadingRates) {
            showProgress();
        }
    }

    /**
     * Rebuilds one row per bank in bankList and checks the first. With an empty list no row is
     * checked, and while selectedBank is still null onClick then asks the user to choose a card.
     */
    final void requestNewCToken() {
        bankListLayout.removeAllViews();
        for (BankInfo bankInfo : bankList) {
            BankCardItemView btn = new BankCardItemView(this, bankInfo, paymentType.equals("800"));
            bankListLayout.addView(btn);
        }
        final View view = bankListLayout.getChildAt(0);
        if (view != null && view instanceof BankCardItemView) {
            ((BankCardItemView) view).setChecked(true);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is handed to GoBackStack and consumed, so the default finish does not run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            GoBackStack.goBack(this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The early returns run in order: rules not loaded, then an empty field (placeholders), then
     * an empty rule list (zero fee). Otherwise the first rule whose inclusive lower-upper range
     * holds the amount is used; if none matches, the fee views keep their previous text.
     */
    final void calculateFee() {
        if (discountRates == null) {
            return;
        } else if (amountEdit.getText().length() == 0) {
            estimateFeesView.setText("--");
            rateView.setText("--");
            discountView.setText("");
            return;
        } else if (discountRates != null && discountRates.size() == 0) {
            estimateFeesView.setText("0.00元");
            rateView.setText("0费率");
            discountView.setText("");
            return;
        }
        if (!this.chargeType.equals("0")) {
            return;
        }
        double amount = Double.parseDouble(amountEdit.getText().toString());
        PurchaseRateRule targetRate = null;
        if (discountRates != null && discountRates.size() > 0) {
            for (PurchaseRateRule rate : discountRates) {
                if (amount >= rate.getLowerLimit() && amount <= rate.getUpperLimit()) {
                    targetRate = rate;
                    break;
                }
            }
        }
        if (targetRate != null && amountEdit.getText().length() > 0) {
            DecimalFormat formatter = new DecimalFormat("#0.00");

            double originRate = targetRate.getRate();

            double discountRate = 1.0D;
            // The cash-balance payment uses the rule's cash discount and every other payment type
            // uses the card discount; a discount of 1.0 means no reduction.
            if (paymentType.equals("800")) {
                discountRate = targetRate.getDiscountCash();
            } else {
                discountRate = targetRate.getDiscount();
            }

            // A rate of at most 1 is a fraction taken out of the amount, so fee = amount −
            // amount/(1+rate). For 10000 at 0.012 with discount 0.1, the fee is 10000 −
            // 10000/1.012 ≈ 118.58 and the discounted fee is 10000 − 10000/1.0012 ≈ 11.99.
            if (originRate <= 1) {
                double origin_fee = (amount / (1 + originRate));
                double cut_fee = (amount / (originRate * discountRate + 1));
                double fee = amount - origin_fee;
                double relief_fee = amount - cut_fee;

                // The discounted fee is exactly zero when rate × discount is zero or the amount is
                // zero. A zero fee is then shown and the discount tips are skipped.
                if (relief_fee == 0.0) {
                    estimateFeesView.setText("0.00元");
                    rateView.setText("0费率");
                    return;
                }
                if (discountRate > 0) {
                    try {
                        // The saving is computed from the two values already rounded to cents, so
                        // the three figures shown agree: 118.58 − 11.99 = 106.59 in the example
                        // above.
                        Double fee_double = Double.parseDouble(formatter.format(fee));
                        Double relief_fee_double = Double.parseDouble(formatter.format(relief_fee));
                        Double saved_fee = fee_double - relief_fee_double;

                        String fee_statement = formatter.format(fee) + "元   " + formatter.format(relief_fee) + "元   (省"
                                + formatter.format(saved_fee) + "元)";

                        SpannableString span = new SpannableString(fee_statement);
                        // The span covering the text up to the first 元 strikes and greys the
                        // original fee. The span from just after 省 up to the last 元 colours the
                        // saved amount red.
                        if (span.length() > 1) {
                            span.setSpan(new StrikethroughSpan(), 0, fee_statement.indexOf("元") + 1,
                                    Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                            span.setSpan(
                                    new TextAppearanceSpan("sans", Typeface.NORMAL, getResources()
                                            .getDimensionPixelSize(Dimen.sp_14), ColorStateList.valueOf(0xFF888888),
                                            ColorStateList.valueOf(0xFF888888)), 0, fee_statement.indexOf("元") + 1,
                                    Spanned.SPAN_INCLUSIVE_INCLUSIVE);

                            span.setSpan(
                                    new TextAppearanceSpan("sans", Typeface.NORMAL, getResources()
                                            .getDimensionPixelSize(Dimen.sp_14), ColorStateList.valueOf(0xFFFF0000),
                                            ColorStateList.valueOf(0xFFFF0000)), fee_statement.indexOf("省") + 1,
                                    fee_statement.lastIndexOf("元"), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        }
                        estimateFeesView.setText(span);

                        // Builds the rate line from the original and discounted percentages; 0.012
                        // with discount 0.1 gives "1.20%   0.12%", with the first figure struck
                        // through.
                        String date_statement = formatter.format(originRate * 100) + "%   "
                                + formatter.format(originRate * discountRate * 100) + "%";
                        SpannableString date_span = new SpannableString(date_statement);
                        date_span.setSpan(
                                new StrikethroughSpan(), 0, date_statement.indexOf("%") + 1,
                                Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        date_span.setSpan(
                                new TextAppearanceSpan("sans", Typeface.NORMAL, getResources().getDimensionPixelSize(
                                        Dimen.sp_14), ColorStateList.valueOf(0xFF888888), ColorStateList
                                        .valueOf(0xFF888888)), 0, date_statement.indexOf("%") + 1,
                                Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        rateView.setText(date_span);
                    } catch (Exception e) {

                    }
                } else {
                    rateView.setText(formatter.format(originRate * 100) + "%");
                    estimateFeesView.setText(formatter.format(amount - (amount / (1 + originRate))) + "元");
                }

            } else {
                // A rate above 1 is a fixed fee in yuan, shown the same in both views; 1000 gives
                // "1000.00元".
                rateView.setText(formatter.format(originRate) + "元");
                estimateFeesView.setText(formatter.format(originRate) + "元");
            }
            // The tip follows the payment type: rates ending in "bankcard" show the card discount
            // tips and all others show the cash-balance tips.
            if (paymentType.endsWith("bankcard")) {
                discountView.setText(targetRate.getDiscountTips());
            } else {
                discountView.setText(targetRate.getDiscountCashTips());
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Clears BankCardItemView's shared state before the activity is torn down.
        BankCardItemView.clearAll();
        super.onDestroy();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        lastInput = s.toString();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The editable is normalized in place before it is read, so the Chinese amount and the fee
        // are both computed from the cleaned text.
        TextFormatUtil.stripLeadingZeros(s);
        TextFormatUtil.limitFractionDigits(s);
        TextFormatUtil.limitIntegerDigits(s);
        chineseAmountView.setText(ChineseAmountFormatter.formatAmount(s.toString(), "元"));
        calculateFee();

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == CentralisResourceIds.button_next) {
            ClickEventLogger.logEventOld(this, "zsb.buy.jine.next");
            // 拿到选中的银行卡项
            for (int i = 0; i < bankListLayout.getChildCount(); i++) {
                View child = bankListLayout.getChildAt(i);
                if (child instanceof BankCardItemView) {
                    BankCardItemView btn = (BankCardItemView) child;
                    if (btn.isChecked()) {
                        selectedBank = btn.getBankInfo();
                        break;
                    }
                }
            }

            // While rates are still loading, the purchase is stopped, so limits and fees are never
            // checked against the defaults here.
            if (loadingRates) {
                showProgress();
                dialogUtil
                        .showSingleButtonDialog(null, "获取费率中...", "确定",
                                new PayDialogDismissListener(FundIndexPurchasePayActivity.this))
                        .show();
                return;
            }

            if (selectedBank == null) {
                dialogUtil.showSingleButtonDialog(null, "请选择银行卡", "确定",
                        new PayDialogDismissListener(FundIndexPurchasePayActivity.this)).show();
                return;
            }

            // The card's payment ability is checked only for bank-card payment; the cash-balance
            // path skips it.
            if (!selectedBank.canPayment() && paymentType.equals("bankcard")) {
                dialogUtil.showSingleButtonDialog(null, selectedBank.getTips(), "确定",
                        new PayDialogDismissListener(FundIndexPurchasePayActivity.this)).show();
                return;
            }

            // HasBranch is compared as the string "false". A card without a branch must get one
            // before trading. The dialog is rebuilt whenever it is not showing, so its button
            // holds the card that is selected now.
            if (selectedBank.getHasBranch().equals("false")) {
                // The card is captured in a final local so the dialog's positive button keeps the
                // card that was selected when the dialog was built.
                final BankInfo currentSelectedBank = selectedBank;
                if (branchDialog == null || !branchDialog.isShowing()) {
                    branchDialog = new AlertDialog.Builder(FundIndexPurchasePayActivity.this)
                            .setTitle("温馨提示")
                            .setMessage("您选择的银行卡尚未填写开户支行，填写支行信息后方可进行交易。")
                            .setPositiveButton("填写支行",
                                    new BankCardValidateListener(FundIndexPurchasePayActivity.this,
                                            currentSelectedBank))
                            .setNegativeButton("我知道了", null).create();
                }
                if (!branchDialog.isShowing()) {
                    branchDialog.show();
                }
                return;
            }

            String amountString = amountEdit.getText().toString();
            if (amountString.length() == 0) {
                dialogUtil.showSingleButtonDialog(null, "请输入买入金额", "确定", new PayDialogDismissListener(
                        FundIndexPurchasePayActivity.this)).show();
                return;
            }

            // If parsing fails the amount stays 0.0, which then fails the minimum check whenever
            // minLimit is above 0.
            double amount = 0.0;
            try {
                amount = Double.parseDouble(amountString);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The message pattern prints the limit with two decimals, so a minLimit of 10 produces
            // "输入金额不能低于10.00元".
            if (amount < minLimit) {
                DecimalFormat formatter = new DecimalFormat("输入金额不能低于#0.00元");
                dialogUtil.showSingleButtonDialog(null, formatter.format(minLimit), "确定",
                        new PayDialogDismissListener(FundIndexPurchasePayActivity.this)).show();

                return;
            }

            // The upper limits are checked only for cash-balance payment. When the card's
            // available amount is within maxLimit, the amount is checked against it, for example
            // 6000 against 5000 available is refused. When it is above maxLimit, the amount is
            // checked against maxLimit.
            if ("800".equals(paymentType)) {
                String avav = selectedBank.getBankAvaVol();
                // 可用金额为空时按超过上限处理
                double bankAvav;
                if (TextFormatUtil.isEmpty(avav)) {
                    bankAvav = maxLimit + 1;
                } else {
                    bankAvav = Double.parseDouble(avav);
                }

                if (bankAvav <= maxLimit) {
                    if (amount > bankAvav) {
                        new AlertDialog.Builder(this).setTitle("温馨提示")
                                .setMessage("输入金额不得超过活期宝关联银行卡的可用金额")
                                .setPositiveButton("关闭", new PayDialogNoopListener(this)).create().show();
                        return;
                    }
                } else if (amount > this.maxLimit) {
                    DecimalFormat decimalFormat = new DecimalFormat("购买金额不能高于 #0.00 元");
                    dialogUtil.showSingleButtonDialog(null, decimalFormat.format(this.maxLimit), "确定",
                            new PayDialogDismissListener(FundIndexPurchasePayActivity.this)).show();
                    return;
                }
            }

            // CHARGE, RISK and CANRENGOU are read from the current intent, not from the fields,
            // and the AMOUNT extra is parsed again from the field text.
            Intent intent = new Intent(FundIndexPurchasePayActivity.this, FundIndexPurchasePwdActivity.class);
            intent.putExtra("fund", fund);
            intent.putExtra("CODE", fund.getmFundCode());
            intent.putExtra("ACCOUNT", selectedBank.getAccountNo());
            intent.putExtra("AMOUNT", Double.parseDouble(amountEdit.getText().toString()));
            intent.putExtra("CHINESE", chineseAmountView.getText());
            intent.putExtra("CHARGE", getIntent().getStringExtra("CHARGE"));
            intent.putExtra("RISK", getIntent().getStringExtra("RISK"));
            intent.putExtra("BANK", selectedBank.getText());
            intent.putExtra("BANK_CODE", selectedBank.getBankCode());
            intent.putExtra("PAYMENT", paymentType);
            intent.putExtra("CANRENGOU", this.getIntent().getBooleanExtra("CANRENGOU", false));
            FundIndexPurchasePayActivity.this.startActivity(intent);
            // The back-stack bundle is pushed after the next screen starts, so that screen can
            // return here.
            setGoBack();

        } else if (v.getId() == CentralisResourceIds.edittext_purchaseAmount) {
            ClickEventLogger.logEventOld(this, "zsb.buy.jine.shuru");
        }
    }

    /**
     * A result code of 1 marks the selected card as having a branch in memory, so the next tap on
     * the next button skips the branch dialog.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == 1) {
            if (selectedBank != null)
                selectedBank.setHasBranch("true");
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void obtainMsg(Message msg) {

    }

    /**
     * Pushes a bundle whose "back2" entry is this class's name, so GoBackStack knows which screen
     * to return to.
     */
    @Override
    public void setGoBack() {
        Bundle bundle = new Bundle();
        bundle.putString("back2", FundIndexPurchasePayActivity.this.getClass().getName());
        GoBackStack.pushBundle(bundle);
    }
}
