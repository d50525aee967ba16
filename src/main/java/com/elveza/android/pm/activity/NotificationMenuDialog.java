/*
 * Bottom menu opened by the center's title button, with two modes that share one mark button. In
 * normal mode, set by refreshButtons, that button marks all messages read and the clear and
 * setting buttons are shown. In delete mode, set by showDeleteMode, the same button deletes all
 * messages and the prompt text appears in place of clear and setting. The clear button switches to
 * delete mode; the next refreshButtons call returns to normal mode.
 */
package com.elveza.android.pm.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.elveza.android.R;
import com.elveza.android.fund.util.AppInfoUtil;
import com.elveza.android.fund.util.AppUtils;
import com.elveza.android.logevent.ClickEventLogger;

class NotificationMenuDialog extends Dialog implements View.OnClickListener {

    private TextView contentText;
    private Button markButton, clearButton, settingButton, cancelButton;

    final FundNotificationCenter center;

    /**
     * center supplies resources, the adapter and activity starts, while themeContext only backs
     * the dialog window.
     */
    public NotificationMenuDialog(FundNotificationCenter center, Context themeContext) {
        super(themeContext, R.style.dialog_theme);
        this.center = center;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        setContentView(R.layout.f_dialog_notification_center);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Full screen width with bottom gravity makes the dialog span the screen's bottom edge.
        params.width = (int) AppInfoUtil.getScreenWidth(getContext());
        params.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(params);
        getWindow().setWindowAnimations(R.style.Animation_Dialog);
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        contentText = (TextView) findViewById(R.id.textview_content);
        markButton = (Button) findViewById(R.id.button_mark);
        clearButton = (Button) findViewById(R.id.button_clear);
        settingButton = (Button) findViewById(R.id.button_setting);
        cancelButton = (Button) findViewById(R.id.button_cancel);
        // markButton gets no listener here; refreshButtons and showDeleteMode each set a new one
        // for their mode.
        cancelButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        settingButton.setOnClickListener(this);
    }

    /**
     * 刷新菜单上的每个按钮的能否点击。如果当前列表内没有内容，则不能点击“标记全部已读”和“删除全部消息”两项。
     */
    final void refreshButtons() {
        contentText.setVisibility(View.GONE);
        settingButton.setVisibility(View.VISIBLE);
        clearButton.setVisibility(View.VISIBLE);
        markButton.setText("标记全部已读");
        markButton.setTextColor(center.getResources().getColor(R.color.black));
        markButton.setOnClickListener(new MarkAllReadListener(this));
        // Clear and mark are greyed and made unclickable when the adapter shows no rows. This
        // method must run after show, since the views are found in onCreate.
        if (center.adapter.getCount() <= 0) {
            clearButton.setClickable(false);
            clearButton.setTextColor(0xff999999);
            markButton.setClickable(false);
            markButton.setTextColor(0xff999999);
        } else {
            clearButton.setClickable(true);
            clearButton.setTextColor(Color.BLACK);
            markButton.setClickable(true);
            markButton.setTextColor(Color.BLACK);
        }

    }

    private void showDeleteMode() {
        contentText.setVisibility(View.VISIBLE);
        settingButton.setVisibility(View.GONE);
        clearButton.setVisibility(View.GONE);
        markButton.setText("删除全部消息");
        markButton.setTextColor(center.getResources().getColor(R.color.red_ff4400));
        markButton.setOnClickListener(new ClearAllListener(this));
    }

    @Override
    public void onClick(View v) {
        if (AppUtils.isRapidClick()) return;
        int id = v.getId();
        if (id == R.id.button_clear) {
            // The dialog is dismissed, switched to delete mode and shown again. refreshButtons is
            // not called here, so delete mode stays until the title button reopens the menu.
            dismiss();
            showDeleteMode();
            show();
            ClickEventLogger.logEventOld(center, "info.cz.del");
        } else if (id == R.id.button_setting) {
            Intent intent = new Intent(center, FundPMSettingActivity.class);
            center.startActivity(intent);
            // The dialog is not dismissed here, so it is still open when the settings screen
            // returns.
            center.setGoBack();
            ClickEventLogger.logEventOld(center, "info.cz.set");
        } else if (id == R.id.button_cancel) {
            dismiss();
            ClickEventLogger.logEventOld(center, "info.cz.cancel");
        }
    }

}
