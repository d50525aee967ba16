/*
 * Keeps one WeakHandler per MessageCallback in a lazily created singleton, so repeated getHandler
 * calls for the same callback share one handler until the callback is removed or the manager is
 * released.
 */
package com.elveza.android.fund.util;

import java.util.HashMap;

public class HandlerManager {
	private static HandlerManager instance;
	/**
	 * HashMap keys are strong references, so a callback stays reachable until removeCallback or
	 * release.
	 */
	private HashMap<MessageCallback,WeakHandler> handlerMap;
	private HandlerManager() {
		
	}
	private static synchronized void createInstance() {
		if (instance == null) {
			instance = new HandlerManager();
			instance.handlerMap = new HashMap<MessageCallback, WeakHandler>();
		}
	}

	public static HandlerManager getInstance() {
		// The unsynchronized check is a fast path; createInstance checks again under the lock
		// before building.
		if (instance == null) {
			createInstance();
		}
		return instance;
	}
	
	public WeakHandler getHandler(MessageCallback callback) {
		WeakHandler handler = handlerMap.get(callback);
		if (handler == null) {
			handler = new WeakHandler(callback);
			handlerMap.put(callback, handler);
		}
		return handler;
	}
	
	public void removeCallback(MessageCallback callback) {
		if (handlerMap != null) {
			handlerMap.remove(callback);
		}
	}
	
	public void release() {
		for(MessageCallback callback : handlerMap.keySet()) {
			// Passing null removes every pending message and runnable of that handler; after the
			// map and instance are dropped, getInstance builds a fresh manager.
			handlerMap.get(callback).removeCallbacksAndMessages(null);
		}
		handlerMap.clear();
		handlerMap = null;
		instance = null;
	}
}
