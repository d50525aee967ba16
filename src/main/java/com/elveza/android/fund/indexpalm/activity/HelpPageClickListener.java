/*
 * Click listener that opens the introduction page in the ad activity, choosing its content from
 * the "help-zsb" preference.
 */
package com.elveza.android.fund.indexpalm.activity;

import android.content.Intent;
import android.view.View;

// 帮助页面点击监听
class HelpPageClickListener implements View.OnClickListener {
    final FundIndexPalmHomeActivity activity;

    HelpPageClickListener(FundIndexPalmHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.setGoBack();
        Intent zsbInfoIntent = new Intent();
        zsbInfoIntent.setClassName(activity,
                "com.elveza.android.fund.fundmore.activity.FundAdActivity");
        zsbInfoIntent.putExtra("title", "了解指数宝");

        // The default of "" makes a missing key and an empty stored value behave the same: both
        // open the built-in web address under "commonurl".
        if (activity.preferences.getString("help-zsb", "").equals("")) {
            zsbInfoIntent.putExtra(
                    "commonurl",
                    "https://appunit.fundsite.example/IndexBag/index.html?isin=ttjj&spm=006001.sa&showShareButton=1");
            zsbInfoIntent.putExtra("style", 17);
            activity.startActivity(zsbInfoIntent);
        } else {
            // Otherwise the stored value is passed as "adid", and the target activity resolves the
            // page from it.
            zsbInfoIntent.putExtra("adid", activity.preferences.getString("help-zsb", ""));
            zsbInfoIntent.putExtra("style", 17);
            activity.startActivity(zsbInfoIntent);
        }
    }
}
