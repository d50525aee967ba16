/*
 * Draws its own stored text in place of the characters it covers, in a fixed color, with a dashed
 * line along the font's bottom edge. RichTextParser uses it for URL anchors and clickable fund
 * markers.
 */
package com.elveza.android.fund.news.content;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;

public class DashedUnderlineSpan extends ReplacementSpan {
    /**
     * This is the text that gets drawn; the covered characters themselves are not drawn, so the
     * two may differ in content and length.
     */
    private String text;

    public DashedUnderlineSpan(String text) {
        super();
        this.text = text;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // Width comes from the stored text, not from the covered range. fm is left untouched, so
        // line height follows the surrounding text.
        return (int) paint.measureText(this.text);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        canvas.save();
        paint.setColor(Color.parseColor("#0088FE"));
        paint.setUnderlineText(false);
        canvas.drawText(this.text, 0, this.text.length(), x, y, paint);
        //获取字体下边缘的 基线y+fm.bottom
        float yPosition = y + paint.getFontMetrics().bottom;
        // The line is stroked with a copy of the paint, so the paint passed in is not switched to
        // STROKE style.
        TextPaint textPaint = new TextPaint(paint);
        // Dashes of 5 px on and 5 px off, starting at phase 1.
        DashPathEffect effects = new DashPathEffect(new float[]{5, 5, 5, 5}, 1);
        textPaint.setStyle(Paint.Style.STROKE);
        textPaint.setAntiAlias(true);
        textPaint.setPathEffect(effects);
        //画笔轨迹
        Path path = new Path();
        path.moveTo(x, yPosition);
        // The line runs exactly the measured width of the stored text, which matches getSize.
        path.lineTo(x + paint.measureText(this.text), yPosition);
        //画出虚线下划线
        canvas.drawPath(path, textPaint);
        canvas.restore();
    }

}
