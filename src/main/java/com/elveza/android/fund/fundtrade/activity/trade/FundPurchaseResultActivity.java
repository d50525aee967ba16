/*
 * Shows the outcome of a purchase or subscription: a status text and icon, an optional error
 * message and nine label/value rows. It then leads the user back to the fund's holding detail.
 * initData loads the values from the launching intent, or from default shared preferences when
 * there is none. saveState writes them back under the same keys on every onStop so the screen can
 * be rebuilt. initView reads those fields, so onCreate must run setContentView, then initData,
 * then initView.
 */
package com.elveza.android.fund.fundtrade.activity.trade;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elveza.android.fund.base.BaseFundActivity;
import com.elveza.android.fund.bean.Fund;
import com.elveza.android.fund.busi.TitleBarConfigurator;
import com.elveza.android.fund.fundtrade.DimenRes;
import com.elveza.android.fund.fundtrade.DrawableIds;
import com.elveza.android.fund.fundtrade.FundTradeIds;
import com.elveza.android.fund.fundtrade.FundTradeLayout;
import com.elveza.android.fund.fundtrade.FundTradeStringIds;
import com.elveza.android.fund.ui.adLayout.AdLayout;
import com.elveza.android.fund.ui.titlebar.GTitleBar;
import com.elveza.android.fund.util.ChineseAmountFormatter;
import com.elveza.android.fund.util.DeviceUtils;
import com.elveza.android.fund.util.GlobalFlags;
import com.elveza.android.fund.util.NetworkUtil;
import com.elveza.android.fund.util.ActivityNavigator;

public class FundPurchaseResultActivity extends BaseFundActivity implements View.OnClickListener {

    private TextView resultText;
    private ImageView resultImage;
    private TextView wrongInfoText; //错误信息文本
    private String productName = "";
    private String amount = "";
    private String applyTime = "";
    private String workDay = "";
    private String confirmTime = "";
    private String profitTime = "";
    /**
     * Starts as null. initView draws the status text, icon and error message only when state is
     * non-null, but the preference path sets it to "" instead of null.
     */
    private String state = null;
    private String desc = "";
    private String remark = "";
    private String chargeState = "";

    private boolean isHK;
    private Fund fund;// 基金

    /**
     * 广告布局
     */
    private AdLayout adLayout;

    private GTitleBar titleBar;

