/*
 * Shows the outcome of a fixed-fund purchase application in nine label/value rows. initData reads
 * the result fields from intent extras, or else from default shared preferences, and initView maps
 * the state code to a result text, an icon, a payment-state label and an optional error line. Row
 * values pass through Html.fromHtml, so the red font tags on the work-day and payment-state rows
 * render as color. onStop saves the fields under the keys the preference fallback reads. The back
 * key opens the hold detail screen for this fund through GoBackStack.
 */
package com.elveza.android.fund.fixedpalm.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elveza.android.fund.base.BaseFundActivity;
import com.elveza.android.fund.bean.Fund;
import com.elveza.android.fund.busi.TitleBarConfigurator;
import com.elveza.android.fund.fixedpalm.DrawableResources;
import com.elveza.android.fund.fixedpalm.FixedPalmLayouts;
import com.elveza.android.fund.fixedpalm.FixedPalmStringResources;
import com.elveza.android.fund.centralis.CentralisResourceIds;
import com.elveza.android.fund.ui.titlebar.GTitleBar;
import com.elveza.android.fund.util.ChineseAmountFormatter;
import com.elveza.android.fund.util.GlobalFlags;
import com.elveza.android.fund.util.NetworkUtil;
import com.elveza.android.fund.util.backstack.GoBackStack;

public class FundFixedFundPurchaseResultActivity extends BaseFundActivity implements View.OnClickListener {
    private Fund fund;
    private Button returnButton;
    private GTitleBar titleBar;
    private String fundName = "";
    private String fundCode = "";
    private String amount = "";
    private String applyTime = "";
    private String workDay = "";
    private String confirmTime = "";
    /**
     * Null means no state was supplied, and initView then leaves the result text, icon and error
     * line unchanged. "0" is failure, "1" success, and any other value counts as in progress.
     */
    private String state = null;
    private String desc = "";
    private String remark = "";
    private String bankCard = "";
    private String payState = "";
    private TextView resultText = null;
    private ImageView resultIcon = null;
    private TextView wrongInfoText = null;

