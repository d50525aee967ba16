/*
 * Runs the second step of selling a fund: the user enters a withdrawal amount, picks where the
 * money goes (活期宝 or a bank card), and moves on to a preview screen. On the first resume with
 * network and login, two requests go out: the bank list (code 15003) and the minimum-amount and
 * 活期宝 info (code 19999). httpCompleted parses each reply and posts a message to messageHandler,
 * and obtainMsg then updates the views. Fields filled by replies and clicks (selectedBank,
 * redemptionMethod, cashBagFundCode, minVolume) are read by the next button when it checks the
 * input and builds the preview Intent.
 */
package com.elveza.android.fund.fixedpalm.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.elveza.android.fund.base.FundBaseActivity;
import com.elveza.android.fund.bean.FundHqb;
import com.elveza.android.fund.fundtrade.activity.trade.FundRedemptionHqbSelectActivity;
import com.elveza.android.fund.fixedpalm.R;
import com.elveza.android.fund.bean.fundtrade.FixedFundBankInfo;
import com.elveza.android.fund.bean.fundtrade.FixedFundBankList;
import com.elveza.android.fund.busi.TitleBarConfigurator;
import com.elveza.android.fund.fixedpalm.FixedPalmLayouts;
import com.elveza.android.fund.centralis.CentralisResourceIds;
import com.elveza.android.fund.ui.BankItemView;
import com.elveza.android.fund.ui.titlebar.GTitleBar;
import com.elveza.android.fund.util.BankNameUtil;
import com.elveza.android.fund.util.HandlerManager;
import com.elveza.android.fund.util.MessageCallback;
import com.elveza.android.fund.util.NetworkUtil;
import com.elveza.android.fund.util.TextFormatUtil;
import com.elveza.android.fund.util.WeakHandler;
import com.elveza.android.fund.util.account.AccountManager;
import com.elveza.android.fund.util.ActivityNavigator;
import com.elveza.android.fund.util.backstack.GoBackListener;
import com.elveza.android.fund.util.log.DebugLogger;
import com.elveza.android.fund.util.data.RequestParams;
import com.elveza.android.fund.util.url.ApiUrls;
import com.elveza.android.network.request.HttpRequest;
import com.elveza.android.network.request.NetworkResponse;
import com.elveza.android.network.request.StringResponse;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Hashtable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 卖基金下一步
 */
public class FundFixedFundSellNextActivity extends FundBaseActivity implements TextWatcher, MessageCallback, GoBackListener {

    /**
     * Comes from HandlerManager with this activity as the MessageCallback, so every message sent
     * to it arrives back in obtainMsg.
     */
    private WeakHandler messageHandler;
    /**
     * Message ids matched in obtainMsg; MSG_BANK_LIST_LOADED carries the parsed FixedFundBankList
     * in obj.
     */
    private final int MSG_BANK_LIST_LOADED = 998;
    private final int MSG_CLOSE_PROGRESS = 1002;
    private final int MSG_HQB_REFRESH = 1013;
    /**
     * Request code for startActivityForResult on the 活期宝 selector; onActivityResult acts only on
     * this code.
     */
    private final int REQUEST_HQB_FUND = 43690;
    /**
     * Stays true until a resume finds both network and login, so the two requests go out once; a
     * resume without them leaves it set, and the next resume tries again.
     */
    private boolean needsLoad = true;

    // 页面数据
    String fundCode, fundName;
    String mode = "1";
    double holdShares;
    double holdAmount;
    private String markText;
    /**
     * 银行列表
     */
    FixedFundBankList bankList = new FixedFundBankList();
    private Button nextButton;
    private Button selectHqbFundButton;
    /* 活期宝 */

    LinearLayout hqbSelectLayout;
    /* 是否可充值 */

