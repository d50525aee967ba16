// Stand-in for the chart library's marker view (short name c kept as the code uses it): a layout
// drawn at a highlighted value, whose content the subclass fills in for the value.
package com.github.mikephil.charting.components;

import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.data.Entry;

public abstract class c extends RelativeLayout {

    public c(Context context, int layoutResource) {
        super(context);
        View inflated = LayoutInflater.from(getContext()).inflate(layoutResource, this);
        inflated.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        inflated.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        inflated.layout(0, 0, inflated.getMeasuredWidth(), inflated.getMeasuredHeight());
    }

    /** Fills the content in for the given entry. */
    public abstract void a(Entry e, com.github.mikephil.charting.c.d highlight);

    /** Horizontal offset from the marker position. */
    public abstract int a(float xpos);

    /** Vertical offset from the marker position. */
    public abstract int b(float ypos);

    /** Draws the marker at the given position plus its offsets. */
    public void a(Canvas canvas, float posx, float posy) {
        float x = posx + a(posx);
        float y = posy + b(posy);
        canvas.translate(x, y);
        draw(canvas);
        canvas.translate(-x, -y);
    }
}
