/*
 * Renders a fund's detail line chart and writes a text summary of the current point into two bound
 * TextViews. bindChartData is the entry point: it records the chart type, range and data, builds
 * one or two line series for that type, and then calls refreshMarkerText. refreshMarkerText sends
 * each chart type to one show method, and those methods format the entry values, which are stored
 * scaled by 1000. The highlighted and touching flags, set through highlightValue, clearHighlight
 * and setTouching, switch that text between plain and colored forms. bindViews must supply the
 * views before any text method runs.
 */
package com.elveza.android.fund.fundmarket.ui.detail;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.elveza.android.fund.fundmarket.ColorResIds;
import com.elveza.android.fund.fundmarket.DrawableResources;
import com.elveza.android.fund.fundmarket.bean.detail.ChartData;
import com.elveza.android.fund.fundmarket.bean.detail.FundDetail;
import com.elveza.android.fund.fundmarket.util.FundDetailUtil;
import com.elveza.android.fund.ui.chart.BaseLineChart;
import com.elveza.android.fund.util.MarketTimeUtil;
import com.elveza.android.fund.util.TextFormatUtil;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;
import java.util.List;

import static com.elveza.android.fund.fundmarket.ui.detail.FundChartConstants.scaleOneMonth;
import static com.elveza.android.fund.fundmarket.ui.detail.FundChartConstants.scaleOneYear;
import static com.elveza.android.fund.fundmarket.ui.detail.FundChartConstants.scaleSinceInception;
import static com.elveza.android.fund.fundmarket.ui.detail.FundChartConstants.scaleSixMonths;
import static com.elveza.android.fund.fundmarket.ui.detail.FundChartConstants.scaleThreeMonths;
import static com.elveza.android.fund.fundmarket.ui.detail.FundChartConstants.scaleThreeYears;
import static com.elveza.android.fund.fundmarket.ui.detail.FundChartConstants.scaleYearToDate;
import static com.elveza.android.fund.fundmarket.ui.detail.FundChartConstants.tab7DayAnnualized;
import static com.elveza.android.fund.fundmarket.ui.detail.FundChartConstants.tabAccumulatedNav;
import static com.elveza.android.fund.fundmarket.ui.detail.FundChartConstants.tabAccumulatedYield;
import static com.elveza.android.fund.fundmarket.ui.detail.FundChartConstants.tabNavEstimate;
import static com.elveza.android.fund.fundmarket.ui.detail.FundChartConstants.tabNetValue;
import static com.elveza.android.fund.fundmarket.ui.detail.FundChartConstants.tabPer10kIncome;
import static com.elveza.android.fund.fundmarket.ui.detail.FundChartConstants.tabUnitNav;

public class FundDetailLineChart extends BaseLineChart{
    /**
     * True between highlightValue and clearHighlight; while set, the show methods write plain text
     * with no colored spans or indicator drawables.
     */
    private boolean highlighted;
    /**
     * Set by setTouching; showSingleValue reads it to choose a shorter layout without the weekly
     * or daily label.
     */
    private boolean touching;

    protected TextView primaryText;
    protected TextView secondaryText;
    private View highlightView;
    private View flashView;

    /**
     * Selects the branch in bindChartData, refreshMarkerText and setTouching; it is compared
     * against the tab constants from FundChartConstants.
     */
    int chartType;

    /**
     * Compared against the scale constants in showDualPercent to pick the label prefix of the
     * accumulated-yield text.
     */
    private int rangeType;

    private boolean closed;// 为 true 时显示周涨幅，否则显示日涨幅

    private com.github.mikephil.charting.b.h chartListener = new FundDetailLineChartValueFormatter(this);

    /**
     * Kept from the last successful bindChartData; showSingleValue and showPercentEstimate read
     * its values array for the change percent and the base value.
     */
    ChartData detailData;

    protected ChartMarkerView rightMarker;
    protected ChartMarkerView leftMarker;
    /**
     * Created lazily, and only by the nav-estimate branch of bindChartData, so it stays null until
     * that chart type has been bound during trading hours.
     */
    protected Runnable hideRunnable;

    @Override
    protected void a() {
        super.a();
        setUseTrendYAxis(true);
        // K is replaced with a LastPointRenderer here; bindChartData and getLastPointRenderer cast
        // K to that type and depend on this assignment.
        K = new LastPointRenderer(this, N, M);
        R = new FundDetailLineChartMarkerView(this, getContext());
        rightMarker = new RightDetailChartMarker(this, getContext());
        leftMarker = new LeftDetailChartMarker(this, getContext());
    }

