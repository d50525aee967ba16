/*
 * Fetches and shows the header of the fund holdings detail screen. The fund from the launching
 * intent's extras drives a share-detail request on each start. Network callbacks only store parsed
 * results and send what-codes to messageHandler, and all view changes happen in obtainMsg. A
 * successful parse binds the totals, in-transit rows, plan rows and one of three header layouts
 * chosen by the info's sequence value, then requests the page's tip tags. A detail failure goes to
 * detailCallback.onHeaderReset. Tags are rendered as HTML rows whose links are swapped for
 * FundAdLinkSpan, followed by a delayed height runnable.
 */
package com.elveza.android.fund.fundtrade.activity.hold;

import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elveza.android.fund.base.BaseRequestActivity;
import com.elveza.android.fund.bean.Fund;
import com.elveza.android.fund.bean.FundCategory;
import com.elveza.android.fund.fundtrade.AnimResources;
import com.elveza.android.fund.fundtrade.FundTradeIds;
import com.elveza.android.fund.fundtrade.FundTradeLayout;
import com.elveza.android.fund.fundtrade.bean.TradeConfirmInfo;
import com.elveza.android.fund.fundtrade.util.FundTradeJsonParser;
import com.elveza.android.fund.ui.Rotate3dAnimation;
import com.elveza.android.fund.util.DialogManager;
import com.elveza.android.fund.util.FundAdLinkSpan;
import com.elveza.android.fund.util.TextFormatUtil;
import com.elveza.android.fund.util.account.AccountManager;
import com.elveza.android.fund.util.log.DebugLogger;
import com.elveza.android.fund.util.data.RequestParams;
import com.elveza.android.fund.util.url.ApiUrls;
import com.elveza.android.network.request.HttpRequest;
import com.elveza.android.network.request.NetworkResponse;
import com.elveza.android.network.request.RequestError;
import com.elveza.android.network.request.StringResponse;
import com.elveza.android.util.log.DebugLog;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Hashtable;
import java.util.List;

import org.json.JSONException;

/***
 * 持仓详情头部
 *
 */
public class FundHoldHeaderFragment extends BaseRequestActivity {
    /**
     * What-code sent after the detail response parses; obtainMsg switches on it, so it must differ
     * from failMessageWhat and tagsMessageWhat.
     */
    private int appointMessageWhat = 0;//请求成功标识
    /**
     * What-code for a failed or unparsable detail request; it only reaches
     * detailCallback.onHeaderReset.
     */
    private int failMessageWhat = 1;//请求失败标识
    /**
     * Stays null when the launching intent has no "fund" extra, and then no detail request is ever
     * sent.
     */
    private Fund fund;//前一个页面启动传入的基金数据
    /**
     * Last parsed detail response, replaced on each successful 30010 response; bindHoldData also
     * reads it to choose the layout.
     */
    TradeConfirmInfo holdInfo;
    /**
     * Cached on the first onCreateView; while it is null, renderHeaderTags skips every tag.
     */
    private LayoutInflater inflater;
    /**
     * One listener instance shared by every clickable header view; it is attached in bindViews,
     * and to advancedAmount when an advance is shown.
     */
    private View.OnClickListener headerClickListener = new HeaderClickListener(this);//头部控件点击事件
    /**
     * Set only from a parsed 30013 response; it is rendered only when it has entries.
     */
    private List<FundCategory> tagList;//Tag信息
    /**
     * Inflated once and reused by later onCreateView calls, so bindViews and its listeners run
     * only once.
     */
    View rootView;
    /**
     * May be null, and then a failed detail request changes nothing on screen.
     */
    HeaderHeightCallback detailCallback;//头部高度回调

    /**
     * What-code sent only when a tag response yields at least one entry.
     */
    private int tagsMessageWhat = 6;//请求Tag成功标识


