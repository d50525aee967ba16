/*
 * Pauses the universal image loader while the list scrolls in the states its flags select, and
 * resumes it when scrolling stops. PhotoPicker passes (false, true), so only a fling pauses
 * loading.
 */
package com.elveza.android.fund.fundmore.scroll;

import com.nostra13.universalimageloader.core.ImageLoader;

public class ImageScrollListener extends ThrottledScrollListener {

	public ImageScrollListener(boolean loadWhenTouching,
			boolean loadWhenFlinging) {
		super(loadWhenTouching, loadWhenFlinging);
	}


	@Override
	public void onScrollIdle() {
		ImageLoader.getInstance().resume();
	}

	
	@Override
	public void onScrollNeedLoad() {
		ImageLoader.getInstance().pause();
	}

}
