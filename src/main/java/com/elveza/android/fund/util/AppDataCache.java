/*
 * Holds one map from string keys to arbitrary values, created together with the class; every
 * getInstance caller shares that same map, whether through getCache or the public field.
 */
package com.elveza.android.fund.util;

import java.util.HashMap;

/**
 * Description: app数据缓存
 */
public class AppDataCache {

    private static AppDataCache instance = new AppDataCache();

    public static AppDataCache getInstance() {
        return instance;
    }

    public HashMap<String, Object> cache;

    private AppDataCache() {
        cache = new HashMap<String, Object>();
    }

    public HashMap<String, Object> getCache() {
        return cache;
    }
}
