/*
 * Displays two index quotes in a bottom bar, each as a price and a change figure, and keeps them
 * current. startRefresh sends one HTTP request and starts a PriceTicker thread; every 100 ticks,
 * tick may send another. Each response goes through handleResponse, which drops data not newer
 * than lastUpdateTime, parses the two quotes and posts them to updateHandler. InfoHandler then
 * either writes the values directly on first load or, when a change figure differs, runs
 * slideOutAndShow; its SlideOutListener writes the new values and calls slideIn.
 */
package com.elveza.android.fund.ui.bottommenu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.elveza.android.fund.base.ColorResources;
import com.elveza.android.fund.base.LayoutRes;
import com.elveza.android.fund.base.ViewIds;
import com.elveza.android.fund.util.AppUtils;
import com.elveza.android.fund.util.MarketTimeUtil;
import com.elveza.android.fund.util.UrlConfig;
import com.elveza.android.fund.util.backstack.GoBackStack;
import com.elveza.android.fund.util.log.DebugLogger;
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
import java.util.Date;

import org.json.JSONArray;

/**
 * Serves as its own ResponseListener: acceptResponse accepts every request, and a failure
 * delivered to exception leaves the display as it was.
 */
public class BottomInfo extends LinearLayout implements ResponseListener {

    private LinearLayout priceLayout;
    private TextView infoTitle1;
    TextView infoPrice1;
    TextView infoDelta1;
    private TextView infoTitle2;
    TextView infoPrice2;
    TextView infoDelta2;
    private ViewFlipper flipper;

    private TranslateAnimation slideAnimation;
    private float flipperHeight;

    LinearLayout scrollBlock1;
    LinearLayout scrollBlock2;

    private int lowPrice;
    private int openPrice;
    private int highPrice;
    private int closePrice;
    private int pricePosition;
    private int volume;

    private Handler refreshHandler;

    private PriceTicker ticker;
    /**
     * Created by the field initializer through InfoHandler's implicit super(), so it binds to the
     * Looper of the thread that constructs this view; quote updates reach the views on that
     * thread, whichever thread delivers the response.
     */
    public Handler updateHandler = new InfoHandler(this);
    Context context;
    private String stockCode = "SH600000";

    // responses not newer than this time are ignored
    private String lastUpdateTime = "2000-01-01 12:00:00";

    private int tickCount = 0;
    boolean firstLoad = true;
    /**
     * Static cache of the last posted values (price1, delta1, price2, delta2), shared by all
     * instances; init shows it so that a newly built bar starts with the last known quotes.
     */
    static String[] lastPrices;

    /**
     * A tap on the bar of index quotes opens the market centre page, as the home page's index bar
     * does; rapid repeat taps are ignored.
     */
    public static void Click(Activity activity) {
        if (activity == null || AppUtils.isRapidClick()) {
            return;
        }
        Bundle args = new Bundle();
        // This is the same "back2" record that AdLayout.recordGoBack pushes, here carrying the
        // calling activity's class name, and it is pushed before the page starts.
        args.putString("back2", activity.getClass().getName());
        GoBackStack.pushBundle(args);
        Intent intent = new Intent();
        intent.putExtra("title", "行情中心");
        intent.putExtra("commonurl", UrlConfig.stockMarketUrl);
        intent.setClassName(activity, "com.elveza.android.fund.fundmore.activity.FundAdActivity");
        activity.startActivity(intent);
    }

    public void setRefreshHandler(Handler handler) {
        this.refreshHandler = handler;
    }

    /**
     * Fetches once at once, then starts a ticker thread. Each call creates a new PriceTicker and
     * keeps only the newest in ticker, so stopRefresh stops only that one.
     */
    public void startRefresh() {
        requestFundConfig();
        ticker = new PriceTicker(this);
        new Thread(ticker).start();
    }

    public void stopRefresh() {
        if (ticker != null) {
            ticker.stop();
            ticker = null;
        }
    }

    public BottomInfo(Context context) {
        super(context);
        init(context);
    }

