/*
 * Builds a vertical list of redeemable fund rows inside an inflated container, one row per fund
 * bean, each with buy, regular-investment, sell and detail actions. setIndexFundInfo reuses rows
 * by index across calls. It inflates new rows when the list grows and removes surplus rows from
 * the end, so itemViews and the container's rows stay in the same order. The sell button's
 * original background and text colours are captured from the first inflated row and used when a
 * reused row is enabled again. Per-row click listeners receive the list and the index and do the
 * actual work.
 */
package com.elveza.android.fund.indexpalm.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elveza.android.fund.bean.palmbeans.FundIndexPalmFundBean;
import com.elveza.android.fund.indexpalm.ColorRes;
import com.elveza.android.fund.indexpalm.DrawableIds;
import com.elveza.android.fund.indexpalm.LayoutIds;
import com.elveza.android.fund.centralis.CentralisResourceIds;
import com.elveza.android.fund.util.DeviceUtils;
import com.elveza.android.fund.util.DialogManager;
import com.elveza.android.fund.util.backstack.GoBackStack;

import java.util.ArrayList;

public class FundIndexPalmRedeemChooseScrollView extends LinearLayout implements View.OnClickListener {

	Context context;
	private LayoutInflater inflater;
	private LinearLayout contentLayout;
	private LinearLayout noFundTip;
	
	/**
	 * 基金各项数据的集合
	 */
	private ArrayList<RedeemItemHolder> itemViews = new ArrayList<RedeemItemHolder>();
	DialogManager dialogHelper;
	private int redColor = 0;
	/**
	 * Held as a ConstantState so that each restored row gets its own drawable through newDrawable
	 * instead of sharing one instance.
	 */
	private Drawable.ConstantState sellBackground;
	/**
	 * Captured once; being non-null also marks that the capture has happened.
	 */
	private ColorStateList sellTextColors;
	Dialog dialog;
	
	/**
	 * Number of rows currently built, which after setIndexFundInfo equals the size of the last
	 * non-null list.
	 */
	public int getCount() {
		return itemViews.size();
	}

	public FundIndexPalmRedeemChooseScrollView(Context context) {
		super(context);
		initView(context);
	}
	
	public FundIndexPalmRedeemChooseScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	/**
	 * The container must be inflated and added before noFundTip is looked up inside it.
	 */
	private void initView(Context context) {
		dialogHelper = new DialogManager(context);
		
		this.context = context;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		contentLayout = (LinearLayout) inflater.inflate(LayoutIds.view_fixedfundlist, null);
		addView(contentLayout);
		
		noFundTip = (LinearLayout) contentLayout.findViewById(CentralisResourceIds.lltiptext);
		
		redColor = context.getResources().getColor(ColorRes.myassert_color_red);
	}
	
	final void saveBackPage() {
		Bundle bd = new Bundle();
		bd.putString("back2", this.context.getClass().getName());
		GoBackStack.pushBundle(bd);
	}

