/*
 * Wraps JsonUtil.fromJson so that parse failures return null instead of throwing. Syntax errors
 * also show a toast on the main thread.
 */
package com.elveza.android.fund.util;

import com.elveza.android.util.JsonUtil;
import com.google.gson.JsonSyntaxException;

public class JsonUtils {
	public static <T> T fromJson(String json, Class<T> classofT) {
		T t = null;
		try {
			t = JsonUtil.fromJson(json, classofT);

		} catch (JsonSyntaxException e) {
			e.printStackTrace();
			ToastUtil.showToastOnMain(AppContext.getContext(),
					"JsonSyntaxException");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return t;
	}
}
