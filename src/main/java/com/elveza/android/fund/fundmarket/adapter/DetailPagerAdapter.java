/*
 * Backs a ViewPager with detail fragments held in a SparseArray keyed by page index. getItem looks
 * up the key equal to the page index, and getCount is the array's size. So the keys must run from
 * 0 to size-1 without gaps, or a page lookup returns null.
 */
package com.elveza.android.fund.fundmarket.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.SparseArray;

import com.elveza.android.fund.fundmarket.activity.detail.FundDetailFragment;

public class DetailPagerAdapter extends FragmentPagerAdapter{

	SparseArray<FundDetailFragment> details;
	boolean initialized;
	
	public DetailPagerAdapter(SparseArray<FundDetailFragment> details, FragmentManager fm) {
		super(fm);
		this.details = details;
		initialized = true;
	}

	@Override
	public Fragment getItem(int index) {
		
		return details.get(index);
	}

	@Override
	public int getCount() {
		return details.size();
	}
	
}
