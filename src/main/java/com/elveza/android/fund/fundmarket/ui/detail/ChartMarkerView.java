/*
 * Base marker view for charts. It passes the marker layout resource to the superclass constructor,
 * gives subclasses its text view, and by default returns minus half its width from one offset and
 * zero from the other.
 */
package com.elveza.android.fund.fundmarket.ui.detail;

import android.content.Context;
import android.widget.TextView;

import com.elveza.android.fund.fundmarket.FundMarketIds;
import com.elveza.android.fund.fundmarket.LayoutResIds;

/**
 *
 * 图表中的标记视图
 */
public abstract class ChartMarkerView extends com.github.mikephil.charting.components.c {

    /**
     * Field initialisers run after the superclass constructor returns, so this lookup sees
     * whatever that constructor set up from the layout.
     */
    protected TextView markerText = (TextView) findViewById(FundMarketIds.f_chart_marker_text);

    public ChartMarkerView(Context context) {
        super(context, LayoutResIds.f_view_fund_detail_chart_marker);
    }

    /**
     * 默认水平居中
     * @param xpos
     * @return offset
     */
    @Override
    public int a(float xpos) {
        // For a 200-pixel-wide marker this returns -100.
        return -(getWidth()/2);
    }

    /**
     * 默认不做垂直偏移
     * @param ypos
     * @return offset
     */
    @Override
    public int b(float ypos) {
        return 0;
    }

}
