/*
 * Countdown that locks a bound button while it runs and shows the whole seconds left on each tick.
 * When it ends, it restores the button's captured text colour and background and makes it
 * clickable again. Call bind before start; while unbound, ticks and finish do nothing.
 */
package com.valbedor.authplugin.other;

import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.widget.Button;

public class ResendCountdownTimer extends CountDownTimer {

	private Button button;
	private Drawable normalBackground;
	private Drawable background;
	private int textColor;

	public ResendCountdownTimer() {
		// Defaults to 60 s with one tick each second.
		super(60000, 1000);
	}

	public ResendCountdownTimer(long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
	}

	public void bind(Button button) {
		this.button = button;
		normalBackground = this.button.getBackground();
		background = normalBackground;
		textColor = this.button.getCurrentTextColor();
	}

	@Override
	public void onFinish() {
		if (button != null) {
			button.setText("重发");
			button.setTextColor(textColor);
			button.setBackgroundDrawable(normalBackground);
			button.setClickable(true);
		}
	}

	@Override
	public void onTick(long millisUntilFinished) {
		if (button != null) {
			button.setClickable(false);
			button.setBackgroundDrawable(background);
			// Integer division drops the fraction, so 59400 ms left shows 59 followed by the
			// suffix.
			button.setText((millisUntilFinished / 1000) + "秒");
		}
	}

}
