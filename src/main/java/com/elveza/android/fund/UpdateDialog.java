/*
 * Shows an update prompt filled from an UpgradeInfo, with one confirm button and a close view. The
 * constructor only stores the arguments. onCreate inflates the layout, and bindViews fills the
 * texts and then calls setupListeners, which needs the views that bindViews has found. In forced
 * mode the dialog cannot be cancelled, the close view is hidden and the search key is consumed.
 * The helper listener classes read the package-private callback fields at click time and fall back
 * to dismissListener when a callback is null.
 */
package com.elveza.android.fund;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.elveza.android.fund.base.LayoutRes;
import com.elveza.android.fund.base.StyleResources;
import com.elveza.android.fund.base.ViewIds;
import com.elveza.android.fund.util.UpgradeInfo;

public class UpdateDialog extends Dialog {
    private Button confirmButton;
    private View closeView;
    /**
     * Shared by the confirm button and the close view whenever their callback is null; it only
     * dismisses.
     */
    View.OnClickListener dismissListener = new UpdateDialogDismissListener(this);
    /**
     * Package-private so that UpdateDialogPositiveListener and UpdateDialogNegativeListener can
     * read it when clicked.
     */
    DialogInterface.OnClickListener positiveListener;
    DialogInterface.OnClickListener negativeListener;
    private boolean forced;
    /**
     * When null, the button keeps the text from the layout.
     */
    private String buttonText;
    private UpgradeInfo updateInfo;

    public UpdateDialog(Context context, UpgradeInfo updateInfo, String buttonText, DialogInterface.OnClickListener positiveListener,
                        DialogInterface.OnClickListener negativeListener, boolean forced) {
        super(context, StyleResources.dialog_theme);
        this.positiveListener = positiveListener;
        this.negativeListener = negativeListener;
        this.buttonText = buttonText;
        this.forced = forced;
        this.updateInfo = updateInfo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.f_layout_update_dialog);
        // Must follow setContentView, because findViewById searches the content that was just
        // inflated.
        bindViews();
    }

    private void bindViews() {
        // Set before setupListeners so that forced mode can turn it back to false.
        this.setCancelable(true);
        TextView uVersion = (TextView) findViewById(ViewIds.version);
        TextView uContent = (TextView) findViewById(ViewIds.content);
        TextView uTitle = (TextView) findViewById(ViewIds.title);
        TextView uSubTitle = (TextView) findViewById(ViewIds.subtitle);
        closeView = findViewById(ViewIds.close);
        // Without info only the content view is hidden; the title, subtitle and version keep their
        // layout text.
        if (updateInfo != null) {
            uTitle.setText(updateInfo.getTitle());
            uSubTitle.setText(updateInfo.getSubTitle());
            uVersion.setText(updateInfo.getVerNumber());
            uContent.setText(updateInfo.getUpdateTips());
            uContent.setGravity(Gravity.LEFT);
        } else {
            uContent.setVisibility(View.GONE);
        }
        confirmButton = (Button) findViewById(ViewIds.single_btn);

        // Runs last because it uses the closeView and confirmButton assigned above.
        setupListeners();
    }

    private void setupListeners() {
        if (forced) {
            setCancelable(false);
            this.setOnKeyListener(new UpdateDialogKeyListener(this));
            closeView.setVisibility(View.GONE);
        } else {
            closeView.setVisibility(View.VISIBLE);
        }
        if (buttonText != null) {
            confirmButton.setText(buttonText);
        }
        if (positiveListener == null) {
            confirmButton.setOnClickListener(dismissListener);
        } else {
            // This path does not dismiss; the callback receives this dialog with which = 0 and
            // must close it itself.
            confirmButton.setOnClickListener(new UpdateDialogPositiveListener(this));
        }
        if (negativeListener == null) {
            closeView.setOnClickListener(dismissListener);
        } else {
            closeView.setOnClickListener(new UpdateDialogNegativeListener(this));
        }
    }
}
