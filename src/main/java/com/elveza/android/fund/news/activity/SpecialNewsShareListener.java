/*
 * Handles the share button. One ShareHelper is created lazily and reused. Each tap passes it the
 * topic's value, prefix and suffix as title, value and unit, with the default share logo.
 */
package com.elveza.android.fund.news.activity;

import android.view.View;

import com.elveza.android.fund.bean.FundTextItem;
import com.elveza.android.fund.news.NewsDrawable;
import com.elveza.android.fund.util.ShareHelper;

class SpecialNewsShareListener implements View.OnClickListener {

    final SpecialNewsFragment fragment;

    SpecialNewsShareListener(SpecialNewsFragment specialNewsFragment) {
        fragment = specialNewsFragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.shareHelper == null) {
            fragment.shareHelper = new ShareHelper(fragment.getActivity());
        }
        FundTextItem shareInfo = new FundTextItem();
        shareInfo.setTitle(fragment.topic.getValue());
        shareInfo.setValue(fragment.topic.getPrefix());
        shareInfo.setUnit(fragment.topic.getSuffix());
        shareInfo.setSortKey(NewsDrawable.f_share_default_logo);
        fragment.shareHelper.setShareData(shareInfo);
    }
}