    private final int[] lineIds = new int[] {CentralisResourceIds.line0, CentralisResourceIds.line1, CentralisResourceIds.line2, CentralisResourceIds.line3, CentralisResourceIds.line4,
            CentralisResourceIds.line5, CentralisResourceIds.line6, CentralisResourceIds.line7, CentralisResourceIds.line8};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(FixedPalmLayouts.activity_fixedfund_purchase_result);
        initData();
        initView();
        // Set only after the view has been built.
        GlobalFlags.enabled = true;
    }

    @Override
    protected void initView() {
        returnButton = (Button) findViewById(CentralisResourceIds.button_return);
        titleBar = (GTitleBar) findViewById(CentralisResourceIds.titlebar_applyAccepted);
        resultText = (TextView) findViewById(CentralisResourceIds.textView_result);
        resultIcon = (ImageView) findViewById(CentralisResourceIds.imageView_result);
        wrongInfoText = (TextView) findViewById(CentralisResourceIds.tv_wronginfo);
        // Uses title-bar type 31 with "申请受理" and adds a "完成" right button handled by
        // ResultClickListener.
        TitleBarConfigurator.setupTitleBar(this, titleBar, 31, "申请受理");
        titleBar.setRightButton(0,"完成" ,new ResultClickListener(this));
        titleBar.setRightButtonVisibility(0);
        // The text has only two outcomes but the icon has three. For example, state "1" shows the
        // processing text with the right icon and payState "成功", "0" shows the fail text, the
        // error icon and "失败", and "2" shows the processing text, the alerter icon and "处理中". Only
        // "0" makes the desc error line visible.
        if (state != null) {
            resultText.setText(state.equals("0") ? getResources().getString(FixedPalmStringResources.trade_result_fail) : getResources()
                    .getString(FixedPalmStringResources.trade_result_processing));
            resultIcon.setImageResource((state != null && state.equals("0")) ? DrawableResources.icon_error
                    : (state.equals("1") ? DrawableResources.icon_right : DrawableResources.icon_deal_alerter));
            payState = state.equals("0") ? "失败" : (state.equals("1") ? "成功" : "处理中");
            if (state.equals("0")) {
                wrongInfoText.setText(desc);
                wrongInfoText.setVisibility(View.VISIBLE);
            }
        }
        returnButton.setOnClickListener(this);
        // Runs after payState is set, because row 7 shows it.
        for (int i = 0; i < lineIds.length; i++) {
            fillLine(i);
        }
    }

    private void fillLine(int index) {
        LinearLayout line = (LinearLayout) findViewById(lineIds[index]);
        TextView nameTv = (TextView) line.findViewById(CentralisResourceIds.textView_name);
        TextView valueTv = (TextView) line.findViewById(CentralisResourceIds.textView_value);
        String[] names = new String[2];
        switch (index) {
            case 0:
                names[0] = "申请时间:";
                names[1] = applyTime;
                line.setBackgroundResource(DrawableResources.fixed_home_item_up_bg);
                break;
            case 1:
                names[0] = "申请所属工作日:";

                int applyTimeLong;
                try {
                    applyTimeLong = applyTime.length();
                    int applyHourOfDay = Integer.parseInt(applyTime.substring(applyTimeLong - 8, applyTimeLong - 6));

                } catch (Exception e) {
                }
                // The work day is wrapped in a red font tag, which Html.fromHtml in fillLine turns
                // into colored text.
                names[1] = "<font color='#ff0000'>" + workDay + "</font>";
                line.setBackgroundResource(DrawableResources.fixed_home_item_middle_bg);
                break;
            case 2:
                names[0] = "基金名称:";
                names[1] = fundName;
                line.setBackgroundResource(DrawableResources.fixed_home_item_middle_bg);
                break;
            case 3:
                names[0] = "申请金额:";
                // amount is the string from the extras and is shown as-is with 元 appended, so
                // "1000.00" becomes "1000.00元".
                names[1] = amount + "元";
                line.setBackgroundResource(DrawableResources.fixed_home_item_middle_bg);
                break;
            case 4:
                names[0] = "大写金额:";
                // The amount in words comes from the same amount string, so rows 3 and 4 always
                // describe one value.
                names[1] = ChineseAmountFormatter.formatAmount(amount, "元");
                line.setBackgroundResource(DrawableResources.fixed_home_item_middle_bg);
                break;
            case 5:
                names[0] = "预计确认时间:";
                // The suffix is always appended, even when confirmTime is empty.
                names[1] = confirmTime + " 20:00后";
                line.setBackgroundResource(DrawableResources.fixed_home_item_middle_bg);
                break;
            case 6:
                names[0] = "关联银行卡:";
                names[1] = bankCard;
                line.setBackgroundResource(DrawableResources.fixed_home_item_middle_bg);
                break;
            case 7:
                names[0] = "扣款状态:";
                names[1] = "<font color='#ff0000'>" + payState + "</font>";
                line.setBackgroundResource(DrawableResources.fixed_home_item_middle_bg);
                break;
            case 8:
                names[0] = "备注:";
                names[1] = remark;
                line.setBackgroundResource(DrawableResources.fixed_home_item_down_bg);
                break;
            default:
                break;
        }

        nameTv.setText(names[0]);
        // Every value goes through Html.fromHtml, so any < or & in plain values such as remark is
        // also read as HTML.
        valueTv.setText(Html.fromHtml(names[1]));
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (null != intent) {
            fund = (Fund) intent.getSerializableExtra("fund");
            fundName = intent.getStringExtra("NAME");
            fundCode = intent.getStringExtra("CODE");
            amount = intent.getStringExtra("AMOUNT");
            workDay = intent.getStringExtra("WORK");
            confirmTime = intent.getStringExtra("CONFIRM");
            state = intent.getStringExtra("STATE");
            applyTime = intent.getStringExtra("APPLY");
            desc = intent.getStringExtra("DESC");
            remark = intent.getStringExtra("REMARK");
            bankCard = intent.getStringExtra("BANK");
        } else {
            // Reads the keys saveState writes. AMOUNT, FP_FUND_NAME and FP_FUND_CODE are also
            // written by the preview activity, so whichever activity stops last decides their
            // values.
            SharedPreferences userData = PreferenceManager.getDefaultSharedPreferences(this);
            String name = userData.getString("FP_FUND_NAME", "");
            String code = userData.getString("FP_FUND_CODE", "");
            fund = new Fund(name, code);
            fundName = userData.getString("NAME", "");
            fundCode = intent.getStringExtra("CODE");
            amount = userData.getString("AMOUNT", "");
            workDay = userData.getString("WORK", "");
            confirmTime = userData.getString("CONFIRM", "");
            state = userData.getString("STATE", "");
            applyTime = userData.getString("APPLY", "");
            desc = userData.getString("DESC", "");
            remark = userData.getString("REMARK", "");
            bankCard = userData.getString("BANK", "");
        }
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only checks the network. This screen sends no request.
        NetworkUtil.checkNetwork(this);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        // Saving in onStop lets the preference fallback in initData rebuild the screen.
        saveState();
        super.onStop();
    }

    /**
     * Writes synchronously with commit. STATE may be written as null when no state extra was
     * given.
     */
    private void saveState() {
        SharedPreferences userData = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = userData.edit();
        editor.putString("FP_FUND_NAME", fund.getmFundName());
        editor.putString("FP_FUND_CODE", fund.getmFundCode());
        editor.putString("NAME", fundName);
        editor.putString("AMOUNT", amount);
        editor.putString("WORK", workDay);
        editor.putString("CONFIRM", confirmTime);
        editor.putString("STATE", state);
        editor.putString("APPLY", applyTime);
        editor.putString("DESC", desc);
        editor.putString("REMARK", remark);
        editor.commit();
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and always leads to the hold detail screen. Every other key goes to the
        // default handling.
        boolean result = false;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                openHoldDetail();
                result = true;
                break;
            default:
                result = super.onKeyDown(keyCode, event);
                break;
        }
        return result;
    }

    /**
     * Builds a new Fund from fundCode and fundName rather than reusing the fund field, and passes
     * it as the "fund" extra to FundHoldDetailActivity through
     * GoBackStack.goBackToClassNameWithIntent.
     */
    final void openHoldDetail() {
        Intent intent = new Intent();
        Fund fund = new Fund();
        fund.setmFundCode(fundCode);
        fund.setmFundName(fundName);
        intent.putExtra("fund", fund);
        GoBackStack.goBackToClassNameWithIntent(this,
                "com.elveza.android.fund.fundtrade.activity.hold.FundHoldDetailActivity", intent, 2);

    }

}