    public BottomInfo(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    @Override
    public void completed(NetworkResponse response) {
        try {
            handleResponse(response);
        } catch (Exception e) {
        }
    }


    public int[] getStockInfo() {
        // Index 0 is always 0; indices 1 to 6 hold low, open, high, close, pricePosition and
        // volume, in that order.
        return new int[]{0, lowPrice, openPrice,
                highPrice, closePrice, pricePosition, volume};
    }

    private void requestFundConfig() {
        // Resetting tickCount here makes every sent request, including the one from startRefresh,
        // restart the count toward the next periodic refresh.
        this.tickCount = 0;
        HttpRequest request = getFundConfigRequest();
        NetManager.getInstance().sendRequest(request, false, this);
    }

    public HttpRequest getFundConfigRequest() {
        HttpRequest fundConfigRequest = new HttpRequest(ApiUrls.numericAppUrl + "?type=CT&cmd=0000011,3990012,3990062&sty=E1FD&st=z&sr=&p=&ps=&cb=callback&js=&token=YOUR_API_TOKEN");
        // handleResponse matches response.requestId against this same 2355 and ignores any other
        // id.
        fundConfigRequest.code = 2355;
        return fundConfigRequest;
    }

    public void handleResponse(NetworkResponse networkResponse) {
        if ((networkResponse != null)
                && (networkResponse instanceof StringResponse)) {
            StringResponse response = (StringResponse) networkResponse;
            if (response.requestId == 2355) {
                // The refresh handler receives an empty message 0 for every response tagged as
                // this request, before the newness check, so it is notified even when the data is
                // then dropped.
                if (refreshHandler != null) {
                    refreshHandler.sendEmptyMessage(0);
                }

                if (!isNewerUpdate(response.content)) {
                    return;
                }

                String[] prices = new String[4];

                // get RawData
                int begin = response.content.indexOf("(");
                int end = response.content.lastIndexOf(")");
                // The text between the first "(" and the last ")" is parsed as a JSON array whose
                // first two elements are comma-separated quote records.
                String rawData = response.content.substring(begin + 1, end);

                try {
                    JSONArray array = new JSONArray(rawData);
                    // Only the first two records are read: fields 3 and 5 of record 0 fill
                    // prices[0] and prices[1], and those of record 1 fill prices[2] and prices[3].
                    for (int i = 0; i < 2; i++) {
                        String[] data = array.getString(i).split(",");
                        if (i == 0) {
                            // 直接赋值
                            prices[0] = data[3];
                            // A sign is added only to changes that are not negative and not zero:
                            // "1.25%" becomes "+1.25%", while "-0.40%" and "0.00%" stay as they
                            // are.
                            if (data[5].charAt(0) != '-' && !data[5].equals("0.00%")) {
                                prices[1] = "+" + data[5];
                            } else {
                                prices[1] = data[5];
                            }
                        } else if (i == 1) {
                            prices[2] = data[3];
                            if (data[5].charAt(0) != '-' && !data[5].equals("0.00%")) {
                                prices[3] = "+" + data[5];
                            } else {
                                prices[3] = data[5];
                            }
                        }
                    }

                    //event
                    Message updateMsg = Message.obtain();
                    updateMsg.obj = new String[]{prices[0], prices[1], prices[2], prices[3]};
                    updateHandler.sendMessage(updateMsg);
                } catch (Exception e) {

                }
            }
        }
    }

    /**
     * Uses the same bracket-and-JSON parsing as handleResponse and reads field 6 of the first
     * record as a timestamp. Any parse failure returns false, so the response is dropped.
     */
    private boolean isNewerUpdate(String strData) {
        try {
            int begin = strData.indexOf("(");
            int end = strData.lastIndexOf(")");
            strData = strData.substring(begin + 1, end);

            JSONArray array = new JSONArray(strData);
            String[] data = array.getString(0).split(",");

            DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date newTime = sdf.parse(data[6]);
            Date oldTime = sdf.parse(lastUpdateTime);
            long dif = newTime.getTime() - oldTime.getTime();
            // Only a strictly later time passes. Against "2000-01-01 12:00:00", a record stamped
            // "2000-01-01 12:00:01" gives dif 1000 ms and passes; an equal stamp gives 0 and is
            // dropped.
            if (dif > 0) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Marks the first load as done and colours each price and change pair by the change's first
     * character: '+' is red, '-' followed by more characters is green, and a lone '-' or anything
     * else is black. Each change string must be non-empty, since charAt(0) is read.
     */
    public void updatePrices(String price1, String delta1, String price2, String delta2) {
        firstLoad = false;
        int color1 = Color.BLACK;
        int color2 = Color.BLACK;

        // judge color1
        if (delta1.charAt(0) == '+') {
            color1 = context.getResources().getColor(ColorResources.datecolor_red);
        } else {
            if (delta1.charAt(0) == '-') {
                if (delta1.length() == 1) {
                    color1 = Color.BLACK;
                } else {
                    color1 = context.getResources().getColor(ColorResources.green_33cc33);
                }
            }
        }

        // judge color2
        if (delta2.charAt(0) == '+') {
            color2 = context.getResources().getColor(ColorResources.datecolor_red);
        } else {
            if (delta2.charAt(0) == '-') {
                if (delta2.length() == 1) {
                    color2 = Color.BLACK;
                } else {
                    color2 = context.getResources().getColor(ColorResources.green_33cc33);
                }
            }
        }

        // update
        infoPrice1.setTextColor(color1);
        infoPrice1.setText(price1);
        infoDelta1.setTextColor(color1);
        infoDelta1.setText(delta1);
        infoPrice2.setTextColor(color2);
        infoPrice2.setText(price2);
        infoDelta2.setTextColor(color2);
        infoDelta2.setText(delta2);
    }

    private void init(Context ctx) {
        NetManager.getInstance().removeListener(this);
        context = ctx;
        // init view
        LayoutInflater layoutInflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(LayoutRes.f_bottominfo, this);

        priceLayout = (LinearLayout) findViewById(ViewIds.price_layout);
        scrollBlock1 = (LinearLayout) findViewById(ViewIds.scrollblock1);
        scrollBlock2 = (LinearLayout) findViewById(ViewIds.scrollblock2);

        infoTitle1 = (TextView) findViewById(ViewIds.infotitle1);
        infoPrice1 = (TextView) findViewById(ViewIds.infoprice1);
        infoDelta1 = (TextView) findViewById(ViewIds.infodelta1);

        infoTitle2 = (TextView) findViewById(ViewIds.infotitle2);
        infoPrice2 = (TextView) findViewById(ViewIds.infoprice2);
        infoDelta2 = (TextView) findViewById(ViewIds.infodelta2);

        flipper = (ViewFlipper) findViewById(ViewIds.flipper);

        // Restoring cached quotes also calls updatePrices, which clears firstLoad. On such an
        // instance, the first posted update with a different change figure therefore slides in
        // instead of being written directly.
        if (lastPrices != null) {
            updatePrices(lastPrices[0], lastPrices[1], lastPrices[2], lastPrices[3]);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        this.flipper.stopFlipping();
        this.flipper.destroyDrawingCache();
        super.onDetachedFromWindow();
    }

    @Override
    public void exception(Exception e, RequestError error) {

    }

    @Override
    public boolean acceptResponse(Request request) {
        return true;
    }

    // every 100 ticks, refresh if the market is trading
    public void tick() {
        // At the ticker's 70 ms sleep per tick, 100 ticks come to a little over 7 seconds between
        // refresh checks.
        tickCount++;
        if (tickCount >= 100) {
            tickCount = 0;
            DebugLogger.info("isRunning" + MarketTimeUtil.isHkTradingToday());
            // The count resets even outside trading, so the next check comes 100 ticks later
            // whatever the outcome.
            if (MarketTimeUtil.isHkTradingToday()) {
                safeRefresh();
            }
        }
    }

    private void safeRefresh() {
        // tick runs on the ticker thread, so the request is sent from there; catching here keeps
        // an exception from ending the ticker's loop.
        try {
            requestFundConfig();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    final void slideOutAndShow(final String[] values) {
        // Stores the price layout's layout-params height in pixels. slideIn reuses flipperHeight,
        // so slideOutAndShow must run before slideIn.
        flipperHeight = priceLayout.getLayoutParams().height;
        slideAnimation = new TranslateAnimation(0.0f, 0.0f,
                0.0f, -flipperHeight);//设置移动规则
        slideAnimation.setDuration(500);//设置动画时长
        slideAnimation.setAnimationListener(new SlideOutListener(this, values));//设置动画监听
        scrollBlock1.startAnimation(slideAnimation);//开始执行动画
        // Both blocks share one animation instance, so they start and move together, up by
        // flipperHeight over 500 ms.
        scrollBlock2.startAnimation(slideAnimation);
    }

    final void slideIn() {
        // The reverse of the slide-out: the blocks move from flipperHeight below their place back
        // to it, after SlideOutListener has written the new values.
        slideAnimation = new TranslateAnimation(0.0f, 0.0f,
                flipperHeight, 0.0f);
        slideAnimation.setDuration(500);
        slideAnimation.setAnimationListener(new SlideInListener(this));
        scrollBlock1.startAnimation(slideAnimation);
        scrollBlock2.startAnimation(slideAnimation);
    }

}
