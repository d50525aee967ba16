/*
 * Shows a themed dialog with an optional message and either one button or two, chosen by how many
 * listeners are passed. The constructor only stores the message, labels and listeners; onCreate
 * inflates the layout, and initViews finds the views, sets the message and calls bindButtons. A
 * button whose listener is null gets the shared dismissListener and just closes the dialog.
 * Otherwise ChoicePositiveListener or ChoiceSecondListener read this dialog's listeners array when
 * clicked.
 */
package com.elveza.android.fund.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elveza.android.fund.base.LayoutRes;
import com.elveza.android.fund.base.StyleResources;
import com.elveza.android.fund.base.ViewIds;

public class ButtonDialog extends Dialog {

    /**
     * Package-private so the choice listener classes can read it at click time. It must hold at
     * least one entry, and labels must have an entry for each button shown.
     */
    DialogInterface.OnClickListener[] listeners;
    private String message;

    private Button btnOne;
    private Button btnTwo;
    private Button singleButton;
    private LinearLayout doubleButtons;
    private String[] labels;

    /**
     * One instance shared by every button whose listener is null.
     */
    View.OnClickListener dismissListener = new ChoiceDismissListener(this);

    public ButtonDialog(final Context context, final String messageString, String[] labels,
                        DialogInterface.OnClickListener[] listeners) {
        super(context, StyleResources.dialog_theme);
        this.message = messageString;
        this.listeners = listeners;
        this.labels = labels;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.f_layout_point_dialog);
        initViews();
    }

    private void initViews() {
        // Lets the back key close the dialog.
        setCancelable(true);
        final TextView txtMsg = (TextView) findViewById(ViewIds.dialog_content);
        doubleButtons = (LinearLayout) findViewById(ViewIds.double_btn);
        btnOne = (Button) findViewById(ViewIds.dialog_btn_one);
        btnTwo = (Button) findViewById(ViewIds.dialog_btn_two);
        singleButton = (Button) findViewById(ViewIds.single_btn);

        // A null message hides the text view, leaving only the buttons.
        if (message != null) {
            txtMsg.setText(message);
            txtMsg.setGravity(Gravity.CENTER);
        } else {
            txtMsg.setVisibility(View.GONE);
        }
        bindButtons();

    }

    private void bindButtons() {
        // More than one listener selects the two-button row. Entries past index 1 are never used,
        // so an array of length 3 still shows two buttons.
        if (listeners.length > 1) { // 显示2个按钮
            // First Button
            doubleButtons.setVisibility(View.VISIBLE);
            singleButton.setVisibility(View.GONE);

            if (listeners[0] == null) {
                btnOne.setOnClickListener(dismissListener);
            } else {
                btnOne.setOnClickListener(new ChoicePositiveListener(this));
            }
            // Set text
            if (labels[0] != null) {
                // A null label keeps the layout's own button text; trim drops surrounding
                // whitespace.
                btnOne.setText(labels[0].trim());
            }

            if (listeners[1] == null) {
                btnTwo.setOnClickListener(dismissListener);
            } else {
                btnTwo.setOnClickListener(new ChoiceSecondListener(this));
            }
            if (labels[1] != null) {
                btnTwo.setText(labels[1].trim());
            }

        } else {// 显示1个
            // First Button
            doubleButtons.setVisibility(View.GONE);
            // A length of 1 shows only the single button and hides the two-button row.
            singleButton.setVisibility(View.VISIBLE);

            if (labels[0] != null) {
                singleButton.setText(labels[0].trim());
            }
            if (listeners[0] == null) {
                singleButton.setOnClickListener(dismissListener);
            } else {
                singleButton.setOnClickListener(new ChoicePositiveListener(this));
            }

        }

    }
}
