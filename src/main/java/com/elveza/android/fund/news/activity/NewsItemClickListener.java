/*
 * Opens the detail screen for a tapped news item. It marks the item read, picks the target
 * activity from the item's position code, attaches the item and channel ids as extras, and logs
 * the click when a channel is set.
 */
package com.elveza.android.fund.news.activity;

import android.content.Intent;
import android.os.Bundle;

import com.elveza.android.fund.news.adapter.OnSubNewsClickListener;
import com.elveza.android.fund.news.bean.NewsInfo;
import com.elveza.android.fund.news.content.ReadNewsRecords;
import com.elveza.android.fund.util.AppUtils;
import com.elveza.android.logevent.ClickEventLogger;

class NewsItemClickListener implements OnSubNewsClickListener {
	final SubNewsListFragment fragment;

	NewsItemClickListener(SubNewsListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSubNewsClick(int position) {
		// When AppUtils reports a rapid click, nothing is redrawn, marked read or opened.
		if (AppUtils.isRapidClick())
			return;
		fragment.recyclerView.getAdapter()
				.notifyItemChanged(position);
		NewsInfo newsInfo = fragment.newsList.get(position);

		ReadNewsRecords.getInstance(fragment.getActivity()).markNewsRead(
				fragment.prefs, newsInfo.getId());
		Intent intent;
		// Position 2 opens the special-news screen and 0 opens the article screen. Both 1 and any
		// other value go to the ad activity with the item URL, and only the catch-all case adds
		// html5type 2.
		if (newsInfo.getPosition() == 2)
			intent = new Intent(fragment.getActivity(),
					FundSpecialNewsActivity.class);
		else if (newsInfo.getPosition() == 1) {
			intent = new Intent();
			intent.setClassName(fragment.getActivity(),
					"com.elveza.android.fund.fundmore.activity.FundAdActivity");

			intent.putExtra("commonurl", newsInfo.getUrl());
		} else if (newsInfo.getPosition() == 0)
			intent = new Intent(fragment.getActivity(),
					FundNewsArticleActivity.class);
		else {
			intent = new Intent();
			intent.putExtra("commonurl", newsInfo.getUrl());
			intent.setClassName(fragment.getActivity(),
					"com.elveza.android.fund.fundmore.activity.FundAdActivity");
			intent.putExtra("html5type", 2);
		}

		fragment.setGoBack();
		Bundle bundle = new Bundle();
		// newsCode carries the tapped item's id, read again from newsList at the same position.
		bundle.putString("newsCode", fragment.newsList.get(position)
				.getId());
		// The channel id is sent as newsId only when a channel is set, and the click is logged
		// only under that same condition.
		if (fragment.channel != null)
			bundle.putString("newsId", fragment.channel.getId());
		intent.putExtras(bundle);
		fragment.startActivity(intent);
		if (fragment.channel != null) {
			ClickEventLogger.logEventOld(fragment.getActivity(), "news.type." +
					fragment.channel.getId() + "." + newsInfo.getId());
		}
	}
}
