/*
 * Binds each row of a two-part fund-estimate table: getPlainView fills the left half (name, code,
 * level, watchlist star) and getSizedView the right half (value, date, signed change, buy button).
 * Rows with status 1 or 2 flash a red or green cover using one shared fade animation. Tapping the
 * left half reaches toggleStar through a listener. Without the pass flag, toggleStar edits the
 * watchlist itself and starts a StockSyncThread that writes serializeStocks to a file. With the
 * pass flag, it hands the change to a lazily created StockSyncManager together with a callback
 * object.
 */
package com.elveza.android.fund.fundmarket.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elveza.android.fund.bean.FundDetailItem;
import com.elveza.android.fund.fundmarket.AnimResIds;
import com.elveza.android.fund.fundmarket.ColorResIds;
import com.elveza.android.fund.fundmarket.DrawableResources;
import com.elveza.android.fund.fundmarket.FundMarketIds;
import com.elveza.android.fund.fundmarket.FundMarketStrings;
import com.elveza.android.fund.fundmarket.LayoutResIds;
import com.elveza.android.fund.fundmarket.activity.FundMarketEstimateActivity;
import com.elveza.android.fund.ui.table.SectionedTableAdapter;
import com.elveza.android.fund.util.StockSyncManager;
import com.elveza.android.fund.util.StockSyncManager.SyncOP;
import com.elveza.android.fund.util.FundType;
import com.elveza.android.fund.util.TextFormatUtil;
import com.elveza.android.fund.util.AppUtils;
import com.elveza.android.fund.util.DeviceUtils;
import com.elveza.android.fund.util.account.WatchlistManager;

import java.util.List;

public class EstimateListAdapter extends SectionedTableAdapter {
	/**
	 * Package-visible because StockSyncThread reads it to write the sync file.
	 */
	Context context;
	private LayoutInflater inflater;
	/**
	 * Created on the first toggle that needs a server sync, then reused by every later toggle.
	 */
	private StockSyncManager syncManager;
	/**
	 * Loaded once in the constructor and shared by every row's cover view, so each flagged row
	 * restarts this same animation instance.
	 */
	private Animation alphaInAnimation;

	public EstimateListAdapter(Context context, List allItems, List scrollableItems) {
		super(allItems, scrollableItems);
		this.context = context;
		inflater = LayoutInflater.from(context);
		alphaInAnimation = AnimationUtils.loadAnimation(this.context, AnimResIds.alpha_in);
	}

	@Override
	public View getPlainView(List items, int position, View convertView, ViewGroup parent) {
		// Recycled views keep their old cover, star and listener, so every part below is reset on
		// each bind, not only when a view is inflated.
		if (convertView == null)
			convertView = inflater.inflate(LayoutResIds.item_list_leftpart_type_self, parent, false);

		FundDetailItem fund = (FundDetailItem) getItemAt(items, position);

		convertView.setBackgroundResource(DrawableResources.bg_item_click_grey);

		View animCover = convertView.findViewById(FundMarketIds.anim_cover);
		// the alternating row background is picked but not applied
		int rowBackground;
		if (position % 2 == 0) {
			rowBackground = DrawableResources.row_first_left;
		} else {
			rowBackground = DrawableResources.row_second_left;
		}
		// Any status other than 1 or 2 makes the cover fully transparent, so a recycled row stops
		// showing a previous flash.
		if (fund.getStatus() == 1) {
			animCover.setBackgroundResource(DrawableResources.fund_auto_refresh_red_bg);
			animCover.startAnimation(alphaInAnimation);
		} else if (fund.getStatus() == 2) {
			animCover.setBackgroundResource(DrawableResources.fund_auto_refresh_green_bg);
			animCover.startAnimation(alphaInAnimation);
		} else {
			animCover.setBackgroundColor(Color.parseColor("#00ffffff"));
		}
		TextView fundName = (TextView) convertView.findViewById(FundMarketIds.tv_fund_name);
		TextView fundCode = (TextView) convertView.findViewById(FundMarketIds.tv_fund_code);
		final ImageView starView = (ImageView) convertView.findViewById(FundMarketIds.btn_add);

		LinearLayout left_part_layout = (LinearLayout) convertView.findViewById(FundMarketIds.left_part_layout);
		final String fc = fund.getCode();
		final String fn = fund.getName();
		final String market = fund.getLocalPath(context);
		TextView numTextView = (TextView) convertView.findViewById(FundMarketIds.current_num);
		String num = fund.getLevel() + "";
		// Levels of three characters or fewer get two spaces on each side, e.g. level 7 shows as "
		// 7  ", while 1234 is shown unpadded.
		if (num.length() > 3) {
			numTextView.setText(fund.getLevel() + "");
		} else {
			numTextView.setText("  " + fund.getLevel() + "  ");
		}

		fundName.setText(fn);

		fundCode.setText(fc);

		if (fund.selected) {
			starView.setImageResource(DrawableResources.star);
		} else {

			starView.setImageResource(DrawableResources.gray_star);

		}
		// A new listener is set on every bind so a recycled row acts on the fund it shows now, not
		// the one it showed before.
		left_part_layout.setOnClickListener(new EstimateListAddStarClickListener(this, fund, starView, fc, fn, market));
		return convertView;
	}

