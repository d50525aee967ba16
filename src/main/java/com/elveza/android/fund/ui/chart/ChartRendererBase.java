/*
 * Renderer for BaseLineChart with two drawing steps. One draws the vertical and horizontal lines
 * through a given point, with an optional dot. The other draws a drawable over a clipped path,
 * with its top edge taken from the first data set whose F() is true.
 */
package com.elveza.android.fund.ui.chart;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.d.a.f;
import com.github.mikephil.charting.d.b.h;
import com.github.mikephil.charting.e.k;
import com.github.mikephil.charting.f.g;

public class ChartRendererBase extends k {

    //线
    private Path linePath = new Path();
    private boolean drawCircles = true;


    public ChartRendererBase(f chart, com.github.mikephil.charting.animation.a_2 animator, g viewPortHandler) {
        super(chart, animator, viewPortHandler);
    }

    //绘制经过指定点的竖线和横线
    @Override
    protected void a(Canvas c, float[] pts, h set) {
        g.setStyle(Paint.Style.STROKE);
        g.setColor(set.a());
        g.setStrokeWidth(set.I());
        g.setPathEffect(set.J());

        // linePath is reset before each line so the two segments stay separate. The vertical one
        // spans 0 to m.h() at pts[0]; the horizontal one spans m.f() to m.g() at pts[1].
        if (set.G()) {
            linePath.reset();
            linePath.moveTo(pts[0], 0);
            linePath.lineTo(pts[0], m.h());
            c.drawPath(linePath, g);
        }

        if (set.H()) {
            linePath.reset();
            linePath.moveTo(m.f(), pts[1]);
            linePath.lineTo(m.g(), pts[1]);
            c.drawPath(linePath, g);
        }

        if (drawCircles) {
            // Only sets of type d.b.f get the dot.
            if (set instanceof com.github.mikephil.charting.d.b.f) {
                drawDataCircle(c, pts, (com.github.mikephil.charting.d.b.f) set);
            }
        }
    }

    //在指定点绘制圆点
    protected void drawDataCircle(Canvas c, float[] pts, com.github.mikephil.charting.d.b.f set) {
        g.setStyle(Paint.Style.FILL);
        c.drawCircle(pts[0], pts[1], set.r(), g);
        // An inner circle of radius set.r() minus f.a(2f) is drawn with paint b. This happens only
        // when set.z() is true and set.h at pts[0] differs from b's colour.
        if (set.z() && set.h((int) pts[0]) != b.getColor())
            c.drawCircle(pts[0], pts[1], set.r() - com.github.mikephil.charting.f.f.a(2f), b);
    }

    /**
     * 用drawable填充路径区域
     *
     * @param c         the canvas
     * @param filled    the path
     * @param drawable  the fill drawable
     */
    protected void a(Canvas c, Path filled, Drawable drawable) {
        // save and restore bracket the clip, so the clip ends with this fill.
        c.save();
        c.clipPath(filled);

        // fillMin starts at m.e(). The first data set with F() true replaces it with its
        // transformed set.p(), and the break ignores any later sets.
        float fillMin = m.e();

        for (com.github.mikephil.charting.d.b.f set : a.getLineData().k()) {
            if (set.F()) {
                float[] pts = new float[]{0f, set.p()};

                a.a(set.l()).a(pts);

                fillMin = pts[1];
                break;
            }
        }

        drawable.setBounds((int) m.f(), (int) fillMin, (int) m.g(), (int) m.h());

        drawable.draw(c);
        c.restore();
    }


}
