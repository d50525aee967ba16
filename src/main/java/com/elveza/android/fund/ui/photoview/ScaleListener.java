package com.elveza.android.fund.ui.photoview;

import android.view.ScaleGestureDetector;

/**
 * Passes each pinch step of the ScaleGestureDetector to the detector's GestureCallback.
 */
class ScaleListener implements ScaleGestureDetector.OnScaleGestureListener {

	final ScaleTouchDetector detector;

	ScaleListener(ScaleTouchDetector detector) {
		this.detector = detector;
	}

	@Override
	public boolean onScale(ScaleGestureDetector scaleDetector) {
		float scaleFactor = scaleDetector.getScaleFactor();
		// A factor that is not a number or infinite comes from a zero span; it is skipped.
		if (Float.isNaN(scaleFactor) || Float.isInfinite(scaleFactor)) {
			return false;
		}
		detector.listener.onScale(scaleFactor, scaleDetector.getFocusX(), scaleDetector.getFocusY());
		return true;
	}

	@Override
	public boolean onScaleBegin(ScaleGestureDetector scaleDetector) {
		return true;
	}

	@Override
	public void onScaleEnd(ScaleGestureDetector scaleDetector) {
	}
}
