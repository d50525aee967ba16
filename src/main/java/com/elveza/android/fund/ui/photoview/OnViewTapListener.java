package com.elveza.android.fund.ui.photoview;

import android.view.View;

/**
 * Told of a single tap on the photo view, at view coordinates x and y.
 */
public interface OnViewTapListener {

	void onViewTap(View view, float x, float y);
}
