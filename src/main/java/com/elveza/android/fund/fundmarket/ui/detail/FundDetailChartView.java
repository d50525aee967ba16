/*
 * Shows a fund's charts and the table under them, and keeps both in step with the user's tab, time
 * scale and screen orientation. setDetail must run first: until a FundDetail is set, most public
 * methods return at once. setDetail clears the per-fund state, picks which chart is visible for
 * the fund kind, and then checks the saved tab. A tab or scale change in onCheckedChanged either
 * takes a ChartData from the cache, which is keyed by tab and then by scale, or sends a request.
 * completed parses the reply into that cache entry under a shared lock and posts the result back
 * to the view's thread. The estimate tab takes a separate route: requestWorthData or
 * requestPitData sends the request, and parseEstimateData builds a minute-by-minute series for it.
 */
package com.elveza.android.fund.fundmarket.ui.detail;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elveza.android.fund.logging.LogEventUtil;
import com.elveza.android.fund.fundmarket.DimensionIds;
import com.elveza.android.fund.fundmarket.DrawableResources;
import com.elveza.android.fund.fundmarket.FundMarketIds;
import com.elveza.android.fund.fundmarket.FundMarketStrings;
import com.elveza.android.fund.fundmarket.LayoutResIds;
import com.elveza.android.fund.fundmarket.activity.detail.ChartActionListener;
import com.elveza.android.fund.fundmarket.activity.detail.ChartGestureListener;
import com.elveza.android.fund.fundmarket.activity.detail.ChartStateHolder;
import com.elveza.android.fund.fundmarket.activity.detail.FundDetailFragment;
import com.elveza.android.fund.fundmarket.bean.detail.ChartData;
import com.elveza.android.fund.fundmarket.bean.detail.FundDetail;
import com.elveza.android.fund.fundmarket.util.FundDetailUtil;
import com.elveza.android.fund.ui.FundSegmentGroup;
import com.elveza.android.fund.ui.loading.FundRefreshView;
import com.elveza.android.fund.util.FundDetailLauncher;
import com.elveza.android.fund.util.PrefsHelper;
import com.elveza.android.fund.util.TextFormatUtil;
import com.elveza.android.fund.util.log.FundLogger;
import com.elveza.android.network.net.NetManager;
import com.elveza.android.network.request.HttpRequest;
import com.elveza.android.network.request.NetworkResponse;
import com.elveza.android.network.request.Request;
import com.elveza.android.network.request.RequestError;
import com.elveza.android.network.request.ResponseListener;
import com.elveza.android.network.request.StringResponse;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FundDetailChartView extends RelativeLayout implements View.OnClickListener, RadioGroup.OnCheckedChangeListener, ResponseListener, OnChartGestureListener {

    /**
     * Starts true and is set to false by completed (in its finally block) and by setDetail for a
     * pit fund; setLandscape does nothing while it is still true, and isReady reports it.
     */
    boolean ready = true;

    /**
     * 横屏模式
     */
    boolean landscape;

    /**
     * 图表动作监听
     */
    ChartActionListener actionListener;

    /**
     * 估算状态监听
     */
    ChartValueListener estimateListener;

    /**
     * 横竖屏切换监听
     */
    ChartGestureListener orientationListener;

    //--估算数据--
    /**
     * 估算数据
     */
    ChartData estimateData;

    /**
     * 基金信息
     */
    FundDetail fundDetail;

    /**
     * Loading overlay; showRefresh and hideRefresh change its visibility and start or stop it, and
     * setDetail and the tab handler re-anchor its layout rules to whichever chart is showing.
     */
    FundRefreshView refreshView;

    /**
     * 图表标签
     */
    private FundDetailChartTabs chartTabs;

    /**
     * 时间刻度
     */
    private FundSegmentGroup timeScale;
    /**
     * The seven buttons of timeScale; updateScaleButtons relabels the first four and hides the
     * last three in portrait.
     */
    private RadioButton scale1mButton;
    private RadioButton scale3mButton;
    private RadioButton scale6mButton;
    private RadioButton scale1yButton;
    private RadioButton scale3yButton;
    private RadioButton scaleYtdButton;
    private RadioButton scaleAllButton;

    //以下为最近净值列表
    /**
     * 最近净值列表
     */
    private LinearLayout worthList;
    /**
     * 更多历史净值
     */
    private TextView worthListMore;
    /**
     * 已经显示了
     */
    private boolean worthListShown;

    /**
     * 是否已经废弃
     */
    boolean dead;

    /**
     * The line chart used for every non-pit tab and for the pit net value tab; this view is both
     * its gesture listener and its click listener.
     */
    FundDetailLineChart trendChart;
    /**
     * Handed to trendChart in bindViews; hidden when a dead view is on the estimate tab, used as
     * the top anchor for the refresh overlay, and placed below the time scale in landscape.
     */
    private View valueContainerOuter;

    // --PITCHART
    /**
     * 实时净值的view
     */
    private ViewStub ptChartStub;
    /**
     * 实时净值-走势图
     */
    FundDetailPTChart ptChart;

    /**
     * Shown only in landscape on the fund company tab; setLandscape and onCheckedChanged hide it
     * in every other case.
     */
    private View tipView;

    /**
     * 横屏标题条
     */
    private View titleBar;
    /**
     * 横屏标题-基金名称
     */
    private TextView fundNameView;
    /**
     * 横屏标题-基金代码
     */
    private TextView fundCodeView;

    //--网络请求部分--
    private ResponseListener pitListener;
    /**
     * 走势图请求
     */
    private HttpRequest chartRequest;
    /**
     * 走势图缓存，按标签和时间刻度索引
     */
    private SparseArray<SparseArray<ChartData>> chartCache = new SparseArray<>();
    /**
     * 估值请求
     */
    HttpRequest worthRequest;
    //--END--

    //--标记部分--
    /**
     * 是否参与标签监听
     */
    private boolean suppressTabCallback = true;

    /**
     * 标签的index，需要和RadioGroup同步
     */
    int currentTab = 0;

    /**
     * 当前缩放的index，需要和RadioGroup同步
     */
    private int currentScale = FundDetailLauncher.scaleOneYear;
    /**
     * 是否正在响应图表的手势
     */
    private boolean gestureActive;

    /**
     * 跳过下一次setDetail的标志
     */
    private boolean skipDetailUpdate;
    //--END--

    private boolean dataPending;

    //--引导页相关
    private ViewStub guideStub;
    /**
     * Stays null until showGuide or the first switch to landscape inflates it from guideStub;
     * afterwards it is only shown or hidden.
     */
    View guideView;
    //--END--

    //-----METHODS-----

    public FundDetailChartView(Context context) {
        // Passes null attributes so both constructors run the same setup.
        this(context, null);
    }

    public FundDetailChartView(Context context, AttributeSet attrs) {
        // The layout must be inflated and the children bound before anything else, because every
        // later method reaches children through these fields.
        super(context, attrs);
        initViews(context);
        // Estimate and pit replies go to this separate listener, while this view's own listener
        // methods only take replies to chartRequest.
        pitListener = new DetailResponseListener(this);
    }

    /**
     * 初始化界面
     */
    private void initViews(final Context context) {
        // Inflating with this as the root attaches the layout's children to this view, so the
        // findViewById calls below resolve against it.
        inflate(context, LayoutResIds.f_view_fund_detail_chart, this);

        chartTabs = (FundDetailChartTabs) findViewById(FundMarketIds.f_detail_chart_tabs_container);
        // Lifts the tab strip above any overlapping siblings of the RelativeLayout.
        chartTabs.bringToFront();
        if (!dead)
            chartTabs.setOnCheckedChangeListener(this);

        timeScale = (FundSegmentGroup) findViewById(FundMarketIds.f_detail_chart_time_scale);
        // The default check matches currentScale's starting value and happens before the listener
        // is attached, so no onCheckedChanged fires during setup.
        timeScale.check(FundDetailLauncher.scaleOneYear);
        if (!dead)
            timeScale.setOnCheckedChangeListener(this);
        // The button fields are kept so updateScaleButtons can relabel them and change their
        // visibility per orientation.
        scale1mButton = (RadioButton) findViewById(FundMarketIds.scale_y);
        scale3mButton = (RadioButton) findViewById(FundMarketIds.scale_3y);
        scale6mButton = (RadioButton) findViewById(FundMarketIds.scale_6y);
        scale1yButton = (RadioButton) findViewById(FundMarketIds.scale_n);
        scale3yButton = (RadioButton) findViewById(FundMarketIds.scale_3n);
        scaleYtdButton = (RadioButton) findViewById(FundMarketIds.scale_jn);
        scaleAllButton = (RadioButton) findViewById(FundMarketIds.scale_ln);

        worthList = (LinearLayout) findViewById(FundMarketIds.f_detail_worth_list);
        worthListMore = (TextView) findViewById(FundMarketIds.f_detail_worth_list_more);
        // The "more" footer is routed to onClick, which opens the history page.
        worthListMore.setOnClickListener(this);

        trendChart = (FundDetailLineChart) findViewById(FundMarketIds.f_detail_chart_trend);
        trendChart.initChart();
        // Registering this view for gestures and clicks lets the touch callbacks set
        // gestureActive, which onClick then reads to tell a tap apart from a gesture.
        trendChart.setOnChartGestureListener(this);
        trendChart.setOnClickListener(this);

        valueContainerOuter = findViewById(FundMarketIds.f_detail_chart_value_container_outer);
        // The two value text views and their containers are given to the chart so it can write the
        // highlighted values into them.
        trendChart.bindViews((TextView) findViewById(FundMarketIds.f_detail_chart_value1),
                (TextView) findViewById(FundMarketIds.f_detail_chart_value2),
                findViewById(FundMarketIds.f_detail_chart_value_container),
                valueContainerOuter);

        // Left uninflated until setDetail first sees a pit fund.
        ptChartStub = (ViewStub) findViewById(FundMarketIds.f_view_fund_detail_pt_chart_stub);

        tipView = findViewById(FundMarketIds.f_detail_chart_tip);
        titleBar = findViewById(FundMarketIds.f_detail_chart_title_bar);
        fundNameView = (TextView) findViewById(FundMarketIds.f_detail_chart_fundname);
        fundCodeView = (TextView) findViewById(FundMarketIds.f_detail_chart_fundcode);
        // The landscape close button is handled in onClick, which passes the current orientation
        // flag to orientationListener.
        findViewById(FundMarketIds.f_detail_chart_close).setOnClickListener(this);

        // Found last, after all the views it is aligned to in the layout.
        refreshView = (FundRefreshView) findViewById(FundMarketIds.refresh_view);
    }

    /**
     * 初始化实时净值图
     */
    private void initPtChart() {
        // setDetail calls this only while ptChart is null, so the stub is inflated once and
        // ptChart is looked up right after.
        if (ptChartStub != null) {
            ptChartStub.inflate();
            ptChart = (FundDetailPTChart) findViewById(FundMarketIds.f_detail_pt_chart);
            // Gestures on the real-time chart are forwarded through ChartGestureForwarder, and raw
            // touches go to PtChartTouchListener.
            ptChart.setChartGestureListener(new ChartGestureForwarder(this));
            ptChart.setOnTouchListener(new PtChartTouchListener(this));
        }
    }

    /**
     * 更新时间刻度显示
     */
    private void updateScaleButtons() {
        // Nothing changes until a fund is set.
        if (fundDetail != null) {
            if (landscape) {
                // The scale row appears only for a fund that is not new, and for a pit fund only
                // on the net value tab. For example, a pit fund on the minute tab hides the row
                // entirely.
                if (!fundDetail.isNew() && !(fundDetail.isPit() && (currentTab != FundDetailLauncher.tabNetValue))) {
                    // On the fund company tab the row is hidden, but the labels below are still
                    // rewritten so they are right when another tab is chosen.
                    if (currentTab == FundDetailLauncher.tabFundCompany)
                        timeScale.setVisibility(View.GONE);
                    else
                        timeScale.setVisibility(View.VISIBLE);

                    // Landscape shows all seven buttons with the longer labels; initButtons runs
                    // only after the labels and visibilities are final.
                    scale1mButton.setText("近1月");
                    scale3mButton.setText("近3月");
                    scale6mButton.setText("近6月");
                    scale1yButton.setText("近1年");
                    scale3yButton.setVisibility(View.VISIBLE);
                    scaleYtdButton.setVisibility(View.VISIBLE);
                    scaleAllButton.setVisibility(View.VISIBLE);
                    timeScale.initButtons();
                } else {
                    timeScale.setVisibility(View.GONE);
                }
            } else {
                if (!fundDetail.isNew() && !(fundDetail.isPit() && (currentTab != FundDetailLauncher.tabNetValue))) {
                    // The scale is read before any fallback below can change currentScale.
                    int scale = getCurrentScale();
                    if (currentTab == FundDetailLauncher.tabFundCompany)
                        timeScale.setVisibility(View.GONE);
                    else
                        timeScale.setVisibility(View.VISIBLE);
                    // Portrait keeps only the four shorter ranges, with compact labels.
                    scaleYtdButton.setVisibility(View.GONE);
                    scaleAllButton.setVisibility(View.GONE);
                    scale3yButton.setVisibility(View.GONE);

                    scale1mButton.setText("月");
                    scale3mButton.setText("季");
                    scale6mButton.setText("半年");
                    scale1yButton.setText("1年");
                    // A scale chosen in landscape may have no button in portrait, so it falls back
                    // to one year. For example, rotating while scaleYearToDate is selected makes
                    // currentScale scaleOneYear and selects that button.
                    if (scale == FundDetailLauncher.scaleThreeYearsAll
                            || scale == FundDetailLauncher.scaleYearToDate
                            || scale == FundDetailLauncher.scaleSinceInception) {
                        currentScale = FundDetailLauncher.scaleOneYear;
                        timeScale.selectById(currentScale);
                    }
                    timeScale.initButtons();
                } else {
                    timeScale.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * 更新净值列表的显示
     */
    private void updateWorthListVisibility() {
        // The table is visible only in portrait, only after updateWorthList has built its rows
        // (worthListShown), and only on the five value tabs; every other case hides it.
        if (!landscape && worthListShown
                && (currentTab == FundDetailLauncher.tabUnitNav
                || currentTab == FundDetailLauncher.tabAccumulatedNav
                || currentTab == FundDetailLauncher.tab7DayAnnualized
                || currentTab == FundDetailLauncher.tabPer10kIncome
                || currentTab == FundDetailLauncher.tabNetValue)) {
            worthList.setVisibility(View.VISIBLE);
        } else {
            worthList.setVisibility(View.GONE);
        }
    }

    /**
     * 解析估算净值数据
     *
     * @param object 估值接口返回的数据
     */
    void parseEstimateData(JSONObject object) throws ParseException, JSONException {
        // The object is created once and reused on later refreshes; setDetail sets it back to null
        // when a new fund arrives.
        FundLogger.debug("品种页净值估算：" + object.toString());
        if (estimateData == null) {
            estimateData = new ChartData();
        }
        List<String> xLabels = new ArrayList<>();
        List<Entry> values = new ArrayList<>();
        // getJSONArray and getJSONObject throw JSONException when the key is missing, and the
        // exception goes up to the caller along with the ParseException from time parsing.
        JSONArray datas = object.getJSONArray("Datas");
        JSONObject expansion = object.getJSONObject("Expansion");
        String market = expansion.optString("Market");
        String estimateValue = expansion.optString("GZ");
        double estimateRate = expansion.optDouble("GSZZL");
        // The date and the time are both cut out of the same timestamp field, into "MM-dd" and
        // "HH:mm".
        estimateData.setDate(TextFormatUtil.reformatDate(expansion.optString("GZTIME"), "yyyy-MM-dd HH:mm", "MM-dd"));
        estimateData.setTime(TextFormatUtil.reformatDate(expansion.optString("GZTIME"), "yyyy-MM-dd HH:mm", "HH:mm"));
        // unitNav is read outside the branch, so it is stored even when the series is empty.
        int length = datas.length();
        double unitNav = expansion.optDouble("DWJZ");
        if (length > 0) {
            // Each row is a comma-separated string: field 1 is the time and field 2 is the value
            // parsed further down. The first row's time becomes the first x label.
            String firstTime = datas.getString(0).split(",")[1];
            xLabels.add(firstTime);
            // start is today's date at the first row's hour and minute, with seconds zeroed so the
            // minute difference comes out whole.
            Calendar start = Calendar.getInstance();
            String[] hourMinute = firstTime.split(":");
            start.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hourMinute[0]));
            start.set(Calendar.MINUTE, Integer.parseInt(hourMinute[1]));
            start.set(Calendar.SECOND, 0);
            // 收盘时间
            Calendar end = Calendar.getInstance();
            // end begins as the current time. Only the three known markets move it to a closing
            // time; any other market keeps the current time, with seconds zeroed.
            end.set(Calendar.SECOND, 0);
            if (market.equals("CN")) {
                end.set(Calendar.HOUR_OF_DAY, 15);
                end.set(Calendar.MINUTE, 0);
            } else if (market.equals("HK")) {
                end.set(Calendar.HOUR_OF_DAY, 16);
                end.set(Calendar.MINUTE, 0);
            } else if (market.equals("USA")) {
                // The US session ends on the next day. The calendar is lenient by default, so
                // adding a day to the last day of the year rolls into the next year.
                end.set(Calendar.DAY_OF_YEAR, start.get(Calendar.DAY_OF_YEAR) + 1);
                // A first time that starts with "21" gives a 04:30 close, and any other first time
                // gives 05:30.
                if (firstTime.startsWith("21")) {
                    end.set(Calendar.HOUR_OF_DAY, 4);
                    end.set(Calendar.MINUTE, 30);
                } else {
                    end.set(Calendar.HOUR_OF_DAY, 5);
                    end.set(Calendar.MINUTE, 30);
                }
            }
            // Minutes from the first row to the close. For example, CN starting at 09:30 gives
            // 330.
            int minutes = (int) ((end.getTimeInMillis() - start.getTimeInMillis()) / 1000L / 60L);
            // 扣除午间休市
            if (market.equals("CN")) {
                // One step stands in for the midday break, so the gap minus one is taken off. CN:
                // 11:30 to 13:00 is 90 minutes, so 89 is subtracted, and 330 − 89 = 241 steps give
                // 242 labels (09:30–11:30 and 13:00–15:00). HK: 12:00 to 13:00 is 60 minutes, so
                // 59 is subtracted.
                minutes -= 89;
            } else if (market.equals("HK")) {
                minutes -= 59;
            }
            // When the close is at or before the first time, only the first label is kept.
            if (minutes > 0) {
                // Only hour and minute are parsed and formatted, so adding a minute to 23:59 gives
                // 00:00; this lets the US session cross midnight without a date.
                SimpleDateFormat format = new SimpleDateFormat("HH:mm");
                // Each pass reads label i and appends label i+1, so the list grows one step ahead
                // of the index and ends with minutes + 1 labels.
                for (int i = 0; i < minutes; i++) {
                    String time = xLabels.get(i);
                    // The break is bridged by jumping from the morning's last label straight to
                    // 13:00.
                    if (market.equals("CN") && time.equals("11:30")) {
                        xLabels.add("13:00");
                    } else if (market.equals("HK") && time.equals("12:00")) {
                        xLabels.add("13:00");
                    } else {
                        Date date = format.parse(time);
                        date.setTime(date.getTime() + 60000L);
                        xLabels.add(format.format(date));
                    }
                }
            }
            // A row gets a point only if it has a label slot, so extra rows past the computed
            // close are dropped.
            for (int i = 0; i < length && i < xLabels.size(); i++) {
                // The value is scaled by 1000 to fit the chart's float entries; for example, a
                // field of 0.52 becomes 520 at x index i.
                float value = Float.parseFloat(datas.getString(i).split(",")[2]) * 1000.0F;
                values.add(new Entry(value, i));
                // The largest absolute value is kept so the fund company tab can make a y-range
                // symmetric around zero.
                float abs = Math.abs(value);
                if (estimateData.getMaxValue() < abs) {
                    estimateData.setMaxValue(abs);
                }
                // The listener is notified once, after the last row, with the estimate value and
                // rate from Expansion; the notice is posted so it runs on the view's thread.
                if (i == length - 1 && estimateListener != null) {
                    post(new NotifyChartSelectedRunnable(this, estimateValue, estimateRate));
                }
            }
            // When every point is zero, the maximum is set to 1000 so the symmetric range is not
            // empty (±1200 after the fund company tab adds a fifth).
            if (estimateData.getMaxValue() == 0.0F) {
                estimateData.setMaxValue(1000.0F);
            }
        } else if (estimateListener != null) {
            post(new NotifyChartClearedRunnable(this));
        }
        // Old points are cleared before the new labels, the single value held in unitNav and the
        // new points are stored.
        estimateData.clearEntries();
        estimateData.setXLabels(xLabels);
        estimateData.setValues(new double[]{unitNav});
        estimateData.addEntries(values);
        // fundDetail must already be set here, since its name is read for the log line.
        FundLogger.debug(fundDetail.getFundName() + " estimate: time:"
                + new SimpleDateFormat("HH:mm").format(new Date(System.currentTimeMillis())));
        // The axis update is posted only while the fund company tab is showing.
        if (currentTab == FundDetailLauncher.tabFundCompany) {
            post(new UpdateAxisRunnable(this));
        }
    }

    /**
     * 设置死亡标记
     */
    public void setDead(boolean dead) {
        // While dead is true, data requests return early, acceptResponse rejects every reply, and
        // listener registration is skipped.
        this.dead = dead;
    }

    /**
     * 设置监听
     */
    public void setOnChartActionListener(ChartActionListener listener) {
        // actionListener receives gesture start and end, scale changes and user-made tab changes.
        actionListener = listener;
    }

    /**
     * 设置估算监听
     */
    public void setOnEstimateUpdateListener(ChartValueListener listener) {
        // Receives the selected or cleared notices that parseEstimateData posts.
        estimateListener = listener;
    }

    /**
     * 设置横竖屏切换监听
     */
    public void setOnOrientationChangedListener(ChartGestureListener listener) {
        // Called with this view whenever a tap or the close button should switch orientation.
        this.orientationListener = listener;
    }

    public void showGuide() {
        // Inflated once from the stub; later calls reuse the view.
        if (guideView == null) {
            guideStub = (ViewStub) findViewById(FundMarketIds.f_view_fund_detail_guide_stub);
            guideView = guideStub.inflate();
        }
        // The click listener is attached again on every call.
        guideView.findViewById(FundMarketIds.f_detail_guide2_button).setOnClickListener(new ChartClickListener(this));
    }

    public void hideGuide() {
        // Only hides the guide; it stays in the hierarchy.
        if (guideView != null)
            guideView.setVisibility(View.GONE);
    }

    public void setCurrentTab(int tab) {
        // The same as selectTab with a real, not fake, check.
        selectTab(tab, false);
    }

    /**
     * 选定tab
     *
     * @param tab        目标tab索引
     * @param fakeCheck  是否伪选中
     */
    public void selectTab(int tab, boolean fakeCheck) {
        // Pit, monetary and new funds ignore tab selection from outside, and nothing happens
        // before a fund is set.
        if (fundDetail == null
                || fundDetail.isPit()
                || fundDetail.isMonetary()
                || fundDetail.isNew())
            return;
        // A dead view only shows the loading overlay.
        if (dead) refreshView.setVisibility(VISIBLE);
        // Setting suppressTabCallback to false during the programmatic check keeps
        // onCheckedChanged from reporting the change to actionListener; it is set back to true
        // right after.
        suppressTabCallback = false;
        chartTabs.checkTab(tab, fakeCheck, false);
        suppressTabCallback = true;
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public void setCurrentScale(int scale) {
        // Pit funds do not take a time scale from outside.
        if (fundDetail == null || fundDetail.isPit())
            return;
        if (dead) refreshView.setVisibility(VISIBLE);
        // Goes through the group, so the usual onCheckedChanged path updates currentScale and
        // loads or reuses the data.
        timeScale.selectById(scale);
    }

    public int getCurrentScale() {
        return currentScale;
    }

    /**
     * 获取当前图标的数据
     */
    public ChartData getCurrentChartData() {
        ChartData data;
        // The fund company tab reads the separate estimate series instead of the cache.
        if (currentTab == FundDetailLauncher.tabFundCompany)
            data = estimateData;
        else {
            int scale = getCurrentScale();
            int tab = currentTab;
            // Paired tabs share one cache slot because a single net-diagram reply carries both
            // series: accumulated NAV reads unit NAV's entry, and 7-day annualized reads per-10k
            // income's entry.
            if (tab == FundDetailLauncher.tabUnitNav || tab == FundDetailLauncher.tabAccumulatedNav) {
                tab = FundDetailLauncher.tabUnitNav;
            } else if (tab == FundDetailLauncher.tabPer10kIncome || tab == FundDetailLauncher.tab7DayAnnualized) {
                tab = FundDetailLauncher.tabPer10kIncome;
            }
            SparseArray<ChartData> datas = chartCache.get(tab);
            // Returns null when nothing is cached for this tab and scale; onCheckedChanged uses
            // that null to decide whether to send a request.
            data = datas != null ? datas.get(scale) : null;
        }
        return data;
    }

    /**
     * 取得或创建当前图标数据
     */
    private ChartData getOrCreateChartData() {
        // Uses the same tab merging as getCurrentChartData and creates the inner array and the
        // entry when missing, so completed always has an object to fill.
        int scale = getCurrentScale();
        int tab = currentTab;
        if (tab == FundDetailLauncher.tabUnitNav || tab == FundDetailLauncher.tabAccumulatedNav) {
            tab = FundDetailLauncher.tabUnitNav;
        } else if (tab == FundDetailLauncher.tabPer10kIncome || tab == FundDetailLauncher.tab7DayAnnualized) {
            tab = FundDetailLauncher.tabPer10kIncome;
        }
        SparseArray<ChartData> datas = chartCache.get(tab);
        if (datas == null) {
            datas = new SparseArray<>();
            chartCache.put(tab, datas);
        }
        ChartData data = datas.get(scale);
        if (data == null) {
            data = new ChartData();
            datas.put(scale, data);
        }
        return data;
    }

    /**
     * 设置当前图表数据
     */
    private void setChartData(ChartData data) {
        // Same key mapping; it replaces whatever was cached under the current tab and scale.
        int scale = getCurrentScale();
        int tab = currentTab;
        if (tab == FundDetailLauncher.tabUnitNav || tab == FundDetailLauncher.tabAccumulatedNav) {
            tab = FundDetailLauncher.tabUnitNav;
        } else if (tab == FundDetailLauncher.tabPer10kIncome || tab == FundDetailLauncher.tab7DayAnnualized) {
            tab = FundDetailLauncher.tabPer10kIncome;
        }
        SparseArray<ChartData> datas = chartCache.get(tab);
        if (datas == null) {
            datas = new SparseArray<>();
            chartCache.put(tab, datas);
        }
        datas.put(scale, data);
    }

    /**
     * 让图表显示指定的数据
     */
    void applyChartData(ChartData data) {
        // Does nothing without both data and a fund.
        if (data != null && fundDetail != null) {
            // The whole view is made visible only when the data has at least one x label.
            if (data.getXLabels() != null && data.getXLabels().size() > 0)
                setVisibility(VISIBLE);
            // A dead view on the estimate tab shows only the loading overlay; the value row, scale
            // row and table are hidden.
            if (dead && currentTab == FundDetailLauncher.tabFundCompany) {
                valueContainerOuter.setVisibility(INVISIBLE);
                timeScale.setVisibility(GONE);
                worthList.setVisibility(GONE);
                showRefresh();
            } else {
                hideRefresh();

                // Any highlight from the previous series is cleared before the chart is rebound.
                if (currentTab != FundDetailLauncher.tabFundCompany) {
                    endChartGesture();
                    YAxis y = trendChart.getAxisLeft();
                    y.k();
                    y.l();
                    trendChart.l();
                    trendChart.getAxisRight().c(false);
                } else {
                    if (landscape)
                        trendChart.getAxisRight().c(true);
                }
                // The chart receives the tab, the scale and the fund together with the data.
                trendChart.bindChartData(currentTab, currentScale, fundDetail, data);

                // 更新净值列表
                if (currentTab == FundDetailLauncher.tabUnitNav || currentTab == FundDetailLauncher.tabAccumulatedNav ||
                        currentTab == FundDetailLauncher.tabPer10kIncome || currentTab == FundDetailLauncher.tab7DayAnnualized ||
                        currentTab == FundDetailLauncher.tabNetValue) {
                    // Only the value tabs feed the table; every other tab hides it.
                    updateWorthList(data);
                } else {
                    worthList.setVisibility(GONE);
                }
            }
        }
    }

    /**
     * 更新净值列表
     *
     * @param data 净值数据
     */
    private void updateWorthList(ChartData data) {
        // The table is built once per fund (worthListShown), only in portrait, and only when the
        // data holds at least two series, since both getEntries().get(0) and get(1) are read.
        if (!worthListShown && !landscape && fundDetail != null &&
                (currentTab == FundDetailLauncher.tabUnitNav
                        || currentTab == FundDetailLauncher.tabPer10kIncome
                        || currentTab == FundDetailLauncher.tabAccumulatedNav
                        || currentTab == FundDetailLauncher.tab7DayAnnualized
                        || currentTab == FundDetailLauncher.tabNetValue)
                && data.getEntries().size() > 1) {
            // Keeps the header at index 0 and the last child, and removes everything between them.
            // For example, header + 5 rows + footer is 7 children, so 5 views are removed starting
            // at 1.
            worthList.removeViews(1, worthList.getChildCount() - 2);
            View headerView = worthList.getChildAt(0);
            headerView.setBackgroundResource(DrawableResources.bg_cell_table_header);
            TextView worthHead1 = (TextView) headerView.findViewById(FundMarketIds.text1);
            TextView worthHead2 = (TextView) headerView.findViewById(FundMarketIds.text2);
            TextView worthHead3 = (TextView) headerView.findViewById(FundMarketIds.text3);
            // Header texts depend on the fund kind; monetary funds drop the middle column and take
            // their first header from getFeature.
            if (fundDetail.isPit()) {
                worthHead1.setText("单位净值");
                worthHead2.setText("累计净值");
                worthHead2.setVisibility(View.VISIBLE);
                worthHead3.setText(fundDetail.isClosed() ? "周增长率" : "日增长率");
            } else if (fundDetail.isMonetary()) {
                worthHead1.setText(fundDetail.getFeature());
                worthHead2.setVisibility(View.GONE);
                worthHead3.setText("7日年化");
            } else {
                worthHead1.setText("单位净值");
                worthHead2.setText("累计净值");
                worthHead2.setVisibility(View.VISIBLE);
                worthHead3.setText("日增长率");
            }
            // The first series fills the first column; the second feeds the middle column, or the
            // last column for monetary funds.
            List<Entry> targetEntries = data.getEntries().get(0);
            List<Entry> entries = data.getEntries().get(1);
            int length = data.getXLabels().size();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            // At most the last five labels are shown; with fewer than five, it starts at 0.
            int i = length - 5; // 取最后五条数据
            if (i < 0) i = 0;
            // Each row is inserted at index 1, right under the header, so later dates push earlier
            // ones down. For length 20, rows 15 through 19 are added and row 19 ends up on top.
            for (; i < length; i++) {
                View rowView = inflater.inflate(LayoutResIds.item_trend_list, worthList, false);
                ((TextView) rowView.findViewById(FundMarketIds.text0)).setText(
                        TextFormatUtil.reformatDate(data.getXLabels().get(i), "yyyy-MM-dd", "MM-dd"));
                ((TextView) rowView.findViewById(FundMarketIds.text1)).setText(
                        TextFormatUtil.formatDecimalOrDash(targetEntries.get(i).getVal() / 1000, 4));
                TextView v2 = (TextView) rowView.findViewById(FundMarketIds.text2);
                TextView v3 = (TextView) rowView.findViewById(FundMarketIds.text3);
                double targetValue;
                if (fundDetail.isMonetary()) {
                    // For monetary funds, the values array holds the integer type read in
                    // completed; a 0 makes the row's week tip visible.
                    if (data.getValues() != null && data.getValues()[i] == 0) {
                        View weekTip = rowView.findViewById(FundMarketIds.week_tip);
                        weekTip.setVisibility(VISIBLE);
                    }
                    v2.setVisibility(View.GONE);
                    // For monetary funds the last column shows the second series, rescaled.
                    targetValue = entries.get(i).getVal() / 1000;
                } else {
                    v2.setText(TextFormatUtil.formatDecimalOrDash(entries.get(i).getVal() / 1000, 4));
                    // For other funds the last column comes from the values array, or NaN when
                    // there is none.
                    targetValue = data.getValues() != null ? data.getValues()[i] : Double.NaN;
                }
                // NaN, which org.json's optDouble also returns for a missing or non-numeric field,
                // shows the value_none string instead of a number.
                if (Double.isNaN(targetValue)) {
                    v3.setText(getResources().getString(FundMarketStrings.value_none));
                } else {
                    // Monetary values get 4 decimals and others 2, each followed by "%".
                    v3.setText(TextFormatUtil.formatWithUnit(targetValue, fundDetail.isMonetary() ? 4 : 2, "%"));
                }
                // The color comes from FundDetailUtil based on targetValue, with Color.BLACK
                // passed in.
                v3.setTextColor(FundDetailUtil.pickChangeColor(targetValue, Color.BLACK));
                worthList.addView(rowView, 1);
            }
            worthList.setVisibility(View.VISIBLE);
            // Setting this flag blocks rebuilding until setDetail or resetChart clears it.
            worthListShown = true;
        }
    }

    /**
     * 把点写到Chart上
     *
     * @param h 要显示的点
     */
    private void applyHighlight(Highlight h) {
        // The highlight is also kept in the fund's save state; while it is non-null, setDetail
        // skips resetChart.
        trendChart.highlightValue(h);
        fundDetail.getSaveState().setEnabled(true);
        fundDetail.getSaveState().setHighlight(h);
    }

    /**
     * 结束当前图表手势
     */
    private void endChartGesture() {
        // Undoes applyHighlight: it tells actionListener the gesture ended, clears the chart
        // highlight and empties the saved state.
        if (actionListener != null)
            actionListener.onChartGestureEnd(trendChart);
        trendChart.clearHighlight();
        if (fundDetail != null) {
            fundDetail.getSaveState().setEnabled(false);
            fundDetail.getSaveState().setHighlight(null);
        }
    }

    /**
     * 获取图表数据
     */
    private void requestChartData() {
        // The fund company tab never goes through here; its data comes from requestWorthData.
        if (fundDetail == null || dead || currentTab == FundDetailLauncher.tabFundCompany) return;

        // Clearing dataPending lets the next setDetail reset the chart again.
        dataPending = false;
        trendChart.resetText();
        int scale = getCurrentScale();
        // The accumulated yield tab uses the yield diagram; every NAV and income tab uses the net
        // diagram. completed tells the replies apart by requestId.
        if (currentTab == FundDetailLauncher.tabAccumulatedYield) {
            chartRequest = FundDetailUtil.createYieldDiagramRequest(getContext(),
                    fundDetail.getFundCode(), scale);
        } else if (currentTab == FundDetailLauncher.tabUnitNav ||
                currentTab == FundDetailLauncher.tabAccumulatedNav ||
                currentTab == FundDetailLauncher.tabNetValue) {
            chartRequest = FundDetailUtil.createNetDiagramRequest(getContext(),
                    fundDetail.getFundCode(), scale);
        } else if (currentTab == FundDetailLauncher.tabPer10kIncome ||
                currentTab == FundDetailLauncher.tab7DayAnnualized) {
            chartRequest = FundDetailUtil.createNetDiagramRequest(getContext(),
                    fundDetail.getFundCode(), scale);
        }
        // This view is the listener, and acceptResponse admits only the reply whose request is the
        // current chartRequest.
        NetManager.getInstance().sendRequest(chartRequest, false, this);
        // The overlay stays until applyChartData hides it or a failure is handled.
        showRefresh();
    }

    /**
     * 请求估算净值
     */
    public void requestWorthData() {
        if (fundDetail == null || dead) {
            return;
        }
        // A delisted fund gets no request; the overlay and the chart are hidden at once.
        if (fundDetail.isDelist()) {// 退市的就不再去请求了
            hideRefresh();
            trendChart.hideAllNow();
            return;
        }
        // Pit funds use requestPitData instead of the valuation request.
        if (fundDetail.isPit()) {
            requestPitData();
            return;
        }
        worthRequest = FundDetailUtil.createValuationDetailRequest(getContext(),
                fundDetail.getFundCode());
        // The reply goes to pitListener rather than to this view, so acceptResponse's chartRequest
        // check does not apply to it.
        NetManager.getInstance().sendRequest(worthRequest, false, pitListener);
    }

    /**
     * 请求实时净值估算
     */
    public void requestPitData() {
        // The work is posted, so LoadChartUrlRunnable runs later on the view's thread rather than
        // inside this call.
        if (fundDetail == null || dead) return;
        FundLogger.debug("request pit data time:"
                + new SimpleDateFormat("HH:mm").format(new Date(System.currentTimeMillis())));
        post(new LoadChartUrlRunnable(this));
    }

    /**
     * 设置基金基本信息
     *
     * @param detail 基金详细信息
     */
    public void setDetail(FundDetail detail) {
        // When skipDetailUpdate is set, exactly one call is swallowed and the flag cleared,
        // leaving all current state as it is.
        if (skipDetailUpdate) {
            skipDetailUpdate = false;
        } else {
            // The chart is reset only when there is no saved highlight and no pending data, and
            // this happens before the new fund replaces the old one.
            if (detail.getSaveState().getHighlight() == null && !dataPending) {
                resetChart();
            }

            this.fundDetail = detail;
            // Cached series, the estimate and the built table all belong to the previous fund, so
            // they are dropped.
            chartCache.clear();

            estimateData = null;
            worthListShown = false;

            fundNameView.setText(detail.getFundName());
            fundCodeView.setText(detail.getFundCode());

            // Tab and scale are restored from the save state; saveState stores the scale under
            // setTabIndex, which is why getTabIndex is read into currentScale.
            currentTab = detail.getSaveState().getTab();
            currentScale = detail.getSaveState().getTabIndex();

            if (detail.isNew()) {
                // A new fund hides the whole view, while its inner charts are reset to their
                // default visibility.
                setVisibility(GONE);
                trendChart.setVisibility(VISIBLE);
                valueContainerOuter.setVisibility(VISIBLE);
                if (ptChart != null) ptChart.setVisibility(GONE);
            } else if (detail.isPit()) {
                // Clearing ready lets setLandscape act for pit funds.
                ready = false;
                setVisibility(VISIBLE);
                trendChart.setVisibility(currentTab == FundDetailLauncher.tabNetValue ? VISIBLE : GONE);
                valueContainerOuter.setVisibility(currentTab == FundDetailLauncher.tabNetValue ? VISIBLE : GONE);
                if (ptChart == null) {
                    initPtChart();
                }
                // The net value tab uses trendChart; every other pit tab uses ptChart, which
                // initPtChart has just created if it was missing.
                ptChart.setVisibility(currentTab == FundDetailLauncher.tabNetValue ? GONE : VISIBLE);
            } else if (detail.isMonetary()) {
                setVisibility(VISIBLE);
                worthListMore.setText("点此查看更多历史收益 >");
                trendChart.setVisibility(VISIBLE);
                valueContainerOuter.setVisibility(VISIBLE);
                if (ptChart != null) ptChart.setVisibility(GONE);
            } else {
                setVisibility(VISIBLE);
                worthListMore.setText("点此查看更多历史净值 >");
                trendChart.setVisibility(VISIBLE);
                valueContainerOuter.setVisibility(VISIBLE);
                if (ptChart != null) ptChart.setVisibility(GONE);
            }

            // The loading overlay is pinned to the area of whichever chart is visible.
            RelativeLayout.LayoutParams refreshParams = (RelativeLayout.LayoutParams) refreshView.getLayoutParams();
            if (detail.isPit() && currentTab != FundDetailLauncher.tabNetValue) {
                refreshParams.addRule(ALIGN_TOP, FundMarketIds.f_detail_pt_chart);
                refreshParams.addRule(ALIGN_BOTTOM, FundMarketIds.f_detail_pt_chart);
            } else {
                refreshParams.addRule(ALIGN_TOP, FundMarketIds.f_detail_chart_value_container_outer);
                refreshParams.addRule(ALIGN_BOTTOM, FundMarketIds.f_detail_chart_trend);
            }

            // Both updates read the tab restored above, so they must come after it.
            updateScaleButtons();
            updateWorthListVisibility();

            chartTabs.setDetail(detail);

            // check the correct tab
            suppressTabCallback = false;
            chartTabs.checkTab(currentTab, true, false);
            suppressTabCallback = true;
        }
    }

    /**
     * 注销服务监听
     */
    public void unregisterListeners() {
        // Removes both listeners from NetManager; registerListeners resumes the same pair. Dead
        // views skip both.
        if (!dead) {
            NetManager.getInstance().removeListener(this);
            NetManager.getInstance().removeListener(pitListener);
        }
    }

    /**
     * 恢复服务监听
     */
    public void registerListeners() {
        if (!dead) {
            NetManager.getInstance().resumeListener(this);
            NetManager.getInstance().resumeListener(pitListener);

            // Called here so the chart's pending hide is cancelled when listening resumes.
            trendChart.cancelHide();
        }
    }

    public void onShow() {
    }

    public void onHide() {
    }

    public void onRelease() {
    }

    public void saveState(ChartStateHolder state) {
        // The scale is saved for every non-pit fund, but the tab only for pit, monetary and new
        // funds.
        if (fundDetail != null && !fundDetail.isPit()) {
            state.setTabIndex(currentScale);
        }
        if (fundDetail != null && (fundDetail.isPit() || fundDetail.isMonetary() || fundDetail.isNew())) {
            state.setTab(currentTab);
        }
    }

    public void restoreState(ChartStateHolder state) {
    }

    public void resetChart() {
        // Drops cached data and the table, hides the tab strip while keeping its space
        // (INVISIBLE), and shows the overlay without calling start on it.
        setVisibility(VISIBLE);
        chartCache.clear();
        worthListShown = false;

        // Sets suppressTabCallback back to true, so later user tab changes reach actionListener
        // again.
        suppressTabCallback = true;
        chartTabs.setVisibility(INVISIBLE);
        trendChart.clearHighlight();
        worthList.setVisibility(GONE);
        refreshView.setVisibility(VISIBLE);
    }

    public void onScaleChanged(float scale) {
    }

    /**
     * 设置横屏模式
     *
     * @param landscape 是否横屏
     */
    public void setLandscape(boolean landscape) {
        // Nothing happens before a fund is set or while ready is still true.
        if (fundDetail == null || ready) return;
        this.landscape = landscape;
        // Pit funds pass the flag to ptChart's scrolling; others pass it to trendChart.
        if (fundDetail.isPit()) {
            ptChart.setScrollEnabled(landscape);
        } else {
            trendChart.setTouching(landscape);
        }
        chartTabs.updateStripWidth(landscape);
        if (landscape) {
            // The guide appears on each landscape switch until the "chart_guide2" flag is true;
            // its button listener gets the same SharedPreferences instance.
            SharedPreferences sp = PrefsHelper.getPreferences(getContext());
            if (!sp.getBoolean("chart_guide2", false)) {
                if (guideView == null) {
                    guideStub = (ViewStub) findViewById(FundMarketIds.f_view_fund_detail_guide_stub);
                    guideView = guideStub.inflate();
                    ((ImageView) guideView.findViewById(FundMarketIds.f_detail_guide2)).setImageResource(DrawableResources.f_detail_chart_guide_step2);
                } else {
                    ((ImageView) guideView.findViewById(FundMarketIds.f_detail_guide2)).setImageResource(DrawableResources.f_detail_chart_guide_step2);
                    guideView.setVisibility(VISIBLE);
                }
                guideView.findViewById(FundMarketIds.f_detail_guide2_button).setOnClickListener(new FundDetailChartGuideClickListener(this, sp));
            }

            // landscape has already been assigned, so updateScaleButtons builds the seven-button
            // landscape row.
            updateScaleButtons();
            titleBar.setVisibility(VISIBLE);
            worthList.setVisibility(GONE);
            if (currentTab == FundDetailLauncher.tabFundCompany)
                tipView.setVisibility(VISIBLE);
            // In landscape the scale row moves below the title bar with 15dp margins, the tabs
            // drop to the bottom (a rule value of 0 removes ALIGN_PARENT_TOP), the value row sits
            // under the scale row, and both charts end above the tip.
            RelativeLayout.LayoutParams timeScaleParams = (RelativeLayout.LayoutParams) timeScale.getLayoutParams();
            timeScaleParams.addRule(RelativeLayout.BELOW, FundMarketIds.f_detail_chart_title_bar);
            int dp15 = getResources().getDimensionPixelSize(DimensionIds.dip_15);
            timeScaleParams.setMargins(dp15, dp15, dp15, 0);
            RelativeLayout.LayoutParams tabParams = (RelativeLayout.LayoutParams) chartTabs.getLayoutParams();
            tabParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
            tabParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            RelativeLayout.LayoutParams valueContainerParams = (RelativeLayout.LayoutParams) valueContainerOuter.getLayoutParams();
            valueContainerParams.addRule(RelativeLayout.BELOW, FundMarketIds.f_detail_chart_time_scale);
            if (ptChart != null) {
                RelativeLayout.LayoutParams ptParams = (RelativeLayout.LayoutParams) ptChart.getLayoutParams();
                ptParams.addRule(ABOVE, FundMarketIds.f_detail_chart_tip);
            }
            RelativeLayout.LayoutParams trendParams = (RelativeLayout.LayoutParams) trendChart.getLayoutParams();
            trendParams.addRule(ABOVE, FundMarketIds.f_detail_chart_tip);
        } else {
            // Portrait hides any visible guide and undoes each landscape rule: tabs back at the
            // top, the scale row below the trend chart with a bottom margin, the value row under
            // the tabs, and the ABOVE rules removed.
            if (guideView != null && guideView.getVisibility() == VISIBLE)
                guideView.setVisibility(GONE);
            updateScaleButtons();
            updateWorthListVisibility();
            titleBar.setVisibility(GONE);
            tipView.setVisibility(GONE);
            RelativeLayout.LayoutParams tabParams = (RelativeLayout.LayoutParams) chartTabs.getLayoutParams();
            tabParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            tabParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
            RelativeLayout.LayoutParams timeScaleParams = (RelativeLayout.LayoutParams) timeScale.getLayoutParams();
            int dp15 = getResources().getDimensionPixelSize(DimensionIds.dip_15);
            timeScaleParams.setMargins(dp15, 0, dp15, dp15);
            timeScaleParams.addRule(RelativeLayout.BELOW, FundMarketIds.f_detail_chart_trend);
            RelativeLayout.LayoutParams valueContainerParams = (RelativeLayout.LayoutParams) valueContainerOuter.getLayoutParams();
            valueContainerParams.addRule(RelativeLayout.BELOW, FundMarketIds.f_detail_chart_tabs_container);
            RelativeLayout.LayoutParams tabsParams = (RelativeLayout.LayoutParams) chartTabs.getLayoutParams();
            tabsParams.addRule(ABOVE, 0);
            if (ptChart != null) {
                RelativeLayout.LayoutParams ptParams = (RelativeLayout.LayoutParams) ptChart.getLayoutParams();
                ptParams.addRule(ABOVE, 0);
            }
            RelativeLayout.LayoutParams trendParams = (RelativeLayout.LayoutParams) trendChart.getLayoutParams();
            trendParams.addRule(ABOVE, 0);
        }
        // Scrolls the strip so the current tab stays in view after the width change.
        chartTabs.scrollToTab(currentTab, false);
    }

    @Override
    public void a(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
    }

    @Override
    public void b(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
        // Runs only when the chart has data: it ends the gesture and turns dragging off again.
        if (trendChart.getData() != null) {
            endChartGesture();
            trendChart.setDragEnabled(false);
        }

    }

    @Override
    public void a(MotionEvent me) {
        // Runs only when the chart has data: it marks the gesture so the following click does not
        // switch orientation, turns dragging on, and highlights the point under the raw touch
        // position.
        if (trendChart.getData() != null) {
            gestureActive = true;
            if (actionListener != null)
                actionListener.onChartGestureStart(trendChart);
            trendChart.setDragEnabled(true);

            applyHighlight(trendChart.getHighlightAt(me.getRawX(), me.getRawY()));
        }

    }

    @Override
    public void b(MotionEvent me) {
        // Only in landscape: asks orientationListener to toggle with true.
        if (orientationListener != null && landscape)
            orientationListener.onToggle(true, this);
    }

    @Override
    public void c(MotionEvent me) {

    }

    @Override
    public void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY) {

    }

    @Override
    public void a(MotionEvent me, float x, float y) {

    }

    @Override
    public void b(MotionEvent me, float x, float y) {

    }
    //---END---

    @Override
    public void onClick(View v) {
        // Clicks do nothing until a fund is set.
        if (fundDetail == null) return;
        int viewId = v.getId();
        if (viewId == FundMarketIds.f_detail_worth_list_more) {
            // Opens the history page for this fund with the page name and the number 2 as
            // arguments.
            FundDetailFragment.openDetailPage(getContext(), fundDetail, "multiplechannel.html", 2);
        } else if (viewId == FundMarketIds.f_detail_chart_close) {
            // The current landscape flag is passed through as it is.
            if (orientationListener != null)
                orientationListener.onToggle(landscape, this);
        } else if (v == trendChart) {
            // A tap on the chart switches to landscape only in portrait and only if no gesture was
            // active; the flag is cleared after every chart click, so each gesture suppresses one
            // toggle.
            if (!gestureActive && orientationListener != null && !landscape)
                orientationListener.onToggle(false, this);
            gestureActive = false;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (fundDetail == null) return;
        // Each tab and scale pair sends its own event key; the three landscape-only scales send
        // only the landscape key.
        if (group == timeScale) {
            if (currentTab == FundDetailLauncher.tabAccumulatedYield) {
                if (checkedId == FundDetailLauncher.scaleOneYear)
                    LogEventUtil.sendLog(getContext(), landscape ? "pz.hpzst.ljsy1m" : "pz.zs.ljsym");
                else if (checkedId == FundDetailLauncher.scaleThreeYears)
                    LogEventUtil.sendLog(getContext(), landscape ? "pz.hpzst.ljsy3m" : "pz.zs.ljsyq");
                else if (checkedId == FundDetailLauncher.scaleSixYears)
                    LogEventUtil.sendLog(getContext(), landscape ? "pz.hpzst.ljsy6m" : "pz.zs.ljsyhy");
                else if (checkedId == FundDetailLauncher.scaleOneYearAll)
                    LogEventUtil.sendLog(getContext(), landscape ? "pz.hpzst.ljsy1y" : "pz.zs.ljsy1y");
                else if (checkedId == FundDetailLauncher.scaleThreeYearsAll)
                    LogEventUtil.sendLog(getContext(), "pz.hpzst.ljsy3y");
                else if (checkedId == FundDetailLauncher.scaleYearToDate)
                    LogEventUtil.sendLog(getContext(), "pz.hpzst.ljsyjn");
                else if (checkedId == FundDetailLauncher.scaleSinceInception)
                    LogEventUtil.sendLog(getContext(), "pz.hpzst.ljsyzd");
            } else if (currentTab == FundDetailLauncher.tabUnitNav) {
                if (checkedId == FundDetailLauncher.scaleOneYear)
                    LogEventUtil.sendLog(getContext(), landscape ? "pz.hpzst.dwjz1m" : "pz.zs.dwjzm");
                else if (checkedId == FundDetailLauncher.scaleThreeYears)
                    LogEventUtil.sendLog(getContext(), landscape ? "pz.hpzst.dwjz3m" : "pz.zs.dwjzq");
                else if (checkedId == FundDetailLauncher.scaleSixYears)
                    LogEventUtil.sendLog(getContext(), landscape ? "pz.hpzst.dwjz6m" : "pz.zs.dwjzhy");
                else if (checkedId == FundDetailLauncher.scaleOneYearAll)
                    LogEventUtil.sendLog(getContext(), landscape ? "pz.hpzst.dwjz1y" : "pz.zs.dwjz1y");
                else if (checkedId == FundDetailLauncher.scaleThreeYearsAll)
                    LogEventUtil.sendLog(getContext(), "pz.hpzst.dwjz3y");
                else if (checkedId == FundDetailLauncher.scaleYearToDate)
                    LogEventUtil.sendLog(getContext(), "pz.hpzst.dwjzjn");
                else if (checkedId == FundDetailLauncher.scaleSinceInception)
                    LogEventUtil.sendLog(getContext(), "pz.hpzst.dwjzzd");
            } else if (currentTab == FundDetailLauncher.tabAccumulatedNav) {
                if (checkedId == FundDetailLauncher.scaleOneYear)
                    LogEventUtil.sendLog(getContext(), landscape ? "pz.hpzst.ljjz1m" : "pz.zs.ljjzm");
                else if (checkedId == FundDetailLauncher.scaleThreeYears)
                    LogEventUtil.sendLog(getContext(), landscape ? "pz.hpzst.ljjz3m" : "pz.zs.ljjzq");
                else if (checkedId == FundDetailLauncher.scaleSixYears)
                    LogEventUtil.sendLog(getContext(), landscape ? "pz.hpzst.ljjz6m" : "pz.zs.ljjzhy");
                else if (checkedId == FundDetailLauncher.scaleOneYearAll)
                    LogEventUtil.sendLog(getContext(), landscape ? "pz.hpzst.ljjz1y" : "pz.zs.ljjz1y");
                else if (checkedId == FundDetailLauncher.scaleThreeYearsAll)
                    LogEventUtil.sendLog(getContext(), "pz.hpzst.ljjz3y");
                else if (checkedId == FundDetailLauncher.scaleYearToDate)
                    LogEventUtil.sendLog(getContext(), "pz.hpzst.ljjzjn");
                else if (checkedId == FundDetailLauncher.scaleSinceInception)
                    LogEventUtil.sendLog(getContext(), "pz.hpzst.ljjzzd");
            } else if (currentTab == FundDetailLauncher.tabPer10kIncome) {
                if (checkedId == FundDetailLauncher.scaleOneYear)
                    LogEventUtil.sendLog(getContext(), landscape ? "pz.hhpzst.wfsy1m" : "pz.zsh.wfsym");
                else if (checkedId == FundDetailLauncher.scaleThreeYears)
                    LogEventUtil.sendLog(getContext(), landscape ? "pz.hhpzst.wfsy3m" : "pz.zsh.wfsyq");
                else if (checkedId == FundDetailLauncher.scaleSixYears)
                    LogEventUtil.sendLog(getContext(), landscape ? "pz.hhpzst.wfsy6m" : "pz.zsh.wfsyhy");
                else if (checkedId == FundDetailLauncher.scaleOneYearAll)
                    LogEventUtil.sendLog(getContext(), landscape ? "pz.hhpzst.wfsy1y" : "pz.zsh.wfsy1y");
                else if (checkedId == FundDetailLauncher.scaleThreeYearsAll)
                    LogEventUtil.sendLog(getContext(), "pz.hhpzst.wfsy3y");
                else if (checkedId == FundDetailLauncher.scaleYearToDate)
                    LogEventUtil.sendLog(getContext(), "pz.hhpzst.wfsyjn");
                else if (checkedId == FundDetailLauncher.scaleSinceInception)
                    LogEventUtil.sendLog(getContext(), "pz.hhpzst.wfsyzd");
            } else if (currentTab == FundDetailLauncher.tab7DayAnnualized) {
                if (checkedId == FundDetailLauncher.scaleOneYear)
                    LogEventUtil.sendLog(getContext(), landscape ? "pz.hhpzst.qrnh1m" : "pz.zsh.qrnhm");
                else if (checkedId == FundDetailLauncher.scaleThreeYears)
                    LogEventUtil.sendLog(getContext(), landscape ? "pz.hhpzst.qrnh3m" : "pz.zsh.qrnhq");
                else if (checkedId == FundDetailLauncher.scaleSixYears)
                    LogEventUtil.sendLog(getContext(), landscape ? "pz.hhpzst.qrnh6m" : "pz.zsh.qrnhhy");
                else if (checkedId == FundDetailLauncher.scaleOneYearAll)
                    LogEventUtil.sendLog(getContext(), landscape ? "pz.hhpzst.qrnh1y" : "pz.zsh.qrnh1y");
                else if (checkedId == FundDetailLauncher.scaleThreeYearsAll)
                    LogEventUtil.sendLog(getContext(), "pz.hhpzst.qrnh3y");
                else if (checkedId == FundDetailLauncher.scaleYearToDate)
                    LogEventUtil.sendLog(getContext(), "pz.hhpzst.qrnhjn");
                else if (checkedId == FundDetailLauncher.scaleSinceInception)
                    LogEventUtil.sendLog(getContext(), "pz.hhpzst.qrnhzd");
            } else if (currentTab == FundDetailLauncher.tabNetValue) {
                if (checkedId == FundDetailLauncher.scaleOneYear)
                    LogEventUtil.sendLog(getContext(), landscape ? "pz.cnhpzst.cnjz1m" : "pz.cnsh.cnjzm");
                else if (checkedId == FundDetailLauncher.scaleThreeYears)
                    LogEventUtil.sendLog(getContext(), landscape ? "pz.cnhpzst.cnjz3m" : "pz.cnsh.cnjzq");
                else if (checkedId == FundDetailLauncher.scaleSixYears)
                    LogEventUtil.sendLog(getContext(), landscape ? "pz.cnhpzst.cnjz6m" : "pz.cnsh.cnjzhy");
                else if (checkedId == FundDetailLauncher.scaleOneYearAll)
                    LogEventUtil.sendLog(getContext(), landscape ? "pz.cnhpzst.cnjz1y" : "pz.cnsh.cnjz1y");
                else if (checkedId == FundDetailLauncher.scaleThreeYearsAll)
                    LogEventUtil.sendLog(getContext(), "pz.cnhpzst.cnjz3y");
                else if (checkedId == FundDetailLauncher.scaleYearToDate)
                    LogEventUtil.sendLog(getContext(), "pz.cnhpzst.cnjzjn");
                else if (checkedId == FundDetailLauncher.scaleSinceInception)
                    LogEventUtil.sendLog(getContext(), "pz.cnhpzst.cnjzzd");
            }
            // The checked id is stored as the scale and used as the cache key.
            currentScale = checkedId;
            // A reply still on its way is for the scale or tab left, so it is no longer accepted.
            chartRequest = null;

            // The cache is read after currentScale is updated, so it answers for the new scale.
            ChartData data = getCurrentChartData();
            endChartGesture();

            // Cached data is drawn at once; otherwise a request is sent, and actionListener hears
            // of the scale change unless the fund is new.
            if (data != null) {
                applyChartData(data);
            } else {
                requestChartData();
                if (actionListener != null && !fundDetail.isNew())
                    actionListener.onChartScaleChanged(checkedId);
            }
        } else {
            // The event key depends on the tab and the orientation.
            if (checkedId == FundDetailLauncher.tabAccumulatedYield)
                LogEventUtil.sendLog(getContext(), landscape ? "pz.hpzst.ljsy" : "pz.zs.ljsy");
            else if (checkedId == FundDetailLauncher.tabUnitNav)
                LogEventUtil.sendLog(getContext(), landscape ? "pz.hpzst.dwjz" : "pz.zs.dwjz");
            else if (checkedId == FundDetailLauncher.tabAccumulatedNav)
                LogEventUtil.sendLog(getContext(), landscape ? "pz.hpzst.ljjz" : "pz.zs.ljjz");
            else if (checkedId == FundDetailLauncher.tabFundCompany)
                LogEventUtil.sendLog(getContext(), landscape ? "pz.hpzst.jzgs" : "pz.zs.jzgs");
            else if (checkedId == FundDetailLauncher.tabPer10kIncome)
                LogEventUtil.sendLog(getContext(), landscape ? "pz.hhpzst.wfsy" : "pz.zsh.wfsy");
            else if (checkedId == FundDetailLauncher.tab7DayAnnualized)
                LogEventUtil.sendLog(getContext(), landscape ? "pz.hhpzst.qrnh" : "pz.zsh.qrnh");
            else if (checkedId == FundDetailLauncher.tabMinute)
                LogEventUtil.sendLog(getContext(), landscape ? "pz.cnhpzst.fs" : "pz.cnsh.fs");
            else if (checkedId == FundDetailLauncher.tabDay)
                LogEventUtil.sendLog(getContext(), landscape ? "pz.cnhpzst.dk" : "pz.cnsh.dk");
            else if (checkedId == FundDetailLauncher.tabWeek)
                LogEventUtil.sendLog(getContext(), landscape ? "pz.cnhpzst.wk" : "pz.cnsh.wk");
            else if (checkedId == FundDetailLauncher.tabMonth)
                LogEventUtil.sendLog(getContext(), landscape ? "pz.cnhpzst.mk" : "pz.cnsh.mk");
            else if (checkedId == FundDetailLauncher.tabNetValue)
                LogEventUtil.sendLog(getContext(), landscape ? "pz.cnhpzst.cnjz" : "pz.cnsh.cnjz");
            // currentTab must change before the scale row, the table and the cache lookups read
            // it.
            currentTab = checkedId;
            updateScaleButtons();
            updateWorthListVisibility();
            endChartGesture();
            // Pit funds switch between the two charts: the net value tab shows trendChart and
            // re-selects the current scale, while every other tab shows ptChart and asks for fresh
            // real-time data. ptChart is non-null here because setDetail created it for a pit
            // fund.
            if (fundDetail.isPit()) {
                trendChart.setVisibility(currentTab == FundDetailLauncher.tabNetValue ? VISIBLE : GONE);
                valueContainerOuter.setVisibility(currentTab == FundDetailLauncher.tabNetValue ? VISIBLE : GONE);
                ptChart.setVisibility(currentTab == FundDetailLauncher.tabNetValue ? GONE : VISIBLE);
                tipView.setVisibility(GONE);
                RelativeLayout.LayoutParams refreshParams = (RelativeLayout.LayoutParams) refreshView.getLayoutParams();
                if (currentTab != FundDetailLauncher.tabNetValue) {
                    refreshParams.addRule(ALIGN_TOP, FundMarketIds.f_detail_pt_chart);
                    refreshParams.addRule(ALIGN_BOTTOM, FundMarketIds.f_detail_pt_chart);
                    requestPitData();
                } else {
                    refreshParams.addRule(ALIGN_TOP, FundMarketIds.f_detail_chart_value_container_outer);
                    refreshParams.addRule(ALIGN_BOTTOM, FundMarketIds.f_detail_chart_trend);
                    timeScale.selectById(getCurrentScale());
                }
            } else if (checkedId == FundDetailLauncher.tabFundCompany) {
                if (landscape)
                    tipView.setVisibility(VISIBLE);
                // The estimate is fetched on first visit. Later visits reuse it and set a y-range
                // symmetric around zero with a fifth added; for example, a maximum of 500 gives
                // 600 and −600.
                if (estimateData == null) {
                    showRefresh();
                    requestWorthData();
                } else {
                    applyChartData(estimateData);
                    YAxis y = trendChart.getAxisLeft();
                    y.b(estimateData.getMaxValue() + (estimateData.getMaxValue() / 5));
                    y.a(-estimateData.getMaxValue() - (estimateData.getMaxValue() / 5));
                    y.d(false);
                    YAxis y_r = trendChart.getAxisRight();
                    y_r.b(estimateData.getMaxValue() + (estimateData.getMaxValue() / 5));
                    y_r.a(-estimateData.getMaxValue() - (estimateData.getMaxValue() / 5));
                    trendChart.l();
                    trendChart.invalidate();
                }
                // Runs on both the fetch path and the reuse path.
                trendChart.refreshMarkerText();
            } else {
                if (landscape)
                    tipView.setVisibility(GONE);
                // Re-selecting the current scale on timeScale brings the other tabs back to their
                // scale.
                timeScale.selectById(getCurrentScale());
            }
            // Only user-made changes are reported, because selectTab and setDetail set
            // suppressTabCallback to false around their programmatic checks.
            if (actionListener != null && suppressTabCallback)
                actionListener.onChartTabChanged(fundDetail, checkedId);
        }
    }

    @Override
    public boolean acceptResponse(Request request) {
        // Only the reply to the current chartRequest is taken, and none once the view is dead.
        return request == chartRequest && !dead;
    }

    @Override
    public void completed(NetworkResponse response) {
        // The cast assumes every reply on this listener is a StringResponse.
        StringResponse stringResponse = (StringResponse) response;
        try {
            // Replies are told apart by requestId; any id other than 2 and 3 is ignored.
            switch (stringResponse.requestId) {
                // 收益走势
                case 2: {
                    List<String> xLabels = new ArrayList<>();
                    List<Entry> values1 = new ArrayList<>();
                    List<Entry> values2 = new ArrayList<>();
                    JSONObject object = new JSONObject(stringResponse.content);
                    JSONArray array = object.optJSONArray("Datas");
                    JSONObject expantion = object.optJSONObject("Expansion");
                    // A missing "Datas" array counts as empty, giving an empty series rather than
                    // an error.
                    int size = array == null ? 0 : array.length();

                    for (int i = 0; i < size; i++) {
                        JSONObject data = array.getJSONObject(i);
                        xLabels.add(data.optString("PDATE"));
                        String value1 = TextFormatUtil.optJsonStringOrDefault(data, "INDEXYIED", "0");
                        // Empty fields count as 0 before parsing; each value is scaled by 1000, so
                        // 1.234 becomes 1234 at x index i.
                        if (TextUtils.isEmpty(value1)) value1 = "0";
                        String value2 = TextFormatUtil.optJsonStringOrDefault(data, "YIELD", "0");
                        if (TextUtils.isEmpty(value2)) value2 = "0";
                        values1.add(new Entry(Float.parseFloat(value1) * 1000, i));
                        values2.add(new Entry(Float.parseFloat(value2) * 1000, i));
                    }

                    // The static lock is one monitor for every instance. The cache slot is chosen
                    // from currentTab and currentScale as they are when the reply is parsed.
                    synchronized (lock) {
                        ChartData stored = getOrCreateChartData();
                        stored.setXLabels(xLabels);
                        stored.clearEntries();
                        stored.addEntries(values1);
                        stored.addEntries(values2);
                        if (expantion != null)
                            stored.setTitle(expantion.optString("INDEXNAME"));
                        // Drawing is posted so it runs on the view's thread rather than the
                        // network thread.
                        post(new ApplyChartDataRunnable(this, stored));
                    }
                    break;
                }
                // 净值走势
                case 3: {
                    List<String> xLabels = new ArrayList<>();
                    List<Entry> values1 = new ArrayList<>();
                    List<Entry> values2 = new ArrayList<>();
                    List<Entry> values3 = new ArrayList<>();
                    JSONObject object = new JSONObject(stringResponse.content);
                    JSONArray array = object.optJSONArray("Datas");
                    final int size = array == null ? 0 : array.length();
                    // One extra number per point, which updateWorthList reads by index.
                    double[] values = new double[size];

                    for (int i = 0; i < size; i++) {
                        JSONObject data = array.getJSONObject(i);
                        xLabels.add(data.optString("FSRQ"));
                        String value1 = TextFormatUtil.optJsonStringOrDefault(data, "DWJZ", "0");
                        // "--" counts as 0 along with empty fields.
                        if (TextUtils.isEmpty(value1) || value1.equals("--")) value1 = "0";
                        String value2 = TextFormatUtil.optJsonStringOrDefault(data, "LJJZ", "0");
                        if (TextUtils.isEmpty(value2) || value2.equals("--")) value2 = "0";
                        values1.add(new Entry(Float.parseFloat(value1) * 1000, i));
                        values2.add(new Entry(Float.parseFloat(value2) * 1000, i));
                        // Monetary funds store an integer type per point plus a third series from
                        // "RATE"; other funds store a double, and optDouble returns NaN when the
                        // field is missing.
                        if (fundDetail.isMonetary()) {
                            values[i] = data.optInt("NAVTYPE", 0);
                            values3.add(new Entry((float) data.optDouble("RATE", 0) * 1000, i));
                        } else {
                            values[i] = data.optDouble("JZZZL");
                        }
                    }

                    // The title text has a fixed default for when "Expansion" is absent, and it is
                    // stored only for monetary funds.
                    String nd1y = TextFormatUtil.optJsonStringOrDefault(object, "Expansion", "一年期定存");

                    synchronized (lock) {
                        ChartData stored = getOrCreateChartData();
                        stored.setXLabels(xLabels);
                        stored.clearEntries();
                        stored.addEntries(values1);
                        stored.addEntries(values2);
                        stored.setValues(values);
                        if (fundDetail.isMonetary()) {
                            stored.setTitle(nd1y);
                            stored.addEntries(values3);
                        }
                        post(new ApplyChartDataRunnable(this, stored));
                    }
                    break;
                }
            }
        } catch (Exception e) {
            // Any failure, including a bad number or bad JSON, takes the same path as a network
            // error, and ready is cleared in every case.
            exception(e, null);
        } finally {
            ready = false;
        }
    }

    @Override
    public void exception(Exception e, RequestError requestError) {
        // The failure display is posted so it runs on the view's thread.
        post(new ShowLoadFailedRunnable(this, e));
    }

    public void showRefresh() {
        // The overlay is shown before it is started; hideRefresh does the reverse.
        refreshView.setVisibility(VISIBLE);
        refreshView.start();
    }

    public void hideRefresh() {
        refreshView.setVisibility(GONE);
        refreshView.stop();
    }

    public void stopTrendAnimation() {
        // Cancels any pending hide on the trend chart.
        trendChart.cancelHide();
    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        // The flag is passed to ptChart when it exists, and then the normal handling runs.
        if (ptChart != null)
            ptChart.setTouchIntercepted(disallowIntercept);
        FundLogger.debug("requestDisallowTouchEvent " + disallowIntercept);
        super.requestDisallowInterceptTouchEvent(disallowIntercept);
    }

    /**
     * Static, so completed on every instance shares this single monitor.
     */
    static final Object lock = new Object();

    public boolean isReady() {
        return ready;
    }
}
