package com.elveza.android.fund.ui;

/**
 * Listener that a {@link MyGuideGallery} holds for its sliding; the gallery calls nothing on it.
 */
public interface OnSlidingListener {
}
