/*
 * Builds, shows and cancels dialogs and toasts for one Context, and tracks one current dialog in
 * the dialog field. Most showXxxDialog methods cancel the current dialog if it is showing, build a
 * new one through a private build helper, store it and return it without displaying it, so the
 * caller must pass it to showDialog or setDialog. showProgressDialog is the exception and displays
 * its dialog itself. The post methods send a message to a WeakMessageHandler bound to the main
 * looper, whose callback obtainMsg then builds and shows the message dialog, toast or
 * call-confirmation dialog on the main thread. The phone click listeners read the context field
 * back, dial, and call dismissDialog.
 */
package com.elveza.android.fund.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.elveza.android.fund.UpdateDialog;
import com.elveza.android.fund.base.LayoutRes;
import com.elveza.android.fund.base.StyleResources;
import com.elveza.android.fund.base.ViewIds;
import com.elveza.android.fund.ui.ButtonDialog;
import com.elveza.android.fund.ui.FundDialog;
import com.elveza.android.fund.ui.ListDialog;
import com.elveza.android.fund.ui.MessageDialogBuilder;
import com.elveza.android.fund.ui.SingleChoiceDialog;
import com.elveza.android.fund.ui.loading.FundRefreshView;

public class DialogManager implements MessageCallback{
	
	/**
	 * Used for every dialog and toast. The post phone methods overwrite it, and the phone click
	 * listeners cast it to Activity, so it must hold an Activity when those dialogs are clicked.
	 */
	Context context;
	private AlertDialog.Builder builder;
	/**
	 * Delivers posted messages to obtainMsg on the main thread, and holds this manager only
	 * weakly.
	 */
	private WeakMessageHandler handler;
	/**
	 * The current dialog. Show methods cancel it if it is showing before replacing it, and
	 * dismissDialog cancels and clears it. buildUpgradeDialog and showDialog leave it unchanged.
	 */
	private Dialog dialog;

	public DialogManager(Context context) {
		this.context = context;
		handler = new WeakMessageHandler(this);
	}
	
	/**
	 * 显示两个按钮的对话框
	 */

	public Dialog showTwoButtonDialog(String title, CharSequence messageId,String btn1Id,String btn2Id,
			DialogInterface.OnClickListener btn1Callback,DialogInterface.OnClickListener btn2Callback){
		// Cancelling first keeps two dialogs from this manager from stacking. cancelDialog
		// swallows any exception that cancel throws.
		if (dialog != null && dialog.isShowing()) {
			cancelDialog(dialog);
		}
		dialog = buildTwoButtonDialog(title, messageId,btn1Id, btn2Id, btn1Callback, btn2Callback);
		dialog.setCancelable(false);
		// Returned unshown, so the caller still has to call showDialog.
		return dialog;
	}
	
	/**
	 * 显示两个按钮的对话框
	 */

	public Dialog showStyledTwoButtonDialog(String title, CharSequence messageId,
			String btn1Id, int style1, String btn2Id, int style2,
			DialogInterface.OnClickListener btn1Callback,
			DialogInterface.OnClickListener btn2Callback) {
		if (dialog != null && dialog.isShowing()) {
			cancelDialog(dialog);
		}
		// The style values reach the builder's button colour setters, and buildTwoButtonDialog
		// passes 0 for both.
		dialog = buildStyledTwoButtonDialog(title, messageId, btn1Id, style1, btn2Id, style2,
				btn1Callback, btn2Callback);
		dialog.setCancelable(false);
		return dialog;

	}
		
	/**
	 * 显示一个按钮的对话框
	 */

	public Dialog showAlertDialog(String titleId,String messageId,String btnId,
			DialogInterface.OnClickListener btnCallback) {
		if (dialog != null && dialog.isShowing()) {
			cancelDialog(dialog);
		}
		// Uses the platform AlertDialog with a single negative button rather than the custom
		// message builder.
		dialog = createAlertBuilder(titleId, messageId, btnId, btnCallback).create();
		dialog.setCancelable(false);
		return dialog;
	}

	/**
	 * 显示单按钮对话框
	 */

	public Dialog showSingleButtonDialog(String titleId,String messageId,String btnId,
			DialogInterface.OnClickListener btnCallback) {
		if (dialog != null && dialog.isShowing()) {
			cancelDialog(dialog);
		}
		dialog = buildMessageDialog(titleId, messageId, btnId, btnCallback);
		dialog.setCancelable(false);
		return dialog;
	}
	
