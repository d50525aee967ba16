// Stand-in for the intsig ID-card scanner SDK's IDCardScanSDK, which found and read an ID card in
// a camera frame. There is no recognition engine here: no frame ever shows a card (detectBorder
// gives null) and recognition gives no result (null).
package com.intsig.idcardscan.sdk;

public class IDCardScanSDK {
    public IDCardScanSDK() {
    }

    /** Returns the card's corner points inside the given guide box, or null when none is found. */
    public int[] detectBorder(byte[] frame, int width, int height, int left, int top, int right, int bottom) {
        return null;
    }

    /** Returns the card's fields read from the frame, or null when nothing is recognized. */
    public ResultData recognize(byte[] frame, int width, int height, boolean verbose) {
        return null;
    }
}
