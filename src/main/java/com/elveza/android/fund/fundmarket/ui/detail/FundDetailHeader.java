/*
 * Builds the top header of a fund detail screen and switches it among five looks, chosen by
 * setDetail from the bound FundDetail: no data, delisted, new fund in its subscription period,
 * pit-traded fund, or normal fund. The base layout is inflated in the constructor, while the
 * subscription and pit-trading layouts are inflated into the same view only the first time they
 * are needed. Each bind method shows its own views, hides the others and picks a background colour
 * from the data. The host forwards lifecycle calls so the subscription countdown stops on pause
 * and restarts on resume, and onClick turns taps on tags or the header into detail pages.
 */
package com.elveza.android.fund.fundmarket.ui.detail;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elveza.android.fund.logging.LogEventUtil;
import com.elveza.android.fund.fundmarket.ColorResIds;
import com.elveza.android.fund.fundmarket.DimensionIds;
import com.elveza.android.fund.fundmarket.FundMarketIds;
import com.elveza.android.fund.fundmarket.FundMarketStrings;
import com.elveza.android.fund.fundmarket.LayoutResIds;
import com.elveza.android.fund.fundmarket.activity.detail.ChartStateHolder;
import com.elveza.android.fund.fundmarket.activity.detail.FundDetailFragment;
import com.elveza.android.fund.fundmarket.bean.detail.FundDetail;
import com.elveza.android.fund.util.MarketTimeUtil;
import com.elveza.android.fund.util.RiskLevels;
import com.elveza.android.fund.util.TextFormatUtil;

import java.text.SimpleDateFormat;

/**
 * 详情页的总头view
 */
public class FundDetailHeader extends RelativeLayout implements View.OnClickListener {
    /**
     * Base views, found in initViews; they stay non-null for the life of the view.
     */
    private LinearLayout priceContainer;
    private TextView priceValue, increaseValue;
    private View arrow, divider;
    private TextView subscribeTitle;
    /**
     * Exists only after inflateNewHeader, so anything touching it must first check
     * newHeaderInflated or null.
     */
    private FundDetailCountdown countdown;

    /**
     * Pit-trading views, null until inflatePtHeader runs.
     */
    private View ptPriceContainer, ptTransaction1Container, ptTransaction2Container;
    private TextView ptClose, ptInfo, ptOpen, ptPrevClose, ptWorth, ptDiscount, ptHigh, ptLow, ptVolume, ptRaise,
            ptFall, amountView;

    /**
     * Make each extra layout inflate once, and let the visibility helpers skip views that don't
     * exist yet.
     */
    private boolean newHeaderInflated, ptHeaderInflated;
    private ViewGroup tagsContainer;

    /**
     * True while the countdown has a count; startCountdown ignores calls while it is set, so a new
     * count needs stopCountdown first.
     */
    private boolean countdownRunning;
    /**
     * Null before the first setDetail and again after reset; onClick and the countdown helpers
     * check for that.
     */
    private FundDetail fundDetail;

    public FundDetailHeader(Context context) {
        this(context, null);
    }

    public FundDetailHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    private void initViews(Context context) {
        inflate(context, LayoutResIds.f_view_fund_detail_header, this);
        priceContainer = (LinearLayout) findViewById(FundMarketIds.f_detail_price_container);
        arrow = findViewById(FundMarketIds.arrow);
        priceValue = (TextView) findViewById(FundMarketIds.f_detail_price_value1);
        increaseValue = (TextView) findViewById(FundMarketIds.f_detail_price_value2);
        divider = findViewById(FundMarketIds.divider);
        tagsContainer = (ViewGroup) findViewById(FundMarketIds.f_detail_tags_container);
        // Each tag child, and the header itself below, shares this listener; onClick tells them
        // apart by view id, or by the view being this header.
        for (int i = 0, len = tagsContainer.getChildCount(); i < len; i++) {
            tagsContainer.getChildAt(i).setOnClickListener(this);
        }
        setOnClickListener(this);
    }