	/**
	 * 显示布局对话框
	 */

	public Dialog showLayoutDialog(int layoutResId) {
		if (dialog != null && dialog.isShowing()) {
			cancelDialog(dialog);
			
		}
		// The no-title feature has to be requested before setContentView, because a Window rejects
		// feature requests once content has been added.
		dialog = new Dialog(context, StyleResources.dialog_theme);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(layoutResId);
		dialog.setCancelable(false);
		return dialog;
	}
	

	/**
	 * 显示标题 确认对话框
	 */
	public Dialog showButtonDialog(String titleId,String btn1Id,String btn2Id, DialogInterface.OnClickListener btn1Callback,
			DialogInterface.OnClickListener btn2Callback) {
		if (dialog != null && dialog.isShowing()) {
			cancelDialog(dialog);
		}
		dialog = buildButtonDialog(titleId, btn1Id, btn2Id, btn1Callback, btn2Callback);
		dialog.setCancelable(false);
		return dialog;
	}


	/**
	 * 显示升级对话框
	 */
	public Dialog showUpgradeDialog(UpgradeInfo upgradeInfo, String description, DialogInterface.OnClickListener upgradeCallback,
			DialogInterface.OnClickListener cancelCallback, boolean forceUpgrade) {
		if (dialog != null && dialog.isShowing()) {
			cancelDialog(dialog);
		}
		dialog = buildUpgradeDialog(upgradeInfo, description,upgradeCallback, cancelCallback, forceUpgrade);
		dialog.setCancelable(false);
		return dialog;
	}

	/**
	 * 显示指定布局对话框
	 */
	public Dialog inflateDialog(int layoutResId) {
		LayoutInflater factory = LayoutInflater.from(context);
		// Inflating with a null parent drops the root view's layout_ attributes. The window size
		// is set afterwards by applyBottomStyle.
		View v = factory.inflate(layoutResId, null);
		return showViewDialog(v);
	}


	/**
	 * 显示已经存在的组件对话框
	 */
	public Dialog showViewDialog(View view) {
		if (dialog != null && dialog.isShowing()) {
			cancelDialog(dialog);
		}
		// Unlike the button dialogs, this one stays cancelable, and applyBottomStyle also lets an
		// outside touch cancel it.
		dialog = new Dialog(context, StyleResources.Theme_DialogDetail);
		dialog.setContentView(view);
		return applyBottomStyle(dialog);
	}

	/**
	 * 显示屏幕顶部两个按钮的对话框
	 */
	public Dialog showPositionedDialog(int height, int yPos, int onClickType,String titleId,
			CharSequence messageId, String btn1Id,int btn1Style, String btn2Id, int btn2Style,
			DialogInterface.OnClickListener btn1Callback,
			DialogInterface.OnClickListener btn2Callback) {
		if (dialog != null && dialog.isShowing()) {
			cancelDialog(dialog);
		}
		// onClickType becomes the arrow offset of the arrow-style message dialog.
		dialog = buildPositionedDialog(onClickType, titleId, messageId, btn1Id, btn1Style,
				btn2Id, btn2Style, btn1Callback, btn2Callback);
		// height and yPos are applied to the window by applyTopStyle.
		return applyTopStyle(dialog, height, yPos);
	}

	private Dialog applyBottomStyle(Dialog dialog) {
		WindowManager m = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		Window window = dialog.getWindow();
		WindowManager.LayoutParams lp = window.getAttributes();
		// 设置dialog 在屏幕底部
		lp.gravity = Gravity.BOTTOM | Gravity.CENTER;
		// Stretches the dialog to the full display width in pixels, while the height wraps the
		// content.
		lp.width = m.getDefaultDisplay().getWidth();
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		// With bottom gravity, y is the offset up from the bottom edge, so 0 keeps the dialog
		// flush with that edge.
		lp.y = 0;
		dialog.setCanceledOnTouchOutside(true);
		window.setAttributes(lp);
		// The animation style is applied to the window, so it plays when the dialog is shown or
		// dismissed.
		window.setWindowAnimations(StyleResources.pullPush_animation); // 添加动画
		return dialog;
	}

