/*
 * Supplies both parts of each row in a sectioned fund table. getPlainView fills the left part with
 * rank, name, code and a watchlist star. getSizedView fills the right part with unit value, date,
 * period returns and a buy or regular-investment button. A star tap runs toggleStar, which edits
 * the local watchlist at once; when the watchlist manager's pass flag is set, it asks
 * StockSyncManager to sync first and lets AddStockCallback or DelStockCallback finish the edit.
 * Each local edit rewrites a file from buildSyncString on a background thread.
 */
package com.elveza.android.fund.fundthrow.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elveza.android.fund.bean.FundThrow;
import com.elveza.android.fund.fundthrow.ColorResourceIds;
import com.elveza.android.fund.fundthrow.FundThrowDrawables;
import com.elveza.android.fund.fundthrow.LayoutIds;
import com.elveza.android.fund.fundthrow.StringIds;
import com.elveza.android.fund.fundthrow.ViewIds;
import com.elveza.android.fund.ui.table.SectionedTableAdapter;
import com.elveza.android.fund.util.AccountManager;
import com.elveza.android.fund.util.AppUtils;
import com.elveza.android.fund.util.DeviceUtils;
import com.elveza.android.fund.util.FundType;
import com.elveza.android.fund.util.StockSyncManager;
import com.elveza.android.fund.util.TextFormatUtil;

import java.util.List;

public class FundThrowListAdapter extends SectionedTableAdapter {
    /**
     * isRegularMode picks the button label and the status field that enables the button. flag is
     * stored as fromActivity, which PurchaseClickListener uses to choose between returning the
     * fund as a result and opening a purchase screen.
     */
    public FundThrowListAdapter(Context context, List sectionLabels, List regionViewTypes, boolean isRegularMode,
            boolean flag) {
        super(sectionLabels, regionViewTypes);
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.isRegularMode = isRegularMode;
        fromActivity = flag;
    }

    @Override
    public View getPlainView(List sectionDatas, int position, View convertView, ViewGroup parent) {
        // Only a null convertView is inflated. Recycled views are rebound below, so each field set
        // here must be set on every call.
        if (convertView == null) {
            convertView = inflater.inflate(LayoutIds.item_list_leftpart_type_self, parent, false);
        }

        if ((position % 2) == 0) {
            int rowFirstLeft = FundThrowDrawables.row_first_left;
        } else {
            int rowSecondLeft = FundThrowDrawables.row_second_left;
        }
        convertView.setBackgroundResource(FundThrowDrawables.bg_item_click_grey);

        // The cast assumes every item in this table is a FundThrow.
        FundThrow item = (FundThrow) getItemAt(sectionDatas, position);

        TextView tv_fund_name = (TextView) convertView.findViewById(ViewIds.tv_fund_name);
        TextView tv_fund_code = (TextView) convertView.findViewById(ViewIds.tv_fund_code);
        ImageView btn_add = (ImageView) convertView.findViewById(ViewIds.btn_add);
        LinearLayout left_part = (LinearLayout) convertView.findViewById(ViewIds.left_part_layout);

        TextView current_num = (TextView) convertView.findViewById(ViewIds.current_num);

        final String fundcode = item.getFundCode(); // 基金代码
        final String fundname = item.getFundName(); // 基金名字
        final String fund_type = item.getFundTypeName(context); // 基金类型

        String position_tv = String.valueOf(item.getPosition());

        // Ranks of three characters or fewer get two spaces on each side, and longer ones are
        // shown bare: 7 becomes "  7  " and 1234 stays "1234".
        if (position_tv.length() > 3) {
            current_num.setText(item.getPosition() + "");
        } else {
            current_num.setText("  " + item.getPosition() + "  ");
        }
        tv_fund_name.setText(fundname);
        tv_fund_code.setText(fundcode);

        // The star is redrawn from item.selected on each bind, because a recycled row may still
        // show another fund's star.
        if (item.selected) {
            btn_add.setImageResource(FundThrowDrawables.star);
        } else {
            btn_add.setImageResource(FundThrowDrawables.gray_star);
        }

        // A new listener is attached on each bind, so a tap acts on this row's item and not on the
        // one the recycled view showed before.
        btn_add.setOnClickListener(new StarClickListener(this, item, btn_add, fundcode, fundname, fund_type));

        return convertView;
    }

