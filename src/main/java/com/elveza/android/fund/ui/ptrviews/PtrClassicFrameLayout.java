/*
 * Builds a PtrClassicHeader and installs it with setHeaderView, so the header becomes child 0 and,
 * being a PtrHandler, joins the frame's handler chain.
 */
package com.elveza.android.fund.ui.ptrviews;

import android.content.Context;
import android.util.AttributeSet;

/**
 * PtrFrameLayout with the classic header: arrow, spinner, title and last update time.
 */
public class PtrClassicFrameLayout extends PtrFrameLayout {

    private PtrClassicHeader classicHeader;

    public PtrClassicFrameLayout(Context context) {
        super(context);
        initViews();
    }

    public PtrClassicFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        classicHeader = new PtrClassicHeader(getContext());
        setHeaderView(classicHeader);
    }
}