	private Dialog applyTopStyle(Dialog dialog, int deltaY,int yPositon) {
		WindowManager m = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		Window window = dialog.getWindow();
		WindowManager.LayoutParams lp = window.getAttributes();
		// 设置dialog 在屏幕顶部
		lp.gravity = Gravity.TOP;
		lp.width = m.getDefaultDisplay().getWidth();
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		// lp.x receives the first int argument, which is showPositionedDialog's height. lp.y is
		// the pixel offset down from the top edge, so a yPos of 120 puts the dialog's top 120 px
		// below the top.
		lp.x = deltaY;
		lp.y = yPositon;
		dialog.setCanceledOnTouchOutside(true);
		window.setAttributes(lp);
		return dialog;
	}

	/**
	 * 显示单个按钮对话框
	 */
	private Dialog buildMessageDialog(String titleId,CharSequence messageId,String btnId,DialogInterface.OnClickListener btnCallback) {
		// Only the second button slot is filled, so the one visible button is the builder's second
		// button.
		FundDialog dialog = new MessageDialogBuilder(context).setTitle(titleId).setMessage(messageId).setSecondButton(btnId,btnCallback).create();
		dialog.setCancelable(false);
		return dialog;
	}

	/**
	 * 显示列表选择对话框
	 * @return 返回一个对话框，默认不显示
	 */
	public Dialog showListDialog(String titleId, String btn1Id, String btn2Id, DialogInterface.OnClickListener btn1Callback,
			DialogInterface.OnClickListener btn2Callback) {
		if(dialog != null && dialog.isShowing()){
			dialog.cancel();
		}
		// Returned unshown and left cancelable, unlike the two-button variants.
		dialog = buildListDialog(titleId, btn1Id, btn2Id, btn1Callback, btn2Callback);
		return dialog;
	}

	private Dialog buildListDialog(String titleId, String btn1Id, String btn2Id, DialogInterface.OnClickListener btn1Callback,
			DialogInterface.OnClickListener btn2Callback) {
		// The two arrays are parallel: index 0 holds btn1's text and callback, and index 1 holds
		// btn2's.
		String[] buttonTitleId = { btn1Id, btn2Id };
		DialogInterface.OnClickListener[] btnCallbacks = {btn1Callback, btn2Callback};
		return new ListDialog(context, titleId, buttonTitleId, btnCallbacks);
	}

	/**
	 * 显示带颜色的确定取消列表选择对话框
	 */
	public Dialog showDefaultChoiceDialog(String titleId, String btn1Id, String btn2Id, DialogInterface.OnClickListener btn1Callback,
			DialogInterface.OnClickListener btn2Callback) {
		return showChoiceDialog(titleId, btn1Id, btn2Id, -1, -1, btn1Callback, btn2Callback);
	}
	
	/**
	 * 显示带颜色的确定取消列表选择对话框
	 */
	public Dialog showChoiceDialog(String titleId, String btn1Id, String btn2Id, int btn1Style, int btn2Style, DialogInterface.OnClickListener btn1Callback,
			DialogInterface.OnClickListener btn2Callback) {
		if(dialog != null && dialog.isShowing()){
			dialog.cancel();
		}
		dialog = buildChoiceDialog(titleId, btn1Id, btn2Id, btn1Style, btn2Style, btn1Callback, btn2Callback);
		return dialog;
	}

	private Dialog buildChoiceDialog(String titleId, String btn1Id, String btn2Id, int btn1Style, int btn2Style, DialogInterface.OnClickListener btn1Callback,
			DialogInterface.OnClickListener btn2Callback) {
		String[] buttonTitleId = { btn1Id, btn2Id };
		DialogInterface.OnClickListener[] btnCallbacks = {btn1Callback, btn2Callback};
		int style[] = {btn1Style, btn2Style};
		return new SingleChoiceDialog(context, titleId, buttonTitleId, style, btnCallbacks);
	}
	/**
	 * 显示消息对话框
	 */
	public void showMessage(String messageId) {
		// Does not show anything synchronously. The dialog appears once the main-thread handler
		// processes the message.
		postMessageDialog(messageId);
	}

	/**
	 * 延期消息提示框
	 */
	public void postMessageDialog(String message) {
		// obtainMessage takes a pooled Message already targeted at the handler. obtainMsg reads
		// the text back from obj.
		Message msg = handler.obtainMessage();
		msg.what = MSG_ID_MESSAGE_DIALOG;
		msg.obj = message;
		handler.sendMessage(msg);
	}
	
