/*
 * Runnable that finds the adapter row holding a target value and smooth-scrolls the host picker's
 * list by a distance meant to centre that row among the visible rows. It then reports the value to
 * the host's listener.
 */
package com.elveza.android.fund.ui;

/**
 * 将picker滚动到指定值
 */
class PickerScrollTask implements Runnable {

	final FundNumberPicker host;
	final int scrollItemTo;

	PickerScrollTask(FundNumberPicker host, int scrollTo) {
		this.host = host;
		this.scrollItemTo = scrollTo;
	}

	@Override
	public void run() {
		// Values outside minValue to maxValue reset the list to the first row, and the listener is
		// not called.
		if (scrollItemTo >= host.minValue && scrollItemTo <= host.maxValue) {
			int targetPos = 0;
			boolean targetFounded = false;
			for (int i = 0; i < host.adapter.getCount(); i++) {
				Integer current = host.adapter.valueAt(i);
				if (current != null && current.intValue() == scrollItemTo) {
					targetPos = i;
					targetFounded = true;
					break;
				}
			}
			if (targetFounded) {
				// Example: visibleCount 5, target row 7 and itemHeight 40 give (7 - 2) * 40 =
				// 200px over 300ms.
				host.pickerList.smoothScrollBy((int) ((targetPos - (host.visibleCount - 1) / 2) * host.itemHeight), 300);
			} else {
				host.pickerList.setSelection(0);
			}
			// Called for any in-range value, even when no row matched.
			if (host.valueChangedListener != null) {
				host.valueChangedListener.onValueSelected(scrollItemTo);
			}
		} else {
			host.pickerList.setSelection(0);
		}
	}
}
