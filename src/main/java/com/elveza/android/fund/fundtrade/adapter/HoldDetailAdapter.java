/*
 * Lists LineCartItem rows for ProfitStatFragment, or shows one placeholder row when there is no
 * list to show. The mode field drives the layout. In MODE_LIST each item gets a detail row. In
 * MODE_EMPTY, MODE_LOADING or MODE_ERROR, getCount returns 1 and getView fills a single
 * placeholder with an empty message, a loading animation or an error with a retry hook. setItems
 * switches to MODE_LIST only for a non-empty list, while setMode sets any mode, and both call
 * notifyDataSetChanged. Placeholder and last-row heights are computed from
 * HoldProfitFragment.lastLayoutHeight at bind time.
 */
package com.elveza.android.fund.fundtrade.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elveza.android.fund.fundtrade.FundTradeIds;
import com.elveza.android.fund.fundtrade.FundTradeLayout;
import com.elveza.android.fund.fundtrade.activity.hold.HoldProfitFragment;
import com.elveza.android.fund.fundtrade.activity.hold.ProfitStatFragment;
import com.elveza.android.fund.ui.lineCart.LineCartItem;
import com.elveza.android.fund.ui.loading.FundRefreshView;
import com.elveza.android.fund.util.DialogManager;
import com.elveza.android.fund.util.TextFormatUtil;

import java.util.List;

/**
 * 基金详情历史净值列表适配器
 *
 */
public class HoldDetailAdapter extends BaseAdapter {
    DialogManager dialogManager;
    Dialog dialog;

	/**
	 * Null until setItems runs, and read only in MODE_LIST.
	 */
	private List<LineCartItem> items;
	Context context;
	/**
	 * Starts in MODE_LOADING, so before any data arrives the list shows one loading placeholder.
	 */
	private int mode = MODE_LOADING;
	/**
	 * getItemViewType returns only typeItem or typeEmpty, matching the two types declared by
	 * getViewTypeCount. The loading and error screens reuse the typeEmpty layout.
	 */
	private final int typeItem = 0, typeEmpty = 1, typeLoading = 2;
	ProfitStatFragment fragment;
	/**
	 * Shared by all rows, but attached only to the amount header in row 0.
	 */
	private View.OnClickListener clickListener = new ProfitTipClickListener(this);

	public HoldDetailAdapter(Context context, ProfitStatFragment fragment) {
		this.context = context;
		this.fragment = fragment;
	}

	/**
	 * A null or empty list leaves the mode as it was, for example still MODE_LOADING.
	 * setMode(MODE_EMPTY) is then needed to show the empty message.
	 */
	public void setItems(List<LineCartItem> items) {
		this.items = items;
		if (this.items != null && this.items.size() > 0) {
			mode = MODE_LIST;
		}
		notifyDataSetChanged();
	}