    private void inflateNewHeader(Context context) {
        // Inflating into this view twice would add a second copy of the layout, so the flag makes
        // repeated setDetail calls for new funds reuse the first one.
        if (!newHeaderInflated) {
            inflate(context, LayoutResIds.f_view_fund_detail_header_new, this);
            subscribeTitle = (TextView) findViewById(FundMarketIds.f_detail_subscribe_title);
            countdown = (FundDetailCountdown) findViewById(FundMarketIds.f_detail_subscribe_countdown);
            newHeaderInflated = true;
        }
    }

    private void inflatePtHeader(Context context) {
        if (!ptHeaderInflated) {
            inflate(context, LayoutResIds.f_view_fund_detail_header_pt, this);
            ptPriceContainer = findViewById(FundMarketIds.f_detail_pit_trading_price_container);
            ptTransaction1Container = findViewById(FundMarketIds.f_detail_pit_trading_transaction1_container);
            ptTransaction2Container = findViewById(FundMarketIds.f_detail_pit_trading_transaction2_container);
            ptClose = (TextView) findViewById(FundMarketIds.f_detail_pit_trading_close);
            ptInfo = (TextView) findViewById(FundMarketIds.f_detail_pit_trading_info);
            ptOpen = (TextView) findViewById(FundMarketIds.f_detail_pit_trading_open);
            ptPrevClose = (TextView) findViewById(FundMarketIds.f_detail_pit_trading_prev_close);
            ptWorth = (TextView) findViewById(FundMarketIds.f_detail_pit_trading_worth);
            ptDiscount = (TextView) findViewById(FundMarketIds.f_detail_pit_trading_discount);
            ptHigh = (TextView) findViewById(FundMarketIds.f_detail_pit_trading_high);
            ptLow = (TextView) findViewById(FundMarketIds.f_detail_pit_trading_low);
            ptVolume = (TextView) findViewById(FundMarketIds.f_detail_pit_trading_volume);
            ptRaise = (TextView) findViewById(FundMarketIds.f_detail_pit_trading_raise);
            ptFall = (TextView) findViewById(FundMarketIds.f_detail_pit_trading_fall);
            amountView = (TextView) findViewById(FundMarketIds.f_detail_pit_trading_amount);
            ptHeaderInflated = true;
        }
    }

    /**
     * Covers only the base layout; the subscription and pit parts have their own helpers so each
     * bind method can show one group and hide the rest.
     */
    private void setFundHeaderVisibility(int visibility) {
        priceContainer.setVisibility(visibility);
        priceValue.setVisibility(visibility);
        increaseValue.setVisibility(visibility);
        arrow.setVisibility(visibility);
        divider.setVisibility(visibility);
        tagsContainer.setVisibility(visibility);
    }

    private void setNewFundHeaderVisibility(int visibility) {
        if (newHeaderInflated) {
            subscribeTitle.setVisibility(visibility);
            countdown.setVisibility(visibility);
        }
    }

    private void setPTFundHeaderVisibility(int visibility) {
        if (ptHeaderInflated) {
            ptPriceContainer.setVisibility(visibility);
            ptTransaction1Container.setVisibility(visibility);
            ptTransaction2Container.setVisibility(visibility);
        }
    }

