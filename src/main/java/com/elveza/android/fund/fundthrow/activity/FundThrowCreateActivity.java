/*
 * Drives a form for creating or modifying a periodic fund investment plan. onCreate reads either
 * an existing plan or a fund from the launching intent, then issues requests for fund support, fee
 * limits and discount tiers, the next debit date, the user's bank cards and the user's risk level.
 * httpCompleted routes each response by request id to a handler that records a loaded flag and
 * posts view updates to the UI thread. Without a fund, a recharge fund list is fetched first and
 * its first entry becomes the fund. The amount field's watcher reformats input and refreshes the
 * tip and fee text, and submitPlan checks flags, limits, branch info and risk before opening a
 * password screen.
 */
package com.elveza.android.fund.fundthrow.activity;

import android.view.Gravity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.StrikethroughSpan;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elveza.android.fund.logging.LogEventUtil;
import com.elveza.android.fund.base.FundBaseActivity;
import com.elveza.android.fund.bean.DiscountRule;
import com.elveza.android.fund.bean.Fund;
import com.elveza.android.fund.bean.FundInfo;
import com.elveza.android.fund.bean.fundtrade.BankInfo;
import com.elveza.android.fund.bean.fundtrade.InvestmentPlanDetail;
import com.elveza.android.fund.busi.TitleBarConfigurator;
import com.elveza.android.fund.busi.button.LeftButtonListener;
import com.elveza.android.fund.ui.FundNumberEditText;
import com.elveza.android.fund.ui.FundTopTipView;
import com.elveza.android.fund.ui.ValueFormatter;
import com.elveza.android.fund.ui.switchbutton.SwitchButton;
import com.elveza.android.fund.ui.titlebar.GTitleBar;
import com.elveza.android.fund.util.AppDataCache;
import com.elveza.android.fund.util.FundTypeUtil;
import com.elveza.android.fund.util.FundWebLauncher;
import com.elveza.android.fund.util.NetworkUtil;
import com.elveza.android.fund.util.TextFormatUtil;
import com.elveza.android.fund.util.UrlConfig;
import com.elveza.android.fund.util.account.AccountManager;
import com.elveza.android.fund.util.backstack.GoBackListener;
import com.elveza.android.fund.util.backstack.GoBackStack;
import com.elveza.android.fund.util.data.FundListCache;
import com.elveza.android.fund.util.data.RequestParams;
import com.elveza.android.fund.util.log.DebugLogger;
import com.elveza.android.fund.util.FixedDepositRepository;
import com.elveza.android.fund.util.url.ApiUrls;
import com.elveza.android.fund.fundthrow.Dimen;
import com.elveza.android.fund.fundthrow.FundThrowDrawables;
import com.elveza.android.fund.fundthrow.LayoutIds;
import com.elveza.android.fund.fundthrow.StyleResources;
import com.elveza.android.fund.fundthrow.ViewIds;
import com.elveza.android.network.request.HttpRequest;
import com.elveza.android.network.request.NetworkResponse;
import com.elveza.android.network.request.RequestError;
import com.elveza.android.network.request.StringResponse;
import com.elveza.android.util.log.DebugLog;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the text watcher of the amount field, the click listener of the form rows, the check
 * listener of the today-pay switch, the title bar's left button listener and the GoBackStack
 * recorder, so all user events land in this one object.
 */