    /**
     * Toggles one fund's watchlist state, and the icon changes at once in both directions. When
     * loadPassFlag is false, the local list and selected flag are updated here. When it is true,
     * the change goes through StockSyncManager, and the callback updates them or restores the icon
     * if a message comes back. The manager is created on the first synced toggle and then reused.
     */
    final void toggleStar(FundThrow item, ImageView btn_add, String fundcode, String fundname, String fund_type,
            Context context) {
        if (item.selected)// 取消添加
        {
            btn_add.setImageResource(FundThrowDrawables.gray_star);
            if (!AccountManager.WatchlistManager.getInstance().loadPassFlag()) {
                removeStockLocal(fundcode);
                item.selected = false;
            } else {
                if (stockSyncManager == null) {
                    stockSyncManager = new StockSyncManager(context);
                }
                stockSyncManager.performSyncWithCallback(new DelStockCallback(this, fundcode, btn_add, item, context),
                        StockSyncManager.SyncOP.DELSTOCKSIMPLE, fundcode);
            }
        } else// 添加自选
        {
            btn_add.setImageResource(FundThrowDrawables.star);
            if (!AccountManager.WatchlistManager.getInstance().loadPassFlag()) {
                addStockLocal(fundcode, fundname, fund_type);
                item.selected = true;
            } else {
                if (stockSyncManager == null) {
                    stockSyncManager = new StockSyncManager(context);
                }
                stockSyncManager.performSyncWithCallback(new AddStockCallback(this, fundcode, fundname, fund_type, item,
                        btn_add, context), StockSyncManager.SyncOP.ADDSTOCKSIMPLE, fundcode);
            }
        }

    }

    /**
     * Fills the right part: unit value to four decimals, value date, four period returns as
     * percentages colored by getColorForValue, and the action button.
     */
    @Override
    public View getSizedView(List sectionDatas, int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(LayoutIds.item_list_rightpart_type_fundthrow, parent, false);
        }

        if ((position % 2) == 0) {
            int rowFirstRight = FundThrowDrawables.row_first_right;
        } else {
            int rowSecondRight = FundThrowDrawables.row_second_right;
        }
        convertView.setBackgroundResource(FundThrowDrawables.bg_item_click_grey);

        final FundThrow item = (FundThrow) getItemAt(sectionDatas, position);

        TextView tv_col1 = (TextView) convertView.findViewById(ViewIds.col1);
        tv_col1.setTextColor(context.getResources().getColor(ColorResourceIds.grey_333333));
        tv_col1.setText(TextFormatUtil.formatFourDecimals(item.getPerWorth()));

        TextView tv_col7 = (TextView) convertView.findViewById(ViewIds.date);
        tv_col7.setTextColor(context.getResources().getColor(ColorResourceIds.textsort));
        tv_col7.setText(item.getWorthDate());

        TextView tv_col2 = (TextView) convertView.findViewById(ViewIds.col2);
        tv_col2.setText(TextFormatUtil.appendPercent(item.getOneYearThrow()));
        tv_col2.setTextColor(context.getResources().getColor(item.getColorForValue(item.getOneYearThrow())));

        // When the first value from getScreenInfo is below 720, a return whose decimal point sits
        // past index 2 is set to size 13. "123.45%" (point at 3) shrinks, "12.34%" (point at 2)
        // does not, and text with no point gives -1 and never shrinks. The same rule repeats for
        // each return column.
        if (DeviceUtils.getScreenInfo(context)[0] < 720) {
            if (tv_col2.getText().toString().indexOf(".") > 2) {
                tv_col2.setTextSize(13);
            }
        }
        tv_col2.setGravity(Gravity.CENTER);

        TextView tv_col3 = (TextView) convertView.findViewById(ViewIds.col3);
        tv_col3.setText(TextFormatUtil.appendPercent(item.getTwoYearThrow()));
        tv_col3.setTextColor(context.getResources().getColor(item.getColorForValue(item.getTwoYearThrow())));
        if (DeviceUtils.getScreenInfo(context)[0] < 720) {
            if (tv_col3.getText().toString().indexOf(".") > 2) {
                tv_col3.setTextSize(13);
            }
        }
        tv_col3.setGravity(Gravity.CENTER);

        TextView tv_col4 = (TextView) convertView.findViewById(ViewIds.col4);
        tv_col4.setText(TextFormatUtil.appendPercent(item.getThreeYearThrow()));
        tv_col4.setTextColor(context.getResources().getColor(item.getColorForValue(item.getThreeYearThrow())));
        if (DeviceUtils.getScreenInfo(context)[0] < 720) {
            if (tv_col4.getText().toString().indexOf(".") > 2) {
                tv_col4.setTextSize(13);
            }
        }
        tv_col4.setGravity(Gravity.CENTER);

        TextView tv_col5 = (TextView) convertView.findViewById(ViewIds.col5);
        tv_col5.setText(TextFormatUtil.appendPercent(item.getFiveYearThrow()));
        tv_col5.setTextColor(context.getResources().getColor(item.getColorForValue(item.getFiveYearThrow())));
        if (DeviceUtils.getScreenInfo(context)[0] < 720) {
            if (tv_col5.getText().toString().indexOf(".") > 2) {
                tv_col5.setTextSize(13);
            }
        }
        tv_col5.setGravity(Gravity.CENTER);

