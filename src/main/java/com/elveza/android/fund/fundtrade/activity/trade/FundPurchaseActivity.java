/*
 * Lets a logged-in user find a fund by typing a code, name or pinyin prefix, pick it from an
 * in-page list, then continue either to the payment screen or to a purchase dialog for one of
 * three routed fund groups. Network replies come back through httpCompleted and are sent on by
 * requestId: 10009 carries balance and bank lists, 10090 the user's risk level, and 10100 a fund's
 * subscribe flags. currentFundInfo holds the chosen fund and is read by every later step. The
 * riskLoading and balanceLoading flags hold back closeProgress until both outstanding requests
 * have answered. The risk level is cached in AppDataCache, and the Next button reads it to choose
 * between a risk warning and goToPayment.
 */
package com.elveza.android.fund.fundtrade.activity.trade;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Selection;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.text.style.TextAppearanceSpan;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.elveza.android.fund.base.FundBaseActivity;
import com.elveza.android.fund.bean.Fund;
import com.elveza.android.fund.bean.FundInfo;
import com.elveza.android.fund.bean.fundtrade.BankInfo;
import com.elveza.android.fund.busi.TitleBarConfigurator;
import com.elveza.android.fund.fundtrade.DimenRes;
import com.elveza.android.fund.fundtrade.DrawableIds;
import com.elveza.android.fund.fundtrade.FundTradeIds;
import com.elveza.android.fund.fundtrade.FundTradeLayout;
import com.elveza.android.fund.ui.InnerListView;
import com.elveza.android.fund.ui.titlebar.GTitleBar;
import com.elveza.android.fund.util.AppDataCache;
import com.elveza.android.fund.util.AppUtils;
import com.elveza.android.fund.util.FundPurchaseRouter;
import com.elveza.android.fund.util.HandlerManager;
import com.elveza.android.fund.util.MessageCallback;
import com.elveza.android.fund.util.NetworkUtil;
import com.elveza.android.fund.util.TextFormatUtil;
import com.elveza.android.fund.util.WeakHandler;
import com.elveza.android.fund.util.account.AccountManager;
import com.elveza.android.fund.util.data.FundDatabase;
import com.elveza.android.fund.util.data.FundListCache;
import com.elveza.android.fund.util.data.FundListListener;
import com.elveza.android.fund.util.data.RequestParams;
import com.elveza.android.fund.util.FixedDepositRepository;
import com.elveza.android.fund.util.backstack.GoBackListener;
import com.elveza.android.fund.util.backstack.GoBackStack;
import com.elveza.android.fund.util.AppLog;
import com.elveza.android.fund.util.url.ApiUrls;
import com.elveza.android.logevent.ClickEventLogger;
import com.elveza.android.network.request.HttpRequest;
import com.elveza.android.network.request.NetworkResponse;
import com.elveza.android.network.request.RequestError;
import com.elveza.android.network.request.StringResponse;