    /***
     * 顶部提醒View
     */
    private LinearLayout tipsLayout;
    /****
     * 总资产View
     */
    private LinearLayout totalLayout;
    /***
     * 持仓资产数据View
     */
    private TextView totalAmount;
    /***
     * 总资产左侧Tag
     */
    private TextView leftTag;
    /***
     * 持仓盈亏日期View
     */
    TextView totalProfitDate;
    /***
     * 持仓盈亏数据View
     */
    private TextView totalProfit;
    /***
     * 总资产右侧Tag
     */
    private TextView rightTag;
    /***
     * 在途交易Layout
     */
    private LinearLayout buyInWayLayout;
    /***
     * 在途交易 买入 金额
     */
    private TextView unconfirmedShare;
    /***
     * 在途交易 垫付 金额
     */
    TextView advancedAmount;
    /***
     * 在途交易 卖出 Layout
     */
    private LinearLayout sellInWayLayout;
    /***
     * 在途交易 卖出 金额
     */
    private TextView sellUnconfirmedShare;
    /***
     * 定投计划顶部线条
     */
    private View rationPlansTopLine;
    /***
     * 定投计划Layout
     */
    RelativeLayout rationPlansLayout;
    /***
     * 定投计划计数 Tv
     */
    private TextView rationPlansNum;
    /***
     * 交易计划Layout
     */
    LinearLayout appointmentPlansLayout;
    /***
     * 交易计划计数Tv
     */
    private TextView appointmentPlansNum;
    /****
     * 普通基金样式View
     */
    private LinearLayout headerType1Layout;
    /***
     * 最新净值Tv
     */
    private TextView navDate;
    /***
     * 最新净值单价 Tv
     */
    private TextView price;
    /***
     * 日涨幅Layout
     */
    private RelativeLayout dailyRiseLayout;
    /***
     * 日涨幅数值
     */
    private TextView dailyRise;
    /***
     * 可用份额
     */
    private TextView availableShare;
    /***
     * 持有份额
     */
    private TextView holderShares;
    /***
     * 持仓成本Layout
     */
    RelativeLayout costLayout;
    /***
     * 持仓成本 名称
     */
    TextView costName;
    /***
     * 持仓成本
     */
    TextView costPrice;
    /***
     * 右侧切换到持仓成本Icon
     */
    ImageView costSwitchImg;
    /***
     * 总收益率
     */
    private TextView totalProfitRate;
    /***
     * 货币基金Type 2 View
     */
    private LinearLayout headerType2Layout;
    /***
     * 七日年化收益日期
     */
    private TextView d7RateDate;
    /***
     * 七日年化收益
     */
    private TextView d7Rate;
    /***
     * 未付收益
     */
    private TextView noPayProfit;
    /***
     * 未付收益Layout
     */
    RelativeLayout fundNopayLayout;
    /***
     * 货币基金可用份额
     */
    private TextView type2AvailableShare;
    /***
     * 货币基金持有份额
     */
    private TextView type2HolderShares;
    /***
     * Type 3 View
     */
    private LinearLayout headerType3Layout;
    /***
     * 查看详情Tv
     */
    TextView goToDetail;

    /***
     * loading加载View
     */
    Dialog loadingDialog;

