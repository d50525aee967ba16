/*
 * Click handler for a title bar's left button: instead of navigating back, each tap opens the
 * AnyChatUtils logout dialog for the owning activity.
 */
package com.elveza.android.openacc.activity;

import android.view.View;

import com.elveza.android.openacc.anychat.AnyChatUtils;

class BackButtonClickListener implements View.OnClickListener {
    final BaseTitleActivity activity;

    BackButtonClickListener(BaseTitleActivity baseActivity) {
        activity = baseActivity;
    }

    public void onClick(View view) {
        AnyChatUtils.showLogoutDialog(activity);

    }
}
