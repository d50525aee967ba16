/*
 * Reflection helpers for running JavaScript inside a WebView. Lookups return null on any failure,
 * and the three run methods report success as a boolean. executeJavaScriptReflect falls back to
 * loadUrlViaWebViewCore when the provider lacks the method.
 */
package com.elveza.android.fund.util;

import android.webkit.WebView;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

class WebViewReflectUtil {

	/**
	 * getDeclaredField looks only at the object's own class, not its superclasses, and any
	 * exception, including a null obj, gives null.
	 */
	static Object getFieldValue(Object obj, String fieldName) {
		try {
			Object value = null;
			Field field = obj.getClass().getDeclaredField(fieldName);
			field.setAccessible(true);
			value = field.get(obj);
			return value;
		} catch (Exception e) {
		}
		return null;
	}

	static Field findField(Class<?> clazz, String name) {
		try {
			Field field = clazz.getDeclaredField(name);
			field.setAccessible(true);
			return field;
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Returns the first declared method with that name, whatever its parameters, so overloads are
	 * not told apart.
	 */
	static Method findMethodByName(Object object, String name) {
		try {
			Method[] methods = object.getClass().getDeclaredMethods();
			for (Method method : methods) {
				if(method.getName().equals(name)){
					method.setAccessible(true);
					return method;
				}
			}
			return null;
		} catch (Exception e) {
			return null;
		}
	}

	static Method findMethod(Object object, String name, Class<?>... parameterTypes) {
		try {
			Method method = object.getClass().getDeclaredMethod(name, parameterTypes);
			method.setAccessible(true);
			return method;
		} catch (Exception e) {
			return null;
		}
	}

	static Constructor<?> findConstructor(Class<?> clazz) {
		try {
			Constructor<?> declaredConstructor = clazz.getDeclaredConstructor();
			declaredConstructor.setAccessible(true);
			return declaredConstructor;
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Matches by substring of the full binary name, for example "Outer$GetUrlData" for
	 * "GetUrlData", returning the first hit.
	 */
	static Class<?> findInnerClass(Class<?> outerClass, String nameContains) {
		try {
			Class<?>[] innerClasses = outerClass.getDeclaredClasses();
			for (Class<?> innerClass : innerClasses) {
				if (innerClass.getName().contains(nameContains)) {
					return innerClass;
				}
			}
			return null;
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * 通过WebViewCore发送LOAD_URL消息来执行javascript
	 */
	static boolean loadUrlViaWebViewCore(Object webView, String jsText) {
		try {
			// Any helper below that returns null makes the next dereference throw; the catch then
			// turns that into false.
			final Object webViewCore = getFieldValue(webView, "mWebViewCore");
			final Method sendMessageMethod = findMethod(webViewCore, "sendMessage", int.class, Object.class);

			// 发送LOAD_URL消息需要的参数类
			final Class urlDataClass = findInnerClass(webViewCore.getClass(), "GetUrlData");
			final Class eventhubClass = findInnerClass(webViewCore.getClass(), "EventHub");

			// 参数赋值
			final Object urlData = findConstructor(urlDataClass).newInstance();
			final Field mUrlField = findField(urlDataClass, "mUrl");
			mUrlField.set(urlData, "javascript:" + jsText);

			// 获取LOAD_URL消息的ID
			final Field loadUrlIdField = findField(eventhubClass, "LOAD_URL");
			// LOAD_URL is read as a static field, hence the null receiver.
			final Object loadUrlID = loadUrlIdField.get(null);

			// 调用sendMessage
			sendMessageMethod.invoke(webViewCore, loadUrlID, urlData);
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	static boolean evaluateJavascriptReflect(WebView webview, String script) {
		boolean r = false;
		try {
			Method m = findMethodByName(webview, "evaluateJavascript");
			if(m!=null) {
				// The second argument stands for the result callback and is passed as null, so any
				// value the script produces is not read.
				m.invoke(webview, script, null);
				r=true;
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return r;
	}

	static boolean executeJavaScriptReflect(WebView webview, String script) {
		boolean r = false;
		try {
			// The provider is read from a field declared on the WebView's runtime class itself.
			Object webViewProvider = getFieldValue(webview, "mProvider");
			if (webViewProvider != null) {
				Method m = findMethodByName(webViewProvider, "executeJavaScript");
				if(null!=m) {
					m.invoke(webViewProvider, script);
					r = true;
				}else{
					// Passes the provider in place of the WebView, so mWebViewCore is looked up on
					// the provider's class.
					r = loadUrlViaWebViewCore(webViewProvider, script);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return r;
	}
}
