/*
 * Opens a tapped topic item, choosing the screen by its sort order, and records the item as read.
 * Rapid taps are dropped; otherwise setGoBack runs, the read mark refreshes the list, and the
 * intent carries the value from getCreateTime as newsCode.
 */
package com.elveza.android.fund.news.activity;

import android.content.Intent;
import android.os.Bundle;

import com.elveza.android.fund.news.adapter.NewsActionListener;
import com.elveza.android.fund.news.bean.NewsSubItem;
import com.elveza.android.fund.news.bean.NewsTopic;
import com.elveza.android.fund.news.content.ReadNewsRecords;
import com.elveza.android.fund.util.AppUtils;
import com.elveza.android.logevent.ClickEventLogger;

import java.util.ArrayList;

class SpecialNewsItemListener implements NewsActionListener {

    final SpecialNewsFragment fragment;

    SpecialNewsItemListener(SpecialNewsFragment specialNewsFragment) {
        fragment = specialNewsFragment;
    }

    @Override
    public void onItemAction(int position, int type) {
        if (!AppUtils.isRapidClick()) {
            fragment.setGoBack();
            NewsTopic topic = fragment.newsList.get(position);
            // getCreateTime serves as the item key both for the read record and for the newsCode
            // extra.
            ReadNewsRecords.getInstance(fragment.getActivity()).markNewsRead(fragment.prefs, topic.getCreateTime());
            fragment.adapter.refreshData();
            Intent intent = null;
            Bundle data = new Bundle();
            data.putString("newsCode", topic.getCreateTime());
            if (type == 2) {
                // 显示评论界面
                data.putBoolean("show_comment", true);
            }
            if (topic.getSortOrder() == 2) {
                // 专题
                intent = new Intent(fragment.getActivity(), FundSpecialNewsActivity.class);
            } else if (topic.getSortOrder() == 1) {
                // 图文
                intent = new Intent(fragment.getActivity(), FundImagesShowActivity.class);
                // Image items open the gallery with every sub-item key in order, starting at the
                // first; for example, three sub-items give a three-entry images list with pos 0.
                ArrayList<String> images = new ArrayList<String>();
                NewsSubItem[] subItems = topic.getItems();
                for (int i = 0; i < subItems.length; i++) {
                    images.add(subItems[i].getKey());
                }
                data.putInt("pos", 0);
                data.putStringArrayList("images", images);
            } else {
                // 文章
                intent = new Intent(fragment.getActivity(), FundNewsArticleActivity.class);
            }
            intent.putExtras(data);
            fragment.startActivity(intent);
            // The log names the topic page through newsId and newsCode, not the tapped item.
            ClickEventLogger.logEventOld(fragment.getActivity(), "news.type." + fragment.newsId + "." + fragment.newsCode);

        }
    }
}
