package com.elveza.android.fund.ui;

import android.view.View;

/**
 * Interface through which an activity exposes its content view, which punitive tip code shows and
 * makes clickable.
 */
public interface PunitiveTipActivity {
    View getContentView();
}
