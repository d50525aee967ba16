/*
 * Two click callbacks, cancel and confirm, each given the clicked view.
 */
package com.elveza.android.fund.funduser.activity.usermanager.account;

import android.view.View;

public interface VerifyClickCallback {
    void onCancelClick(View view);

    void onConfirmClick(View view);
}