    /**
     * Shows the base layout with net value and daily change; the monetary flag raises the change
     * precision from 2 to 4 decimals. The background follows the sign of the increase: 1.2 gives
     * red #f24957, -0.5 gives green #1bc07c, and exactly 0 keeps grey #999999.
     */
    private void bindNormalFund() {
        setFundHeaderVisibility(VISIBLE);
        setNewFundHeaderVisibility(GONE);
        setPTFundHeaderVisibility(GONE);
        // bindDelisted and bindEmpty center the text, change its size and may pad it, so these
        // lines put the normal left-aligned layout back.
        priceValue.setGravity(Gravity.LEFT);
        priceValue.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f);
        priceValue.setPadding(0, 0, 0, 0);
        String date = TextFormatUtil.reformatDate(fundDetail.getDate(), "yyyy-MM-dd", "MM-dd");
        String value = TextFormatUtil.formatStringDecimals(fundDetail.getValue(), 4);
        String change = TextFormatUtil.formatWithUnit(fundDetail.getIncrease(), fundDetail.isMonetary() ? 4 : 2, "%");
        setHeaderValues(date, value, change);
        int bgColor = Color.parseColor("#999999");
        double increase = fundDetail.getIncrease();
        if (increase > 0) {
            bgColor = Color.parseColor("#f24957");
        } else if (increase < 0) {
            bgColor = Color.parseColor("#1bc07c");
        }
        setBackgroundColor(bgColor);
        bindTags();
    }

    /**
     * 普通基金和货币基金顶部的形式不同
     * @param date 日期
     * @param value 净值
     * @param change 日涨幅或七日年化的数值
     */
    private void setHeaderValues(String date, String value, String change) {
        // The null check lets reset call this with no usable detail, in which case the normal-fund
        // labels are used.
        boolean monetary = fundDetail != null && fundDetail.isMonetary();// 是否是货币型基金
        SpannableStringBuilder priceText = new SpannableStringBuilder(
                monetary ? fundDetail.getFeature() : "最新净值");
        if (!TextUtils.isEmpty(date)) {
            priceText.append("(").append(date).append(")");
        }
        priceText.append("\n");
        // The span starts after the newline, so only the second line is enlarged and turned white.
        // With no date the text begins "最新净值\n", giving priceStart 5.
        int priceStart = priceText.length();
        int dimen35 = getResources().getDimensionPixelSize(DimensionIds.dip_35);
        // A null or empty value shows "--" so the large line never collapses.
        priceText.append(TextUtils.isEmpty(value) ? "--" : value);
        priceText.setSpan(new AbsoluteSizeSpan(dimen35), priceStart, priceText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        priceText.setSpan(new ForegroundColorSpan(0xffffffff), priceStart, priceText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        priceValue.setText(priceText);

        // Same two-line pattern: a small label, then the change value at the 35dp dimension in
        // white.
        SpannableStringBuilder changeText = new SpannableStringBuilder(monetary ? "7日年化\n" : "日涨幅\n");
        int changeStart = changeText.length();
        changeText.append(change);
        changeText.setSpan(new AbsoluteSizeSpan(dimen35), changeStart, changeText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        changeText.setSpan(new ForegroundColorSpan(0xffffffff), changeStart, changeText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        increaseValue.setText(changeText);
    }

    /**
     * The tag children are read by position: 0 fund type, 1 risk, 2 rating, 3 theme, so the layout
     * must keep that order. Each optional tag is hidden when its data is missing.
     */
    private void bindTags() {
        ((TextView) tagsContainer.getChildAt(0)).setText(fundDetail.getFundTypeName());
        String riskKey = RiskLevels.getRiskLevelByIndex(fundDetail.getRiskLevel());
        TextView riskTag = (TextView) tagsContainer.getChildAt(1);
        if (!TextUtils.isEmpty(riskKey)) {
            riskTag.setText(riskKey);
            riskTag.setVisibility(VISIBLE);
        } else {
            riskTag.setVisibility(GONE);
        }
        int rank = fundDetail.getRankLevel();
        TextView rankTag = (TextView) tagsContainer.getChildAt(2);
        // A rank of 0 or below hides the rating tag; 1 to 5 set the matching star label.
        if (rank > 0) {
            switch (rank) {
                case 5:
                    rankTag.setText("五星评级");
                    break;
                case 4:
                    rankTag.setText("四星评级");
                    break;
                case 3:
                    rankTag.setText("三星评级");
                    break;
                case 2:
                    rankTag.setText("二星评级");
                    break;
                case 1:
                    rankTag.setText("一星评级");
                    break;
                default:
                    break;
            }
            rankTag.setVisibility(VISIBLE);
        } else {
            rankTag.setVisibility(GONE);
        }
        String subjectName = fundDetail.getSubjectName();
        TextView themeTag = (TextView) tagsContainer.getChildAt(3);
        // A subject name of "--" counts as no theme, just like an empty one.
        if (!TextUtils.isEmpty(subjectName) && !subjectName.equals("--")) {
            themeTag.setText(subjectName);
            themeTag.setVisibility(VISIBLE);
        } else {
            themeTag.setVisibility(GONE);
        }
    }

    /**
     * Shows the subscription period and picks one of three states from server time. Unlike the
     * other binds, it does not hide the countdown itself; each branch sets its visibility.
     */
    private void bindSubscribe() {
        subscribeTitle.setVisibility(VISIBLE);
        setFundHeaderVisibility(GONE);
        setPTFundHeaderVisibility(GONE);
        long now = MarketTimeUtil.getServerTimeMillis(getContext());
        long startTime = fundDetail.getSubscribeStartDate();
        long endTime = fundDetail.getSubscribeEndDate();
        String dateFormat = "yy-MM-dd";
        // SimpleDateFormat.format treats the long as epoch milliseconds, so both dates must be in
        // milliseconds.
        String startTimeFormat = new SimpleDateFormat(dateFormat).format(startTime);
        String endTimeFormat = new SimpleDateFormat(dateFormat).format(endTime);
        subscribeTitle.setText("认购期：" + startTimeFormat + "~" + endTimeFormat);
        // Stopping first clears countdownRunning, so the startCountdown below is not ignored when
        // refresh rebinds the same fund.
        stopCountdown();
        // The && binds tighter than ||, so either the canSubscribe flag or a server time inside
        // the period counts as open. With now 1000, start 500 and end 3000 the countdown gets 2000
        // ms until the end.
        if (fundDetail.canSubscribe() || now >= startTime && now <= endTime) {
            subscribeTitle.append("  距离认购期结束还剩");
            subscribeTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    getResources().getDimensionPixelSize(DimensionIds.dip_14));
            subscribeTitle.setPadding(0, 0, 0, 0);
            countdown.setVisibility(VISIBLE);
            setBackgroundColor(Color.parseColor("#ff3333"));
            startCountdown(endTime - now);
        } else if (now < startTime) {
            subscribeTitle.append("  距离认购期开始还剩");
            subscribeTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    getResources().getDimensionPixelSize(DimensionIds.dip_14));
            subscribeTitle.setPadding(0, 0, 0, 0);
            countdown.setVisibility(VISIBLE);
            setBackgroundColor(Color.parseColor("#3399ff"));
            startCountdown(startTime - now);
        } else {
            subscribeTitle.append("  已结束");
            subscribeTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    getResources().getDimensionPixelSize(DimensionIds.dip_20));
            subscribeTitle.setPadding(0, 0, 0, getResources().getDimensionPixelSize(DimensionIds.dip_15));
            countdown.setVisibility(GONE);
            setBackgroundColor(Color.parseColor("#999999"));
        }
    }

    /**
     * Fills the pit-trading layout from the detail's strings. The close is shown with 3 decimals
     * and the change with 2, and the subscription state goes on a second line.
     */
    private void bindPitTrading() {
        setFundHeaderVisibility(GONE);
        setNewFundHeaderVisibility(GONE);
        setPTFundHeaderVisibility(VISIBLE);
        ptClose.setText(TextFormatUtil.formatStringDecimals(fundDetail.getClose(), 3));
        ptInfo.setText(fundDetail.getChange() + " "
                + TextFormatUtil.formatWithUnit(fundDetail.getChangePercent(), 2, "%") + "\n"
                + fundDetail.getStateSubscribe());
        // The update time is appended only when the trade state is 0.
        if (fundDetail.getTradeState() == 0) {
            ptInfo.append(" " + fundDetail.getUpdateTime());
        }
        ptOpen.setText("今开\n" + fundDetail.getOpen());
        ptPrevClose.setText("昨收\n" + fundDetail.getPreviousClose());
        ptWorth.setText("净值\n" + fundDetail.getValue());
        ptDiscount.setText("折价率\n" + fundDetail.getDiscount());
        ptHigh.setText(fundDetail.getHigh());
        ptLow.setText(fundDetail.getLow());
        ptVolume.setText(fundDetail.getVolume());
        ptRaise.setText(fundDetail.getRaise());
        ptFall.setText(fundDetail.getFall());
        amountView.setText(fundDetail.getAmount());
        int bgColor = Color.parseColor("#999999");
        // Only a trade state of 0 or more colours the header, by the sign of the parsed change
        // percent; a negative state stays grey.
        if (fundDetail.getTradeState() >= 0) {
            try {
                double changePercent = Double.parseDouble(fundDetail.getChangePercent());
                if (changePercent > 0) {
                    bgColor = Color.parseColor("#f24957");
                } else if (changePercent < 0) {
                    bgColor = Color.parseColor("#1bc07c");
                }
            } catch (Exception e) {
                // 涨跌幅无法解析时保持灰色背景
            }
        }
        setBackgroundColor(bgColor);
    }

    /**
     * Reuses the base price view for a two-line delisted notice. Divider and tags are hidden for
     * pit funds but shown for others, with the tags filled by bindTags.
     */
    private void bindDelisted() {
        priceContainer.setVisibility(VISIBLE);
        increaseValue.setVisibility(GONE);
        arrow.setVisibility(GONE);
        divider.setVisibility(fundDetail.isPit() ? GONE : VISIBLE);
        tagsContainer.setVisibility(fundDetail.isPit() ? GONE : VISIBLE);
        setNewFundHeaderVisibility(GONE);
        setPTFundHeaderVisibility(GONE);

        priceValue.setVisibility(VISIBLE);
        priceValue.setGravity(Gravity.CENTER);
        priceValue.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f);
        priceValue.setPadding(0, 0, 0, 0);
        setBackgroundColor(Color.parseColor("#999999"));
        SpannableStringBuilder delist = new SpannableStringBuilder("本基金已终止\n");
        // The span is set before the second line is appended, and its end is exclusive, so only
        // the first line gets the 30dp size.
        delist.setSpan(new AbsoluteSizeSpan(30, true), 0, delist.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        delist.append("终止日期："+fundDetail.getDelistDate());
        priceValue.setText(delist);
        bindTags();
    }

    /**
     * Used when the detail has no fund name: only a large centered message on grey, with divider,
     * tags and the extra layouts hidden.
     */
    private void bindEmpty() {
        priceContainer.setVisibility(VISIBLE);
        increaseValue.setVisibility(GONE);
        arrow.setVisibility(GONE);
        divider.setVisibility(GONE);
        tagsContainer.setVisibility(GONE);
        setNewFundHeaderVisibility(GONE);
        setPTFundHeaderVisibility(GONE);
        priceValue.setVisibility(VISIBLE);
        priceValue.setGravity(Gravity.CENTER);
        priceValue.setText("暂无基金信息");
        priceValue.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 30f);
        priceValue.setPadding(0, 0, 0, getResources().getDimensionPixelSize(DimensionIds.dip_15));
        setBackgroundColor(Color.parseColor("#999999"));
    }

    /**
     * Runs only once the subscription layout exists and the bound fund is new, so calls for other
     * fund kinds leave countdownRunning false.
     */
    private void startCountdown(long count) {
        if (!countdownRunning) {
            if (newHeaderInflated && fundDetail != null && fundDetail.isNew()) {// 只有新基金要设置
                countdownRunning = true;
                countdown.setCount(count);
            }
        }
    }

    /**
     * Has the same new-fund guard, so once fundDetail is null this does nothing; reset stops the
     * countdown directly for that reason.
     */
    private void stopCountdown() {
        if (countdownRunning) {
            if (newHeaderInflated && fundDetail != null && fundDetail.isNew()) {// 只有新基金要设置
                countdownRunning = false;
                countdown.stop();
            }
        }
    }

    /**
     * The listener is passed on only if the countdown already exists, which means a new-fund
     * detail was bound first; calls made earlier are dropped.
     */
    public void setOnTickListener(FundDetailEmptyCallback listener) {
        if (countdown != null) {
            countdown.setOnTickListener(listener);
        }
    }

    /**
     * The detail must not be null, since its name is read at once. Order of checks decides ties: a
     * missing name wins over delisted, delisted over new, and new over pit. The extra layouts are
     * inflated only on the branch that needs them.
     */
    public void setDetail(FundDetail fundDetail) {
        this.fundDetail = fundDetail;
        if (TextUtils.isEmpty(fundDetail.getFundName())) {
            bindEmpty();
        } else if (fundDetail.isDelist()) {
            bindDelisted();
        } else if (fundDetail.isNew()) {// 新基金，显示认购期
            inflateNewHeader(getContext());
            bindSubscribe();
        } else if (fundDetail.isPit()) {
            inflatePtHeader(getContext());
            bindPitTrading();
        } else {
            bindNormalFund();
        }
    }

    /**
     * Rebinds only a new fund whose layout exists, recomputing the remaining time from server
     * time; other fund kinds are left alone.
     */
    public void refresh() {
        if (fundDetail != null && fundDetail.isNew() && newHeaderInflated) {// 只有新基金有倒计时
            bindSubscribe();
        }
    }

    /**
     * Stops the countdown while the screen is paused; onResume restarts it through refresh.
     */
    public void onPause() {
        stopCountdown();
    }

    public void onResume() {
        // This rebinds the subscription header, so the countdown restarts with the remaining time
        // recomputed from server time.
        refresh();
    }

    /**
     * Stops the countdown when the screen goes away.
     */
    public void onDestroy() {
        stopCountdown();
    }

    public void onStop() {
    }

    public void saveChartState(ChartStateHolder stateholder) {
    }

    public void restoreChartState(ChartStateHolder stateholder) {
    }

    /**
     * Returns the header to a blank grey state with "none" values and unbinds the detail.
     */
    public void reset() {
        priceContainer.setVisibility(VISIBLE);
        arrow.setVisibility(VISIBLE);
        divider.setVisibility(VISIBLE);
        tagsContainer.setVisibility(GONE);
        if (newHeaderInflated) {
            subscribeTitle.setVisibility(GONE);
            countdown.setVisibility(GONE);
            // The countdown is stopped here directly, not through stopCountdown, whose check needs
            // a bound new fund.
            if (countdownRunning) {
                countdown.stop();
            }
            countdownRunning = false;
        }
        if (ptHeaderInflated) {
            ptPriceContainer.setVisibility(GONE);
            ptTransaction1Container.setVisibility(GONE);
            ptTransaction2Container.setVisibility(GONE);
        }
        setBackgroundResource(ColorResIds.grey_999999);
        String none = getResources().getString(FundMarketStrings.value_none);
        // This runs while the previous detail is still set, so the labels follow its monetary
        // flag; the detail is cleared only on the next line.
        setHeaderValues(null, none, none);
        this.fundDetail = null;
    }

    @Override
    public void onClick(View v) {
        // With no detail bound, for example after reset, every tap is ignored.
        if (fundDetail != null) {
            int id = v.getId();
            // Type and risk tags open the same page with argument 0, each sending its own log
            // event.
            if (id == FundMarketIds.f_detail_tag_type || id == FundMarketIds.f_detail_tag_risk) {
                LogEventUtil.sendLog(getContext(),
                        id == FundMarketIds.f_detail_tag_type ? "pz.top.type" : "pz.top.risk");
                FundDetailFragment.openDetailPage(getContext(), fundDetail, "multiplechannel.html", 0);
            } else if (id == FundMarketIds.f_detail_tag_rank) {
                FundDetailFragment
                        .openDetailPage(getContext(), fundDetail, "fundgrade.html", -1);
            } else if (id == FundMarketIds.f_detail_tag_theme) {
                String subjectId = fundDetail.getSubjectID();
                Context context = getContext();
                // An empty subject id sends no log and opens nothing.
                if (!TextUtils.isEmpty(subjectId)) {
                    LogEventUtil.sendLog(context, "pz.top.zt");
                    FundDetailFragment.openSubjectUrl(context, fundDetail, subjectId);
                }
            } else {
                // The rest of the header opens the net-value page only for a normal fund: not new,
                // delisted, pit or nameless. The v == this check leaves out taps passed on from
                // other child views.
                if (v == this && !fundDetail.isNew() && !fundDetail.isDelist() && !fundDetail.isPit()
                        && !TextUtils.isEmpty(fundDetail.getFundName())) {
                    LogEventUtil.sendLog(getContext(), "pz.top.jz");
                    FundDetailFragment
                            .openDetailPage(getContext(), fundDetail, "multiplechannel.html", 2);
                }
            }
        }
    }
}
