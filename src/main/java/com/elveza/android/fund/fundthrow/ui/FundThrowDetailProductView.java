/*
 * Shows one investment plan's summary card: fund name and code, running or paused state, linked
 * account with its icon, amount, period and remark. bindDetail fills the inflated views from an
 * InvestmentPlanDetail and attaches per-plan click listeners. Those listeners read this view's
 * package-level context and remarkListener. The view must therefore sit in a
 * FundThrowDetailProductActivity for name taps to work, and setOnClickRemark must be called before
 * the remark row is tapped.
 */
package com.elveza.android.fund.fundthrow.ui;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elveza.android.fund.bean.fundtrade.InvestmentPlanDetail;
import com.elveza.android.fund.fundthrow.FundThrowDrawables;
import com.elveza.android.fund.fundthrow.LayoutIds;
import com.elveza.android.fund.fundthrow.ViewIds;

public class FundThrowDetailProductView extends LinearLayout {
    Context context;

    private TextView tvRemark;
    private TextView fundName;
    private TextView fundCode;
    private TextView state;
    private TextView reletiveBank;
    private ImageView bankIcon;
    private TextView amountOrVol;
    private TextView payPeriod;
    private View stateTip;

    RemarkClickCallback remarkListener;

    public FundThrowDetailProductView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public FundThrowDetailProductView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    /**
     * Inflating with this view as root attaches the layout's children directly to this
     * LinearLayout. The remark listener is set once here, while the other listeners are set on
     * each bind.
     */
    private void initViews() {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(LayoutIds.f_layout_throw_detail_product_view, this);
        findViewById(ViewIds.remark).setOnClickListener(
                new ProductRemarkClickListener(this));
        tvRemark = (TextView) findViewById(ViewIds.tv_remark);
        fundName = (TextView) findViewById(ViewIds.FundName);
        fundCode = (TextView) findViewById(ViewIds.FundCode);
        state = (TextView) findViewById(ViewIds.State);
        reletiveBank = (TextView) findViewById(ViewIds.ReletiveBank);
        bankIcon = (ImageView) findViewById(ViewIds.bankIcon);
        amountOrVol = (TextView) findViewById(ViewIds.AmountOrVol);
        payPeriod = (TextView) findViewById(ViewIds.payPeriod);
        stateTip = findViewById(ViewIds.state_tip);
    }

    public void setTvRemark(String tvRemark) {
        this.tvRemark.setText(tvRemark);
    }

    /**
     * A null detail leaves every view as it was, and each null field skips only its own view, so
     * text from an earlier bind can remain.
     */
    public void bindDetail(InvestmentPlanDetail detail) {
        if (detail != null) {
            // Code, name and the name's click listener are set only when FundName is present, even
            // though the code comes from FundCode.
            if (detail.FundName != null) {
                fundCode.setText(detail.FundCode);
                fundName.setText(detail.FundName + " ");
                fundName.setOnClickListener(new ProductNameClickListener(this,
                        detail));
            }
            if (detail.State != null) {
                if (detail.State.equals("0")) {
                    state.setText("进行中");
                    stateTip.setVisibility(View.GONE);
                } else {
                    state.setText("已暂停");
                    // Any State other than "0" counts as paused. The tip icon shows, and opens the
                    // StateTip dialog, only when PlanBusinState is "11".
                    if (detail.PlanBusinState.equals("11")) {
                        stateTip.setVisibility(View.VISIBLE);
                        stateTip.setOnClickListener(new ProductStateTipClickListener(this, detail));
                    } else {
                        stateTip.setVisibility(View.GONE);
                    }
                }
            }
            // The account name is trimmed in both branches; only the icon differs, chosen by
            // whether the name contains the literal tested here.
            if (detail.ReletiveBank != null
                    && detail.ReletiveBank.contains("活期宝")) {
                bankIcon.setImageDrawable(getResources().getDrawable(
                        FundThrowDrawables.ic_hqb));
                reletiveBank.setText(detail.ReletiveBank.trim());
            } else {
                bankIcon.setImageDrawable(getResources().getDrawable(
                        FundThrowDrawables.ic_bank));
                if (detail.ReletiveBank != null) {
                    reletiveBank.setText(detail.ReletiveBank.trim());
                }
            }
            if (detail.AmountOrVol != null) {
                // Html.fromHtml renders the amount in the given colour followed by 元, so 500 shows
                // as a coloured 500 then 元.
                String amountStr = "<font color='#FF4400'>"
                        + detail.AmountOrVol
                        + "</font>元";
                amountOrVol.setText(Html.fromHtml(amountStr));
            }
            if (detail.PeriodTypeName != null) {
                if (detail.PeriodName != null) {
                    payPeriod.setText(detail.PeriodTypeName + detail.PeriodName);
                }
            }
            // An empty or null remark shows the fill-in prompt instead; both forms end in ">".
            if (detail.Remark != null && !detail.Remark.equals("")) {
                tvRemark.setText(detail.Remark + ">");
           }else{
                tvRemark.setText("去填写>");
            }
        }
    }

    public void setOnClickRemark(RemarkClickCallback callback) {
        this.remarkListener = callback;
    }

}
