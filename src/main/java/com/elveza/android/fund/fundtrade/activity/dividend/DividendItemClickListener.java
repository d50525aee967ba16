/*
 * Reacts to taps on the dividend list. A tapped row either shows the activity's modify tip or
 * opens the modify screen for a result, after logging a click event.
 */
package com.elveza.android.fund.fundtrade.activity.dividend;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.elveza.android.logevent.ClickEventLogger;

// 列表点击事件。
class DividendItemClickListener implements AdapterView.OnItemClickListener {
	final FundDividendMainActivity activity;
	
	DividendItemClickListener(FundDividendMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Header rows are subtracted so that pos indexes the adapter. The check then skips pos 0
		// and the adapter's last item, so with 5 items only positions 1 to 3 react.
		int pos = position - activity.listView.getHeaderViewsCount();
		if(pos > 0 && pos != activity.adapter.getCount()-1) {
			ClickEventLogger.logEventOld(activity, "trade.fh.btn");
			if(activity.adapter.getDividendBean(pos).isHasZhShare()) {
				activity.showModifyTip();
			} else {
				// The bean is passed under "Bean" and the screen is started with request code 0.
				// It returns RESULT_OK on back, and setGoBack records the list as the back target.
				Intent intent = new Intent(activity, FundDividendModifyActivity.class);
				intent.putExtra("Bean", activity.adapter.getDividendBean(pos));
				activity.startActivityForResult(intent, 0);
				activity.setGoBack();
			}
		}
	}

}
