/*
 * Shows a dialog pinned to the bottom of the screen at full screen width, with a message, up to
 * two action buttons, a cancel button and an optional service row. onCreate inflates the layout
 * and calls initViews, then widens the window, anchors it to the bottom and sets its animation.
 * initViews shows the service row only when the stored "SmartService" JSON preference has IsActive
 * set to true, then calls bindButtons. Action buttons with a null listener just dismiss; the
 * others go through ListDialogFirstListener and ListDialogSecondListener, which read this dialog's
 * listeners array. Both listeners and labels need at least two entries.
 */
package com.elveza.android.fund.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elveza.android.fund.base.LayoutRes;
import com.elveza.android.fund.base.StyleResources;
import com.elveza.android.fund.base.ViewIds;
import com.elveza.android.fund.util.AppInfoUtil;
import com.elveza.android.fund.util.PrefsHelper;

import org.json.JSONObject;

public class ListDialog extends Dialog {

    DialogInterface.OnClickListener[] listeners;
    /**
     * Kept for the screen width and the preferences, and read by ListDialogServiceListener to
     * start an activity.
     */
    Context context;
    private String message;

    private Button btnOne;
    private Button btnTwo;
    private Button btnThree;
    private RelativeLayout serviceLayout;

    private String[] labels;

    View.OnClickListener clickListener = new ListDialogDismissListener(this);

    public ListDialog(final Context context, final String messageString, String[] labels,
                      DialogInterface.OnClickListener[] listeners) {
        super(context, StyleResources.dialog_theme);
        this.message = messageString;
        this.listeners = listeners;
        this.labels = labels;
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.f_layout_phone_tip_dialog);
        initViews();
        // The window attributes are changed after setContentView and written back through
        // setAttributes, so the full width and bottom gravity replace the theme's defaults.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        int width = (int) AppInfoUtil.getScreenWidth(context);
        params.width = width;
        params.gravity = Gravity.BOTTOM;

        getWindow().setAttributes(params);
        getWindow().setWindowAnimations(StyleResources.Animation_Dialog);
    }

    private void initViews() {
        setCancelable(true);
        final TextView txtMsg = (TextView) findViewById(ViewIds.dialog_content);
        btnOne = (Button) findViewById(ViewIds.dialog_btn_one);
        btnTwo = (Button) findViewById(ViewIds.dialog_btn_two);
        btnThree = (Button) findViewById(ViewIds.dialog_btn_three);
        serviceLayout = (RelativeLayout) findViewById(ViewIds.dialog_btn_rg);

        // A missing preference, unparsable JSON, or an IsActive that is absent or false all hide
        // the service row. For example, {"IsActive":true} shows the row with the fixed fallback
        // label, and an "Image" value replaces that label.
        String smartJson = PrefsHelper.getPreferences(context).getString("SmartService", null);
        if (smartJson != null) {
            try {
                JSONObject json = new JSONObject(smartJson);
                boolean isSmart = json.optBoolean("IsActive", false);

                if (isSmart) {
                    serviceLayout.setVisibility(View.VISIBLE);
                    TextView tvServ = (TextView) serviceLayout.findViewById(ViewIds.rg_tv);

                    String phoneStr = json.optString("Image", "人工客服");
                    tvServ.setText(phoneStr);

                } else {
                    serviceLayout.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                serviceLayout.setVisibility(View.GONE);
            }

        } else {
            serviceLayout.setVisibility(View.GONE);
        }
        // A null message hides the text view.
        if (message != null) {
            txtMsg.setText(message);
        } else {
            txtMsg.setVisibility(View.GONE);
        }
        bindButtons();

    }

    private void bindButtons() {
        // A null first listener makes the first button only dismiss the dialog.
        if (listeners[0] == null) {
            btnOne.setOnClickListener(clickListener);
        } else {
            btnOne.setOnClickListener(new ListDialogFirstListener(this));
        }
        // Set text
        btnOne.setText(labels[0]);

        if (listeners[1] == null) {
            btnTwo.setOnClickListener(clickListener);
        } else {
            btnTwo.setOnClickListener(new ListDialogSecondListener(this));
        }
        // Set text
        btnTwo.setText(labels[1]);

        // The second button is hidden only when both its listener and its label are null. A label
        // with no listener still shows a button, and that button just dismisses.
        if (listeners[1] == null && labels[1] == null) {
            btnTwo.setVisibility(View.GONE);
        }

        btnThree.setText("取消");
        // The cancel button always cancels, whatever the listeners array holds.
        btnThree.setOnClickListener(new ListDialogCancelListener(this));
        // Attached even when the row is hidden, so it takes effect as soon as the row is visible.
        serviceLayout.setOnClickListener(new ListDialogServiceListener(this));

    }


}
