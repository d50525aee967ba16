/*
 * Builds a full-width confirmation dialog anchored to the bottom of the screen and keeps it for
 * reuse. The constructor inflates the layout and attaches one shared DialogClickListener to the
 * confirm area and the cancel text. That listener reports the click to the ProgressDialogListener
 * and then dismisses the dialog. The context must be an Activity, because the dialog width is read
 * from its window manager.
 */
package com.elveza.android.fund.fundmore.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elveza.android.fund.fundmore.LayoutIds;
import com.elveza.android.fund.fundmore.StyleResources;
import com.elveza.android.fund.fundmore.ViewIds;

/**
 *	清除缓存
 */
public class ClearCacheDialog {

	/**
	 * DialogClickListener reads yesLayout, listener and dialog through this reference, so those
	 * fields stay package-visible.
	 */
	private View.OnClickListener clickListener = new DialogClickListener(this);
	private Context context;
	/**
	 * May stay null, in which case a click only dismisses the dialog.
	 */
	ProgressDialogListener listener;

	RelativeLayout yesLayout;
	private TextView cancelView ;

	Dialog dialog ;

	public void setListener(ProgressDialogListener listener) {
		this.listener = listener;
	}

	public ClearCacheDialog(Context context) {
		this.context = context;
		initDialog();
	}

	public void show() {
		if (dialog != null && !dialog.isShowing()) {
			dialog.show();
		}
	}

	private void initDialog() {
		View contentView = LayoutInflater.from(context).inflate(LayoutIds.f_more_clear_cache_dialog, null);

		yesLayout = (RelativeLayout) contentView.findViewById(ViewIds.bottom_yes_layout);
		cancelView = (TextView) contentView.findViewById(ViewIds.bottom_cannel);

		yesLayout.setOnClickListener(clickListener);
		cancelView.setOnClickListener(clickListener);

		dialog = new Dialog(context, StyleResources.Theme_DialogDetail);
		dialog.setContentView(contentView);
		Window w = dialog.getWindow();
		WindowManager.LayoutParams lp = w.getAttributes();
		lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
		// A context that is not an Activity fails this cast with a ClassCastException.
		lp.width = ((Activity) context).getWindowManager().getDefaultDisplay()
				.getWidth();
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		// A y offset of 0 with BOTTOM gravity keeps the window flush with the bottom edge.
		lp.y = 0;

		// Closing the dialog by touching outside it does not go through DialogClickListener, so
		// the listener gets no onCancel.
		dialog.setCanceledOnTouchOutside(true);
		w.setAttributes(lp);
		w.setWindowAnimations(StyleResources.pullPush_animation);
	}

}
