/*
 * Handles row actions by type. Type 1 opens the item with its share view, and type 2 opens it with
 * its comment view. Type 0 on a commentable row flips its enabled flag. Rapid taps are dropped
 * before anything else, including the read mark.
 */
package com.elveza.android.fund.news.activity;

import android.content.Intent;
import android.os.Bundle;

import com.elveza.android.fund.news.adapter.ActionListener;
import com.elveza.android.fund.news.bean.NewsInfo;
import com.elveza.android.fund.news.content.ReadNewsRecords;
import com.elveza.android.fund.util.AppUtils;
import com.elveza.android.logevent.ClickEventLogger;

class NewsListItemListener implements ActionListener {

    final NewsListFragment fragment;

    NewsListItemListener(NewsListFragment newsListFragment) {
        fragment = newsListFragment;
    }

    @Override
    public void onAction(int position, int type) {

        if (!AppUtils.isRapidClick()) {
            NewsInfo news = fragment.newsList.get(position);
            ReadNewsRecords.getInstance(fragment.getActivity()).markNewsRead(fragment.prefs, news.getId());
            // Non-commentable rows open whatever the type, so type 0 on such a row opens it with
            // no extra flag. A commentable row with a type other than 0, 1 or 2 is only marked
            // read.
            if (type == 1 || type == 2 || !news.isCommentable()) {
                Intent intent = null;
                // A getPosition of 2 picks FundSpecialNewsActivity; every other value picks
                // FundNewsArticleActivity.
                if (news.getPosition() == 2) {
                    // 专题
                    intent = new Intent(fragment.getActivity(), FundSpecialNewsActivity.class);
                } else if (news.getPosition() == 1) {
                    intent = new Intent(fragment.getActivity(), FundNewsArticleActivity.class);
                } else {
                    intent = new Intent(fragment.getActivity(), FundNewsArticleActivity.class);
                }

                Bundle data = new Bundle();
                data.putString("newsCode", fragment.newsList.get(position).getId());
                if (fragment.channel != null) {
                    data.putString("newsId", fragment.channel.getId());
                }
                if (type == 1) {
                    // 显示分享界面
                    data.putBoolean("show_share", true);
                } else if (type == 2) {
                    // 显示评论界面
                    data.putBoolean("show_comment", true);
                }
                intent.putExtras(data);
                fragment.startActivity(intent);
                fragment.setGoBack();
                if (fragment.channel != null) {
                    ClickEventLogger.logEventOld(fragment.getActivity(), "news.type." + fragment.channel.getId() + "."
                            + news.getId());
                }
            } else if (type == 0) {
                if (news.isEnabled())
                    news.setEnabled(false);
                else {
                    news.setEnabled(true);
                }
                fragment.adapter.notifyDataSetChanged();
            }
        }
    }
}
