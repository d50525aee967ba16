/*
 * Feeds the pay-channel list of FundOpenAccountSelectPayChannelActivity to a list view. It reads
 * activity.payChannels directly for the count, the items and the binding, so the rows always
 * reflect that field. getView inflates or reuses a row and fills its PayChannelViewHolder with a
 * numbered label and a description. It then picks a rounded background based on the row's place in
 * the list and on whether the channel is available. Available channels show grey-333333 names and
 * their HTML description; unavailable ones show grey-999999 names and a red down message.
 */
package com.elveza.android.fund.funduser.activity.usermanager.account;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.elveza.android.fund.bean.fundtrade.PayChannelInfos;
import com.elveza.android.fund.funduser.ColorIds;
import com.elveza.android.fund.funduser.DrawableIds;
import com.elveza.android.fund.funduser.LayoutIds;

class PayChannelAdapter extends BaseAdapter {
    /**
     * The owning activity; its payChannels list and layoutInflater are read on every call.
     */
    final FundOpenAccountSelectPayChannelActivity activity;
    /**
     * Used only to fetch text colours from resources.
     */
    private Context context;

    public PayChannelAdapter(FundOpenAccountSelectPayChannelActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public int getCount() {
        return activity.payChannels.size();
    }

    @Override
    public Object getItem(int position) {
        return activity.payChannels.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so ids do not stay attached to a channel when the
        // list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = null;
        PayChannelViewHolder holder = null;
        // A new row is inflated only when the list has no view to recycle; a recycled view carries
        // its holder in its tag.
        if (convertView == null) {
            // 获得组件，实例化组件
            v = activity.layoutInflater.inflate(LayoutIds.item_list_fund_openaccountbankcard, null);
            holder = new PayChannelViewHolder(this, v);
            v.setTag(holder);
        } else {
            v = convertView;
            holder = (PayChannelViewHolder) v.getTag();
            // A recycled view without a holder tag gets one built and attached, so the holder is
            // never null below.
            if (holder == null) {
                holder = new PayChannelViewHolder(this, v);
                v.setTag(holder);
            }
        }

        this.bindViewHolder(position, holder);

        //设置item背景样式
        PayChannelInfos bankcard = activity.payChannels.get(position);
        // Available and unavailable channels use separate drawable sets for the same four row
        // shapes.
        if (bankcard.isAvalable()) {
            this.setItemBackground(position, v, DrawableIds.bg_listitem_round_corner_sigle,
                    DrawableIds.fixed_home_item_up_bg_selector,
                    DrawableIds.fixed_home_item_middle_bg_selector,
                    DrawableIds.fixed_home_item_down_bg_selector);
        } else {
            this.setItemBackground(position, v, DrawableIds.bg_listitem_round_corner_pressed,
                    DrawableIds.fixed_home_item_up_bg_pressed,
                    DrawableIds.fixed_home_item_middle_bg_pressed,
                    DrawableIds.fixed_home_item_down_bg_pressed);
        }

        return v;
    }

    /**
     * 设置item背景颜色
     * @param bgFewResId 背景只有一个元素时的id
     * @param topResId 第一个元素的背景id
     * @param middleResId 中间元素的背景id
     * @param bottomResId 最后一个元素的背景id
     */
    private void setItemBackground(int position, View v, int bgFewResId, int topResId, int middleResId, int bottomResId){
        // Picks the background from the list size. A single row uses the one-item shape, and two
        // rows use only top and bottom. Longer lists use top for the first row, bottom for the
        // last and middle for the rest. Example: with 4 channels, positions 0, 1, 2 and 3 get top,
        // middle, middle and bottom.
        if (this.getCount() == 1) {
            v.setBackgroundResource(bgFewResId);
        } else if (this.getCount() == 2) {
            if (position == 0) {
                v.setBackgroundResource(topResId);
            } else if (position == 1) {
                v.setBackgroundResource(bottomResId);
            }
        } else {
            if (position == 0) {
                v.setBackgroundResource(topResId);
            } else if (position == this.getCount() - 1) {
                v.setBackgroundResource(bottomResId);
            } else {
                v.setBackgroundResource(middleResId);
            }
        }
    }

    //填充银行信息
    private void bindViewHolder(int i, PayChannelViewHolder holder) {
        PayChannelInfos bankcardInfo = activity.payChannels.get(i);
        // For position 0 the label reads "方式一", followed by four spaces and the channel name.
        holder.nameText.setText("方式" + toChineseNumeral(i + 1) + "    " + bankcardInfo.getPayChannelName());
        if (!bankcardInfo.isAvalable()) {
            holder.nameText.setTextColor(context.getResources().getColor(ColorIds.grey_999999));
            // A blank description hides the extra-info line; its text is still set below.
            if (bankcardInfo.getDescription().trim().equals("")) {
                holder.extraInfoText.setVisibility(View.GONE);
            }

            holder.extraInfoText.setText(Html.fromHtml("<font color='#ff0000'>" + bankcardInfo.getDownMessage() + "</font>"));
        } else {
            holder.nameText.setTextColor(context.getResources().getColor(ColorIds.grey_333333));
            if (bankcardInfo.getDescription().trim().equals("")) {
                holder.extraInfoText.setVisibility(View.GONE);
            }
            holder.extraInfoText.setText(Html.fromHtml(bankcardInfo.getDescription()));
        }
    }

    /**
     * 将阿拉伯数字转换成中文数字
     */
    private String toChineseNumeral(int num) {
        String chNum = "";

        int val;
        // Each pass takes the lowest decimal digit and appends its numeral. Callers pass the
        // position plus one, so num is at least 1. Example: 3 gives "三".
        while (num != 0) {
            val = num % 10;
            num /= 10;
            switch (val) {
                case 0:
                    chNum += "零";
                    break;
                case 1:
                    chNum += "一";
                    break;
                case 2:
                    chNum += "二";
                    break;
                case 3:
                    chNum += "三";
                    break;
                case 4:
                    chNum += "四";
                    break;
                case 5:
                    chNum += "五";
                    break;
                case 6:
                    chNum += "六";
                    break;
                case 7:
                    chNum += "七";
                    break;
                case 8:
                    chNum += "八";
                    break;
                case 9:
                    chNum += "九";
                    break;
                default:
                    break;
            }
        }
        return chNum;
    }
}
