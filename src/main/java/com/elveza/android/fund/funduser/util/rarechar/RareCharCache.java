/*
 * Keeps the joined rare-character string in one static buffer backed by the preference key
 * "rarelist". loadRareList reads preferences only while the buffer is null, and saveRareList
 * replaces the buffer and writes it back.
 */
package com.elveza.android.fund.funduser.util.rarechar;

import android.content.Context;

import com.elveza.android.fund.util.PrefsHelper;

public class RareCharCache {

    public static StringBuffer rareList;
    private static RareCharCache instance = new RareCharCache();

    private RareCharCache() {
    }

    public static RareCharCache getInstance() {
        return instance;
    }

    public StringBuffer loadRareList(Context context) {
        if (rareList == null) {
            String saved = PrefsHelper.getPreferences(context).getString("rarelist", "");
            rareList = new StringBuffer(saved);
        }
        return rareList;
    }

    public void saveRareList(Context context, StringBuffer strBuffer) {
        RareCharCache.rareList = strBuffer;
        // The caller's buffer object itself is cached, so the caller's later edits show up in
        // memory but not in preferences; commit writes before returning.
        PrefsHelper.getPreferences(context).edit().putString("rarelist", strBuffer.toString()).commit();
    }
}
