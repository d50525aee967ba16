/*
 * Builds one choice row from the fixed_radio_button_item layout. The 活期宝 row shows its icon, a
 * fixed label and its code in red. A bank row shows the bank's logo, name and card tail. The radio
 * button ignores taps; the whole row takes them, flips the check and reports the new state, and
 * the listener unchecks the other rows.
 */
package com.elveza.android.fund.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.elveza.android.fund.base.ColorResources;
import com.elveza.android.fund.base.LayoutRes;
import com.elveza.android.fund.base.ViewIds;
import com.elveza.android.fund.bean.fundtrade.FixedFundBankInfo;
import com.elveza.android.fund.centralis.DrawableIds;
import com.elveza.android.fund.util.BankNameUtil;

/**
 * One row of the redemption target choice: back to 活期宝, or back to a bank card. A tap turns its
 * check on or off and tells the listener, which keeps the rows acting as one radio group.
 */
public class BankItemView extends LinearLayout implements View.OnClickListener {

    /** Told when a row is tapped, with its new check state. */
    public interface RadionItemListener {
        /**
         * isChecked is the state after the tap, so tapping a checked row reports false.
         */
        void onItemClick(boolean isChecked, BankItemView bankItemView);
    }

    private final RadioButton radioButton;
    private final boolean hqb;
    private final FixedFundBankInfo bankInfo;
    private RadionItemListener listener;

    /**
     * The hqb branch reads info without a null check, so a 活期宝 row needs a non-null info. A bank
     * row with null info keeps the layout's default texts.
     */
    public BankItemView(Context context, FixedFundBankInfo info, boolean hqb, boolean checked) {
        super(context);
        LayoutInflater.from(context).inflate(LayoutRes.fixed_radio_button_item, this);
        radioButton = (RadioButton) findViewById(ViewIds.radiobutton);
        ImageView iconView = (ImageView) findViewById(ViewIds.imageview);
        TextView codeTextView = (TextView) findViewById(ViewIds.textview_code);
        TextView nameTextView = (TextView) findViewById(ViewIds.textview_name);
        this.hqb = hqb;
        this.bankInfo = info;
        radioButton.setChecked(checked);
        // If the button were clickable it would flip on its own without the listener hearing.
        // Turning that off lets the tap reach the row.
        radioButton.setClickable(false);
        iconView.setVisibility(View.VISIBLE);
        if (hqb) {
            iconView.setImageResource(DrawableIds.huoqibao_icon);
            nameTextView.setText("回活期宝");
            codeTextView.setText(info.getBankCode());
            codeTextView.setTextColor(getResources().getColor(ColorResources.red_fund));
        } else if (info != null) {
            iconView.setImageResource(BankNameUtil.getBankLogoRes(info.getBankCode()));
            nameTextView.setText("回银行卡");
            String cardNo = info.getBankCardNo();
            // Only the last four digits are shown: "6222020012345678" gives "5678". A number of
            // four digits or fewer, or null, is used as it is.
            String tail = cardNo != null && cardNo.length() > 4 ? cardNo.substring(cardNo.length() - 4) : cardNo;
            codeTextView.setText(info.getBankName() + "|" + tail);
        }
        // Registering the row as its own listener makes the whole row tappable.
        setOnClickListener(this);
    }

    public boolean isHqb() {
        return hqb;
    }

    public boolean isChecked() {
        return radioButton.isChecked();
    }

    public void setChecked(boolean checked) {
        radioButton.setChecked(checked);
    }

    public void setRadionItemListener(RadionItemListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // setChecked does not call the listener, so the listener can change other rows without
        // starting a loop.
        setChecked(!isChecked());
        if (listener != null) {
            listener.onItemClick(isChecked(), this);
        }
    }
}
