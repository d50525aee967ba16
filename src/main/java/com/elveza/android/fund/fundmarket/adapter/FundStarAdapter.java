/*
 * Binds a two-part sectioned fund table. getPlainView fills the left part with rank, name, code
 * and star. getSizedView fills the right part with four star-rating columns and, unless the
 * query's sort type is "3", a buy button. Tapping the left part goes through toggleStar. When
 * WatchlistManager's pass flag is off, toggleStar changes the watchlist directly; when it is on,
 * StockSyncManager syncs first and AddStarCallback or DelStarCallback finishes the change. Each
 * local add or successful remove then rewrites the whole watchlist file on a new thread through
 * SyncThread and buildSyncString.
 */
package com.elveza.android.fund.fundmarket.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elveza.android.fund.bean.FundStars;
import com.elveza.android.fund.fundmarket.R;
import com.elveza.android.fund.fundmarket.activity.FundMarketStarsActivity;
import com.elveza.android.fund.util.StockSyncManager;
import com.elveza.android.fund.util.StockSyncManager.SyncOP;
import com.elveza.android.fund.util.FundType;
import com.elveza.android.fund.util.AppUtils;
import com.elveza.android.fund.util.account.WatchlistManager;

import java.util.List;

public class FundStarAdapter extends com.elveza.android.fund.ui.table.SectionedTableAdapter {

	/**
	 * Package-visible so the listeners and SyncThread can reach it. getSizedView and
	 * BuyClickListener cast it to FundMarketStarsActivity.
	 */
	Context context;
	private LayoutInflater inflater;
	/**
	 * Created on the first online toggle and reused after that.
	 */
	private StockSyncManager syncManager;

	public FundStarAdapter(Context context, List headerData, List bodyData) {
		super(headerData, bodyData);

		this.inflater = LayoutInflater.from(context);
		this.context = context;
	}

	@Override
	public View getPlainView(List data, int row, View convertView, ViewGroup parent) {
		LeftPartHolder holder;

		// 重置跟布局背景
		if (convertView == null) {
			// Views are found once per inflated row and cached in a LeftPartHolder tag, so
			// recycled rows skip the lookups.
			convertView = inflater.inflate(R.layout.item_list_leftpart_type_self, parent, false);
			holder = new LeftPartHolder(this);

			holder.nameView = (TextView) convertView.findViewById(R.id.tv_fund_name);
			holder.codeView = (TextView) convertView.findViewById(R.id.tv_fund_code);
			holder.starButton = (ImageView) convertView.findViewById(R.id.btn_add);
			holder.leftLayout = (LinearLayout) convertView.findViewById(R.id.left_part_layout);
			holder.countView = (TextView) convertView.findViewById(R.id.current_num);
			convertView.setTag(holder);
		} else {
			holder = (LeftPartHolder) convertView.getTag();
		}

		int resource;
		if (row % 2 == 0)
			resource = R.drawable.row_first_left;
		else
			resource = R.drawable.row_second_left;

		convertView.setBackgroundResource(R.drawable.bg_item_click_grey);

		FundStars fund = (FundStars) getItemAt(data, row);

		TextView nameView = holder.nameView;
		TextView codeView = holder.codeView;

		final ImageView starButton = holder.starButton;
		final LinearLayout leftLayout = holder.leftLayout;
		TextView count = holder.countView;

		// 获取股票代码和板块
		final String fundCode = fund.getFundCode();
		final String fundName = fund.getFundName();
		final String fundType = fund.getFundTypeName(context);

		// Positions of up to three characters are padded with two spaces on each side. For
		// example, 7 shows as "  7  ", while 1234 is shown as is.
		if ((fund.getPosition() + "").length() > 3) {
			count.setText(fund.getPosition() + "");
		} else {
			count.setText("  " + (fund.getPosition() + "") + "  ");
		}

		nameView.setText(fundName);
		codeView.setText(fundCode);

		// The icon is set from selected on every bind, so a recycled view never keeps the previous
		// fund's star.
		if (fund.selected) {
			starButton.setImageResource(R.drawable.star);
		} else {
			starButton.setImageResource(R.drawable.gray_star);
		}

		// A new listener is attached on each bind and captures this row's fund and star view. The
		// fund type name is passed as the market argument.
		leftLayout.setOnClickListener(new AddStarClickListener(this, fund, starButton, fundCode, fundName, fundType));

		return convertView;
	}

	/**
	 * The icon flips at once. With the pass flag off, the watchlist and selected flag change here.
	 * With it on, both wait for the sync callback, which puts the icon back if the sync fails.
	 */
	final void toggleStar(com.elveza.android.fund.bean.FundStars fund, final ImageView starButton, final String fundCode, final String fundName,
			final String fundType, Context context) {
		if (!fund.selected) {
			starButton.setImageResource(R.drawable.star);

			if (!WatchlistManager.getInstance().loadPassFlag()) {
				addLocalStock(fundCode, fundName, fundType);
				fund.selected = true;

				Toast.makeText(context, "添加自选成功", Toast.LENGTH_SHORT).show();
			} else {
				if (syncManager == null)
					syncManager = new StockSyncManager(context);
				syncManager.performSyncWithCallback(new AddStarCallback(this, fundCode, fundName, fundType, fund, context, starButton), SyncOP.ADDSTOCKSIMPLE,
						fundCode);
			}
		} else {
			// 标注为未选中
			starButton.setImageResource(R.drawable.gray_star);
			if (!WatchlistManager.getInstance().loadPassFlag()) {
				// 离线直接删除
				removeLocalStock(fundCode);
				fund.selected = false;

				Toast.makeText(context, "删除自选成功", Toast.LENGTH_SHORT).show();
			} else {
				if (syncManager == null)
					syncManager = new StockSyncManager(context);
				syncManager.performSyncWithCallback(new DelStarCallback(this, fundCode, starButton, fund, context), SyncOP.DELSTOCKSIMPLE, fundCode);
			}
		}
	}