    boolean cashBagFundCanInFlag = false;
    /**
     * Empty means no 活期宝 fund is known yet: onDownloadComplete then omits HqbRechargeFundCode, and
     * the next button refuses to continue.
     */
    String cashBagFundCode = "";
    private String cashBagFundCanIn;
    /* 充值最小值 */

    String minVolume = "";

    /**
     * Compared with redemptionMethod in onDownloadComplete to choose the RedemptionType sent:
     * "001" on a match, "010" otherwise.
     */
    private final String cardMethod = "card";
    /* 取款方式 */

    String redemptionMethod = "0";
    /* 是否加载过了数据 */

    boolean bankListLoaded;
    boolean hqbLoaded;

    // 控件
    private GTitleBar titleBar;
    private TextView nameView;
    private LinearLayout bankContainer;
    private Button allShareButton;
    private RadioGroup methodGroup;
    TextView tipView;
    EditText shareEdit;
    private RadioGroup outBankGroup;
    //用来显示其他的限制信息
    private String otherMessage = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initData must run before initView, because initView writes fundName and fundCode into
        // the header. The handler is fetched first so that it exists before any reply can post to
        // it.
        super.onCreate(savedInstanceState);
        setContentView(FixedPalmLayouts.activity_fixedfund_sell_next);
        messageHandler = HandlerManager.getInstance().getHandler(this);
        initData();
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Both requests show progress. httpCompleted closes progress on every non-null response,
        // so the first reply to arrive hides it.
        if (NetworkUtil.isNetworkAvailable(this) && AccountManager.getInstance().hasLogined(this)) {
            if (needsLoad) {
                // Despite its name, this sends the bank-list request; the next call sends the
                // minimum and 活期宝 request.
                requestNewCToken();
                onDownloadComplete();
                needsLoad = false;
            }
        }
    }

    /**
     * 请求银行列表
     */
    final void requestNewCToken() {
        // The customer number is sent as uid together with the fund code.
        String uid = AccountManager.getInstance().getUser().getCustomerNo(this);

        //请求银行列表
        HttpRequest request = new HttpRequest(ApiUrls.fillParams(ApiUrls.dqbWitBanksUrl, null));
        Hashtable<String, String> map = new Hashtable<String, String>();
        map.put("uid", uid);
        map.put("FundCode", fundCode);
        request.params = RequestParams.buildSessionParams(this, map);
        // This code comes back as requestId and selects the bank-list branch of httpCompleted.
        request.code = 15003;
        this.addRequest(request);
        showProgress();
    }

    /**
     * 请求基金赎回的最低限制相关信息和活期宝相关信息
     */
    protected void onDownloadComplete() {
        HttpRequest request = new HttpRequest(ApiUrls.fillParams(ApiUrls.minRedemption2HqbUrl, null));
        // Sent with a retry limit of zero and its own end time, unlike the bank-list request.
        request.setRetryLimit(0);
        request.setEndTime(70000L);
        Hashtable<String, String> hashtable = new Hashtable<String, String>();
        hashtable.put("CustomerNo", AccountManager.getInstance().getUser().getCustomerNo(this));
        hashtable.put("uid", AccountManager.getInstance().getUser().getCustomerNo(this));
        hashtable.put("FundCode", fundCode);
        hashtable.put("MethodType", "T2Recharge");
        // With a match on cardMethod the type is "001", otherwise "010".
        hashtable.put("RedemptionType", redemptionMethod.equals(cardMethod) ? "001" : "010");
        // The 活期宝 fund code is added only once it is known, either from an earlier reply or from a
        // pick in onActivityResult.
        if (!cashBagFundCode.equals("")) {
            hashtable.put("HqbRechargeFundCode", cashBagFundCode);
        }
        // This code selects the 活期宝 branch of httpCompleted.
        request.code = 19999;
        request.params = RequestParams.buildSessionParams(this, hashtable);
        addRequest(request);
        this.showProgress();
    }

    @Override
    protected void initView() {
        initTitleBar();
        nameView = (TextView) findViewById(CentralisResourceIds.txt_name);
        tipView = (TextView) findViewById(CentralisResourceIds.txt_tip);
        shareEdit = (EditText) findViewById(CentralisResourceIds.edt_redemp_share);
        // The text watcher (this) reformats each edit. The click listener warns when 活期宝 cannot
        // take deposits.
        shareEdit.addTextChangedListener(this);
        shareEdit.setOnClickListener(clickListener);
        allShareButton = (Button) findViewById(CentralisResourceIds.btn_all_share);

        methodGroup = (RadioGroup) findViewById(CentralisResourceIds.rdg_method);
        nextButton = (Button) findViewById(CentralisResourceIds.btn_next);
        bankContainer = (LinearLayout) findViewById(CentralisResourceIds.rdg_banks);
        outBankGroup = (RadioGroup) findViewById(CentralisResourceIds.rdg_out_banks);
        hqbSelectLayout = (LinearLayout) findViewById(CentralisResourceIds.hqb_select_layout);
        selectHqbFundButton = (Button) findViewById(CentralisResourceIds.select_hqb_fund);

        nameView.setText(fundName + "（" + fundCode + "）");

        selectHqbFundButton.setOnClickListener(clickListener);

        methodGroup.setOnCheckedChangeListener(checkedChangeListener);
        allShareButton.setOnClickListener(clickListener);
        nextButton.setOnClickListener(clickListener);
    }

    /**
     * Rebuilds the bank radio group with one RadioButton per bank. Each label is the bank's text
     * plus its available amount, shown in red to two decimals, and the first button starts
     * checked. The button id is the list index, which is how the checked listener finds the bank
     * again.
     */
    private void refreshBankButtons() {
        outBankGroup.removeAllViews();
        for (int i = 0; i < bankList.getBankList().size(); i++) {
            RadioButton radioButton = (RadioButton) LayoutInflater.from(FundFixedFundSellNextActivity.this).inflate(
                    FixedPalmLayouts.f_fixedfund_radio_style, null);
            // The index used as the id is read back by bankList.getBankList().get(checkedId) in
            // the listener below.
            radioButton.setId(i);
            radioButton.setText(Html.fromHtml(bankList.getBankList().get(i).toString() + "[最大可取:<font color='#ff0000'>"
                    + TextFormatUtil.formatTwoDecimalsSafe(bankList.getBankList().get(i).getDqbAvaVol()) + "</font>元]"));
            radioButton.setSingleLine(true);
            radioButton.setPadding(0, 15, 0, 0);

            // This default matches obtainMsg, which sets selectedBank to index 0 itself before
            // calling this method.
            if (i == 0) {
                radioButton.setChecked(true);
            }
            outBankGroup.addView(radioButton);
        }
        outBankGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                ((RadioButton) FundFixedFundSellNextActivity.this.findViewById(checkedId)).setChecked(true);
                // checkedId is the list index set above, so this picks the bank the user tapped.
                selectedBank = bankList.getBankList().get(checkedId);
            }
        });
    }

    /**
     * Rebuilds two BankItemView rows: one for 活期宝, whose bank code comes from markText, and one
     * for selectedBank. The checked state of the first two existing rows is kept across the
     * rebuild.
     */
    final void refreshBankViews() {
        int childCount = bankContainer.getChildCount();
        // Both entries stay false when there are fewer than two children, so on the first build
        // neither row is checked.
        boolean[] checks = new boolean[]{false, false};
        if (childCount >= 2) {
            for (int i = 0; i < 2 && i < childCount; i++) {
                View childAt = bankContainer.getChildAt(i);
                if (childAt instanceof BankItemView) {
                    checks[i] = ((BankItemView) childAt).isChecked();
                }
            }
        }
        bankContainer.removeAllViews();

        FixedFundBankInfo info = new FixedFundBankInfo();
        info.setBankName("活期宝");
        info.setBankCode(markText);
        hqbSelectLayout.setVisibility(View.VISIBLE);
        // The true flag marks this row as the 活期宝 row, which isHqb reports in the listener below.
        BankItemView itemView = new BankItemView(FundFixedFundSellNextActivity.this, info, true, checks[0]);

        bankContainer.addView(itemView);
        // selectedBank is the bank checked in the bank group (the first one until another is
        // picked), so it may be null until the bank list has loaded.
        itemView = new BankItemView(FundFixedFundSellNextActivity.this, selectedBank, false, checks[1]);
        bankContainer.addView(itemView);
        for (int i = 0; i < bankContainer.getChildCount(); i++) {
            ((BankItemView)bankContainer.getChildAt(i)).setRadionItemListener(new BankItemView.RadionItemListener() {
                @Override
                public void onItemClick(boolean isChecked, BankItemView bankItemView) {
                    // Only a check has an effect. Unchecking a row leaves the other rows and
                    // redemptionMethod unchanged.
                    if (isChecked) {
                        // Unchecks every other row so at most one stays checked. Then
                        // redemptionMethod is set to "0" for the 活期宝 row and "1" for the bank row.
                        int size = bankContainer.getChildCount();
                        for (int i = 0; i < size; i++) {
                            BankItemView child = (BankItemView) bankContainer.getChildAt(i);
                            if (child == bankItemView) {
                                continue;
                            }
                            child.setChecked(false);
                        }
                        if (bankItemView.isHqb()) {
                            redemptionMethod = "0";

                        } else {
                            redemptionMethod = "1";
                        }
                    }
                }
            });
        }
    }

    /**
     * 默认显示最低赎回份额的提示信息
     */
    final void updateMinTip() {
        // Picks one of four tips, depending on whether MinHold is zero and whether otherMessage is
        // non-empty; MinHold must parse as a number. Example: minVolume "10.00", MinHold "0" and
        // otherMessage "" give "最低取款金额不能低于10.00元 ".
        if (Double.valueOf(bankList.getMinHold()) == 0) {
            if (!otherMessage.equals("") && otherMessage != null && !otherMessage.equals("null")) {
                tipView.setText(Html
                        .fromHtml("最低取款金额不能低于<font color=#ff0000>" + minVolume + "</font>元， " + otherMessage));
            } else {
                tipView.setText(Html
                        .fromHtml("最低取款金额不能低于<font color=#ff0000>" + minVolume + "</font>元 "));
            }

        } else {
            // In this branch MinHold is non-zero, so the tip also states the minimum number of
            // shares that must remain after a partial withdrawal.
            if (!otherMessage.equals("") && otherMessage != null) {
                tipView.setText(Html
                        .fromHtml("最低取款金额不能低于<font color=#ff0000>" + minVolume + "</font>元"
                                + " 且部分取款时剩余份额不得低于<font color=#ff0000>" + bankList.getMinHold() + "</font>份，"
                                + otherMessage));
            } else {
                tipView.setText(Html
                        .fromHtml("最低取款金额不能低于<font color=#ff0000>" + minVolume + "</font>元"
                                + " 且部分取款时剩余份额不得低于<font color=#ff0000>" + bankList.getMinHold() + "</font>份"));
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Three TextFormatUtil passes run in order on the same Editable. If a pass changes the
        // text, Android calls this watcher again on the new text.
        TextFormatUtil.removeLeadingZero(s);
        TextFormatUtil.prefixLeadingZero(s);
        TextFormatUtil.limitFractionDigits(s);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes through ActivityNavigator.goBack instead of the default finish, and returning
        // true consumes the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            ActivityNavigator.goBack(this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    private void initTitleBar() {
        titleBar = (GTitleBar) findViewById(CentralisResourceIds.title_fund);
        TitleBarConfigurator.setupTitleBar(this, titleBar, 10, "取款（卖基金）");
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // fundCode and fundName come from the launching Intent and feed the header and both
        // requests.
        if (intent != null) {
            fundCode = intent.getStringExtra("fundCode");
            fundName = intent.getStringExtra("fundName");
        }

    }

    @Override
    protected void initListener() {
    }

    @Override
    public void httpCompleted(NetworkResponse response) {
        // Progress is closed before any parsing, so a failed parse still clears the spinner. The
        // reply is routed by requestId.
        if (response != null) {
            closeProgress();
            if (response instanceof StringResponse) {
                StringResponse stringResponse = (StringResponse) response;
                switch (stringResponse.requestId) {
                    case 15003:
                        try {
                            DebugLogger.verbose("AAA", stringResponse.content);
                            JSONObject jsonObject = new JSONObject(stringResponse.content);
                            // When Success is false or missing, FirstError is shown. If FirstError
                            // is also missing, getString throws and the catch below only logs.
                            if (jsonObject.optBoolean("Success")) {
                                bankListLoaded = true;
                                // parseBankList returns null on a missing required key; obtainMsg
                                // checks for that before using the list.
                                FixedFundBankList list = parseBankList(jsonObject.getJSONObject("Data"));
                                Message message = messageHandler.obtainMessage();
                                message.what = MSG_BANK_LIST_LOADED;
                                message.obj = list;
                                messageHandler.sendMessage(message);
                            } else {
                                dialogUtil.showMessage(jsonObject.getString("FirstError"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        break;
                    case 19999:
                        DebugLogger.verbose("AAA", "hqb::" + stringResponse.content);
                        try {
                            JSONObject jsonObject = new JSONObject(stringResponse.content);
                            // opt returns null only when Data is absent. A JSON null value passes
                            // this check, then getJSONObject throws and the catch below handles
                            // it.
                            if (jsonObject.opt("Data") != null) {
                                hqbLoaded = true;
                                jsonObject = jsonObject.getJSONObject("Data");
                                cashBagFundCanInFlag = jsonObject.optBoolean("CashBagFundCanIn");
                                cashBagFundCode = jsonObject.optString("CashBagFundCode");
                                cashBagFundCanIn = jsonObject.optString("CashBagFundName");
                                markText = jsonObject.optString("MarkText");
                                // getString throws when OtherMessage is missing. The fields set
                                // above keep their new values, but minVolume and the refresh
                                // message are skipped.
                                otherMessage = jsonObject.getString("OtherMessage");
                                // MinVol is reformatted to two decimals, so "5" becomes "5.00" and
                                // "0.5" becomes "0.50".
                                minVolume = new DecimalFormat("#0.00").format(Double.parseDouble(jsonObject.getString("MinVol")));
                                messageHandler.sendEmptyMessage(MSG_HQB_REFRESH);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        break;
                }
            }
        }
    }

    /**
     * 封装成对象
     */
    private FixedFundBankList parseBankList(JSONObject jsonObject) {
        // This local list shadows the field; the field is replaced only in obtainMsg. Any missing
        // required key makes the whole result null instead of a partial list.
        FixedFundBankList bankList = new FixedFundBankList();
        JSONArray banks = null;

        try {
            bankList.setFundCode(jsonObject.getString("FundCode"));
            bankList.setFundName(jsonObject.getString("FundName"));
            bankList.setMinSh(jsonObject.getString("MinSh"));
            bankList.setMinHold(jsonObject.getString("MinHold"));
            banks = jsonObject.getJSONArray("Banks");
            ArrayList<FixedFundBankInfo> arrayList = new ArrayList<FixedFundBankInfo>();

            for (int i = 0; i < banks.length(); i++) {
                FixedFundBankInfo bankInfo = new FixedFundBankInfo();
                bankInfo.setAccountNo(banks.getJSONObject(i).getString("AccountNo"));
                bankInfo.setBankBranchCode(banks.getJSONObject(i).getString("BankBranchCode"));
                // BankCode is read with optString, so a missing code becomes an empty string, and
                // the bank name is then looked up from that code.
                bankInfo.setBankCode(banks.getJSONObject(i).optString("BankCode"));
                bankInfo.setBankName(BankNameUtil.getBankName(bankInfo.getBankCode()));
                bankInfo.setBankCardNo(banks.getJSONObject(i).getString("BankCardNo"));
                bankInfo.setDqbAvaVol(banks.getJSONObject(i).getString("DqbAvaVol"));
                bankInfo.setBankState(banks.getJSONObject(i).getString("BankState"));
                arrayList.add(bankInfo);
            }
            bankList.setBankList(arrayList);

        } catch (JSONException e) {
            e.printStackTrace();
            bankList = null;
        }
        return bankList;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A pick returned by the selector replaces the 活期宝 name and code and marks the fund as
        // able to take deposits. It then re-requests the minimum info so that HqbRechargeFundCode
        // matches the new fund.
        if (requestCode == REQUEST_HQB_FUND && data != null) {
            FundHqb fundHqb = (FundHqb) data.getSerializableExtra("FundHqb");
            cashBagFundCanIn = fundHqb.getFundName();
            cashBagFundCode = fundHqb.getFundCode();
            selectHqbFundButton.setText(cashBagFundCanIn);
            cashBagFundCanInFlag = true;
            showProgress();
            onDownloadComplete();
        }
    }

    /**
     * One listener serves all clickable views and dispatches on the view id.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int i = v.getId();
            // Checks run in this order: empty input, zero, below minVolume, then a chosen 活期宝.
            // Example: minVolume "10.00" with input "5" shows the below-minimum message. Until the
            // 活期宝 reply arrives, minVolume is "", parseDouble throws, and the user sees
            // "取款金额输入有误".
            if (i == CentralisResourceIds.btn_next) {
                String share = shareEdit.getText().toString().trim();
                if (share.equals("")) {
                    dialogUtil.showMessage("请输入取款金额");
                    return;
                } else {
                    try {
                        if (Double.parseDouble(shareEdit.getText().toString()) == 0) {
                            dialogUtil.showMessage("取款金额必须大于0");
                            return;
                        }
                        if (Double.parseDouble(share) < Double.parseDouble(minVolume)) {
                            dialogUtil.showMessage("您输入的取款金额低于该基金的最低取款金额限制，请重新输入！");
                            return;
                        }
                    } catch (Exception e) {
                        dialogUtil.showMessage("取款金额输入有误");
                        return;
                    }

                }
                if (cashBagFundCode == null || cashBagFundCode.equals("")) {
                    dialogUtil.showMessage("请选择对应的活期宝");
                    return;
                }
                // The preview gets the fund, the full bank list, the selected bank, the 活期宝 text,
                // the chosen method as selectFlag and the trimmed amount.
                Intent intent = new Intent(FundFixedFundSellNextActivity.this, FundFixedFundSellPreviewActivity.class);
                intent.putExtra("fundCode", fundCode);
                intent.putExtra("fundName", fundName);
                intent.putExtra("bankList", bankList);
                intent.putExtra("selectedBank", selectedBank);
                intent.putExtra("hqbName", markText);
                //选择的方式
                intent.putExtra("selectFlag", redemptionMethod);
                intent.putExtra("shareEdt", shareEdit.getText().toString().trim());
                FundFixedFundSellNextActivity.this.startActivity(intent);
                // A bundle naming this class is pushed before the navigator pops its main stack.
                setGoBack();
                ActivityNavigator.popFrommainStack();
            } else if (i == CentralisResourceIds.btn_all_share) {
                // Fills in the selected bank's available amount, then runs the field's click
                // logic, which checks that 活期宝 is available.
                if (selectedBank != null) {
                    shareEdit.setText(selectedBank.getDqbAvaVol());
                }
                shareEdit.performClick();
            } else if (i == CentralisResourceIds.select_hqb_fund) {
                Intent selectCashBagFund = new Intent(FundFixedFundSellNextActivity.this, FundRedemptionHqbSelectActivity.class);
                // The current fund code is passed only when one is set; minVolume is always passed
                // as moneymin.
                if (cashBagFundCode != null && cashBagFundCode.length() > 0) {
                    selectCashBagFund.putExtra("fundcode", cashBagFundCode);
                }
                selectCashBagFund.putExtra("moneymin", String.valueOf(minVolume));
                startActivityForResult(selectCashBagFund, REQUEST_HQB_FUND);
            } else if (i == CentralisResourceIds.edt_redemp_share) {
                // The warning appears only while cashBagFundCanInFlag is false, and focus is
                // cleared to stop entry until a usable fund is chosen.
                if (!cashBagFundCanInFlag) {
                    dialogUtil.showMessage("请先选择活期宝！");
                    shareEdit.clearFocus();
                }
            }
        }
    };

    /**
     * Set to the first bank when the list loads and changed by the bank radio group. Read by the
     * all-share button, refreshBankViews and the preview Intent, and it stays null until a
     * non-empty list arrives.
     */
    FixedFundBankInfo selectedBank;
    private RadioGroup.OnCheckedChangeListener checkedChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // Method 1 sets redemptionMethod to "0" and shows the 活期宝 selector. The minimum tip is
            // shown only when the fund can take deposits.
            if (checkedId == R.id.rdo_method_1) {
                redemptionMethod = "0";
                methodGroup.findViewById(R.id.rdo_method_1).setSelected(true);
                if (cashBagFundCanInFlag) {
                    tipView.setText(Html
                            .fromHtml("最低取款金额不能低于<font color=#ff0000>" + minVolume + "</font>元"));
                } else {
                    tipView.setText("");
                }
                hqbSelectLayout.setVisibility(View.VISIBLE);
            } else if (checkedId == R.id.rdo_method_2) {
                // Method 2 sets redemptionMethod to "1", hides the selector and rebuilds the bank
                // rows if the list has loaded.
                redemptionMethod = "1";
                tipView.setText("");
                methodGroup.findViewById(R.id.rdo_method_2).setSelected(true);
                hqbSelectLayout.setVisibility(View.GONE);
                if (bankList != null && bankList.getBankList() != null) {
                    refreshBankViews();
                }
            } else {
                tipView.setText("");
                hqbSelectLayout.setVisibility(View.GONE);
            }
        }
    };

    @Override
    public void obtainMsg(Message msg) {
        switch (msg.what) {
            case MSG_BANK_LIST_LOADED:
                bankList = (FixedFundBankList) msg.obj;
                // A null or empty list leaves selectedBank and both bank views unchanged.
                if (bankList != null && bankList.getBankList() != null) {
                    if (bankList.getBankList().size() > 0) {
                        selectedBank = bankList.getBankList().get(0);
                        refreshBankButtons();
                        refreshBankViews();
                    }
                }
                break;
            case MSG_CLOSE_PROGRESS:
                closeProgress();//关闭进度圈
                break;
            case MSG_HQB_REFRESH:
                // A fund that cannot take deposits gets a grey "暂停" suffix after its name.
                if (cashBagFundCanInFlag) {
                    selectHqbFundButton.setText(cashBagFundCanIn);
                } else {
                    selectHqbFundButton.setText(Html.fromHtml(cashBagFundCanIn +
                            "<font color=grey>暂停</font>"));
                }
                // The tip from updateMinTip is shown only when redemptionMethod equals "cash".
                if (redemptionMethod.equals("cash")) {
                    updateMinTip();
                }
                break;
        }
    }

    @Override
    public void setGoBack() {
        // The bundle records this class name under "back2" and is pushed onto ActivityNavigator's
        // stack.
        Bundle bundle = new Bundle();
        bundle.putString("back2", getClass().getName());
        ActivityNavigator.pushBundle(bundle);
    }
}
