/*
 * Collects what a recurring fund purchase needs (a payment card, an amount and a deduction
 * schedule) and hands it to the password screen. On creation it reads the fund from the launching
 * intent, binds the views and asks the server about the fund. On each resume, while a refresh is
 * still needed, it requests the user's risk level if none is cached, the bank card list and the
 * next deduction date. Every network reply comes back through httpCompleted, which routes it by
 * request id to a handler that sets a loaded flag, stores data and posts UI work. The next-step
 * handler checks those flags, the amount and the risk level in a fixed order before building the
 * intent. The bank picker's result chooses between bank card and hqb payment, and that choice
 * drives the fee-rate request and the fee estimate.
 */
package com.elveza.android.fund.fundthrow.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.StrikethroughSpan;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elveza.android.fund.base.FundBaseActivity;
import com.elveza.android.fund.bean.DiscountRule;
import com.elveza.android.fund.bean.Fund;
import com.elveza.android.fund.bean.FundInfo;
import com.elveza.android.fund.bean.fundtrade.BankInfo;
import com.elveza.android.fund.busi.TitleBarConfigurator;
import com.elveza.android.fund.fundthrow.ColorResourceIds;
import com.elveza.android.fund.fundthrow.Dimen;
import com.elveza.android.fund.fundthrow.FundThrowDrawables;
import com.elveza.android.fund.fundthrow.LayoutIds;
import com.elveza.android.fund.fundthrow.ViewIds;
import com.elveza.android.fund.ui.FundTopTipView;
import com.elveza.android.fund.ui.titlebar.GTitleBar;
import com.elveza.android.fund.util.AppDataCache;
import com.elveza.android.fund.util.NetworkUtil;
import com.elveza.android.fund.util.TextFormatUtil;
import com.elveza.android.fund.util.account.AccountManager;
import com.elveza.android.fund.util.backstack.GoBackStack;
import com.elveza.android.fund.util.data.FundDatabase;
import com.elveza.android.fund.util.data.FundListCache;
import com.elveza.android.fund.util.data.RequestParams;
import com.elveza.android.fund.util.AppLog;
import com.elveza.android.fund.util.url.ApiUrls;
import com.elveza.android.network.request.HttpRequest;
import com.elveza.android.network.request.NetworkResponse;
import com.elveza.android.network.request.StringResponse;
import com.elveza.android.util.log.DebugLog;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 基金定投买入界面, 包括选择银行卡、输入买入金额和月日期等功能
 */
public class FundThrowPurchaseActivity extends FundBaseActivity {

    public static final String className = FundThrowPurchaseActivity.class.getName();

    TextView monthSelectText;        // 选择的月份文本
    TextView daySelectText;            // 选择的日期文本
    TextView currentBuyDateText;    // 选择的每期购买日期文本
    Button bankSelectButton;            // 选择银行卡按钮
    TextView chineseAmountText;        // 中文金额文本
    private EditText moneyInput;                // 金额输入框
    CheckBox nextDebitDateCheckBox;    // 下一次扣款日期勾选框
    private LinearLayout monthLayout;    // 月份选择列表项
    LinearLayout dateLayout;            // 日期选择列表项
    LinearLayout currentPayDateLayout;    // 选择每期购买日期列表项
    Fund fund;                            // 当前基金信息对象
    private Button nextButton;            // 下一步按钮
    private boolean isRegular;            // 是否定期充值
    private TextView nextPayDayText;     // 下一次扣款日期文本
    /**
     * Set only from the bank picker's result; the next-step checks and goToPwdPage read its code,
     * account number, name and branch flag.
     */
    BankInfo selectedBank;                        // 当前选择的银行信息对象
    AlertDialog cycleDialog;
    AlertDialog monthDayDialog;
    AlertDialog weekDayDialog;
    AlertDialog.Builder dialogBuilder;            // 对话框Builder
    String nextPayDate;                            // 下一次扣款日期
    private AlertDialog riskDialog;                // 风险提示对话框
    LinearLayout cashpalmHintLayout;
    private TextView cashpalmHintText;
    private FundTopTipView topTipView;            //基金定投说明顶部提示
    String pendingText;
    String hqbPayText;
    /**
     * True when the pay-date reply reports a deduction today; it triggers the top tip request and
     * is forwarded to the password screen.
     */
    boolean isToday;

    // 银行卡选择相关属性
    boolean isBankLoaded = false;        // 是否已经加载到银行卡
    /**
     * Set by the fee reply handler; until then the next-step check re-sends the fee request
     * instead of proceeding.
     */
    private boolean isRateLoaded = false;    // 是否已经加载到基金交易费率
    /**
     * Set as soon as a pay-date reply is handled, whether that reply reported success or not.
     */
    private boolean isPayDateLoaded = false;    // 是否已经加载到基金下次扣款日期
    private ArrayList<DiscountRule> discountRates = new ArrayList<DiscountRule>();// 基金折扣费率列表