	/**
	 * 自选按钮点击，添加自选或移除自选
	 */
	final void toggleStar(FundDetailItem fund, ImageView starView, final String fc, final String fn, final String market,
			Context context) {
		// The star image flips before the outcome is known. Without the pass flag, the change is
		// applied and fund.selected is updated right here. With the flag, the fund, star view and
		// context go to the sync callback instead.
		if (!fund.selected) {
			starView.setImageResource(DrawableResources.star);
			if (!WatchlistManager.getInstance().loadPassFlag()) {
				addStock(fc, fn, market);
				fund.selected = true;
				Toast.makeText(context, "添加自选成功", Toast.LENGTH_SHORT).show();
			} else {
				if (syncManager == null) {
					syncManager = new StockSyncManager(context);
				}

				syncManager.performSyncWithCallback(new EstimateListAddStockCallback(this, fc, fn, market, fund, context, starView),
						SyncOP.ADDSTOCKSIMPLE, fc);
			}
		} else {
			starView.setImageResource(DrawableResources.gray_star);
			if (!WatchlistManager.getInstance().loadPassFlag()) {
				removeStock(fc);
				fund.selected = false;
				Toast.makeText(context, "删除自选成功", Toast.LENGTH_SHORT).show();
			} else {
				if (syncManager == null) {
					syncManager = new StockSyncManager(context);
				}

				syncManager.performSyncWithCallback(new EstimateListDelStockCallback(this, fc, starView, fund, context), SyncOP.DELSTOCKSIMPLE,
						fc);
			}
		}
	}

	/**
	 * ｉｎｐｕｔ：ｆｕｎｄＣｏｄｅ
	 * 　ｏｕｔｐｕｔ：ｂｏｏｌｅｎ
	 * 　描述：通过基金代码移除相应自选
	 * 　ｉｓ　ｒｅｍｏｖｅ　ｓｕｃｃｅｓｓ
	 */
	protected boolean removeStock(String fundCode) {
		boolean isSuccess = false;
		// When the watchlist manager reports that nothing was removed for this code, the method
		// returns false and starts no file write.
		if (WatchlistManager.getInstance().removeEntryByCode(context, fundCode)) {
			String syncFileName = "";
			// The whole serialized list goes to syncstock.txt when the pass flag is set and to
			// blog.txt otherwise; the write runs on a new thread, off the calling thread.
			if (WatchlistManager.getInstance().loadPassFlag()) {
				syncFileName = "syncstock.txt";
			} else {
				syncFileName = "blog.txt";
			}
			Thread thread = new Thread(new StockSyncThread(this, syncFileName));
			thread.start();
			isSuccess = true;
		} else {
			isSuccess = false;
		}
		return isSuccess;
	}

	/**
	 * 添加自选
	 * 更新取自自选缓存的文件
	 */
	protected void addStock(String fc, String fn, String market) {
		// This one code is stored under the open-end type whatever market the row reported,
		// because the market parameter is overwritten before the prefix is chosen.
		if (fc.equals("511880")) {
			market = FundType.openEndType;
		}
		final String[] entry = new String[2];
		entry[0] = fc;
		// The name stored in the watchlist carries a type prefix, so entry[1] is the prefix followed
		// by the fund name, for example FundType.openCode + fn.
		if (market.equals(FundType.moneyMarketType)) {
			entry[1] = FundType.closedCode + fn;
		} else if (market.equals(FundType.wealthType)) {
			entry[1] = FundType.fofCode + fn;
		} else if (market.equals(FundType.closedType)) {
			entry[1] = FundType.etfCode + fn;
		} else {
			entry[1] = FundType.openCode + fn;
		}
		// The entry is stored as code then prefixed name, the order serializeStocks reads back.
		WatchlistManager.getInstance().addEntry(context, entry);
		String syncFileName = "";
		if (WatchlistManager.getInstance().loadPassFlag()) {
			syncFileName = "syncstock.txt";
		} else {
			syncFileName = "blog.txt";
		}
		Thread thread = new Thread(new StockSyncThread(this, syncFileName));
		thread.start();
	}

	/**
	 * Joins every watchlist entry as "code,name;", e.g. two entries give "c1,n1;c2,n2;" with a
	 * trailing semicolon. With no entries nothing is appended.
	 */
	final String serializeStocks() {
		final StringBuffer buffer = new StringBuffer();
		for (int i = 0; i < WatchlistManager.getInstance().getEntryCount(); i++) {
			buffer.append(WatchlistManager.getInstance().getEntry(i)[0] + ",");
			buffer.append(WatchlistManager.getInstance().getEntry(i)[1] + ";");
		}
		return buffer.toString();
	}

