/*
 * Shows a fund's trading terms: subscribe and redemption state, the fee with any original fee
 * struck out, confirmation days (or the minimum subscription for new funds), and a row of payment
 * tags that can be enabled or disabled. setDetail rewrites every view from a FundDetail and stores
 * it for onClick. onClick opens the buy information page from the main area or a help page from
 * the tag row. Some TextViews change meaning by fund kind: for a new fund the confirm-date views
 * hold the minimum subscription and the fee, and the separate fee row is hidden.
 */
package com.elveza.android.fund.fundmarket.ui.detail;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elveza.android.fund.logging.LogEventUtil;
import com.elveza.android.fund.fundmarket.ColorResIds;
import com.elveza.android.fund.fundmarket.FundMarketIds;
import com.elveza.android.fund.fundmarket.FundMarketStrings;
import com.elveza.android.fund.fundmarket.LayoutResIds;
import com.elveza.android.fund.fundmarket.activity.detail.ChartStateHolder;
import com.elveza.android.fund.fundmarket.activity.detail.FundDetailFragment;
import com.elveza.android.fund.fundmarket.bean.detail.FundDetail;
import com.elveza.android.fund.util.FundWebLauncher;
import com.elveza.android.fund.util.url.ApiUrls;

/** 详情交易信息视图 */
public class FundDetailTradeInfo extends LinearLayout implements View.OnClickListener {

    /**
     * Set by setDetail and read by onClick; while it is null, clicks are ignored.
     */
    private FundDetail detail;

    private TextView
            subscribeStateView,
            subscribeFeeTagView,
            subscribeFeeView,
            subscribeConfirmDateTagView,
            subscribeConfirmDateView,
            redemptionConfirmDateTagView,
            redemptionConfirmDateView,
            hqbView,
            hqbQuickView,
            transferView;

    /**
     * Holds the payment tags. It is hidden for HK funds and is also registered as a click target
     * in initView.
     */
    private View tagContainer;

    public FundDetailTradeInfo(Context context) {
        super(context);
        initView(context);
    }

    public FundDetailTradeInfo(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        setOrientation(VERTICAL);
        // The layout must be inflated before the findViewById calls below, because they resolve
        // inside it.
        inflate(context, LayoutResIds.f_view_fund_detail_trade_info, this);
        subscribeStateView = (TextView) findViewById(FundMarketIds.f_detail_subscribe_state);
        subscribeFeeTagView = (TextView) findViewById(FundMarketIds.f_detail_subscribe_fee_tag);
        subscribeFeeView = (TextView) findViewById(FundMarketIds.f_detail_subscribe_fee);
        subscribeConfirmDateTagView = (TextView) findViewById(FundMarketIds.f_detail_subscribe_confirm_date_tag);
        subscribeConfirmDateView = (TextView) findViewById(FundMarketIds.f_detail_subscribe_confirm_date);
        redemptionConfirmDateTagView = (TextView) findViewById(FundMarketIds.f_detail_redemption_confirm_date_tag);
        redemptionConfirmDateView = (TextView) findViewById(FundMarketIds.f_detail_redemption_confirm_date);
        tagContainer = findViewById(FundMarketIds.f_detail_trade_info_tag_container);
        hqbView = (TextView) findViewById(FundMarketIds.f_detail_hqb);
        hqbQuickView = (TextView) findViewById(FundMarketIds.f_detail_hqb_quick);
        transferView = (TextView) findViewById(FundMarketIds.f_detail_transfer);
        // Both click targets share this view's onClick, which tells them apart by view id.
        findViewById(FundMarketIds.f_detail_trade_info_container).setOnClickListener(this);
        findViewById(FundMarketIds.f_detail_trade_info_tag_container).setOnClickListener(this);
    }

