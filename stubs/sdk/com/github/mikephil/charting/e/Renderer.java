// Stand-in for the chart library's renderer base: the view port a renderer draws into.
package com.github.mikephil.charting.e;

public abstract class Renderer {
    protected com.github.mikephil.charting.f.g m;

    protected Renderer(com.github.mikephil.charting.f.g viewPortHandler) {
        this.m = viewPortHandler;
    }
}