    DialogManager headerHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extras are read here, before onStart, so the first onStart already has a fund code
        // to request.
        readFundExtra();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 缓存的rootView需要判断是否已经被加过parent，
        // 如果有parent需要从parent删除，要不然会发生这个rootview已经有parent的错误。
        if (rootView == null) {
            this.inflater = inflater;
            rootView = inflater.inflate(FundTradeLayout.f_header_holdfund_detail, null);
            // Binding only on first inflation keeps listeners from being attached twice to the
            // cached views.
            bindViews();
        }
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // 视图已创建且有基金代码时请求持仓详情
        if (rootView != null && fund != null && fund.getmFundCode() != null) {
            // onStart runs each time the screen is started again, so the detail request repeats on
            // every return.
            requestShareDetail();
        }
    }

    /**
     * 读取传入的基金信息
     */
    private void readFundExtra() {
        // Without extras, or without a "fund" entry, fund stays null: the detail request is then
        // skipped, and the tag request goes out without FundCode.
        Bundle bundle = getActivity().getIntent().getExtras();
        if (bundle != null) {
            fund = (Fund) bundle.getSerializable("fund");
        }
    }

    /**
     * This must be set before a detail request fails, or the reset notification is dropped.
     */
    public void setDetailCallback(HeaderHeightCallback detailCallback) {
        this.detailCallback = detailCallback;
    }

    private void bindViews() {
        // Every lookup goes through rootView, so this must run after inflation, and each cast must
        // match the view type in the layout.
        tipsLayout = (LinearLayout) rootView.findViewById(FundTradeIds.top_tips_layput);
        totalLayout = (LinearLayout) rootView.findViewById(FundTradeIds.top_total_layout);
        totalAmount = (TextView) rootView.findViewById(FundTradeIds.total_amount);
        leftTag = (TextView) rootView.findViewById(FundTradeIds.left_tag);
        totalProfitDate = (TextView) rootView.findViewById(FundTradeIds.total_profit_date);
        totalProfit = (TextView) rootView.findViewById(FundTradeIds.total_profit);
        rightTag = (TextView) rootView.findViewById(FundTradeIds.right_tag);
        buyInWayLayout = (LinearLayout) rootView.findViewById(FundTradeIds.buy_in_way);
        unconfirmedShare = (TextView) rootView.findViewById(FundTradeIds.unconfirmed_share);
        advancedAmount = (TextView) rootView.findViewById(FundTradeIds.advanced_amount);
        sellInWayLayout = (LinearLayout) rootView.findViewById(FundTradeIds.sell_in_way);
        sellUnconfirmedShare = (TextView) rootView.findViewById(FundTradeIds.sell_unconfirmed_share);
        rationPlansTopLine = rootView.findViewById(FundTradeIds.ration_plans_top_line);
        rationPlansLayout = (RelativeLayout) rootView.findViewById(FundTradeIds.ration_plans_layout);
        rationPlansNum = (TextView) rootView.findViewById(FundTradeIds.ration_plans_num);
        appointmentPlansLayout = (LinearLayout) rootView.findViewById(FundTradeIds.appointment_plans_layout);
        appointmentPlansNum = (TextView) rootView.findViewById(FundTradeIds.appointment_plans_num);
        headerType1Layout = (LinearLayout) rootView.findViewById(FundTradeIds.header_type_1);
        navDate = (TextView) rootView.findViewById(FundTradeIds.nav_date);
        price = (TextView) rootView.findViewById(FundTradeIds.price);
        dailyRiseLayout = (RelativeLayout) rootView.findViewById(FundTradeIds.daily_rise_layout);
        dailyRise = (TextView) rootView.findViewById(FundTradeIds.daily_rise);
        availableShare = (TextView) rootView.findViewById(FundTradeIds.available_share);
        holderShares = (TextView) rootView.findViewById(FundTradeIds.holder_shares);
        costLayout = (RelativeLayout) rootView.findViewById(FundTradeIds.cost_layout);
        costName = (TextView) rootView.findViewById(FundTradeIds.cost_name);
        costPrice = (TextView) rootView.findViewById(FundTradeIds.cost_price);
        costSwitchImg = (ImageView) rootView.findViewById(FundTradeIds.cost_switch_img);
        totalProfitRate = (TextView) rootView.findViewById(FundTradeIds.total_profit_rate);
        headerType2Layout = (LinearLayout) rootView.findViewById(FundTradeIds.header_type_2);
        d7RateDate = (TextView) rootView.findViewById(FundTradeIds.d7_rate_date);
        d7Rate = (TextView) rootView.findViewById(FundTradeIds.d7_rate);
        noPayProfit = (TextView) rootView.findViewById(FundTradeIds.no_pay_profit);
        fundNopayLayout = (RelativeLayout) rootView.findViewById(FundTradeIds.fund_nopay_layout);
        type2AvailableShare = (TextView) rootView.findViewById(FundTradeIds.type2_available_share);
        type2HolderShares = (TextView) rootView.findViewById(FundTradeIds.type2_holder_shares);
        headerType3Layout = (LinearLayout) rootView.findViewById(FundTradeIds.header_type_3);
        goToDetail = (TextView) rootView.findViewById(FundTradeIds.go_to_detial);
        // Seven views share headerClickListener; it receives the clicked view, so telling them
        // apart is left to that listener.
        goToDetail.setOnClickListener(headerClickListener);
        costSwitchImg.setOnClickListener(headerClickListener);
        costName.setOnClickListener(headerClickListener);
        rationPlansLayout.setOnClickListener(headerClickListener);
        appointmentPlansLayout.setOnClickListener(headerClickListener);
        fundNopayLayout.setOnClickListener(headerClickListener);
        totalProfitDate.setOnClickListener(headerClickListener);
    }

    /***
     * 请求持仓详情数据
     */
    public void requestShareDetail() {
        HttpRequest request = new HttpRequest(ApiUrls.shareDetailUrl);
        Hashtable<String, String> hashtable = new Hashtable<String, String>();
        // The user id is the account manager's customer number for the host activity.
        hashtable.put("UserId", AccountManager.getInstance().getUser().getCustomerNo(getActivity()));
        // Without a fund code nothing is sent and no failure message follows, so the header stays
        // as it was.
        if (fund != null && fund.getmFundCode() != null) {
            hashtable.put("FundCode", fund.getmFundCode());
            request.params = RequestParams.buildSessionParams(getActivity(), hashtable);
            request.responseCharset = "UTF-8";
            // handleResponse matches this id to pick the detail parser, so the two values must
            // change together.
            request.code = 30010;
            System.out.println(ApiUrls.shareDetailUrl + request.params);
            handleRequest(request);
        }
    }

    /***
     * 请求页面tag信息
     */
    private void requestHeaderTags() {
        // Unlike the detail request, this one is sent even without a fund code; it just leaves
        // FundCode out.
        HttpRequest request = new HttpRequest(ApiUrls.bussTipsUrl);
        Hashtable<String, String> hashtable = new Hashtable<String, String>();
        hashtable.put("CustomerNo", AccountManager.getInstance().getUser().getCustomerNo(getActivity()));
        if (fund != null && fund.getmFundCode() != null) {
            hashtable.put("FundCode", fund.getmFundCode());
        }
        try {
            // The fixed page name is URL-encoded before it goes into the session params. UTF-8 is
            // always available in Java, so the catch would leave PageName out only in theory.
            hashtable.put("PageName", "" + URLEncoder.encode("基金详情", "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        request.params = RequestParams.buildSessionParams(getActivity(), hashtable);
        request.responseCharset = "UTF-8";
        // handleResponse recognises tag responses by this id.
        request.code = 30013;
        System.out.println(ApiUrls.bussTipsUrl + request.params);
        handleRequest(request);
    }

    @Override
    public void exception(Exception e, RequestError error) {
        super.exception(e, error);
        // Only share-detail failures are reported; a failed tag request sends nothing and leaves
        // the header without tips.
        if (error.getUrl().contains(ApiUrls.shareDetailUrl)) {
            messageHandler.sendEmptyMessage(failMessageWhat);
        }
    }

    /****
     * 绑定头部控件数据
     *
     * @param tradeInfo 头部信息实体
     */
    private void bindHoldData(TradeConfirmInfo tradeInfo) {
        // Returns early when not attached, because the getResources calls below need an attached
        // host.
        if (!isAdded()) {
            return;
        }
        totalAmount.setText(TextFormatUtil.formatTwoDecimals(tradeInfo.getFundStatus()));
        // The date suffix of the profit label comes from cardType; the same field supplies the
        // date in the type 1 and type 2 headers.
        totalProfitDate.setText("持仓盈亏（元）" + tradeInfo.getCardType());
        totalProfit.setText(TextFormatUtil.formatTwoDecimalsFloor(tradeInfo.getTradeStatus()));
        // The color is picked from the same floored string that is shown, so the text and its
        // color always match.
        totalProfit.setTextColor(getResources().getColor(TextFormatUtil.getTrendColorRes(TextFormatUtil.formatTwoDecimalsFloor(tradeInfo.getTradeStatus()))));
        // A feeRate of exactly 0 hides the buy in-transit row; any other value, negative too,
        // shows it with a yuan suffix.
        if (tradeInfo.getFeeRate().doubleValue() == 0) {
            buyInWayLayout.setVisibility(View.GONE);
        } else {
            buyInWayLayout.setVisibility(View.VISIBLE);
            unconfirmedShare.setText(TextFormatUtil.formatTwoDecimalsFloor(tradeInfo.getFeeRate().toString()) + "元");
        }
        // The same rule drives the sell in-transit row from discountRate.
        if (tradeInfo.getDiscountRate().doubleValue() == 0) {
            sellInWayLayout.setVisibility(View.GONE);
        } else {
            sellInWayLayout.setVisibility(View.VISIBLE);
            sellUnconfirmedShare.setText(TextFormatUtil.formatTwoDecimalsFloor(tradeInfo.getDiscountRate().toString()) + "元");
        }
        // bankName carries the advanced amount. "0" or "" hides the note; anything else shows it
        // and makes it clickable. A null value leaves the note as it was.
        if (tradeInfo.getBankName() != null) {
            if (tradeInfo.getBankName().equals("0") || tradeInfo.getBankName().equals("")) {
                unconfirmedShare.getLayoutParams();
                advancedAmount.setVisibility(View.GONE);
            } else {
                advancedAmount.setVisibility(View.VISIBLE);
                advancedAmount.setText("(其中垫付" + TextFormatUtil.formatTwoDecimals(tradeInfo.getBankName()) + "元)");
                advancedAmount.setOnClickListener(headerClickListener);
            }
        }
        // The ration-plan row needs isUrgent true and a channel that is neither null nor "0"; the
        // channel string is shown as the count, e.g. "3".
        if (tradeInfo.isUrgent() && tradeInfo.getChannel() != null && !tradeInfo.getChannel().equals("0")) {
            rationPlansLayout.setVisibility(View.VISIBLE);
            rationPlansTopLine.setVisibility(View.VISIBLE);
            rationPlansNum.setText(tradeInfo.getChannel());
        } else {
            rationPlansLayout.setVisibility(View.GONE);
            rationPlansTopLine.setVisibility(View.GONE);
        }
        // This block must stay after the ration-plan block: that block may hide the shared top
        // line, and a visible appointment row turns it back on. A memo such as "  0 " counts as
        // zero and hides the row, while a memo that is shown keeps its original spacing.
        if (tradeInfo.getMemo() != null && tradeInfo.getMemo().trim().length() > 0 && !tradeInfo.getMemo().trim().equals("0")) {
            appointmentPlansNum.setText(tradeInfo.getMemo());
            appointmentPlansLayout.setVisibility(View.VISIBLE);
            rationPlansTopLine.setVisibility(View.VISIBLE);
        } else {
            appointmentPlansLayout.setVisibility(View.GONE);
        }
        DebugLog.log("FundHoldFundDetailActivity", "" + holdInfo.getSequence());
        // The branch reads holdInfo rather than tradeInfo, and obtainMsg passes holdInfo in, so
        // they are the same object there. A sequence of 2 picks the regular layout, 0 the
        // money-fund layout, and any other value, such as 1, the type 3 layout.
        if (holdInfo.getSequence() == 2) {//普通基金
            bindType1Header(tradeInfo);
        } else if (holdInfo.getSequence() == 0) {//货币基金
            bindType2Header(tradeInfo);
        } else {
            bindType3Header(tradeInfo);
        }
        // HeaderUpdateRunnable runs on messageHandler 100 ms later with this tradeInfo, after this
        // binding pass has returned.
        messageHandler.postDelayed(new HeaderUpdateRunnable(this, tradeInfo), 100);

    }

    private void bindType1Header(TradeConfirmInfo tradeInfo) {
        // The other two layouts are hidden first, so only the regular layout shows even if an
        // earlier bind picked another type.
        headerType2Layout.setVisibility(View.GONE);
        headerType3Layout.setVisibility(View.GONE);
        navDate.setText("最新净值" + tradeInfo.getCardType());
        // Unit price and cost use four decimals, while share counts are floored to two.
        price.setText(TextFormatUtil.formatFourDecimals(tradeInfo.getBankCardNo()));
        availableShare.setText(TextFormatUtil.formatTwoDecimalsFloor(tradeInfo.getApplyNo()));
        holderShares.setText(TextFormatUtil.formatTwoDecimalsFloor(tradeInfo.getOrderNo()));
        costPrice.setText(TextFormatUtil.formatFourDecimals(tradeInfo.getBankLogo()));
        // The total return rate is shown exactly as received; its color is judged after the
        // percent sign is stripped, so "5.23%" is judged as "5.23".
        totalProfitRate.setText(tradeInfo.getEmail());
        totalProfitRate.setTextColor(getResources().getColor(TextFormatUtil.getTrendColorRes(TextFormatUtil.formatTwoDecimals(tradeInfo.getEmail().replace("%", "")))));
        leftTag.setVisibility(View.GONE);
        rightTag.setVisibility(View.GONE);
        headerType1Layout.setVisibility(View.VISIBLE);
        // For the daily rise, null or empty hides the row and sets the layout to 60dp. "--" is
        // shown as it is. Any other value gets two decimals and a percent sign, and the layout
        // grows to 80dp to fit the extra row.
        if (tradeInfo.getCardTypeCode() != null && !tradeInfo.getCardTypeCode().equals("")) {
            dailyRiseLayout.setVisibility(View.VISIBLE);
            if (tradeInfo.getCardTypeCode().equals("--")) {
                dailyRise.setText(tradeInfo.getCardTypeCode());
            } else {
                dailyRise.setText(TextFormatUtil.formatTwoDecimals(tradeInfo.getCardTypeCode()) + "%");
            }
            // The color comes from the raw value, so "--" also passes through getTrendColorRes.
            dailyRise.setTextColor(getResources().getColor(TextFormatUtil.getTrendColorRes(tradeInfo.getCardTypeCode())));
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) headerType1Layout.getLayoutParams();
            layoutParams.height = TextFormatUtil.dpToPx(getActivity(), 80f);
        } else {
            dailyRiseLayout.setVisibility(View.GONE);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) headerType1Layout.getLayoutParams();
            layoutParams.height = TextFormatUtil.dpToPx(getActivity(), 60f);
        }
    }

    /**
     * 绑定货币基金头部
     */
    private void bindType2Header(TradeConfirmInfo tradeInfo) {
        // The 7-day date label reuses cardType as the other headers do; the annualised yield comes
        // from zipCode, with two decimals and a percent sign.
        d7RateDate.setText("7日年化" + tradeInfo.getCardType());
        d7Rate.setText(TextFormatUtil.formatTwoDecimals(tradeInfo.getZipCode()) + "%");
        d7Rate.setTextColor(getResources().getColor(TextFormatUtil.getTrendColorRes(TextFormatUtil.formatTwoDecimals(tradeInfo.getZipCode()))));
        type2AvailableShare.setText(TextFormatUtil.formatTwoDecimalsFloor(tradeInfo.getApplyNo()));
        type2HolderShares.setText(TextFormatUtil.formatTwoDecimalsFloor(tradeInfo.getOrderNo()));
        // The unpaid profit from remark is floored to two decimals and colored from that same
        // floored string.
        noPayProfit.setText(TextFormatUtil.formatTwoDecimalsFloor(tradeInfo.getRemark()));
        noPayProfit.setTextColor(getResources().getColor(TextFormatUtil.getTrendColorRes(TextFormatUtil.formatTwoDecimalsFloor(tradeInfo.getRemark()))));
        // Only this header type sets the total area to 90dp; the other types leave its height
        // untouched.
        totalLayout.getLayoutParams().height = TextFormatUtil.dpToPx(getActivity(), 90f);
        leftTag.setVisibility(View.GONE);
        rightTag.setVisibility(View.GONE);
        headerType1Layout.setVisibility(View.GONE);
        headerType3Layout.setVisibility(View.GONE);
        headerType2Layout.setVisibility(View.VISIBLE);
    }

    /****
     * 绑定Type 3头部
     */
    private void bindType3Header(TradeConfirmInfo tradeInfo) {
        // Binds no values from tradeInfo; it only makes the type 3 layout the visible one.
        leftTag.setVisibility(View.GONE);
        rightTag.setVisibility(View.GONE);
        headerType3Layout.setVisibility(View.VISIBLE);
        headerType1Layout.setVisibility(View.GONE);
        headerType2Layout.setVisibility(View.GONE);
    }

    private void renderHeaderTags() {
        // A null or empty list does nothing and keeps any earlier tips on screen.
        if (tagList != null && tagList.size() > 0) {
            // Old rows are removed, so a repeated tag response replaces the tips rather than
            // adding to them.
            tipsLayout.removeAllViews();
            for (int i = 0; i < tagList.size(); i++) {
                FundCategory category = tagList.get(i);
                // Neither value changes inside the loop, so when one is missing every item is
                // skipped and nothing is added.
                if (inflater == null || getActivity() == null) {
                    continue;
                }
                final View tagView = inflater.inflate(FundTradeLayout.f_fund_hold_header_tag_item, null);
                TextView tagContent = (TextView) tagView.findViewById(FundTradeIds.header_tag_content);
                ImageView tagRightView = (ImageView) tagView.findViewById(FundTradeIds.right_tag);
                // Each row's right icon starts hidden, and its toggle listener is bound to that
                // row's own view.
                tagRightView.setVisibility(View.GONE);
                tagRightView.setOnClickListener(new HeaderToggleClickListener(this, tagView));
                setHtmlTag(tagContent, category.getCategoryName());
                tipsLayout.addView(tagView);
            }
            // Posted 100 ms after the rows are added, and only when the list had entries, even if
            // every row was skipped.
            messageHandler.postDelayed(new HeaderHeightRunnable(this), 100);
        }
    }

    /**
     * 动画实现高度
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    void animateViewHeight(int distance, View target) {
        // Counts from 0 to distance over 500 ms, and the listener gets target and distance to
        // apply each value. ValueAnimator exists only from API 11, which the annotation marks.
        ValueAnimator heightAnimator = ValueAnimator.ofInt(0, distance);
        heightAnimator.addUpdateListener(new HeaderAnimatorUpdateListener(this, target, distance));
        heightAnimator.setDuration(500);
        heightAnimator.start();
    }

    /**
     * 设置tag中的html标签
     */
    private void setHtmlTag(TextView tag, String content) {
        // The tag text is parsed as HTML; LinkMovementMethod makes its links clickable, and the
        // transparent highlight hides the press color.
        tag.setText(Html.fromHtml(content));
        tag.setMovementMethod(LinkMovementMethod.getInstance());
        tag.setHighlightColor(getResources().getColor(android.R.color.transparent));
        CharSequence text = tag.getText();
        // fromHtml normally yields a Spannable; if it does not, the text stays as first set.
        if (text instanceof Spannable) {
            int end = text.length();
            Spannable sp = (Spannable) tag.getText();
            URLSpan[] urls = sp.getSpans(0, end, URLSpan.class);
            SpannableStringBuilder style = new SpannableStringBuilder(text);
            // clearSpans drops every span, including HTML styling such as bold, so only the links
            // put back below remain.
            style.clearSpans();// should clear old spans
            for (URLSpan url : urls) {
                // Positions are read from sp, the original spanned text, because style no longer
                // holds any spans; each link keeps its range, but clicks now go to FundAdLinkSpan.
                FundAdLinkSpan myURLSpan = new FundAdLinkSpan(getActivity(), url.getURL());
                style.setSpan(myURLSpan, sp.getSpanStart(url), sp.getSpanEnd(url), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            tag.setText(style);
        }
    }

    /**
     * 金额切换动画
     */
    final void animateCostSwitch() {
        // The pivot is the icon's current center, so before the icon is laid out both values are
        // 0.
        final float centerX = costSwitchImg.getWidth() / 2.0f;
        final float centerY = costSwitchImg.getHeight() / 2.0f;
        // 3d翻转动画
        Rotate3dAnimation rotation = new Rotate3dAnimation(0.0f, 180.0f, centerX, centerY, 100.0f, true);
        // The icon turns 180 degrees over 500 ms, and fillAfter keeps it flipped once the
        // animation ends.
        rotation.setDuration(500);
        rotation.setFillAfter(true);
        costSwitchImg.startAnimation(rotation);
        // 文字淡入淡出动画
        Animation fadeOutAnimation = AnimationUtils.loadAnimation(getActivity(), AnimResources.fade_out);
        final Animation fadeInAnimation = AnimationUtils.loadAnimation(getActivity(), AnimResources.fade_in);
        // The fade-in is not started here; it is handed to PriceToggleAnimationListener. A single
        // fade-out instance drives both text views.
        fadeOutAnimation.setAnimationListener(new PriceToggleAnimationListener(this, fadeInAnimation));
        // Clearing first lets a repeated tap restart the fade from the beginning.
        costName.clearAnimation();
        costName.startAnimation(fadeOutAnimation);
        costPrice.clearAnimation();
        costPrice.startAnimation(fadeOutAnimation);
    }
    /**
     * 打开帮助页面
     */
    final void openHelpCenter() {
        setGoBack();
        Intent intent = new Intent();
        // The target is named by a class-name string, so it is resolved only at runtime; a missing
        // class fails when startActivity runs.
        intent.setClassName(getActivity(), "com.elveza.android.fund.fundmore.activity.FundAdActivity");
        intent.putExtra("html5type", 6);
        intent.putExtra("title", "帮助中心");
        intent.putExtra("url", ApiUrls.helpUrl + "m/q_878.html");
        intent.putExtra("style", 17);
        startActivity(intent);
    }

    @Override
    public void handleResponse(NetworkResponse response) {
        // Any response that is not a StringResponse, null included, is ignored.
        if (response == null || !(response instanceof StringResponse)) {
            return;
        }
        StringResponse res = (StringResponse) response;
        if (((StringResponse) response).requestId == 30010) {
            // A detail response with null content sends no message, so neither binding nor reset
            // follows.
            if (res.content != null) {
                DebugLogger.verbose("FundHoldFundDetailActivity", res.content);
                try {
                    // Parsing happens here, but binding waits for obtainMsg through the success
                    // message; any exception, not only JSON errors, becomes the failure message.
                    holdInfo = FundTradeJsonParser.parseFundDetail(res.content);
                    messageHandler.sendEmptyMessage(appointMessageWhat);
                } catch (Exception e) {
                    e.printStackTrace();
                    messageHandler.sendEmptyMessage(failMessageWhat);
                }
            }
        } else if (((StringResponse) response).requestId == 30013) {
            if (res.content != null) {
                DebugLogger.verbose("FundHoldFundDetailActivity", res.content);
                try {
                    // Only JSONException is caught here, and a parse failure is just printed; an
                    // empty list sends no message, so the earlier tips stay.
                    tagList = FundTradeJsonParser.parseTips(res.content);
                    if (tagList != null && tagList.size() > 0) {
                        messageHandler.sendEmptyMessage(tagsMessageWhat);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }
    }


    @Override
    public void obtainMsg(Message obtainMessage) {
        super.obtainMsg(obtainMessage);
        if (obtainMessage.what == appointMessageWhat) {
            if (holdInfo != null) {
                // The fund code from the intent overwrites the parsed one before binding.
                if (fund != null && fund.getmFundCode() != null) {
                    holdInfo.setFundCode(fund.getmFundCode());
                }
                bindHoldData(holdInfo);
                // The tag request is sent only from here, so it always follows a bound header.
                requestHeaderTags();
            }
        } else if (obtainMessage.what == failMessageWhat) {
            if (detailCallback != null) {
                detailCallback.onHeaderReset();
            }
        } else if (obtainMessage.what == tagsMessageWhat) {
            renderHeaderTags();
        }

    }


}
