/*
 * Binds FundGainsRanking rows into a two-part table. getPlainView fills the fixed left side
 * (position, name, code and watchlist star), and getSizedView fills the scrolling right side,
 * whose layout and column mapping depend on getBuyLimit. toggleStar flips the star at once. When
 * WatchlistManager.loadPassFlag is false it edits the watchlist locally through addStock or
 * removeStock; otherwise it sends the change through a lazily created StockSyncManager, and the
 * callback settles the star and the selected flag. addStock and removeStock both start a
 * RankingTableSyncStockThread with a file name chosen by the same flag, and serializeStocks
 * renders the whole watchlist as text.
 */
package com.elveza.android.fund.fundmarket.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elveza.android.fund.bean.FundGainsRanking;
import com.elveza.android.fund.fundmarket.ColorResIds;
import com.elveza.android.fund.fundmarket.DrawableResources;
import com.elveza.android.fund.fundmarket.FundMarketIds;
import com.elveza.android.fund.fundmarket.FundMarketStrings;
import com.elveza.android.fund.fundmarket.LayoutResIds;
import com.elveza.android.fund.fundmarket.activity.FundMarketRankingActivity;
import com.elveza.android.fund.ui.table.SectionedTableAdapter;
import com.elveza.android.fund.util.account.WatchlistManager;
import com.elveza.android.fund.util.AppUtils;
import com.elveza.android.fund.util.DeviceUtils;
import com.elveza.android.fund.util.FundType;
import com.elveza.android.fund.util.StockSyncManager;
import com.elveza.android.fund.util.TextFormatUtil;

import java.util.List;

public class FundRankingTableAdapter extends SectionedTableAdapter {

    /**
     * Supplies resources, the watchlist context and screen info for every bound row.
     */
    FundMarketRankingActivity activity;

    private LayoutInflater inflater;

    private StockSyncManager stockSyncManager;

    public FundRankingTableAdapter(FundMarketRankingActivity act, List headerdata, List data) {
        super(headerdata, data);
        this.activity = act;
        inflater = LayoutInflater.from(act);
    }

    /**
     * 左侧固定部分：序号、基金名称、代码和自选星标
     */
    @Override
    public View getPlainView(List headerdata, int section, View row, ViewGroup parent) {
        // Here section is the row index into headerdata, not a group number.
        FundGainsRanking item = (FundGainsRanking)getItemAt(headerdata, section);

        if (row == null) {
            row = inflater.inflate(LayoutResIds.item_list_leftpart_type_self, parent, false);
        }

        int rowBackground;
        if (section % 2 == 0) {
            rowBackground = DrawableResources.row_first_left;
        } else {
            rowBackground = DrawableResources.row_second_left;
        }
        row.setBackgroundResource(DrawableResources.bg_item_click_grey);

        FundGainsRanking tempFundData = item;
        TextView fundname = (TextView)row.findViewById(FundMarketIds.tv_fund_name);
        TextView fundcode = (TextView)row.findViewById(FundMarketIds.tv_fund_code);

        ImageView addSelectIv = (ImageView)row.findViewById(FundMarketIds.btn_add);

        LinearLayout left_part_layout = (LinearLayout)row.findViewById(FundMarketIds.left_part_layout);
        TextView nitem = (TextView)row.findViewById(FundMarketIds.current_num);

        final String code = tempFundData.getFundCode();
        final String name = tempFundData.getFundName();
        final String type = tempFundData.getFundTypeName(activity);
        // Positions whose text is longer than three characters are shown bare, and shorter ones
        // are padded with two spaces on each side. For example, 12 becomes "  12  " and 1234 stays
        // "1234".
        if (("" + tempFundData.getPosition()).length() > 3) {
            nitem.setText("" + tempFundData.getPosition());
        } else {
            nitem.setText("  " + tempFundData.getPosition() + "  ");
        }
        fundname.setText(name);
        fundcode.setText(code);

        // The star always mirrors the item's selected flag, so recycled rows never keep a stale
        // star.
        if (tempFundData.selected) {
            addSelectIv.setImageResource(DrawableResources.star);
        } else {
            addSelectIv.setImageResource(DrawableResources.gray_star);
        }

        // The listener captures this row's fund, star view and text values, and is replaced on
        // each bind because rows are recycled.
        left_part_layout.setOnClickListener(new RankingTableAddStarClickListener(this, tempFundData, addSelectIv, code, name, type));

        return row;
    }

