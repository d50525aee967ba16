/*
 * List adapter for the fixed trade query screen: each row shows a product name with its code, a
 * formatted amount, and a state text split over two lines. Rows reuse a TradeQueryViewHolder kept
 * in the view tag, so the name column width and text size are set only when a row view is first
 * inflated. The list passed in is stored as given, not copied, so changes to it appear after
 * notifyDataSetChanged.
 */
package com.elveza.android.fund.fixedpalm.activity;

import android.graphics.Paint;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elveza.android.fund.bean.fundtrade.FixedQueryBean;
import com.elveza.android.fund.fixedpalm.DimenIds;
import com.elveza.android.fund.fixedpalm.FixedPalmColorIds;
import com.elveza.android.fund.fixedpalm.FixedPalmLayouts;
import com.elveza.android.fund.centralis.CentralisResourceIds;
import com.elveza.android.fund.util.DeviceUtils;

import java.util.List;

class TradeQueryAdapter extends BaseAdapter {
    final FundFixedTradeQueryActivity activity;
    private LayoutInflater inflater;
    List<FixedQueryBean> items;

    public TradeQueryAdapter(FundFixedTradeQueryActivity activity, List items) {
        this.activity=activity;
        this.inflater = LayoutInflater.from(activity);
        this.items = items;
    }

    public int getCount() {
        return items.size();
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View view, ViewGroup parent) {
        TradeQueryViewHolder holder = null;
        if (view == null) {
            holder = new TradeQueryViewHolder(activity);
            view = inflater.inflate(FixedPalmLayouts.fixed_trade_query_list_item, parent, false);
            holder.codeView = (TextView) view.findViewById(CentralisResourceIds.fixed_trade_query_list_item_code_msg);
            holder.amountView = (TextView) view.findViewById(CentralisResourceIds.fixed_trade_query_list_item_amout);
            holder.bankView = (TextView) view.findViewById(CentralisResourceIds.fixed_trade_query_list_item_bank_info);

            // Size the name column from the screen width
            Paint paint = new Paint();

            // A first getScreenInfo value below 640 measures with the small text size; 640 and
            // above measure with the middle size.
            if (DeviceUtils.getScreenInfo(activity)[0] < 640) {
                paint.setTextSize(activity.getResources().getDimensionPixelSize(DimenIds.textSize_small));
            } else {
                paint.setTextSize(activity.getResources().getDimensionPixelSize(DimenIds.rankinglistrow_text_size_middle));
            }

            // Above 640 the width fits nine sample characters plus 5; at or below it, eight plus
            // 6. At exactly 640 the measuring used the middle size, so the text is then shrunk to
            // the small size to fit the narrower column.
            if (DeviceUtils.getScreenInfo(activity)[0] > 640) {
                holder.codeView.setWidth((int)paint.measureText("长虹长虹长虹长虹长") + 5);
            } else {
                holder.codeView.setWidth((int)paint.measureText("长虹长虹长虹长虹") + 6);
                if (DeviceUtils.getScreenInfo(activity)[0] == 640) {
                    holder.codeView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                            activity.getResources().getDimensionPixelSize(DimenIds.textSize_small));
                }
            }
            view.setTag(holder);
        } else {
            holder = (TradeQueryViewHolder) view.getTag();
        }
        // Applied on every bind, not only on inflation, because a recycled view may come from a
        // row of the other parity.
        view.setBackgroundResource(position % 2 == 0 ? FixedPalmColorIds.fundredemp_light : FixedPalmColorIds.fundredemp_dark);

        FixedQueryBean bean = items.get(position);
        String fixedPorductName;

        // Names under nine characters go on one line above the code; longer names break after
        // eight characters. For example, a ten-character name shows its first eight characters, a
        // newline, then the last two, a space and the code.
        if (bean.getFundName().length() < 9) {
            fixedPorductName = bean.getFundName() + "\n" + bean.getFundCode();
        } else {
            fixedPorductName = (bean.getFundName().substring(0, 8) + "\n"
                    + bean.getFundName().substring(8) + " " + bean.getFundCode());
        }
        holder.codeView.setText(fixedPorductName);
        String fundAmount;
        // An amount that does not parse as a double is shown as its raw text instead of formatted.
        try {
            fundAmount = FundFixedTradeQueryActivity.formatAmount(activity, Double.parseDouble(bean.getAmount()));
        } catch (NumberFormatException e) {
            fundAmount = bean.getAmount();
        }
        holder.amountView.setText(fundAmount);
        String fixedBagState = bean.getFixedBagState();

        // Splits the state at its first "(", so "A(B)" shows "A" and then "(B)". With no "(",
        // indexOf gives -1 and substring throws, and a null state also throws; both cases land in
        // the catch, which shows the text unsplit.
        try {
            String[] stateStr = new String[2];
            stateStr[0] = fixedBagState.substring(0, fixedBagState.indexOf("("));
            stateStr[1] = fixedBagState.substring(fixedBagState.indexOf("("));
            holder.bankView.setText(stateStr[0] + "\n" + stateStr[1]);
        } catch (Exception e) {
            holder.bankView.setText(fixedBagState);
            e.printStackTrace();
        }
        return view;
    }
}
