/*
 * Lets the user edit an existing fixed-investment plan's cycle, debit day and amount, then passes
 * the edited plan to FundThrowMidfyPwdActivity for password confirmation. onCreate fills the
 * lookup maps, reads the plan from the intent and shows it, then requests the next debit date and,
 * 50 ms later, the fee rate. httpCompleted routes the two replies by request id, and their
 * handlers post messages 1000 and 1001, which obtainMsg turns into the next-date text and the
 * minimum-amount hint. Picking a cycle or day in a dialog requests the next debit date again. The
 * TextWatcher keeps the amount to two decimals and compares it with minAmount and maxAmount, and
 * rateLoading blocks submission until the rate reply or an error arrives.
 */
package com.elveza.android.fund.fundthrow.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elveza.android.fund.base.FundBaseActivity;
import com.elveza.android.fund.bean.FundInfo;
import com.elveza.android.fund.busi.TitleBarConfigurator;
import com.elveza.android.fund.fundthrow.LayoutIds;
import com.elveza.android.fund.fundthrow.ViewIds;
import com.elveza.android.fund.ui.titlebar.GTitleBar;
import com.elveza.android.fund.util.HandlerManager;
import com.elveza.android.fund.util.MessageCallback;
import com.elveza.android.fund.util.NetworkUtil;
import com.elveza.android.fund.util.TextFormatUtil;
import com.elveza.android.fund.util.url.ApiUrls;
import com.elveza.android.fund.util.WeakHandler;
import com.elveza.android.fund.util.account.AccountManager;
import com.elveza.android.fund.util.data.FundDatabase;
import com.elveza.android.fund.util.data.RequestParams;
import com.elveza.android.fund.util.backstack.GoBackListener;
import com.elveza.android.fund.util.backstack.GoBackStack;
import com.elveza.android.fund.util.log.DebugLogger;
import com.elveza.android.network.request.HttpRequest;
import com.elveza.android.network.request.NetworkResponse;
import com.elveza.android.network.request.RequestError;
import com.elveza.android.network.request.StringResponse;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Hashtable;

import org.json.JSONException;
import org.json.JSONObject;

