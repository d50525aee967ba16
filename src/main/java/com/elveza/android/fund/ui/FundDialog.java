/*
 * Shows a message dialog configured by a MessageDialogBuilder that it holds by reference. onCreate
 * picks a layout from builder.withArrow, then setupViews fills title, message, button colours and
 * arrow position. setupButtons shows, labels and wires each button and picks backgrounds according
 * to which buttons have text. refreshButtons reruns setupButtons after creation, and the public
 * setters change button views directly.
 */
package com.elveza.android.fund.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elveza.android.fund.base.Dimen;
import com.elveza.android.fund.centralis.DrawableIds;
import com.elveza.android.fund.base.LayoutRes;
import com.elveza.android.fund.base.StyleResources;
import com.elveza.android.fund.base.ViewIds;

public class FundDialog extends Dialog {

    /**
     * Must be set before the dialog is shown, because onCreate reads it without a null check.
     */
    MessageDialogBuilder builder;
    /**
     * Shared click handler for any button whose builder listener is null.
     */
    View.OnClickListener dismissListener = new FundDialogDismissClickListener(this);
    /**
     * Null until setupViews runs, which is how refreshButtons tells that the dialog has not been
     * created yet.
     */
    private Button firstButton;
    private View divider;
    private Button secondButton;

    protected FundDialog(Context context) {
        super(context, StyleResources.dialog_theme);
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (builder.withArrow) {
            setContentView(LayoutRes.f_layout_custom_dialog_with_arrow);
        } else {
            setContentView(LayoutRes.f_layout_custom_dialog);
        }

        setupViews();
    }

    private void setupViews() {
        setCancelable(true);

        TextView title = (TextView) findViewById(ViewIds.dialog_title);
        TextView content = (TextView) findViewById(ViewIds.dialog_content);
        divider = findViewById(ViewIds.divider_buttons);

        firstButton = (Button) findViewById(ViewIds.dialog_btn_one);
        // A colour of 0 leaves the layout's own text colour in place.
        if (builder.firstButtonColor != 0) {
            firstButton.setTextColor(builder.firstButtonColor);
        }
        secondButton = (Button) findViewById(ViewIds.dialog_btn_two);
        if (builder.secondButtonColor != 0) {
            secondButton.setTextColor(builder.secondButtonColor);
        }
        // A null title hides the title view and gives the message view a top padding of dip_10
        // pixels instead; a non-null title is shown trimmed.
        if (builder.title != null) {
            title.setText(builder.title.trim());
        } else {
            title.setVisibility(View.GONE);
            content
                    .setPadding(
                            0,
                            getContext().getResources().getDimensionPixelSize(
                                    Dimen.dip_10), 0, 0);
        }

        if (builder.message != null) {
            content.setText(builder.message);
        } else {
            content.setVisibility(View.GONE);
        }

        setupButtons();

        // The arrow is moved only when withArrow is set and arrowOffset is 0 or more; the builder
        // default of -1 skips this. Its left margin is the offset minus twice dip_20, e.g. an
        // offset of 300px with dip_20 at 40px gives 220px.
        if (builder.withArrow && builder.arrowOffset >= 0) {
            View arrow = findViewById(ViewIds.dialog_arrow);
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) arrow
                    .getLayoutParams();
            lp.gravity = Gravity.LEFT;
            lp.leftMargin = builder.arrowOffset
                    - getContext().getResources().getDimensionPixelSize(
                    Dimen.dip_20) * 2;
            arrow.setLayoutParams(lp);
        }
    }

    private void setupButtons() {
        // Null text hides a button; otherwise the button gets the text and either the shared
        // dismissListener or a wrapper that calls the builder listener with index 0 or 1.
        if (builder.secondButtonText != null) {
            secondButton.setVisibility(View.VISIBLE);
            secondButton.setText(builder.secondButtonText);
            if (builder.secondButtonListener == null) {
                secondButton.setOnClickListener(dismissListener);
            } else {
                secondButton.setOnClickListener(new SecondButtonClickListener(this));
            }
        } else {
            secondButton.setVisibility(View.GONE);
        }
        if (builder.firstButtonText != null) {
            firstButton.setVisibility(View.VISIBLE);
            firstButton.setText(builder.firstButtonText);
            if (builder.firstButtonListener == null) {
                firstButton.setOnClickListener(dismissListener);
            } else {
                firstButton.setOnClickListener(new FirstButtonClickListener(this));
            }
        } else {
            firstButton.setVisibility(View.GONE);
        }
        // With exactly one labelled button the divider is hidden and that button gets
        // f_bg_bottom_corner_beige. With both, the divider shows and they get the left and right
        // corner backgrounds. With neither, the divider and backgrounds stay as they were.
        if (builder.firstButtonText == null && builder.secondButtonText != null) {
            divider.setVisibility(View.GONE);
            secondButton
                    .setBackgroundResource(DrawableIds.f_bg_bottom_corner_beige);
        } else if (builder.firstButtonText != null && builder.secondButtonText == null) {
            divider.setVisibility(View.GONE);
            firstButton
                    .setBackgroundResource(DrawableIds.f_bg_bottom_corner_beige);
        } else if (builder.firstButtonText != null && builder.secondButtonText != null) {
            divider.setVisibility(View.VISIBLE);
            secondButton
                    .setBackgroundResource(DrawableIds.f_bg_bottom_right_corner_beige);
            firstButton
                    .setBackgroundResource(DrawableIds.f_bg_bottom_left_corner_beige);
        }
    }

    /**
     * Sets the buttons up again from the builder, for a dialog that is already showing; does
     * nothing before the dialog has been created.
     */
    public void refreshButtons() {
        // Text colours are not reapplied here, so colours set through the setters below survive a
        // refresh.
        if (firstButton != null && secondButton != null) {
            setupButtons();
        }
    }

    public void setFirstButtonTextColor(int color) {
        // The null check makes this a no-op whenever the current layout holds no such button.
        Button btn = (Button) findViewById(ViewIds.dialog_btn_one);
        if (btn != null) {
            btn.setTextColor(color);
        }
    }

    public void setSecondButtonTextColor(int color) {
        Button btn = (Button) findViewById(ViewIds.dialog_btn_two);
        if (btn != null) {
            btn.setTextColor(color);
        }
    }

    public void setFirstButtonBackground(int resId) {
        Button btn = (Button) findViewById(ViewIds.dialog_btn_one);
        if (btn != null) {
            btn.setBackgroundResource(resId);
        }
    }

    public void resetLineMargin() {
        // Margins are reset to zero only when a view with id line exists; its params must be
        // RelativeLayout params.
        View view = findViewById(ViewIds.line);
        if (view != null) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view
                    .getLayoutParams();
            params.setMargins(0, 0, 0, 0);
        }
    }
}
