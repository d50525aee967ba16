/*
 * Handles a tap on a channel news row. The item is always marked read. A commentable item then
 * flips its enabled flag and redraws. Any other item opens its detail screen unless the tap is
 * rejected as rapid.
 */
package com.elveza.android.fund.news.activity;

import android.content.Intent;
import android.os.Bundle;

import com.elveza.android.fund.news.adapter.ItemClickCallback;
import com.elveza.android.fund.news.bean.NewsInfo;
import com.elveza.android.fund.news.content.ReadNewsRecords;
import com.elveza.android.fund.util.AppUtils;
import com.elveza.android.logevent.ClickEventLogger;

class NewsListItemActionListener implements ItemClickCallback {

    final NewsListFragment fragment;

    NewsListItemActionListener(NewsListFragment newsListFragment) {
        fragment = newsListFragment;
    }

    @Override
    public void onItemClick(int position) {
        NewsInfo news = fragment.newsList.get(position);
        ReadNewsRecords.getInstance(fragment.getActivity()).markNewsRead(fragment.prefs, news.getId());
        if (news.isCommentable()) {
            NewsInfo changeNews = fragment.newsList.get(position);
            if (changeNews.isEnabled()) {
                changeNews.setEnabled(false);
            } else {
                changeNews.setEnabled(true);
            }
            fragment.adapter.notifyDataSetChanged();
        } else {
            if (!AppUtils.isRapidClick()) {
                fragment.adapter.notifyDataSetChanged();
                Intent intent = null;
                // A getPosition of 2 opens FundSpecialNewsActivity; 1 and any other value open
                // FundNewsArticleActivity.
                if (news.getPosition() == 2) {
                    // 专题
                    intent = new Intent(fragment.getActivity(), FundSpecialNewsActivity.class);
                } else if (news.getPosition() == 1) {
                    intent = new Intent(fragment.getActivity(), FundNewsArticleActivity.class);
                } else {
                    intent = new Intent(fragment.getActivity(), FundNewsArticleActivity.class);
                }
                fragment.setGoBack();
                Bundle data = new Bundle();
                // newsCode carries the item id and newsId the channel id. The channel extra and
                // the log event are both skipped when no channel was set.
                data.putString("newsCode", fragment.newsList.get(position).getId());
                if (fragment.channel != null) {
                    data.putString("newsId", fragment.channel.getId());
                }
                intent.putExtras(data);
                fragment.startActivity(intent);
                if (fragment.channel != null) {
                    ClickEventLogger.logEventOld(fragment.getActivity(), "news.type." + fragment.channel.getId() + "."
                            + news.getId());
                }
            }
        }
    }
}
