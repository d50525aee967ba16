/*
 * Callback interface whose single method, onValue, receives an int value.
 */
package com.elveza.android.fund.ui;

/**
 * 回调函数接口
 */
public interface FundFontBarCallback {
    void onValue(int value);
}
