// Stand-in for the chart library's component base: whether a chart component (axis, legend) is
// on, its offsets from the content and its text colour and size.
package com.github.mikephil.charting.components;

import android.graphics.Color;

public abstract class ComponentBase {
    private boolean enabled = true;
    private float xOffset = com.github.mikephil.charting.f.f.a(5f);
    private float yOffset = com.github.mikephil.charting.f.f.a(5f);
    private int textColor = Color.BLACK;
    private float textSize = com.github.mikephil.charting.f.f.a(10f);

    /** Turns the component on or off. */
    public void c(boolean enabled) {
        this.enabled = enabled;
    }

    /** Whether the component is on. */
    public boolean r() {
        return enabled;
    }

    /** Horizontal offset in pixels. */
    public float m() {
        return xOffset;
    }

    /** Vertical offset in pixels. */
    public float n() {
        return yOffset;
    }

    /** Text colour. */
    public void a(int color) {
        textColor = color;
    }

    /** Text colour. */
    public int q() {
        return textColor;
    }

    /** Text size in pixels. */
    public float getTextSize() {
        return textSize;
    }
}