	@Override
	public View getSizedView(List data, int row, View convertView, ViewGroup parent) {
		FundStars fund = (FundStars) getItemAt(data, row);

		RightPartHolder holder;

		int resource;

		// 获取家子布局模式
		String typeStr = ((FundMarketStarsActivity) context).getQuery().getSortType();

		// The layout is chosen only when a view is inflated, and recycled views keep theirs. The
		// sort type "3" layout has no col6, so actionButton stays null in those holders.
		if (convertView == null) {
			if ("3".equals(typeStr)) {
				convertView = inflater.inflate(R.layout.item_list_rightpart_type_star_exchange, parent, false);
				holder = new RightPartHolder(this);
			} else {
				convertView = inflater.inflate(R.layout.item_list_rightpart_type_star, parent, false);
				holder = new RightPartHolder(this);
				holder.actionButton = (Button) convertView.findViewById(R.id.col6);
			}

			holder.firstColumn = (TextView) convertView.findViewById(R.id.col1);
			holder.secondColumn = (TextView) convertView.findViewById(R.id.col2);
			holder.thirdColumn = (TextView) convertView.findViewById(R.id.col3);
			holder.fourthColumn = (TextView) convertView.findViewById(R.id.col4);

			convertView.setTag(holder);
		} else {
			holder = (RightPartHolder) convertView.getTag();
		}

		if (row % 2 == 0)
			resource = R.drawable.row_first_right;
		else
			resource = R.drawable.row_second_right;

		convertView.setBackgroundResource(R.drawable.bg_item_click_grey);

		holder.firstColumn.setText(fund.getHtStarsText());
		holder.secondColumn.setText(fund.getZsStarsText());
		holder.thirdColumn.setText(fund.getSzStarsText());
		holder.fourthColumn.setText(fund.getJaStarsText());

		// ====================== BUTTON ========================= //
		// 优先级：是场内的则按钮隐藏。否则只监测ZJZSTATUS
		if (!typeStr.equals("3")) {
			holder.actionButton.setTextColor(Color.WHITE);
			// Buying is enabled only when getThisYearStars passes AppUtils.isTrueString. A
			// disabled button gets the gray text colour and a different background.
			boolean zjzstatus = AppUtils.isTrueString(fund.getThisYearStars());
			holder.actionButton.setText(context.getResources().getString(R.string.fund_buy));
			holder.actionButton.setEnabled(zjzstatus);

			if (zjzstatus) {
				holder.actionButton.setBackgroundResource(R.drawable.rowbtn_apply);
			} else {
				holder.actionButton.setTextColor(context.getResources().getColor(R.color.fund_list_buy_disable));
				holder.actionButton.setBackgroundResource(R.drawable.curve_reg_bg);
			}

			// The listener is attached even when the button is disabled, but a disabled button
			// does not deliver clicks.
			holder.actionButton.setOnClickListener(new BuyClickListener(this, fund));
		}
		return convertView;
	}

	/**
	 * Returns whether WatchlistManager removed the code. Only then is the file rewritten:
	 * syncstock.txt when the pass flag is set, blog.txt otherwise.
	 */
	protected boolean removeLocalStock(String fundCode) {

		// 删除股票
		if (WatchlistManager.getInstance().removeEntryByCode(context, fundCode)) {

			// 同步云
			String file;
			if (WatchlistManager.getInstance().loadPassFlag())
				file = "syncstock.txt";
			else
				file = "blog.txt";

			Thread thread = new Thread(new SyncThread(this, file));
			thread.start();
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Builds a two-element entry: the code, and the name prefixed by a type code. It then adds the
	 * entry and rewrites the file in the same way as removeLocalStock.
	 */
	protected void addLocalStock(String fundCode, String fundName, String fundType) {
		String[] entry = new String[] { "", "" };

		// Code 511880 has its type replaced by FundType.openEndType before the prefix is chosen.
		if (fundCode.equals("511880")) {
			fundType = FundType.openEndType;
		}

		entry[0] = fundCode;

		// As coded, moneyMarketType takes the closedCode prefix, wealthType takes fofCode,
		// closedType takes etfCode, and every other type takes openCode.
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

		// 同步云
		String file;
		if (WatchlistManager.getInstance().loadPassFlag())
			file = "syncstock.txt";
		else
			file = "blog.txt";

		Thread thread = new Thread(new SyncThread(this, file));
		thread.start();
	}

	/**
	 * Joins every watchlist entry as code,name followed by a semicolon. For example, entries (A,
	 * x) and (B, y) give "A,x;B,y;". It runs on the thread SyncThread starts.
	 */
	final String buildSyncString() {
		StringBuffer result = new StringBuffer();
		for (int i = 0; i < WatchlistManager.getInstance().getEntryCount(); i++) {
			result.append(WatchlistManager.getInstance().getEntry(i)[0] + ",");
			result.append(WatchlistManager.getInstance().getEntry(i)[1] + ";");
		}
		return result.toString();
	}

}
