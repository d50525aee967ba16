/*
 * Runnable that writes the title it was built with into the open-account activity's title bar when
 * run.
 */
package com.elveza.android.fund.funduser.activity;

// 设置标题
class SetTitleRunnable implements Runnable {
	final FundOpenAccountHtml5Activity activity;
	final String title;

	SetTitleRunnable(final FundOpenAccountHtml5Activity activity, final String title) {
		this.activity = activity;
		this.title = title;
	}

	@Override
	public void run() {
		activity.titleBar.setTitleName(title);
	}

}
