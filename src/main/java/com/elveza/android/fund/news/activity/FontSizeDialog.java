/*
 * A dialog for choosing the article font size on a four-step bar. onCreate builds a full-width
 * window at the bottom of the screen and labels the bar. updateProgress moves the bar to the
 * activity's current size, and the attached FontSizeSelectListener writes changes back.
 * currentSize keeps the last bar position, so touching the step already chosen does nothing.
 */
package com.elveza.android.fund.news.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.elveza.android.fund.news.LayoutResources;
import com.elveza.android.fund.news.NewsResourceIds;
import com.elveza.android.fund.news.StyleResources;
import com.elveza.android.fund.ui.FundFontBar;
import com.elveza.android.fund.util.AppInfoUtil;

import java.util.ArrayList;

/**
 * 字体设置弹窗
 */
class FontSizeDialog extends Dialog {
    private FundFontBar fontBar;
    private ArrayList<String> sizeLabels = new ArrayList<String>();
    /**
     * Bar position from 0 to 3, starting at 1 (standard). FontSizeSelectListener compares incoming
     * values against it and updates it.
     */
    int currentSize = 1;
    private View nightModeView;
    final FundNewsArticleActivity activity;

    public FontSizeDialog(FundNewsArticleActivity activity, Context context) {
        super(context, StyleResources.dialog_theme);
        this.activity = activity;
    }

    /**
     * Maps the activity's font size 1 to 4 onto bar positions 0 to 3; for example, size 3 gives
     * position 2. Any other size falls back to position 1. It needs fontBar, so the dialog must
     * already have been shown once.
     */
    public void updateProgress() {
        if (activity.fontSize == 3) {
            fontBar.setProgress(2);
            currentSize = 2;
        } else if (activity.fontSize == 4) {
            fontBar.setProgress(3);
            currentSize = 3;
        } else if (activity.fontSize == 2) {
            fontBar.setProgress(1);
            currentSize = 1;
        } else if (activity.fontSize == 1) {
            fontBar.setProgress(0);
            currentSize = 0;
        } else {
            fontBar.setProgress(1);
            currentSize = 1;
        }
    }

    /**
     * Shows the overlay view only while the activity is in night mode. onCreate calls it once the
     * view has been found.
     */
    public void updateNightMode() {
        if (activity.nightMode) {
            nightModeView.setVisibility(View.VISIBLE);
        } else {
            nightModeView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(LayoutResources.f_dialog_text_size);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Full screen width together with bottom gravity makes the dialog sit along the bottom
        // edge.
        lp.width = (int) AppInfoUtil.getScreenWidth(getContext());
        lp.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(lp);
        getWindow().setWindowAnimations(StyleResources.Animation_Dialog);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        fontBar = (FundFontBar) findViewById(NewsResourceIds.myCustomSeekBar);
        nightModeView = findViewById(NewsResourceIds.night_mode);
        // Labels are added in bar order: small, standard, large, extra large, matching positions 0
        // to 3.
        sizeLabels.add("小");
        sizeLabels.add("标准");
        sizeLabels.add("大");
        sizeLabels.add("特大");
        fontBar.setLabels(sizeLabels);
        fontBar.setResponseOnTouch(new FontSizeSelectListener(this));

        updateNightMode();
    }

}
