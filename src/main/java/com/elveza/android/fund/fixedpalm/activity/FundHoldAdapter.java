/*
 * Binds one row per holding on the sell-detail screen. Rows alternate two backgrounds, are forced
 * to 45dp tall, and show a status label, available shares and redeem date, all tinted with the
 * colour the holding reports. Each row's sell button carries its holding as the view tag, and the
 * activity is the shared OnClickListener for every enabled row, so a click can be traced back to
 * its holding. FundHoldViewHolder caches each row's views so recycled rows skip the id lookups.
 */
package com.elveza.android.fund.fixedpalm.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.elveza.android.fund.bean.fundtrade.FixedFundAssetsFundHoldData;
import com.elveza.android.fund.fixedpalm.DrawableResources;
import com.elveza.android.fund.fixedpalm.FixedPalmColorIds;
import com.elveza.android.fund.fixedpalm.FixedPalmLayouts;
import com.elveza.android.fund.util.TextFormatUtil;

import java.util.ArrayList;

class FundHoldAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    /**
     * getCount and getItem read this list directly, so whoever fills it must call
     * notifyDataSetChanged afterwards before the rows change.
     */
    ArrayList<FixedFundAssetsFundHoldData> holdings;
    final FundFixedFundSellDetailActivity activity;

    public FundHoldAdapter(FundFixedFundSellDetailActivity activity,
                           ArrayList holdings) {
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
        this.holdings = holdings;
    }

    @Override
    public int getCount() {
        return holdings.size();
    }

    @Override
    public Object getItem(int position) {
        return holdings.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FundHoldViewHolder viewHolder = null;
        // A null convertView means there is no recycled row: inflate a fresh one and store its
        // holder as the tag; otherwise reuse the holder from the tag.
        if (convertView == null) {
            convertView = inflater.inflate(FixedPalmLayouts.list_my_fixedfundassets, null);
            viewHolder = new FundHoldViewHolder(this, convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (FundHoldViewHolder) convertView.getTag();
        }
        // Even positions get the light background and odd positions the dark one, so rows 0 and 2
        // are light and rows 1 and 3 are dark; it is set on every bind because recycled rows keep
        // their old background.
        viewHolder.itemBackground.setBackgroundResource(
                position % 2 == 0 ? DrawableResources.list_bg_light_myassets : DrawableResources.list_bg_dark_myassets);

        LinearLayout.LayoutParams llParams = (LinearLayout.LayoutParams) viewHolder.itemBackground.getLayoutParams();
        // The height is reset on every bind through dpToPx, so 45dp becomes 90px at density 2.0.
        llParams.height = dpToPx(45);
        viewHolder.itemBackground.setLayoutParams(llParams);

        final FixedFundAssetsFundHoldData data = holdings.get(position);

        // The holding's colour also serves as its status: it is compared with the resolved yellow
        // and red resources, so yellow picks the expiring-soon label, red the expired label, and
        // any other colour the not-yet-expired label.
        int color_index = data.getAllowRedemptDateColor(activity);
        if (color_index == activity.getResources().getColor(FixedPalmColorIds.myassert_color_yellow)) {
            viewHolder.tipsText.setText("即将到期");
        } else if (color_index == activity.getResources().getColor(FixedPalmColorIds.myassert_color_red)) {
            viewHolder.tipsText.setText("已到期");
        } else {
            viewHolder.tipsText.setText("未到期");
        }
        viewHolder.tipsText.setTextColor(color_index);
        viewHolder.shareText.setText(TextFormatUtil.formatDecimalPlacesOrZeros(data.getAvailVol(), 2));
        viewHolder.shareText.setTextColor(color_index);
        viewHolder.dateText.setText(data.getAllowRedemptDateFormat());
        viewHolder.dateText.setTextColor(color_index);
        // The label reads as a plain sell when allowRedempt is true and as an appointment sell
        // otherwise; the label alone does not decide whether the button is clickable.
        viewHolder.sellButton.setText(data.allowRedempt() ? "卖出" : "预约卖出");
        //可用份额为0或不可操作时卖出按钮不可点
        if (data.getAvailVol().equals("0") || data.canNotOperate()) {
            // A disabled row gets the grey drawable, the grey colour and a null listener, so taps
            // do nothing; both branches set all three because a recycled view may come from a row
            // in the other state.
            viewHolder.sellButton.setBackgroundResource(DrawableResources.fund_list_buy_disable);
            viewHolder.sellButton.setTextColor(
                    activity.getResources().getColor(FixedPalmColorIds.fund_list_buy_disable));
            viewHolder.sellButton.setOnClickListener(null);
        } else {
            viewHolder.sellButton.setBackgroundResource(DrawableResources.button_normal_fundpurchase_list);
            viewHolder.sellButton
                    .setTextColor(activity.getResources().getColor(android.R.color.white));
            viewHolder.sellButton.setOnClickListener(activity);
        }

        // The tag is set on disabled rows as well, so it always matches the holding bound to this
        // row and a click handler can read the holding from the view.
        viewHolder.sellButton.setTag(data);

        return convertView;
    }

    /**
     * Converts dp to pixels by multiplying by the display density and adding 0.5 before
     * truncating, which rounds to the nearest pixel: 45dp at density 1.5 gives 67.5 + 0.5 = 68px.
     */
    private int dpToPx(int dp) {
        float scale = activity.getResources().getDisplayMetrics().density;
        return (int) ((double) scale * dp + 0.5);
    }

}
