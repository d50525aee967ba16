/*
 * Binds a list of TradeInfoBase items to the rows of a FundProductListView. The list view supplies
 * the inflater, the context and the ljykVisible flag. The constructor works on a copy of the
 * caller's list, so sortBy reorders only the adapter's copy before it asks for a redraw. getView
 * reuses rows through a ProductViewHolder kept in the row's tag, then fills the row one way for
 * FundDetailInfo holdings and another way for TradeRecordInfo orders. It ends by setting the
 * cumulative-earning cell for any item. addTips rebuilds the row's tip strip from the holding's
 * FundSubTradeInfo entries.
 */
package com.elveza.android.fund.fundtrade.ui;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elveza.android.fund.fundtrade.ColorResources;
import com.elveza.android.fund.fundtrade.DrawableIds;
import com.elveza.android.fund.fundtrade.FundTradeLayout;
import com.elveza.android.fund.fundtrade.bean.FundDetailInfo;
import com.elveza.android.fund.fundtrade.bean.FundSubTradeInfo;
import com.elveza.android.fund.fundtrade.bean.TradeInfoBase;
import com.elveza.android.fund.fundtrade.bean.TradeRecordInfo;
import com.elveza.android.fund.fundtrade.util.sort.NameComparator;
import com.elveza.android.fund.fundtrade.util.sort.OrderDescComparator;
import com.elveza.android.fund.fundtrade.util.sort.RateDescComparator;
import com.elveza.android.fund.util.TextFormatUtil;

import java.util.ArrayList;
import java.util.Collections;

class FundProductAdapter extends BaseAdapter {

    /**
     * Owner list view; getView reads its inflater, context and ljykVisible flag on every bind.
     */
    final FundProductListView listView;
    /**
     * This initial empty list is always replaced by the copy made in the constructor.
     */
    ArrayList<TradeInfoBase> products = new ArrayList<TradeInfoBase>();

    public FundProductAdapter(FundProductListView listView, ArrayList list) {
        this.listView = listView;
        // ArrayList.clone is shallow: items are shared with the caller, but sorting here changes
        // only this copy's order. The list argument must not be null.
        this.products = (ArrayList<TradeInfoBase>) list.clone();
    }

