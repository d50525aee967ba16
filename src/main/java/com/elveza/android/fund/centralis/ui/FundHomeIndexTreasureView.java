/*
 * Builds the index-treasure card from JSON: an optional banner image followed by a list of
 * two-line fund rows separated by dividers. setData resets the cached views and holders, parses
 * the bean, assembles the content list in display order and passes it to the base card. It then
 * wires the foot view to TreasureMoreClickListener. The bean field is shared with the click
 * listeners, which read its links at click time. The title getters also read it, so they return
 * null before a successful parse.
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
import com.elveza.android.fund.centralis.ui.bean.FundHomeIndexTreasureBean;
import com.elveza.android.fund.centralis.ui.bean.FundHomeIndexTreasureItemBean;
import com.elveza.android.fund.util.JsonUtils;
import com.elveza.android.fund.util.TextFormatUtil;

import java.util.ArrayList;

/**
 * 基金市场首页 指数宝布局
 */
public class FundHomeIndexTreasureView extends BaseHomeCardView {
	/**
	 * Package-visible so the listeners can read links from it. It is replaced on each parse and
	 * becomes null when parsing fails.
	 */
	FundHomeIndexTreasureBean bean;
	private SingleAdView imageView;
	/**
	 * Views in display order, rebuilt from scratch on every setData.
	 */
	private ArrayList<View> contentViews = new ArrayList<View>();
	private int itemSpacing;
	private ArrayList<TreasureItemHolder> holders = new ArrayList<TreasureItemHolder>();

	public FundHomeIndexTreasureView(Context context) {
		super(context);
		initLayout();
	}

	private void initLayout() {
		// Stores 15 dp converted to pixels for the current display density.
		itemSpacing = TextFormatUtil.dpToPx(context, 15.0F);
	}

	@Override
	protected String getTitleName() {
		return bean == null ? null : bean.getTitle();
	}

	@Override
	protected String getTitleHint() {
		return bean == null ? null : bean.getSubTitle();
	}

	@Override
	protected String getFootName() {
		return bean == null ? null : bean.getMoreText();
	}

	@Override
	protected boolean hasMore() {
		return false;
	}

	public void setData(String text) {
		contentViews.clear();
		holders.clear();
		// These early returns happen after the clears but before setContentViews, so the card
		// keeps showing its previous views.
		if (text == null) {
			return;
		}
		bean = JsonUtils.fromJson(text, FundHomeIndexTreasureBean.class);
		if (bean == null) {
			return;
		}
		// The banner, and the divider after it, are added only for a non-empty image URL.
		if (bean.getImageUrl() != null && bean.getImageUrl().length() > 0) {
			imageView = new SingleAdView(context);
			contentViews.add(imageView);
			contentViews.add(getDivider());
			// Zeroes the banner margins when it already has LinearLayout params; null params or
			// another params type throw, and the exception is ignored.
			try {
				LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) imageView.getLayoutParams();
				lp.setMargins(0, 0, 0, 0);
			} catch (Exception e) {
			}
			updateTitle();
		}

		if (bean.getItems() != null && bean.getItems().size() > 0) {
			// Each row is followed by a divider: inner rows get createDivider(15) and the last row
			// gets getDivider(). Two items give row 0, createDivider(15), row 1, getDivider().
			for (int i = 0, count = bean.getItems().size(); i < count; i++) {
				contentViews.add(createItemView(bean.getItems().get(i), i));
				if (i == (count - 1)) {
					contentViews.add(getDivider());
				} else
					contentViews.add(createDivider(15));
			}
		}

		// The foot is styled and made clickable only when there is something to show.
		if (contentViews.size() > 0) {
			setContentViews(contentViews);
			getFootView().setBackgroundResource(DrawableIds.bg_item_9grid_click_grey);
			getFootView().setOnClickListener(new TreasureMoreClickListener(this));
		}
	}

	private void updateTitle() {
		// Loads the banner image after a 200 ms delay and makes a tap open the bean's more link.
		if (imageView != null && bean.getImageUrl() != null && bean.getImageUrl().length() > 0) {
			imageView.setOnClickListener(new TreasureImageClickListener(this));
			imageView.showImageDelayed(bean.getImageUrl(), 200L);
		}
	}

	/**
	 * Inflates without attaching to the content view; the returned view is added later through
	 * setContentViews.
	 */
	private View createItemView(FundHomeIndexTreasureItemBean itemBean, final int position) {
		final View view = getLayoutInflater().inflate(LayoutIds.f_home_right_two_line_item, getContentView(), false);
		final TreasureItemHolder holder = new TreasureItemHolder(this);
		holder.view = view;
		holder.leftTop = (TextView) view.findViewById(CentralisResourceIds.f_left_top);
		holder.leftBottom = (TextView) view.findViewById(CentralisResourceIds.f_left_bottom);
		holder.rightTop = (TextView) view.findViewById(CentralisResourceIds.f_right_top);
		holder.rightBottom = (TextView) view.findViewById(CentralisResourceIds.f_right_bottom);
		holder.rightBottomFirst = (TextView) view.findViewById(CentralisResourceIds.f_right_bottom_1);
		holder.rightBottomSecond = (TextView) view.findViewById(CentralisResourceIds.f_right_bottom_2);
		view.setTag(holder);
		holders.add(holder);

		bindItem(holder, itemBean, position);
		return view;
	}

	private void bindItem(TreasureItemHolder holder, FundHomeIndexTreasureItemBean itemBean, final int position) {
		TextFormatUtil.setPercentTextColored(context, holder.leftTop, itemBean.getRate());
		String periodText = TextFormatUtil.emptyIfBlank(itemBean.getPeriodText());
		holder.leftBottom.setText(periodText);
		// Long period labels are shrunk: six characters or more use 10 dip and shorter ones use 12
		// dip, so "3 months" (8 characters) gets 10.
		if (periodText.length() >= 6) {
			holder.leftBottom.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
		} else {
			holder.leftBottom.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
		}
		holder.rightTop.setText(TextFormatUtil.emptyIfBlank(itemBean.getName()));
		holder.rightBottom.setText(TextFormatUtil.emptyIfBlank(itemBean.getDescription()));
		// Position is the zero-based item index; the listener adds one when logging.
		holder.view.setOnClickListener(new TreasureItemClickListener(this, itemBean, position));
	}
}
