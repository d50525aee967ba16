package com.elveza.android.fund.fundthrow.ui;

/**
 * Receives switch and edit events from FundThrowDetailRecoveryView.
 */
public interface RecoveryCallback {
    /*
  operaType=0 开关按钮事件
       = 1 edit按钮事件
    open=true 开关打开
*/
    void onRecoveryAction(int operaType, boolean open);
}