    /**
     * Starts at 0 and is replaced by MinBusinLimit from each successful fee reply.
     */
    double minBuyAmount = 0;    // 最小买入金额
    private final double maxBuyAmount = 99999999.99;    // 最大买入金额
    private final String minAmountTip = "购买金额不能低于<font color='#dc0000'>#0.00</font>元";
    /**
     * Used as a DecimalFormat pattern: the text around #0.00 becomes a literal prefix and suffix,
     * so formatting 99999999.99 yields the tip with that number in place of the pattern.
     */
    private final String maxAmountTip = "购买金额不能高于 #0.00 元";    // 超出最大买入金额提示
    private final String inputTooLargeTip = "输入金额不能大于 #0.00"; // 输入金额过大时的提示
    private final String zeroAmountText = "0.00元";    // 输入金额为空时预估费用文本

    String[] chargeCycles = new String[]{"每月", "每周", "双周"};    // 定投周期数组
    /**
     * Thirty entries; a chosen index i is sent on as day i + 1, so index 0 is the first of the
     * month.
     */
    String[] monthDays = new String[]{"1日", "2日", "3日", "4日", "5日", "6日", "7日", "8日", "9日", "10日",
            "11日", "12日", "13日", "14日", "15日", "16日", "17日", "18日", "19日", "20日", "21日", "22日",
            "23日", "24日", "25日", "26日", "27日", "28日", "29日", "30日"};    // 月日期列表数据
    /**
     * Five working days only, with no weekend entries.
     */
    String[] weekDays = new String[]{"星期一", "星期二", "星期三", "星期四", "星期五"};    // 周日期列表数据

    private boolean isRiskExceeded = false;    // 风险承受能力是否小于基金风险等级
    /**
     * Starts true and is cleared only when the bank picker returns; after that, onResume sends no
     * more bank or pay-date requests.
     */
    private boolean needRefresh = true;        // 是否需要刷新银行卡信息等

    /**
     * Copied from the matching cached FundInfo or from preferences; only the value "0" turns on
     * discount parsing and the fee estimate.
     */
    private String chargeType = ""; // 收费模式
    /**
     * Stays an empty FundInfo when no FundListCache entry has the fund's code, so later getters
     * read this default object.
     */
    private FundInfo fundInfo = new FundInfo();

    // 下一次扣款日期勾选变更监听器
    CompoundButton.OnCheckedChangeListener nextDebitCheckListener = new NextDebitCheckListener(this);

    // 控件点击监听器
    View.OnClickListener clickListener = new PurchaseClickListener(this);
    int selectedMonthIndex = 0;    // 当前选择的月份索引
    int selectedDayIndex = 0;    // 当前选择的每月日期索引
    /**
     * Schedule type sent as PeriodType in the first pay-date request from onResume, and forwarded
     * as ft_pay_type.
     */
    int payType = 3; // 定投周期
    HashMap<String, String> cacheMap = new HashMap<String, String>();

    // 对话框选项被点击监听器
    DialogInterface.OnClickListener dialogClickListener = new PurchaseOptionClickListener(this);

    // 金额编辑框文本监听器
    TextWatcher moneyWatcher = new AmountTextWatcher(this);
    // 风险评测相关属性
    private boolean isRiskRequested = false;    // 是否正在请求风险等级

