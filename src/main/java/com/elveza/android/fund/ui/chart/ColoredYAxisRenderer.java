/*
 * Draws axis labels coloured by the sign of each value in f_3.r: zero, positive or negative. Each
 * case falls back to f_3.q() when its colour is 0.
 */
package com.elveza.android.fund.ui.chart;

import android.graphics.Canvas;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.e.t;
import com.github.mikephil.charting.f.g;

public class ColoredYAxisRenderer extends t {

    private int zeroColor;
    private int positiveColor;
    private int negativeColor;

    public ColoredYAxisRenderer(g viewPortHandler, YAxis yAxis,
                                com.github.mikephil.charting.f.d trans) {
        super(viewPortHandler, yAxis, trans);
    }

    public void setPositiveColor(int positiveColor) {
        this.positiveColor = positiveColor;
    }

    public void setNegativeColor(int negativeColor) {
        this.negativeColor = negativeColor;
    }

    @Override
    protected void a(Canvas canvas, float fixedPosition, float[] positions, float offset) {

        for (int i = 0; i < f_3.s; i++) {

            String text = f_3.c(i);

            // When f_3.y() is false the loop ends before the last label, so that label is not
            // drawn.
            if (!f_3.y() && i >= f_3.s - 1)
                return;

            if (f_3.r[i] == 0) {
                c.setColor(zeroColor != 0 ? zeroColor : f_3.q());
            } else if (f_3.r[i] > 0) {
                c.setColor(positiveColor != 0 ? positiveColor : f_3.q());
            } else {
                c.setColor(negativeColor != 0 ? negativeColor : f_3.q());
            }

            // positions holds x,y pairs, so index i*2+1 is label i's y. If y minus 1.5 offset is
            // below m.e(), y moves down by 1.5 offset: offset 4, y 5 and m.e() 10 give y 11, drawn
            // at 15.
            float y = positions[i * 2 + 1];
            if (y - offset - offset / 2 < m.e()) {
                y += offset / 2 + offset;
            }
            canvas.drawText(text, fixedPosition,
                    y + offset, c);
        }
    }
}
