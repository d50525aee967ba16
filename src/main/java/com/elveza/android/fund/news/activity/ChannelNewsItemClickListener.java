/*
 * Handles a tap on a news row in the channel list. Unless taps come too fast, it marks the item
 * read and picks a target screen from the item's position value. It then starts that screen with
 * the article and channel ids, and logs the click when a channel is set.
 */
package com.elveza.android.fund.news.activity;

import android.content.Intent;
import android.os.Bundle;

import com.elveza.android.fund.news.adapter.OnSimpleNewsClickListener;
import com.elveza.android.fund.news.bean.NewsInfo;
import com.elveza.android.fund.news.content.ReadNewsRecords;
import com.elveza.android.fund.util.AppUtils;
import com.elveza.android.logevent.ClickEventLogger;

class ChannelNewsItemClickListener implements OnSimpleNewsClickListener
{
	final ChannelNewsFragment owner;
	ChannelNewsItemClickListener(ChannelNewsFragment that)
	{
		owner = that;
	}
	public void onSimpleNewsClick(int position) {
		if(!AppUtils.isRapidClick()){
			owner.recyclerView.getAdapter().notifyItemChanged(position);
			
			final NewsInfo newsInfo = owner.newsList.get(position);
			
			ReadNewsRecords.getInstance(owner.getActivity()).markNewsRead(
					owner.prefs, newsInfo.getId());
			Intent intent;
			
			// Position 2 opens the special-news screen, 1 opens the web activity with the item
			// URL, and 0 opens the article screen; any other value opens the web activity with the
			// URL and html5type 2.
			if(newsInfo.getPosition() == 2){
				intent = new Intent(owner.getActivity(), FundSpecialNewsActivity.class);
			} else if(newsInfo.getPosition() == 1){
				intent=new Intent();
				intent.setClassName(owner.getActivity(), "com.elveza.android.fund.fundmore.activity.FundAdActivity");
				intent.putExtra("commonurl", newsInfo.getUrl());
			} else if(newsInfo.getPosition() == 0){
				intent = new Intent(owner.getActivity(), FundNewsArticleActivity.class);
			} else {
				intent=new Intent();
				intent.putExtra("commonurl", newsInfo.getUrl());
				intent.setClassName(owner.getActivity(), "com.elveza.android.fund.fundmore.activity.FundAdActivity");
				intent.putExtra("html5type", 2);
			}
			
			owner.setGoBack();
			Bundle bundle = new Bundle();
			// newsCode carries the article id and newsId the channel id; with no channel, newsId
			// is left out and no click is logged.
			bundle.putString("newsCode", owner.newsList
					.get(position).getId());
			if (owner.channel != null)
				bundle.putString("newsId", owner.channel.getId());
			intent.putExtras(bundle);
			owner.startActivity(intent);
			if (owner.channel != null)
				ClickEventLogger.logEventOld(owner.getActivity(),
						"news.type." + owner.channel.getId() + "." + newsInfo.getId());
		}
		
	}
}
