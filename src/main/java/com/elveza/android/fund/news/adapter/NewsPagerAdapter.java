/*
 * Serves a fixed list of fragments to a view pager. getItemPosition always returns POSITION_NONE,
 * so notifyDataSetChanged makes the pager rebuild every page. getItemId uses each fragment's
 * hashCode, so a new fragment instance at the same index gets a different id from
 * FragmentPagerAdapter. getItem falls back to the first fragment when the index is past the end,
 * which needs a non-empty list.
 */
package com.elveza.android.fund.news.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;

import java.util.ArrayList;

/**
 * 按列表提供Fragment的PagerAdapter
 */
public class NewsPagerAdapter extends FragmentPagerAdapter{

    private FragmentManager fragmentManager;
    private FragmentTransaction transaction;
    private ArrayList<Fragment> fragments = null;


    public NewsPagerAdapter(FragmentManager fm , ArrayList<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
        this.fragmentManager = fm;
        transaction = fm.beginTransaction();
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        if (position < fragments.size()){
            return fragments.get(position);
        }
        return fragments.get(0);
    }



    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public long getItemId(int position) {
        return fragments.get(position).hashCode();
    }
}