    /**
     * Row containers in display order. fillRow's index is a position in this array, so reordering
     * it changes which content and background each row gets.
     */
    private final int[] lineIds = new int[]{FundTradeIds.line0, FundTradeIds.line1, FundTradeIds.line2, FundTradeIds.line3, FundTradeIds.line4,
            FundTradeIds.line5, FundTradeIds.line6, FundTradeIds.line7, FundTradeIds.line8};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(FundTradeLayout.f_activity_apply_accepted);
        initData();
        initView();
        GlobalFlags.enabled = true;
    }


    @Override
    protected void initView() {
        titleBar = (GTitleBar) findViewById(FundTradeIds.titlebar_applyAccepted);
        resultText = (TextView) findViewById(FundTradeIds.textView_result);
        resultImage = (ImageView) findViewById(FundTradeIds.imageView_result);
        wrongInfoText = (TextView) findViewById(FundTradeIds.tv_wronginfo);
        TitleBarConfigurator.setupTitleBar(this, titleBar, 22, "申请受理");
        titleBar.setRightButton(0, "完成", new OpenHoldDetailClickListener(
                this));
        // State "0" shows the fail text, icon_error and desc in the error view. "1" shows the
        // processing text with icon_right. Any other value, including the "" from the preference
        // path, shows the processing text with icon_deal_alerter.
        if (state != null) {
            resultText.setText(state.equals("0") ? getResources().getString(FundTradeStringIds.trade_result_fail) : getResources().getString(
                    FundTradeStringIds.trade_result_processing));
            resultImage.setImageResource(state != null && state.equals("0") ? DrawableIds.icon_error : state.equals("1") ? DrawableIds.icon_right
                    : DrawableIds.icon_deal_alerter);
            if (state.equals("0")) {
                wrongInfoText.setText(desc);
                wrongInfoText.setVisibility(View.VISIBLE);
            }

        }

        for (int i = 0; i < lineIds.length; i++) {
            fillRow(i);
        }

        // Only when the first reported screen dimension is exactly 800 is each row's label given
        // the wider dimension resource; other sizes keep the layout width.
        float[] size = DeviceUtils.getScreenInfo(this);
        if (size[0] == 800) {
            for (int i = 0, len = lineIds.length; i < len; i++) {
                TextView title = (TextView) findViewById(lineIds[i]).findViewById(FundTradeIds.textView_name);
                ViewGroup.LayoutParams params = title.getLayoutParams();
                params.width = getResources().getDimensionPixelSize(DimenRes.width_fundPurchase_text_lager);
            }
        }
        adLayout = (AdLayout) findViewById(FundTradeIds.ad_item);
    }

    /**
     * Index 0 gets the top background, 8 the bottom one and the rest the middle one, so the nine
     * rows form one grouped block. Values pass through Html.fromHtml, so the font tags in rows 1
     * and 7 render red.
     */
    private void fillRow(int index) {
        LinearLayout row = (LinearLayout) findViewById(lineIds[index]);
        TextView name = (TextView) row.findViewById(FundTradeIds.textView_name);
        TextView value = (TextView) row.findViewById(FundTradeIds.textView_value);
        String[] nameAndValue = new String[2];
        switch (index) {
            case 0:
                row.setBackgroundResource(DrawableIds.fixed_home_item_up_bg);
                nameAndValue[0] = "申请时间：";
                nameAndValue[1] = applyTime;
                break;
            case 1:
                row.setBackgroundResource(DrawableIds.fixed_home_item_middle_bg);
                nameAndValue[0] = "申请所属工作日：";
                boolean next = false;
                try {
                    int i = applyTime.length();
                    next = Integer.parseInt(applyTime.substring(i - 8, i - 6)) >= 15;
                } catch (Exception e) {
                }
                nameAndValue[1] = "<font color='#ff0000'>" + workDay + (next ? "" : "") + "</font>";
                break;
            case 2:
                row.setBackgroundResource(DrawableIds.fixed_home_item_middle_bg);
                nameAndValue[0] = "基金名称：";
                nameAndValue[1] = productName;
                break;
            case 3:
                row.setBackgroundResource(DrawableIds.fixed_home_item_middle_bg);
                nameAndValue[0] = "申请金额：";
                nameAndValue[1] = amount + "元";
                break;
            case 4:
                row.setBackgroundResource(DrawableIds.fixed_home_item_middle_bg);
                nameAndValue[0] = "大写金额：";
                // The upper-case Chinese amount is built from the amount string returned by the
                // server, not from the amount entered on the purchase screen.
                nameAndValue[1] = ChineseAmountFormatter.formatAmount(amount, "元");
                break;
            case 5:
                row.setBackgroundResource(DrawableIds.fixed_home_item_middle_bg);
                nameAndValue[0] = "预计确认时间：";
                nameAndValue[1] = confirmTime;
                break;
            case 6:
                // The row is shown only when isHK is true, which needs IsHongKong to be 1.
                // Otherwise it is hidden and the method returns before any text is set.
                if (isHK) {
                    row.setBackgroundResource(DrawableIds.fixed_home_item_middle_bg);
                    nameAndValue[0] = "可查询收益时间：";
                    nameAndValue[1] = profitTime;
                    row.setVisibility(View.VISIBLE);
                    break;
                }
                row.setVisibility(View.GONE);
                return;
            case 7:
                row.setBackgroundResource(DrawableIds.fixed_home_item_middle_bg);
                nameAndValue[0] = "扣款状态：";
                // A failed state forces the charge status to 失败 and overwrites the field, so
                // saveState later stores the forced value.
                if ("0".equals(state)) {
                    chargeState = "失败";
                }
                nameAndValue[1] = "<font color='#ff0000'>" + chargeState + "</font>";
                break;
            case 8:
                row.setBackgroundResource(DrawableIds.fixed_home_item_down_bg);
                nameAndValue[0] = "备注：";
                // A remark that is the literal text "null" after trimming shows as blank.
                nameAndValue[1] = "null".equals(remark.trim()) ? "" : remark;
                break;
        }
        name.setText(nameAndValue[0]);
        value.setText(Html.fromHtml(nameAndValue[1]));
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            fund = (Fund) intent.getSerializableExtra("fund");
            // The intent carries isHK as an int and only 1 maps to true. The preference path
            // stores the same name as a boolean.
            isHK = intent.getIntExtra("isHK", 0) == 1;
            productName = intent.getStringExtra("NAME");
            amount = intent.getStringExtra("AMOUNT");
            workDay = intent.getStringExtra("WORK");
            confirmTime = intent.getStringExtra("CONFIRM");
            profitTime = intent.getStringExtra("ProfitTime");
            state = intent.getStringExtra("STATE");
            applyTime = intent.getStringExtra("APPLY");
            desc = intent.getStringExtra("DESC");
            remark = intent.getStringExtra("REMARK");
            chargeState = intent.getStringExtra("CHARGE_STATE");
        } else {
            // Reads back what saveState wrote on the last onStop, with "" defaults and false for
            // isHK.
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
            String mFundName = preferences.getString("FP_FUND_NAME", "");
            String mFundCode = preferences.getString("FP_FUND_CODE", "");
            fund = new Fund(mFundName, mFundCode);
            isHK = preferences.getBoolean("isHK", false);
            productName = preferences.getString("NAME", "");
            amount = preferences.getString("AMOUNT", "");
            workDay = preferences.getString("WORK", "");
            confirmTime = preferences.getString("CONFIRM", "");
            profitTime = preferences.getString("ProfitTime", "");
            state = preferences.getString("STATE", "");
            applyTime = preferences.getString("APPLY", "");
            desc = preferences.getString("DESC", "");
            remark = preferences.getString("REMARK", "");
            chargeState = preferences.getString("CHARGE_STATE", "");
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        NetworkUtil.checkNetwork(this);
    }

    @Override
    protected void onStop() {
        // Saving on every stop keeps the preferences in step with what was shown, including a
        // charge state changed by fillRow.
        saveState();
        super.onStop();
    }

    /**
     * Requires fund to be non-null. The keys FP_FUND_NAME, FP_FUND_CODE and AMOUNT are shared with
     * FundPurchasePwdActivity in the same default preferences, so each screen overwrites the
     * other's values.
     */
    private void saveState() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("isHK", isHK);
        editor.putString("FP_FUND_NAME", fund.getmFundName());
        editor.putString("FP_FUND_CODE", fund.getmFundCode());
        editor.putString("NAME", productName);
        editor.putString("AMOUNT", amount);
        editor.putString("WORK", workDay);
        editor.putString("CONFIRM", confirmTime);
        editor.putString("ProfitTime", profitTime);
        editor.putString("STATE", state);
        editor.putString("APPLY", applyTime);
        editor.putString("DESC", desc);
        editor.putString("REMARK", remark);
        editor.putString("CHARGE_STATE", chargeState);
        editor.commit();

    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first goes to the holding detail screen, and the event is then still passed on to
        // the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            openHoldDetail();

        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Passes a new Fund holding only the current fund's code and name. It returns to
     * FundHoldDetailActivity by its class name, with the intent and 2 as arguments.
     */
    final void openHoldDetail() {
        Intent intent = new Intent();
        Fund fund = new Fund();
        fund.setmFundCode(this.fund.getmFundCode());
        fund.setmFundName(this.fund.getmFundName());
        intent.putExtra("fund", fund);
        ActivityNavigator.goBackToClassNameWithIntent(this, "com.elveza.android.fund.fundtrade.activity.hold.FundHoldDetailActivity",
                intent, 2);
    }
}
