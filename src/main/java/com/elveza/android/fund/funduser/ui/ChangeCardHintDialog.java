/*
 * Builds a dialog explaining that a card change failed and offers three actions: add a card, read
 * a help page, or cancel. The whole dialog is built in the constructor, and show and dismiss only
 * switch its visibility. The card count decides whether the add-card option appears and whether
 * the message gets an extra sentence. Both navigation actions cast the context to GoBackListener,
 * and the window setup casts it to Activity, so the context must be both.
 */
package com.elveza.android.fund.funduser.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.elveza.android.fund.funduser.IdRes;
import com.elveza.android.fund.funduser.LayoutIds;
import com.elveza.android.fund.funduser.StyleIds;
import com.elveza.android.fund.funduser.activity.usermanager.account.FundBankCardListActivity;
import com.elveza.android.fund.util.CardConstants;
import com.elveza.android.fund.util.backstack.GoBackListener;
import com.elveza.android.fund.util.url.ApiUrls;

public class ChangeCardHintDialog implements View.OnClickListener {

	private Context context;
	private Dialog dialog;
	private TextView failedMessage;
	private View greyLine;
	private TextView addCardView;
	private TextView acknowledgeDetailView;
	private TextView cancelView;
	/**
	 * The failure reason shown as the dialog message.
	 */
	private String hint = "";// 失败原因
	private int cardCount = 0;

	public ChangeCardHintDialog(Context context, String hint, int cardCount) {
		this.context = context;
		this.hint = hint;
		this.cardCount = cardCount;
		initView();
	}

	private void initView() {
		View view = LayoutInflater.from(context).inflate(LayoutIds.f_layout_change_card_hint, null);
		failedMessage = (TextView) view.findViewById(IdRes.tv_change_card_failed_message);
		greyLine = view.findViewById(IdRes.change_card_grey_line);
		addCardView = (TextView) view.findViewById(IdRes.tv_change_card_add_card);
		acknowledgeDetailView = (TextView) view.findViewById(IdRes.tv_change_card_acknowledge_detail);
		cancelView = (TextView) view.findViewById(IdRes.tv_change_card_cancel);
		// With more than one card, the add-card option and its separator line are hidden.
		if (cardCount > 1) {
			greyLine.setVisibility(View.GONE);
			addCardView.setVisibility(View.GONE);
		}

		// The add-a-new-card suggestion is appended only for exactly one card. Zero cards shows
		// the bare hint but keeps the add-card option visible.
		failedMessage.setText(cardCount == 1 ? (hint + "您可先添加新卡，以便后期换卡。") : hint);
		addCardView.setOnClickListener(this);
		acknowledgeDetailView.setOnClickListener(this);
		cancelView.setOnClickListener(this);
		dialog = new Dialog(context, StyleIds.Theme_DialogDetail);
		dialog.setContentView(view);
		// The window is anchored to the bottom, centered, with zero vertical offset. It spans the
		// full display width, and its height wraps the content.
		WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
		lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
		// Throws ClassCastException unless the context is an Activity.
		lp.width = ((Activity) context).getWindowManager().getDefaultDisplay().getWidth(); // 宽度
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		lp.y = 0;
		dialog.setCanceledOnTouchOutside(true);// 点击dialog以外取消dialog
		dialog.getWindow().setAttributes(lp);
		dialog.getWindow().setWindowAnimations(StyleIds.pullPush_animation);
	}

	public void show() {
		if (dialog == null) {
			return;
		}
		// Acts only when the showing state differs, so repeated show or dismiss calls do nothing.
		if (!dialog.isShowing()) {
			dialog.show();
		}
	}

	public void dismiss() {
		if (dialog == null) {
			return;
		}
		if (dialog.isShowing()) {
			dialog.dismiss();
		}
	}

	@Override
	public void onClick(View v) {
		// Marks the host through GoBackListener, opens the bank card list in add-card mode, then
		// closes the dialog.
		if (v.getId() == IdRes.tv_change_card_add_card) {// 跳转增卡页面
			Intent intent = new Intent(context, FundBankCardListActivity.class);
			intent.putExtra(CardConstants.EXTRA_OPEN_TYPE, CardConstants.OPEN_TYPE_ADD_CARD);
			((GoBackListener) context).setGoBack();
			context.startActivity(intent);
			dismiss();
		} else if (v.getId() == IdRes.tv_change_card_acknowledge_detail) {
			Intent intent = new Intent();
			intent.setClassName(context, "com.elveza.android.fund.fundmore.activity.FundAdActivity");
			intent.putExtra("html5type", 6);
			// The timestamp query parameter makes every request URL different.
			intent.putExtra("url", ApiUrls.helpUrl + "m/q_520.html?v=" + System.currentTimeMillis());
			intent.putExtra("style", 17);
			((GoBackListener) context).setGoBack();
			context.startActivity(intent);
			dismiss();
		} else if (v.getId() == IdRes.tv_change_card_cancel) {
			dismiss();
		}
	}

}
