/*
 * Shows the activity's messages list as a growing prefix of PAGE_COUNT rows per page. It reads the
 * list straight from the activity and holds no copy of its own. setPage is the single refresh
 * entry point: it updates the row count, the empty view and the unread count in the title.
 */
package com.elveza.android.pm.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elveza.android.R;
import com.elveza.android.fund.bean.pushmessage.FundPMBean;
import com.elveza.android.fund.util.TextFormatUtil;
import com.elveza.android.fund.util.MarketTimeUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

class NotificationAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    final FundNotificationCenter center;
    private int page;

    public NotificationAdapter(FundNotificationCenter center) {
        this.center = center;
        inflater = LayoutInflater.from(center);
    }

    /**
     * The unread count covers all held messages, not just the shown page. When that count is zero
     * the title carries no count.
     */
    public void setPage(int pageIndex) {
        this.page = pageIndex;
        notifyDataSetChanged();
        if (getCount() == 0) {
            center.emptyView.setVisibility(View.VISIBLE);
        } else {
            center.emptyView.setVisibility(View.GONE);
        }
        int unReadCount = 0;
        for (FundPMBean message : center.messages) {
            if (!message.hasRead()) {
                unReadCount++;
            }
        }
        center.titleBar.setTitleName("消息中心" + (unReadCount == 0 ? "" : ("(" + unReadCount + ")")));
    }

    @Override
    public int getCount() {
        int size = center.messages.size();
        // With 45 messages and page 1 the limit is 40, so 40 rows show; with 15 messages, 15 rows
        // show.
        int limit = FundNotificationCenter.PAGE_COUNT * (page + 1);
        return size > limit ? limit : size;
    }

    public FundPMBean getMessage(int position) {
        return center.messages.get(position);
    }

    @Override
    public Object getItem(int position) {
        return getMessage(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (null == convertView) {
            // A recycled row is reused, and every field is set again below, so no old value stays
            // in a new row.
            convertView = inflater.inflate(R.layout.f_layout_notification_center_list, null);
        }
        FundPMBean message = getMessage(position);
        String time = message.getPushTime();
        try {
            // Elapsed time is shown in the largest fitting unit. For example, 400 days gives
            // "1年前", 45 days gives "1个月前", 3 hours gives "3小时前", and under a minute gives "刚刚".
            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(message.getPushTime());
            // The current time is parsed from MarketTimeUtil's formatted time, which uses a
            // different pattern from the push time.
            Date now = new SimpleDateFormat("yyyyMMdd'T'HHmmss", Locale.CHINA).parse(MarketTimeUtil.getFormattedTime());
            long interval = now.getTime() - date.getTime();
            long day = interval / (1000 * 60 * 60 * 24);
            long hour = interval / (1000 * 60 * 60);
            long minute = interval / (1000 * 60);
            if (day >= 365) {
                time = (day / 365) + "年前";
            } else if (day >= 30) {
                time = (day / 30) + "个月前";
            } else if (day > 0) {
                time = day + "天前";
            } else if (hour > 0) {
                time = hour + "小时前";
            } else if (minute > 0) {
                time = minute + "分钟前";
            } else {
                time = "刚刚";
            }
        } catch (ParseException e) {
            // If either time fails to parse, the raw push time string is shown instead.
            e.printStackTrace();
        }
        ((TextView) convertView.findViewById(R.id.textview_title)).setText(message.getTitle());
        ((TextView) convertView.findViewById(R.id.textview_time)).setText(time);
        ((TextView) convertView.findViewById(R.id.textview_content)).setText(TextFormatUtil.isEmptyValue(message.getDetail()) ? message.getAlert() : message.getDetail());
        // INVISIBLE keeps the mark's space, so read and unread rows stay aligned.
        convertView.findViewById(R.id.mark).setVisibility(message.hasRead() ? View.INVISIBLE : View.VISIBLE);
        return convertView;
    }
}
