/*
 * Handles a back request for the HTML5 open-account activity as a Runnable. Mode 1 leaves through
 * the back stack at once. Any other mode first steps back through the web view's own page history.
 */
package com.elveza.android.fund.funduser.activity;

import com.elveza.android.fund.util.backstack.GoBackStack;

// 调用返回键返回
class GoBackRunnable implements Runnable {
	final FundOpenAccountHtml5Activity activity;
	final int mode;

	GoBackRunnable(final FundOpenAccountHtml5Activity activity, final int mode) {
		this.activity = activity;
		/**
		 * 1.直接返回栈
		 * 其他.返回上一个页面
		 */
		this.mode = mode;
	}

	@Override
	public void run() {

		if (this.mode == 1) {
			GoBackStack.goBack(activity);
			return;
		}
		// With a null webView, or on the first page with no history, any mode falls through to
		// GoBackStack, the same as mode 1.
		if (activity.webView != null) {
			// webview还能后退时返回上一个网页，
			// 否则返回上一级的activity。
			if (activity.webView.canGoBack()) {
				// 返回上一个页面
				activity.webView.goBack();
			} else {
				GoBackStack.goBack(activity);

			}
		} else {
			GoBackStack.goBack(activity);
		}
	}
}
