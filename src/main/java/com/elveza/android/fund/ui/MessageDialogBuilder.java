/*
 * Collects dialog settings through chained setters and hands itself to each FundDialog made by
 * create(). That dialog reads the package-private fields directly when it is created and whenever
 * its buttons are refreshed.
 */
package com.elveza.android.fund.ui;

import android.content.Context;
import android.content.DialogInterface;

public class MessageDialogBuilder {
    String title;
    CharSequence message;
    String firstButtonText;
    String secondButtonText;
    DialogInterface.OnClickListener firstButtonListener;
    DialogInterface.OnClickListener secondButtonListener;
    boolean withArrow;
    /**
     * -1 leaves the arrow where the layout puts it; FundDialog moves it only for values of 0 or
     * more.
     */
    int arrowOffset = -1;
    /**
     * 0 means keep the layout's text colour for this button.
     */
    int firstButtonColor;
    int secondButtonColor;
    private Context context;

    public MessageDialogBuilder(Context context) {
        this.context = context;
    }

    public MessageDialogBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public MessageDialogBuilder setMessage(CharSequence message) {
        this.message = message;
        return this;
    }

    /**
     * A null text hides this button; a null listener makes the button use the dialog's
     * dismissListener.
     */
    public MessageDialogBuilder setSecondButton(String text, DialogInterface.OnClickListener listener) {
        this.secondButtonText = text;
        this.secondButtonListener = listener;
        return this;
    }

    public MessageDialogBuilder setSecondButtonColor(int color) {
        this.secondButtonColor = color;
        return this;
    }

    public MessageDialogBuilder setFirstButtonColor(int color) {
        this.firstButtonColor = color;
        return this;
    }

    public MessageDialogBuilder setFirstButton(String text, DialogInterface.OnClickListener listener) {
        this.firstButtonText = text;
        this.firstButtonListener = listener;
        return this;
    }

    public MessageDialogBuilder setWithArrow(boolean withArrow) {
        this.withArrow = withArrow;
        return this;
    }

    public MessageDialogBuilder setArrowOffset(int offset) {
        this.arrowOffset = offset;
        return this;
    }

    /**
     * The dialog keeps a reference to this builder, not a copy, so later setter calls are seen by
     * onCreate and refreshButtons.
     */
    public FundDialog create() {
        FundDialog dialog = new FundDialog(context);
        dialog.builder = this;
        return dialog;
    }

}