    /**
     * Gives visual feedback first by switching the star before any watchlist work. On the local
     * path the selected flag and toast follow at once, while on the synced path they are left to
     * the callback.
     */
    final void toggleStar(FundGainsRanking tempFundData, ImageView addSelectIv, String code, String name, String type, Context ctx) {
        if (!tempFundData.selected) {
            addSelectIv.setImageResource(DrawableResources.star);
            if (!WatchlistManager.getInstance().loadPassFlag()) {

                addStock(code, name, type);
                tempFundData.selected = true;
                Toast.makeText(ctx, "\u6dfb\u52a0\u81ea\u9009\u6210\u529f", Toast.LENGTH_SHORT).show();
            } else {
                // One StockSyncManager is created on first use with the context passed at that
                // time, and it is then shared by both add and delete syncs.
                if (stockSyncManager == null) {
                    stockSyncManager = new StockSyncManager(ctx);
                }

                // Until this callback runs, selected stays false while the star already shows as
                // set; RankingTableAddStockCallback puts the grey star back if the sync reports a message.
                stockSyncManager.performSyncWithCallback(
                        new RankingTableAddStockCallback(this, code, name, type, tempFundData, ctx, addSelectIv),
                        StockSyncManager.SyncOP.ADDSTOCKSIMPLE, code);
            }
        } else {
            // The delete path mirrors the add path: the grey star shows immediately, and
            // DeleteStockCallback restores the filled star if the sync reports a message.
            addSelectIv.setImageResource(DrawableResources.gray_star);

            if (!WatchlistManager.getInstance().loadPassFlag()) {

                removeStock(code);
                tempFundData.selected = false;
                Toast.makeText(ctx, "\u5220\u9664\u81ea\u9009\u6210\u529f", Toast.LENGTH_SHORT).show();
            } else {
                if (stockSyncManager == null) {
                    stockSyncManager = new StockSyncManager(ctx);
                }

                stockSyncManager.performSyncWithCallback(
                        new DeleteStockCallback(this, code, addSelectIv, tempFundData, ctx),
                        StockSyncManager.SyncOP.DELSTOCKSIMPLE, code);
            }
        }
    }

    /**
     * Renders a rate string as a coloured percentage. A null, blank or "-" rate, and any text that
     * Double cannot parse, shows as centred black "  --". Otherwise the colour comes from the sign
     * of the unrounded value: red above zero, green below, black at zero. The text is then
     * formatted to two decimals and a percent is appended. Any other exception is swallowed,
     * leaving the view as far as it got.
     */
    private void bindRateText(TextView tv, String rate) {
        try {
            if (rate == null || rate.trim().equals("") || rate.equals("-")) {
                tv.setText("  --");
                tv.setGravity(Gravity.CENTER);
                tv.setTextColor(activity.getResources().getColor(android.R.color.black));
            } else {
                double rateDouble = 0;
                try {
                    rateDouble = Double.parseDouble(rate);
                } catch (NumberFormatException nfe) {
                    nfe.printStackTrace();
                    tv.setText("  --");
                    tv.setGravity(Gravity.CENTER);
                    tv.setTextColor(activity.getResources().getColor(android.R.color.black));
                    return;
                }

                if (rateDouble > 0.0) {
                    tv.setTextColor(activity.getResources().getColor(ColorResIds.datecolor_red));
                } else if (rateDouble < 0.0) {
                    tv.setTextColor(activity.getResources().getColor(ColorResIds.datecolor_green));
                } else {
                    tv.setTextColor(activity.getResources().getColor(android.R.color.black));
                }
                rate = TextFormatUtil.formatTwoDecimals(rate);
                // A value whose two-decimal text comes out as "-0.00" is shown as "0.00", but its
                // colour was already chosen from the unrounded negative value.
                if (rate.equals("-0.00")) {
                    rate = "0.00";
                }
                rate = TextFormatUtil.appendPercent(rate);
                tv.setText(rate);

            }
        } catch (Exception e) {

        }
    }

