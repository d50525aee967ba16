/*
 * Callback fired when a product view's remark row is tapped.
 */
package com.elveza.android.fund.fundthrow.ui;

public interface RemarkClickCallback {
    void onRemarkClick();
}
