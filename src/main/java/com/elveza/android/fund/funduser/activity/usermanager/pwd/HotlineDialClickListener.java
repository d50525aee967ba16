package com.elveza.android.fund.funduser.activity.usermanager.pwd;

import android.content.DialogInterface;

import com.elveza.android.fund.util.AppUtils;

class HotlineDialClickListener
    implements android.content.DialogInterface.OnClickListener
{
    HotlineDialClickListener(HotlineDialogRunnable runnable)
    {
        hotlineRunnable = runnable;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        // The number shown in the dialog text (HotlineDialogRunnable); both strings have to be
        // changed together.
        AppUtils.dialPhone(hotlineRunnable.step, "5550100");
    }

    final HotlineDialogRunnable hotlineRunnable;
}
