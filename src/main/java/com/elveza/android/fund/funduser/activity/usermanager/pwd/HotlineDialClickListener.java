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
        // The number dialled is not the one shown in the dialog text; both strings have to be
        // changed separately.
        AppUtils.dialPhone(hotlineRunnable.step, "5550199");
    }

    final HotlineDialogRunnable hotlineRunnable;
}
