/*
 * Supplies fragments to a view pager and keeps a position-indexed cache of the live ones, which
 * callers reach through getFragment. The titles copied in the constructor fix the page count.
 * getItem builds a fresh fragment only for position 0 or 1. instantiateItem records whatever
 * fragment the FragmentManager actually attaches, which may be a restored one that getItem never
 * built, and destroyItem drops that entry again.
 */
package com.elveza.android.fund.centralis.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.elveza.android.fund.centralis.activity.market.MarketOneFragment;
import com.elveza.android.fund.fundtrade.activity.LogoutFragment;
import com.elveza.android.fund.util.WeakHandler;

import java.util.ArrayList;
import java.util.List;

public class CentralisPagerAdapter extends FragmentPagerAdapter {

    private final List<String> titles = new ArrayList<String>();
    private SparseArray<Fragment> fragments;
    private Context mContext;
    private WeakHandler callback;


    public CentralisPagerAdapter(Context context, FragmentManager fm, String[] titles, WeakHandler callback) {
        super(fm);
        this.mContext = context;
        for (int i = 0; i < titles.length; i++) {
            this.titles.add(titles[i]);
        }
        this.callback = callback;
        // Sized after the titles are copied, so getCount() already reflects them here.
        fragments = new SparseArray<>(getCount());
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        switch (position) {
            case 0:
                MarketOneFragment marketFragment = new MarketOneFragment();
                // Only the market page receives the handler passed to the constructor.
                marketFragment.setHandler(callback);
                fragment = marketFragment;
                fragments.put(0, fragment);

                break;
            case 1:
                LogoutFragment logoutFragment = new LogoutFragment();
                fragment = logoutFragment;
                fragments.put(1, fragment);
                break;
        }
        return fragment;
    }

    /**
     * Returns null for a position whose fragment has not yet been instantiated or has since been
     * destroyed.
     */
    public Fragment getFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        // Overwrites the entry put by getItem, because FragmentPagerAdapter reuses an existing
        // fragment found by its tag and then skips getItem.
        fragments.put(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
        // Removing the entry here keeps getFragment from handing out a fragment that has been
        // detached.
        fragments.remove(position);
    }
}