public class FundThrowCreateActivity
  extends FundBaseActivity
  implements TextWatcher, View.OnClickListener, CompoundButton.OnCheckedChangeListener, LeftButtonListener, GoBackListener
{
  TextView chooseDateText;
  TextView accountText;
  ImageView bankIconView;
  TextView changeText;
  TextView nameText;
  private TextView inputTipText;
  FundNumberEditText amountEdit;
  private Button createButton;
  private FundTopTipView topTipView;
  TextView nextPayDayText;
  TextView currentDayPayText;
  LinearLayout currentPayDayLayout;
  /**
   * Day of month parsed from a name like "15日", or weekday number 2 to 5 for Tuesday to Friday;
   * defaults to 1. It is sent as RationDate and compared with the plan in submitPlan.
   */
  int periodDay;
  /**
   * Set only when the fund comes from the recharge fund list; onActivityResult compares a newly
   * chosen fund with it to decide whether intelligentText is shown.
   */
  private String lastFundCode;
  private ProgressDialog loadingDialog;
  /**
   * Copied from the next-date response's IsToday. A today payment is requested only when this is
   * true and the switch is also checked.
   */
  boolean isTodayPay;
  /**
   * HqbPayText from the bank response, prefixed with ZhbText and an HTML line break when ZhbText
   * is not empty; handed to the bank selection screen.
   */
  private String hqbPayText;
  /**
   * Chosen payment card: matched by card number in modify mode, or returned by the bank selection
   * screen. While null, submitPlan stops with a prompt.
   */
  BankInfo selectedBank;
  SwitchButton totayPaySwitch;
  private TextView feeText;
  TextView intelligentText;
  private TextView feeDetailText;
  private ImageView clearIcon;
  private LinearLayout bankInfoLayout;
  private ImageView bankInfoIcon;
  private TextView bankInfoText;
  private LinearLayout accountLayout;
  private LinearLayout dateLayout;
  /**
   * Its resolveCycleType() supplies the PeriodType sent to the server, so it must exist before any
   * next-date request.
   */
  private CycleDatePickerDialog periodDialog;
  Fund fund;
  private FundInfo fundInfo;
  /**
   * Non-null means modify mode: different title and button text, the account row is locked, and
   * requestNextDate forces IsCurworkdayEffect to false.
   */
  InvestmentPlanDetail investmentPlan;
  private AlertDialog riskDialog;
  String nextPayDate;
  /**
   * Same numbering as parsePeriodType returns: 1 monthly, 2 biweekly, 3 weekly, 4 daily on
   * workdays.
   */
  int periodType;

  // 定投周期
  final int PERIOD_WEEKLY = 3;
  final int PERIOD_MONTHLY = 1;
  final int PERIOD_BIWEEKLY = 2;
  final int PERIOD_DAILY = 4;

  public final int PERIOD_TYPE_MONTHLY = 1;
  public final int PERIOD_TYPE_BIWEEKLY = 2;
  public final int PERIOD_TYPE_WEEKLY = 3;
  public final int PERIOD_TYPE_DAILY = 4;
  public final int PERIOD_TYPE_MIN = 1;
  public final int PERIOD_TYPE_MAX = 4;
  public final int MONTH_DAY_MIN = 1;
  public final int MONTH_DAY_MAX = 30;
  public final int WEEKDAY_MONDAY = 1;
  public final int WEEKDAY_FRIDAY = 5;

  private final String minAmountTipFormat = "起投金额为 #0.00元";
  private final String maxAmountTipFormat = "不得大于日累计上限 #0.00 元";
  private final String zeroFeeText = "0费率";
  private final String backendFeeText = "后端收费";

  /**
   * Only "0" makes handleFeeResponse read discount tiers and updateFeeText compute a rate; any
   * other value, including "" after a cache miss, shows the back-end charge text.
   */
  private String chargeType = "";
  /**
   * Set in handleNextDateResponse before Success is checked, so a failed reply still counts as
   * loaded for submitPlan.
   */
  private boolean nextDayLoaded = false;
  /**
   * Set only on a successful bank reply; the account row and submitPlan re-request the list while
   * it is false.
   */
  private boolean bankLoaded = false;
  /**
   * Set when a fee reply arrives, whatever its Success value.
   */
  private boolean feeLoaded = false;
  /**
   * True from requestRiskLevel until its reply, so submitPlan does not queue a second risk
   * request.
   */
  private boolean riskRequesting = false;
  private boolean riskTooHigh = false;
  /**
   * Stays 0 until a fee reply arrives, so no minimum applies before then; maxAmount likewise keeps
   * its large default.
   */
  double minAmount = 0.0D;
  private double maxAmount = 99999999.99D;
  /**
   * Tiers parsed from DiscountRateList; updateFeeText picks the first tier whose lower and upper
   * limits enclose the amount.
   */
  private ArrayList<DiscountRule> discountRates = new ArrayList<>();
  /**
   * Makes onPostResume fill the form only once. The text watcher is attached there, after
   * the views exist, so setting the plan amount also runs afterTextChanged and refreshes the tip
   * and fee text.
   */
  boolean needsInit = true;
  /**
   * Both lists are cleared and refilled on every successful bank reply, so repeated requests do
   * not duplicate cards.
   */
  ArrayList<BankInfo> bankList = new ArrayList<>();
  private ArrayList<BankInfo> hqbBankList = new ArrayList<>();
  /**
   * Index of the chosen card in its list, -1 until one is matched or returned; passed to the
   * selection screen as item_select.
   */
  private int selectedBankIndex = -1;
  /**
   * Set from the bank selection result; selects PayType "2" instead of "1" in the fee request and
   * the cash discount in updateFeeText.
   */
  private boolean isFromHqb = false;
  /**
   * "cashpalm" when the plan's bank name ends with 活期宝, else "bankcard"; replaced by the selection
   * screen's result.
   */
  private String payWay = "";
  /**
   * The four formatters receive this activity; buildPeriodText combines their output into the
   * period label.
   */
  public final ValueFormatter periodTypeFormatter = new FundThrowCreatePeriodTextProvider(this);
  public final ValueFormatter dailyFormatter = new FundThrowCreateWorkdayTextProvider(this);
  public final ValueFormatter monthDayFormatter = new FundThrowCreateDayOfMonthTextProvider(this);
  public final ValueFormatter weekFormatter = new FundThrowCreateWeekdayTextProvider(this);

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    // A plan extra wins over a fund extra; with neither, monthly on day 1 is assumed and the fund
    // is fetched later.
    super.onCreate(savedInstanceState);
    setContentView(LayoutIds.f_activity_fundthrow_create);
    Intent intent = getIntent();
    if (intent != null)
    {
      this.investmentPlan = (InvestmentPlanDetail) intent.getParcelableExtra("plan");
      if (this.investmentPlan != null)
      {
        this.fund = new Fund(this.investmentPlan.FundName, this.investmentPlan.FundCode);
        // The bank name suffix decides the initial pay way; the bank handler later uses contains()
        // on the same name to choose which list to search.
        if (this.investmentPlan.ReletiveBank.endsWith("活期宝"))
          this.payWay = "cashpalm";
        else
          this.payWay = "bankcard";
        this.periodType = parsePeriodType(this.investmentPlan.PeriodTypeName, this.investmentPlan.PeriodName);
        this.periodDay = parsePeriodDay(this.investmentPlan.PeriodName);
        DebugLogger.info("PeriodTypeName:" + this.investmentPlan.PeriodTypeName + ",PeriodType:"
                + this.investmentPlan.PeriodType + ",PeriodName:" + this.investmentPlan.PeriodName);
      }
      else
      {
        // The fund's own period names go through the same parsers as a plan's, so both launch
        // modes fill periodType and periodDay alike.
        Serializable serializable = intent.getSerializableExtra("fund");
        if (serializable != null)
        {
          this.fund = (Fund) serializable;
          this.periodType = parsePeriodType(this.fund.getPeriodType(), this.fund.getPeriod());
          this.periodDay = parsePeriodDay(this.fund.getPeriod());
        }
        else
        {
          this.periodType = 1;
          this.periodDay = 1;
        }
      }
    }
    // Must run before the requests: requestNextDate reads periodDialog, which initView creates.
    initView();
    if (this.fund != null)
    {
      requestNewCToken();
      // New plans ask whether the current workday takes effect; modify mode is forced to false
      // inside requestNextDate anyway.
      requestNextDate(this.investmentPlan == null, true);
      requestBankList();
      requestRiskLevel();
    }
    else
    {
      // With no fund, the loading dialog stays up until the recharge fund list reply (id 11189)
      // supplies one.
      showLoading();
      onDownloadComplete();
    }
  }

  // 基金信息、定投支持情况和费率
  private void requestNewCToken()
  {
    if (this.fund != null)
    {
      findFundInfo();
      requestFundDetail(this.fund.getmFundCode());
      requestFeeRate();
    }
  }

  private void showLoading()
  {
    // One dialog is built lazily and reused; back can cancel it, an outside touch cannot.
    if (this.loadingDialog == null)
    {
      this.loadingDialog = new ProgressDialog(this);
      this.loadingDialog.setMessage("加载中...");
      this.loadingDialog.setOnCancelListener(new FundThrowCreateCancelListener(this));
      this.loadingDialog.setCancelable(true);
      this.loadingDialog.setCanceledOnTouchOutside(false);
    }
    if (!this.loadingDialog.isShowing())
      this.loadingDialog.show();
  }

  final void hideLoading()
  {
    // Safe to call repeatedly or before showLoading, because of the null and isShowing checks.
    if ((this.loadingDialog != null) && (this.loadingDialog.isShowing()))
      this.loadingDialog.dismiss();
  }

  // 周期名称转换为周期类型：1每月 2每双周 3每周 4每日
  private int parsePeriodType(String periodTypeName, String periodName)
  {
    // Falls back to monthly (1) when no rule matches, e.g. both names empty.
    int type = 1;
    DebugLogger.info("periodTypeName:" + periodTypeName);
    if (!TextFormatUtil.isEmptyValue(periodTypeName))
    {
      // Any non-empty type name other than 每月, 每周 or 双周 maps to 4, e.g. ("双周", x) gives 2 and
      // ("每日", x) gives 4.
      if (!periodTypeName.equals("每月"))
        type = periodTypeName.equals("每周") ? 3 : periodTypeName.equals("双周") ? 2 : 4;
    }
    else if (!TextFormatUtil.isEmptyValue(periodName) && (periodName.equals("每日（工作日）")
            || periodName.equals("每日(工作日)")))
    {
      type = 4;
    }
    return type;
  }

  // 扣款日名称转换为日期或星期序号
  private int parsePeriodDay(String periodName)
  {
    int day = 1;
    DebugLogger.info("periodName:" + periodName);
    // Empty input and 星期一 both keep the default of 1.
    if (!TextFormatUtil.isEmptyValue(periodName) && !periodName.equals("星期一"))
    {
      if (periodName.equals("星期二"))
        day = 2;
      else if (periodName.equals("星期三"))
        day = 3;
      else if (periodName.equals("星期四"))
        day = 4;
      else if (periodName.equals("星期五"))
        day = 5;
      else if (periodName.endsWith("日"))
      {
        try
        {
          day = Integer.parseInt(periodName.substring(0, periodName.length() - 1));
        }
        catch (Exception e)
        {
          e.printStackTrace();
        }
      }
      else if (!periodName.equals("每日（工作日）") && periodName.equals("每日(工作日)"))
      {
      }
    }
    return day;
  }

  //基金代码
  private void findFundInfo()
  {
    // Looks up the cached fund list for the selected code. A miss clears fundInfo and sets
    // chargeType to "", so the fee text shows back-end charging.
    this.fundInfo = null;
    this.chargeType = "";
    // Linear scan of the cached list; the first code match wins.
    for (FundInfo info : FundListCache.getFundList())
    {
      if (info.getCode().equals(this.fund.getmFundCode()))
      {
        this.fundInfo = info;
        this.chargeType = this.fundInfo.getChargeType();
        break;
      }
    }
  }

  @Override
  public void initView()
  {
    // Title depends on mode: 修改定投 with a plan, 新建定投 with a fund, 新建活期宝定投 with neither.
    TitleBarConfigurator.setupTitleBar(this, (GTitleBar)findViewById(ViewIds.titlebar), 10, investmentPlan == null ? (fund == null ? "新建活期宝定投" : "新建定投") : "修改定投");

    this.periodDialog = new CycleDatePickerDialog(this, this, StyleResources.dialog_theme);
    Window window = periodDialog.getWindow();
    // 设置显示动画
    window.setGravity(Gravity.BOTTOM);
    window.setWindowAnimations(StyleResources.pullPush_animation);

    accountLayout = (LinearLayout)findViewById(ViewIds.layout_choose_account);
    // In modify mode the account row gets no click listener, so the payment card cannot be
    // changed.
    if (investmentPlan == null)
    {
      accountLayout.setOnClickListener(this);
    }
    dateLayout = (LinearLayout)findViewById(ViewIds.layout_choose_date);
    dateLayout.setOnClickListener(this);
    this.bankInfoLayout = ((LinearLayout)findViewById(ViewIds.layout_bankinfo));
    this.bankInfoIcon = ((ImageView)findViewById(ViewIds.imageview_bankinfo));
    this.bankInfoText = ((TextView)findViewById(ViewIds.textview_bankinfo));

    this.clearIcon = ((ImageView)findViewById(ViewIds.imageview_clear));
    this.clearIcon.setOnClickListener(this);
    this.intelligentText = ((TextView)findViewById(ViewIds.textview_intelligent));
    this.feeDetailText = ((TextView)findViewById(ViewIds.textview_fee_detail));
    this.feeDetailText.setOnClickListener(this);
    this.chooseDateText = ((TextView)findViewById(ViewIds.textview_choose_date));
    this.changeText = ((TextView)findViewById(ViewIds.textview_change));
    this.changeText.setOnClickListener(this);
    this.nameText = ((TextView)findViewById(ViewIds.textview_name));
    this.nameText.setOnClickListener(this);
    this.createButton = ((Button)findViewById(ViewIds.button_create));
    this.createButton.setOnClickListener(this);
    this.inputTipText = ((TextView)findViewById(ViewIds.textview_intput_tip));
    // Right-aligned input; afterTextChanged later adds right padding so text does not run under
    // the clear icon.
    this.amountEdit = ((FundNumberEditText)findViewById(ViewIds.edittext));
    this.amountEdit.setRightGravity(true);
    this.amountEdit.setOnClickListener(this);
    this.accountText = ((TextView)findViewById(ViewIds.textview_choose_account));
    this.bankIconView = ((ImageView)findViewById(ViewIds.imageview_bank_icon));
    this.topTipView = ((FundTopTipView)findViewById(ViewIds.fundTopTipView));
    this.nextPayDayText = ((TextView)findViewById(ViewIds.textview_nextPayDay));
    this.currentDayPayText = ((TextView)findViewById(ViewIds.textview_currentDayPay));
    this.currentPayDayLayout = ((LinearLayout)findViewById(ViewIds.layout_currentPayDay));
    this.totayPaySwitch = ((SwitchButton)findViewById(ViewIds.switchButton));
    this.totayPaySwitch.setOnCheckedChangeListener(this);
    this.feeText = ((TextView)findViewById(ViewIds.textview_fee));
  }

  final void updateAmountTip()
  {
    // Empty input hides the tip; otherwise the amount is checked against minAmount, then
    // maxAmount.
    if (this.amountEdit.getText().toString().length() == 0)
    {
      this.inputTipText.setVisibility(View.GONE);
    }
    else
        try
        {
          // A value that does not parse leaves the tip as it was.
          double amount = Double.parseDouble(this.amountEdit.getText().toString());
          if (amount < this.minAmount)
          {
            // The pattern embeds the label, e.g. minAmount 100 formats as 起投金额为 100.00元.
            this.inputTipText.setText(new DecimalFormat("起投金额为 #0.00元").format(this.minAmount));
            this.inputTipText.setVisibility(View.VISIBLE);
            return;
          }
          if (amount > this.maxAmount)
          {
            this.inputTipText.setText(new DecimalFormat("不得大于日累计上限 #0.00 元").format(this.maxAmount));
            this.inputTipText.setVisibility(View.VISIBLE);
            return;
          }
          // Amounts inside both limits hide any earlier tip.
          this.inputTipText.setVisibility(View.GONE);
          return;
        }
        catch (Exception e)
        {
          e.printStackTrace();
        }
  }

  @Override
  protected void onPostResume()
  {
    super.onPostResume();
    if (this.needsInit)
    {
      this.needsInit = false;
      this.amountEdit.addTextChangedListener(this);
      if (this.investmentPlan != null)
      {
        this.nameText.setText(this.fund.getmFundName());
        this.createButton.setText("确认修改");
        this.accountText.setText(this.investmentPlan.ReletiveBank);
        // Modify mode also removes the account text's listener and arrow drawables so it reads as
        // fixed.
        this.accountText.setOnClickListener(null);
        this.accountText.setCompoundDrawables(null, null, null, null);
        this.amountEdit.setText(this.investmentPlan.AmountOrVol);
      }
      else if (this.fund != null)
      {
        this.nameText.setText(this.fund.getmFundName());
      }
      // Label built from periodType and periodDay, as parsed in onCreate.
      String periodText = buildPeriodText();
      this.chooseDateText.setText(periodText);
    }
  }

  @Override
  protected void onResume()
  {
    super.onResume();
    NetworkUtil.checkNetwork(this);
  }

  @Override
  public void httpCompleted(NetworkResponse response) throws JSONException {
    if (response instanceof StringResponse)
    {
        StringResponse stringResponse = (StringResponse) response;
        // Both next-date ids, 3214 and 3215, share one handler; they differ only in which caller
        // sent them.
        switch (stringResponse.requestId)
        {
            case 3214:
            case 3215:
                handleNextDateResponse(stringResponse);
                break;
            case 10009:
            {
              handleBankListResponse(stringResponse);
              break;
            }
            case 10010:
            {
                handleFeeResponse(stringResponse);
                break;
              }
            case 10090:
            {
                handleRiskResponse(stringResponse);
                break;
              }
            case 10100:
            {
              checkFundSupport(stringResponse);
                break;
            }
            case 11189:
            {
                // Closes the loading dialog opened in onCreate's no-fund path, even when the list
                // is empty.
                hideLoading();
                JSONArray rechargeFunds = new JSONObject(stringResponse.content).optJSONObject("Data").optJSONArray("HqbRechargeFundList");
                if (rechargeFunds.length() > 0)
                {
                  JSONObject fundJson = rechargeFunds.getJSONObject(0);

                  // Takes the first recharge fund; an empty list leaves fund null and no further
                  // requests are sent.
                  this.fund = new Fund(fundJson.optString("FundName"), fundJson.optString("FundCode"));
                  // The name view is updated via the UI thread.
                  runOnUiThread(new FundNameRefresher(this));
                  // Remembered so that choosing this same fund again in the fund selector shows
                  // intelligentText.
                  this.lastFundCode = this.fund.getmFundCode();
                  // Same request set as onCreate with a fund, with the current workday flag set to
                  // true.
                  requestNewCToken();
                  requestNextDate(true, true);
                  requestBankList();
                  requestRiskLevel();
                }

              break;
            }
            case 30013 :
            {
                // The tips view parses its own response; its request is sent from
                // handleNextDateResponse when today pay is possible.
                topTipView.parseTips(stringResponse);

                break;
              }
            default:
                break;
        }
    }
  }

  @Override
  public void exception(Exception e, RequestError error)
  {
    DebugLogger.info("exception!!!!!!!!!!!!!");
    // Without a fund the page has nothing to show, so a network error dialog is posted instead of
    // the base handling.
    closeProgressDialog();
    if (fund == null) {
      runOnUiThread(new NetworkErrorDialogTask(this));
    } else {
      super.exception(e, null);
    }
  }

  //点击事件
  @Override
  public void onClick(View v) {
    int i = v.getId();

    if(i == ViewIds.layout_choose_account){ //选择支付方式
      LogEventUtil.sendLog(this, "jjdt.xj.account");
      // The selection screen needs both card lists, so it opens only after a successful bank
      // reply; otherwise the list is requested again.
      if (this.bankLoaded){

        setGoBack();
        Intent intent = new Intent();
        intent.setClass(this, FundThrowSelectBankListActivity.class);
        intent.putExtra("key_bank_list", this.bankList);
        intent.putExtra("key_hqb_bank_list", this.hqbBankList);
        intent.putExtra("key_hqb_pay_text", hqbPayText);
        intent.putExtra("item_select", this.selectedBankIndex);
        intent.putExtra("payWay",this.payWay);
        if (fund != null)
        {
          // Tells the selection screen whether FixedDepositRepository lists this fund code.
          intent.putExtra("isthrowhqb", FixedDepositRepository.getInstance(this).containsXjb(fund.getmFundCode()));
        }
        // The result comes back through onActivityResult with request code 170 and result code
        // 187.
        startActivityForResult(intent, 170);
      }else{
        requestBankList();
        dialogUtil.postToast("获取银行卡中...");
      }
    }else if(i == ViewIds.layout_choose_date){  //选择扣款日期
      LogEventUtil.sendLog(this, "jjdt.xj.date");
      this.periodDialog.show();
    }else if(i == ViewIds.textview_change){//更换基金
      setGoBack();
      // A chosen fund comes back with result code 1001, handled in onActivityResult.
      startActivityForResult(new Intent(this, FundThrowFundSelectActivity.class).putExtra("isFundThrowV2", true), 0);
    }else if(i == ViewIds.button_create){ //定投
      LogEventUtil.sendLog(this, "jjdt.xj.add");

        submitPlan();
    }else if(i == ViewIds.textview_fee_detail){ //费率详情
      LogEventUtil.sendLog(this, "jjdt.xj.rate");
      if (this.fund != null) {
        // Funds recognised as Hong Kong codes open an in-app page; all others go through
        // FundWebLauncher with the buyinfo page.
        boolean isHK =FundTypeUtil.getInstance().isHongKongFundCode(this,this.fund.getmFundCode());
        if (isHK) {
          setGoBack();

          Intent intent = new Intent();
          intent.setClassName(this, "com.elveza.android.fund.fundmore.activity.FundAdActivity");
          intent.putExtra("html5type", 6);
          intent.putExtra("title", "详情");
          intent.putExtra("url", UrlConfig.getHongkongBuyInfoUrl() + "?id=" +this.fund.getmFundCode());
          intent.putExtra("style", 0x11);
          startActivity(intent);
        }else{
            FundWebLauncher.openUrl(this, UrlConfig.getFundTypeUrl() + "buyinfo.html?id=" + this.fund.getmFundCode());
        }
      }
    }else if(i == ViewIds.textview_name){ //基金名称
      LogEventUtil.sendLog(this, "jjdt.xj.name");
      if (this.fund != null) {
        Intent intent = new Intent();
        intent.setClassName(this, "com.elveza.android.fund.fundmarket.activity.detail.FundDetailActivity");
        // Stays null when the fund is missing from the cached list, and that null is passed as the
        // extra.
        FundInfo matchedInfo = null;
        Iterator<FundInfo> iterator = FundListCache.getFundList().iterator();
        while(true){
            if (!iterator.hasNext()) {
                break;
            }
            FundInfo info = iterator.next();
            if (info.getCode().equals(this.fund.getmFundCode()))
            {
              matchedInfo = info;
              break;
            }
        }
        intent.putExtra("fund", matchedInfo);
        startActivity(intent);
        setGoBack();
      }
    }else if(i == ViewIds.imageview_clear){ //清空金额
      // Clearing fires afterTextChanged, which hides the tip and clear icon and refreshes the fee
      // text.
      this.amountEdit.setText("");
    }else if(i == ViewIds.edittext){
      LogEventUtil.sendLog(this, "jjdt.xj.input");
    }
  }

  //下一次扣款日期
  void requestNextDate(boolean isCurworkdayEffect, boolean isNeedEnableDt) {
    // Modify mode always sends false, whatever the caller passed.
    if (investmentPlan != null) {
      isCurworkdayEffect = false;
    }
    // Period type comes from the picker, not from periodType, while the day comes from periodDay.
    String PeriodType = "" + periodDialog.resolveCycleType();
    String RationDate = "" + periodDay;
    showProgressDialog("扣款日期获取中...", true);
    HttpRequest hr = new HttpRequest(ApiUrls.fillParams(ApiUrls.nextDateUrl, null));
    // The switch path passes false and gets id 3214; onCreate and the recharge path pass true and
    // get 3215.
    if (isNeedEnableDt) {
      hr.code = (short) 3215;
    } else {
      hr.code = (short) 3214;
    }
    Hashtable<String, String> hashtable = new Hashtable<>();
    hashtable.put("IsCurworkdayEffect", String.valueOf(isCurworkdayEffect));
    //PeriodType 1每月 2每双周 3每周 4每日
    hashtable.put("PeriodType", PeriodType);
    hashtable.put("RationDate", RationDate);
    hr.params = RequestParams.buildSessionParams(this, hashtable);
    addRequest(hr);
  }

  private void handleNextDateResponse(StringResponse response) throws JSONException {
    // Marked loaded before Success is read, so a failed reply still releases submitPlan's
    // next-date check.
    this.nextDayLoaded = true;
    DebugLogger.info("NextDate", response.content);
    JSONObject json = new JSONObject(response.content);
    if (json.getBoolean("Success"))
    {
      JSONObject data = json.getJSONObject("Data");
      this.nextPayDate = data.getString("NextDay");
      this.isTodayPay = data.getBoolean("IsToday");
      DebugLogger.info("isToday", "" + this.isTodayPay);
      // Only when a same-day debit is possible are top tips requested for this fund.
      if (this.isTodayPay) {
        this.topTipView.requestTips(this, "定投页面", this.fund.getmFundCode(), true);
      }
      // Views are changed on the UI thread with the raw response.
      runOnUiThread(new TradeDayUpdater(this, response));
    }
    else
    {
      dialogUtil.showMessage(json.optString("FirstError"));
    }
    // Closes the progress shown by requestNextDate on both success and failure.
    closeProgressDialog();
  }

  //费率
  private void requestFeeRate()
  {
    if (fund != null) {
      String uid = AccountManager.getInstance().getUser().getCustomerNo(this);
      String FundCode = fund.getmFundCode();
      HttpRequest httpRequest = new HttpRequest(ApiUrls.rateV2Url);
      httpRequest.code = 10010;
      Hashtable<String, String> hashtable = new Hashtable<>();
      hashtable.put("UserId", uid);
      hashtable.put("FundCode", FundCode);
      // TradeType is fixed at "4"; PayType switches on isFromHqb at the time of the request.
      hashtable.put("TradeType", "4");
      hashtable.put("PayType", isFromHqb ? "2" : "1");
      httpRequest.params = RequestParams.buildSessionParams(this, hashtable);
      addRequest(httpRequest);
    }
  }

  // 费率返回
  private void handleFeeResponse(StringResponse response) throws JSONException {
    this.feeLoaded = true;
    DebugLogger.info(response.content);
    JSONObject json = new JSONObject(response.content);
    if (json.getBoolean("Success"))
    {
      JSONObject data = json.getJSONObject("Data");
      // These limits feed updateAmountTip and submitPlan's range checks.
      this.minAmount = data.getDouble("MinBusinLimit");
      this.maxAmount = data.getDouble("MaxBusinLimit");
      runOnUiThread(new MinAmountHintUpdater(this));
      // Tiers are rebuilt only for charge type "0"; otherwise the old list is kept but
      // updateFeeText ignores it.
      if (this.chargeType.equals("0"))
      {
        this.discountRates = new ArrayList<>();
        JSONArray discountRateList = data.getJSONArray("DiscountRateList");
        for (int i = 0; i < discountRateList.length(); i++)
        {
          this.discountRates.add(new DiscountRule(discountRateList.getJSONObject(i)));
        }
      }
      // The fee text refresh runs after the tiers are in place.
      runOnUiThread(new FeeTextUpdateTask(this));
    }
    closeProgressDialog();
  }

  //费率
  final void updateFeeText()
  {
    if (!this.chargeType.equals("0"))
    {
      this.feeText.setText("后端收费");
    }
    else if (this.discountRates != null)
    {
      if (this.discountRates.size() == 0)
      {
        this.feeText.setText("0费率");
        return;
      }
      DiscountRule matchedRule = null;
      if (this.amountEdit.getText().toString().length() == 0)
      {
        // With no amount typed, the first tier is shown as a default.
        matchedRule = this.discountRates.get(0);
      }
      else
      {
        double amount = Double.parseDouble(this.amountEdit.getText().toString());
        if ((discountRates != null) && (this.discountRates.size() > 0))
        {
          for (DiscountRule rule : this.discountRates)
          {
            // Limits are inclusive at both ends; with no enclosing tier matchedRule stays null and
            // the text is left unchanged.
            if ((amount >= rule.getLowerLimit()) && (amount <= rule.getUpperLimit()))
            {
              matchedRule = rule;
              break;
            }
          }
        }
      }
      if (matchedRule != null)
      {
        DecimalFormat decimalFormat = new DecimalFormat("#0.00");
        double rate = matchedRule.getRate();
        double discount;
        if (this.isFromHqb)
          discount = matchedRule.getDiscountCash();
        else
          discount = matchedRule.getDiscount();
        if (rate == 0.0D)
          this.feeText.setText("0费率");
        else if (rate < 1.0D)
        {
          if (discount < 1.0D)
            try
            {
              // E.g. rate 0.015 and discount 0.1 give "1.50%   0.15%".
              String text = decimalFormat.format(100.0D * rate) + "%   " + decimalFormat.format(100.0D * (rate * discount)) + "%";
              SpannableString ss = new SpannableString(text);
              // Span covers up to and including the first %, so only the undiscounted rate is
              // struck through and restyled.
              ss.setSpan(new StrikethroughSpan(), 0, 1 + text.indexOf("%"), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
              ss.setSpan(new TextAppearanceSpan("sans", 0, getResources().getDimensionPixelSize(Dimen.sp_14), ColorStateList.valueOf(-7829368), ColorStateList.valueOf(-7829368)), 0, 1 + text.indexOf("%"), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
              this.feeText.setText(ss);
            }
            catch (Exception e)
            {
            }
          else
            this.feeText.setText(decimalFormat.format(100.0D * rate) + "%");
        }
        else
        {
          // E.g. rate 5 gives "5.00元".
          this.feeText.setText(decimalFormat.format(rate) + "元");
        }
      }
    }
  }

  private void requestFundDetail(String fundCode)
  {
    HttpRequest httpRequest = new HttpRequest(ApiUrls.fillParams(ApiUrls.fundInfoUrl, null));
    httpRequest.code = 10100;
    Hashtable<String, String> hashtable = new Hashtable<>();
    hashtable.put("fundCode", fundCode);
    httpRequest.params = RequestParams.buildSessionParams(this, hashtable);
    // The reply (id 10100) goes to checkFundSupport.
    sendRequest(httpRequest);
  }

  private void checkFundSupport(StringResponse response)
  {
    try
    {
      JSONObject json = new JSONObject(response.content);
      DebugLog.log("AAA", "fundinfo:" + response.content);
      if (json.getBoolean("Success"))
      {
        // A successful reply with EnableDt false and an unsuccessful reply show the same message.
        if (!json.getJSONObject("Data").getBoolean("EnableDt"))
        {
          showMessage("该基金暂不支持定投，请重新选择");
        }
      }
      else
      {
        showMessage("该基金暂不支持定投，请重新选择");
      }
    }
    catch (JSONException e)
    {
      // A reply that is not valid JSON shows the parser's message instead.
      showMessage(e.getMessage());
    }
  }

  private void showMessage(String message)
  {
    // Dialogs are posted to the UI thread because this can run from a network callback.
    runOnUiThread(new ErrorDialogTask(this, message));
  }

  //银行卡
  private void requestBankList()
  {
    String uid = AccountManager.getInstance().getUser().getCustomerNo(this);
    HttpRequest httpRequest = new HttpRequest(ApiUrls.bankWithHqbUrl);
    httpRequest.code = 10009;
    Hashtable<String, String> hashtable = new Hashtable<>();
    hashtable.put("Uid", uid);
    httpRequest.params = RequestParams.buildSessionParams(this, hashtable);
    addRequest(httpRequest);
  }

  private void handleBankListResponse(StringResponse response) {
    try {

      JSONObject json = new JSONObject(response.content);
      DebugLogger.info("ongetBankResponse", response.content);
      if (json.getBoolean("Success")){
        // Loaded only on Success; a failed reply shows FirstError and leaves the flag unchanged.
        this.bankLoaded = true;
        JSONObject data = json.getJSONObject("Data");
        JSONArray banks = data.getJSONArray("Banks");
        JSONArray hqbBanks = data.getJSONArray("HqbBanks");
        String ZhbText = data.optString("ZhbText");
        DebugLogger.info("ZhbText:" + ZhbText);

        String zhbPrefix ;
        if (TextFormatUtil.isEmptyValue(ZhbText)) {
          zhbPrefix ="";
        }else{
          // ZhbText is joined with an HTML line break, so hqbPayText is meant for HTML rendering.
          zhbPrefix = ZhbText + "<br>";
        }
        String payText =zhbPrefix + data.getString("HqbPayText");
        this.hqbPayText = payText;


        // Clearing first means a repeated request replaces, rather than appends to, the lists.
        this.bankList.clear();
        this.hqbBankList.clear();
        DebugLogger.info("Banks:");
        for (int  i=0;; i++){
          if(i >= banks.length()){
            break;
          }
          BankInfo bank = new BankInfo(banks.getJSONObject(i));
          this.bankList.add(bank);
          DebugLogger.info(bank.toString());
        }

        DebugLogger.info("HQBBanks:");
        for (int  i=0;; i++){

          if(i >= hqbBanks.length()){
            break;
          }

          BankInfo bank = new BankInfo(hqbBanks.getJSONObject(i));
          this.hqbBankList.add(bank);
          DebugLogger.info(bank.toString());
        }

        if (this.investmentPlan != null)
        {
          // In modify mode the saved card is located by full card number, in the cash-fund list
          // when the bank name contains 活期宝, else in the card list; the first match sets both
          // selectedBank and its index.
          if (this.investmentPlan.ReletiveBank.contains("活期宝")) {
            for (int i=0;; i++){
              if(i >= this.hqbBankList.size()){
                break;
              }
              if (this.hqbBankList.get(i).getBankCardNo().equals(this.investmentPlan.BankFullCardNo)){
                this.selectedBank = this.hqbBankList.get(i);
                this.selectedBankIndex=i;
                break;
              }
            }
          } else {
            for (int i=0;; i++){
              if(i >= this.bankList.size()){
                break;
              }
              if (this.bankList.get(i).getBankCardNo().equals(this.investmentPlan.BankFullCardNo)){
                this.selectedBank = this.bankList.get(i);
                this.selectedBankIndex=i;
                break;
              }
            }
          }

          DebugLogger.info("mSelectedBank:" + this.selectedBank);
        }
        // The icon update is posted only when at least one card exists.
        if (this.bankList.size() > 0) {
          runOnUiThread(new BankCardIconUpdater(this));
        }
      }else{
        dialogUtil.postToast(json.getString("FirstError"));
      }
    }catch (JSONException e)
    {
      e.printStackTrace();
    }
    // Runs after success, failure or a JSON error alike.
    closeProgress();
  }

  protected void onDownloadComplete()
  {
    HttpRequest httpRequest = new HttpRequest(ApiUrls.fillParams(ApiUrls.fixBagSharesUrl, null));
    // No retries for this request.
    httpRequest.setRetryLimit(0);
    httpRequest.setEndTime(70000L);
    Hashtable<String, String> hashtable = new Hashtable<>();
    // The customer number is sent under both CustomerNo and Uid.
    hashtable.put("CustomerNo", AccountManager.getInstance().getUser().getCustomerNo(this));
    hashtable.put("Uid", AccountManager.getInstance().getUser().getCustomerNo(this));
    hashtable.put("MethodType", "");
    httpRequest.code = 11189;
    httpRequest.params = RequestParams.buildSessionParams(this, hashtable);
    sendRequest(httpRequest);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Result 1001 from the fund selector replaces the fund and refetches only fund info, support
    // and fee; next date and bank data are kept.
    if (resultCode == 1001)
    {
      if (data != null)
      {
        this.fund = null;
        this.fund = (Fund) data.getSerializableExtra("fund");
        if (this.fund != null)
        {
          // E.g. lastFundCode "000001" and a returned fund "000001" show intelligentText; any
          // other code hides it.
          if ((this.lastFundCode != null) && (this.lastFundCode.equals(this.fund.getmFundCode())))
            this.intelligentText.setVisibility(View.VISIBLE);
          else {
            this.intelligentText.setVisibility(View.GONE);
          }
          this.nameText.setText(this.fund.getmFundName());
          requestNewCToken();
        }
      }
    }
    else if (requestCode == 170 && resultCode == 187 && data != null)
    {
      this.selectedBankIndex =data.getIntExtra("item_select", 0);
      this.payWay = data.getStringExtra("payWay");
      this.isFromHqb=data.getBooleanExtra("isFromHQB",false);
      this.selectedBank = ((BankInfo)data.getSerializableExtra("key_bank_info"));
      if (isFromHqb)
      {
        // Cash-fund payment labels the card with a 活期宝 prefix before bank name and last four
        // digits.
        accountText.setText("活期宝  " + selectedBank.getShortBankName() + " | " + selectedBank.getBankCardNoLast4Digitals());
      }
      else
      {
        accountText.setText(selectedBank.getShortBankName() + " | "+selectedBank.getBankCardNoLast4Digitals());
      }
      Drawable drawable;
      // The cash-fund icon id decides the branch: show the available balance in HTML, else the
      // card's tips when enableTips is true.
      if (FundThrowDrawables.ic_hqb == data.getIntExtra("hqbIcon",0))
      {
        drawable = getResources().getDrawable(data.getIntExtra("hqbIcon",0));
        bankInfoLayout.setVisibility(View.VISIBLE);
        bankInfoIcon.setVisibility(View.GONE);
        bankInfoText.setText(Html.fromHtml("可用余额：<font color=#FF4400>" + this.selectedBank.getBankAvaVol() + "</font>元"));
      }
      else
      {
        drawable = getResources().getDrawable(data.getIntExtra("bankIcon", 0));
        if ( selectedBank.enableTips())
        {
          bankInfoLayout.setVisibility(View.VISIBLE);
          bankInfoIcon.setVisibility(View.VISIBLE);
          bankInfoText.setText(selectedBank.getTips());
        }
        else
        {
          bankInfoLayout.setVisibility(View.GONE);
        }
      }
      // The chosen drawable is shown for both branches.
      this.bankIconView.setImageDrawable(drawable);
    }
  }

  //风险
  private void requestRiskLevel() {

    // Set before sending so submitPlan will not request again while this one is pending.
    riskRequesting = true;
    HttpRequest request = new HttpRequest(ApiUrls.fillParams(ApiUrls.myAssetUserInfoUrl,null));
    request.code = 10090;
    Hashtable<String, String> Params = new Hashtable<>();
    Params.put("uid", AccountManager.getInstance().getUser().getCustomerNo(this));
    request.params = RequestParams.buildSessionParams(this, Params);
    sendRequest(request);
  }

  //风险
  private void handleRiskResponse(StringResponse response) throws JSONException {
    this.riskRequesting = false;
    closeProgress();
    JSONObject json = new JSONObject(response.content);
    if (json.getBoolean("Success"))
    {
      JSONObject data = json.getJSONObject("Data");
      // Name and numeric level are cached app-wide under mRiskName and iRiskLevel, which
      // submitPlan reads.
      AppDataCache.getInstance().getCache().put("mRiskName", data.getString("RiskName"));
      AppDataCache.getInstance().getCache().put("iRiskLevel", Integer.parseInt(data.getString("Risk")));
    }else{
        dialogUtil.showMessage(json.getString("FirstError"));
    }
  }

  //开始定投
  private void submitPlan()
  {
    // Modify mode with the same amount, period type and day as the plan shows a no-change dialog;
    // amounts compare as doubles, so "100" and "100.00" count as equal.
    if ((this.investmentPlan != null) && (this.amountEdit.length() > 0) && (Double.parseDouble(amountEdit.getText().toString())  == Double.parseDouble(this.investmentPlan.AmountOrVol))
            && (this.periodType == parsePeriodType(this.investmentPlan.PeriodTypeName, this.investmentPlan.PeriodName)) && (this.periodDay == parsePeriodDay(this.investmentPlan.PeriodName)))
      dialogUtil.showDialog(dialogUtil.showSingleButtonDialog(null, "未做任何有效的修改", "确定", null));
    else if (this.fund == null)
      dialogUtil.postToast("请选择基金产品");
    else if (!this.bankLoaded)
    {
      requestBankList();
      dialogUtil.postToast("获取银行卡中...");
    }
    else if (this.selectedBank == null)
      dialogUtil.postToast("请选择支付方式");
    else if (!this.feeLoaded)
    {
      requestFeeRate();
      dialogUtil.postToast("获取费率中...");
    }
    else if (!this.nextDayLoaded)
    {
      // No new request here; the pending one must arrive.
      dialogUtil.postToast("扣款日期获取中...");
    }
    else if (this.amountEdit.length() == 0)
    {
      dialogUtil.postToast("请输入金额");
    }
    else if (Double.parseDouble(this.amountEdit.getText().toString()) < this.minAmount)
    {
      // Uses the min and max loaded from the fee reply.
      dialogUtil.postToast(new DecimalFormat("不得小于起投金额#0.00元").format(this.minAmount));
    }
    else if (Double.parseDouble(this.amountEdit.getText().toString()) > this.maxAmount)
    {
      dialogUtil.postToast(new DecimalFormat("不得大于#0.00元").format(this.maxAmount));
    }
    else if (this.selectedBank.getHasBranch().equals("false"))
    {
      BankInfo bank = this.selectedBank;
      dialogUtil.showTwoButtonDialog("温馨提示","您选择的银行卡尚未填写开户支行，填写支行信息后方可进行交易。",
              "我知道了", "填写支行",null,
              new BankCardValidateClickListener(this, bank)).show();
    }
    else if ((AppDataCache.getInstance().getCache().get("mRiskName") == null) && ((this.fundInfo == null) || (this.fundInfo.getFundType() == null) || (this.fundInfo.getFundType().equals("货币型"))) && (!this.riskRequesting))
    {
      requestRiskLevel();
      dialogUtil.postToast("正在获取风险等级");
    }
    else
    {
      // -999 when no level is cached, so any parsed fund level exceeds it.
      int userRiskLevel = -999;
      if (AppDataCache.getInstance().getCache().get("iRiskLevel") != null)
      {
        userRiskLevel = ((Integer)AppDataCache.getInstance().getCache().get("iRiskLevel")).intValue();
      }
      try
      {
        if (this.fundInfo.getRiskLevel() != null)
        {
          // E.g. user level 2 and fund level "3" make riskTooHigh true; a level that fails to
          // parse leaves the previous value.
          this.riskTooHigh = userRiskLevel < Integer.parseInt(this.fundInfo.getRiskLevel());
        }
      }
      catch (Exception e)
      {
      }
      // Money-market funds never trigger the risk warning.
      if ((this.fundInfo != null) && (this.fundInfo.getFundType() != null) && (this.fundInfo.getFundType().equals("货币型")))
        this.riskTooHigh = false;
      if (this.riskTooHigh)
      {
        // A showing warning is cancelled so only one exists at a time.
        if ((this.riskDialog != null) && (this.riskDialog.isShowing()))
        {
          this.riskDialog.cancel();
          this.riskDialog = null;
        }
        String message = "当前所选基金风险等级为“" + this.fundInfo.getRisk() + "”，超出了您的风险承受能力。您可在账户管理修改您的风险承受能力。";
        // 继续购买 is the negative button with FundThrowCreateDialogClickListener; 取消 only closes;
        // back cannot dismiss it.
        this.riskDialog = new AlertDialog.Builder(this).setTitle("风险提示").setMessage(message).setNegativeButton("继续购买", new FundThrowCreateDialogClickListener(this)).setPositiveButton("取消", null).setCancelable(false).create();
        this.riskDialog.show();
      }
      else
      {
        // Modify mode goes to the modify password screen; new plans go to the purchase password
        // screen.
        if (this.investmentPlan != null)
        {
          goToModifyPwd();
          return;
        }
        goToPurchasePwd();
      }
    }
  }

  final void goToPurchasePwd()
  {
    setGoBack();
    Intent intent = new Intent(this, FundThrowPurchasePwdActivity.class);
    intent.putExtra("fund", this.fund);
    intent.putExtra("CODE", this.fund.getmFundCode());
    intent.putExtra("CHARGE", this.chargeType);
    intent.putExtra("BANK_CODE", this.selectedBank.getBankCode());
    intent.putExtra("key_pay_date", this.nextPayDate);
    intent.putExtra("ACCOUNT", this.selectedBank.getAccountNo());
    intent.putExtra("AMOUNT", this.amountEdit.getText().toString());
    intent.putExtra("BANK", this.selectedBank.getText());
    // PAYMENT is always "bankcard" here; the cash-fund choice travels in key_is_from_hqb.
    intent.putExtra("PAYMENT", "bankcard");
    intent.putExtra("ft_pay_type", this.periodDialog.resolveCycleType());
    intent.putExtra("ft_pay_type_day", String.valueOf(this.periodDay));
    // True only when today pay is available and the switch is on.
    intent.putExtra("key_totay_pay", (this.isTodayPay) && (this.totayPaySwitch.isChecked()));
    // The visible period label is passed along for display.
    intent.putExtra("ft_pay_type_day_text", this.chooseDateText.getText().toString());
    intent.putExtra("key_is_from_hqb", this.isFromHqb);
    intent.putExtra("key_bank_card", this.accountText.getText().toString());
    startActivity(intent);
  }

  final void goToModifyPwd()
  {
    setGoBack();
    Intent intent = new Intent(this, FundThrowMidfyPwdActivity.class);
    intent.putExtra("fundname", fund.getmFundName());
    intent.putExtra("chargedateparam", "" + this.periodDay);
    intent.putExtra("chargeperiodparam", "" + this.periodDialog.resolveCycleType());
    intent.putExtra("chargeamount", this.amountEdit.getText().toString());
    intent.putExtra("nextchargedate", this.nextPayDate);
    // BusinSerialNo identifies the existing plan to the modify screen.
    intent.putExtra("BusinSerialNo", this.investmentPlan.BusinSerialNo);
    intent.putExtra("fundcode", this.fund.getmFundCode());
    intent.putExtra("bankcode", this.selectedBank.getBankCode());
    intent.putExtra("ft_pay_type_day_text", this.chooseDateText.getText().toString());
    intent.putExtra("key_bank_card", this.accountText.getText().toString());
    startActivity(intent);
  }

  // 记录返回时回到的页面
  @Override
  public void setGoBack() {
    Bundle bundle = new Bundle();
    // Records this class so GoBackStack.goBack can return here from the next screen.
    bundle.putString("back2", getClass().getName());
    GoBackStack.pushBundle(bundle);
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
  {
    // Turning the switch re-asks the next date with IsCurworkdayEffect equal to the switch state,
    // under id 3214.
    requestNextDate(isChecked, false);
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after)
  {
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count)  {
  }

  @Override
  public void afterTextChanged(Editable s)
  {
    // Empty input removes the padding, tip and clear icon.
    if (s.length() == 0)
    {
      this.amountEdit.setPadding(0, 0, 0, 0);
      this.inputTipText.setVisibility(View.GONE);
      this.clearIcon.setVisibility(View.GONE);
    }
    else
    {
      // The watcher is detached while the text is normalised, since editing s would call
      // afterTextChanged again.
      this.amountEdit.removeTextChangedListener(this);
      TextFormatUtil.removeLeadingZero(s);
      TextFormatUtil.limitFractionDigits(s);
      TextFormatUtil.prefixLeadingZero(s);
      this.amountEdit.addTextChangedListener(this);
      // Normalising can change the text, so its length is checked again.
      if (s.length() > 0)
      {
        // Thirty dp of right padding keeps the typed amount clear of the clear icon.
        this.amountEdit.setPadding(0, 0, TextFormatUtil.dpToPx(this, 30.0F), 0);
        this.clearIcon.setVisibility(View.VISIBLE);
      }
      updateAmountTip();
    }
    // Runs for empty and non-empty input, so the fee follows every edit.
    updateFeeText();
  }

  @Override
  public void onLeftButtonClick() {
    // Returns to the screen recorded on GoBackStack, then logs the event.
    GoBackStack.goBack(this);
    LogEventUtil.sendLog(this, "jjdt.xj.return");
  }

  //根据周期得到周期文字
  final String buildPeriodText() {
    // Daily plans show no day; monthly uses the month-day formatter; weekly and biweekly both use
    // the weekday formatter. E.g. type 1, day 15 gives the monthly label followed by the day-15
    // label.
    String dayText = periodType != 4 ? (periodType == 1 ? monthDayFormatter.formatValue(periodDay) : weekFormatter.formatValue(periodDay)) : "";
    String typeText = periodTypeFormatter.formatValue(periodType);
    return typeText + dayText;
  }
}