    /**
     * 右侧可滚动部分：净值、日期、各阶段涨幅和申购按钮
     */
    @Override
    public View getSizedView(List headerdata, int section, View row, ViewGroup parent) {
        FundGainsRanking item = (FundGainsRanking)getItemAt(headerdata, section);

        if (row == null) {
            // The layout is picked only when a row is inflated. Buy limit "35" or "2949" uses the
            // wider layout, "3" uses the exchange-trade layout, and every other value uses the
            // default.
            if (item.getBuyLimit().equals("35") || item.getBuyLimit().equals("2949")) {
                row = inflater.inflate(LayoutResIds.item_list_rightpart_type_gainsranking2, parent, false);
            } else if (item.getBuyLimit().equals("3")) {
                row = inflater.inflate(LayoutResIds.item_list_rightpart_type_gainsranking_exchangetrade, parent,
                        false);
            } else {
                row = inflater.inflate(LayoutResIds.item_list_rightpart_type_gainsranking, parent,
                        false);
            }
        }
        int rowBackground;
        if (section % 2 == 0) {
            rowBackground = DrawableResources.row_first_right;
        } else {
            rowBackground = DrawableResources.row_second_right;
        }
        row.setBackgroundResource(DrawableResources.bg_item_click_grey);

        TextView idwjz = (TextView)row.findViewById(FundMarketIds.col1);
        idwjz.setText(item.getNetWorth());

        float[] dm = DeviceUtils.getScreenInfo((Context) this.activity);
        // The net worth text shrinks to size 15 when the first value from
        // DeviceUtils.getScreenInfo is below 720 and the decimal point sits at index 3 or later.
        // For example, "1234.5678" has its point at index 4 and is shrunk.
        if (dm[0] < 720 && item.getNetWorth().indexOf(".") > 2) {
            idwjz.setTextSize(15);
        }

        TextView idatet = (TextView)row.findViewById(FundMarketIds.date);
        idatet.setTextColor(activity.getResources().getColor(ColorResIds.textsort));
        idatet.setText(item.getNetWorthDate());

        TextView irzdf = (TextView)row.findViewById(FundMarketIds.rzdf);
        // The day-gain column is filled only for rows that are not buy limit "35" or "2949".
        if (!item.getBuyLimit().equals("35") && !item.getBuyLimit().equals("2949")) {
            bindRateText(irzdf, item.getDayGains());
        }

        // For buy limit "35" or "2949", col2 to col7 take recent, four-year, four-month, redeem
        // status, month and three-month values, and col9 to col14 take six-month, this-year,
        // one-year, two-year, three-year and since-start values. Other rows put week, month,
        // three-month, six-month, this-year and one-year in col2 to col7, and two-year, three-year
        // and since-start in col9 to col11. col8 is the buy button.
        TextView tvid1 = (TextView)row.findViewById(FundMarketIds.col2);
        if (item.getBuyLimit().equals("35") || item.getBuyLimit().equals("2949")) {
            bindRateText(tvid1, item.getRecentGains());
        } else {
            bindRateText(tvid1, item.getWeekGains());
        }
        TextView tvid2 = (TextView)row.findViewById(FundMarketIds.col3);
        if (item.getBuyLimit().equals("35") || item.getBuyLimit().equals("2949")) {
            bindRateText(tvid2, item.getFourYearGains());
        } else {
            bindRateText(tvid2, item.getMonthGains());
        }
        TextView tvid3 = (TextView)row.findViewById(FundMarketIds.col4);
        if (item.getBuyLimit().equals("35") || item.getBuyLimit().equals("2949")) {
            bindRateText(tvid3, item.getFourMonthGains());
        } else {
            bindRateText(tvid3, item.getThreeMonthGains());
        }
        TextView tvid4 = (TextView)row.findViewById(FundMarketIds.col5);
        if (item.getBuyLimit().equals("35") || item.getBuyLimit().equals("2949")) {
            bindRateText(tvid4, item.getRedeemStatus());
        } else {
            bindRateText(tvid4, item.getSixMonthGains());
        }
        TextView tvid5 = (TextView)row.findViewById(FundMarketIds.col6);
        if (item.getBuyLimit().equals("35") || item.getBuyLimit().equals("2949")) {
            bindRateText(tvid5, item.getMonthGains());
        } else {
            bindRateText(tvid5, item.getThisYearGains());
        }
        TextView tvid6 = (TextView)row.findViewById(FundMarketIds.col7);
        if (item.getBuyLimit().equals("35") || item.getBuyLimit().equals("2949")) {
            bindRateText(tvid6, item.getThreeMonthGains());
        } else {
            bindRateText(tvid6, item.getOneYearGains());
        }
        TextView tvid8 = (TextView)row.findViewById(FundMarketIds.col9);
        if (item.getBuyLimit().equals("35") || item.getBuyLimit().equals("2949")) {
            bindRateText(tvid8, item.getSixMonthGains());
        } else {
            bindRateText(tvid8, item.getTwoYearGains());
        }

        if (item.getBuyLimit().equals("35") || item.getBuyLimit().equals("2949")) {
            TextView tvid9 = (TextView)row.findViewById(FundMarketIds.col10);
            bindRateText(tvid9, item.getThisYearGains());
            TextView tvid10 = (TextView)row.findViewById(FundMarketIds.col11);
            bindRateText(tvid10, item.getOneYearGains());
            TextView tvid11 = (TextView)row.findViewById(FundMarketIds.col12);
            bindRateText(tvid11, item.getTwoYearGains());
            TextView tvid12 = (TextView)row.findViewById(FundMarketIds.col13);
            bindRateText(tvid12, item.getThreeYearGains());
            TextView tvid13 = (TextView)row.findViewById(FundMarketIds.col14);
            bindRateText(tvid13, item.getFromBeginGains());
        } else {
            TextView tvid9 = (TextView)row.findViewById(FundMarketIds.col10);
            bindRateText(tvid9, item.getThreeYearGains());
            TextView tvid10 = (TextView)row.findViewById(FundMarketIds.col11);
            bindRateText(tvid10, item.getFromBeginGains());
        }

        // Rows with buy limit "3" get no buy button setup.
        if (!item.getBuyLimit().equals("3")) {
            Button apply = (Button)row.findViewById(FundMarketIds.col8);
            apply.setTextColor(Color.WHITE);
            // The button is enabled only when AppUtils.isTrueString accepts the buy status. A
            // disabled button keeps its text but gets the disabled colour and background.
            boolean flag = (AppUtils.isTrueString(item.getBuyStatus())) ? true : false;
            apply.setText(activity.getResources().getString(FundMarketStrings.fund_buy));
            apply.setEnabled(flag);
            if (flag) {
                apply.setBackgroundResource(DrawableResources.rowbtn_apply);
            } else {
                apply.setTextColor(activity.getResources().getColor(ColorResIds.fund_list_buy_disable));
                apply.setBackgroundResource(DrawableResources.curve_reg_bg);
            }

            apply.setOnClickListener(new RankingTableBuyClickListener(this, item));
        }

        return row;
    }

