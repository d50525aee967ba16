/*
 * Shows four period-return cells for a fund, each a label TextView paired with a value TextView,
 * and opens a detail page when the row is tapped. The view starts hidden. setDetail decides
 * visibility, picks the label set by fund kind, and fills the values with their colours.
 * clearValues resets the values to dashes and leaves visibility as it is. onClick uses the detail
 * stored by setDetail, so taps before the first setDetail do nothing.
 */
package com.elveza.android.fund.fundmarket.ui.detail;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elveza.android.fund.logging.LogEventUtil;
import com.elveza.android.fund.fundmarket.DimensionIds;
import com.elveza.android.fund.fundmarket.FundMarketIds;
import com.elveza.android.fund.fundmarket.LayoutResIds;
import com.elveza.android.fund.fundmarket.activity.detail.ChartStateHolder;
import com.elveza.android.fund.fundmarket.activity.detail.FundDetailFragment;
import com.elveza.android.fund.fundmarket.bean.detail.FundDetail;
import com.elveza.android.fund.fundmarket.util.FundDetailUtil;
import com.elveza.android.fund.util.TextFormatUtil;

/** 详情页阶段收益视图 */
public class FundDetailStageIncoming extends LinearLayout implements View.OnClickListener {

    /**
     * Last fund passed to setDetail; it stays null until then, which makes onClick do nothing.
     */
    private FundDetail detail;

    /**
     * Parallel arrays: tagViews[i] labels valueViews[i], and both are bound in layout order from
     * tag1/value1 to tag4/value4.
     */
    private TextView[] tagViews = new TextView[4], valueViews = new TextView[4];

    public FundDetailStageIncoming(Context context) {
        this(context, null);
    }

    public FundDetailStageIncoming(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, LayoutResIds.f_view_fund_detail_stage_incoming, this);
        // Stays hidden until setDetail receives a fund that is neither new nor pit.
        setVisibility(GONE);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        Resources res = getResources();
        setPadding(res.getDimensionPixelSize(DimensionIds.dip_15), res.getDimensionPixelSize(DimensionIds.dip_8),
                res.getDimensionPixelSize(DimensionIds.dip_15), res.getDimensionPixelSize(DimensionIds.dip_8));
        tagViews[0] = (TextView) findViewById(FundMarketIds.f_detail_tag1);
        tagViews[1] = (TextView) findViewById(FundMarketIds.f_detail_tag2);
        tagViews[2] = (TextView) findViewById(FundMarketIds.f_detail_tag3);
        tagViews[3] = (TextView) findViewById(FundMarketIds.f_detail_tag4);
        valueViews[0] = (TextView) findViewById(FundMarketIds.f_detail_value1);
        valueViews[1] = (TextView) findViewById(FundMarketIds.f_detail_value2);
        valueViews[2] = (TextView) findViewById(FundMarketIds.f_detail_value3);
        valueViews[3] = (TextView) findViewById(FundMarketIds.f_detail_value4);
        setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (detail != null) {
            LogEventUtil.sendLog(getContext(), "pz.top.jd");
            FundDetailFragment.openDetailPage(getContext(), detail, "multiplechannel.html", 3);
        }
    }

    public void setDetail(FundDetail detail) {
        this.detail = detail;
        // New and pit funds show no stage returns, and their earn values are never read.
        if (detail.isNew() || detail.isPit()) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            // Monetary funds get 14-day and 28-day annualized labels plus three-month and one-year
            // return labels. Other funds get one week, three months, one year and since inception.
            boolean isHQB = detail.isMonetary();
            tagViews[0].setText(isHQB ? "14日年化" : "近1周");
            tagViews[1].setText(isHQB ? "28日年化" : "近3月");
            tagViews[2].setText(isHQB ? "近3月收益" : "近1年");
            tagViews[3].setText(isHQB ? "近1年收益" : "成立来");
            double[] values = detail.getEarnValues();
            // Values fill the slots in order. With fewer than four earn values, the remaining
            // slots keep their earlier text and colour, for example the dashes from clearValues.
            for (int i = 0; i < values.length; i++) {
                valueViews[i].setText(TextFormatUtil.formatWithUnit(values[i], 2, "%"));
                // pickChangeColor receives each value with black as its second argument, the same
                // colour that clearValues restores.
                valueViews[i].setTextColor(FundDetailUtil.pickChangeColor(values[i], Color.BLACK));
            }
        }
    }

    public void setPageListener(ChartStateHolder holder) {
    }

    public void clearPageListener(ChartStateHolder holder) {
    }

    /**
     * Resets only the value cells to "--" in black; labels, visibility and the stored detail stay
     * as they were.
     */
    public void clearValues() {
        for (TextView view : valueViews) {
            view.setText("--");
            view.setTextColor(Color.BLACK);
        }
    }

}