	/**
	 * Does nothing: every action goes through the per-row listeners installed in setIndexFundInfo.
	 */
	@Override
	public void onClick(View v) {
	}
	/**
	 * A null list leaves everything unchanged. Going from a list of 5 to a list of 3 rebinds rows
	 * 0 to 2 and removes rows 4 then 3. Going from 1 to 3 rebinds row 0 and inflates and appends
	 * rows 1 and 2. noFundTip is hidden for any non-null list, including an empty one.
	 */
	public void setIndexFundInfo(ArrayList<FundIndexPalmFundBean> fundList) {
		if (fundList != null) {
			for (int i = 0; i < fundList.size(); i++) {
				RedeemItemHolder holder = null;
				if (i >= itemViews.size()) {
					holder = new RedeemItemHolder(this);
					holder.itemView = inflater.inflate(LayoutIds.item_fund_index_palm_redeem_choose, null);
					holder.nameText = (TextView) holder.itemView.findViewById(CentralisResourceIds.tv_fixedfund_fundname_fundcode);
					holder.topLayout = (RelativeLayout) holder.itemView.findViewById(CentralisResourceIds.textView_noFund);
					holder.detailLayout = (LinearLayout) holder.itemView.findViewById(CentralisResourceIds.data_up_layout);

					 holder.shareText = (TextView)
					 holder.itemView.findViewById(CentralisResourceIds.myassert_alerter_text);

					holder.valueText = (TextView) holder.itemView.findViewById(CentralisResourceIds.tv_fixedfund_wfsy_qrnh);
					holder.profitText = (TextView) holder.itemView.findViewById(CentralisResourceIds.view_fixdfund_dqkq_cyzfe);
					
					holder.rateText = (TextView) holder.itemView.findViewById(CentralisResourceIds.view_float);
					holder.dateText = (TextView) holder.itemView.findViewById(CentralisResourceIds.tv_fixedfund_date);
					float screenWidth = DeviceUtils.getScreenInfo(this.context)[0];
					// Only a first screen-info value of exactly 640 shrinks the date text, to 11
					// scaled pixels, since setTextSize(float) uses scaled-pixel units.
					if (screenWidth == 640)
					{
						holder.dateText.setTextSize(11);
					}
					holder.statusText = (TextView) holder.itemView.findViewById(CentralisResourceIds.view_fixedfund_fdsy);

					holder.actionLayout = (LinearLayout) holder.itemView.findViewById(CentralisResourceIds.myassert_head_layout);
					holder.amountText = (TextView) holder.itemView.findViewById(CentralisResourceIds.btn_purchase_fund);
					holder.costText = (TextView) holder.itemView.findViewById(CentralisResourceIds.btn_api_fund);
					holder.sharesText = (TextView) holder.itemView.findViewById(CentralisResourceIds.btn_redeem_fund);
					// Read from the first new row before any enabling or disabling, so later
					// restores use the layout's own look.
					if (sellTextColors == null) {
						Drawable bg = holder.sharesText.getBackground();
						sellBackground = bg != null ? bg.getConstantState() : null;
						sellTextColors = holder.sharesText.getTextColors();
					}
					itemViews.add(holder);
					contentLayout.addView(holder.itemView);
				} else {
					holder = itemViews.get(i);
				}
				holder.nameText.setText(fundList.get(i).getFundName() + "(" + fundList.get(i).getFundCode() + ")");
				holder.valueText.setText("单位净值:" + fundList.get(i).getNav());
				holder.dateText.setText(fundList.get(i).getNavdate());
				holder.profitText.setText(Html.fromHtml(fundList.get(i).getAvailableVol() + "/" + fundList.get(i).getTotalVol()));
				holder.statusText.setText(fundList.get(i).getMarketValue());
				holder.rateText.setText(Html.fromHtml(fundList.get(i).getProfitValue()));
				// Zero available shares is matched only as "0", "0.0" or "0.00". Other zero
				// spellings leave the sell button enabled. A reused row that was disabled is
				// restored to its inflated look when shares are available.
				if (fundList.get(i).getAvailableVol().equals("0.0") || fundList.get(i).getAvailableVol().equals("0.00")|| fundList.get(i).getAvailableVol().equals("0")) {
					holder.sharesText.setEnabled(false);
					holder.sharesText.setBackgroundResource(DrawableIds.curve_reg_bg);
					holder.sharesText.setTextColor(getResources().getColor(ColorRes.fund_list_buy_disable));		
				} else if (!holder.sharesText.isEnabled()) {
					holder.sharesText.setEnabled(true);
					holder.sharesText.setBackgroundDrawable(sellBackground != null ? sellBackground.newDrawable() : null);
					holder.sharesText.setTextColor(sellTextColors);
				}
				
				// Listeners are replaced on every call, so a reused row acts on the current list
				// and index.
				holder.amountText.setOnClickListener(new FundBuyClickListener(this, fundList, i));
				holder.costText.setOnClickListener(new FundRegularClickListener(this, fundList, i));
				holder.sharesText.setOnClickListener(new FundSellClickListener(this, fundList, i));

				holder.actionLayout.setOnClickListener(new FundDetailClickListener(this, fundList, i));

				if (holder.divider != null) {
					holder.divider.setOnClickListener(new FixedSellDetailClickListener(this, fundList, i));
				}
			}

			if (itemViews.size() > fundList.size()) {
				// 从末尾移除多余的条目，避免删除时跳过元素
				for (int i = itemViews.size() - 1; i >= fundList.size(); --i) {
					RedeemItemHolder holder = itemViews.get(i);
					contentLayout.removeView(holder.itemView);
					itemViews.remove(holder);
				}
			}
			
			noFundTip.setVisibility(View.GONE);
			
		}
	}


}
