package com.elveza.android.fund.ui.search;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * The scroll view of the search results; it reports its scroll position, so the screen can move
 * its floating title and load more when the bottom comes into view.
 */
public class FundSearchScrollView extends ScrollView {
    private SearchScrollListener listener;

    public FundSearchScrollView(Context context) {
        super(context);
    }

    public FundSearchScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollChangedListener(SearchScrollListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener != null) {
            listener.onScrollChanged(t);
        }
    }
}
