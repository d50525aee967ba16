package com.elveza.android.fund.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

/**
 * A refresh button whose image turns while a refresh runs.
 */
public class RotateImageView extends ImageView {
	private static final long TURN_DURATION = 1000;
	private boolean rotating;

	public RotateImageView(Context context) {
		super(context);
	}

	public RotateImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Starts turning for a refresh, or stops at once. */
	public void setRefreshing(boolean refreshing) {
		if (refreshing) {
			startRotation();
		} else {
			stopRotation(false);
		}
	}

	public void startRotation() {
		if (rotating) {
			return;
		}
		rotating = true;
		RotateAnimation rotate = new RotateAnimation(0f, 360f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		rotate.setDuration(TURN_DURATION);
		rotate.setRepeatCount(Animation.INFINITE);
		rotate.setInterpolator(new LinearInterpolator());
		startAnimation(rotate);
	}

	/**
	 * Stops turning; with finishTurn the image ends its current turn first, so it comes to rest
	 * upright.
	 */
	public void stopRotation(boolean finishTurn) {
		rotating = false;
		Animation animation = getAnimation();
		if (finishTurn && animation != null) {
			animation.setRepeatCount(0);
		} else {
			clearAnimation();
		}
	}

	public boolean isRotating() {
		return rotating;
	}

	public boolean isAnimating() {
		return rotating;
	}

	public boolean isRefreshing() {
		return rotating;
	}
}
