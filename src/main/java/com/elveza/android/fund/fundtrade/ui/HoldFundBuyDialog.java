/*
 * Shows a bottom-sheet dialog offering buy and fixed-investment actions for a held fund,
 * configured from a TradeConfirmInfo. The constructor inflates the layout, builds the dialog
 * window and runs refresh once. refresh enables or greys each action, shows or hides the date and
 * fee rows, and works out a discounted fee when there is one. Clicks go to one
 * FundBuyClickListener built with this object. It is attached to the buy and fixed rows only when
 * they are enabled, so disabled rows do nothing when tapped.
 */
package com.elveza.android.fund.fundtrade.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elveza.android.fund.fundtrade.FundTradeIds;
import com.elveza.android.fund.fundtrade.FundTradeLayout;
import com.elveza.android.fund.fundtrade.StyleIds;
import com.elveza.android.fund.fundtrade.bean.TradeConfirmInfo;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class HoldFundBuyDialog {

    Context context;
    TradeConfirmInfo fund;
    /**
     * Two-decimal formatter; "#0.00" keeps a leading zero, so 0.5 becomes "0.50".
     */
    DecimalFormat formatter;
    Dialog dialog;

    private LinearLayout topTipLayout;
    private LinearLayout dateLayout;
    private TextView dateText;
    private LinearLayout fixedDateLayout;
    private TextView fixedDateText;
    private LinearLayout rateLayout;
    private TextView oldRateText;
    private TextView nowRateText;
    private TextView discountText;
    RelativeLayout buyLayout;
    private TextView buyText;
    private TextView buyMinText;
    RelativeLayout fixedLayout;
    private TextView fixedText;
    private TextView fixedMinText;
    private TextView cancelButton;

    public HoldFundBuyDialog(Context context, TradeConfirmInfo fund) {
        this.context = context;
        this.fund = fund;
        formatter = new DecimalFormat("#0.00");
        initViews();
    }

    /**
     * show and dismiss act only when the dialog exists and its showing state differs, so repeated
     * calls do nothing.
     */
    public void show() {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private void initViews() {

        // Inflated with no parent, so the root's layout params are not used; size and position
        // come from the window attributes set below.
        View root = LayoutInflater.from(context).inflate(FundTradeLayout.f_hold_fund_buy_view, null);

        topTipLayout = (LinearLayout) root.findViewById(FundTradeIds.fund_buy_top_tip);

        dateLayout = (LinearLayout) root.findViewById(FundTradeIds.fund_buy_date_layout);
        dateText = (TextView) root.findViewById(FundTradeIds.fund_buy_date_text);

        fixedDateLayout = (LinearLayout) root.findViewById(FundTradeIds.fund_fixed_date_layout);
        fixedDateText = (TextView) root.findViewById(FundTradeIds.fund_fixed_date_text);

        rateLayout = (LinearLayout) root.findViewById(FundTradeIds.fund_buy_rate_layout);
        oldRateText = (TextView) root.findViewById(FundTradeIds.fund_old_rate);
        nowRateText = (TextView) root.findViewById(FundTradeIds.fund_now_rate);
        discountText = (TextView) root.findViewById(FundTradeIds.fund_discount_text);

        buyLayout = (RelativeLayout) root.findViewById(FundTradeIds.fund_buy_layout);
        buyText = (TextView) root.findViewById(FundTradeIds.fund_buy_text);
        buyMinText = (TextView) root.findViewById(FundTradeIds.fund_buy_min);

        fixedLayout = (RelativeLayout) root.findViewById(FundTradeIds.fund_fixed_layout);
        fixedText = (TextView) root.findViewById(FundTradeIds.fund_fixed_text);
        fixedMinText = (TextView) root.findViewById(FundTradeIds.fund_fixed_min);

        cancelButton = (TextView) root.findViewById(FundTradeIds.bottom_cannel);
        // Draws the original fee with a strike-through, so the discounted fee beside it reads as
        // the new price.
        oldRateText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); // 老费率横线

        cancelButton.setOnClickListener(clickListener);

        dialog = new Dialog(context, StyleIds.Theme_DialogDetail);
        dialog.setContentView(root);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        // The context must be an Activity, or this cast throws; the dialog takes the full screen
        // width.
        lp.width = ((Activity) context).getWindowManager().getDefaultDisplay().getWidth();
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.y = 0;
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setAttributes(lp);
        dialog.getWindow().setWindowAnimations(StyleIds.pullPush_animation);
        // Runs only after every view is looked up and the dialog is built, because refresh writes
        // into those views.
        refresh();
    }

    // 刷新view
    private void refresh() {
        // A null fund leaves every view as the layout defines it.
        if (fund != null) {
            // Buying is enabled when the fund can be cancelled or is confirmed, and the minimum
            // amount is shown from getTradeTime. Otherwise the row is greyed, shows a suspended
            // label and gets no listener.
            if (fund.isCanCancel() || fund.isConfirmed()) {
                buyLayout.setOnClickListener(clickListener);
                buyText.setTextColor(Color.parseColor("#ff4400"));
                buyMinText.setTextColor(Color.parseColor("#666666"));
                buyMinText.setText(fund.getTradeTime() + "元起");
            } else {
                buyText.setTextColor(Color.parseColor("#cccccc"));
                buyMinText.setTextColor(Color.parseColor("#cccccc"));
                buyMinText.setText("暂停申购");
            }

            // Fixed investment is enabled only when isUrgent is true, with its minimum from
            // getLimitText.
            if (fund.isUrgent()) {
                fixedLayout.setOnClickListener(clickListener);
                fixedText.setTextColor(Color.parseColor("#000000"));
                fixedMinText.setTextColor(Color.parseColor("#666666"));
                fixedMinText.setText(fund.getLimitText() + "元起");
            } else {
                fixedText.setTextColor(Color.parseColor("#cccccc"));
                fixedMinText.setTextColor(Color.parseColor("#cccccc"));
                fixedMinText.setText("暂停定投");
            }

            // The bank tip row needs a non-empty tip that is not the literal "null", and it is
            // still hidden when the fund can be cancelled.
            if (fund.getBankTip() != null && !fund.getBankTip().equals("") && !fund.getBankTip().equals("null"))
            {
                if (fund.isCanCancel()) {
                    dateLayout.setVisibility(View.GONE);
                } else {
                    dateLayout.setVisibility(View.VISIBLE);
                    dateText.setText(fund.getBankTip());
                }
            } else {
                dateLayout.setVisibility(View.GONE);
            }

            if (fund.getSerialNo() != null && !fund.getSerialNo().equals("") && !fund.getSerialNo().equals("null")) {
                fixedDateLayout.setVisibility(View.GONE);
                fixedDateText.setText(fund.getSerialNo());
            } else {
                fixedDateLayout.setVisibility(View.GONE);
            }
            // No fee hides the whole rate row.
            if (fund.getFee() == null) {
                rateLayout.setVisibility(View.GONE);
            } else {
                rateLayout.setVisibility(View.VISIBLE);
                // 单位是元
                if (fund.getFee() > 1) {
                    oldRateText.setVisibility(View.GONE);
                    nowRateText.setText(fund.getFee() + "元");
                    discountText.setVisibility(View.GONE);
                } else { // 元转化百分比
                    if (fund.getFee() <= 0) {
                        oldRateText.setVisibility(View.GONE);
                        nowRateText.setText(formatter.format(fund.getFee() * 100) + "%");
                        discountText.setVisibility(View.GONE);
                    } else {
                        // getMaxAmount acts as a discount factor. A value of 0, or 1 and above,
                        // means no discount, so only the plain percent is shown.
                        if (fund.getMaxAmount().doubleValue() == 0) {
                            oldRateText.setVisibility(View.GONE);
                            nowRateText.setText(formatter.format(fund.getFee() * 100) + "%");
                            discountText.setVisibility(View.GONE);
                        } else {// 转化费率
                            if (fund.getMaxAmount() >= 1) {
                                oldRateText.setVisibility(View.GONE);
                                nowRateText.setText(formatter.format(fund.getFee() * 100) + "%");
                                discountText.setVisibility(View.GONE);

                            } else {
                                // A discount from 0 to 1, for example fee 0.0125 with factor 0.3,
                                // shows "1.25%" struck through. The new fee is 0.0125*0.3*100 =
                                // 0.375, rounded up to 0.38 and shown as "0.38%"; the discount
                                // label is 0.3*10 shown as "3.00折".
                                oldRateText.setText(formatter.format(fund.getFee() * 100) + "%");
                                Double temp = fund.getFee() * fund.getMaxAmount() * 100;
                                DecimalFormat preciseFormatter = new DecimalFormat("#0.0000");
                                // Rounding to four places first removes floating-point noise such
                                // as 0.15000000000000002. Otherwise CEILING would lift that value
                                // to 0.16 instead of keeping 0.15.
                                temp = new BigDecimal(preciseFormatter.format(temp)).setScale(2, BigDecimal.ROUND_CEILING).doubleValue();
                                nowRateText.setText(formatter.format(temp) + "%");
                                discountText.setText(formatter.format(fund.getMaxAmount().doubleValue() * 10) + "折");
                                // 添加颜色
                                SpannableString spannableString = new SpannableString(discountText.getText());
                                ForegroundColorSpan foregroundSpan = new ForegroundColorSpan(Color.RED);
                                // Colors every character except the last, the "折", so in "3.00折"
                                // only "3.00" is red.
                                spannableString.setSpan(foregroundSpan, 0, discountText.getText().length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                discountText.setText(spannableString);
                            }
                        }
                    }
                }
            }
            // The top tip area is hidden only when all three rows under it are hidden.
            if (dateLayout.getVisibility() == View.GONE && fixedDateLayout.getVisibility() == View.GONE && rateLayout.getVisibility() == View.GONE) {
                topTipLayout.setVisibility(View.GONE);
            }
        }
    }

    // 点击监听
    private View.OnClickListener clickListener = new FundBuyClickListener(this);

}
