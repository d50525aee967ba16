/*
 * Radio-style row that picks a return target from fixed-fund bank info. With canHuoqi false it
 * shows the bank logo, the bank name and the last four card digits; with canHuoqi true it shows a
 * fixed icon and the bank code in red. Every live item shares one static list. A click checks the
 * clicked item, unchecks all others in that list, and reports the item's list position and bank
 * name to the listener. Attach and detach keep the list in step with the window.
 */
package com.elveza.android.fund.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elveza.android.fund.base.ColorResources;
import com.elveza.android.fund.centralis.DrawableIds;
import com.elveza.android.fund.base.LayoutRes;
import com.elveza.android.fund.base.ViewIds;
import com.elveza.android.fund.bean.fundtrade.FixedFundBankInfo;
import com.elveza.android.fund.util.BankNameUtil;

import java.util.ArrayList;

public class FixedBankRadioItem extends LinearLayout implements View.OnClickListener {

    /**
     * Every constructed item is added to this static list and is removed when detached from its window.
     * Click indexes are positions in this list.
     */
    private static ArrayList<FixedBankRadioItem> items = new ArrayList<FixedBankRadioItem>();
    private RadioButton radioButton;
    private TextView codeTextView;
    private TextView nameTextView;
    private RelativeLayout relativeLayout;
    private OnPayTypeSelectedListener listener;
    private FixedFundBankInfo fixedInfo;

    private ImageView ivIcon;

    /**
     * Inflates the layout into this row, registers the row as its own click listener and adds it
     * to the shared list before it is attached.
     */
    public FixedBankRadioItem(Context context) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(LayoutRes.fixed_radio_button_item, this);
        radioButton = (RadioButton) findViewById(ViewIds.radiobutton);
        ivIcon = (ImageView) findViewById(ViewIds.imageview);
        codeTextView = (TextView) findViewById(ViewIds.textview_code);
        nameTextView = (TextView) findViewById(ViewIds.textview_name);
        relativeLayout = (RelativeLayout) findViewById(ViewIds.linearlayout);
        setOnClickListener(this);
        items.add(this);
    }

    /**
     * The card number must have at least four characters, or substring throws. Null bank info
     * throws NullPointerException. With showChecked false the radio keeps its layout default.
     */
    public FixedBankRadioItem(Context context, FixedFundBankInfo fixedBankInfo, boolean canHuoqi, boolean showChecked) {
        this(context);
        fixedInfo = fixedBankInfo;
        String code = fixedBankInfo.getBankCardNo();
        if (showChecked)
            radioButton.setChecked(showChecked);
        if (!canHuoqi) {
            ivIcon.setVisibility(View.VISIBLE);
            setImageResource(BankNameUtil.getBankLogoRes(fixedBankInfo.getBankCode()));
            nameTextView.setText("回银行卡");
            // Example: card number 1234567890123456 with bank name B displays "B|3456".
            codeTextView.setText(fixedBankInfo.getBankName() + "|" + code.substring(code.length() - 4, code.length()));
        } else {
            ivIcon.setVisibility(View.VISIBLE);
            setImageResource(DrawableIds.huoqibao_icon);
            nameTextView.setText("回活期宝");
            codeTextView.setText(fixedBankInfo.getBankCode());
            codeTextView.setTextColor(getResources().getColor(ColorResources.red_fund));
        }
    }

    public FixedFundBankInfo getBankInfo() {
        return fixedInfo;
    }

    public void setImageResource(int res) {
        ivIcon.setImageResource(res);
    }

    public void setChecked(boolean checked) {
        radioButton.setChecked(checked);
    }

    public boolean isChecked() {
        return radioButton.isChecked();
    }

    /**
     * The index reported is this item's position in the static list, which holds every attached
     * item of this class, not only its siblings. A null listener throws here, after this item is
     * already checked.
     */
    @Override
    public void onClick(View v) {
        setChecked(true);
        for (int i = 0; i < items.size(); i++) {
            FixedBankRadioItem item = items.get(i);
            if (!item.equals(this))
                item.setChecked(false);
            else {
                listener.onItemAction(i, item.getBankInfo().getBankName());
            }
        }
    }

    public void setRadionItemListener(OnPayTypeSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The constructor has already added this item, so the contains check prevents a duplicate
        // entry. Re-attaching after a detach appends the item at the end, which changes its click
        // index.
        if (!items.contains(this))
            items.add(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removing a detached item shifts the indexes of every later item down by one.
        items.remove(this);
    }
}