public class FundThrowModifyActivity extends FundBaseActivity implements
        View.OnClickListener, MessageCallback, GoBackListener {
    private LinearLayout monthLayout;
    private LinearLayout dateLayout;
    private Button nextButton;
    private WeakHandler messageHandler;
    /**
     * The shared click listener tells these dialogs apart by which one is showing; each field
     * holds the most recently created dialog of its kind.
     */
    AlertDialog cycleDialog, dayDialog, weekDayDialog;
    private AlertDialog.Builder dialog;
    private String fundName;
    private String chargeType;
    private String payAccount;
    /**
     * Both hold display text such as "每月", "1日" or "星期一"; getPeriodCode and getDayCode turn it
     * into request codes.
     */
    String chargePeriod, chargeDate;
    private String chargeAmount;
    private String nextChargeDate;
    /**
     * Set by requestRate and cleared by handleRateResponse or exception. While it is true,
     * submitAndNext refuses to continue and the next-date reply leaves the progress dialog open.
     */
    private boolean rateLoading;
    /**
     * Comes from the rate reply's MinBusinLimit. If that reply fails it stays 0, so only the empty
     * and zero checks limit the amount.
     */
    private double minAmount = 0;
    private final double maxAmount = 99999999.99;
    /**
     * Used as DecimalFormat patterns: the amount replaces #0.00 with two decimals, for example
     * minAmount 10 gives 10.00 inside the hint and maxAmount gives 99999999.99.
     */
    private final String minAmountHint = "购买金额不能低于<font color='#ff0000'>#0.00</font>元";
    private final String maxAmountHint = "购买金额不能高于 #0.00 元";
    private final String amountDefaultHint = "0.00元";
    /**
     * Appended to the minimum-amount hint; it holds "," followed by the rate reply's OtherMessage,
     * or stays empty.
     */
    private String extraMessage = "";
    TextView fundNameText, fundTypeAndRiskTxt, payAccountTxt, buyMonthSelectTxt,
            buyDaySelectTxt, nextPayDayTxt, moneyAlertText;
    private EditText moneyInText;
    private String fundCode;
    private String businSerialNo;
    private boolean isHqbPay;
    private FundInfo fundInfo;
    /**
     * The position in this array is the cycle index: 0 monthly, 1 weekly, 2 biweekly. dayChoosed
     * and the cycle dialog use the same positions.
     */
    String[] months = new String[]{"每月", "每周", "双周"};
    /**
     * Monthly plans choose from 1日 to 30日; weekly and biweekly plans choose Monday to Friday from
     * weekDays.
     */
    String[] days = new String[]{"1日", "2日", "3日", "4日", "5日", "6日", "7日",
            "8日", "9日", "10日", "11日", "12日", "13日", "14日", "15日", "16日", "17日",
            "18日", "19日", "20日", "21日", "22日", "23日", "24日", "25日", "26日",
            "27日", "28日", "29日", "30日"};
    String[] weekDays = new String[]{"星期一", "星期二", "星期三", "星期四", "星期五"};
    /**
     * Maps display text to request codes: "每月" to "3", "每周" to "1", "双周" to "2". day maps "N日" to
     * "N", and week maps "星期一" through "星期五" to "1" through "5".
     */
    private HashMap<String, String> period = new HashMap<String, String>();
    private HashMap<String, String> day = new HashMap<String, String>();//每月对应
    private HashMap<String, String> week = new HashMap<String, String>();//每周对应
    /**
     * Holds the last day chosen for each cycle index, so switching to another cycle and back
     * restores that cycle's day instead of its default.
     */
    private String[] dayChoosed = new String[]{null, null, null};
    private int defaultPeriod = 1;//每月是3，每周是1
    private String remark = "";
    String pendingMessage;

    /**
     * When 0, the day dialog lists days of the month; any other value makes it list weekdays.
     * initView sets it from the starting cycle, and the cycle dialog sets it to the chosen index.
     */
    int periodIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The handler is taken before any request is sent, so the response handlers always have it
        // to post to.
        messageHandler = HandlerManager.getInstance().getHandler(this);
        setContentView(LayoutIds.f_activity_fundthrow_modify);
        // Fills the maps before initView and requestNextDebitDate, which depend on getPeriodCode
        // and getDayCode.
        this.requestNewCToken();
        initData();
        initView();
        // 传两个日期参数
        requestNextDebitDate(getPeriodCode(), getDayCode());

        // Schedules the rate request after the next-date request. The next-date reply closes the
        // shared progress dialog only if the rate request is not pending.
        onDownloadComplete();

        // Records the plan's starting day under its cycle index, so getSelectedDay returns it if
        // the user switches cycles and comes back.
        saveDayChoice();
    }

    private void onDownloadComplete() {
        final int delay = 50;
        messageHandler.postDelayed(new Runnable() {

            public void run() {
                // If the activity is finishing within the 50 ms, no rate request is sent.
                if (isFinishing()) {
                    return;
                }
                requestRate();

            }
        }, delay);

    }

    private void requestNewCToken() {
        // Each map is filled only while it is empty, so the calls from onCreate and onResume never
        // refill them.
        int i;
        if (period.size() == 0) {
            period.put(months[0], "3");
            period.put(months[1], "1");
            period.put(months[2], "2");
        }
        if (day.size() == 0) {
            for (i = 0; i < days.length; i++) {
                day.put(days[i], String.valueOf(i + 1));

            }
        }
        if (week.size() == 0) {
            for (i = 0; i < weekDays.length; i++) {
                week.put(weekDays[i], String.valueOf(i + 1));
            }
        }
    }

    final String getPeriodCode() {
        return period.get(chargePeriod);
    }

    final String getDayCode() {
        // Monthly plans use the day map, and weekly and biweekly plans use the week map. For
        // example, "双周" with "星期三" gives "3", and text missing from the map gives null.
        return chargePeriod.equals(months[0]) ? day.get(chargeDate) : week.get(chargeDate);
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.requestNewCToken();
        NetworkUtil.restoreTaskStatus(this);
    }

    @Override
    protected void initView() {
        TitleBarConfigurator.setupTitleBar(this, (GTitleBar) findViewById(ViewIds.titlebar),
                10, "定投修改");

        this.findViewById(ViewIds.textview_nextPayDay).setOnClickListener(
                new View.OnClickListener() {

                    public void onClick(View v) {

                    }
                });

        fundNameText = (TextView) findViewById(ViewIds.tv_fund_name);

        fundTypeAndRiskTxt = (TextView) findViewById(ViewIds.tv_fund_desc);
        payAccountTxt = (TextView) findViewById(ViewIds.tv_pay_account);
        buyMonthSelectTxt = (TextView) findViewById(ViewIds.buy_month_select_txt);
        buyDaySelectTxt = (TextView) findViewById(ViewIds.buy_day_select_txt);
        nextPayDayTxt = (TextView) findViewById(ViewIds.next_debit_date);
        moneyAlertText = (TextView) findViewById(ViewIds.money_alert);
        moneyInText = (EditText) findViewById(ViewIds.money_input);
        // 为文本输入框注册一个监听器
        moneyInText.addTextChangedListener(moneyWatcher);
        nextButton = (Button) findViewById(ViewIds.button_next);
        monthLayout = (LinearLayout) findViewById(ViewIds.month_layout);
        monthLayout.setOnClickListener(this);
        dateLayout = (LinearLayout) findViewById(ViewIds.date_layout);
        dateLayout.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        dialog = new AlertDialog.Builder(this);
        fundNameText.setText(fundName + "(" + fundCode + ")");
        // If building the three-part description throws, the fallback shows the type and risk with
        // an empty third part.
        try {
            fundTypeAndRiskTxt.setText(fundInfo.getFundType() + "/"
                    + fundInfo.getRisk() + "/" + fundInfo.getChargeMethod());
        } catch (Exception e) {
            fundTypeAndRiskTxt.setText(fundInfo.getFundType() + "/"
                    + fundInfo.getRisk() + "/");
        }
        payAccountTxt.setText("支付账户：" + payAccount);
        buyMonthSelectTxt.setText(chargePeriod);
        buyDaySelectTxt.setText(chargeDate);
        // Any cycle other than monthly uses index 1, so the date dialog lists weekdays.
        if (chargePeriod.equals("每月")) {
            periodIndex = 0;
        } else {
            periodIndex = 1;
        }
    }

    /**
     * Sends the cycle and day codes to nextDateUrl; request code 3214 routes the reply to
     * handleNextDayResponse.
     */
    void requestNextDebitDate(String PeriodType, String RationDate) {
        showProgressDialog("扣款日期获取中...", true);
        String ROOT_URL = ApiUrls.nextDateUrl;
        final String url = ApiUrls.fillParams(ROOT_URL, null);
        HttpRequest request = new HttpRequest(url);
        request.code = 3214;
        Hashtable<String, String> ht = new Hashtable<String, String>();
        ht.put("IsCurworkdayEffect", "false");
        ht.put("PeriodType", PeriodType);//定投周期
        ht.put("RationDate", RationDate);
        request.params = RequestParams.buildSessionParams(this, ht);
        addRequest(request);
    }

    /**
     * Request code 10010 routes the reply to handleRateResponse. PayType is "2" when the plan pays
     * from the money fund (isHqbPay) and "1" for a bank card.
     */
    final void requestRate() {
        // 请求费率接口
        this.rateLoading = true;

        String uid = AccountManager.getInstance().getUser().getCustomerNo(this);
        String fundCode = this.fundCode;

        String url = ApiUrls.rateV2Url;
        HttpRequest request = new HttpRequest(url);
        request.code = 10010;
        Hashtable<String, String> ht = new Hashtable<String, String>();
        ht.put("UserId", uid);
        ht.put("FundCode", fundCode);
        ht.put("TradeType", "5");// 5定投
        // 是否是货币基金
        ht.put("PayType", isHqbPay ? "2" : "1");// 1银行卡，2货币基金
        request.params = RequestParams.buildSessionParams(this, ht);
        addRequest(request);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            fundName = intent.getStringExtra("fundname");
            chargeType = intent.getStringExtra("chargetype");
            payAccount = intent.getStringExtra("payaccount");
            chargePeriod = intent.getStringExtra("chargeperiod");
            chargeDate = intent.getStringExtra("chargedate");
            chargeAmount = intent.getStringExtra("chargeamount");
            fundCode = intent.getStringExtra("fundcode");
            isHqbPay = intent.getBooleanExtra("isHqbPay", false);
            businSerialNo = intent.getStringExtra("BusinSerialNo");
            // fundInfo is looked up by the intent's fund code; initView and submitAndNext read
            // from it.
            fundInfo = FundDatabase.queryFund(this, fundCode);
        }

    }

    @Override
    public void exception(Exception e, RequestError requestError) {
        // Clears rateLoading on any request error so submission is not blocked, and closes the
        // progress dialog whichever request failed.
        rateLoading = false;
        closeProgressDialog();
        super.exception(e, requestError);
    }

    private void submitAndNext() {
        // The checks run in order: rate still loading, empty or a lone ".", below minAmount, above
        // maxAmount. Only input that passes all four opens the password screen; for example, with
        // minAmount 100, "50" stops at the third check.
        if (rateLoading) {
            dialogUtil.showMessage("获取费率中...");
        } else if (moneyInText.length() == 0 || ".".equals(moneyInText.getText().toString())) {
            dialogUtil.showMessage("请输入买入金额");
        } else if (Double.parseDouble(moneyInText.getText().toString()) < minAmount) {
            dialogUtil.showMessage("买入金额必须大于最低额");
        } else if (Double.parseDouble(moneyInText.getText().toString()) > maxAmount) {
            DecimalFormat df = new DecimalFormat(maxAmountHint);
            dialogUtil.showMessage(df.format(maxAmount));
        } else {
            // Records this class name under "back2" on GoBackStack before leaving for the password
            // screen.
            setGoBack();
            Intent intent = new Intent(FundThrowModifyActivity.this,
                    FundThrowMidfyPwdActivity.class);
            intent.putExtra("fundname", fundName);
            // If reading the charge method throws, the chargetype extra is simply left out.
            try {
                intent.putExtra("chargetype", fundInfo.getChargeMethod());
            } catch (Exception e) {
            }
            intent.putExtra("payaccount", payAccount);
            intent.putExtra("chargedate", chargeDate);
            intent.putExtra("chargeperiod", chargePeriod);
            // The codes for the current cycle and day travel alongside the display texts; the
            // password screen sends the codes.
            intent.putExtra("chargedateparam", getDayCode());
            intent.putExtra("chargeperiodparam", getPeriodCode());
            // The typed text itself is passed as the amount, exactly as entered.
            intent.putExtra("chargeamount", moneyInText.getText().toString());
            intent.putExtra("nextchargedate", nextChargeDate);
            intent.putExtra("BusinSerialNo", businSerialNo);
            intent.putExtra("fundcode", fundCode);
            intent.putExtra("bankcode", getIntent().getStringExtra("bankcode"));
            startActivity(intent);
        }

    }

    @Override
    public void setGoBack() {
        Bundle bundle = new Bundle();
        bundle.putString("back2", FundThrowModifyActivity.this.getClass().getName());
        GoBackStack.pushBundle(bundle);
    }

    @Override
    public void httpCompleted(NetworkResponse response) throws JSONException {
        if (response instanceof StringResponse) {
            StringResponse sr = (StringResponse) response;
            switch (sr.requestId) {
                case 3214:
                    if (!rateLoading)// 费率请求中时不关闭进度框
                        closeProgressDialog();
                    handleNextDayResponse(sr);
                    break;
                case 10010:
                    // The rate reply always closes the progress dialog, including one left open by
                    // the next-date reply.
                    closeProgressDialog();
                    handleRateResponse(sr);
                    break;
                default:
                    break;

            }
        }

    }

    /**
     * rateLoading is cleared first, so submission is unblocked whether or not Success is true.
     */
    private void handleRateResponse(StringResponse response) throws JSONException {
        rateLoading = false;
        DebugLogger.info(response.content);
        JSONObject json = new JSONObject(response.content);
        JSONObject data;
        if (json.getBoolean("Success")) {
            data = json.getJSONObject("Data");
            minAmount = data.getDouble("MinBusinLimit");
            String OtherMessage = data.optString("OtherMessage");
            // extraMessage is replaced only when OtherMessage is non-empty; an empty value keeps
            // the earlier text.
            if (!TextFormatUtil.isEmptyValue(OtherMessage)) {
                extraMessage = "," + OtherMessage;
            }
            // Message 1001 makes obtainMsg show the minimum-amount hint with the new limit.
            messageHandler.sendEmptyMessage(1001);
        } else {
            String err = json.getString("FirstError");
            dialogUtil.showMessage(err);
        }
    }

    private void handleNextDayResponse(StringResponse response) throws JSONException {
        DebugLogger.info(response.content);
        JSONObject json = new JSONObject(response.content);
        JSONObject data;
        if (json.getBoolean("Success")) {
            data = json.getJSONObject("Data");
            nextChargeDate = data.getString("NextDay");
            // Message 1000 makes obtainMsg put the new date into nextPayDayTxt.
            messageHandler.sendEmptyMessage(1000);
        } else {
            String err = json.getString("FirstError");
            dialogUtil.showMessage(err);
        }
    }

    @Override
    public void obtainMsg(Message msg) {
        if (msg.what == 1000) {
            nextPayDayTxt.setText(nextChargeDate);
        } else if (msg.what == 1001) {
            DecimalFormat df = new DecimalFormat(minAmountHint);
            // The formatted hint goes through normalizePunctuation, then extraMessage is appended
            // and the whole string is parsed as HTML.
            moneyAlertText.setText(Html.fromHtml(TextFormatUtil.normalizePunctuation(df.format(minAmount)) + extraMessage));
        }

    }

    TextWatcher moneyWatcher = new TextWatcher() {
        // Holds the text passed to beforeTextChanged; afterTextChanged checks it for an overlong
        // decimal part.
        CharSequence temp;

        public void afterTextChanged(Editable s) {
            // Deletes the final character when the text splits on "." into exactly two parts and
            // the second has more than two digits. For example, typing "12.345" leaves "12.34".
            if (temp.length() > 0
                    && temp.toString().split("\\.").length == 2
                    && (temp.toString().split("\\.")[0].length() == 0
                    || Double.parseDouble(temp.toString().split("\\.")[0]) == 0)
                    && temp.toString().split("\\.")[1].length() > 2
                    || (temp.toString().split("\\.").length == 2
                    && temp.toString().split("\\.")[1].length() > 2)) {
                s.delete(temp.length() - 1, temp.length());
            }
            // Empty input, a lone "." and zero all get the same request for an amount above 0.00元.
            if (s.toString().length() == 0 || ".".equals(s.toString())) {
                moneyAlertText.setText("请输入一个大于" + amountDefaultHint + "的金额");
            } else if (Double.parseDouble(s.toString()) == 0) {
                moneyAlertText.setText("请输入一个大于" + amountDefaultHint + "的金额");
            } else if (Double.parseDouble(s.toString()) < minAmount) {
                DecimalFormat df = new DecimalFormat(minAmountHint);
                moneyAlertText.setText(Html.fromHtml(TextFormatUtil.normalizePunctuation(df.format(minAmount)) + extraMessage));
            } else if (Double.parseDouble(s.toString()) > maxAmount) {
                DecimalFormat df = new DecimalFormat(maxAmountHint);
                moneyAlertText.setText(Html.fromHtml(df.format(maxAmount)));
            } else {
                moneyAlertText.setText(Html.fromHtml("(还需添加足够的认购金额才可以申购此基金)"));
            }
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            temp = s;
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    };

    // 周期、日期选择框共用的点击监听
    DialogInterface.OnClickListener click = new DialogInterface.OnClickListener() {

        @Override
        public void onClick(DialogInterface dialogInterface, int i) {
            // The index i belongs to whichever dialog is showing. The cycle branch also swaps the
            // day label for the day saved under the new cycle, or that cycle's first entry.
            if (cycleDialog != null && cycleDialog.isShowing()) {
                buyMonthSelectTxt.setText(months[i]);
                chargePeriod = months[i];
                buyDaySelectTxt.setText(getSelectedDay());
                FundThrowModifyActivity.this.periodIndex = i;
                cycleDialog.dismiss();
            } else if (dayDialog != null && dayDialog.isShowing()) {
                buyDaySelectTxt.setText(days[i]);
                dayDialog.dismiss();
            } else if (weekDayDialog != null && weekDayDialog.isShowing()) {
                buyDaySelectTxt.setText(weekDays[i]);
                weekDayDialog.dismiss();
            }
            // Both values are read back from the labels so one path serves all three dialogs. The
            // next debit date is then requested for the new pair, and the choice is saved under
            // its cycle.
            chargePeriod = buyMonthSelectTxt.getText().toString();
            chargeDate = buyDaySelectTxt.getText().toString();
            requestNextDebitDate(getPeriodCode(), getDayCode());
            saveDayChoice();

        }
    };

    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == ViewIds.month_layout) {
            // The builder is shared, and each click creates a new dialog from it with the current
            // title and items.
            cycleDialog = dialog.setIcon(android.R.drawable.ic_dialog_info).setTitle("选择周期")
                    .setItems(months, click).create();
            cycleDialog.show();
        } else if (id == ViewIds.date_layout) {
            if (periodIndex == 0) {
                dayDialog = dialog.setIcon(android.R.drawable.ic_dialog_info).setTitle("选择日期")
                        .setItems(days, click).create();
                dayDialog.show();
            } else {
                weekDayDialog = dialog.setIcon(android.R.drawable.ic_dialog_info).setTitle("选择日期")
                        .setItems(weekDays, click).create();
                weekDayDialog.show();
            }
        } else if (id == ViewIds.button_next) {
            submitAndNext();
        }
    }

    final void saveDayChoice() {
        // A cycle text outside months saves nothing.
        if (months[0].equals(chargePeriod)) {
            dayChoosed[0] = chargeDate;
        } else if (months[1].equals(chargePeriod)) {
            dayChoosed[1] = chargeDate;
        } else if (months[2].equals(chargePeriod)) {
            dayChoosed[2] = chargeDate;
        }

    }

    final String getSelectedDay() {
        if (months[0].equals(chargePeriod)) {
            return dayChoosed[0] != null ? dayChoosed[0] : days[0];
        } else if (months[1].equals(chargePeriod)) {
            return dayChoosed[1] != null ? dayChoosed[1] : weekDays[0];
        } else if (months[2].equals(chargePeriod)) {
            return dayChoosed[2] != null ? dayChoosed[2] : weekDays[0];
        } else {
            // A cycle text outside months makes the day label read "数据错误" (data error).
            return "数据错误";
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The plan's amount is written only on the first focus change. setText triggers
        // moneyWatcher, so the hint is computed for the prefilled value.
        if (!amountFilled) {
            amountFilled = true;
            //只填充一次
            this.moneyInText.setText(TextFormatUtil.formatTwoDecimals(chargeAmount));
        }
    }

    private boolean amountFilled = false;
}
