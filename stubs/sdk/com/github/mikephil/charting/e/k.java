// Stand-in for the chart library's line chart renderer (short name k kept as the code uses it):
// draws each visible line data set (fill, line, circles) and the highlight lines, through its
// chart's transformers and the animator's phases.
package com.github.mikephil.charting.e;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.animation.a_2;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.j;


/**
 * Draws each visible, non-empty line data set of its chart. The entries up to the animator's x
 * phase, with values scaled by its y phase, go through the data set's transformer into pixels.
 * Each set then gets an optional fill down to the fill formatter's level (or the chart's y
 * minimum), the line, and circles with optional holes. Highlighted entries get vertical and
 * horizontal lines through their point.
 */
public class k extends Renderer {
    /** The chart. */
    protected com.github.mikephil.charting.d.a.f a;
    /** The animator. */
    protected a_2 e;
    /** Paint of the circle holes. */
    protected Paint b;
    /** Paint of lines, fills and circles. */
    protected Paint f_3;
    /** Paint of the highlight lines. */
    protected Paint g;

    public k(com.github.mikephil.charting.d.a.f chart, a_2 animator, com.github.mikephil.charting.f.g viewPortHandler) {
        super(viewPortHandler);
        this.a = chart;
        this.e = animator;
        f_3 = new Paint(Paint.ANTI_ALIAS_FLAG);
        f_3.setStyle(Paint.Style.FILL);
        g = new Paint(Paint.ANTI_ALIAS_FLAG);
        g.setStyle(Paint.Style.STROKE);
        g.setStrokeWidth(2f);
        g.setColor(Color.rgb(255, 187, 115));
        b = new Paint(Paint.ANTI_ALIAS_FLAG);
        b.setStyle(Paint.Style.FILL);
        b.setColor(Color.WHITE);
    }

    /** Draws the data. */
    public void a(Canvas c) {
        j data = a.getLineData();
        if (data == null) {
            return;
        }
        for (com.github.mikephil.charting.d.b.f set : data.k()) {
            if (set.k() && set.m() > 0) {
                drawDataSet(c, set);
            }
        }
    }

    private void drawDataSet(Canvas c, com.github.mikephil.charting.d.b.f set) {
        com.github.mikephil.charting.f.d trans = a.a(set.l());
        float phaseX = e.b();
        float phaseY = e.a();
        int count = set.m();
        int last = Math.min(count - 1, (int) Math.ceil((count - 1) * phaseX));
        float[] pts = new float[(last + 1) * 2];
        for (int i = 0; i <= last; i++) {
            Entry entry = set.f(i);
            pts[i * 2] = entry.getXIndex();
            pts[i * 2 + 1] = entry.getVal() * phaseY;
        }
        trans.a(pts);

        // This stub only joins the points with straight segments, while the library's renderer can
        // also draw cubic curves for a data set that enables them.
        Path line = new Path();
        for (int i = 0; i <= last; i++) {
            if (i == 0) {
                line.moveTo(pts[0], pts[1]);
            } else {
                line.lineTo(pts[i * 2], pts[i * 2 + 1]);
            }
        }

        if (set.F()) {
            float fillMin = set.getFillFormatter() != null
                    ? set.getFillFormatter().a(set, a) : a.getYChartMin();
            float[] bottom = new float[] {0f, fillMin};
            trans.a(bottom);
            Path filled = new Path(line);
            filled.lineTo(pts[last * 2], bottom[1]);
            filled.lineTo(pts[0], bottom[1]);
            filled.close();
            Drawable drawable = set.getFillDrawable();
            if (drawable != null) {
                a(c, filled, drawable);
            } else {
                f_3.setStyle(Paint.Style.FILL);
                f_3.setColor(set.getFillColor());
                c.drawPath(filled, f_3);
            }
        }

        f_3.setStyle(Paint.Style.STROKE);
        f_3.setColor(set.getColor());
        f_3.setStrokeWidth(set.getLineWidth());
        c.drawPath(line, f_3);

        if (set.isDrawCirclesEnabled()) {
            f_3.setStyle(Paint.Style.FILL);
            for (int i = 0; i <= last; i++) {
                f_3.setColor(set.h(i));
                c.drawCircle(pts[i * 2], pts[i * 2 + 1], set.r(), f_3);
                if (set.z()) {
                    c.drawCircle(pts[i * 2], pts[i * 2 + 1], set.r() / 2f, b);
                }
            }
        }
    }

    /** Fills the given path with the drawable, over the content. */
    protected void a(Canvas c, Path filled, Drawable drawable) {
        c.save();
        c.clipPath(filled);
        drawable.setBounds((int) m.f(), (int) m.e(), (int) m.g(), (int) m.h());
        drawable.draw(c);
        c.restore();
    }

    /** Draws the highlight lines of each highlighted value. */
    public void drawHighlighted(Canvas c, com.github.mikephil.charting.c.d[] highlights) {
        j data = a.getLineData();
        if (data == null || highlights == null) {
            return;
        }
        for (com.github.mikephil.charting.c.d h : highlights) {
            if (h == null) {
                continue;
            }
            com.github.mikephil.charting.d.b.f set = data.a(h.a());
            if (set == null || !set.isHighlightEnabled()) {
                continue;
            }
            Entry entry = set.e(h.b());
            if (entry == null || entry.getXIndex() != h.b()) {
                continue;
            }
            float[] pts = new float[] {h.b(), entry.getVal() * e.a()};
            a.a(set.l()).a(pts);
            a(c, pts, set);
        }
    }

    /** Draws the vertical and horizontal highlight lines through the given pixel point. */
    protected void a(Canvas c, float[] pts, com.github.mikephil.charting.d.b.h set) {
        g.setColor(set.a());
        g.setStrokeWidth(set.I());
        g.setPathEffect(set.J());
        if (set.G()) {
            c.drawLine(pts[0], m.e(), pts[0], m.h(), g);
        }
        if (set.H()) {
            c.drawLine(m.f(), pts[1], m.g(), pts[1], g);
        }
    }
}
