/*
 * Zoom lifecycle callbacks: start, live direction changes, then either a reset or a committed
 * direction.
 */
package com.elveza.android.fund.news.ui;

public interface ZoomCallback {
    void onZoomStart();

    void onZoomChanged(boolean zoomIn);

    void onZoomReset();

    void onZoomCommit(boolean zoomIn);
}
