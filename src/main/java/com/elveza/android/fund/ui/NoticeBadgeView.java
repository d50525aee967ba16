/*
 * Builds a rounded red text badge in code and starts it hidden. When given a target that has a
 * parent, it puts a new frame where the target was, holding the target filled out and the badge at
 * its top right. Show and hide then only toggle its visibility, with an optional 200 ms fade.
 */
package com.elveza.android.fund.ui;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A small red count badge pinned to the top right corner of another view. The target is moved
 * into a frame together with the badge, in its place in the parent.
 */
public class NoticeBadgeView extends TextView {
	private static final long FADE_DURATION = 200;

	public NoticeBadgeView(Context context, View target) {
		super(context);
		setTextColor(0xFFFFFFFF);
		setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
		setGravity(Gravity.CENTER);
		int padding = dp(4);
		setPadding(padding, 0, padding, 0);
		setMinWidth(dp(16));
		setMinHeight(dp(16));
		GradientDrawable background = new GradientDrawable();
		background.setColor(0xFFF24957);
		// A radius of half the 16 dp minimum height makes a one-digit badge a circle and a longer
		// count a pill.
		background.setCornerRadius(dp(8));
		setBackgroundDrawable(background);
		setVisibility(GONE);
		if (target != null) {
			attachTo(target);
		}
	}

	private int dp(int value) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
	}

	private void attachTo(View target) {
		ViewGroup parent = (ViewGroup) target.getParent();
		// A target not yet in a layout is left alone, so the badge is not added to any view.
		if (parent == null) {
			return;
		}
		ViewGroup.LayoutParams targetParams = target.getLayoutParams();
		int index = parent.indexOfChild(target);
		parent.removeView(target);
		FrameLayout container = new FrameLayout(getContext());
		// The frame takes the target's own index and layout params, so the parent lays it out
		// where the target was.
		parent.addView(container, index, targetParams);
		container.addView(target, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.MATCH_PARENT));
		FrameLayout.LayoutParams badgeParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT);
		container.addView(this, badgeParams);
	}

	public void show(boolean animate) {
		setVisibility(VISIBLE);
		if (animate) {
			AlphaAnimation fadeIn = new AlphaAnimation(0f, 1f);
			fadeIn.setDuration(FADE_DURATION);
			startAnimation(fadeIn);
		}
	}

	public void hide() {
		hide(false);
	}

	public void hide(boolean animate) {
		// Fades only when the badge is showing, so hiding a hidden badge runs no animation.
		if (animate && getVisibility() == VISIBLE) {
			AlphaAnimation fadeOut = new AlphaAnimation(1f, 0f);
			fadeOut.setDuration(FADE_DURATION);
			startAnimation(fadeOut);
		}
		setVisibility(GONE);
	}
}
