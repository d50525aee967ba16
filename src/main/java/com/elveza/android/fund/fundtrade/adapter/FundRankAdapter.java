/*
 * List adapter for fund rows: each row shows a name, a tag, a percentage colored by its sign, a
 * rate line and a minimum purchase amount, and sends row and button taps to two listeners. getView
 * builds each row once, keeps its views in a holder stored in the view's tag, and rebinds the
 * holder on reuse. The row and purchase listeners created on each bind carry the position back to
 * this adapter and its itemClickListener and purchaseListener fields. setItems swaps the backing
 * list by reference.
 */
package com.elveza.android.fund.fundtrade.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StrikethroughSpan;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.elveza.android.fund.bean.holding.HoldingItem;
import com.elveza.android.fund.fundtrade.ColorResources;
import com.elveza.android.fund.fundtrade.DimenRes;
import com.elveza.android.fund.fundtrade.FundTradeIds;
import com.elveza.android.fund.fundtrade.FundTradeLayout;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class FundRankAdapter extends BaseAdapter {
    /**
     * Replaced by setItems with the caller's own list, so later changes the caller makes to that
     * list are seen here.
     */
    private List<HoldingItem> items = new ArrayList<HoldingItem>();
    private Context context;
    private ListView listView;
    /**
     * Null until setItemClickListener is called; the same holds for purchaseListener and its
     * setter.
     */
    FundRankItemClickListener itemClickListener;
    FundRankPurchaseListener purchaseListener;

    public FundRankAdapter(Context context, List<HoldingItem> elist, ListView listView) {
        elist.clear();
        for (int i = 0; i < elist.size(); i++) {
            items.add(elist.get(i));
        }
        this.context = context;
        this.listView = listView;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Does not call notifyDataSetChanged, so the list shows the new items only once it is told the
     * data changed.
     */
    public void setItems(List<HoldingItem> items) {

        this.items = items;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        FundRankHolder holder;
        // Inflation and view lookups happen only for a new row; a recycled row reuses the holder
        // kept in its tag.
        if (convertView == null) {

            holder = new FundRankHolder(this);
            convertView = LayoutInflater.from(context).inflate(FundTradeLayout.f_item_fragment_hot, null);
            holder.rootLayout = (LinearLayout) convertView
                    .findViewById(FundTradeIds.root);
            holder.nameText = (TextView) convertView.findViewById(FundTradeIds.name);
            holder.tagText = (TextView) convertView.findViewById(FundTradeIds.tag_1);
            holder.value1Text = (TextView) convertView.findViewById(FundTradeIds.value_1);
            holder.value2Text = (TextView) convertView.findViewById(FundTradeIds.value_2);
            holder.sumText = (TextView) convertView.findViewById(FundTradeIds.sum);
            holder.purchaseButton = (Button) convertView.findViewById(FundTradeIds.purchase);
            convertView.setTag(holder);
        } else {
            holder = (FundRankHolder) convertView.getTag();
        }

        // A single item with a null fund code is a placeholder, so its row is hidden instead of
        // bound; a list of one such item shows nothing.
        if (items.size() == 1 && items.get(0).getFundCode() == null) {
            holder.rootLayout.setVisibility(View.GONE);
        } else {
            holder.rootLayout.setVisibility(View.VISIBLE);
            final HoldingItem item = items.get(position);
            holder.nameText.setText(item.getFundName());
            holder.tagText.setText(item.getBankCardNo());
            // The value is joined to the suffix as text, e.g. 100 shows as "100元起购".
            holder.sumText.setText(item.getShares() + "元起购");
            DecimalFormat df = new DecimalFormat("#0.00");
            // Two decimals plus a percent sign, e.g. 3.456 shows as "3.46%" in red; zero and
            // negative values such as -1.2 ("-1.20%") are green.
            holder.value1Text.setText(df.format(item.getBalance()) + "%");
            holder.value1Text.setTextColor(context.getResources().getColor(
                    (item.getBalance() > 0 ? ColorResources.datecolor_red
                            : ColorResources.datecolor_green)));
            // Only the bank name is shown when the trimmed account text is blank or equals the
            // trimmed bank name; both getters must return non-null here.
            if (item.getAccountNo().trim().equals("") || item.getAccountNo().trim().equals(item.getBankName().trim())) {
                holder.value2Text.setText(item.getBankName());
            } else {
                // The exact text "0.00%" is shown alone, without the bank name.
                if (item.getAccountNo().equals("0.00%")) {
                    holder.value2Text.setText(item.getAccountNo());
                } else {
                    // original rate struck through and grey, followed by the discounted rate
                    String detailstr = item.getBankName() + " " + item.getAccountNo();
                    // The spans split at the first "%": for "1.50% 0.15%" it sits at index 4, so
                    // characters 0 to 4 get the strike and grey and " 0.15%" gets black, all bold
                    // at the sp_17 size.
                    SpannableString msp = new SpannableString(detailstr);
                    msp.setSpan(new StrikethroughSpan(), 0,
                            detailstr.indexOf("%") + 1,
                            Spannable.SPAN_INCLUSIVE_INCLUSIVE);

                    msp.setSpan(
                            new TextAppearanceSpan("sans", Typeface.BOLD, context.getResources().getDimensionPixelSize(DimenRes.sp_17),
                                    ColorStateList.valueOf(Color.GRAY),
                                    ColorStateList.valueOf(Color.GRAY)),
                            0, detailstr.indexOf("%") + 1,
                            Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    msp.setSpan(
                            new TextAppearanceSpan("sans", Typeface.BOLD, context.getResources().getDimensionPixelSize(DimenRes.sp_17),
                                    ColorStateList.valueOf(Color.BLACK),
                                    ColorStateList.valueOf(Color.GRAY)),
                            detailstr.indexOf("%") + 1, detailstr.length(),
                            Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    holder.value2Text.setText(msp);
                }
            }

            // New listeners on each bind, so a recycled row reports its current position rather
            // than the one it was first built for.
            holder.rootLayout.setOnClickListener(new FundRankRowClickListener(this, position));

            holder.purchaseButton.setOnClickListener(new FundRankPurchaseClickListener(this, position));
        }
        return convertView;
    }

    public void setItemClickListener(FundRankItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setPurchaseListener(FundRankPurchaseListener listener) {
        this.purchaseListener = listener;
    }
}
