/*
 * Builds the fixed-income card on the home page from a JSON string. setData parses the JSON into
 * FundFixedProfitBean and then builds an ordered list of views: an optional banner image with a
 * divider, and one two-line row per item, each followed by a divider. It hands that list to the
 * base card. Title, hint and footer text come from the parsed bean. The footer, banner and rows
 * get click listeners that read this card's data and context.
 */
package com.elveza.android.fund.centralis.ui;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elveza.android.fund.centralis.CentralisResourceIds;
import com.elveza.android.fund.centralis.DrawableIds;
import com.elveza.android.fund.centralis.LayoutIds;
import com.elveza.android.fund.centralis.ui.bean.FundFixedProfitBean;
import com.elveza.android.fund.centralis.ui.bean.FundFixedProfitItemBean;
import com.elveza.android.fund.util.JsonUtils;
import com.elveza.android.fund.util.TextFormatUtil;

import java.util.ArrayList;

/**
 * 固定收益类
 */

public class FixedProfitCard extends BaseHomeCardView {

	public FixedProfitCard(Context context) {
		super(context);
		initLayout();
	}

	private void initLayout() {

	}

	@Override
	protected String getTitleName() {
		return data == null ? null : data.getTitle();
	}

	@Override
	protected String getTitleHint() {
		return data == null ? null : data.getSubTitle();
	}

	@Override
	protected String getFootName() {
		return data == null ? null : data.getMoreText();
	}

	@Override
	protected boolean hasMore() {
		return false;
	}

	/**
	 * Rebuilt on every setData call; holds the views passed to setContentViews in display order.
	 */
	private ArrayList<View> contentViews = new ArrayList<>();
	FundFixedProfitBean data;

	private SingleAdView imageView;

	public void setData(String json) {
		// With null JSON, data keeps its earlier value, the list stays empty and no content is
		// set.
		contentViews.clear();

		if (json != null) {
			data = JsonUtils.fromJson(json, FundFixedProfitBean.class);
			if (data != null) {
				if (data.getImageUrl() != null && data.getImageUrl()
						.length() > 0) {
					imageView = new SingleAdView(context);
					contentViews.add(imageView);
					contentViews.add(getDivider());

					// Any failure reading or casting the banner's layout params is caught, so the
					// card still builds without the margin change.
					try {
						LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)imageView.getLayoutParams();
						layoutParams.setMargins(0,0,0,0);
					}catch (Exception e){
						
					}
					
					updateTitle();
				}

				if (data.getItems() != null && data.getItems()
						.size() > 0) {
					for (int k = 0, m = data.getItems()
							.size(); k < m; k++) {
						contentViews.add(createItemView(data.getItems()
								.get(k), k));
						// Example with three items: row, 15 divider, row, 15 divider, row, full
						// divider, giving six views.
						if (k == data.getItems()
								.size() - 1) {
							contentViews.add(getDivider());
						} else {
							contentViews.add(createDivider(15));
						}
					}
				}
			}
		}

		// The footer gets its background and click listener only when there is content to show.
		if (contentViews.size() > 0) {
			setContentViews(contentViews);
			getFootView().setBackgroundResource(DrawableIds.bg_item_9grid_click_grey);
			getFootView().setOnClickListener(new FixedProfitMoreClickListener(this));
		}
	}

	/**
	 * Wires the banner click to the more link and loads the image after a 200 ms delay.
	 */
	private void updateTitle() {
		if (imageView != null && data.getImageUrl() != null && data.getImageUrl()
				.length() > 0) {
			imageView.setOnClickListener(new FixedProfitImageClickListener(this));
			imageView.showImageDelayed(data.getImageUrl(), 200L);
		}
	}

	private ArrayList<FixedProfitItemHolder> holders = new ArrayList<>();

	/**
	 * Inflates one row without attaching it, stores its holder as the view tag and binds the item
	 * at the given index.
	 */
	private View createItemView(FundFixedProfitItemBean item, int position) {
		View itemView = getLayoutInflater().inflate(LayoutIds.f_home_right_two_line_item, getContentView(), false);
		FixedProfitItemHolder holder = new FixedProfitItemHolder(this);
		holder.itemView = itemView;

		holder.yieldRateView = (TextView)itemView.findViewById(CentralisResourceIds.f_left_top);
		holder.periodView = (TextView)itemView.findViewById(CentralisResourceIds.f_left_bottom);
		holder.fundNameView = (TextView)itemView.findViewById(CentralisResourceIds.f_right_top);
		holder.minBuyTextView = (TextView)itemView.findViewById(CentralisResourceIds.f_right_bottom);
		holder.minBuyView = (TextView)itemView.findViewById(CentralisResourceIds.f_right_bottom_1);
		holder.minBuyValueView = (TextView)itemView.findViewById(CentralisResourceIds.f_right_bottom_2);

		itemView.setTag(holder);

		bindItem(holder, item,position);

		return itemView;
	}

	private void bindItem(FixedProfitItemHolder holder, FundFixedProfitItemBean item, int position) {
		TextFormatUtil.setPercentTextColored(context,holder.yieldRateView, item.getYieldRate());
		String period = TextFormatUtil.emptyIfBlank(item.getPeriodText());
		holder.periodView.setText(period);
		// Texts of six or more characters use 10 dip; "90 days" has 7 characters and gets 10 dip,
		// while "30d" has 3 and gets 12 dip.
		if (period.length() >= 6) {
			holder.periodView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10.0f);
		} else {
			holder.periodView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12.0f);
		}
		holder.fundNameView.setText(TextFormatUtil.emptyIfBlank(item.getFundName()));

		String minbuyText = item.getMinBuyText();

		holder.minBuyTextView.setText(TextFormatUtil.emptyIfBlank(minbuyText));
		holder.minBuyView.setVisibility(View.VISIBLE);
		holder.minBuyView.setText(TextFormatUtil.emptyIfBlank(item.getMinBuy()));

		// The listener keeps the row index, which it turns into a 1-based log key.
		holder.itemView.setOnClickListener(new FixedProfitItemClickListener(this, position,item));
	}
}
