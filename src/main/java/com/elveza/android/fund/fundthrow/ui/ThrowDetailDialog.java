/*
 * A bottom-anchored, screen-wide dialog with up to three option entries and a fixed cancel button.
 * The constructor only stores the title, subtitle and listener arrays. onCreate inflates the
 * layout and bindButtons reads the arrays, so their contents are used only when the dialog is
 * first shown. A null listener slot falls back to dismissListener.
 */
package com.elveza.android.fund.fundthrow.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elveza.android.fund.fundthrow.LayoutIds;
import com.elveza.android.fund.fundthrow.StyleResources;
import com.elveza.android.fund.fundthrow.ViewIds;
import com.elveza.android.fund.util.AppInfoUtil;

public class ThrowDetailDialog extends Dialog {

    Context context;

    private String[] titles;
    private String[] subtitles;

    private Button zeroButton;
    private RelativeLayout oneLayout;
    private RelativeLayout twoLayout;
    private Button threeButton;


    private View.OnClickListener[] choiceListeners;

    /**
     * Shared fallback for empty listener slots: it dismisses without calling cancel, so no cancel
     * event is logged.
     */
    View.OnClickListener dismissListener = new ThrowDialogDismissListener(this);

    public ThrowDetailDialog(Context context, String[] tips, String[] content, View.OnClickListener[] options) {
        super(context, StyleResources.dialog_theme);
        choiceListeners = options;
        titles = tips;
        subtitles = content;
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.f_layout_throw_detail_dialog);
        initViews();
        // Window attributes are changed after setContentView, so the dialog spans the screen width
        // and sits at the bottom.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = (int) AppInfoUtil.getScreenWidth(context);
        layoutParams.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(layoutParams);
        getWindow().setWindowAnimations(StyleResources.Animation_Dialog);
    }

    private void initViews() {
        setCancelable(true);
        zeroButton = (Button) findViewById(ViewIds.dialog_btn_zero);
        oneLayout = (RelativeLayout) findViewById(ViewIds.dialog_btn_one);
        twoLayout = (RelativeLayout) findViewById(ViewIds.dialog_btn_two);
        threeButton = (Button) findViewById(ViewIds.dialog_btn_three);
        bindButtons();
    }

    /**
     * titles needs at least three entries and choiceListeners at least three slots; subtitles
     * needs either exactly two entries or at least three.
     */
    private void bindButtons() {
        // With two subtitles the top button is hidden, the rows pair titles[1] and titles[2] with
        // subtitles[0] and subtitles[1], and titles[0] goes unused. Otherwise the top button joins
        // titles[0] and subtitles[0] with no separator, so "A" and "B" give "AB", and the rows use
        // subtitles[1] and subtitles[2].
        if (subtitles.length == 2) {
            zeroButton.setVisibility(View.GONE);
            TextView t = (TextView) findViewById(ViewIds.one);
            t.setText(titles[1]);
            t = (TextView) findViewById(ViewIds.sub_one);
            t.setText(subtitles[0]);
            t = (TextView) findViewById(ViewIds.two);
            t.setText(titles[2]);
            t = (TextView) findViewById(ViewIds.sub_two);
            t.setText(subtitles[1]);
        } else {
            zeroButton.setText(titles[0] + subtitles[0]);
            TextView t = (TextView) findViewById(ViewIds.one);
            t.setText(titles[1]);
            t = (TextView) findViewById(ViewIds.sub_one);
            t.setText(subtitles[1]);
            t = (TextView) findViewById(ViewIds.two);
            t.setText(titles[2]);
            t = (TextView) findViewById(ViewIds.sub_two);
            t.setText(subtitles[2]);
        }
        // The top button gets a listener even when the two-subtitle layout hides it.
        if (choiceListeners[0] == null)
            zeroButton.setOnClickListener(dismissListener);
        else
            zeroButton.setOnClickListener(choiceListeners[0]);
        if (choiceListeners[1] == null)
            oneLayout.setOnClickListener(dismissListener);
        else
            oneLayout.setOnClickListener(choiceListeners[1]);
        if (choiceListeners[2] == null)
            twoLayout.setOnClickListener(dismissListener);
        else
            twoLayout.setOnClickListener(choiceListeners[2]);
        // The bottom button is always cancel, whatever the arrays hold.
        threeButton.setText("取消");
        threeButton.setOnClickListener(new ThrowDialogCancelListener(this));
    }

}
