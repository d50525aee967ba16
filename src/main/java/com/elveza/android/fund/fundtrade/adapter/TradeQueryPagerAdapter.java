/*
 * Pages between three fund query fragments, ranking, hot and favorite, with titles copied from the
 * array given at construction. The page count equals the title count, while getItem builds
 * fragments only for positions 0 to 2 and returns null otherwise, so the array length should match
 * the three cases.
 */
package com.elveza.android.fund.fundtrade.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.elveza.android.fund.fundtrade.activity.query.FavorFundFragment;
import com.elveza.android.fund.fundtrade.activity.query.FundRankFragment;
import com.elveza.android.fund.fundtrade.activity.query.HotFundFragment;

import java.util.ArrayList;
import java.util.List;

public class TradeQueryPagerAdapter extends FragmentPagerAdapter {

	private final List<String> titles = new ArrayList<String>();
	private Context context;

	public TradeQueryPagerAdapter(Context context, FragmentManager fm, String[] title) {
		super(fm);
		this.context = context;
		for (int i = 0; i < title.length; i++) {
			titles.add(title[i]);
		}
	}

	@Override
	public int getCount() {
		return titles.size();
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return titles.get(position);
	}

	/**
	 * FragmentPagerAdapter calls this only when no fragment is yet attached for the position, so
	 * each call builds a new instance.
	 */
	@Override
	public Fragment getItem(int position) {
		Fragment result = null;
		switch (position) {
		case 0:
			result = new FundRankFragment();
			break;
		case 1:
			result = new HotFundFragment();
			break;
		case 2:
			result = new FavorFundFragment();
			break;
		default:
			break;
		}

		return result;
	}
}
