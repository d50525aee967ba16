/*
 * Holds one process-wide boolean switch, false until code sets it.
 */
package com.elveza.android.fund.callbacks;

public class GlobalFlags {
    public static boolean enabled = false;
}
