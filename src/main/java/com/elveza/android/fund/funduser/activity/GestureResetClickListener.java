/*
 * Clears the thumbnail, the wrong-drawing hint and the stored first drawing, so the next drawing
 * in setup mode counts as a first drawing again, and restores the white prompt.
 */
package com.elveza.android.fund.funduser.activity;

import android.view.View;

import com.elveza.android.fund.funduser.ColorIds;

class GestureResetClickListener implements View.OnClickListener {
	final FundGesturePatternActivity activity;
	GestureResetClickListener(FundGesturePatternActivity activity){
		super();
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.lockPatternThumb.setPattern(null);
		activity.wrongTips.setVisibility(View.INVISIBLE);
		activity.defaultText = "";
		activity.tips.setTextColor(activity.getResources().getColor(ColorIds.white));
		activity.tips.setText("绘制手势密码");
	}
}
