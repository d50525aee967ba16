/*
 * Base64-encodes bytes with Android's DEFAULT flags, which wrap long output into lines and end it
 * with a newline.
 */
package com.elveza.android.util;

import android.util.Base64;

public class Base64Util {
    static public String encode(byte[] content) {
        return Base64.encodeToString(content, Base64.DEFAULT);
    }
}
