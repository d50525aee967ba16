/*
 * Callback interface with a single action method that takes no arguments and returns nothing.
 */
package com.elveza.android.fund.ui;

/**
 * 关闭提示信息的监听
 */
public interface CloseTipListener {
    void onAction();
}
