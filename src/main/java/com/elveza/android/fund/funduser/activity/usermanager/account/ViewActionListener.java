/*
 * Callback pair for a view's primary and secondary click actions.
 */
package com.elveza.android.fund.funduser.activity.usermanager.account;

import android.view.View;

public interface ViewActionListener {
    public void onPrimaryClick(View view);

    public void onSecondaryClick(View view);
}