	/**
	 * 延期显示提示框
	 */
	public void postToast(String msg){
		Message message = handler.obtainMessage();
		message.what = MSG_ID_TOAST;
		message.obj = msg;
		handler.sendMessage(message);
	}

	/**
	 * 显示等待对话框
	 */
	public Dialog showProgressDialog(String labelId, boolean cancelable) {
		// showLayoutDialog has already cancelled any showing dialog and stored this one as
		// current.
		Dialog progressDialog = showLayoutDialog(LayoutRes.f_dialog_progress);
		// The layout must contain both ids. Otherwise findViewById returns null and the next call
		// throws a NullPointerException.
		FundRefreshView progress = (FundRefreshView) progressDialog.findViewById(ViewIds.refresh_view);
		progress.startLoading();
		TextView label = (TextView) progressDialog.findViewById(ViewIds.refresh_tip);
		// A null or empty label hides the text view, so only the spinner shows.
		if (TextUtils.isEmpty(labelId)) {
			label.setVisibility(View.GONE);
		} else {
			label.setVisibility(View.VISIBLE);
			label.setText(labelId);
		}
		showDialog(progressDialog);
		// showDialog forces setCancelable(false) after show, so the requested flag has to be
		// applied after it. For example, showProgressDialog(label) leaves the dialog closable with
		// back.
		if(progressDialog!=null)
		progressDialog.setCancelable(cancelable);
		dialog = progressDialog;
		return progressDialog;
	}

	/**
	 * 显示等待对话框
	 */
	public Dialog showProgressDialog(String labelId) {
		return showProgressDialog(labelId, true);
	}


	private Dialog buildTwoButtonDialog(String titleId, CharSequence messageId, String btn1Id, String btn2Id, DialogInterface.OnClickListener btn1Callback,
			DialogInterface.OnClickListener btn2Callback) {
		return buildStyledTwoButtonDialog(titleId, messageId, btn1Id, 0, btn2Id, 0, btn1Callback, btn2Callback);
	}

	private Dialog buildStyledTwoButtonDialog(String titleId,
			CharSequence messageId, String btn1Id, int style1, String btn2Id,
			int style2, DialogInterface.OnClickListener btn1Callback,
			DialogInterface.OnClickListener btn2Callback) {
		// The second button is configured before the first, and each colour setter follows its own
		// button setter.
		return new MessageDialogBuilder(context)
				.setTitle(titleId)
				.setMessage(messageId)
				.setSecondButton(btn2Id, btn2Callback).setSecondButtonColor(style2)
				.setFirstButton(btn1Id, btn1Callback).setFirstButtonColor(style1)
				.create();
	}

	private Dialog buildPositionedDialog(int onClickType, String titleId,
			CharSequence messageId, String btn1Id, int style1, String btn2Id,
			int style2, DialogInterface.OnClickListener btn1Callback,
			DialogInterface.OnClickListener btn2Callback) {
		// Same as the styled two-button dialog, but with an arrow whose offset comes from
		// onClickType.
		return new MessageDialogBuilder(context)
				.setTitle(titleId).setMessage(messageId)
				.setSecondButton(btn2Id, btn2Callback).setSecondButtonColor(style2)
				.setFirstButton(btn1Id, btn1Callback).setFirstButtonColor(style1)
				.setWithArrow(true)
				.setArrowOffset(onClickType)
				.create();
	}

	private Dialog buildButtonDialog(String titleId, String btn1Id, String btn2Id, DialogInterface.OnClickListener btn1Callback,
			DialogInterface.OnClickListener btn2Callback) {
		String[] buttonTitleId = { btn1Id, btn2Id };
		DialogInterface.OnClickListener[] btnCallbacks = {btn1Callback, btn2Callback};
		return new ButtonDialog(context, titleId, buttonTitleId, btnCallbacks);
	}

	/**
	 * Builds a dialog without cancelling or storing the current one. showUpgradeDialog wraps it to
	 * do both.
	 */
	public Dialog buildUpgradeDialog(UpgradeInfo upgradeInfo, String description,
			DialogInterface.OnClickListener upgradeCallback,
			DialogInterface.OnClickListener cancelCallback,
			boolean forceUpgrade) {
		Dialog dialog = new UpdateDialog(context, upgradeInfo, description,
				upgradeCallback, cancelCallback, forceUpgrade);
		return dialog;
	}

