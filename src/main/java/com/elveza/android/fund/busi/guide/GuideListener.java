/*
 * Reports whether a guide is enabled and receives the guide view on show or hide.
 */
package com.elveza.android.fund.busi.guide;

import android.view.View;

public interface GuideListener {
	boolean isGuideEnabled();

	public void onGuideHide(View guideView);

	public void onGuideShow(View guideView);

}
