package com.talbenor.android.emopenaccount.memory;

import android.app.ActivityManager;
import android.content.Context;

/**
 * The system's memory state, which decides between the system camera and the app's own camera.
 */
public class MemoryUtils {

    /** Available memory in bytes. */
    public static long getAvailableMemory(Context context) {
        return memoryInfo(context).availMem;
    }

    /** True when the system reports that it is low on memory. */
    public static boolean isLowMemory(Context context) {
        return memoryInfo(context).lowMemory;
    }

    private static ActivityManager.MemoryInfo memoryInfo(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(info);
        return info;
    }
}