    public FundDetailLineChart(Context context) {
        super(context);
    }

    public FundDetailLineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FundDetailLineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void initChart() {
        super.initChart();
        setExtraRightOffset(10);
        E.a(new DateAxisFormatter(FundDetailLineChart.this));
        q.a(chartListener);
        r.a(new PercentAxisFormatter(this));
        // R is the marker view created in a().
        setMarkerView(R);
    }

    public void bindViews(TextView primaryTextView, TextView secondaryTextView, View hl, View flash) {
        primaryText = primaryTextView;
        secondaryText = secondaryTextView;
        highlightView = hl;
        flashView = flash;
    }

    public void cancelHide() {
        // The null check is needed because the blink task exists only after a nav-estimate chart
        // has been bound during regular trading time.
        if (hideRunnable != null) {
            removeCallbacks(hideRunnable);
        }
    }

    public void highlightValue(com.github.mikephil.charting.c.d highlight) {
        highlighted = true;
        // highlighted is set before the text changes, so any show method that runs afterwards
        // takes its plain-text branch.
        b(highlight);
        highlightView.setBackgroundResource(DrawableResources.orange_round_corner);
        primaryText.setTextColor(Color.WHITE);
        // With no highlight there is no new value to write, so the existing text loses its colored
        // spans and shows entirely in the white set above.
        if (highlight == null) {
            SpannableStringBuilder newText = new SpannableStringBuilder(primaryText.getText());
            newText.clearSpans();
            primaryText.setText(newText);
        }
        secondaryText.setTextColor(Color.WHITE);
        // Only these two types have indicator drawables, added by showDualPercent and
        // showYearlyPair; they are removed while the highlight background is shown.
        if (chartType == tabAccumulatedYield || chartType == tab7DayAnnualized) {
            primaryText.setCompoundDrawables(null, null, null, null);
            secondaryText.setCompoundDrawables(null, null, null, null);
        }
    }

    public void clearHighlight() {
        // The guard makes repeated calls a no-op. refreshMarkerText then rewrites the colored,
        // non-highlighted text for the current data.
        if (highlighted) {
            highlighted = false;
            b((com.github.mikephil.charting.c.d)null);
            primaryText.setTextColor(Color.BLACK);
            secondaryText.setTextColor(Color.BLACK);
            highlightView.setBackgroundDrawable(null);
            refreshMarkerText();
        }
    }

    @Override
    public void e() {
        // Hides the highlight view before delegating, so hideAllNow and the empty-data path of
        // bindChartData also hide the text area.
        highlightView.setVisibility(INVISIBLE);
        super.e();
    }

    public void refreshMarkerText() {
        com.github.mikephil.charting.data.j data = getData();
        // With no data, only the highlight view is hidden; the text views keep their previous
        // contents.
        if (data == null) {
            highlightView.setVisibility(INVISIBLE);
            return;
        }
        highlightView.setVisibility(VISIBLE);
        primaryText.setVisibility(VISIBLE);
        // Each chart type reads the data set indices that match the order in which bindChartData
        // supplied its series, then passes the set names and entries to one show method.
        if (chartType == tabAccumulatedYield) {
            com.github.mikephil.charting.d.b.f detailSet = data.a(1);
            com.github.mikephil.charting.d.b.f compareSet = data.a(0);
            showDualPercent(detailSet.e(), detailSet.f(detailSet.m() - 1), compareSet.e(), compareSet.f(compareSet.m() - 1));
        } else if (chartType == tabUnitNav || chartType == tabAccumulatedNav || chartType == tabNetValue) {
            com.github.mikephil.charting.d.b.f detailSet = data.a(0);
            showSingleValue(detailSet.e(), detailSet.f(detailSet.m() - 1));
        } else if (chartType == tabNavEstimate) {
            com.github.mikephil.charting.d.b.f detailSet = data.a(0);
            showPercentEstimate(detailSet.f(detailSet.m() - 1));
        } else if (chartType == tabPer10kIncome) {
            com.github.mikephil.charting.d.b.f incomeSet = data.a(0);
            com.github.mikephil.charting.d.b.f yearSet = data.a(1);
            showYearlyPercent(incomeSet.e(), incomeSet.f(incomeSet.m() - 1), yearSet.e(yearSet.m() - 1));
        } else if (chartType == tab7DayAnnualized) {
            com.github.mikephil.charting.d.b.f yearSet = data.a(1);
            com.github.mikephil.charting.d.b.f incomeSet = data.a(0);
            showYearlyPair(yearSet.f(yearSet.m() - 1), incomeSet.e(), incomeSet.e(incomeSet.m() - 1));
        }
    }

