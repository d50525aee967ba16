/*
 * A sectioned table adapter for a fund ranking list. The left part of each row shows the rank,
 * name, code and a watchlist star; the right part shows the unit value, its date, four return
 * columns and an action button. toggleStar takes the same row values that go to the left part's
 * click listener. It flips the star at once and then either changes the watchlist locally, when
 * WatchlistManager.loadPassFlag is false, or asks a StockSyncManager to sync remotely, with
 * AddStockCallback or DelStockCallback completing or reverting the change. Each local change
 * starts a SyncStockThread that writes buildStockParam's text to blog.txt or syncstock.txt.
 */
package com.elveza.android.fund.fundmarket.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elveza.android.fund.bean.FundThrow;
import com.elveza.android.fund.fundmarket.ColorResIds;
import com.elveza.android.fund.fundmarket.DrawableResources;
import com.elveza.android.fund.fundmarket.FundMarketIds;
import com.elveza.android.fund.fundmarket.LayoutResIds;
import com.elveza.android.fund.ui.table.SectionedTableAdapter;
import com.elveza.android.fund.util.DeviceUtils;
import com.elveza.android.fund.util.FundType;
import com.elveza.android.fund.util.ResultCallback;
import com.elveza.android.fund.util.StockSyncManager;
import com.elveza.android.fund.util.StockSyncManager.SyncOP;
import com.elveza.android.fund.util.TextFormatUtil;
import com.elveza.android.fund.util.account.WatchlistManager;

import java.util.List;

public class MarketTableAdapter extends SectionedTableAdapter {

	/**
	 * This field is package-visible so that SyncStockThread can pass it to
	 * FileUtils.writeInternalFile.
	 */
	Context context;
	/**
	 * Chooses the action button's label: "select" when true and "regular investment" when false.
	 */
	private boolean selectMode;

	private LayoutInflater inflater;
	/**
	 * Created on the first remote toggle and reused after that.
	 */
	private StockSyncManager syncManager;

	public MarketTableAdapter(Context context, List bodyList,
			List sectionsList, boolean selectMode) {
		super(bodyList, sectionsList);

		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.selectMode = selectMode;
	}

	/** 当前基金类型（导航栏序号），切换类型时由列表设置 */
	private byte currentType;

	public void setCurrentType(byte type) {
		currentType = type;
	}

	@Override
	public View getPlainView(List list, int position, View converView,
			ViewGroup parent) {
		if (converView == null) {
			// 调用inflater.inflate为一行创建View时，必须为inflater解析时指定根节点parent，不然
			// 不能在listview的滚动时正常显示。指定attachToRoot为false不在inflater中
			// 将converView添加到parent中，因为listview会自动的将converView添加到parent中
			converView = inflater.inflate(
					LayoutResIds.item_list_leftpart_type_self, parent, false);
		}

		final int p = position;

		// 根据奇偶数确定背景色及选中时的背景色
		int bgColor;
		if (p % 2 == 0) {
			bgColor = DrawableResources.row_first_left;
		} else {
			bgColor = DrawableResources.row_second_left;
		}
		
		converView.setBackgroundResource(DrawableResources.bg_item_click_grey);

		// The cast assumes that every body item in the list is a FundThrow.
		final FundThrow fundThrow = (FundThrow) getItemAt(list, position);

		TextView name = (TextView) converView
				.findViewById(FundMarketIds.tv_fund_name);
		TextView code = (TextView) converView
				.findViewById(FundMarketIds.tv_fund_code);
		LinearLayout leftPartLayout = (LinearLayout) converView
				.findViewById(FundMarketIds.left_part_layout);
		final ImageView addStocks = (ImageView) converView
				.findViewById(FundMarketIds.btn_add);

		TextView current_num = (TextView) converView
				.findViewById(FundMarketIds.current_num);
		
		final String fundcode = fundThrow.getFundCode();
		final String fundName = fundThrow.getFundName();
		final String fundType = fundThrow.getFundTypeName(context);

		// Ranks of up to three characters get two spaces on each side so they sit centered. For
		// example, rank 7 shows as "  7  ", while 1024 has four characters and is shown bare.
		String rankText=fundThrow.getPosition()+"";
		if (rankText.length() > 3) {
			current_num.setText(fundThrow.getPosition() + "");
		} else {
			current_num.setText("  " + fundThrow.getPosition() + "  ");
		}
		name.setText(fundName);
		code.setText(fundcode);

		// 左边区域标记是否选中
		if (fundThrow.selected) {
			// The star is set from FundThrow.selected on every bind, so a recycled view never
			// keeps the previous fund's star.
			addStocks.setImageResource(DrawableResources.star);
		} else {
			addStocks.setImageResource(DrawableResources.gray_star);
		}
		// A new listener is made on each bind so it holds this row's FundThrow and star view, not
		// those of the row the recycled view last showed.
		leftPartLayout.setOnClickListener(new MarketTableAddStarClickListener(this, fundThrow,
				addStocks, fundcode, fundName, fundType));

		return converView;
	}

