/*
 * Bar that shows three market quotes, each with price, change and change ratio coloured by
 * direction, above a status line with the data time. startRefresh requests quotes and starts a
 * RefreshLoop thread, whose tick may request again about every seven seconds. Replies arrive in
 * completed, are parsed into quotes and cached in SharedPreferences, and then a PriceBarHandler
 * message applies them: directly the first time, later through slideOut, SlideUpEndListener and
 * slideIn. Failures reach the handler through exception, and it turns the status line into a retry
 * button. Horizontal swipes flip the ViewFlipper.
 */
package com.elveza.android.fund.ui.pricebar;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.elveza.android.fund.base.AnimRes;
import com.elveza.android.fund.base.ColorResources;
import com.elveza.android.fund.base.LayoutRes;
import com.elveza.android.fund.base.R;
import com.elveza.android.fund.base.ViewIds;
import com.elveza.android.fund.util.MarketTimeUtil;
import com.elveza.android.fund.util.PrefsHelper;
import com.elveza.android.fund.util.url.ApiUrls;
import com.elveza.android.network.net.NetManager;
import com.elveza.android.network.request.HttpRequest;
import com.elveza.android.network.request.NetworkResponse;
import com.elveza.android.network.request.Request;
import com.elveza.android.network.request.RequestError;
import com.elveza.android.network.request.ResponseListener;
import com.elveza.android.network.request.StringResponse;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;

public class StockInfoBar extends LinearLayout implements ResponseListener {

    protected SharedPreferences prefs;
    private Context context;
    /**
     * X position of the last ACTION_DOWN, compared at ACTION_UP to choose the flip direction.
     */
    private float downX;
    /** 行情数据缓存 */
    private final String cacheKey = "stock_info";
    /**
     * Time field of the first row in yyyy-MM-dd HH:mm:ss form, read by isNewerThan and printed on
     * the status line.
     */
    private final String cacheTimeKey = "stock_info_time";
    /** 涨跌颜色 */
    private int fallingColor = getResources().getColor(ColorResources.datecolor_green), risingColor = getResources().getColor(
            ColorResources.datecolor_red);
    /** 平盘颜色 */
    private int flatColor = getResources().getColor(ColorResources.grey_6d6d72);
    /** 数据列表 */
    private List<QuoteRow> quotes = new ArrayList<QuoteRow>();
    /** 正在加载数据标示 */
    boolean loading = true;
    /** 处理数据更新 */
    public Handler handler = new PriceBarHandler(this);
    /** 股票代码 */
    private String stockCode = "SH600000";
    /** 自动刷新标记 */
    boolean refreshing = false;
    /** 计时器 */
    private int tickCounter = 0;
    /** 直接刷新显示标示符 */
    boolean displayPending = true;
    /** 动画 */
    private TranslateAnimation slideAnimation;
    /** 显示 */
    private ViewFlipper flipper;
    LinearLayout scrollBlock1;
    LinearLayout scrollBlock2;
    LinearLayout scrollBlock3;
    private TextView nameView1;
    /** 价格 */
    TextView priceView1;
    /** 幅度涨跌 */
    private TextView deltaView1;
    /** 涨跌比例 */
    private TextView ratioView1;
    private TextView nameView2;
    TextView priceView2;
    private TextView deltaView2;
    private TextView ratioView2;
    private TextView nameView3;
    TextView priceView3;
    private TextView deltaView3;
    private TextView ratioView3;
    /**
     * Shows the loading or failure text, then the session state with the data time; after a
     * failure it also serves as the retry button.
     */
    TextView timeView;

    public StockInfoBar(Context context) {
        super(context);
        init(context, null);
    }

