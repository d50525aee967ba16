/*
 * Callbacks for pinch scaling around a focus point, for flings with start point and velocity, and
 * for drag offsets.
 */
package com.elveza.android.fund.ui.photoview;

public interface GestureCallback {
	void onScale(float scale, float focusX, float focusY);

	void onFling(float startX, float startY, float velocityX, float velocityY);

	void onDrag(float dx, float dy);
}
