/*
 * Scrolls the fragment so the loaning layout sits a third of the way down the display, then shows
 * a dialog positioned at it and stores KEY_LOANING as true. Nothing happens unless root_tab_id is
 * 4.
 */
package com.elveza.android.fund.fundtrade.activity;

import android.graphics.Rect;
import android.view.MotionEvent;

import com.elveza.android.fund.fundtrade.ColorResources;
import com.elveza.android.fund.fundtrade.DimenRes;

class LoanTipRunnable implements Runnable {

	final FundTradeMainFragment fragment;

	LoanTipRunnable(FundTradeMainFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		if (fragment.prefs.getInt("root_tab_id", 0) == 4) {
			Rect r = new Rect();
			fragment.loaningLayout.getGlobalVisibleRect(r);
			// 取消正在进行的触摸，再滚动到垫资提示所在位置
			MotionEvent cancelEvent = MotionEvent.obtain(0, 1, MotionEvent.ACTION_CANCEL, 1, 1, 0);
			fragment.scrollView.dispatchTouchEvent(cancelEvent);
			fragment.scrollView.setSmoothScrollingEnabled(false);
			// The target keeps the layout's top at one third of the display height: with r.top
			// 1500, height 1800 and scrollY 200 it scrolls to 1100, moving the layout up 900 to
			// 600.
			fragment.scrollView.scrollTo(0, r.top - fragment.getActivity().getWindowManager().getDefaultDisplay().getHeight() / 3 + fragment.scrollView.getScrollY());
			fragment.scrollView.setSmoothScrollingEnabled(true);
			// The rect is read again because the scroll has moved the layout.
			fragment. loaningLayout.getGlobalVisibleRect(r);
			// The dialog sits dip_10 below the layout's new top and is centred on the layout's
			// horizontal midpoint.
			fragment. loadingHelper
					.showPositionedDialog(0, r.top + fragment.getResources().getDimensionPixelSize(DimenRes.dip_10), fragment. loaningLayout.getLeft()
							+ fragment. loaningLayout.getWidth() / 2, null, "为了提升您的资金流转效率，我司在极速回活期宝、超级转换等业务中采用了免费垫资方式。垫资期间，总资产可能会有偏差，交易确认后即可恢复。", "了解详情", 0, "我知道了",
							fragment. getResources().getColor(ColorResources.red_ff4400), new LoanTipDialogListener(this), null).show();
			// commit writes the flag synchronously, after the dialog is shown.
			fragment.prefs.edit().putBoolean("KEY_LOANING", true).commit();
		}
	}
}