    /**
     * Type 0 sorts by order descending, 1 by rate descending and 2 by name; any other value keeps
     * the current order but still notifies. Collections.sort is stable, so equal items keep their
     * relative order.
     */
    public void sortBy(int type) {
        if (type == 0) {
            Collections.sort(products, new OrderDescComparator());
        } else if (type == 1) {
            Collections.sort(products, new RateDescComparator());
        } else if (type == 2) {
            Collections.sort(products, new NameComparator());
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return products.size();
    }

    @Override
    public Object getItem(int position) {
        return getProduct(position);
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside 0..getCount()-1.
     */
    public TradeInfoBase getProduct(int position) {
        return products.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so an item's id changes after sortBy reorders the list.
        return position;
    }

    @SuppressWarnings("deprecation")
    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ProductViewHolder viewholder = null;
        // A null convertView means no recycled row, so a new row is inflated and its holder is
        // attached as the tag. Otherwise the holder from an earlier bind is reused, so every field
        // set in one branch below must be reset where the other branch needs it.
        if (convertView == null) {
            convertView = listView.inflater.inflate(FundTradeLayout.f_item_fund_products, viewGroup, false);
            viewholder = new ProductViewHolder(listView, convertView);
            convertView.setTag(viewholder);
        } else {
            viewholder = (ProductViewHolder) convertView.getTag();
        }
        TradeInfoBase productItem = products.get(position);
        viewholder.nameView.setText(products.get(position).getFundType());
        if (productItem instanceof FundDetailInfo) {
            FundDetailInfo fundItem = (FundDetailInfo) productItem;
            viewholder.codeView.setText(fundItem.getFundName());
            // 判断净值的显示
            int countType = fundItem.getCount();
            // getCount selects the net-value layout. Count 1 shows the plain latest-net label,
            // count 2 adds the date from getMoney and a growth rate, and any other value, such as
            // 0 or 3, uses the per-ten-thousand income layout.
            if (countType == 1) {
                viewholder.netDateView.setText("最新净值");
                viewholder.netView.setText(fundItem.getShares());
                viewholder.rateView.setText("");
                if (fundItem.getRate().equals("--") || fundItem.getRateValue() == 0) {
                    viewholder.totalEarningView.setText("--");
                }
            } else if (countType == 2) {
                viewholder.netDateView.setText("最新净值 " + fundItem.getMoney());
                viewholder.netView.setText(fundItem.getShares());
                if (fundItem.getGrowthRate().equals("--"))
                    viewholder.rateView.setText("");
                else {
                    viewholder.rateView.setText(fundItem.getGrowthRate());
                    // getGrowthRateInt is passed to getColor, so it must return a color resource
                    // id, not a color value.
                    viewholder.rateView.setTextColor(listView.context.getResources().getColor(fundItem.getGrowthRateInt()));
                }
            } else {
                // 万份收益
                viewholder.netDateView.setText("万份收益 " + fundItem.getMoney());
                // The price is shown with four decimals.
                viewholder.netView.setText(TextFormatUtil.formatFourDecimals(fundItem.getPrice()));
                viewholder.rateView.setText("");
            }
            viewholder.assetLabel.setText("资产");
            viewholder.assetView.setText(fundItem.getAmount());
            // 根据位数通用字号
            viewholder.assetView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, fundItem.classifyAmount(fundItem.getAmountValue()));
            // 是否需要显示等待确认金额
            if (TextFormatUtil.isEmptyValue(fundItem.getProfit()) || fundItem.getProfitNumber() == 0d) {
                viewholder.waitingLayout.setVisibility(View.GONE);
            } else {
                viewholder.waitingLayout.setVisibility(View.VISIBLE);
                viewholder.waitingView.setVisibility(View.VISIBLE);
                viewholder.waitingView.setText(fundItem.getProfit());

                // A recycled row may come from the TradeRecordInfo branch, which turns assetTip
                // red, shows the info icon and sets a 5dp margin. These lines put back black text,
                // no icon and a 15dp margin.
                viewholder.assetTip.setTextColor(Color.BLACK);
                viewholder.infoIcon.setVisibility(View.GONE);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewholder.assetTip.getLayoutParams();
                // The margin is written straight into the existing layout params object.
                params.leftMargin = TextFormatUtil.dpToPx(listView.context, 15);
            }
            // 是否需要显示下面的Tips
            addTips(fundItem.getHoldings(), viewholder.tipsLayout);
            // 是否控制累计盈亏
            if (listView.ljykVisible) {
                viewholder.totalEarningLayout.setVisibility(View.GONE);
            } else {
                viewholder.totalEarningLayout.setVisibility(View.VISIBLE);
            }
        } else if (productItem instanceof TradeRecordInfo) {
            TradeRecordInfo orderItem = (TradeRecordInfo) productItem;
            viewholder.codeView.setText(orderItem.getOrderId());
            viewholder.netDateView.setText("资产");
            viewholder.netView.setText(orderItem.getAmount());
            viewholder.rateView.setText("");
            viewholder.assetLabel.setText("最新日盈亏");
            viewholder.assetView.setText(orderItem.getOrderAmount());// 设置资产金额的颜色
            // getOrderAmountInt is used as a color resource id, in the same way as the growth-rate
            // color.
            viewholder.assetView.setTextColor(listView.context.getResources().getColor(orderItem.getOrderAmountInt()));
            viewholder.assetView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, orderItem.classifyAmount(orderItem.getOrderAmountValue()));
            // 是否需要显示红色的Tips
            if (orderItem.getDetail() == null) {
                viewholder.waitingLayout.setVisibility(View.GONE);
            } else {
                viewholder.waitingLayout.setVisibility(View.VISIBLE);
                viewholder.waitingView.setVisibility(View.GONE);
                viewholder.assetTip.setText(orderItem.getDetail().getContent());
                viewholder.assetTip.setTextColor(listView.context.getResources().getColor(ColorResources.red_e8260c));
                viewholder.infoIcon.setVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewholder.assetTip.getLayoutParams();
                params.leftMargin = TextFormatUtil.dpToPx(listView.context, 5);
            }
            // 是否控制累计盈亏
            viewholder.totalEarningLayout.setVisibility(View.VISIBLE);
        }

        // These three lines run for every item type and read the rate fields shared through
        // TradeInfoBase.
        viewholder.totalEarningView.setText(products.get(position).getRate());
        viewholder.totalEarningView.setTextColor(listView.context.getResources().getColor(products.get(position).getRateInt()));
        // 根据位数通用字号
        viewholder.totalEarningView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, products.get(position).classifyAmount(products.get(position).getRateValue()));
        return convertView;
    }

    // 添加提醒
    private void addTips(ArrayList<FundSubTradeInfo> data, LinearLayout tipsLayout) {

        if (data != null && data.size() > 0) {
            tipsLayout.setVisibility(View.VISIBLE);
            // Clears tips left from the row's previous bind before adding new ones.
            tipsLayout.removeAllViews();

            for (int i = 0; i < data.size(); i++) {
                TextView tv_subinfo = new TextView(listView.context);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.rightMargin = TextFormatUtil.dpToPx(listView.context, 5);
                tv_subinfo.setLayoutParams(params);
                tv_subinfo.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                // The title is passed as the font color to wrapFontColor, and Html.fromHtml
                // renders the result.
                tv_subinfo.setText(Html.fromHtml(TextFormatUtil.wrapFontColor(data.get(i).getContent(), data.get(i).getTitle())));
                Drawable drawable = null;
                // A title of "#ff0000" (case-insensitive) gets the small red info icon; any other
                // title gets the top-tip icon.
                if (data.get(i).getTitle().toLowerCase().equals("#ff0000")) {
                    drawable = listView.context.getResources().getDrawable(DrawableIds.f_icon_info_small_red);
                } else {
                    drawable = listView.context.getResources().getDrawable(DrawableIds.f_icon_top_tip);
                }

                // setCompoundDrawables draws a drawable only if its bounds are set, unlike
                // setCompoundDrawablesWithIntrinsicBounds, so the minimum size is applied first.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tv_subinfo.setCompoundDrawables(drawable, null, null, null);
                tipsLayout.addView(tv_subinfo);
            }
        } else {
            tipsLayout.setVisibility(View.GONE);
        }

    }

}