	/**
	 * Flips one fund's watchlist state and updates its star before any result is known. Without
	 * loadPassFlag, the change goes through addStock or removeStock locally and a toast confirms
	 * it at once. With loadPassFlag, the change goes to StockSyncManager as ADDSTOCKSIMPLE or
	 * DELSTOCKSIMPLE. The callback later applies the change locally on success or restores the
	 * star on a message. The context parameter hides the field, so toasts and the sync manager use
	 * the caller's context.
	 */
	final void toggleStar(final FundThrow fundThrow, final ImageView addStocks,
			final String fundcode, final String fundName,
			final String fundType, final Context context) {
		// 左边区域标记是否选中
		if (fundThrow.selected) {
			addStocks.setImageResource(DrawableResources.gray_star);
			if (!WatchlistManager.getInstance().loadPassFlag()) {
				removeStock(fundcode);
				fundThrow.selected = false;
				Toast.makeText(context, "删除自选成功", Toast.LENGTH_SHORT).show();
			} else {
				// Built with the context of the first remote toggle and reused for later ones.
				if (syncManager == null) {
					syncManager = new StockSyncManager(context);
				}
				ResultCallback delStockCallback = new DelStockCallback(this,
						fundcode, addStocks, fundThrow, context);
				syncManager.performSyncWithCallback(delStockCallback,
						SyncOP.DELSTOCKSIMPLE, fundcode);
			}

		} else {

			// Filled before the outcome is known. AddStockCallback.onMessage turns it back to gray
			// if the remote add fails.
			addStocks.setImageResource(DrawableResources.star);
			if (!WatchlistManager.getInstance().loadPassFlag()) {
				addStock(fundcode, fundName, fundType);
				fundThrow.selected = true;
				Toast.makeText(context, "添加自选成功", Toast.LENGTH_SHORT).show();
			} else {
				if (syncManager == null) {
					syncManager = new StockSyncManager(context);
				}
				ResultCallback addStockCallback = new AddStockCallback(this,
						fundcode, fundName, fundType, fundThrow, context, addStocks);
				syncManager.performSyncWithCallback(addStockCallback,
						SyncOP.ADDSTOCKSIMPLE, fundcode);

			}
		}
	}