	@Override
	public int getItemViewType(int position) {
		// Keeping placeholder and item views as separate types means ListView hands back only a
		// convertView of the matching layout. The getTag casts below rely on that.
		return mode != MODE_LIST ? typeEmpty : typeItem;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public int getCount() {
		// For example, 5 items in MODE_LIST give 5 rows. Any other mode gives the single
		// placeholder row.
		return mode == MODE_LIST ? (items == null ? 0 : items.size()) : 1;
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, not the LineCartItem.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public static int MODE_LIST = 0;
	public static int MODE_EMPTY = 1;
	public static int MODE_LOADING = 2;
	public static int MODE_ERROR = 3;

	public void setMode(int mode) {
		this.mode = mode;
		notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parents) {
		int viewType = getItemViewType(position);
		RefreshViewHolder emptyViewHolder = null;
		HoldProfitViewHolder holdDetailViewHolder = null;
		View inflatedView = null;
		View view = convertView;
		// Inflation goes through the context cast to Activity, so the adapter must be built with
		// an Activity context.
		if (convertView == null) {
			switch (viewType) {
			case typeItem:
				convertView = ((Activity) context).getLayoutInflater().inflate(
						FundTradeLayout.f_item_holdfund_deatil, null);
				holdDetailViewHolder = createDetailHolder(convertView);
				convertView.setTag(holdDetailViewHolder);
				break;
			case typeEmpty:
				emptyViewHolder = new RefreshViewHolder(this);
				convertView = ((Activity) context).getLayoutInflater().inflate(
						FundTradeLayout.f_hold_detail_empty_view, null);
				emptyViewHolder.container = (LinearLayout) convertView
						.findViewById(FundTradeIds.no_data_layout1);
				emptyViewHolder.refreshView = (FundRefreshView) convertView
						.findViewById(FundTradeIds.detail_progress1);
				emptyViewHolder.contentView = convertView.findViewById(FundTradeIds.bottom);
				convertView.setTag(emptyViewHolder);
				break;
			}
			inflatedView = convertView;
			view = inflatedView;
		} else {
			switch (viewType) {
			case typeItem:
				holdDetailViewHolder = (HoldProfitViewHolder) convertView
						.getTag();
				break;
			case typeEmpty:
				emptyViewHolder = (RefreshViewHolder) convertView.getTag();
				break;
			}
		}

		switch (viewType) {
		case typeItem:
			LineCartItem item = items.get(position);
			// Only the first row shows the column header, and only it gets the amount header's
			// click listener.
			if (position == 0) {
				holdDetailViewHolder.headerLayout.setVisibility(View.VISIBLE);
				holdDetailViewHolder.amountText.setOnClickListener(clickListener);
			} else {
				holdDetailViewHolder.headerLayout.setVisibility(View.GONE);
			}
			// The last row's bottom view pads the list down to the stored layout height. For
			// example, lastLayoutHeight 1600px at density 2 with 3 items gives 1600 - 3*104 - 464
			// = 824px. A negative result is clamped to 0.
			if (position == items.size() - 1) {
				holdDetailViewHolder.dividerView.setVisibility(View.VISIBLE);
				int bottomHeight = HoldProfitFragment.lastLayoutHeight
						- (TextFormatUtil.dpToPx(context, 52) * items.size())
						- TextFormatUtil.dpToPx(context, 232);
				bottomHeight = bottomHeight < 0 ? 0 : bottomHeight;
				holdDetailViewHolder.dividerView.getLayoutParams().height = bottomHeight;
			} else {
				holdDetailViewHolder.dividerView.setVisibility(View.GONE);
			}
			if (item != null) {
				holdDetailViewHolder.valueText.setText(TextFormatUtil
						.formatFourDecimals(item.getLabel()));
				// A rate is shown only when the remark is non-null, non-empty and not "--".
				// Otherwise the rate view is hidden.
				if (item.getRemark() != null && !"".equals(item.getRemark())&&!"--".equals(item.getRemark())) {
					String rate = TextFormatUtil.formatTwoDecimals(item
							.getRemark());
					// A plus sign is added for a positive rate, so a formatted rate of 1.50 shows
					// as "（+1.50%）". If the text does not parse as a number, no sign is added and
					// the exception is ignored.
					String flag="";
					try {
						if(Double.valueOf(rate.substring(0, rate.length()))>0)
							flag="+";
					} catch (Exception e) {
					}
					
					
					holdDetailViewHolder.rateText.setText("（"+flag+rate + "%）");
					// The text color comes from the same formatted rate through getTrendColorRes.
					holdDetailViewHolder.rateText.setTextColor(context
							.getResources().getColor(
									TextFormatUtil.getTrendColorRes(rate)));

					holdDetailViewHolder.rateText
							.setVisibility(View.VISIBLE);
				} else {
					holdDetailViewHolder.rateText
							.setVisibility(View.GONE);
				}
				holdDetailViewHolder.dateText.setText(item.getDate());
				holdDetailViewHolder.statusText.setText(TextFormatUtil.formatTwoDecimalsFloor(item.getExtra()));

				holdDetailViewHolder.tipText.setText(item.getName());
				
				// The final tip text is the name floor-formatted to two decimals. Its color
				// follows the trend of that same value.
				holdDetailViewHolder.tipText.setText(TextFormatUtil.formatTwoDecimalsFloor(item.getName()));

				holdDetailViewHolder.tipText.setTextColor(context
						.getResources().getColor(
								TextFormatUtil.getTrendColorRes(TextFormatUtil
										.formatTwoDecimalsFloor(item.getName()))));
			}
			break;
		case typeEmpty:
			// In MODE_EMPTY the no-data container takes the stored layout height minus 40dp, and
			// the content view collapses to 0.
			if (mode == MODE_EMPTY) {
				emptyViewHolder.container.setVisibility(View.VISIBLE);
				emptyViewHolder.refreshView.setVisibility(View.GONE);
				emptyViewHolder.container.getLayoutParams().height = HoldProfitFragment.lastLayoutHeight
						- TextFormatUtil.dpToPx(context, 40);
				emptyViewHolder.contentView.getLayoutParams().height = 0;
			} else if (mode == MODE_LOADING) {
				emptyViewHolder.container.setVisibility(View.GONE);
				emptyViewHolder.refreshView.setVisibility(View.VISIBLE);
				emptyViewHolder.refreshView.startLoading();
				emptyViewHolder.contentView.getLayoutParams().height = HoldProfitFragment.lastLayoutHeight
						- TextFormatUtil.dpToPx(context, 240);
			} else if (mode == MODE_ERROR) {
				emptyViewHolder.container.setVisibility(View.GONE);
				emptyViewHolder.refreshView.setVisibility(View.VISIBLE);
				// The error state also attaches a FundLoadingListener, built from this adapter and
				// the holder, to the refresh view's retry click.
				emptyViewHolder.refreshView.showError();
				emptyViewHolder.contentView.getLayoutParams().height = HoldProfitFragment.lastLayoutHeight
						- TextFormatUtil.dpToPx(context, 240);
				emptyViewHolder.refreshView
						.setOnRefreshClick(new FundLoadingListener(this,
								emptyViewHolder));
			}
			break;
		}
		// This is either the newly inflated view or the recycled convertView.
		return view;
	}

	/**
	 * Looks up each child view of an item row once, so the holder can be stored as the row's tag.
	 */
	private HoldProfitViewHolder createDetailHolder(View view) {
		HoldProfitViewHolder viewHolder = new HoldProfitViewHolder(this);
		viewHolder.headerLayout = (LinearLayout) view.findViewById(FundTradeIds.tag_layout);
		viewHolder.nameText = (TextView) view.findViewById(FundTradeIds.tag_left);
		viewHolder.codeText = (TextView) view.findViewById(FundTradeIds.tag_center);
		viewHolder.amountText = (TextView) view.findViewById(FundTradeIds.tag_right);
		viewHolder.detailLayout = (LinearLayout) view.findViewById(FundTradeIds.left_part);
		viewHolder.valueText = (TextView) view.findViewById(FundTradeIds.fund_nav);
		viewHolder.rateText = (TextView) view
				.findViewById(FundTradeIds.fund_profit_rate);
		viewHolder.dateText = (TextView) view.findViewById(FundTradeIds.fund_nav_date);
		viewHolder.statusText = (TextView) view.findViewById(FundTradeIds.fund_shares);
		viewHolder.tipText = (TextView) view
				.findViewById(FundTradeIds.fund_daily_profit);
		viewHolder.dividerView = view.findViewById(FundTradeIds.bottom_view);
		return viewHolder;
	}
}
