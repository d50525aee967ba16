package com.elveza.android.fund.ui.swipemenulistview;

import android.content.Context;
import android.view.View;

/**
 * One button of a row's swipe menu: its view and its width in pixels.
 */
public class ListMenuItem {

    private View view;
    private int width;

    /**
     * The context is the one the item's view is made with; the item keeps only the view.
     */
    public ListMenuItem(Context context) {
    }

    public View getView() {
        return view;
    }

    public void setView(View view) {
        this.view = view;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