    /**
     * The save thread starts only when WatchlistManager actually removed an entry. The file name
     * is "syncstock.txt" when loadPassFlag is true and "blog.txt" otherwise. The boolean result is
     * passed back to the caller.
     */
    protected boolean removeStock(String code) {
        boolean result = WatchlistManager.getInstance().removeEntryByCode(activity, code);
        boolean isLoginedStock = false;
        if (result) {
            isLoginedStock = WatchlistManager.getInstance().loadPassFlag();
            String filename = isLoginedStock ? "syncstock.txt" : "blog.txt";
            new Thread(new RankingTableSyncStockThread(this, filename)).start();
        }

        return result;
    }

    protected void addStock(String code, String name, String type) {
        // Code "511880" is forced to the open-end type before the prefix is chosen.
        if (code.equals("511880")) {
            type = FundType.openEndType;
        }
        boolean isLoginedStock = false;
        // Each entry is a pair: the code, then a FundType prefix chosen from the type (openCode
        // when no other type matches) joined to the fund name.
        String [] entry = new String[2];
        entry[0] = code;
        if (type.equals(FundType.moneyMarketType)) {
            entry[1] = FundType.closedCode + name;
        } else if (type.equals(FundType.wealthType)) {
            entry[1] = FundType.fofCode + name;
        } else if (type.equals(FundType.closedType)) {
            entry[1] = FundType.etfCode + name;
        }else {
            entry[1] = FundType.openCode + name;
        }

        WatchlistManager.getInstance().addEntry(activity, entry);
        isLoginedStock = WatchlistManager.getInstance().loadPassFlag();
        String filename = isLoginedStock ? "syncstock.txt" : "blog.txt";
        // Unlike removeStock, the save thread always starts here, because addEntry returns no
        // result.
        new Thread(new RankingTableSyncStockThread(this, filename)).start();
    }

    /**
     * Produces "code,second;" for every watchlist entry in order. For example, two entries give
     * "A,x;B,y;", and an empty watchlist gives "".
     */
    final String serializeStocks() {
        StringBuffer buffer = new StringBuffer();
        for (int k = 0; k < WatchlistManager.getInstance().getEntryCount(); k++) {

                    buffer.append(WatchlistManager.getInstance().getEntry(k)[0]
                            + ",");
                    buffer.append(WatchlistManager.getInstance().getEntry(k)[1]
                            + ";");

        }
        return buffer.toString();
    }
}
