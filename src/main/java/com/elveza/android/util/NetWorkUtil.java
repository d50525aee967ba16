/*
 * Declares an enum of network types, each carrying an int code that runs from -1 for UnKnown to 4
 * for G4.
 */
package com.elveza.android.util;

public final class NetWorkUtil {

    public enum NetWorkType {
        UnKnown(-1), Wifi(1), G2(2), G3(3), G4(4);
        public int value;

        private NetWorkType(int value) {
            this.value = value;
        }
    }

    private static final String TAG = NetWorkUtil.class.getSimpleName();

}
