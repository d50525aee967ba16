package com.elveza.android.fund.ui.ptrviews;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The PtrFrame under the name that PtrDefaultHandler hands to its callback.
 */
public class PtrFrameLayout extends PtrFrame {

    public PtrFrameLayout(Context context) {
        super(context);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
