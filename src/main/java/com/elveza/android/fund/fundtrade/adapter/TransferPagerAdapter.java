/*
 * Pages between three fund transfer fragments, a fund list, hot funds and selected funds, titled
 * from the array passed to the constructor. getCount follows the title count, but getItem knows
 * only positions 0, 1 and 2 and yields null for any other, so the titles should number exactly
 * three, in that order.
 */
package com.elveza.android.fund.fundtrade.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.elveza.android.fund.fundtrade.activity.transfer.almighty.AlmightFundListFragment;
import com.elveza.android.fund.fundtrade.activity.transfer.almighty.HotFundFragment;
import com.elveza.android.fund.fundtrade.activity.transfer.almighty.SelectedFundFragment;

import java.util.ArrayList;
import java.util.List;

public class TransferPagerAdapter extends FragmentPagerAdapter {

	private final List<String> titles = new ArrayList<String>();
	private Context context;

	public TransferPagerAdapter(Context context, FragmentManager fm, String[] title) {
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
	 * Called by FragmentPagerAdapter only when the page's fragment is not already attached, so a
	 * fresh fragment is built each time.
	 */
	@Override
	public Fragment getItem(int position) {
		Fragment result = null;
		switch (position) {
		case 0:
			result = new AlmightFundListFragment();
			break;
		case 1:
			result = new HotFundFragment();
			break;
		case 2:
			result = new SelectedFundFragment();
			break;
		default:
			break;
		}

		return result;
	}
}
