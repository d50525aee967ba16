/*
 * Shows one bank card as a selectable row. It inflates a radio-button layout, and the bank-info
 * constructor fills it in one of two modes: logo, short bank name, last four digits and optional
 * tips; or a single HTML line with name, last four digits and available balance. Every instance
 * adds itself to a static list. A click checks this row and unchecks every other row in that list,
 * so rows act as one radio group even without a shared parent. The list only shrinks through
 * clearAll, so rows from earlier screens stay in it until then.
 */
package com.elveza.android.fund.ui;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elveza.android.fund.base.LayoutRes;
import com.elveza.android.fund.base.ViewIds;
import com.elveza.android.fund.bean.fundtrade.BankInfo;
import com.elveza.android.fund.util.BankNameUtil;

import java.util.ArrayList;

public class  BankCardItemView extends LinearLayout implements View.OnClickListener {

	private RadioButton radioButton;
	private ImageView imageView;
	private TextView tipsText;
	private TextView bankNameText;
	private TextView cardNoText;
	private LinearLayout tipsLayout;
	private RelativeLayout container;
	private BankInfo bankInfo;

	public BankCardItemView(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(LayoutRes.radio_button_item, this);
		radioButton = (RadioButton)findViewById(ViewIds.radiobutton);
		imageView = (ImageView) findViewById(ViewIds.imageview);
		cardNoText = (TextView) findViewById(ViewIds.textview_code);
		bankNameText = (TextView) findViewById(ViewIds.textview_bank);
		tipsText = (TextView) findViewById(ViewIds.textview_tips);
		container = (RelativeLayout) findViewById(ViewIds.linearlayout);
		tipsLayout = (LinearLayout) findViewById(ViewIds.layout_tips);
		// The whole row is the click target, so tapping anywhere on it selects the card.
		setOnClickListener(this);
		// Registration happens here, and the bank-info constructor chains to this one, so every
		// instance joins the shared group.
		allItems.add(this);
	}
	public BankCardItemView(Context context, BankInfo bi , boolean showBal) {
		this(context);
		bankInfo = bi;
		String cardNo = bi.getBankCardNo();
		if(!showBal){
			imageView.setVisibility(View.VISIBLE);
			setImageResource(BankNameUtil.getBankLogoRes(bi.getBankCode()));
			setBankName(bi.getShortBankName());
			// The card number must have at least four characters, or substring throws. For
			// example, "6222021234567890" yields "尾号 (7890)".
			cardNoText.setText("尾号 ("+cardNo.substring(cardNo.length()-4, cardNo.length())+")");
			
			// getTips must be non-null whenever enableTips is true, since length() is called on
			// it.
			if(bi.enableTips()&&bi.getTips().length()>0){
				tipsLayout.setVisibility(View.VISIBLE);
				tipsText.setText(bi.getTips());
			}else{
				tipsLayout.setVisibility(View.GONE);
			}
		}else{
			imageView.setVisibility(View.GONE);
			// The text is parsed as HTML so the balance shows in red. For example, a name, "7890"
			// and a balance of 100.00 render as name | 7890［可用余额:100.00元］.
			setBankName(Html.fromHtml(bi.getShortBankName()+" | "+cardNo.substring(cardNo.length()-4, cardNo.length())+
					"［可用余额:<font color='#ff0000'>"+bi.getBankAvaVol()+"</font>元］"));
			// In balance mode the row drops its background and its height wraps the text instead
			// of using the layout's height.
			container.setBackgroundColor(Color.TRANSPARENT);
			ViewGroup.LayoutParams lp = container.getLayoutParams();
			lp.height = LayoutParams.WRAP_CONTENT;
			container.setLayoutParams(lp);
		}
		
	}
	public BankInfo getBankInfo() {
		return bankInfo;
	}
	public void setBankName(CharSequence text){
		bankNameText.setText(text);
	}
	
	public void setImageResource(int imageId){
		imageView.setImageResource(imageId);
	}
	
	public void setChecked(boolean isChecked){
		radioButton.setChecked(isChecked);
	}
	
	public boolean isChecked(){
		return radioButton.isChecked();
	}
	
	/**
	 * Shared by all instances and never pruned per item; onClick walks it to uncheck the others.
	 */
	private static ArrayList<BankCardItemView> allItems = new ArrayList<BankCardItemView>();
	
	public static void clearAll(){
		allItems.clear();
	}
	
	@Override
	public void onClick(View v) {
		// The clicked row is checked first, then every other registered row is cleared.
		setChecked(true);		
		for(BankCardItemView item:allItems){
			// View does not override equals, so this is a reference comparison that skips only
			// this instance.
			if(!item.equals(this)){
				item.setChecked(false);
			}
		}
	}
}
