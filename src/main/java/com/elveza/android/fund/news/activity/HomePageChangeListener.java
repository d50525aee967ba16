/*
 * Keeps NewsHomeFragment.currentItem on the channel at the selected page's index, since pages
 * follow channelList order. It also logs a click event named "news.label." plus the channel id, so
 * id 12 gives "news.label.12". The scroll callbacks do nothing.
 */
package com.elveza.android.fund.news.activity;

import android.support.v4.view.ViewPager;

import com.elveza.android.logevent.ClickEventLogger;

class HomePageChangeListener implements ViewPager.OnPageChangeListener {
    final NewsHomeFragment fragment;

    HomePageChangeListener(NewsHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        fragment.currentItem = fragment.channelList.get(position);
        if (fragment.currentItem != null) {
            ClickEventLogger.logEventOld(fragment.getActivity(), "news.label." + fragment.currentItem.getId());
        }
    }
}