	private AlertDialog.Builder createAlertBuilder(String titleId, String messageId, String btnId,
			DialogInterface.OnClickListener btnCallback) {
		builder = new AlertDialog.Builder(context);
		// A null title or message is not passed to the builder, so the alert leaves that part out.
		if (titleId != null) {
			builder.setTitle(titleId);
		}
		if (messageId != null)
			builder.setMessage(messageId);
		builder.setNegativeButton(btnId, btnCallback);
		return builder;
	}
	
	/** Keeps the dialog as the current one and shows it. */
	public void setDialog(Dialog dialog) {
		// Making it current means later show calls and dismissDialog will cancel it.
		this.dialog = dialog;
		showDialog(dialog);
	}

	public void showShort(String message) {
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}

	public void showLong(String message) {
		Toast.makeText(context, message, Toast.LENGTH_LONG).show();
	}

	/**
	 * What codes that obtainMsg switches on. They must stay distinct.
	 */
	private static final int MSG_ID_MESSAGE_DIALOG = 1;
	private static final int MSG_ID_TOAST = 2;
	private static final int MSG_ID_DIAL_SERVICE_PHONE = 3;
	private static final int MSG_ID_DIAL_PHONE = 4;

	/**
	 * 弹出拨打客服电话的对话框
	 */
	public void postServicePhoneDialog(Activity activity){
		// Stores the Activity so that ServicePhoneClickListener's cast of context to Activity
		// succeeds.
		context = activity;
		// No payload is sent, because obtainMsg uses a fixed number string.
		handler.sendEmptyMessage(MSG_ID_DIAL_SERVICE_PHONE);
	}
	
	/**
	 * 拨打电话
	 */
	public void postPhoneCallDialog(Context context, String phoneNumber){
		// The new context is kept for every later dialog and toast, not only this call.
		this.context = context;
		Message message = handler.obtainMessage();
		message.what = MSG_ID_DIAL_PHONE;
		message.obj = phoneNumber;
		handler.sendMessage(message);
	}

	/**
	 * 显示对话框
	 */
	public void showDialog(Dialog dialog) {
		try {
			// Every dialog shown here becomes non-cancelable by back after show. Any exception
			// from show is swallowed, and then nothing appears.
			dialog.show();
			dialog.setCancelable(false);
		} catch (Exception e) {

		}
	}

	/**
	 * 取消对话框
	 */
	public void cancelDialog(Dialog dialog) {
		try {
			dialog.cancel();
		} catch (Exception e) {
		}
	}

	/**
	 * 关闭对话框
	 */
	public void dismissDialog() {
		// The field is cleared only when the dialog is showing, so a stored but hidden dialog
		// stays referenced.
		if (dialog != null && dialog.isShowing()) {
			cancelDialog(dialog);
			dialog = null;
		}
	}
	
	/**
	 * handler 回调函数，主要是显示消息对话框和toast提示
	 */
	@Override
	public void obtainMsg(Message msg) {
		// Runs on the main thread, called by WeakMessageHandler.
		switch (msg.what) {
		case MSG_ID_MESSAGE_DIALOG:
			String message = (String) msg.obj;
			Dialog dialog = showSingleButtonDialog("\u6e29\u99a8\u63d0\u793a", message, "\u77e5\u9053\u4e86", null);
			// showSingleButtonDialog returns the dialog unshown, so it is displayed here.
			showDialog(dialog);
			break;
		case MSG_ID_TOAST:
			Toast.makeText(context, (String)msg.obj, Toast.LENGTH_LONG).show();
			break;
		case MSG_ID_DIAL_SERVICE_PHONE:
			String title = "55501";
			// The fixed number string is the title and there is no message. The first button has a
			// null callback, and the second dials through ServicePhoneClickListener.
			Dialog serviceDialog = showTwoButtonDialog(title, null, "\u53d6\u6d88", "\u547c\u53eb", null, new ServicePhoneClickListener(this));
			showDialog(serviceDialog);
			break;
		case MSG_ID_DIAL_PHONE:
			String phoneNumber = (String)msg.obj;
			// The dialed number is both the title and the value captured by
			// PhoneCallClickListener.
			Dialog callDialog = showTwoButtonDialog(phoneNumber, null, "\u53d6\u6d88", "\u547c\u53eb", null, new PhoneCallClickListener(this, phoneNumber));
			showDialog(callDialog);
			break;
		}
	}

}
