/*
 * Pages the tabs of FundMyHoldProductsActivity, one fragment per entry in its static tabItems
 * list. Fragments are made once per position and cached. Pages that leave the pager are hidden
 * rather than removed, and they are shown again when the pager instantiates them.
 */
package com.elveza.android.fund.fundtrade.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

public class HoldProductsPagerAdapter extends FragmentPagerAdapter {

    private Map<Integer, Fragment> fragmentCache = new HashMap<>();

    private Fragment currentFragment;

    final FundMyHoldProductsActivity activity;

    private FragmentManager fragmentManager;

    public HoldProductsPagerAdapter(FundMyHoldProductsActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
        fragmentManager = fm;
    }

    @Override
    public int getCount() {
        return FundMyHoldProductsActivity.tabItems.size();
    }

    @Override
    public Fragment getItem(int i) {
        // Reuses the cached fragment for this position and creates one through the tab item only
        // on the first request; currentFragment is just the last fragment returned.
        currentFragment = fragmentCache.get(i);
        if (currentFragment == null) {
            currentFragment = FundMyHoldProductsActivity.tabItems.get(i)
                                                                 .createFragment(i);
            fragmentCache.put(i, currentFragment);
        }
        return currentFragment;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment f = (Fragment) super.instantiateItem(container, position);
        // commitAllowingStateLoss lets the transaction run even after the activity state has been
        // saved.
        fragmentManager.beginTransaction()
                       .show(f)
                       .commitAllowingStateLoss();
        return f;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Fragment f = fragmentCache.get(position);
        fragmentManager.beginTransaction()
                       .hide(f)
                       .commitAllowingStateLoss();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return FundMyHoldProductsActivity.tabItems.get(position)
                                                  .getTitle();
    }

}