	@Override
	public View getSizedView(List items, int position, View convertView, ViewGroup parent) {
		final FundDetailItem item = (FundDetailItem) getItemAt(items, position);
		// The context must be a FundMarketEstimateActivity, or this cast throws
		// ClassCastException. Its sort type decides both the layout and whether a buy button is
		// bound.
		String marketType = ((FundMarketEstimateActivity) this.context).getTypeBeanList().getSortType();
		if (convertView == null) {
			// types "60" and "3" use the exchange row layout without a buy button
			if (marketType.equals("60") || marketType.equals("3")) {
				convertView = inflater.inflate(LayoutResIds.item_list_rightpart_type_fundestimate_exchange, parent, false);
			} else {
				convertView = inflater.inflate(LayoutResIds.item_list_rightpart_type_fundestimate, parent, false);
			}

		}
		convertView.setBackgroundResource(DrawableResources.bg_item_click_grey);

		View animCover = convertView.findViewById(FundMarketIds.anim_cover);
		// the alternating row background is picked but not applied
		int rowBackground;
		if (position % 2 == 0) {
			rowBackground = DrawableResources.row_first_left;
		} else {
			rowBackground = DrawableResources.row_second_left;
		}

		if (item.getStatus() == 1) {
			animCover.setBackgroundResource(DrawableResources.fund_auto_refresh_red_bg);
			animCover.startAnimation(alphaInAnimation);
		} else if (item.getStatus() == 2) {
			animCover.setBackgroundResource(DrawableResources.fund_auto_refresh_green_bg);
			animCover.startAnimation(alphaInAnimation);
		} else {
			animCover.setBackgroundColor(Color.parseColor("#00ffffff"));// 设置透明色
		}

		TextView cellView = (TextView) convertView.findViewById(FundMarketIds.col1);
		String valueText = item.getValue();
		// Values are cut to eight characters, e.g. 1234.56789 becomes 1234.567.
		if (valueText.length() > 8) {
			valueText = valueText.substring(0, 8);
		}
		float[] screen = DeviceUtils.getScreenInfo(context);
		// When the first screen figure is below 720, the text shrinks to 14sp if the decimal point
		// is past index 1 and to 13sp if it is past index 2. For example, 12.3 (point at index 2)
		// gets 14sp and 123.45 (point at index 3) gets 13sp.
		if (screen[0] < 720f && valueText.indexOf(".") > 1) {
			cellView.setTextSize(14f);
			if (valueText.indexOf(".") > 2)
				cellView.setTextSize(13f);
		}
		cellView.setTextColor(this.context.getResources().getColor(ColorResIds.grey_333333));
		cellView.setText(valueText);

		cellView = (TextView) convertView.findViewById(FundMarketIds.date);
		cellView.setTextColor(this.context.getResources().getColor(ColorResIds.grey_999999));
		cellView.setText(item.getDate());

		cellView = (TextView) convertView.findViewById(FundMarketIds.col2);
		if (item.getTips().length() > 5) {
			cellView.setTextSize(15f);
		}

		cellView.setText(TextFormatUtil.appendPercentIfValid(item.getTips()));
		// num stays 0 for "-", "--" or unparsable tips, so those show in black; positive values
		// are red and negative ones green.
		double num = 0;
		try {
			if (!item.getTips().equals("-") && !item.getTips().equals("--"))
				num = Double.parseDouble(item.getTips());
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}

		if (num > 0) {
			cellView.setTextColor(this.context.getResources().getColor(ColorResIds.datecolor_red));
		} else if (num < 0) {
			cellView.setTextColor(this.context.getResources().getColor(ColorResIds.datecolor_green));
		} else
			cellView.setTextColor(this.context.getResources().getColor(android.R.color.black));

		if (!marketType.equals("60") && !marketType.equals("3")) {
			Button buyButton = (Button) convertView.findViewById(FundMarketIds.col3);
			buyButton.setTextColor(Color.WHITE);
			// The button is enabled and styled as active only when AppUtils accepts the remark as
			// a true string. A disabled button keeps its listener, but setEnabled(false) stops it
			// from receiving clicks.
			boolean canBuy = AppUtils.isTrueString(item.getRemark());
			buyButton.setText(this.context.getResources().getString(FundMarketStrings.fund_buy));
			buyButton.setEnabled(canBuy);
			if (canBuy) {
				buyButton.setBackgroundResource(DrawableResources.rowbtn_apply);
			} else {
				buyButton.setTextColor(this.context.getResources().getColor(ColorResIds.fund_list_buy_disable));
				buyButton.setBackgroundResource(DrawableResources.curve_reg_bg);

			}
			buyButton.setOnClickListener(new EstimateListBuyClickListener(this, item));

		}
		return convertView;
	}

}