import java.lang.reflect.Field;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Hashtable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FundPurchaseActivity extends FundBaseActivity implements TextWatcher, View.OnClickListener, View.OnFocusChangeListener, AbsListView.OnScrollListener, AdapterView.OnItemClickListener, CompoundButton.OnCheckedChangeListener,
        MessageCallback, GoBackListener, FundListListener {
    /**
     * Equals the value setGoBack pushes under "back2" when the runtime class is exactly this
     * activity.
     */
    public static final String className = FundPurchaseActivity.class.getName();
    private EditText fundCodeEdit;
    private TextView fundNameText, fundDetailsText;
    private LinearLayout detailsLayout;
    /**
     * Comes from HandlerManager and is used only to post msgEnableNext with a delay; that message
     * arrives back in obtainMsg.
     */
    private WeakHandler msgHandler;
    private Button nextButton;
    /**
     * msgInit and msgLoad are sent to uiHandler from onCreate, msgTip carries the payment hint
     * built from the 10009 reply, and msgEnableNext makes the help text clickable again after it
     * has been opened.
     */
    private final int msgInit = 101, msgTip = 188, msgLoad = 104, msgEnableNext = 1001;
    private LinearLayout listLayout;
    private RelativeLayout rgRemindLayout;
    RelativeLayout fixedOpenLayout;
    TextView fixedOpenText;
    private ScrollView scrollView;
    private RadioButton hqbRadio, bankCardRadio;
    TextView hqbDiscountText, bankCardDiscountText, hqbHintText;
    private TextView hqbBalanceText, hqbIntroText;
    InnerListView fundListView;
    FundPurchaseAdapter adapter;
    private FundInfo currentFundInfo;
    Fund intentFund;
    private ProgressDialog progressDialog;
    /**
     * Positions, in the list returned by FundListCache.getFundList(), of the funds matching the
     * current query; filterFunds clears and rebuilds it, and onItemClick does nothing while it is
     * empty.
     */
    ArrayList<Integer> matchedIndexes = new ArrayList<Integer>();

    /**
     * Only entries whose parsed available volume is above zero go here, while banks below keeps
     * every entry; goToPayment passes one or the other depending on the checked radio.
     */
    private ArrayList<BankInfo> hqbBanks = new ArrayList<BankInfo>();
    private ArrayList<BankInfo> banks = new ArrayList<BankInfo>();
    /**
     * Set when Next is pressed and read by goToPayment to build the "RISK" extra; it keeps its
     * value between presses unless reassigned.
     */
    private boolean riskExceeded = false;
    /**
     * Built from the 10009 reply and passed to the payment screen as the "hint" extra; it stays
     * empty until that reply succeeds.
     */
    private String hintText = "";

    /**
     * Receives msgInit, msgLoad and msgTip; it is created at field init, so it is bound to the
     * thread that builds the activity.
     */
    private Handler uiHandler = new PurchaseHandler(this);

    /**
     * This only shows a cancelable loading dialog, created once and reused; no
     * request is sent here.
     */
    private void showLoadingDialog() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("加载中...");
            progressDialog.setOnCancelListener(new FundPurchaseCancelListener(this));
            progressDialog.setCancelable(true);
            // The user can cancel with Back, which runs FundPurchaseCancelListener, but a touch
            // outside the dialog does not dismiss it.
            progressDialog.setCanceledOnTouchOutside(false);
        }
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }

    }

    final void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A dialog that is still showing when the activity goes away would leak its window, so it
        // is dismissed here.
        dismissProgress();
    }

    /**
     * True while fundListView is a child of listLayout; it lets show and hide add or remove the
     * view at most once each.
     */
    private boolean listAttached = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(FundTradeLayout.f_activity_fund_purchase);
        // Refreshes the fund cache that filterFunds and afterTextChanged later read through
        // FundListCache.getFundList().
        FundDatabase.refreshFundCache(this);
        msgHandler = HandlerManager.getInstance().getHandler(this);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            intentFund = (Fund) extras.getSerializable("fund");
        }
        // The second lookup reads the same intent extras again and runs only when the bundle
        // lookup left intentFund null.
        if (intentFund == null) {
            intentFund = (Fund) getIntent().getSerializableExtra("fund");
        }
        // initView must run first because it creates the adapter and list that the listener
        // callback and queued messages work with; sendEmptyMessage only queues, so both messages
        // are handled after onCreate returns.
        initView();
        FundListCache.setListener(this);
        sendLoadMessage();
        sendInitMessage();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume while online and logged in, so the balance and bank lists are
        // fetched again each time the screen returns; the risk level is fetched only when it is
        // not yet cached.
        if (NetworkUtil.isNetworkAvailable(this) && AccountManager.getInstance().hasLogined(this)) {
            Object obj = AppDataCache.getInstance().getCache().get("mRiskName");
            if (obj == null) {
                requestRiskLevel();
            }
            showLoadingDialog();
            requestAccountInfo();
        }
    }

    boolean riskLoading = false;

    /**
     * Sets riskLoading before sending, so closeProgress waits for this reply and showFundDetails
     * and onClick skip a second request; handleRiskResponse clears the flag, and so does a null
     * reply in httpCompleted.
     */
    final void requestRiskLevel() {
        riskLoading = true;
        Hashtable<String, String> hashTable = new Hashtable<String, String>();
        String url = ApiUrls.myAssetUserInfoUrl;
        url = ApiUrls.fillParams(url, null);
        HttpRequest request = new HttpRequest(url);
        request.code = 10090;
        hashTable.put("uid", AccountManager.getInstance().getUser().getCustomerNo(this));
        request.params = RequestParams.buildSessionParams(this, hashTable);
        sendRequest(request);
    }

    /**
     * This requests fund info (requestId 10100) for the given code and shows no
     * dialog itself.
     */
    private void requestFundInfo(final String code) {
        Hashtable<String, String> hashTable = new Hashtable<String, String>();
        String url = ApiUrls.fundInfoUrl;
        url = ApiUrls.fillParams(url, null);
        HttpRequest request = new HttpRequest(url);
        request.code = 10100;
        hashTable.put("fundCode", code);
        request.params = RequestParams.buildSessionParams(this, hashTable);
        sendRequest(request);
    }

    /**
     * Expects currentFundInfo to be non-null. PAYMENT is "800" when the first radio is checked and
     * "bankcard" otherwise. setGoBack runs after startActivity so GoBackStack can route back here.
     */
    final void goToPayment() {
        Intent intent = new Intent(this, FundPurchasePayActivity.class);
        intent.putExtra("fund", new Fund(currentFundInfo.getName(), currentFundInfo.getCode()));
        intent.putExtra("CODE", currentFundInfo.getCode());
        intent.putExtra("PAYMENT", hqbRadio.isChecked() ? "800" : "bankcard");
        intent.putExtra("CANRENGOU", currentFundInfo.isCanRengou());
        intent.putExtra("CHARGE", currentFundInfo.getChargeType());
        intent.putExtra("BANK_LIST", hqbRadio.isChecked() ? hqbBanks : banks);
        // Empty when riskExceeded is false; otherwise an HTML message with the fund's risk label
        // and the cached "mRiskName".
        String RISK = riskExceeded ? "当前所选基金风险等级为 <font color=#ff0000>[" + currentFundInfo.getRisk() + "]</font>。<strong> "
                + (riskExceeded ? "不" : "") + "符合</strong>您的风险等级为<font color =#ff0000>[" + AppDataCache.getInstance().getCache().get("mRiskName")
                + "]</font>。" + (riskExceeded ? "根据自己的风险等级返回重新选择风险等级相应的基金。" : "确认继续购买，返回重新选择。") : "";
        intent.putExtra("RISK", RISK);
        intent.putExtra("hint", hintText);
        startActivity(intent);
        setGoBack();
    }

    @Override
    protected void initView() {
        GTitleBar titleBar = (GTitleBar) findViewById(FundTradeIds.titlebar_fundPurchase);
        fundCodeEdit = (EditText) findViewById(FundTradeIds.edittext_fundCode);
        fundNameText = (TextView) findViewById(FundTradeIds.textview_fundName);
        fundDetailsText = (TextView) findViewById(FundTradeIds.textView_fundDetails);
        fixedOpenLayout = (RelativeLayout) findViewById(FundTradeIds.relativeLayout_fixedOpen);
        fixedOpenText = (TextView) findViewById(FundTradeIds.textView_fundfixedopen);
        rgRemindLayout = (RelativeLayout) findViewById(FundTradeIds.relativeLayout_rgRemind);
        detailsLayout = (LinearLayout) findViewById(FundTradeIds.layout_details);
        hqbDiscountText = (TextView) findViewById(FundTradeIds.hqb_discount);
        bankCardDiscountText = (TextView) findViewById(FundTradeIds.bankcard_discount);
        hqbBalanceText = (TextView) findViewById(FundTradeIds.hqb_balance);
        hqbHintText = (TextView) findViewById(FundTradeIds.hqb_hint);
        hqbIntroText = (TextView) findViewById(FundTradeIds.hqb_intro);
        hqbIntroText.setOnClickListener(this);
        nextButton = (Button) findViewById(FundTradeIds.button_next);

        listLayout = (LinearLayout) findViewById(FundTradeIds.listLayout);
        scrollView = (ScrollView) findViewById(FundTradeIds.scrollView_purchase);
        hqbRadio = (RadioButton) findViewById(FundTradeIds.radio_HQB);
        hqbRadio.setOnClickListener(this);
        bankCardRadio = (RadioButton) findViewById(FundTradeIds.radio_bankCard);
        bankCardRadio.setOnCheckedChangeListener(this);
        // The three leading spaces leave room for the icon: the ImageSpan over index 1 to 2
        // replaces the middle space, so one plain space stays on each side of the icon.
        SpannableString spanHQB = new SpannableString("   活期宝支付");
        spanHQB.setSpan(new ImageSpan(this, DrawableIds.huoqibao_icon, ImageSpan.ALIGN_BASELINE), 1, 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        hqbRadio.setText(spanHQB);
        SpannableString spanCard = new SpannableString("   银行卡支付");
        spanCard.setSpan(new ImageSpan(this, DrawableIds.icon_card, ImageSpan.ALIGN_BASELINE), 1, 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        bankCardRadio.setText(spanCard);
        // The list is built in code and is not added to listLayout until showSearchResults, which
        // keeps it out of the layout while hidden.
        fundListView = new InnerListView(this);
        fundListView.setParentScrollView(scrollView);
        fundListView.setDivider(getResources().getDrawable(DrawableIds.divider_title_myasserts));
        fundListView.setBackgroundColor(Color.TRANSPARENT);
        fundListView.setCacheColorHint(Color.TRANSPARENT);
        fundListView.setVerticalFadingEdgeEnabled(false);
        adapter = new FundPurchaseAdapter(this);
        fundListView.setAdapter(adapter);
        fundListView.setOnItemClickListener(this);
        fundListView.setOnScrollListener(this);
        TitleBarConfigurator.setupTitleBar(this, titleBar, 10, "买基金");

        fundCodeEdit.addTextChangedListener(this);
        fundCodeEdit.setOnFocusChangeListener(this);
        fundCodeEdit.setOnClickListener(this);
        nextButton.setOnClickListener(this);

        // Focus moves off fundCodeEdit; while the edit lacks focus afterTextChanged does nothing,
        // so the prefilled code below does not trigger filtering or selection.
        fundNameText.requestFocusFromTouch();

        // When launched with a fund, only its code is written into the edit, and the result list
        // stays hidden.
        if (intentFund != null) {
            fundCodeEdit.setText(intentFund.getmFundCode());
            hideSearchResults();
        }

        ViewGroup.LayoutParams mParams = listLayout.getLayoutParams();
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // The list fills the screen below the fixed parts, in pixels; for example 1920 - 75 status
        // - 144 title - 135 edit - 90 margin = 1476. If getStatusBarHeight falls back to 0, the
        // list is that much taller.
        mParams.height = metrics.heightPixels - getStatusBarHeight(this) - getResources().getDimensionPixelSize(DimenRes.titlebar_height)
                - getResources().getDimensionPixelSize(DimenRes.dp_height_edittexxt_45) - getResources().getDimensionPixelSize(DimenRes.dp_list_margin_bottom_30);// 基金列表的高度
        listLayout.setLayoutParams(mParams);

    }

    /**
     * Reads the status bar height through reflection on the platform's internal dimen class; any
     * failure in lookup, instantiation or parsing is caught and 0 is returned.
     */
    public static int getStatusBarHeight(Context context) {
        int result = 0;
        try {
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object obj = c.newInstance();
            Field field = c.getField("status_bar_height");
            int resId = Integer.parseInt(field.get(obj).toString());
            result = context.getResources().getDimensionPixelSize(resId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only user edits count: programmatic setText calls made while the edit is unfocused, or
        // while showFundDetails has detached this listener, are ignored.
        if (fundCodeEdit.isFocused()) {
            // Any edit drops the current selection first, so Next cannot act on a fund that no
            // longer matches the text.
            if (currentFundInfo != null) {
                showFundDetails(null);
            }
            filterFunds();
            int length = fundCodeEdit.getText().length();
            if (length > 0) {
                // At exactly six characters it looks for a fund whose code equals the text,
                // ignoring case, and selects it; with or without a match it returns without
                // showing the list. For example, "00001" shows the list, while a sixth digit that
                // completes a known code selects that fund directly.
                if (length == 6) {
                    ArrayList<FundInfo> list = FundListCache.getFundList();
                    for (final FundInfo fundInfo : list) {
                        if (fundInfo.getCode().toLowerCase().equals(fundCodeEdit.getText().toString().toLowerCase())) {
                            selectFund(fundInfo);
                            return;
                        }
                    }
                    return;
                }

                if (listLayout.getVisibility() != View.VISIBLE) {
                    showSearchResults();
                }

            } else {
                // Clearing the text hides the list; any other length from 1 to 5, or above 6,
                // shows it.
                hideSearchResults();
            }
        }
    }

    private void sendInitMessage() {
        uiHandler.sendEmptyMessage(msgInit);
    }

    private void sendLoadMessage() {
        uiHandler.sendEmptyMessage(msgLoad);
    }

    /**
     * The first notify shows the cleared match set before rebuilding. The list is sorted in place
     * in the cache, and the recorded indexes refer to that sorted order.
     */
    final void filterFunds() {
        matchedIndexes.clear();
        adapter.notifyDataSetChanged();
        String query = fundCodeEdit.getText().toString();
        if (query.length() != 0) {
            ArrayList<FundInfo> list = FundListCache.getFundList();
            Collections.sort(list);
            list = FundListCache.getFundList();
            // Codes and pinyin match by prefix ignoring case, and names match by prefix with case
            // kept; for example, the query "hx" matches any fund whose pinyin starts with "HX" or
            // "hx". An empty query leaves no matches.
            for (int i = 0; i < list.size(); i++) {
                FundInfo fundInfo = list.get(i);
                if (fundInfo.getCode().toLowerCase().startsWith(query.toLowerCase()) || fundInfo.getName().startsWith(query)
                        || fundInfo.getPinyin().toLowerCase().startsWith(query.toLowerCase())) {
                    matchedIndexes.add(i);
                }
            }
        }
        // After the rebuild the list scrolls to its first row whenever the adapter reports any
        // rows.
        adapter.notifyDataSetChanged();
        if (adapter.getCount() > 0) {
            fundListView.setSelection(0);
        }
    }

    private void showSearchResults() {
        listLayout.setVisibility(View.VISIBLE);
        if (!listAttached) {
            listLayout.addView(fundListView);
            listAttached = true;
        }
    }

    private void hideSearchResults() {
        // INVISIBLE keeps listLayout's space in the layout, and removing the child list is undone
        // by showSearchResults.
        listLayout.setVisibility(View.INVISIBLE);
        if (listAttached) {
            listLayout.removeView(fundListView);
            listAttached = false;
        }
    }

    /**
     * Set once the 10009 request is queued and cleared at the start of handleHqbResponse;
     * closeProgress refuses to close while it is true.
     */
    private boolean balanceLoading = false;

    private void requestAccountInfo() {
        String url = ApiUrls.bankWithHqbUrl;
        url = ApiUrls.fillParams(url, null);
        HttpRequest request = new HttpRequest(url);
        request.code = 10009;
        Hashtable<String, String> hashTable = new Hashtable<String, String>();
        hashTable.put("Uid", AccountManager.getInstance().getUser().getCustomerNo(this));
        request.params = RequestParams.buildSessionParams(this, hashTable);
        addRequest(request);
        balanceLoading = true;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Losing focus hides the list; gaining it refilters with the current text but does not
        // show the list by itself.
        if (v.getId() == fundCodeEdit.getId()) {
            if (!hasFocus) {
                hideSearchResults();
            } else {
                filterFunds();
            }

        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Taps are ignored while nothing matches. Tapping the fund that is already selected (by
        // equals) skips reloading its details but still hides the list and keyboard.
        if (matchedIndexes.size() != 0) {
            FundInfo fundInfo = (FundInfo) adapter.getItem(position);
            if (currentFundInfo == null || !currentFundInfo.equals(fundInfo)) {
                showFundDetails(fundInfo);
            }
            hideSearchResults();
            hideKeyboard();
        }
    }

    private void hideKeyboard() {
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(fundCodeEdit.getWindowToken(), 0);
    }

    /**
     * The text is built from the currently selected fund's type, risk and charge method, joined by
     * " / " and skipping empty values; an exception from the charge method is swallowed, leaving
     * that part out.
     */
    private String getFundTypeDesc(FundInfo info) {
        StringBuilder buffer = new StringBuilder();
        String value = null;
        value = currentFundInfo.getFundType();
        if (!TextFormatUtil.isEmptyValue(value)) {
            buffer.append(value + " / ");
        }
        value = currentFundInfo.getRisk();
        if (!TextFormatUtil.isEmptyValue(value)) {
            buffer.append(value + " / ");
        }
        try {
            value = currentFundInfo.getChargeMethod();
            if (!TextFormatUtil.isEmptyValue(value)) {
                buffer.append(value);
            }
        } catch (Exception e) {

        }

        // strip the trailing separator
        if (buffer.toString().endsWith(" / ")) {
            // For example, type "A", risk "B" and an empty charge method give "A / B / ", which
            // becomes "A / B".
            buffer.delete(buffer.length() - 3, buffer.length());
        }

        return buffer.toString();
    }

    /**
     * Passing null clears the selection and hides the details. For a fund, the text listener is
     * detached while its code is written in; otherwise afterTextChanged would clear the selection
     * and filter again.
     */
    private void showFundDetails(final FundInfo fundInfo) {
        if (fundInfo == null) {
            currentFundInfo = null;
            fundNameText.setText("");
            fundDetailsText.setText("");
            detailsLayout.setVisibility(View.GONE);

        } else {
            detailsLayout.setVisibility(View.VISIBLE);
            fundCodeEdit.removeTextChangedListener(this);
            fundCodeEdit.setText(fundInfo.getCode());
            fundCodeEdit.addTextChangedListener(this);
            currentFundInfo = fundInfo;
            if (currentFundInfo.isCanRengou()) {
                rgRemindLayout.setVisibility(View.VISIBLE);
            } else {
                rgRemindLayout.setVisibility(View.GONE);
            }

            // Fund info is requested whether or not the fund is purchasable, so its subscribe
            // flags and fixed-open tip refresh from the server.
            requestFundInfo(currentFundInfo.getCode());

            if (currentFundInfo.isCanShengou() || currentFundInfo.isCanRengou()) {
                Object obj = AppDataCache.getInstance().getCache().get("mRiskName");
                if (obj == null && riskLoading == false) {
                    requestRiskLevel();
                }
                Editable text = fundCodeEdit.getEditableText();
                Selection.setSelection(text, text.length());
                fundNameText.setText(currentFundInfo.getName());
                fundDetailsText.setText(getFundTypeDesc(currentFundInfo));
                hideSearchResults();
                Bundle bundle = new Bundle();
                Fund fund = currentFundInfo.getFund();
                bundle.putSerializable("fund", fund);
                // An else-if chain, so at most one routed purchase dialog opens, checked in this
                // order; a fund in none of the three groups simply stays selected.
                if (FixedDepositRepository.getInstance(this).containsXjb(currentFundInfo.getCode())) {
                    setGoBack();
                    hideKeyboard();
                    FundPurchaseRouter.showPurchaseDialog(this, bundle, "活期宝", FundPurchaseRouter.cashTreasureNotice, "com.elveza.android.fund.cashpalm.FundCashTreasureActivity");
                } else if (FixedDepositRepository.getInstance(this).containsDqb(currentFundInfo.getCode())) {
                    setGoBack();
                    hideKeyboard();
                    FundPurchaseRouter.showPurchaseDialog(this, bundle, "定期宝", FundPurchaseRouter.fixedTreasureNotice, "com.elveza.android.fund.fixedpalm.activity.FundFixedFundPurchaseNextActivity");
                } else if (FixedDepositRepository.getInstance(this).containsZsb(currentFundInfo.getCode())) {
                    setGoBack();
                    hideKeyboard();
                    FundPurchaseRouter.showPurchaseDialog(this, bundle, "指数宝", FundPurchaseRouter.indexTreasureNotice, "com.elveza.android.fund.indexpalm.activity.FundIndexPurchaseActivity");
                }
            }
        }
    }

    /**
     * Reached from afterTextChanged when the typed text matches a code exactly, so the edit text
     * needs no rewrite. PurchaseRiskCheckRunnable is posted 50 ms later on a new Handler bound to
     * the calling thread's looper.
     */
    void selectFund(final FundInfo fundInfo) {
        currentFundInfo = fundInfo;
        new Handler().postDelayed(new PurchaseRiskCheckRunnable(this), 50);
        Editable text = fundCodeEdit.getEditableText();
        Selection.setSelection(text, text.length());
        detailsLayout.setVisibility(View.VISIBLE);
        fundNameText.setText(currentFundInfo.getName());
        fundDetailsText.setText(getFundTypeDesc(currentFundInfo));
        hideSearchResults();
        hideKeyboard();
        requestFundInfo(currentFundInfo.getCode());
        if (currentFundInfo.isCanRengou()) {
            rgRemindLayout.setVisibility(View.VISIBLE);
        } else {
            rgRemindLayout.setVisibility(View.GONE);
        }
        if (!currentFundInfo.isCanShengou() && !currentFundInfo.isCanRengou()) {
            // A fund that allows neither kind of subscription only produces a toast with its
            // disable reason.
            dialogUtil.postToast(currentFundInfo.getDisableSgReason());
        } else {
            // 添加路由
            Bundle bundle = new Bundle();
            Fund fund = currentFundInfo.getFund();
            bundle.putSerializable("fund", fund);
            // 活期宝基金
            if (FixedDepositRepository.getInstance(this).containsXjb(fundInfo.getCode())) {
                setGoBack();
                FundPurchaseRouter.showPurchaseDialog(this, bundle, "活期宝", FundPurchaseRouter.cashTreasureNotice, "com.elveza.android.fund.cashpalm.FundCashTreasureActivity");
            }
            // 定期宝基金
            if (FixedDepositRepository.getInstance(this).containsDqb(fundInfo.getCode())) {
                setGoBack();
                FundPurchaseRouter.showPurchaseDialog(this, bundle, "定期宝", FundPurchaseRouter.fixedTreasureNotice, "com.elveza.android.fund.fixedpalm.activity.FundFixedFundPurchaseNextActivity");
            }
            // 指数宝基金
            if (FixedDepositRepository.getInstance(this).containsZsb(currentFundInfo.getCode())) {
                setGoBack();
                FundPurchaseRouter.showPurchaseDialog(this, bundle, "指数宝", FundPurchaseRouter.indexTreasureNotice, "com.elveza.android.fund.indexpalm.activity.FundIndexPurchaseActivity");
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed: an open result list closes first, and only a second press goes
        // back through GoBackStack.
        boolean result = true;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (listLayout.getVisibility() == View.VISIBLE) {
                    hideSearchResults();
                } else {
                    GoBackStack.goBack(this);
                }
                break;
            default:
                result = super.onKeyDown(keyCode, event);
                break;
        }
        return result;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        boolean result = true;
        // While the list is shown, every touch is consumed, and a touch outside the scroll view's
        // bounds hides the list.
        if (listLayout.getVisibility() == View.VISIBLE) {
            if (x < scrollView.getLeft() || x > scrollView.getRight() || y < scrollView.getTop() || y > scrollView.getBottom()) {
                hideSearchResults();
            }
        } else {
            result = super.onTouchEvent(event);
        }
        return result;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Scrolling the result list hides the soft keyboard so it does not cover the rows.
        if (listLayout.getVisibility() == View.VISIBLE) {
            hideKeyboard();
        }
    }

    /**
     * Records the runtime class name under "back2" before leaving for another screen, so
     * GoBackStack can route back to this activity.
     */
    @Override
    public void setGoBack() {
        Bundle bundle = new Bundle();
        bundle.putString("back2", this.getClass().getName());
        GoBackStack.pushBundle(bundle);
    }

    void showAvailableBalance(final double balance) {
        // A balance of exactly zero disables the first radio and checks the bank card radio; any
        // other value enables and checks the first radio.
        if (balance == 0) {
            hqbRadio.setEnabled(false);
            bankCardRadio.setChecked(true);
        } else {
            hqbRadio.setEnabled(true);
            hqbRadio.setChecked(true);
        }
        // "#0.00" always prints two decimals and at least one integer digit, so 1234.5 gives
        // "1234.50" and 0.456 gives "0.46".
        final String balanceText = "可用余额:" + new DecimalFormat("#0.00").format(balance) + "元";
        SpannableString ss = new SpannableString(balanceText);
        // The span runs from just after ':' to just before '元', which colours only the number red
        // at the sp_15 size.
        ss.setSpan(new TextAppearanceSpan("sans", 0, getResources().getDimensionPixelSize(DimenRes.sp_15), ColorStateList.valueOf(Color.RED), ColorStateList.valueOf(Color.RED)), balanceText
                .indexOf(":") + 1, balanceText.indexOf("元"), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        hqbBalanceText.setText(ss);
    }

    @Override
    public void httpCompleted(NetworkResponse responseBase) throws JSONException {
        // A null reply resets riskLoading, shows an error and tries to close progress; replies
        // that are not StringResponse, and unknown requestIds, are ignored.
        if (responseBase != null) {
            if (responseBase instanceof StringResponse) {
                StringResponse data = (StringResponse) responseBase;
                switch (data.requestId) {
                    case 10009:
                        handleHqbResponse(data);
                        break;
                    case 10090:
                        handleRiskResponse(data);
                        break;
                    case 10100:
                        handleFundInfoResponse(data);
                        break;
                    default:
                        break;
                }
            }
        } else {
            riskLoading = false;
            showErrorMessage("");
            closeProgress();
        }
    }

    private void handleFundInfoResponse(StringResponse data) throws JSONException {
        JSONObject obj = new JSONObject(data.content);
        AppLog.i("FIF", "-->" + data.content);
        // The flags are stored only when at least one of them is true; if both are false, the
        // selected fund keeps the flags it already had.
        if (obj.getBoolean("Success")) {
            JSONObject json = obj.getJSONObject("Data");
            boolean enableSg = json.optBoolean("EnableSg");
            boolean enableRg = json.optBoolean("EnableRg");
            boolean canMakeAppointment = json.optBoolean("CanMakeAppointment");
            boolean fixedopen = json.optBoolean("FixedOpen");
            String fixedOpenTip = json.optString("FixedOpenTip");
            AppLog.i("FundInfo", "Fixedopen->" + fixedopen + ",,fixedOpenTip->" + fixedOpenTip);
            if (enableSg || enableRg) {
                String code = null;
                if (currentFundInfo != null) {
                    code = currentFundInfo.getCode();
                    currentFundInfo.setCanRengou(enableRg);
                    currentFundInfo.setCanShengou(enableSg);
                } else {
                    // With no fund selected, the reply cannot be matched to a fund, so nothing is
                    // stored.
                }
                // Writes the flags to FundDatabase and refreshes the cache, so later filtering and
                // selection see the updated values.
                if (code != null) {
                    FundDatabase.updateSubscribeFlags(this, code, enableSg, enableRg);
                    FundDatabase.refreshFundCache(this);
                }
            }
            // The tip is shown or hidden through runOnUiThread, so the views change on the UI
            // thread whichever thread delivers the reply.
            if (fixedopen) {
                runOnUiThread(new PurchaseTipShowRunnable(this, fixedOpenTip));
            } else {
                runOnUiThread(new PurchaseTipHideRunnable(this));
            }
        }
    }

    @Override
    public void obtainMsg(Message msg) {
        // Only msgEnableNext is handled here; it re-enables the help text that onClick disabled.
        switch (msg.what) {
            case msgEnableNext:
                hqbIntroText.setClickable(true);
                break;
        }
    }

    private void handleHqbResponse(StringResponse data) throws JSONException {
        // Cleared first so that the closeProgress call at the end is not held back by this
        // request.
        this.balanceLoading = false;
        JSONObject json = new JSONObject(data.content);
        AppLog.i(data.content);
        if (json.getBoolean("Success")) {
            json = json.getJSONObject("Data");
            final String zhbText = json.optString("ZhbText");
            final String hqbPayText = json.optString("HqbPayText");
            Message msg = uiHandler.obtainMessage();
            AppLog.i("ZhbText:" + zhbText);
            // The hint joins the two texts with "<br>" when the first is non-empty; otherwise it
            // is just the second. The same string is stored in hintText and sent to uiHandler as
            // msgTip.
            msg.obj = this.hintText = ((TextFormatUtil.isEmptyValue(zhbText) ? "" : zhbText + "<br>") + hqbPayText);
            AppLog.i("Tip:" + hintText);
            msg.what = msgTip;
            uiHandler.sendMessage(msg);

            final String hqbDiscount = json.optString("HqbPayDiscountText");
            final String bankCacdDiscount = json.optString("BankCacdPayDiscountText");
            runOnUiThread(new PurchaseTextRunnable(this, hqbDiscount, bankCacdDiscount));
            hqbBanks.clear();
            JSONArray array = json.getJSONArray("HqbBanks");
            double max = 0;
            for (int i = 0; i < array.length(); i++) {
                BankInfo bank = new BankInfo(array.getJSONObject(i));
                AppLog.i(bank.toString());
                try {
                    // For volumes "100", "0" and "abc", hqbBanks keeps only the first entry and
                    // max becomes 100; "abc" throws NumberFormatException, which is caught, so it
                    // is neither added nor summed. Zero or negative values are still added to max.
                    double thisMax = Double.parseDouble(bank.getBankAvaVol());
                    if (thisMax > 0) {
                        hqbBanks.add(bank);
                    }
                    max += thisMax;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            banks.clear();
            array = json.getJSONArray("Banks");
            for (int i = 0; i < array.length(); i++) {
                BankInfo bank = new BankInfo(array.getJSONObject(i));
                AppLog.i(bank.toString());
                banks.add(bank);
            }
            final double maxAmount = max;
            // The summed volume is handed to the UI thread through PurchaseAmountRunnable.
            runOnUiThread(new PurchaseAmountRunnable(this, maxAmount));
        } else {
            dialogUtil.postToast(json.getString("FirstError"));
        }
        // Reached after success or after the error toast, so the progress can close once
        // riskLoading is also clear.
        closeProgress();
    }

    private void handleRiskResponse(StringResponse data) throws JSONException {
        // The flag is cleared and closeProgress called before parsing, so a failed reply still
        // releases the progress.
        riskLoading = false;
        closeProgress();
        JSONObject obj = new JSONObject(data.content);
        if (obj.getBoolean("Success")) {
            obj = obj.getJSONObject("Data");
            String riskLevel = obj.getString("RiskName");
            // Both keys are read elsewhere: "mRiskName" decides whether Next must fetch the level
            // first, and "iRiskLevel" is compared with the fund's level.
            AppDataCache.getInstance().getCache().put("mRiskName", riskLevel);
            // Integer.parseInt throws NumberFormatException if "Risk" is not an integer; the name
            // stored just above stays cached.
            int mRisk = Integer.parseInt(obj.getString("Risk"));
            AppDataCache.getInstance().getCache().put("iRiskLevel", mRisk);
        } else {
            dialogUtil.postToast(obj.getString("FirstError"));
        }
    }

    @Override
    public void exception(Exception exception, RequestError error) {
        super.exception(exception, error);
    }

    /**
     * Returns false without closing while either request is still outstanding. For example, if the
     * balance reply comes first while riskLoading is true, nothing closes until the risk reply
     * clears its flag.
     */
    @Override
    public boolean closeProgress() {
        if (this.balanceLoading || this.riskLoading) {
            return false;
        } else {
            return super.closeProgress();
        }
    }

    /**
     * Called when FundListCache finishes downloading; it is handed to dialogHandler as message 0,
     * so the work runs on that handler's thread.
     */
    @Override
    public void onDownloadComplete() {
        dialogHandler.sendEmptyMessage(0);
    }

    Handler dialogHandler = new PurchaseAdapterHandler(this);

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The two radios are kept mutually exclusive by hand. Each listener is detached while the
        // other radio is set, so the change does not call back here. hqbRadio first receives this
        // listener at this point.
        int viewId = buttonView.getId();
        if (viewId == FundTradeIds.radio_bankCard) {
            ClickEventLogger.logEventOld(this, "trade.buy.zf.yhk");
            hqbRadio.setOnCheckedChangeListener(null);
            hqbRadio.setChecked(!isChecked);
            hqbRadio.setOnCheckedChangeListener(this);

        } else if (viewId == FundTradeIds.radio_HQB) {
            ClickEventLogger.logEventOld(this, "trade.buy.zf.hqb");
            bankCardRadio.setOnCheckedChangeListener(null);
            bankCardRadio.setChecked(!isChecked);
            bankCardRadio.setOnCheckedChangeListener(this);

        }

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Tapping the edit reopens the list with fresh results when there is text and the list is
        // hidden.
        if (id == fundCodeEdit.getId()) {
            ClickEventLogger.logEventOld(this, "trade.buy.zf.shuru");
            if (listLayout.getVisibility() != View.VISIBLE && fundCodeEdit.getText().length() > 0) {
                filterFunds();
                showSearchResults();
            }
        } else if (id == nextButton.getId()) {
            ClickEventLogger.logEventOld(this, "trade.buy.zf.next");
            // With nothing selected, the toast depends on whether any text was typed.
            if (currentFundInfo == null) {
                String errorTip;
                if (fundCodeEdit.getText().length() > 0) {
                    errorTip = "输入基金不存在或输入有误，请重新输入";
                } else {
                    errorTip = "请选择基金";
                }
                dialogUtil.postToast(errorTip);
            } else if (!currentFundInfo.isCanShengou() && !currentFundInfo.isCanRengou()) {
                dialogUtil.postToast(currentFundInfo.getDisableSgReason());
                // An unpurchasable fund shows its reason and re-requests fund info, so the flags
                // can update before the next press.
                requestFundInfo(currentFundInfo.getCode());
            } else {
                // 路由
                Bundle bundle = new Bundle();
                Fund fund = currentFundInfo.getFund();
                bundle.putSerializable("fund", fund);
                // 活期宝
                if (FixedDepositRepository.getInstance(this).containsXjb(currentFundInfo.getCode())) {
                    hideSearchResults();
                    setGoBack();
                    FundPurchaseRouter.showPurchaseDialog(this, bundle, "活期宝", FundPurchaseRouter.cashTreasureNotice, "com.elveza.android.fund.cashpalm.FundCashTreasureActivity");

                } else if (FixedDepositRepository.getInstance(this).containsDqb(currentFundInfo.getCode())) {
                    hideSearchResults();
                    setGoBack();
                    FundPurchaseRouter.showPurchaseDialog(this, bundle, "定期宝", FundPurchaseRouter.fixedTreasureNotice, "com.elveza.android.fund.fixedpalm.activity.FundFixedFundPurchaseNextActivity");

                } else if (FixedDepositRepository.getInstance(this).containsZsb(currentFundInfo.getCode())) {
                    hideSearchResults();
                    setGoBack();
                    FundPurchaseRouter.showPurchaseDialog(this, bundle, "指数宝", FundPurchaseRouter.indexTreasureNotice, "com.elveza.android.fund.indexpalm.activity.FundIndexPurchaseActivity");
                } else {
                    Object obj = AppDataCache.getInstance().getCache().get("mRiskName");
                    // The risk level is required for every type except "货币型"; while it is missing,
                    // the button only starts a fetch if none is running and shows a toast.
                    if (obj == null && !currentFundInfo.getFundType().equals("货币型")) {
                        if (!riskLoading) {
                            requestRiskLevel();
                        }
                        dialogUtil.postToast("正在获取风险等级");
                    } else if (hqbRadio.isChecked() || bankCardRadio.isChecked()) {
                        // Without a cached level, -999 is used, so any numeric fund level counts
                        // as exceeded. For example, user level 3 and fund level 4 give 3 < 4, so
                        // the warning shows. A non-numeric fund level leaves riskExceeded as it
                        // was.
                        int riskLevel = -999;
                        if (AppDataCache.getInstance().getCache().get("iRiskLevel") != null) {
                            riskLevel = (Integer) AppDataCache.getInstance().getCache().get("iRiskLevel");
                        }
                        try {
                            if (currentFundInfo.getRiskLevel() != null) {
                                riskExceeded = riskLevel < Integer.parseInt(currentFundInfo.getRiskLevel());
                            }
                        } catch (Exception exp) {
                        }
                        // "货币型" funds never count as exceeding the user's risk level.
                        if (currentFundInfo.getFundType().equals("货币型")) {
                            riskExceeded = false;
                        }

                        if (riskExceeded) {
                            String msg = "当前所选基金风险等级为“" + currentFundInfo.getRisk() + "”，超出了您的风险承受能力。您可在账户管理修改您的风险承受能力。";
                            // The confirm button runs PurchaseDialogConfirmListener; the cancel
                            // button has no listener.
                            Dialog dialog = dialogUtil.showTwoButtonDialog("风险提示", msg, "取消", "继续购买", null, new PurchaseDialogConfirmListener(this));
                            dialogUtil.showDialog(dialog);
                        } else {
                            goToPayment();
                        }
                    } else {
                        dialogUtil.postToast("请选择支付方式");
                    }
                }
            }

        } else if (id == hqbIntroText.getId()) {
            ClickEventLogger.logEventOld(this, "trade.buy.zf.advantage");
            // The help text stays unclickable until msgEnableNext arrives 1500 ms later, which
            // blocks opening the page twice from rapid taps.
            hqbIntroText.setClickable(false);
            this.setGoBack();
            Intent intent = new Intent();
            intent.setClassName(this, "com.elveza.android.fund.fundmore.activity.FundAdActivity");
            intent.putExtra("html5type", 6);
            intent.putExtra("title", "帮助中心");
            // The app version and the current time are added as query parameters on each open.
            intent.putExtra("url",
                    ApiUrls.helpUrl + "m/q_646.html?version=" + AppUtils.getVersionName(this) + "&os=android&random=" + System.currentTimeMillis());
            intent.putExtra("style", 11);
            startActivity(intent);
            msgHandler.sendEmptyMessageDelayed(msgEnableNext, 1500);
        }
    }

}