        boolean disable;
        TextView fund_purchase_buy_btn = (TextView) convertView.findViewById(ViewIds.col6);
        // The text color is reset to white on every bind, so a recycled row that was disabled does
        // not keep the disabled color.
        fund_purchase_buy_btn.setTextColor(Color.WHITE);
        // The flag named disable is what setEnabled receives. In regular mode the button shows the
        // regular-investment label and is enabled only when getRedeemStatus equals "1", with null
        // counting as not enabled. Otherwise it shows the buy string and follows
        // AppUtils.isTrueString on getBuyStatus.
        if (isRegularMode) {
            disable = item.getRedeemStatus() != null && item.getRedeemStatus().equals("1");
            fund_purchase_buy_btn.setText("定投");
        } else {
            disable = AppUtils.isTrueString(item.getBuyStatus());
            fund_purchase_buy_btn.setText(context.getResources().getString(StringIds.fund_buy));
        }
        fund_purchase_buy_btn.setEnabled(disable);

        if (disable) {
            fund_purchase_buy_btn.setBackgroundResource(FundThrowDrawables.rowbtn_apply);
        } else {
            fund_purchase_buy_btn.setTextColor(context.getResources().getColor(ColorResourceIds.fund_list_buy_disable));
            fund_purchase_buy_btn.setBackgroundResource(FundThrowDrawables.curve_reg_bg);
        }

        fund_purchase_buy_btn.setOnClickListener(new PurchaseClickListener(this, item));

        return convertView;
    }

    /**
     * 删除本地股票
     * 
     * @param pStock
     *            股票代码
     */
    protected boolean removeStockLocal(String pStock) {
        // Returns true only when the manager reports that an entry was removed, and only then is
        // the file rewritten. The file is syncstock.txt when the pass flag is set and blog.txt
        // otherwise.
        boolean b = false;
        if (AccountManager.WatchlistManager.getInstance().removeEntryByCode(context, pStock)) {
            b = true;
            String filename = "blog.txt";
            if (AccountManager.WatchlistManager.getInstance().loadPassFlag()) {
                filename = "syncstock.txt";
            }
            new Thread(new StockSyncThread(this, filename)).start();

        }
        return b;
    }

    /**
     * 添加本地股票
     * 
     * @param fundcode
     *            基金代码
     */
    protected void addStockLocal(String fundcode, String fundname, String type) {
        // Stores a two-item entry made of the code and a type prefix joined to the name.
        // Money-market maps to closedCode, wealth to fofCode, closed to etfCode, and any other
        // type to openCode. For example, a closed-type fund named X is stored as {code, etfCode +
        // X}. The file is rewritten after each add.
        String[] newStock;
        if (fundcode.equals("511880"))// 该代码固定按此类型加入自选
        {
            // This one code has its type replaced with FundType.openEndType before the prefix is
            // chosen.
            type = FundType.openEndType;
        }
        if (type.equals(FundType.moneyMarketType)) {
            newStock = new String[] {
                fundcode,
                FundType.closedCode + fundname
            };
        } else if (type.equals(FundType.wealthType)) {
            newStock = new String[] {
                fundcode,
                FundType.fofCode + fundname
            };
        } else if (type.equals(FundType.closedType)) {
            newStock = new String[] {
                fundcode,
                FundType.etfCode + fundname
            };
        } else {
            newStock = new String[] {
                fundcode,
                FundType.openCode + fundname
            };
        }
        AccountManager.WatchlistManager.getInstance().addEntry(context, newStock);
        String filename = "blog.txt";
        if (AccountManager.WatchlistManager.getInstance().loadPassFlag()) {
            filename = "syncstock.txt";
        }
        new Thread(new StockSyncThread(this, filename)).start();
    }

    /**
     * Joins the watchlist as code,label; pairs in list order, with a trailing semicolon: {A, pA}
     * and {B, pB} give "A,pA;B,pB;". An empty list gives "".
     */
    final String buildSyncString() {
        StringBuffer sbBuffer = new StringBuffer();

        for (int i = 0; i < AccountManager.WatchlistManager.getInstance().getEntryCount(); i++) {
            sbBuffer.append(AccountManager.WatchlistManager.getInstance().getEntry(i)[0] + ",");
            sbBuffer.append(AccountManager.WatchlistManager.getInstance().getEntry(i)[1] + ";");
        }
        return sbBuffer.toString();
    }

    /**
     * These two fields are package-visible because the click listeners and StockSyncThread read
     * them directly.
     */
    Context context;
    boolean fromActivity;
    private LayoutInflater inflater;
    private boolean isRegularMode;
    private StockSyncManager stockSyncManager;

}
