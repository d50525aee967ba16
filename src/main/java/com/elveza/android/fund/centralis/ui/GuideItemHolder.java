/*
 * Holds the views of one guide cell in HomeSudokuView; the constructor sets only owner, so the
 * view fields stay null until code in the same package assigns them.
 */
package com.elveza.android.fund.centralis.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class GuideItemHolder {
    final HomeSudokuView owner;
    RelativeLayout container;
    ImageView icon;
    TextView title;
    TextView subtitle;
    View rootView;
    TextView content;
    ImageView arrow;

    GuideItemHolder(HomeSudokuView owner) {
        this.owner = owner;
    }
}