    // 银行卡列表
    ArrayList<BankInfo> bankList = new ArrayList<BankInfo>();
    /**
     * hqb cards from the same reply as bankList; both lists are emptied and refilled on each
     * successful bank reply.
     */
    ArrayList<BankInfo> hqbBankList = new ArrayList<BankInfo>();
    private String[] pendingKeys = new String[]{};
    int selectedItem = -1;
    /**
     * Whether the chosen payment source is hqb; it picks PayType 2 or 1 in the fee request and the
     * discount field used in the estimate.
     */
    private boolean isHqb = false;
    String payWay = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutIds.f_activity_fundthrow_purchase_layout);
        FundDatabase.refreshFundCache(this);

        // initData must run before initView, which reads fund, isRegular and fundInfo; the
        // fund-info request then uses the fund code resolved here.
        initData();
        initView();
        requestFundInfo(fund.getmFundCode());
    }

    @Override
    protected void initView() {
        // The title text depends on the isRegular flag read from the intent extras.
        if (isRegular) {
            TitleBarConfigurator.setupTitleBar(this, (GTitleBar) findViewById(ViewIds.titlebar),
                    10, "定期充值");
        } else {
            TitleBarConfigurator.setupTitleBar(this, (GTitleBar) findViewById(ViewIds.titlebar),
                    10, "基金定投");
        }

        fundNameText = (TextView) findViewById(ViewIds.fund_name);
        fundNameText.setText(fund.getmFundName() + "(" + fund.getmFundCode() + ")");
        monthSelectText = (TextView) findViewById(ViewIds.buy_month_select_txt);
        daySelectText = (TextView) findViewById(ViewIds.buy_day_select_txt);
        moneyInput = (EditText) findViewById(ViewIds.money_input);
        moneyInput.setOnClickListener(clickListener);
        moneyInput.addTextChangedListener(moneyWatcher);
        nextDebitDateText = (TextView) findViewById(ViewIds.next_debit_date);
        nextDebitDateCheckBox = (CheckBox) findViewById(ViewIds.radio_next_debit_date);
        nextDebitDateCheckBox.setOnCheckedChangeListener(nextDebitCheckListener);
        moneyAlertText = (TextView) findViewById(ViewIds.money_alert);
        estimateFeesText = (TextView) findViewById(ViewIds.textview_estimateFees);
        chineseAmountText = (TextView) findViewById(ViewIds.textview_chineseAmount);
        fundMsgText = (TextView) findViewById(ViewIds.fund_msg);
        // fundInfo is already resolved by initData at this point, so the description comes from
        // the cached fund entry or is empty.
        fundMsgText.setText(buildFundDesc(fundInfo));
        bankSelectButton = (Button) findViewById(ViewIds.bank_select_btn);
        bankSelectButton.setOnClickListener(clickListener);
        nextButton = (Button) findViewById(ViewIds.button_next);
        monthLayout = (LinearLayout) findViewById(ViewIds.month_layout);
        monthLayout.setOnClickListener(clickListener);
        dateLayout = (LinearLayout) findViewById(ViewIds.date_layout);
        dateLayout.setOnClickListener(clickListener);
        currentPayDateLayout = (LinearLayout) findViewById(ViewIds.curent_pay_date_layout);
        nextButton.setOnClickListener(clickListener);
        currentBuyDateText = (TextView) findViewById(ViewIds.current_buy_date);
        dialogBuilder = new AlertDialog.Builder(this);
        cashpalmHintLayout = (LinearLayout) findViewById(ViewIds.ll_cashpalm_hint);
        cashpalmHintText = (TextView) findViewById(ViewIds.tv_cashpalm_hint);
        nextPayDayText = (TextView) findViewById(ViewIds.textview_nextPayDay);
        nextPayDayText.setOnClickListener(clickListener);
        nextPayDayText.setText(Html.fromHtml("<font color='#0066bb'>下一次扣款日</font>: "));
        topTipView = (FundTopTipView) findViewById(ViewIds.fundTopTipView);
        topTipView.setViewBelow(findViewById(ViewIds.scrollview));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requests go out only when the device is online and a user is logged in; otherwise the
        // loaded flags stay false and the next-step check later retries or waits.
        if (NetworkUtil.isNetworkAvailable(this) && AccountManager.getInstance().hasLogined(this)) {
            if (needRefresh) {
                // The risk level is fetched only when no risk name is cached in the shared
                // AppDataCache, which handleRiskResponse fills.
                if (AppDataCache.getInstance().getCache().get("mRiskName") == null) {
                    requestRiskLevel();
                }
                requestBankList();
                // Initial pay-date query: the current workday counts, the schedule type is
                // payType, and RationDate is "1".
                requestPayDate(true, String.valueOf(payType), "1");
            }
        }
    }

    private TextView fundNameText;
    TextView nextDebitDateText;
    TextView moneyAlertText;
    private TextView estimateFeesText;
    private TextView fundMsgText;

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // With an intent, the fund comes from the "fund" extra and the FundInfo and charge type
        // from the first FundListCache entry with the same code; without one, the name, code and
        // charge type are read from default preferences.
        if (intent != null) {
            fund = (Fund) intent.getSerializableExtra("fund");
            AppLog.verbose("AAA", "wddd:::::" + fund.getmFundCode());
            for (FundInfo f : FundListCache.getFundList()) {
                if (f.getCode().equals(fund.getmFundCode())) {
                    fundInfo = f;
                    chargeType = fundInfo.getChargeType();
                    break;
                }
            }
            // The flag is stored under the select activity's class-name key and defaults to false.
            isRegular = intent.getBooleanExtra(FundThrowFundSelectActivity.CLASS_NAME, false);
        } else {
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
            String fundName = preferences.getString("FP_FUND_NAME", "");
            String fundCode = preferences.getString("FP_FUND_CODE", "");
            fund = new Fund(fundName, fundCode);
            chargeType = preferences.getString("CHARGE", "");
        }
    }

    /**
     * 点击下一步时校验输入并继续
     */
    final void onDownloadCompleteClick() {
        // 未加载到银行卡信息，重新请求银行卡信息
        if (!isBankLoaded) {
            // Checks run in a fixed order, and each failure shows a toast and returns: banks
            // loaded, bank chosen, fee rate loaded, pay date loaded, amount entered, amount within
            // min and max, branch filled in, risk level known, risk not exceeded. The bank and fee
            // checks also re-send their request, so a later tap can move on once the reply
            // arrives.
            requestBankList();
            dialogUtil.postToast("获取银行卡中...");
            return;
        }
        // 未选择银行卡，弹出提示
        if (selectedBank == null) {
            dialogUtil.postToast("请选择支付方式");
            return;
        }
        // 基金费率未请求，重新请求费率
        if (!isRateLoaded) {
            requestFeeRate();
            dialogUtil.postToast("获取费率中...");
            return;
        }
        // 扣款日期信息未请求，返回
        if (!isPayDateLoaded) {
            dialogUtil.postToast("扣款日期获取中...");
            return;
        }
        // 输入金额为空，弹出提示
        if (moneyInput.length() == 0) {
            dialogUtil.postToast("请输入买入金额");
            return;
        }
        // 输入金额小于最小买入金额时，弹出提示
        if (Double.parseDouble(moneyInput.getText().toString()) < minBuyAmount) {
            dialogUtil.postToast("不允许小于最低购买金额");
            return;
        }
        // 输入金额大于最大买入金额时，弹出提示
        if (Double.parseDouble(moneyInput.getText().toString()) > maxBuyAmount) {
            // Fills the max limit into the tip pattern, giving the text with 99999999.99 in it.
            DecimalFormat formatter = new DecimalFormat(maxAmountTip);
            dialogUtil.postToast(formatter.format(maxBuyAmount));
            return;
        }
        // 添加判断银行卡支行是否为空
        if (selectedBank.getHasBranch().equals("false")) {
            final BankInfo bankInfo = selectedBank;
            dialogUtil.showTwoButtonDialog("温馨提示", "您选择的银行卡尚未填写开户支行，填写支行信息后方可进行交易。", "我知道了", "填写支行", null,
                    new FillBranchClickListener(this, bankInfo)).show();
            return;
        }
        // Funds of any type other than "货币型" need a cached risk name before going on; a request is
        // sent only if none is outstanding, so repeated taps do not stack requests.
        if (AppDataCache.getInstance().getCache().get("mRiskName") == null && !fundInfo.getFundType().equals("货币型")) {
            // 风险等级尚未获取，提示并请求风险等级
            if (!isRiskRequested) {
                requestRiskLevel();
            }
            dialogUtil.postToast("正在获取风险等级");
            return;
        }
        // Defaults to -999 when no numeric level is cached, so any parsed fund level counts as
        // higher.
        int riskLevel = -999;
        if (AppDataCache.getInstance().getCache().get("iRiskLevel") != null) {
            riskLevel = (Integer) AppDataCache.getInstance().getCache().get("iRiskLevel");
        }
        try {
            // Example: cached level 2 and fund level "3" give 2 < 3, so the risk is exceeded; if
            // parsing throws, isRiskExceeded keeps its previous value.
            if (fundInfo.getRiskLevel() != null)
                // 判断基金风险等级是否超出风险承受能力
                isRiskExceeded = riskLevel < Integer.parseInt(fundInfo.getRiskLevel());
        } catch (Exception e) {
        }
        // Funds of type "货币型" skip the risk comparison entirely.
        if (fundInfo.getFundType().equals("货币型"))
            isRiskExceeded = false;
        if (isRiskExceeded) {
            // 风险等级不足，弹出对话框提示
            if (riskDialog != null && riskDialog.isShowing()) {
                riskDialog.cancel();
                riskDialog = null;
            }
            String message = "当前所选基金风险等级为“" + fundInfo.getRisk() + "”，超出了您的风险承受能力。您可在账户管理修改您的风险承受能力。";
            // The dialog cannot be dismissed with back; the negative "继续购买" button continues
            // through ProceedClickListener, while "取消" only closes it.
            riskDialog = new AlertDialog.Builder(this).setTitle("风险提示").setMessage(message)
					.setNegativeButton("继续购买", new ProceedClickListener(this)).setPositiveButton("取消", null)
					.setCancelable(false).create();
            riskDialog.show();
            return;
        }
        // Reached only when every check above has passed.
        goToPwdPage();
    }

    public void onDownloadComplete() {
        // Records this class's name under "back2" on GoBackStack before the password screen opens.
        Bundle data = new Bundle();
        data.putString("back2", getClass().getName());
        GoBackStack.pushBundle(data);
    }

    // 跳转到支付密码页面
    final void goToPwdPage() {
        // The back-stack entry is pushed first; then the intent carries the fund, bank, amount and
        // schedule data.
        onDownloadComplete();
        Intent intent = new Intent(this, FundThrowPurchasePwdActivity.class);
        intent.putExtra("fund", fund);
        intent.putExtra("CODE", fund.getmFundCode());
        intent.putExtra("CHARGE", chargeType);
        intent.putExtra("BANK_CODE", selectedBank.getBankCode()); // 银行编码
        intent.putExtra("key_pay_date", nextPayDate);
        intent.putExtra("ACCOUNT", selectedBank.getAccountNo());
        // Raw input text, already checked against min and max by onDownloadCompleteClick.
        intent.putExtra("AMOUNT", moneyInput.getText().toString()); // 金额
        intent.putExtra("CHINESE", chineseAmountText.getText()); // 大写金额
        intent.putExtra("BANK", selectedBank.getText()); // 银行名称
        // PAYMENT is always "bankcard"; hqb payment is signalled separately through
        // key_is_from_hqb.
        intent.putExtra("PAYMENT", "bankcard"); // 支付方式
        // 定投扣款方式
        intent.putExtra("ft_pay_type", payType);
        // The day index is sent one-based; for example, index 14 becomes "15".
        intent.putExtra("ft_pay_type_day", String.valueOf(selectedDayIndex + 1));
        intent.putExtra("key_totay_pay", isToday);
        intent.putExtra("ft_pay_type_day_text", daySelectText.getText().toString());
        intent.putExtra("key_is_from_hqb", isHqb);
        startActivity(intent);
    }


    @Override
    public void httpCompleted(NetworkResponse response) throws JSONException {
        // Only StringResponse replies are handled; requestId matches the code set on each
        // HttpRequest in this class, and unknown ids are ignored.
        if (response instanceof StringResponse) {
            StringResponse resp = (StringResponse) response;
            switch (resp.requestId) {
                case 3214: // 下一次扣款日期
                    handlePayDateResponse(resp);
                    break;
                case 10009:    // 银行卡列表请求
                    handleBankResponse(resp);
                    break;
                case 10010:    // 基金费率
                    handleFeeResponse(resp);
                    break;
                case 10090:    // 获取风险等级
                    handleRiskResponse(resp);
                    break;
                case 10100:
                    handleFundInfoResponse(resp);
                    break;
                case 30013:    // 基金定投说明顶部提示
                    topTipView.parseTips(resp);
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * 请求当前登录用户风险等级
     */
    private void requestRiskLevel() {
        // Set before sending so onDownloadCompleteClick sends no second request while this one is
        // pending; handleRiskResponse clears it.
        isRiskRequested = true;
        HttpRequest httpRequest = new HttpRequest(ApiUrls.fillParams(
                ApiUrls.myAssetUserInfoUrl, null));
        httpRequest.code = 10090;
        Hashtable<String, String> params = new Hashtable<String, String>();
        params.put("uid", AccountManager.getInstance().getUser().getCustomerNo(this));
        httpRequest.params = RequestParams.buildSessionParams(this, params);
        sendRequest(httpRequest);
    }

    /**
     * 处理风险等级请求响应内容
     */
    private void handleRiskResponse(StringResponse resp) throws JSONException {
        // Cleared first, so a later tap can request again even if the parsing below throws.
        isRiskRequested = false;
        closeProgress();
        JSONObject result = new JSONObject(resp.content);
        if (result.getBoolean("Success")) {
            JSONObject data = result.getJSONObject("Data");
            // Both values go into the shared AppDataCache, where onResume and the next-step check
            // look for them; Risk arrives as a string and is stored as an Integer.
            AppDataCache.getInstance().getCache().put("mRiskName", data.getString("RiskName"));
            AppDataCache.getInstance().getCache().put("iRiskLevel", Integer.parseInt(data.getString("Risk")));
        } else {
            // On failure the server's first error text is shown and nothing is cached, so the
            // next-step check keeps asking.
            dialogUtil.showMessage(result.getString("FirstError"));
        }
    }

    /**
     * 请求银行卡列表信息
     */
    final void requestBankList() {
        // 用户信息
        if (AccountManager.getUserFromPreferences(preferences) != null) {
            AccountManager.getUserFromPreferences(preferences);
        } else {
            AccountManager.getInstance().getUser();
        }
        // The current user's customer number is sent as Uid.
        String customerNo = AccountManager.getInstance().getUser().getCustomerNo(this);
        HttpRequest httpRequest = new HttpRequest(ApiUrls.bankWithHqbUrl);
        httpRequest.code = 10009;
        Hashtable<String, String> params = new Hashtable<String, String>();
        params.put("Uid", customerNo);
        httpRequest.params = RequestParams.buildSessionParams(this, params);
        addRequest(httpRequest);
    }

    private void requestFundInfo(String code) {
        // The reply returns under code 10100 and is handled by handleFundInfoResponse.
        HttpRequest httpRequest = new HttpRequest(ApiUrls.fillParams(ApiUrls.fundInfoUrl, null));
        httpRequest.code = 10100;
        Hashtable<String, String> params = new Hashtable<String, String>();
        params.put("fundCode", code);
        httpRequest.params = RequestParams.buildSessionParams(this, params);
        sendRequest(httpRequest);
    }

    private void handleFundInfoResponse(StringResponse resp) {
        try {
            JSONObject json = new JSONObject(resp.content);
            DebugLog.debug("AAA", "fundinfo:" + resp.content);
            if (json.getBoolean("Success")) {
                JSONObject data = json.getJSONObject("Data");
                // A fund without EnableDt only triggers a toast; the page stays open and the
                // purchase flow is not blocked here.
                if (!data.getBoolean("EnableDt")) {
                    showToast("该基金暂不支持定投，请重新选择");
                }
            } else {
                showToast(json.getString("FirstError"));
            }
        } catch (JSONException e) {
            // A parse error's message is shown through the same toast path.
            showToast(e.getMessage());
        }
    }

    private void showToast(String msg) {
        // Runs the dialog task on the UI thread, so callers need not be on it.
        runOnUiThread(new ShowErrorDialogTask(this, msg));
    }

    // 处理获取银行卡请求结果
    private void handleBankResponse(StringResponse httpResponse) {
        try {
            JSONObject data = new JSONObject(httpResponse.content);
            AppLog.info("ongetBankResponse", httpResponse.content);
            // isBankLoaded becomes true on any successful reply, even with no cards; the display
            // task is posted only when the plain bank list has entries.
            if (data.getBoolean("Success")) {
                isBankLoaded = true;
                JSONObject dataObj = data.getJSONObject("Data");
                JSONArray bankArr = dataObj.getJSONArray("Banks");
                JSONArray hqbBanksArr = dataObj.getJSONArray("HqbBanks");
                hqbPayText = dataObj.getString("HqbPayText");
                // Both lists are emptied before refilling, so repeated replies replace rather than
                // append.
                bankList.clear();
                hqbBankList.clear();
                for (int i = 0; i < bankArr.length(); i++) {
                    BankInfo add = new BankInfo(bankArr.getJSONObject(i));
                    bankList.add(add);
                }
                for (int i = 0; i < hqbBanksArr.length(); i++) {
                    BankInfo add = new BankInfo(hqbBanksArr.getJSONObject(i));
                    hqbBankList.add(add);
                }
                if (bankList.size() > 0) {
                    runOnUiThread(new BankCardDisplayTask(this));
                }
            } else {
                dialogUtil.postToast(data.getString("FirstError"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // closeProgress is overridden in this class with a method that just returns false.
        closeProgress();
    }

    /**
     * 绑定下一步按钮的监听
     */
    final void bindNextButton() {
        // Re-attaches the shared click listener; onActivityResult calls this after a card is
        // picked.
        nextButton.setOnClickListener(clickListener);
    }


    final void requestPayDate(boolean isWorkday, String dayType, String setDays) {
        // 获取客户信息
        if (AccountManager.getUserFromPreferences(preferences) != null) {
            AccountManager.getUserFromPreferences(preferences);
        } else {
            AccountManager.getInstance().getUser();
        }
        // The progress dialog is shown before the request, and handlePayDateResponse closes it.
        showProgressDialog("扣款日期获取中...", true);
        HttpRequest request = new HttpRequest(ApiUrls.fillParams(ApiUrls.nextDateUrl, null));
        request.code = 3214;
        Hashtable<String, String> params = new Hashtable<String, String>();
        // String.valueOf turns the flag into "true" or "false".
        params.put("IsCurworkdayEffect", String.valueOf(isWorkday)); // 当前工作日生效
        params.put("PeriodType", dayType); // 定投周期
        params.put("RationDate", setDays);
        request.params = RequestParams.buildSessionParams(this, params);
        addRequest(request);
    }

    private void handlePayDateResponse(StringResponse response) throws JSONException {
        // Set before parsing, so the next-step check is satisfied once any pay-date reply is
        // handled.
        isPayDateLoaded = true;
        AppLog.info(response.content);
        JSONObject data = new JSONObject(response.content);
        if (data.getBoolean("Success")) {
            JSONObject dataObj = data.getJSONObject("Data");
            nextPayDate = dataObj.getString("NextDay");
            isToday = dataObj.getBoolean("IsToday");
            // A deduction today triggers the top tip request for this fund; its reply returns
            // under code 30013.
            if (isToday) {
                topTipView.requestTips(this, "定投页面", fund.getmFundCode(), true);
            }
            // The date is shown by a task posted to the UI thread, since views are updated there.
            runOnUiThread(new NextDebitDateDisplayTask(this));
        } else {
            dialogUtil.showMessage(data.optString("FirstError"));
        }
        closeProgressDialog();
    }

    /**
     * 请求基金交易费率
     */
    final void requestFeeRate() {
        // 获取客户信息
        if (AccountManager.getUserFromPreferences(preferences) != null) {
            AccountManager.getUserFromPreferences(preferences);
        } else {
            AccountManager.getInstance().getUser();
        }
        // The request needs the current user's customer number and the fund code of the current
        // fund.
        String customerNo = AccountManager.getInstance().getUser().getCustomerNo(this);
        String fundCode = fund.getmFundCode();
        // 基金费率请求
        HttpRequest httpRequest = new HttpRequest(ApiUrls.rateV2Url);
        httpRequest.code = 10010;
        Hashtable<String, String> params = new Hashtable<String, String>();
        params.put("UserId", customerNo);
        params.put("FundCode", fundCode);
        params.put("TradeType", "4");// 买入对应4
        // isHqb must be set before this call, as onActivityResult does, because it decides
        // PayType.
        params.put("PayType", isHqb ? "2" : "1"); // 1银行卡  2活期宝
        httpRequest.params = RequestParams.buildSessionParams(this, params);
        addRequest(httpRequest);
    }

    /**
     * 处理基金费率结果
     *
     * @throws JSONException
     */
    private void handleFeeResponse(StringResponse msg) throws JSONException {
        // Set before parsing, so the next-step check stops re-requesting once any fee reply is
        // handled.
        isRateLoaded = true;
        AppLog.info(msg.content);
        // 获取费率信息
        final JSONObject feeResult = new JSONObject(msg.content);
        if (feeResult.getBoolean("Success")) {
            JSONObject fee = feeResult.getJSONObject("Data");
            // Becomes the floor for the next-step amount check.
            minBuyAmount = fee.getDouble("MinBusinLimit");    // 最低申购金额
            final String otherMessage = fee.optString("OtherMessage");
            // The optional message is posted to the UI thread, and an empty string arrives when
            // the key is absent.
            runOnUiThread(new FeeMessageRunnable(this, otherMessage));    // 更新申购说明信息
            // 收费模式为0时根据折扣规则预估费用
            if (chargeType.equals("0")) {
                // A fresh list replaces the old one, so rules fetched for the other payment source
                // do not linger.
                discountRates = new ArrayList<DiscountRule>();
                JSONArray rules = fee.getJSONArray("DiscountRateList");
                for (int i = 0; i < rules.length(); i++) {
                    discountRates.add(new DiscountRule(rules.getJSONObject(i)));
                }
                runOnUiThread(new DiscountRateUpdateRunnable(this));
            }
        } else {
            dialogUtil.showMessage(feeResult.getString("FirstError"));
        }
        closeProgressDialog();
    }

    /**
     * 更新费用预估
     */
    final void updateFeeEstimate() {
        // Exits in this order: null rules return silently, empty input shows "--", an empty rule
        // list shows "0.00元"; only charge type "0" computes a figure.
        if (discountRates == null) {
            return;
        }
        if (moneyInput.getText().length() == 0) {
            estimateFeesText.setText("--");
            return;
        }
        if (discountRates != null && discountRates.size() == 0) {
            estimateFeesText.setText("0.00元");
            return;
        }
        if (chargeType.equals("0")) {
            // 购买价格
            double price = Double.parseDouble(moneyInput.getText().toString());
            // 获取匹配的折扣规则
            DiscountRule discountRule = null;
            if (discountRates != null && discountRates.size() > 0) {
                // The first rule whose inclusive range contains the price wins; if none matches,
                // the text view keeps its previous content.
                for (DiscountRule rule : discountRates) {
                    if (price >= rule.getLowerLimit() && price <= rule.getUpperLimit()) {
                        discountRule = rule;
                        break;
                    }
                }
            }
            if (discountRule != null && moneyInput.getText().length() > 0) {
                // 预估总费用
                DecimalFormat formatter = new DecimalFormat("#0.00");
                double fee = discountRule.getRate(); // 费率
                double discountRate = 0;
                // hqb payments use the cash discount field, bank cards the plain discount.
                if (isHqb) {
                    discountRate = discountRule.getDiscountCash(); // 折扣率
                } else {
                    discountRate = discountRule.getDiscount(); // 折扣率
                }
                // Rates of at most 1 are treated as fractions; larger values are shown as a flat
                // amount, e.g. 5 becomes "5.00元".
                if (fee <= 1) {
                    // The fee is taken out of the gross amount: price minus price / (1 + rate ×
                    // discount). Example: price 1000, rate 0.015 and discount 0.4 give 1000 −
                    // 1000/1.006 ≈ 5.96.
                    double realFee = price - price / (1 + fee * discountRate);
                    // A zero fee after discount, for example with a discount of 0, is shown as
                    // 0.00元 with no strikethrough.
                    if (realFee == 0) {
                        estimateFeesText.setText("0.00元");
                    } else if (discountRate < 1) {
                        // The same formula without the discount: 1000 − 1000/1.015 ≈ 14.78.
                        double beforeDisFee = price - price / (1 + fee);
                        String estimateFeeString = "";
                        try {
                            // The saving is computed from the rounded values, so 14.78 − 5.96
                            // shows as 8.82 and agrees with the two figures displayed.
                            Double beforeDisFeeDouble = Double.parseDouble(formatter.format(beforeDisFee));
                            Double realFeeDouble = Double.parseDouble(formatter.format(realFee));
                            // For the example this builds "14.78元   5.96元   (省8.82元)".
                            estimateFeeString = formatter.format(beforeDisFee) + "元   "
                                    + formatter.format(realFee) + "元   " + "(省"
                                    + formatter.format(beforeDisFeeDouble - realFeeDouble) + "元)";
                            SpannableString estimateFeeSpanString = new SpannableString(estimateFeeString);
                            if (estimateFeeSpanString.length() > 1) {
                                // Flag 18 is Spanned.SPAN_INCLUSIVE_INCLUSIVE; the text up to the
                                // first "元" is struck through and greyed, and the part after "省"
                                // up to the last "元" is colored red.
                                estimateFeeSpanString.setSpan(new StrikethroughSpan(), 0, estimateFeeString.indexOf("元") + 1, 18);
                                estimateFeeSpanString.setSpan(new TextAppearanceSpan("sans", 0, getResources().getDimensionPixelSize(Dimen.sp_14), ColorStateList.valueOf(Color.GRAY), ColorStateList.valueOf(Color.GRAY)), 0, estimateFeeString.indexOf("元") + 1, 18);
                                estimateFeeSpanString.setSpan(new TextAppearanceSpan("sans", 0, getResources().getDimensionPixelSize(Dimen.sp_14), ColorStateList.valueOf(Color.RED), ColorStateList.valueOf(Color.RED)), estimateFeeString.indexOf("省") + 1, estimateFeeString.lastIndexOf("元"), 18);
                            }
                            estimateFeesText.setText(estimateFeeSpanString);

                            String feeRate = formatter.format(fee * 100) + "%   "
                                    + formatter.format(fee * discountRate * 100) + "%";
                            SpannableString feeRateSS = new SpannableString(feeRate);
                            feeRateSS.setSpan(new StrikethroughSpan(), 0, feeRate.indexOf("%") + 1, 18);
                            feeRateSS.setSpan(new TextAppearanceSpan("sans", 0, getResources().getDimensionPixelSize(Dimen.sp_14), ColorStateList.valueOf(Color.GRAY), ColorStateList.valueOf(Color.GRAY)), 0, feeRate.indexOf("%") + 1, 18);
                        } catch (Exception e) {

                        }
                    } else {
                        // A discount of 1 or more shows only the undiscounted fee; for example,
                        // 1000 at 0.015 shows "14.78元".
                        estimateFeesText.setText(formatter.format(price - price / (1 + fee)) + "元");
                    }
                } else {
                    estimateFeesText.setText(formatter.format(fee) + "元");
                }
            }
        }
    }

    @Override
    public boolean closeProgress() {
        // Overrides the base method with a body that returns false; the reply handlers call it
        // after parsing.
        return false;
    }

    private String buildFundDesc(FundInfo info) {
        // Joins fund type, risk and charge method with " / ", skipping empty parts, then drops one
        // trailing separator. Example: type "股票型" with empty risk and method builds "股票型 / " and
        // returns "股票型".
        StringBuilder fundDesc = new StringBuilder();
        String fundType = info.getFundType();
        if (!TextFormatUtil.isEmpty(fundType)) {
            fundDesc.append(fundType + " / ");
        }

        String risk = info.getRisk();
        if (!TextFormatUtil.isEmpty(risk)) {
            fundDesc.append(risk + " / ");
        }

        try {
            // Any exception from the charge-method getter just leaves that part out.
            String chargeMethod = info.getChargeMethod();
            if (!TextFormatUtil.isEmpty(chargeMethod)) {
                fundDesc.append(chargeMethod);
            }
        } catch (Exception e) {
        }
        // 去掉末尾多余的分隔符
        if (fundDesc.toString().endsWith(" / ")) {
            fundDesc.delete(fundDesc.length() - 3, fundDesc.length());
        }

        return fundDesc.toString();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A reply with request code 170 and result 187 carries the chosen card; from then on
        // needRefresh is false, so onResume sends no more refresh requests.
        if (requestCode == 170 && resultCode == 187) {
            needRefresh = false;
            if (data != null) {
                selectedItem = data.getIntExtra("item_select", 0);
                payWay = data.getStringExtra("payWay");
                boolean isFromHQB = data.getBooleanExtra("isFromHQB", false);
                // The fee rate is re-requested when the payment source changes between hqb and
                // bank card, or when no discount rules are loaded; isHqb is updated first because
                // requestFeeRate reads it for PayType.
                if (isHqb != isFromHQB || (discountRates != null && discountRates.size() == 0)) {
                    this.isHqb = isFromHQB;
                    showProgressDialog("费率获取中");
                    requestFeeRate();
                }
                selectedBank = (BankInfo) data.getSerializableExtra("key_bank_info");
                // hqb payments get an extra prefix before the short bank name and the last four
                // card digits.
                if (isHqb) {
                    bankSelectButton.setText("活期宝  " + selectedBank.getShortBankName() + " | "
                            + selectedBank.getBankCardNoLast4Digitals());
                } else {
                    bankSelectButton.setText(selectedBank.getShortBankName() + " | "
                            + selectedBank.getBankCardNoLast4Digitals());
                }

                bankSelectButton.setTextColor(getResources().getColor(ColorResourceIds.normal_text));
                bankSelectButton.setTextSize(17);

                Drawable bankIcon;

                // An hqbIcon extra equal to ic_hqb marks hqb payment: that icon is used and the
                // hint shows the card's available volume in orange-red; otherwise the bankIcon
                // extra is used and the hint is hidden.
                if (FundThrowDrawables.ic_hqb == data.getIntExtra("hqbIcon", 0)) {
                    bankIcon = getResources().getDrawable(data.getIntExtra("hqbIcon", 0));
                    cashpalmHintLayout.setVisibility(View.VISIBLE);
                    cashpalmHintText.setText(Html.fromHtml("<font color=#FF4400>" + selectedBank.getBankAvaVol() + "</font>"));
                } else {
                    bankIcon = getResources().getDrawable(data.getIntExtra("bankIcon", 0));
                    cashpalmHintLayout.setVisibility(View.GONE);
                }

                // setCompoundDrawables uses the drawables' own bounds, so each one is given its
                // minimum size first.
                bankIcon.setBounds(0, 0, bankIcon.getMinimumWidth(), bankIcon.getMinimumHeight());
                Drawable arrowRightDrawable = getResources().getDrawable(FundThrowDrawables.arrow_trademain);
                arrowRightDrawable.setBounds(0, 0, arrowRightDrawable.getMinimumWidth(),
                        arrowRightDrawable.getMinimumHeight());
                bankSelectButton.setCompoundDrawables(bankIcon, null, arrowRightDrawable, null);
                bankSelectButton.setCompoundDrawablePadding(15);
                // Rebinds the next button and recomputes the estimate from the current input and
                // rules.
                bindNextButton();
                updateFeeEstimate();
            }
        } else if (resultCode == 1 && selectedBank != null) {
            selectedBank.setHasBranch("true");
        }
    }
}