    public StockInfoBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    /**
     * Inflation must come before the findViewById calls; the styleable type attribute picks
     * between the two layouts and is 1 when absent.
     */
    private void init(Context context, AttributeSet attrs) {
        NetManager.getInstance().removeListener(this);
        prefs = PrefsHelper.getPreferences(this.getContext());
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        TypedArray types = context.obtainStyledAttributes(attrs, R.styleable.fundStockBar);
        int type = types.getInteger(R.styleable.fundStockBar_type, 1);
        if (type == 1) {
            inflater.inflate(LayoutRes.f_stockinfo, this);
        } else {
            inflater.inflate(LayoutRes.f_stockinfo_2, this);
        }

        // Recycled only after the type has been read, because a recycled TypedArray must not be
        // used again.
        types.recycle();
        scrollBlock1 = (LinearLayout) this.findViewById(ViewIds.scrollblock1);
        scrollBlock2 = (LinearLayout) this.findViewById(ViewIds.scrollblock2);
        scrollBlock3 = (LinearLayout) this.findViewById(ViewIds.scrollblock3);
        nameView1 = (TextView) this.findViewById(ViewIds.a1);
        priceView1 = (TextView) this.findViewById(ViewIds.infoprice1);
        deltaView1 = (TextView) this.findViewById(ViewIds.infodelta1);
        ratioView1 = (TextView) this.findViewById(ViewIds.inforatio1);
        nameView2 = (TextView) this.findViewById(ViewIds.a2);
        priceView2 = (TextView) this.findViewById(ViewIds.infoprice2);
        deltaView2 = (TextView) this.findViewById(ViewIds.infodelta2);
        ratioView2 = (TextView) this.findViewById(ViewIds.inforatio2);
        nameView3 = (TextView) this.findViewById(ViewIds.a3);
        priceView3 = (TextView) this.findViewById(ViewIds.infoprice3);
        deltaView3 = (TextView) this.findViewById(ViewIds.infodelta3);
        ratioView3 = (TextView) this.findViewById(ViewIds.inforatio3);
        timeView = (TextView) this.findViewById(ViewIds.time);
        flipper = (ViewFlipper) findViewById(ViewIds.flipper);
        // 清理缓存
        prefs.edit().putString(cacheKey, "").commit();
        prefs.getString(cacheKey, null);
        if (false)
        {
            parseQuotes(null, false);
            updateQuotesView(); // 更新显示出来
        } else
            timeView.setText("行情数据加载中...");
    }

    /** 触发一次行情刷新 */
    public void startRefresh() {
        // Set before the thread starts; otherwise RefreshLoop would find it false and exit at
        // once.
        refreshing = true;
        // Requests now when the session status is 0, the status shown as trading, or when nothing
        // has been shown or loaded yet; otherwise the first request waits for the loop's hundredth
        // tick.
        if ((MarketTimeUtil.getSessionStatus() == 0) || displayPending || loading) {
            // 交易中或者初始开启时刷新价格
            if (priceView1.getText().toString().trim().equals("--"))
                timeView.setText("行情数据加载中...");
            requestQuotes();
        }
        new Thread(new RefreshLoop(this)).start();
    }

    public void stopRefresh() {
        // RefreshLoop sees this at its next check, after at most one more tick and 70 ms sleep.
        refreshing = false;
    }

    public void unregisterNetwork() {
        NetManager.getInstance().resumeListener(this);
    }

    /** 请求行情数据 */
    final void requestQuotes() {
        // Resetting the count makes the next automatic request come 100 ticks after any request,
        // including a manual retry.
        tickCounter = 0;
        NetManager.getInstance().sendRequest(getFundConfigRequest(), false, this);
    }

    /** 行情请求地址 */
    public HttpRequest getFundConfigRequest() {
        // parseQuotes and isUnchanged expect the JSON array between the first '(' and the last ')'
        // of the reply.
        String httpurl = ApiUrls.numericAppUrl
                + "?type=CT&cmd=0000011,3990012,3990062&sty=E1FD&st=z&sr=&p=&ps=&cb=callback&js=&token=YOUR_API_TOKEN";
        HttpRequest httpRequest = new HttpRequest(httpurl);
        // handleResponse parses only a StringResponse whose requestId equals this value.
        httpRequest.code = 2355;
        return httpRequest;
    }

