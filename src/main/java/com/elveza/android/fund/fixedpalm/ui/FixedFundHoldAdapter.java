/*
 * Shows at most two of an asset bean's holdings as fixed-height rows inside FixedFundList. Each
 * row has a colored due status, the available share and a sell button. The constructor trims the
 * holdings and records whether any were cut off. getTotalHeight gives the pixel height the rows
 * need, and getView binds each row through the FixedFundHoldHolder in its tag. Each enabled sell
 * button sends its clicks to the FixedFundList itself.
 */
package com.elveza.android.fund.fixedpalm.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.elveza.android.fund.bean.fundtrade.FixedFundAssetsFundData;
import com.elveza.android.fund.bean.fundtrade.FixedFundAssetsFundHoldData;
import com.elveza.android.fund.fixedpalm.DrawableResources;
import com.elveza.android.fund.fixedpalm.FixedPalmColorIds;
import com.elveza.android.fund.fixedpalm.FixedPalmLayouts;
import com.elveza.android.fund.util.DeviceUtils;
import com.elveza.android.fund.util.TextFormatUtil;

import java.util.ArrayList;
import java.util.List;

class FixedFundHoldAdapter extends BaseAdapter {
	final FixedFundList list;
    private List<FixedFundAssetsFundHoldData> holdFunds = new ArrayList<FixedFundAssetsFundHoldData>();
    private boolean hasMoreFunds = false;

    public FixedFundHoldAdapter(FixedFundList listView,FixedFundAssetsFundData assetsBean) {
    	super();
    	list=listView;
        List<FixedFundAssetsFundHoldData> realHoldFunds = new ArrayList<FixedFundAssetsFundHoldData>();
        // With more than two holdings, only the first two are kept and hasMoreFunds is set, e.g.
        // five holdings give two rows; two or fewer are copied whole.
        if (assetsBean.getHoldFundList().size() > 2) {
            realHoldFunds.add(assetsBean.getHoldFundList().get(0));
            realHoldFunds.add(assetsBean.getHoldFundList().get(1));
            this.hasMoreFunds = true;
        } else {
            realHoldFunds = new ArrayList<FixedFundAssetsFundHoldData>(assetsBean.getHoldFundList());
            this.hasMoreFunds = false;
        }
        this.holdFunds = realHoldFunds;
    }

    /**
     * Counts one 45dp row per holding, plus one when holdings were cut off, e.g. two rows with
     * more funds at density 2.0 give 3 × 90 = 270 px.
     */
    public int getTotalHeight() {
        int contentHeight = this.holdFunds.size();
        if (this.hasMoreFunds) {
            contentHeight++;
        }
        return dpToPx(45) * contentHeight;
    }

    /**
     * Rounds to nearest by adding 0.5 before truncating, e.g. 45dp at density 1.5 is (int)(67.5 +
     * 0.5) = 68.
     */
    private int dpToPx(int dp) {
        float density = list.context.getResources().getDisplayMetrics().density;
        return (int) ((double) density * dp + 0.5);
    }

    @Override
    public int getCount() {
        return holdFunds.size();
    }

    @Override
    public Object getItem(int position) {
        return holdFunds.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FixedFundHoldHolder holder;
        if (convertView == null) {
            convertView = list.inflater.inflate(FixedPalmLayouts.list_my_fixedfundassets, null);
            holder = new FixedFundHoldHolder(this,convertView);
            convertView.setTag(holder);
        } else {
            holder = (FixedFundHoldHolder) convertView.getTag();
        }

        // Each row is forced to 45dp, so the drawn height matches the figure from getTotalHeight.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.itemBackground.getLayoutParams();
        params.height = dpToPx(45);
        holder.itemBackground.setLayoutParams(params);

        FixedFundAssetsFundHoldData item = holdFunds.get(position);
        int allowRedemptDateColor = item.getAllowRedemptDateColor(list.context);
        holder.shareView.setText(TextFormatUtil.formatTwoDecimalsSafe(item.getAvailVol()));
        holder.shareView.setTextColor(allowRedemptDateColor);
        // The status is chosen by comparing the item's color with the yellow and red color
        // resources: "due soon" for yellow, "due" for red, and "not yet due" for any other color.
        if (allowRedemptDateColor == list.context.getResources().getColor(FixedPalmColorIds.myassert_color_yellow))
            holder.tipsView.setText("即将到期");
        else if (allowRedemptDateColor == list.context.getResources().getColor(FixedPalmColorIds.myassert_color_red))
            holder.tipsView.setText("已到期");
        else {
            holder.tipsView.setText("未到期");
        }
        holder.tipsView.setTextColor(allowRedemptDateColor);
        holder.dateOpenView.setText(item.getAllowRedemptDateFormat());
        holder.dateOpenView.setTextColor(allowRedemptDateColor);

        // When the first value from DeviceUtils.getScreenInfo is 640, the date text drops to 12sp;
        // otherwise its size is not touched.
        if (DeviceUtils.getScreenInfo(list.context)[0] == 640) {
            holder.dateOpenView.setTextSize(12f);
        }

        holder.sellButton.setText(item.allowRedempt() ? "卖出" : "预约卖出");
        // Only the exact string "0" counts as no available share; such rows, and those that cannot
        // operate, get a disabled look and no click listener.
        if (item.getAvailVol().equals("0") || item.canNotOperate()) {  // 不可以点击时
            holder.sellButton.setBackgroundResource(DrawableResources.fund_list_buy_disable);
            holder.sellButton.setTextColor(list.context.getResources().getColor(FixedPalmColorIds.fund_list_buy_disable));
            holder.sellButton.setOnClickListener(null);
        } else {
            holder.sellButton.setBackgroundResource(DrawableResources.button_normal_fundpurchase_list);
            holder.sellButton.setTextColor(list.context.getResources().getColor(android.R.color.white));
            holder.sellButton.setOnClickListener(list);
        }
        // The tag is set on every bind, so a recycled button always carries the holding of its
        // current row.
        holder.sellButton.setTag(item);

        // The middle background is set first because a recycled row may still carry the bottom
        // one.
        holder.itemBackground.setBackgroundResource(DrawableResources.fixed_home_item_middle_bg);
        // set last item style
        if (!hasMoreFunds) {
            // With nothing cut off there are at most two rows, so the last row is the only row at
            // size one or position 1 at size two.
            if (holdFunds.size() == 1) {
                holder.itemBackground.setBackgroundResource(DrawableResources.bg_appointment_list_bottom_normal);
            } else if (holdFunds.size() == 2 && position == 1) {
                holder.itemBackground.setBackgroundResource(DrawableResources.bg_appointment_list_bottom_normal);
            }
        }

        return convertView;
    }
}
