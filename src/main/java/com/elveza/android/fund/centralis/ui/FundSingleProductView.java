/*
 * Renders one fund product card, parsed from JSON and framed by one-pixel grey dividers, inside a
 * vertical white layout. setData clears old children, parses the bean and picks a layout from
 * getModuldType. Values 15 and 16 use the standard card with yield, period and description. Value
 * 17 uses the newer card with minimum purchase, old and current rates, and fund type. Any other
 * value shows nothing. Each card gets a click listener holding its bean, and the listeners read
 * context and product back from this view.
 */
package com.elveza.android.fund.centralis.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elveza.android.fund.centralis.CentralisResourceIds;
import com.elveza.android.fund.centralis.LayoutIds;
import com.elveza.android.fund.centralis.ui.bean.FundSingleProductBean;
import com.elveza.android.fund.util.JsonUtils;
import com.elveza.android.fund.util.TextFormatUtil;

public class FundSingleProductView extends LinearLayout {

    Context context;
    /**
     * Ten dp converted to pixels once in init, used as the top margin each time setData parses a
     * product.
     */
    private int topMargin;
    /**
     * The last parsed product; both click listeners read its module code when they log.
     */
    FundSingleProductBean product;
    private ProductViewHolder holder;
    private NewProductViewHolder newHolder;
    private LayoutInflater inflater;

    public FundSingleProductView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        topMargin = TextFormatUtil.dpToPx(context, 10.0F);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    public void setData(String value) {
        // Runs before any parsing, so null or unparseable input leaves the view empty.
        removeAllViews();
        if (value != null) {
            product = JsonUtils.fromJson(value, FundSingleProductBean.class);
            if (product != null) {
                LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(0, topMargin, 0, 0);
                // Replaces this view's own layout params on every successful parse, even when the
                // module type yields no card.
                setLayoutParams(params);
                View itemView = createItemView(product);
                if (itemView != null) {
                    // Dividers go above and below the card; when there is no card, no dividers are
                    // added.
                    addDivider();
                    addView(itemView);
                    addDivider();
                }
            }
        }
    }

    private View createItemView(FundSingleProductBean bei) {
        // Example: type 15 or 16 gives the standard card, 17 gives the new card, and any other
        // value gives null.
        if (bei != null && (bei.getModuldType() == 16 || bei.getModuldType() == 15)) {
            return createStandardItem(bei);
        } else if (bei != null && bei.getModuldType() == 17) {
            return createNewItem(bei);
        }
        return null;
    }

    private View createStandardItem(FundSingleProductBean bean) {
        View itemView = inflater.inflate(LayoutIds.f_home_signle_product_item, this, false);
        // The holder object is kept across calls, but its view fields are reassigned to the newly
        // inflated layout each time.
        if (holder == null) {
            holder = new ProductViewHolder(this);
        }
        holder.nameView = (TextView) itemView.findViewById(CentralisResourceIds.f_item_name);
        holder.tagView = (TextView) itemView.findViewById(CentralisResourceIds.f_item_tag);
        holder.floatView = (TextView) itemView.findViewById(CentralisResourceIds.f_item_float);
        holder.periodView = (TextView) itemView.findViewById(CentralisResourceIds.f_item_period);
        holder.descView = (TextView) itemView.findViewById(CentralisResourceIds.f_item_descrop);
        // The listener captures this bean, so a later setData installs a new listener with the new
        // bean.
        itemView.setOnClickListener(new ProductItemClickListener(this, bean));
        bindStandardItem(holder, bean);
        return itemView;
    }

    private void bindStandardItem(ProductViewHolder holder, FundSingleProductBean bean) {
        if (holder == null || bean == null) {
            return;
        }
        //基金名称
        holder.nameView.setText(TextFormatUtil.emptyIfBlank(bean.getFundName()));
        //标签
        String tag = TextFormatUtil.emptyIfBlank(bean.getTag());
        holder.tagView.setText(tag);
        // An empty tag string hides the label rather than leaving a blank gap.
        if (tag != null && tag.length() > 0) {
            holder.tagView.setVisibility(View.VISIBLE);
        } else {
            holder.tagView.setVisibility(View.GONE);
        }
        //收益率
        TextFormatUtil.setPercentTextColored(context, holder.floatView, bean.getYieldRate());
        //周期
        String period = TextFormatUtil.emptyIfBlank(bean.getPeriodText());
        holder.periodView.setText(period);
        // Long period texts use a smaller font: six or more characters get 10 dip and shorter ones
        // get 12 dip, so a 6-character text gets 10.
        if (period.length() >= 6) {
            holder.periodView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
        } else {
            holder.periodView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        }
        //描述
        holder.descView.setText(TextFormatUtil.emptyIfBlank(bean.getDescription()));
    }

