/*
 * Supplies the pages of the holding detail pager and records each page it creates. The page count
 * and titles come from the title array passed in, which replaces the default pair. With one title,
 * only a trade record fragment is shown. With more titles, position 0 is the profit statistics
 * page and every other position is a trade record page. Each created page gets the activity's
 * header height and, if one was set beforehand, the scroll callback.
 */
package com.elveza.android.fund.fundtrade.activity.hold;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.util.SparseArrayCompat;

import com.elveza.android.fund.ui.scroll.ListScrollBase;
import com.elveza.android.fund.ui.scroll.ScrollListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 详情页面pager
 */
public class HoldPagerAdapter extends FragmentPagerAdapter {

    final FundHoldDetailActivity activity;

    private String[] titles = {"盈亏统计", "交易记录"};
    /**
     * Maps each pager position to the fragment last created for it; a later getItem for the same
     * position replaces the entry.
     */
    private SparseArrayCompat<ScrollListener> fragments = new SparseArrayCompat<>();
    private ScrollListener callback;

    /**
     * Every getItem call appends here, so the list holds fragments in creation order rather than
     * by position.
     */
    private List<ListScrollBase> fragmentList;

    public HoldPagerAdapter(FundHoldDetailActivity activity, FragmentManager fm, String[] title) {
        super(fm);
        this.activity = activity;
        titles = title;

        fragmentList = new ArrayList<>();
    }

    public List<ListScrollBase> getFragmentList() {
        return this.fragmentList;
    }

    public void setCallback(ScrollListener callback) {
        this.callback = callback;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public Fragment getItem(int position) {
        ListScrollBase fragment;
        if (getCount() == 1) {
            fragment = (ListScrollBase) HoldProfitFragment.newInstance(position, activity.headerHeight, activity.tradeInfo.isEnabled());
            fragmentList.add(fragment);
        } else {
            if (position == 0) {
                fragment = (ListScrollBase) ProfitStatFragment.newInstance(position, activity.headerHeight); //盈亏统计
                fragmentList.add(fragment);

            } else {
                fragment = (ListScrollBase) HoldProfitFragment.newInstance(position, activity.headerHeight, activity.tradeInfo.isEnabled());//交易记录
                fragmentList.add(fragment);
            }
        }
        fragments.put(position, fragment);

        if (callback != null)
            fragment.setListener(callback);

        return fragment;
    }

    public SparseArrayCompat<ScrollListener> getFragments() {
        return fragments;
    }

}
