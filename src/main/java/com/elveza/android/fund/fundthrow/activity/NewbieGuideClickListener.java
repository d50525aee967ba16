/*
 * Dismisses the throw newbie guide on tap by hiding the tapped view and saving the current app
 * version name under NEWBIE_GUIDE_THROW.
 */
package com.elveza.android.fund.fundthrow.activity;

import android.content.SharedPreferences;
import android.view.View;

import com.elveza.android.fund.util.AppUtils;

class NewbieGuideClickListener implements View.OnClickListener {

    final FundThrowHomeActivity activity;

    NewbieGuideClickListener(FundThrowHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        v.setVisibility(View.GONE);
        SharedPreferences.Editor editor = activity.preferences.edit();
        editor.putString("NEWBIE_GUIDE_THROW", AppUtils.getVersionName(activity));
        // commit writes the preference synchronously on the calling thread, unlike apply.
        editor.commit();
    }
}