    /**
     * The renderer set in a(); ChartBlinkTask toggles its last point.
     */
    LastPointRenderer getLastPointRenderer() {
        return (LastPointRenderer) K;
    }

    public void resetText() {
        // Restores black text with "--" placeholders in both views and leaves their visibility
        // unchanged.
        primaryText.setTextColor(Color.BLACK);
        primaryText.setText("--");
        secondaryText.setTextColor(Color.BLACK);
        secondaryText.setText("--");
    }

    /**
     * 立即隐藏
     */
    public void hideAllNow() {
        e();
    }

    /**
     * 累计收益率
     */
    void showDualPercent(String primaryDataSetName, Entry primaryEntry,
                                 String secondaryDataSetName,
                                 Entry secondaryEntry) {

        primaryText.setVisibility(VISIBLE);
        secondaryText.setVisibility(VISIBLE);

        // Entry values are stored multiplied by 1000. A value of 1234 becomes 1.234 and is
        // formatted to two decimals with a percent unit.
        double profit = primaryEntry.getVal();
        String primaryText = TextFormatUtil.formatWithUnit(profit / 1000d, 2, "%");
        double profitCompare = secondaryEntry.getVal();
        String secondaryText = TextFormatUtil.formatWithUnit(profitCompare / 1000d, 2, "%");
        if (highlighted) {
            this.primaryText.setText(primaryDataSetName + ": " + primaryText);
            this.secondaryText.setText(secondaryDataSetName + ": " + secondaryText);
        } else {
            // A null color from getChangeColorHex leads to plain text; otherwise the value is
            // wrapped in a font span of that color.
            String detailColor = FundDetailUtil.getChangeColorHex(profit);
            if (rangeType == scaleOneMonth) {
                this.primaryText.setText("近1月涨幅: ");
            } else if (rangeType == scaleThreeMonths) {
                this.primaryText.setText("近3月涨幅: ");
            } else if (rangeType == scaleSixMonths) {
                this.primaryText.setText("近6月涨幅: ");
            } else if (rangeType == scaleOneYear) {
                this.primaryText.setText("近1年涨幅: ");
            } else if (rangeType == scaleThreeYears) {
                this.primaryText.setText("近3年涨幅: ");
            } else if (rangeType == scaleYearToDate) {
                this.primaryText.setText("近年来涨幅: ");
            } else if (rangeType == scaleSinceInception) {
                this.primaryText.setText("成立来涨幅: ");
            }
            if (detailColor == null) {
                this.primaryText.append(primaryText);
            } else {
                this.primaryText.append(Html.fromHtml("<font color=\"" + detailColor + "\">"
                        + primaryText + "</font>"));
            }

            detailColor = FundDetailUtil.getChangeColorHex(profitCompare);
            this.secondaryText.setText(secondaryDataSetName + ": ");
            if (detailColor == null) {
                this.secondaryText.append(secondaryText);
            } else {
                this.secondaryText.append(Html.fromHtml("<font color=\"" + detailColor + "\">"
                        + secondaryText + "</font>"));
            }

            // The bounds must be set explicitly because setCompoundDrawables, unlike the
            // intrinsic-bounds variant, draws a drawable only at the bounds it already has.
            Drawable leftDrawable = getResources().getDrawable(DrawableResources.chart_indicator_value);
            leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(), leftDrawable.getMinimumHeight());
            this.primaryText.setCompoundDrawables(leftDrawable, null, null, null);

            Drawable rightDrawable = getResources().getDrawable(DrawableResources.chart_indicator_hs300);
            rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
            this.secondaryText.setCompoundDrawables(rightDrawable, null, null, null);
        }
    }

    /**
     * 单位净值
     */
    void showSingleValue(String detailDataSetName, Entry detailEntry) {
        // An entry whose x index is past the label count has no date to show, so both views are
        // hidden instead of formatting it.
        if (detailEntry == null || detailEntry.getXIndex() >= getXValCount()) {
            primaryText.setVisibility(GONE);
            secondaryText.setVisibility(GONE);
            return;
        }
        primaryText.setVisibility(VISIBLE);
        secondaryText.setVisibility(GONE);

        String date = b(detailEntry.getXIndex());
        double percent;
        // The change percent comes from detailData at the entry's x index. If the values array is
        // missing or too short, it falls back to 0 rather than indexing out of range.
        if (detailData.getValues() != null && detailEntry.getXIndex() < detailData.getValues().length) {
            percent = detailData.getValues()[detailEntry.getXIndex()];
        } else {
            percent = 0;
        }
        String percentText = TextFormatUtil.formatWithUnit(percent, 2, "%");
        float value = detailEntry.getVal();
        String valueText = TextFormatUtil.formatDecimalOrDash(value / 1000f, 4);
        if (highlighted) {
            primaryText.setText(date);
            primaryText.append("     " + detailDataSetName + ": " + valueText);
            if (chartType == tabUnitNav || chartType == tabNetValue) {
                // While touching, two spaces replace the weekly or daily label. The closed flag
                // chooses which of those two labels appears.
                primaryText.append((touching ? "  " : closed ? "     周涨幅: " : "     日涨幅: ") + percentText);
            }
        } else {
            primaryText.setText(date);
            if (!touching) {
                primaryText.append("    " + detailDataSetName + ": " + valueText);
                if (chartType == tabUnitNav || chartType == tabNetValue) {
                    primaryText.append((closed ? "    周涨幅: " : "    日涨幅: "));
                    primaryText.append(Html.fromHtml(
                            "<font color=\"" + FundDetailUtil.pickChangeColor(percent, Color.BLACK) + "\">" + percentText + "</font>"));
                }
            } else {
                // While touching, unit and net value charts color the value and the percent
                // together in a single span, using the percent's sign.
                if (chartType == tabUnitNav || chartType == tabNetValue) {
                    primaryText.append("    " + detailDataSetName + ": ");
                    primaryText.append(Html.fromHtml(
                        "<font color=\"" + FundDetailUtil.pickChangeColor(percent, Color.BLACK) + "\">"
                            + valueText + "  " + percentText + "</font>"));
                } else {
                    primaryText.append("    " + detailDataSetName + ": " + valueText);
                }
            }
            primaryText.setCompoundDrawables(null, null, null, null);
        }
    }

    /**
     * 实时估值
     */
    void showPercentEstimate(Entry detailEntry) {
        // The estimate needs the base value at index 0 of detailData's values, so an empty or
        // missing array hides both views.
        if (detailEntry == null || detailData.getValues() == null
                || detailData.getValues().length == 0) {
            primaryText.setVisibility(GONE);
            secondaryText.setVisibility(GONE);
            return;
        }
        primaryText.setVisibility(VISIBLE);
        secondaryText.setVisibility(GONE);

        double profit = detailEntry.getVal();
        String percent = TextFormatUtil.formatWithUnit(
                profit / 1000d, 2, "%");
        // The estimate scales the base value by the change. With a base of 1.5 and an entry of
        // 2000 (2%), this gives 1.5 × 1.02 = 1.53, formatted to four decimals.
        String value = TextFormatUtil.formatDecimalOrDash(
                detailData.getValues()[0] * (1 + profit / 1000d / 100d), 4);
        if (highlighted) {
            primaryText.setText("涨幅: ");
            primaryText.append(percent);
            primaryText.append("     估值: ");
            primaryText.append(value);
        } else {
            primaryText.setText("涨幅: ");
            primaryText.append(Html.fromHtml(
                    "<font color=\"" + FundDetailUtil.pickChangeColor(profit, Color.BLACK) + "\">"
                            + percent + "</font>"));
            primaryText.append("     估值: ");
            primaryText.append(Html.fromHtml(
                    "<font color=\"" + FundDetailUtil.pickChangeColor(profit, Color.BLACK) + "\">"
                            + value + "</font>"));
            primaryText.setCompoundDrawables(null, null, null, null);
        }
    }

    /**
     * 每万份收益 + 7日年化
     */
    void showYearlyPercent(String detailDataSetName, Entry detailEntry, Entry compareEntry) {
        if (detailEntry == null || detailEntry.getXIndex() >= getXValCount()) {
            primaryText.setVisibility(GONE);
            secondaryText.setVisibility(GONE);
            return;
        }
        primaryText.setVisibility(VISIBLE);
        secondaryText.setVisibility(GONE);

        // The per-10k value and the 7-day annualized rate both use four decimals after removing
        // the ×1000 scaling.
        String value = TextFormatUtil.formatDecimalOrDash(detailEntry.getVal()/1000f, 4);
        float profit = compareEntry.getVal();
        String percent = TextFormatUtil.formatWithUnit(compareEntry.getVal()/1000f, 4, "%");
        if (highlighted) {
            primaryText
                .setText(b(detailEntry.getXIndex()) + "    " + detailDataSetName + ": "
                    + value + "    7日年化: " + percent);
        } else {
            primaryText.setText(b(detailEntry.getXIndex()));
            primaryText.append("    " + detailDataSetName + ": " + value);
            primaryText.append("    ");
            primaryText.append(Html.fromHtml(
                    "7日年化: <font color=" + FundDetailUtil.pickChangeColor(profit, Color.BLACK) + ">"
                            + percent + "</font>"));
            primaryText.setCompoundDrawables(null, null, null, null);
        }
    }

    /**
     * 7日年化及对比数据
     */
    void showYearlyPair(Entry detailEntry, String compareDataSetName, Entry compareEntry) {
        primaryText.setVisibility(VISIBLE);
        secondaryText.setVisibility(VISIBLE);

        float profit = detailEntry.getVal();
        // The annualized rate uses four decimals and the comparison series uses two.
        String primaryText = TextFormatUtil.formatWithUnit((detailEntry.getVal()) / 1000, 4, "%");
        String secondaryText = TextFormatUtil.formatWithUnit((compareEntry.getVal()) / 1000, 2, "%");
        if (highlighted) {
            this.primaryText.setText("7日年化: " + primaryText);
            this.secondaryText.setText(compareDataSetName + ": " + secondaryText);
        } else {
            this.primaryText.setText(Html.fromHtml(
                    "7日年化: <font color=" + FundDetailUtil.pickChangeColor(profit, Color.BLACK) + ">"
                            + primaryText + "</font>"));
            this.secondaryText.setText(compareDataSetName + ": " + secondaryText);

            Drawable leftDrawable = getResources().getDrawable(DrawableResources.chart_indicator_value);
            leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(), leftDrawable.getMinimumHeight());
            this.primaryText.setCompoundDrawables(leftDrawable, null, null, null);

            Drawable rightDrawable = getResources().getDrawable(DrawableResources.chart_indicator_hs300);
            rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
            this.secondaryText.setCompoundDrawables(rightDrawable, null, null, null);
        }
    }

    /**
     * 绑定图表数据
     */
    public void bindChartData(int chartType, int rangeType, FundDetail fundDetail, ChartData
            chartData) {
        // Null or empty x labels end the bind before any state is stored, so chartType, rangeType
        // and detailData keep their previous values.
        if (chartData.getXLabels() == null || chartData.getXLabels().size() == 0) {
            e();
            return;
        }
        this.chartType = chartType;
        this.rangeType = rangeType;
        closed = fundDetail.isClosed();
        detailData = chartData;
        Resources res = getResources();
        if (chartType == tabAccumulatedYield) {
            // The history chart types turn off the last-point renderer. Only the nav-estimate
            // branch enables it.
            setExtraRightOffset(10);
            E.b(chartData.getXLabels().size() - 2);
            r.c(false);
            ((LastPointRenderer) K).setDrawEnabled(false);
            // The two colors and titles are given in series order: the comparison series titled
            // from chartData comes first, and this fund comes second.
            setData(createMultiLineData(chartData.getXLabels(), chartData.getEntries(),
                    new String[] {
                            chartData.getTitle(), "本基金"
                    },
                    YAxis.AxisDependency.LEFT,
                    new int[] {
                            res.getColor(ColorResIds.blue_00a0e9), res.getColor(ColorResIds.red_f56800)
                    },
                    res.getColor(ColorResIds.red_1ef77f27),
                    0));
            a(250);
        } else if (chartType == tabUnitNav || chartType == tabAccumulatedNav || chartType == tabNetValue) {
            setExtraRightOffset(10);
            E.b(chartData.getXLabels().size() - 2);
            r.c(false);
            ((LastPointRenderer) K).setDrawEnabled(false);
            // Unit NAV reads entries list 0; accumulated NAV and net value read list 1.
            setData(createLineData(chartData.getXLabels(), chartData.getEntries().get(chartType == tabUnitNav ? 0 : 1),
                    chartType == tabAccumulatedNav ? "累计净值" : "单位净值",
                    res.getColor(ColorResIds.red_f56800), new int[] {
                            res.getColor(ColorResIds.red_1ef77f27), 0
                    }));
            a(250);
        } else if (chartType == tabNavEstimate) {
            setExtraRightOffset(0);
            E.b(chartData.getXLabels().size() - 2);
            r.c(true);
            // During trading hours the last point is drawn at full alpha and ChartBlinkTask is
            // scheduled one second later. A pending run is removed first, so only one run is ever
            // queued. Outside trading hours any pending run is cancelled.
            if (MarketTimeUtil.isRegularTradingTime(getContext())) {
                ((LastPointRenderer) K).setDrawEnabled(true);
                ((LastPointRenderer)K).setAlphaScale(1f);
                if (hideRunnable == null) {
                    hideRunnable = new ChartBlinkTask(this);
                } else {
                    removeCallbacks(hideRunnable);
                }
                postDelayed(hideRunnable, 1000);
            } else if (hideRunnable != null) {
                removeCallbacks(hideRunnable);
            }


            // The sign of the last estimate picks the palette. A value of 0 or above uses the red
            // line and fill; a negative value uses the green ones.
            List<Entry> list = chartData.getEntries().get(0);
            float last = list.get(list.size()-1).getVal();
            setData(createLineData(chartData.getXLabels(),
                    chartData.getEntries().get(0), "净值估算",
                    last >= 0 ? res.getColor(ColorResIds.red_f56800) : res.getColor(ColorResIds.green_3bc100), new int[] {
                            last >= 0 ? res.getColor(ColorResIds.red_1ef77f27)
                                    : res.getColor(ColorResIds.green_1e3bc100), 0
                    }));

            // No flash is played while a point is highlighted.
            if (highlighted || chartData.getXLabels().size() == 0) {
                return;
            }
            ObjectAnimator bgColorAnimator = ObjectAnimator.ofInt(flashView,
                    "backgroundColor",
                    new int[] {
                            Color.WHITE, Color.parseColor("#FFF8E0"), Color.WHITE
                    });
            // ArgbEvaluator interpolates each color channel separately. Plain integer
            // interpolation between packed colors would pass through unrelated colors.
            bgColorAnimator.setEvaluator(new ArgbEvaluator());
            bgColorAnimator.setDuration(300);
            bgColorAnimator.start();
        } else if (chartType == tabPer10kIncome) {
            setExtraRightOffset(10);
            E.b(chartData.getXLabels().size() - 2);
            r.c(false);
            ((LastPointRenderer) K).setDrawEnabled(false);
            int mainColor = res.getColor(ColorResIds.red_f56800);
            // The income series is tied to the left axis and the 7-day annualized series to the
            // right axis, because the two are on different scales.
            com.github.mikephil.charting.data.k set1 = createLineDataSet(chartData.getEntries().get(0),
                    fundDetail.getFeature(), mainColor,
                    res.getColor(ColorResIds.red_1ef77f27), 0);
            com.github.mikephil.charting.data.k set2 = createLineDataSet(chartData.getEntries().get(1), "7日年化", mainColor,
                    res.getColor(ColorResIds.red_1ef77f27), 0);
            set1.c(true);
            set1.a(true);
            set1.a(YAxis.AxisDependency.LEFT);
            set2.c(false);
            set2.a(false);
            set2.a(YAxis.AxisDependency.RIGHT);
            List<com.github.mikephil.charting.d.b.f> sets = new ArrayList<com.github.mikephil.charting.d.b.f>();
            sets.add(set1);
            sets.add(set2);

            setData(new com.github.mikephil.charting.data.j(detailData.getXLabels(), sets));
            a(250);
        } else if (chartType == tab7DayAnnualized) {
            setExtraRightOffset(10);
            E.b(chartData.getXLabels().size() - 2);
            r.c(false);
            int color = res.getColor(ColorResIds.red_f56800);
            // Both series share the left axis here. The comparison series, built from entries list
            // 2, is added first, and the fund's 7-day series second.
            com.github.mikephil.charting.data.k set2 = createLineDataSet(chartData.getEntries().get(1), "7日年化", color,
                    res.getColor(ColorResIds.red_1ef77f27), 0);
            com.github.mikephil.charting.data.k set1 = createLineDataSet(chartData.getEntries().get(2), chartData.getTitle(), res.getColor(ColorResIds.blue_00a0e9));
            set1.a(false);
            set1.b(1f);
            set2.a(YAxis.AxisDependency.LEFT);
            set1.a(YAxis.AxisDependency.LEFT);

            List<com.github.mikephil.charting.d.b.f> sets = new ArrayList<com.github.mikephil.charting.d.b.f>();
            sets.add(set1);
            sets.add(set2);

            setData(new com.github.mikephil.charting.data.j(detailData.getXLabels(), sets));
            a(250);
        }
        // This runs only after setData, so the text reflects the data just bound.
        refreshMarkerText();
    }

    public void setTouching(boolean isTouching) {
        touching = isTouching;
        // Touching removes the extra right offset. On release, non-estimate charts restore the
        // offset of 10 that bindChartData set. Nav-estimate charts keep an offset of 0 in both
        // states, which matches their bind.
        if (isTouching) {
            if (chartType == tabNavEstimate) {
                r.c(true);
            }
            setExtraRightOffset(0);
            invalidate();
        } else if (chartType != tabNavEstimate) {
            r.c(false);
            setExtraRightOffset(10);
            invalidate();
        }
        // The text is rebuilt because showSingleValue lays out differently while touching.
        refreshMarkerText();
    }

    @Override
    protected void a(Canvas c){
        super.a(c);
        // After the base drawing, the right-side marker is drawn when q.r() is true and the
        // left-side marker when r.r() is true.
        if(q.r()) {
            drawMarker(c, rightMarker);
        }
        if(r.r()) {
            drawMarker(c, leftMarker);
        }
    }

    private void drawMarker(Canvas c,ChartMarkerView marker){
        if (marker == null || !Q || !x()) {
            return;
        }
        float[] offset;
        // Each highlight in P is checked against E.j and against E.j scaled by N.b(). Highlights
        // past either limit are skipped.
        for (int i = 0; i < P.length; i++) {
            com.github.mikephil.charting.c.d highlight = P[i];
            int xIndex = highlight.b();
            int dataSetIndex = highlight.a();
            float deltaX = E.j;
            // check outofbounds
            if (xIndex > deltaX || xIndex > deltaX * N.b()) {
                continue;
            }
            Entry e = y.a(P[i]);
            // The marker is drawn only when the entry found for the highlight sits at that
            // highlight's x index.
            if (e != null && e.getXIndex() == P[i].b()) {
                marker.a(e, highlight);
                // The marker is measured with unspecified specs so it takes its content size. It
                // is then laid out at the origin, because getRightMarkerOffset reads
                // rightMarker.getWidth(), which is valid only after this layout.
                marker.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                marker.layout(0, 0, marker.getMeasuredWidth(), marker.getMeasuredHeight());
                if (marker == rightMarker) {
                    offset = getRightMarkerOffset(e, highlight);
                } else {
                    offset = getLeftMarkerOffset(e, highlight);
                }

                marker.a(c, offset[0], offset[1]);
            }
        }
    }

    @Override
    protected float[] a(Entry e, com.github.mikephil.charting.c.d highlight) {
        float x = e.getXIndex();
        float[] pts = new float[] {
                x, 0f
        };
        // 将数值转换为像素
        w.b().a(pts);
        // The vertical position ignores the entry's value. It is always M.m() minus the height of
        // marker R, so every highlight puts the marker at the same height.
        pts[1] = M.m() - R.getHeight();
        return pts;
    }

    protected float[] getRightMarkerOffset(Entry e, com.github.mikephil.charting.c.d highlight) {
        float[] pts = new float[] {
                0, e.getVal()
        };
        // The entry value is mapped to a pixel y through s. The x coordinate is then set so the
        // marker's right edge sits at M.f().
        s.b().a(pts);
        pts[0] = M.f() - rightMarker.getWidth();
        return pts;
    }


    protected float[] getLeftMarkerOffset(Entry e, com.github.mikephil.charting.c.d highlight) {
        float[] pts = new float[] {
                0, e.getVal()
        };
        // This mirrors the right marker: y is mapped through t, and the marker's left edge is
        // placed at M.g().
        t.b().a(pts);
        pts[0] = M.g();
        return pts;
    }
}
