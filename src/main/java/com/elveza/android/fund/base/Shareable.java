package com.elveza.android.fund.base;

/**
 * A screen that shares content and is told when a share has gone through (WXEntryActivity calls it
 * on the topmost such screen that BaseFundActivity.findShareActivity finds).
 */
public interface Shareable {
    void onShareSuccess();
}
