/*
 * Draws an emoji drawable over a text range. The drawable is kept in a weak reference, so repeated
 * draws reuse it until the garbage collector clears it. It is aligned to the font bottom, or to
 * the baseline for ALIGN_BASELINE.
 */
package com.elveza.android.fund.news.content;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import java.lang.ref.WeakReference;

public class EmojiImageSpan extends ImageSpan {

    private WeakReference<Drawable> drawableRef;

    public EmojiImageSpan(Drawable d, int verticalAlignment) {
        super(d, verticalAlignment);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable b = getCachedDrawable();
        canvas.save();
        // Moves the drawable so its bottom edge sits on the font bottom. For y 40, font bottom 8
        // and bounds bottom 32, transY is 16.
        int transY = paint.getFontMetricsInt().bottom + y - b.getBounds().bottom;

        if (mVerticalAlignment == ALIGN_BASELINE) {
            // Baseline alignment lifts the drawable by the descent, so its bottom rests on the
            // baseline instead.
            transY -= paint.getFontMetricsInt().descent;
        }

        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
    }

    private Drawable getCachedDrawable() {
        WeakReference<Drawable> wr = drawableRef;
        Drawable d = null;

        if (wr != null) {
            d = wr.get();
        }
        // Rebuilt from getDrawable when it was never cached or has already been collected.
        if (d == null) {
            d = getDrawable();
            drawableRef = new WeakReference<>(d);
        }
        return d;
    }
}