	@Override
	public View getSizedView(List list, int position, View converView,
			ViewGroup parent) {
		if (converView == null) {
			// 调用inflater.inflate为一行创建View时，必须为inflater解析时指定根节点parent，不然
			// 不能在listview的滚动时正常显示。指定attachToRoot为false不在inflater中
			// 将converView添加到parent中，因为listview会自动的将converView添加到parent中
			converView = inflater.inflate(
					LayoutResIds.item_list_rightpart_type_fundthrow, parent, false);
		}

		final int p = position;

		// 根据奇偶数确定背景色及选中时的背景色
		int bgColor;
		if (p % 2 == 0) {
			bgColor = DrawableResources.row_first_right;
		} else {
			bgColor = DrawableResources.row_second_right;
		}
		
		converView.setBackgroundResource(DrawableResources.bg_item_click_grey);	

		FundThrow fundThrow = (FundThrow) getItemAt(list, position);

		TextView col1 = (TextView) converView.findViewById(FundMarketIds.col1);
		// Colors are set again on every bind because recycled views may carry colors from another
		// row.
		col1.setTextColor(context.getResources().getColor(
				ColorResIds.grey_333333));
		col1.setText(fundThrow.getPerWorth());

		TextView date = (TextView) converView.findViewById(FundMarketIds.date);
		date.setTextColor(context.getResources()
				.getColor(ColorResIds.grey_999999));
		date.setText(fundThrow.getWorthDate());

		float[] i;
		TextView col2 = (TextView) converView.findViewById(FundMarketIds.col2);
		col2.setText(TextFormatUtil.appendPercent(fundThrow.getOneYearThrow()));
		col2.setTextColor(context.getResources().getColor(
				fundThrow.getColorForValue(fundThrow.getOneYearThrow())));

		// The shrink applies when the first value from DeviceUtils.getScreenInfo is below 720 and
		// the formatted text has its dot after index 2. Text like 123.45 has its dot at 3 and
		// drops to size 13, 12.34 has it at 2 and does not, and text with no dot gives -1, so it
		// never shrinks.
		i = DeviceUtils.getScreenInfo(context);
		if (i[0] < 720
				&& (col2.getText().toString().indexOf(".") > 2 )) {
			col2.setTextSize(13);
		}

		// A trimmed raw value of "-" replaces the formatted text with "  --". Both branches center
		// the text.
		if (fundThrow.getOneYearThrow().trim().equals("-")) {
			col2.setText("  --");
			col2.setGravity(Gravity.CENTER);
		} else {
			col2.setGravity(Gravity.CENTER);
		}

		// Columns 3 to 5 repeat col2's color, shrink and placeholder steps for the two-, three-
		// and five-year values.
		TextView col3 = (TextView) converView.findViewById(FundMarketIds.col3);
		col3.setText(TextFormatUtil.appendPercent(fundThrow.getTwoYearThrow()));
		col3.setTextColor(context.getResources().getColor(
				fundThrow.getColorForValue(fundThrow.getTwoYearThrow())));

		i = DeviceUtils.getScreenInfo(context);
		if (i[0] < 720
				&& (col3.getText().toString().indexOf(".") > 2 )) {
			col3.setTextSize(13);
		}

		if (fundThrow.getTwoYearThrow().trim().equals("-")) {
			col3.setText("  --");
			col3.setGravity(Gravity.CENTER);
		} else {
			col3.setGravity(Gravity.CENTER);
		}
		TextView col4 = (TextView) converView.findViewById(FundMarketIds.col4);
		col4.setText(TextFormatUtil.appendPercent(fundThrow.getThreeYearThrow()));
		col4.setTextColor(context.getResources().getColor(
				fundThrow.getColorForValue(fundThrow.getThreeYearThrow())));

		i = DeviceUtils.getScreenInfo(context);
		if (i[0] < 720
				&& (col4.getText().toString().indexOf(".") > 2 )) {
			col4.setTextSize(13);
		}

		if (fundThrow.getThreeYearThrow().trim().equals("-")) {
			col4.setText("  --");
			col4.setGravity(Gravity.CENTER);
		} else {
			col4.setGravity(Gravity.CENTER);
		}

		TextView col5 = (TextView) converView.findViewById(FundMarketIds.col5);
		col5.setText(TextFormatUtil.appendPercent(fundThrow.getFiveYearThrow()));
		col5.setTextColor(context.getResources().getColor(
				fundThrow.getColorForValue(fundThrow.getFiveYearThrow())));
		
		i = DeviceUtils.getScreenInfo(context);
		if (i[0] < 720
				&& col5.getText().toString().indexOf(".") > 2 ) {
			col5.setTextSize(13);
		}

		if (fundThrow.getFiveYearThrow().trim().equals("-")) {
			col5.setText("  --");
			col5.setGravity(Gravity.CENTER);
		} else {
			col5.setGravity(Gravity.CENTER);
		}
		
		TextView col6 = (TextView) converView.findViewById(FundMarketIds.col6);
		// White is set first so that enabled buttons recover from the disabled grey a recycled
		// view may still carry.
		col6.setTextColor(Color.WHITE);
		boolean buyEnabled = false;
		// In both modes the button is enabled only when getRedeemStatus is exactly "1", and a null
		// status leaves it disabled. The mode changes only the label.
		if (selectMode) {
			buyEnabled = fundThrow.getRedeemStatus() != null
					&& fundThrow.getRedeemStatus().equals("1");
			col6.setText("选择");
		} else {
			buyEnabled = fundThrow.getRedeemStatus() != null
					&& fundThrow.getRedeemStatus().equals("1");
			col6.setText("定投");
		}
		
		col6.setEnabled(buyEnabled);
		if (buyEnabled) {
			col6.setBackgroundResource(DrawableResources.rowbtn_apply);
		} else {
			col6.setTextColor(context.getResources().getColor(
					ColorResIds.fund_list_buy_disable));
			col6.setBackgroundResource(DrawableResources.curve_reg_bg);
		}

		// A new listener on each bind ties the button to this row's FundThrow.
		col6.setOnClickListener(new MarketTableThrowClickListener(this, fundThrow));
		return converView;
	}