    @Override
    public void completed(NetworkResponse response) {
        // Any exception that escapes handleResponse goes down the failure path, so the retry
        // prompt still appears.
        try {
            handleResponse(response);
        } catch (Exception e) {
            exception(e, null);
        }
    }

    public void handleResponse(NetworkResponse response) {
        // A null or non-string response is dropped, with no display change and no failure message.
        if (response == null || !(response instanceof StringResponse))
            return;
        StringResponse quoteResponse = (StringResponse) response;
        if (quoteResponse.requestId == 2355) {
            // While the first price still reads "--", nothing has been shown yet, so the
            // comparison with the cache is skipped.
            if (priceView1.getText().toString().trim().equals("--"))
                parseQuotes(quoteResponse.content, false);
            else
                parseQuotes(quoteResponse.content, true);
        }
    }

    @Override
    public void exception(Exception exception, RequestError error) {
        // Posts through the handler so that the failure text is written on its looper thread.
        handler.sendEmptyMessage(10031);
    }

    @Override
    public boolean acceptResponse(Request request) {
        return true;
    }

    /** 解析行情数据 */
    private void parseQuotes(String content, boolean isCompare) {
        try {
            // 与上次数据比较
            if (isCompare && isUnchanged(content))
                return;

            // Null content, a missing parenthesis, or too few entries or fields throws, and the
            // catch below drops the reply without sending a failure message.
            String data = content.substring(content.indexOf("(") + 1, content.lastIndexOf(")"));
            JSONArray array = new JSONArray(data);
            quotes.clear();
            for (int i = 0; i < 3; i++) {
                String[] split = array.getString(i).split(",");
                QuoteRow quoteRow = new QuoteRow(this);
                quoteRow.setName(split[2]);
                quoteRow.setPrice(split[3]);
                // For example, change 1.23 with ratio 0.85 becomes +1.23 and +0.85, -0.40 stays as
                // sent, and 0.00 stays unsigned and is later coloured flat.
                if (split[4].charAt(0) == '-' || split[4].equals("0.00")) {
                    // 保留负号
                    quoteRow.setDelta(split[4]);
                    quoteRow.setRatio(split[5]);
                } else {
                    // 填充正号
                    quoteRow.setDelta("+" + split[4]);
                    quoteRow.setRatio("+" + split[5]);
                }
                quotes.add(quoteRow);
                if (i == 0) {
                    // 更新交易日期
                    prefs.edit().putString(cacheTimeKey, split[6]).commit();
                }
            }
            // 缓存返回数据
            prefs.edit().putString(cacheKey, content).commit();
            // 更新显示
            handler.sendEmptyMessage(10030);
        } catch (Exception e) {

        }
    }

    /** 比较产生的数据 */
    private boolean isUnchanged(String content) {
        // Returns true, meaning skip, when a cache exists and either the reply's time is not later
        // than the stored time, or it is later but all three raw change fields match the cache.
        // For example, a reply seven seconds newer whose row 2 change is 0.15 against a cached
        // 0.12 returns false and is parsed.
        String cache = prefs.getString(cacheKey, "");
        if (!cache.equals("")) {
            // These substring calls sit outside the inner try, so a malformed reply throws up into
            // parseQuotes, which drops it.
            String data = content.substring(content.indexOf("(") + 1, content.lastIndexOf(")"));
            String cacheData = cache.substring(cache.indexOf("(") + 1, cache.lastIndexOf(")"));
            try {
                JSONArray array = new JSONArray(data);
                JSONArray cacheArray = new JSONArray(cacheData);
                if (isNewerThan(array.getString(0).split(",")[6])) {
                    // 交易未结束及 最新的行情价格
                    for (int i = 0; i < 3; i++) {
                        if (!array.getString(i).split(",")[4].equals(cacheArray.getString(i).split(",")[4]))
                            return false;
                    }
                    return true;
                }
            } catch (Exception e) {
                return false;
            }
        } else {
            return false;
        }
        // Reached when the reply is not newer than the stored time, so such replies are skipped
        // even if their prices differ.
        return true;
    }