    private View createNewItem(FundSingleProductBean bean) {
        View itemView = inflater.inflate(LayoutIds.f_home_signle_product_new_item, this, false);
        // Unlike the standard card, a new holder is created on every call.
        newHolder = new NewProductViewHolder(this);
        newHolder.nameView = (TextView) itemView.findViewById(CentralisResourceIds.f_item_name);
        newHolder.tagView = (TextView) itemView.findViewById(CentralisResourceIds.f_item_tag);
        // The new layout reuses the f_item_float and f_item_period ids for the minimum-buy value
        // and its caption.
        newHolder.minBuyView = (TextView) itemView.findViewById(CentralisResourceIds.f_item_float);
        newHolder.minBuyTextView = (TextView) itemView.findViewById(CentralisResourceIds.f_item_period);
        newHolder.oldRateView = (TextView) itemView.findViewById(CentralisResourceIds.f_item_fee_old);
        newHolder.nowRateView = (TextView) itemView.findViewById(CentralisResourceIds.f_item_fee_now);
        newHolder.rateView = (TextView) itemView.findViewById(CentralisResourceIds.f_item_fee_tag);
        newHolder.typeView = (TextView) itemView.findViewById(CentralisResourceIds.f_item_type);
        newHolder.typeTagView = (TextView) itemView.findViewById(CentralisResourceIds.f_item_type_tag);
        if (newHolder != null && bean != null) {
            bindNewItem(newHolder, bean);
        }
        itemView.setOnClickListener(new NewProductItemClickListener(this, bean));
        return itemView;
    }

    private void bindNewItem(NewProductViewHolder holder, FundSingleProductBean bean) {
        if (holder == null || bean == null) {
            return;
        }
        //基金名称
        holder.nameView.setText(TextFormatUtil.emptyIfBlank(bean.getFundName()));
        //标签
        String tag = TextFormatUtil.emptyIfBlank(bean.getTag());
        holder.tagView.setText(tag);
        if (tag != null && tag.length() > 0) {
            holder.tagView.setVisibility(View.VISIBLE);
        } else {
            holder.tagView.setVisibility(View.GONE);
        }
        //最小购买金额
        holder.minBuyView.setText(TextFormatUtil.emptyIfBlank(bean.getMinBuy()) + "元");
        //最小购买文本
        holder.minBuyTextView.setText(TextFormatUtil.emptyIfBlank(bean.getMinBuyText()));
        //费率文本
        holder.rateView.setText(TextFormatUtil.emptyIfBlank(bean.getRateText()));
        //原费率
        String oldRate = TextFormatUtil.emptyIfBlank(bean.getRawRate());
        //现在费率
        String nowRate = TextFormatUtil.emptyIfBlank(bean.getNowRate());

        //设定老费率
        if (oldRate != null && oldRate.length() > 0) {
            // Equal old and current rates hide the old rate, so only one figure appears.
            if (oldRate.equals(nowRate)) {
                holder.oldRateView.setVisibility(View.GONE);
            } else {
                // The old rate is shown as a percentage and gets a strike-through below; for
                // example, "1.5" becomes "1.5%".
                holder.oldRateView.setText(oldRate + "%");
                holder.oldRateView.setVisibility(View.VISIBLE);
            }
        } else {
            holder.oldRateView.setText("");
            holder.oldRateView.setVisibility(View.GONE);
        }
        //删除线
        holder.oldRateView.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
        //设定现在的费用
        if (nowRate != null && nowRate.length() > 0) {
            // Stays 0 when nowRate does not parse as a number.
            Double rateNumber = 0d;
            try {
                rateNumber = Double.parseDouble(nowRate);
            } catch (Exception e) {
            }
            // The fixed literal replaces the percentage only when both rates are equal and the
            // current one parses to 0 or fails to parse; old "0" with now "0" gives the literal,
            // while old "1.5" with now "0" gives "0%".
            if (oldRate.equals(nowRate) && rateNumber == 0) {
                holder.nowRateView.setText("0费率");
            } else {
                holder.nowRateView.setText(nowRate + "%");
            }
            holder.nowRateView.setVisibility(View.VISIBLE);
        } else {
            holder.nowRateView.setText("");
            holder.nowRateView.setVisibility(View.GONE);
        }
        //基金类型
        holder.typeView.setText(TextFormatUtil.emptyIfBlank(bean.getFundType()));
        //基金类型文本
        holder.typeTagView.setText(TextFormatUtil.emptyIfBlank(bean.getFundTypeText()));
    }

    private void addDivider() {
        View divider = new View(context);
        // A height of 1 is in pixels, so the line is one pixel thick on every screen density.
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
        divider.setBackgroundColor(Color.parseColor("#cccccc"));
        addView(divider, params);
    }
}