    public void setDetail(FundDetail detail) {
        this.detail = detail;
        // The labels are swapped before the pit check, so a pit fund still gets its labels even
        // though the whole view is then hidden.
        if (detail.isNew()) {
            subscribeConfirmDateTagView.setText("认购起点");
            redemptionConfirmDateTagView.setText("认购费率");
            subscribeFeeTagView.setVisibility(GONE);
            subscribeFeeView.setVisibility(GONE);
        } else {
            subscribeConfirmDateTagView.setText("买入确认日");
            redemptionConfirmDateTagView.setText("卖出确认日");
            subscribeFeeTagView.setVisibility(VISIBLE);
            subscribeFeeView.setVisibility(VISIBLE);
        }
        if (detail.isPit()) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            if (detail.getStateSubscribe() != null) {
                // If both directions have the same state it is shown once; otherwise the two are
                // joined by a space. A null subscribe state leaves the previous text in place.
                if (detail.getStateSubscribe().equals(detail.getStateRedemption())) {
                    subscribeStateView.setText(detail.getStateSubscribe());
                } else {
                    subscribeStateView.setText(detail.getStateSubscribe() + " " + detail.getStateRedemption());
                }
            }
            String originFee = detail.getOriginFee(), fee = detail.getFee();
            // A null or empty fee is shown as "--".
            if (fee == null || TextUtils.isEmpty(fee)) {
                fee = "--";
            }
            // An original fee that is missing or equal to the current fee is blanked, so no
            // strike-through is drawn.
            if (originFee == null || originFee.length() == 0 || originFee.equals(fee)) {
                originFee = "";
            }
            // For example, original "1.50%" and fee "0.15%" build "1.50% 0.15%", with the first
            // part struck through in grey and the second in red. Without a distinct original fee
            // the text is " 0.15%" with no colour spans.
            SpannableStringBuilder builder = new SpannableStringBuilder();
            if (originFee.length() > 0 && !originFee.equals(fee)) {
                int start = builder.length();
                builder.append(originFee);
                builder.setSpan(new StrikethroughSpan(), start, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(
                        new ForegroundColorSpan(getResources().getColor(ColorResIds.grey_cccccc)),
                        start,
                        builder.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // The separating space is appended even without an original fee, so the fee text
            // always starts with a space.
            builder.append(" ");
            int start = builder.length();
            builder.append(fee);
            // Red is applied only when a struck-out original fee comes before the fee.
            if (!TextUtils.isEmpty(originFee)) {
                builder.setSpan(new ForegroundColorSpan(Color.RED), start, builder.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // New funds reuse the two confirm-date views: one shows the minimum subscription with
            // a 元 suffix, or "--" if it is empty, and the other shows the fee text.
            if (detail.isNew()) {
                if (TextUtils.isEmpty(detail.getMinSubscribe())) {
                    subscribeConfirmDateView.setText("--");
                } else {
                    subscribeConfirmDateView.setText(detail.getMinSubscribe() + "元");
                }
                redemptionConfirmDateView.setText(builder);
            } else {
                subscribeFeeView.setText(builder);
                // A fund that is not on sale shows "--" for both confirm dates, whatever its day
                // counts are.
                if (!detail.isSale()) {
                    subscribeConfirmDateView.setText("--");
                    redemptionConfirmDateView.setText("--");
                } else {
                    // Day counts map like this: 2 gives "T+2", 0 gives "T", and any negative count
                    // gives "--". Redemption below follows the same rule.
                    if (detail.getSubscribeConfirmDate() > 0) {
                        subscribeConfirmDateView.setText("T+" + detail.getSubscribeConfirmDate());
                    } else if (detail.getSubscribeConfirmDate() < 0) {
                        subscribeConfirmDateView.setText("--");
                    } else {
                        subscribeConfirmDateView.setText("T");
                    }
                    if (detail.getRedemptionConfirmDate() > 0) {
                        redemptionConfirmDateView.setText("T+" + detail.getRedemptionConfirmDate());
                    } else if (detail.getRedemptionConfirmDate() < 0) {
                        redemptionConfirmDateView.setText("--");
                    } else {
                        redemptionConfirmDateView.setText("T");
                    }
                }
            }
            // HK funds hide the whole tag row; for other funds, each tag's enabled state comes
            // from the fund's capability flags.
            if (detail.isHK()) {
                tagContainer.setVisibility(GONE);
            } else {
                tagContainer.setVisibility(VISIBLE);
                hqbView.setEnabled(detail.canCashBuy());
                hqbQuickView.setEnabled(detail.canQuickBackCash());
                // For an HQB fund the two tags get different texts and the transfer tag is hidden.
                // For other funds the transfer tag is shown and enabled by canTransfer.
                if (detail.isHQB()) {
                    hqbView.setText("买基金");
                    hqbQuickView.setText("极速取现，最快1秒到账");
                    transferView.setVisibility(GONE);
                } else {
                    hqbView.setText("活期宝支付");
                    hqbQuickView.setText("极速回活期宝");
                    transferView.setVisibility(VISIBLE);
                    transferView.setEnabled(detail.canTransfer());
                }
            }
        }
    }

    public void setPageListener(ChartStateHolder holder) {
    }

    public void clearPageListener(ChartStateHolder holder) {
    }

    public void clearValues() {
        // Hides the view and resets only the state and fee texts to the value_none string.
        // Confirm-date views, tags and the stored detail are left unchanged until the next
        // setDetail.
        setVisibility(GONE);
        Resources res = getResources();
        String none = res.getString(FundMarketStrings.value_none);
        subscribeStateView.setText(none);
        subscribeFeeView.setText(none);
    }

    @Override
    public void onClick(View view) {
        if (detail != null) {
            int viewId = view.getId();
            // The main area logs "pz.xx.buy" and opens buyinfo.html for this detail; the tag row
            // logs "pz.xx.gh" and opens the help centre page built from ApiUrls.helpUrl.
            if (viewId == FundMarketIds.f_detail_trade_info_container) {
                LogEventUtil.sendLog(getContext(), "pz.xx.buy");
                FundDetailFragment.openDetailPage(getContext(), detail, "buyinfo.html", -1);
            } else if (viewId == FundMarketIds.f_detail_trade_info_tag_container) {
                LogEventUtil.sendLog(getContext(), "pz.xx.gh");
                FundWebLauncher.openTitledUrl(getContext(), "帮助中心", ApiUrls.helpUrl + "m/q_890.html");
            }
        }
    }

}
