/*
 * Pager adapter that creates one PurchaseFundListFragment per tab title. It passes the page index
 * as "arg" and the activity's fromTag as "from", and records each new fragment in pageFragments
 * for the page change listener.
 */
package com.elveza.android.fund.indexpalm.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

class PurchasePagerAdapter extends FragmentPagerAdapter {
    final FundIndexPalmPurchaseChooseActivity activity;

    public PurchasePagerAdapter(FundIndexPalmPurchaseChooseActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override

    public Fragment getItem(int position) {

        Fragment fragment = new PurchaseFundListFragment();

        Bundle args = new Bundle();
        args.putInt("arg", position);
        args.putString("from", activity.fromTag);
        fragment.setArguments(args);
        activity.pageFragments[position] = fragment;

        return fragment;

    }

    @Override

    public CharSequence getPageTitle(int position) {

        // The modulo keeps the index inside tabTitles; with four titles, position 5 maps to title
        // 1.
        return activity.tabTitles[position % activity.tabTitles.length];

    }

    @Override
    public int getCount() {

        return activity.tabTitles.length;

    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
    }
}
