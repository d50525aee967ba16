/*
 * Backs the product-choice list of FundFixedFundPurchaseChooseActivity. The constructor copies the
 * given list into its own ArrayList and sorts it with FixedFundYieldComparator.
 * notifyDataSetChanged sorts again before redrawing, so rows stay in comparator order after items
 * changes. getView builds or reuses a row, caches its views in a ViewHolder, and fills them from
 * the item at that position. It then attaches a BuyClickListener bound to that position.
 */
package com.elveza.android.fund.fixedpalm.activity;

import android.graphics.Color;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elveza.android.fund.bean.fundtrade.FixedFundChooseData;
import com.elveza.android.fund.fixedpalm.DimenIds;
import com.elveza.android.fund.fixedpalm.DrawableResources;
import com.elveza.android.fund.fixedpalm.FixedPalmColorIds;
import com.elveza.android.fund.fixedpalm.FixedPalmLayouts;
import com.elveza.android.fund.centralis.CentralisResourceIds;
import com.elveza.android.fund.fixedpalm.choose.FixedFundYieldComparator;
import com.elveza.android.fund.util.DeviceUtils;
import com.elveza.android.fund.util.TextFormatUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The constructor takes a raw List, so its elements are assumed to be FixedFundChooseData without
 * any check.
 */
@SuppressWarnings("unchecked")
class PurchaseChooseAdapter extends BaseAdapter {

    final FundFixedFundPurchaseChooseActivity activity;
    private LayoutInflater inflater;
    /**
     * Package-visible so BuyClickListener can read an item by position. Its order is the
     * comparator order, not the order of the list passed in.
     */
    List<FixedFundChooseData> items;
    private FixedFundYieldComparator comparator;

    public PurchaseChooseAdapter(FundFixedFundPurchaseChooseActivity activity, List list) {
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
        // Because the list is copied, later changes to the caller's list are not seen here. To
        // change the rows, edit items and then call notifyDataSetChanged.
        items = new ArrayList<FixedFundChooseData>(list);
        comparator = new FixedFundYieldComparator();
        Collections.sort(items, comparator);

    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so an item's id changes whenever sorting moves it.
        return position;
    }

    @Override
    public void notifyDataSetChanged() {
        // Sorting here means any code that edits items gets the comparator order back simply by
        // notifying.
        Collections.sort(items, comparator);
        super.notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        View reView = convertView;
        // A row view is inflated only when none is offered for recycling. Otherwise the ViewHolder
        // stored as its tag is reused, so the lookups and width setup below run once per row view.
        if (null == convertView) {
            holder = new ViewHolder(activity);

            // When the first value from getScreenInfo is exactly 640, the _640 row layout is used;
            // every other value gets the default layout.
            if (DeviceUtils.getScreenInfo(activity)[0] == 640) {
                reView = inflater.inflate(FixedPalmLayouts.item_list_fixedfund_purchase_choose_640,
                        parent,
                        false);

            } else {
                reView = inflater.inflate(FixedPalmLayouts.item_list_fixedfund_purchase_choose,
                        parent,
                        false);
            }

            holder.nameView = (TextView) reView.findViewById(CentralisResourceIds.txt_fixedfund_name);
            holder.codeView = (TextView) reView.findViewById(CentralisResourceIds.txt_fixedfund_code);
            holder.profitView = (TextView) reView.findViewById(CentralisResourceIds.txt_fixedfund_wfprofit);
            holder.dateView = (TextView) reView.findViewById(CentralisResourceIds.txt_fixedfund_date);
            holder.sevenDaysRateView = (TextView) reView
                    .findViewById(CentralisResourceIds.txt_fixedfund_sevendaysprofitrate);
            holder.handleView = (TextView) reView.findViewById(CentralisResourceIds.txt_fixedfund_handle);
            holder.noteView = (TextView) reView.findViewById(CentralisResourceIds.txt_fixedfund_note);

            // The name and code columns get a fixed width: the measured width of an
            // eight-character sample at rankinglistrow_text_size_middle, plus the activity's
            // nameWidthOffset. This keeps the columns lined up across rows whatever their text.
            Paint textPaint = new Paint();
            textPaint.setTextSize(activity.getResources().getDimensionPixelSize(
                    DimenIds.rankinglistrow_text_size_middle));

            holder.nameView.setWidth((int) textPaint.measureText("长虹长虹长虹长虹")
                    + activity.nameWidthOffset);
            holder.codeView.setWidth((int) textPaint.measureText("长虹长虹长虹长虹")
                    + activity.nameWidthOffset);
            reView.setTag(holder);
        } else {
            holder = (ViewHolder) reView.getTag();
        }

        // Even positions use the light background and odd positions the dark one; for example,
        // rows 0 and 2 are light and row 1 is dark. It is set on every bind because a recycled
        // view may carry the other shade.
        reView.setBackgroundResource(position % 2 == 0 ? FixedPalmColorIds.fundredemp_light
                : FixedPalmColorIds.fundredemp_dark);
        final FixedFundChooseData fixedChooseData = items.get(position);

        // splitTextEllipsis returns two strings: index 0 goes to the name view and index 1 to the
        // code view.
        String[] names = TextFormatUtil.splitTextEllipsis(fixedChooseData.getFundName(),
                fixedChooseData.getFundCode());
        holder.nameView.setText(names[0]);
        holder.codeView.setText(names[1]);

        holder.profitView.setText(fixedChooseData.getUnitAcc());

        holder.sevenDaysRateView.setText(fixedChooseData.getAnnualXD());

        holder.noteView.setText(fixedChooseData.getMinSgInvested());
        holder.dateView.setText(fixedChooseData.getNavdate());

        // When the seven-day rate shows the dash "—", its text is set to black.
        if (holder.sevenDaysRateView.getText().equals("—")) {
            holder.sevenDaysRateView.setTextColor(Color.BLACK);
        }

        // A new listener is attached on each bind, so a recycled row view acts on the item it now
        // shows.
        holder.handleView.setOnClickListener(new BuyClickListener(this, fixedChooseData, position));
        // Only fund states "0", "2" and "8" enable the buy button, with the apply background and
        // white text. Every other state disables it and uses the curve background and the
        // fund_list_buy_disable color.
        if (fixedChooseData.getFundState().equals("0")
                || fixedChooseData.getFundState().equals("2")
                || fixedChooseData.getFundState().equals("8")) {
            holder.handleView.setEnabled(true);
            holder.handleView.setBackgroundResource(DrawableResources.rowbtn_apply);
            holder.handleView.setTextColor(
                    activity.getResources().getColor(FixedPalmColorIds.white));
        } else {
            holder.handleView.setEnabled(false);
            holder.handleView.setBackgroundResource(DrawableResources.curve_reg_bg);
            holder.handleView.setTextColor(
                    activity.getResources().getColor(FixedPalmColorIds.fund_list_buy_disable));
        }
        return reView;
    }
}
