/*
 * Maps the checked radio button to the activity's feedback type code: the fb_rg_wt button sets
 * "3", the fb_rg_jy button sets "2", and any other id leaves the previous type unchanged.
 */
package com.elveza.android.fund.fundmore.activity;

import android.widget.RadioGroup;

/** Stores the feedback type chosen in the radio group. */
class FeedbackRadioCheckListener implements RadioGroup.OnCheckedChangeListener {
    final FundFeekbackTestActivity activity;
    FeedbackRadioCheckListener(FundFeekbackTestActivity activity) { this.activity = activity; }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == activity.fb_rg_wt.getId()) {
            activity.type = "3";
        } else if (checkedId == activity.fb_rg_jy.getId()) {
            activity.type = "2";
        }
    }
}
