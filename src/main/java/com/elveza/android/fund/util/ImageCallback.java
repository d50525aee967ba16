package com.elveza.android.fund.util;

import android.graphics.drawable.Drawable;

/**
 * 
 * 图片获取接口
 *
 */
public interface ImageCallback {
	/**
	 * @param drawable
	 *            拿到的图片
	 * @param key
	 *            图片的标识(id)
	 * @param group
	 *            分组标识
	 * @param path
	 *            图片缓存文件路径
	 */
	public void onImageLoaded(Drawable drawable, String key, String group,String path);
}