    /** 比较数据时间判断是否比缓存的数据更新 */
    private boolean isNewerThan(String dateStr) {
        // True only when the reply time is strictly later than the stored one; equal times, or
        // text that fails to parse, give false, and with no stored time the default string is
        // compared instead.
        boolean bRet = false;
        DateFormat bartDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date dateNew = bartDateFormat.parse(dateStr);
            Date dateOld = bartDateFormat.parse(prefs.getString(cacheTimeKey, "2000-01-01 12:00:00"));
            long diff = dateNew.getTime() - dateOld.getTime();
            if (diff > 0)
                bRet = true;
            else
                bRet = false;
        } catch (Exception e) {

        }
        return bRet;
    }

    /** 显示收盘价 */
    public void updateQuotesView() {
        // Needs at least three rows; with fewer, nothing changes, not even displayPending.
        if (quotes != null && quotes.size() >= 3) {
            try {
                // Cleared before the colours are worked out, so later results use the slide
                // animation even if this update throws.
                displayPending = false;
                QuoteRow quoteRow1 = quotes.get(0);
                QuoteRow quoteRow2 = quotes.get(1);
                QuoteRow quoteRow3 = quotes.get(2);
                int color1;
                int color2;
                int color3;
                color1 = flatColor;
                color2 = flatColor;
                color3 = flatColor;
                // A leading + means rising, a leading - followed by more characters means falling,
                // and a lone - or any other start such as 0.00 means flat. A null or empty change
                // throws here, before any view is written, and the catch abandons the whole
                // update.
                if (quoteRow1 != null) {
                    if (quoteRow1.getDelta().charAt(0) == '+') {
                        color1 = risingColor;
                    } else if (quoteRow1.getDelta().charAt(0) == '-') {
                        if (quoteRow1.getDelta().length() == 1)
                            color1 = flatColor;
                        else
                            color1 = fallingColor;
                    } else
                        color1 = flatColor;
                }
                if (quoteRow2 != null) {
                    if (quoteRow2.getDelta().charAt(0) == '+') {
                        color2 = risingColor;
                    } else if (quoteRow2.getDelta().charAt(0) == '-') {
                        if (quoteRow2.getDelta().length() == 1)
                            color2 = flatColor;
                        else
                            color2 = fallingColor;
                    } else
                        color2 = flatColor;
                }
                if (quoteRow3 != null) {
                    if (quoteRow3.getDelta().charAt(0) == '+') {
                        color3 = risingColor;
                    } else if (quoteRow3.getDelta().charAt(0) == '-') {
                        if (quoteRow3.getDelta().length() == 1)
                            color3 = flatColor;
                        else
                            color3 = fallingColor;
                    } else
                        color3 = flatColor;
                }
                nameView1.setText(quoteRow1.getName());
                priceView1.setTextColor(color1);
                priceView1.setText(quoteRow1.getPrice());
                deltaView1.setTextColor(color1);
                deltaView1.setText(quoteRow1.getDelta());
                ratioView1.setTextColor(color1);
                ratioView1.setText(quoteRow1.getRatio());
                nameView2.setText(quoteRow2.getName());
                priceView2.setTextColor(color2);
                priceView2.setText(quoteRow2.getPrice());
                deltaView2.setTextColor(color2);
                deltaView2.setText(quoteRow2.getDelta());
                ratioView2.setTextColor(color2);
                ratioView2.setText(quoteRow2.getRatio());
                nameView3.setText(quoteRow3.getName());
                priceView3.setTextColor(color3);
                priceView3.setText(quoteRow3.getPrice());
                deltaView3.setTextColor(color3);
                deltaView3.setText(quoteRow3.getDelta());
                ratioView3.setTextColor(color3);
                ratioView3.setText(quoteRow3.getRatio());
                // The time line is rewritten only when a time is stored and the status is 0, 1 or
                // 2, labelled trading, awaiting open and closed; any other status keeps the
                // previous text.
                if (!prefs.getString(cacheTimeKey, "").equals("")) {
                    if (MarketTimeUtil.getSessionStatus() == 0)
                        timeView.setText("交易中，数据更新于：" + prefs.getString(cacheTimeKey, ""));
                    else if (MarketTimeUtil.getSessionStatus() == 1)
                        timeView.setText("待开盘，数据更新于：" + prefs.getString(cacheTimeKey, ""));
                    else if (MarketTimeUtil.getSessionStatus() == 2)
                        timeView.setText("已收盘，数据更新于：" + prefs.getString(cacheTimeKey, ""));
                }
            } catch (Exception e) {

            }
        }
    }

    // ====================================================================
    // Lifecycle
    // ====================================================================

    @Override
    protected void onDetachedFromWindow() {
        flipper.stopFlipping();
        flipper.destroyDrawingCache();
        super.onDetachedFromWindow();
    }

    // ====================================================================
    // 定时刷新计数
    // ====================================================================

    public void tick() {
        // Called from the RefreshLoop thread; on the hundredth call it resets the count, then
        // requests only if MarketTimeUtil reports trading today or no price has been shown yet.
        tickCounter++;

        if (tickCounter >= 100) // 7秒
        {
            tickCounter = 0;
            if (MarketTimeUtil.isHkTradingToday() || priceView1.getText().toString().trim().equals("--"))
                requestQuotesSafely();
        }
    }

    private void requestQuotesSafely() {
        // The catch stops a failing request from ending RefreshLoop, whose run calls tick without
        // a try of its own.
        try {
            requestQuotes();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** 收起动画效果 */
    final void slideOut() {
        // Moves the views up 100 px over 200 ms; SlideUpEndListener then refills them and calls
        // slideIn.
        slideAnimation = new TranslateAnimation(0, 0, 0, -100);
        slideAnimation.setDuration(200);
        slideAnimation.setAnimationListener(new SlideUpEndListener(this));
        priceView1.startAnimation(slideAnimation);
        priceView2.startAnimation(slideAnimation);
        priceView3.startAnimation(slideAnimation);
        scrollBlock1.startAnimation(slideAnimation);
        scrollBlock2.startAnimation(slideAnimation);
        scrollBlock3.startAnimation(slideAnimation);
    }

    /** 弹出动画效果 */
    final void slideIn() {
        // Brings the views from 100 px below back into place over 200 ms, so the new values rise
        // in after the old ones left upward.
        slideAnimation = new TranslateAnimation(0, 0, 100, 0);
        slideAnimation.setDuration(200);
        slideAnimation.setAnimationListener(new SlideInEndListener(this));
        priceView1.startAnimation(slideAnimation);
        priceView2.startAnimation(slideAnimation);
        priceView3.startAnimation(slideAnimation);
        scrollBlock1.startAnimation(slideAnimation);
        scrollBlock2.startAnimation(slideAnimation);
        scrollBlock3.startAnimation(slideAnimation);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A rightward swipe, where the release x is greater than the down x, shows the next view,
        // and a leftward swipe shows the previous one. A release at the same x flips nothing.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                break;
            case MotionEvent.ACTION_UP:
                if (event.getX() > downX) {
                    flipper.setInAnimation(getContext(), AnimRes.in_from_right);
                    flipper.setOutAnimation(getContext(), AnimRes.out_to_left);
                    flipper.showNext();
                } else if (event.getX() < downX) {
                    flipper.setInAnimation(getContext(), AnimRes.in_from_left);
                    flipper.setOutAnimation(getContext(), AnimRes.out_to_right);
                    flipper.showPrevious();
                }
                break;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Switches to the alternate palette; text already shown keeps its colour until the next
     * updateQuotesView.
     */
    public void reloadColors() {
        fallingColor = getResources().getColor(ColorResources.green_33cc33);
        risingColor = getResources().getColor(ColorResources.red_ff0000);
        flatColor = getResources().getColor(ColorResources.grey_999999);
    }
}
