/*
 * Shows the result of an accepted regular-investment application: a success icon, the description
 * text and eight labeled rows. onCreate loads the layout, then initData copies the intent extras
 * into fields, and then initView fills the title bar, result text and each row through fillLine.
 * The data therefore has to be read before the views are filled. Pressing back sends the user to
 * the fund hold detail page through GoBackStack, carrying the fund's code and name.
 */
package com.elveza.android.fund.fundthrow.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elveza.android.fund.base.BaseFundActivity;
import com.elveza.android.fund.bean.Fund;
import com.elveza.android.fund.busi.TitleBarConfigurator;
import com.elveza.android.fund.fundthrow.FundThrowDrawables;
import com.elveza.android.fund.fundthrow.LayoutIds;
import com.elveza.android.fund.fundthrow.ViewIds;
import com.elveza.android.fund.ui.PreviewItem;
import com.elveza.android.fund.ui.titlebar.GTitleBar;
import com.elveza.android.fund.util.GlobalFlags;
import com.elveza.android.fund.util.NetworkUtil;
import com.elveza.android.fund.util.backstack.GoBackStack;

public class FundThrowApplyAcceptedActivity extends BaseFundActivity implements View.OnClickListener {

    private Fund fund;
    /**
     * Row view ids in display order; index i here is the case number fillLine uses to pick that
     * row's value, so the two must stay in step.
     */
    private final int[] lineIds = new int[]{ViewIds.line0, ViewIds.line1,
            ViewIds.line2, ViewIds.line3, ViewIds.line4, ViewIds.line5,
            ViewIds.line6, ViewIds.line7};
    private GTitleBar titleBar;
    private TextView resultText;
    private ImageView resultImage;

    /**
     * These defaults are overwritten in initData, and getStringExtra returns null for a missing
     * extra, so these fields can end up null.
     */
    private String fundName = "";
    private String amount = "";
    private String workName = "";
    private String state = null;
    private String applyTime = "";
    private String alert = "";
    private String payStyle = "";
    private String payDatePer = "";
    private String nextWorkDate;

    private TextView wrongInfoText;
    private boolean isHqbFund;
    private String openTime;
    private String description;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.f_activity_fundthrow_apply_accepted);
        initData();
        initView();
        GlobalFlags.enabled = true;
    }

    @Override
    protected void initView() {
        titleBar = (GTitleBar) findViewById(ViewIds.titlebar_applyAccepted);

        this.resultText = ((TextView) findViewById(ViewIds.textView_result));
        this.resultImage = ((ImageView) findViewById(ViewIds.imageView_result));

        wrongInfoText = (TextView) findViewById(ViewIds.tv_wronginfo);

        TitleBarConfigurator.setupTitleBar(this, titleBar, 22, "受理详情");
        titleBar.setRightButton(0, "完成", new FundThrowApplyAcceptedClickListener(this));

        this.resultText.setText(description + "!");
        this.resultImage.setImageResource(FundThrowDrawables.icon_right);

        // Fills all eight rows; adding a row means adding its id to lineIds and a case to
        // fillLine.
        for (int i = 0; i < lineIds.length; i++) {
            fillLine(i);
        }

    }

    /**
     * Looks up the row view for the index and sets its content from the matching field. For
     * example, index 3 shows fundName and, when isHqbFund is set, also replaces the row label with
     * its own text.
     */
    private void fillLine(int line) {
        PreviewItem item = (PreviewItem) findViewById(lineIds[line]);
        String[] parts = new String[2];
        switch (line) {
            case 0:// 提交时间：
                parts[1] = this.applyTime;
                break;
            case 1:// 业务类别：
                parts[1] = this.workName;
                break;
            case 2:// 提示信息
                parts[1] = this.alert;
                break;
            case 3:// 基金名称
                parts[1] = this.fundName;
                if (isHqbFund) {
                    item.setLable("活期宝关联基金:");
                }
                break;
            case 4:// 支付方式
                parts[1] = this.payStyle;
                break;
            case 5:// 充值日期
                parts[0] = "充值日期：";
                parts[1] = this.payDatePer;
                break;
            case 6:// 申请金额
                parts[1] = this.amount;
                break;
            case 7:// 下一交易确认日
                parts[1] = this.nextWorkDate;
                break;
        }

        // An index outside 0 to 7 would leave parts[1] null; looping over lineIds keeps every call
        // in range.
        item.setContent(parts[1]);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            fund = (Fund) intent.getSerializableExtra("fund");
            fundName = intent.getStringExtra("ft_NAME");
            amount = intent.getStringExtra("ft_AMOUNT");
            workName = intent.getStringExtra("ft_WORK");
            state = intent.getStringExtra("ft_STATE");
            applyTime = intent.getStringExtra("ft_APPLY_time");
            alert = intent.getStringExtra("ft_ALERT");
            // A null alert, or the literal text "null", is shown as an empty row instead.
            if (alert == null || alert.equals("null")) {
                alert = "";
            }
            payStyle = intent.getStringExtra("ft_pay_style");
            payDatePer = intent.getStringExtra("ft_pay_date_per");
            description = intent.getStringExtra("key_description");
            // Defaults to false when the extra is absent, which keeps the fund-name row's normal
            // label.
            isHqbFund = intent.getBooleanExtra("ft_hqbfund",
                    false);
            openTime = intent.getStringExtra("ft_opentime");
            nextWorkDate = intent.getStringExtra("ft_nextworkdate");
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
        super.onStop();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back opens the hold detail page, and the event is then still passed on to the
            // superclass.
            case KeyEvent.KEYCODE_BACK:
                openHoldDetail();
                break;

            default:
                break;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Builds a new Fund with only the code and name of the fund taken from the intent, so the
     * "fund" extra must have been supplied. GoBackStack finds the target class by name, and the
     * call also passes 2.
     */
    final void openHoldDetail() {
        Intent intent = new Intent();
        Fund fnd = new Fund();
        fnd.setmFundCode(fund.getmFundCode());
        fnd.setmFundName(fund.getmFundName());
        intent.putExtra("fund", fnd);
        GoBackStack.goBackToClassNameWithIntent(this, "com.elveza.android.fund.fundtrade.activity.hold.FundHoldDetailActivity", intent, 2);
    }

}
