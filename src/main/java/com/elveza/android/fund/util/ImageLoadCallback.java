package com.elveza.android.fund.util;

import android.graphics.drawable.Drawable;

/**
 * 
 * 图片获取接口
 *
 */
public interface ImageLoadCallback {

	/**
	 * @param drawable
	 *            拿到的图片
	 * @param key
	 *            图片的标识(id)
	 * @param group
	 *            分组标识
	 */
	public void onImageLoaded(Drawable drawable, String key, String group);
}