	/**
	 * Removes the code from WatchlistManager. Only when that succeeds does it start a
	 * SyncStockThread, which writes the whole list to blog.txt without loadPassFlag or to
	 * syncstock.txt with it. Both toggleStar and DelStockCallback.onFinished call this.
	 */
	protected boolean removeStock(String fundcode) {
		boolean success = WatchlistManager.getInstance().removeEntryByCode(context,
				fundcode);
		if (success) {
			if (!WatchlistManager.getInstance().loadPassFlag()) {
				new Thread(new SyncStockThread(this, "blog.txt")).start();
			} else {

				new Thread(new SyncStockThread(this, "syncstock.txt")).start();
			}

		}
		return success;
	}

	/**
	 * Code 511880 is treated as open-end. The fund type then chooses the FundType prefix put
	 * before the name, and unmatched types fall to openCode. The resulting {code, prefixed name}
	 * pair is stored and the full list is written out in the background.
	 */
	protected void addStock(String fundcode, String fundName, String fundType) {
		if (fundcode.equals("511880")) {
			fundType = FundType.openEndType;
		}
		String[] entry = { fundcode, "" };
		if (fundType.equals(FundType.moneyMarketType)) {
			entry[1] = FundType.closedCode + fundName;
		} else if (fundType.equals(FundType.wealthType)) {
			entry[1] = FundType.fofCode + fundName;
		} else if (fundType.equals(FundType.closedType)) {
			entry[1] = FundType.etfCode + fundName;
		} else {
			entry[1] = FundType.openCode + fundName;
		}

		WatchlistManager.getInstance().addEntry(context, entry);
		if (!WatchlistManager.getInstance().loadPassFlag()) {
			new Thread(new SyncStockThread(this, "blog.txt")).start();
		} else {

			new Thread(new SyncStockThread(this, "syncstock.txt")).start();
		}
	}

	/**
	 * Joins every WatchlistManager entry as "code,name;". Two entries give "c1,n1;c2,n2;", and an
	 * empty list gives an empty string.
	 */
	final String buildStockParam() {
		StringBuffer buffer = new StringBuffer();
		for (int i = 0; i < WatchlistManager.getInstance().getEntryCount(); i++) {
			buffer.append(WatchlistManager.getInstance().getEntry(i)[0] + ",");
			buffer.append(WatchlistManager.getInstance().getEntry(i)[1] + ";");
		}
		return buffer.toString();
	}
}
