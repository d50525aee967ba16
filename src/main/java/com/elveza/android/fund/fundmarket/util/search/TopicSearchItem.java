/*
 * Binds one topic search result to a list row. setData keeps the FundSubjectItem and a highlighted
 * title. getView inflates the row once and refreshes its title. A tap logs an event according to
 * the host activity and opens the topic's page in FundAdActivity, using a URL template shared by
 * all items.
 */
package com.elveza.android.fund.fundmarket.util.search;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.elveza.android.fund.fundmarket.FundMarketIds;
import com.elveza.android.fund.fundmarket.LayoutResIds;
import com.elveza.android.fund.fundmarket.activity.FundMoreSearchActivity;
import com.elveza.android.fund.fundmarket.activity.FundSearchActivity;
import com.elveza.android.fund.util.TextFormatUtil;
import com.elveza.android.fund.util.backstack.GoBackListener;
import com.elveza.android.fund.util.log.DebugLogger;
import com.elveza.android.logevent.ClickEventLogger;

public class TopicSearchItem implements View.OnClickListener, SearchItem {
    private View rootView;
    private TextView titleView;

    private FundSubjectItem data;
    private SpannableString titleSpan;

    /**
     * Shared by all instances and set through setUrl. It must be set before any openDetail, which
     * calls replace on it.
     */
    private static String topicUrl;

    public TopicSearchItem(FundSubjectItem item, String searchText) {
        setData(item, searchText);
    }

    public static void setUrl(String url) {
        topicUrl = url;
    }

    @Override
    public View getView(Context context) {
        if (rootView == null) {
            rootView = LayoutInflater.from(context).inflate(LayoutResIds.f_fund_search_result_topic, null);
            rootView.setOnClickListener(this);
            titleView = (TextView) rootView.findViewById(FundMarketIds.textview);
        }
        refresh();
        return rootView;
    }

    @Override
    public void openDetail(Context context) {
        if (context instanceof GoBackListener) {
            ((GoBackListener) context).setGoBack();
        }
        Intent intent = new Intent();
        intent.setClassName(context, "com.elveza.android.fund.fundmore.activity.FundAdActivity");
        // Each "|" in the template becomes the topic's url. For example, "t?id=|" with url 42
        // gives "t?id=42".
        String url = topicUrl.replace("|", data.getUrl());
        intent.putExtra("commonurl", url);
        DebugLogger.info("FundSearchDebug", url);
        context.startActivity(intent);
    }

    @Override
    public void setData(Object data, String searchText) {
        // Data that is not a FundSubjectItem leaves the item and span from the previous call in
        // place.
        if (data != null && data instanceof FundSubjectItem) {
            this.data = (FundSubjectItem) data;
            // Tries the match first with the content as the helper's second text, the way the
            // presenter passes pinyin. It falls back to matching the title directly.
            titleSpan = TextFormatUtil.buildHighlightSpanInDefault(this.data.getTitle(), this.data.getContent(), searchText);
            if(titleSpan==null) {
                titleSpan = TextFormatUtil.buildHighlightSpanDefault(this.data.getTitle(), searchText);
            }
        }
    }

    @Override
    public void refresh() {
        // Without a span, the plain title is shown, so the row still has text when nothing
        // matched.
        titleView.setText(titleSpan != null ? titleSpan : data.getTitle());
    }


    @Override
    public void onClick(View view) {
        Context context = view.getContext();
        if (context instanceof FundSearchActivity) {
            ClickEventLogger.logEventOld(context, "search.jg.ztjj");
        } else if (context instanceof FundMoreSearchActivity) {
            ClickEventLogger.logEventOld(context, "search.ztjjmore.pz");
        }
        openDetail(view.getContext());
    }


}
