/*
 * Lists fund purchase choices in a ListView, sorted by return over the period selected by
 * timeType, largest first. TimeValueComparator sorts the list at construction and again on every
 * notifyDataSetChanged. getView fills each row through a cached ViewHolder, showing the fee (with
 * any discount) and enabling the button by tradeType. Row and button clicks reach the listeners
 * set by the setters through RowClickListener and BuyClickListener. ScrollListener sets
 * animateRows while the list moves forward, and setListView must run before that, because
 * clearRowAnimations walks listView's children.
 */
package com.elveza.android.fund.indexpalm.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.elveza.android.fund.bean.palmbeans.FundIndexPalmPurchaseBean;
import com.elveza.android.fund.indexpalm.AnimRes;
import com.elveza.android.fund.indexpalm.ColorRes;
import com.elveza.android.fund.indexpalm.DrawableIds;
import com.elveza.android.fund.centralis.CentralisResourceIds;
import com.elveza.android.fund.indexpalm.LayoutIds;
import com.elveza.android.fund.util.DecimalUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PurchaseAdapter extends BaseAdapter {

	private List<FundIndexPalmPurchaseBean> purchaseList = new ArrayList<FundIndexPalmPurchaseBean>();
	private Context context;
	/**
	 * Index into timeLabels (0 to 4) and into the bean's per-period values; TimeValueComparator
	 * also reads it on each compare.
	 */
	int timeType;
	/**
	 * "fundthrow" switches the button to the 定投 label and to isEnableDt; any other value,
	 * including null, uses 购买 and isCanIn.
	 */
	String tradeType;
	private final String[] timeLabels = { "近1天", "近1周", "近1月", "近1季", "近1年" };
	private Animation rowAnimation;
	RowSelectListener rowClickListener;
	BuyActionListener buyActionListener;

	private ListView listView;
	private TimeValueComparator comparator;
	/**
	 * animateRows, lastTop and lastFirstVisible are written by ScrollListener to record scroll
	 * direction between callbacks.
	 */
	boolean animateRows;
	int lastTop;
	int lastFirstVisible;
	private AbsListView.OnScrollListener scrollListener = new ScrollListener(this);

	public PurchaseAdapter(Context context, List<FundIndexPalmPurchaseBean> purchaseList, int timeType, String tradeType) {
		this.purchaseList = purchaseList;
		this.context = context;
		this.timeType = timeType;
		this.tradeType = tradeType;
		rowAnimation = AnimationUtils.loadAnimation(context, AnimRes.s_show_gradually);
		comparator = new TimeValueComparator(this);
		// Collections.sort reorders the caller's list in place.
		Collections.sort(this.purchaseList, comparator);
	}

	@Override
	public void notifyDataSetChanged() {
		// Re-sorts before redrawing, so data or timeType changes show in the new order.
		Collections.sort(purchaseList, comparator);
		super.notifyDataSetChanged();
	}

	public void setListView(ListView listView) {
		this.listView = listView;
		this.listView.setOnScrollListener(scrollListener);
	}

	@Override
	public int getCount() {
		return purchaseList.size();
	}

	@Override
	public Object getItem(int position) {
		return purchaseList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Neither sorts nor redraws; the next notifyDataSetChanged does both.
	 */
	public void setPurchaseList(List<FundIndexPalmPurchaseBean> purchaseList) {
		this.purchaseList = purchaseList;
	}

	@Override
	public View getView(final int postion, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(LayoutIds.f_item_fragment_index_purchase_choose,
					null);
			holder.rootLayout = (LinearLayout) convertView.findViewById(CentralisResourceIds.root);
			holder.nameText = (TextView) convertView.findViewById(CentralisResourceIds.name);
			holder.sumText = (TextView) convertView.findViewById(CentralisResourceIds.sum);
			holder.buyButton = (Button) convertView.findViewById(CentralisResourceIds.purchase);
			holder.tag1Text = (TextView) convertView.findViewById(CentralisResourceIds.tag_1);
			holder.tag2Text = (TextView) convertView.findViewById(CentralisResourceIds.tag_2);
			holder.value1Text = (TextView) convertView.findViewById(CentralisResourceIds.value_1);
			holder.value2Text = (TextView) convertView.findViewById(CentralisResourceIds.value_2);
			holder.value21Text = (TextView) convertView.findViewById(CentralisResourceIds.value_2_1);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// A list holding a single item hides that row entirely, leaving no name, fee or button.
		if (purchaseList.size() == 1) {
			holder.rootLayout.setVisibility(View.GONE);
		} else {
			holder.rootLayout.setVisibility(View.VISIBLE);
			final FundIndexPalmPurchaseBean purchaseBean = purchaseList.get(postion);
			holder.nameText.setText(purchaseBean.getFundName());
			holder.sumText.setText(purchaseBean.getMin() + "起购");
			holder.tag2Text.setText("购买手续费");
			// A discount of "0" or "0.00" shows the plain fee. The strike flag is cleared here
			// because a recycled row may still carry it.
			if (purchaseBean.getDiscountFee().trim().equals("0") || purchaseBean.getDiscountFee().trim().equals("0.00")) {
				holder.value2Text.setText(purchaseBean.getFee() + "%");
				holder.value21Text.setText("");
				holder.value2Text.getPaint().setFlags(0);
			} else {
				try {
					BigDecimal rate = new BigDecimal(purchaseBean.getFee());
					BigDecimal discount = new BigDecimal(purchaseBean.getDiscountFee());
					// The value is fee / 10 × discount via DecimalUtil, e.g. fee 1.5 and discount
					// 4 give 0.15 × 4 = 0.6. This value is drawn struck through, while value21Text
					// shows the plain fee.
					holder.value2Text.setText(DecimalUtil.multiply(DecimalUtil.divide(rate, new BigDecimal("10")), discount, 2) + "%");
					holder.value2Text.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
				} catch (Exception e) {
					// A fee or discount that BigDecimal can't parse shows "0".
					holder.value2Text.setText("0");
				}
				holder.value21Text.setText(purchaseBean.getFee() + "%");
			}
			// A timeType outside 0 to 4 throws ArrayIndexOutOfBoundsException here.
			holder.tag1Text.setText(timeLabels[timeType]);
			holder.value1Text.setText(purchaseBean.getTimeTypeValueString(timeType) + "%");
			holder.value1Text.setTextColor(context.getResources().getColor(purchaseBean.getValueColor(timeType)));

			// Both branches set enabled state, background and text color together, so a recycled
			// row never keeps the previous row's look.
			if (tradeType != null && tradeType.equals("fundthrow")) {
				if (purchaseBean.isEnableDt()) {
					holder.buyButton.setEnabled(true);
					holder.buyButton.setBackgroundResource(DrawableIds.rowbtn_apply);
					holder.buyButton.setTextColor(context.getResources().getColor(ColorRes.white));
				} else {
					holder.buyButton.setEnabled(false);
					holder.buyButton.setBackgroundResource(DrawableIds.curve_reg_bg);
					holder.buyButton.setTextColor(context.getResources().getColor(ColorRes.fund_list_buy_disable));
				}
				holder.buyButton.setText("定投");
			} else {
				if (purchaseBean.isCanIn()) {
					holder.buyButton.setEnabled(true);
					holder.buyButton.setBackgroundResource(DrawableIds.rowbtn_apply);
					holder.buyButton.setTextColor(context.getResources().getColor(ColorRes.white));
				} else {
					holder.buyButton.setEnabled(false);
					holder.buyButton.setBackgroundResource(DrawableIds.curve_reg_bg);
					holder.buyButton.setTextColor(context.getResources().getColor(ColorRes.fund_list_buy_disable));
				}
				holder.buyButton.setText("购买");
			}

			// New listeners are bound on every call, so a recycled view reports its current
			// position, not its old one.
			holder.rootLayout.setOnClickListener(new RowClickListener(this, postion));
			holder.buyButton.setOnClickListener(new BuyClickListener(this, postion, purchaseBean));
		}

		if (animateRows) {
			// Stops the animation on every visible row before starting this row's fade-in.
			clearRowAnimations();
			convertView.startAnimation(rowAnimation);
		}
		return convertView;
	}

	/**
	 * Requires setListView to have been called; listView is read without a null check.
	 */
	private void clearRowAnimations() {
		int rows = listView.getChildCount();
		for (int i = 0; i < rows; i++) {
			View view = listView.getChildAt(i);
			view.clearAnimation();
		}
	}

	public void setRowClickListener(RowSelectListener rowClickListener) {
		this.rowClickListener = rowClickListener;
	}

	public void setBuyActionListener(BuyActionListener buyActionListener) {
		this.buyActionListener = buyActionListener;
	}

}
