/*
 * Lists the card-held shares of a fund on a sell screen, one row per FundGroupInfo: the share
 * amount, the bank icon and name, the last four characters of the card number, a due date, and a
 * status line. The status text, its colour and the arrow all depend on the item's getCount value.
 * Rows are recycled by storing a holder as each view's tag. For status 0, isDueDatePassed compares
 * 15:00 on the due day with the server clock to choose between two texts.
 */
package com.elveza.android.fund.fundtrade.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.elveza.android.fund.fundtrade.FundTradeIds;
import com.elveza.android.fund.fundtrade.FundTradeLayout;
import com.elveza.android.fund.fundtrade.bean.FundGroupInfo;
import com.elveza.android.fund.util.BankNameUtil;
import com.elveza.android.fund.util.MarketTimeUtil;
import com.elveza.android.fund.util.TextFormatUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class SellCardShareAdapter extends BaseAdapter {
    /**
     * Parses the due-date text that FundGroupInfo.getCode() returns. The text must match this
     * pattern down to the seconds, or parsing fails.
     */
    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private Context context;
    /**
     * Rows are read straight from the caller's list; the constructor keeps the reference without
     * copying it.
     */
    private List<FundGroupInfo> mList;

    public SellCardShareAdapter(Context context, List<FundGroupInfo> list) {
        this.context = context;
        this.mList = list;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows instead of failing.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SellCardShareHolder holder;
        if (convertView == null) {
            holder = new SellCardShareHolder(this);
            // The cast means the adapter needs an Activity as its Context. Because the parent is
            // null, the row root's layout params from the XML are not applied.
            convertView = ((Activity) context).getLayoutInflater().inflate(FundTradeLayout.f_item_hold_fund_financial_share, null);
            holder.availableShareText = (TextView) convertView.findViewById(FundTradeIds.bank_available_share);
            holder.bankIcon = (ImageView) convertView.findViewById(FundTradeIds.left_bank_img);
            holder.bankNameText = (TextView) convertView.findViewById(FundTradeIds.bank_name);
            holder.bankCodeText = (TextView) convertView.findViewById(FundTradeIds.bank_code);
            holder.sharesDateText = (TextView) convertView.findViewById(FundTradeIds.fund_shares_date);
            holder.dateTypeText = (TextView) convertView.findViewById(FundTradeIds.fund_date_type);
            holder.arrowImage = (ImageView) convertView.findViewById(FundTradeIds.right_img);

            // Storing the holder lets a recycled row skip the findViewById lookups on the else
            // branch.
            convertView.setTag(holder);
        } else {
            holder = (SellCardShareHolder) convertView.getTag();
        }

        FundGroupInfo fund = mList.get(position);
        if (fund != null) {
            // The value of getCostPrice is formatted as a share amount and the share unit is
            // appended.
            holder.availableShareText.setText(TextFormatUtil.formatShare(fund.getCostPrice()) + "份");
            // One value, getItemName, selects both the bank icon and the bank name.
            holder.bankIcon.setImageResource(BankNameUtil.getBankIconRes(fund.getItemName()));
            holder.bankNameText.setText(BankNameUtil.getBankName(fund.getItemName()));
            // show only the last four digits of the card number
            if (fund.getUnitPrice() != null && fund.getUnitPrice().length() > 4) {
                // getUnitPrice holds the card number. For a 16-character value, characters 12 to
                // 15 are shown. A null value, or one of four characters or fewer, leaves this text
                // as it was.
                holder.bankCodeText.setText(fund.getUnitPrice().substring(fund.getUnitPrice().length() - 4, fund.getUnitPrice().length()));
            }
            holder.sharesDateText.setText("到期日  " + fund.getSubtitle());
            isDueDatePassed(fund.getCode());

            // The status comes from getCount: 0 is due, 1 is due soon and 2 is not yet due. Any
            // other value leaves the status text, the colours and the arrow unchanged.
            if (fund.getCount() == 0) {
                boolean dueDatePassed = isDueDatePassed(fund.getCode());
                // After 15:00 on the due day, the due date is replaced by a grey "updating"
                // notice, the status is cleared and the arrow is hidden. Before that time the row
                // is marked red as due and sellable.
                if (dueDatePassed) {
                    holder.sharesDateText.setText("到期日信息更新中，请稍后");
                    holder.sharesDateText.setTextColor(Color.parseColor("#666666"));
                    holder.dateTypeText.setText("");
                    holder.arrowImage.setVisibility(View.GONE);
                } else {
                    holder.dateTypeText.setText("已到期,可卖出");
                    holder.sharesDateText.setTextColor(Color.parseColor("#FF0000"));
                    holder.dateTypeText.setTextColor(Color.parseColor("#FF0000"));
                    holder.arrowImage.setVisibility(View.VISIBLE);
                }
            } else if (fund.getCount() == 1) {
                holder.dateTypeText.setText("即将到期,可预约");
                holder.arrowImage.setVisibility(View.VISIBLE);
                holder.sharesDateText.setTextColor(Color.parseColor("#FF812D"));
                holder.dateTypeText.setTextColor(Color.parseColor("#FF812D"));
            } else if (fund.getCount() == 2) {
                holder.dateTypeText.setText("未到期,可预约");
                holder.arrowImage.setVisibility(View.VISIBLE);
                holder.sharesDateText.setTextColor(Color.parseColor("#000000"));
                holder.dateTypeText.setTextColor(Color.parseColor("#000000"));
            }

        }
        return convertView;
    }

    /**
     * 判断是否过了15:00的节点
     *
     * @return 过15:00返回true,否则返回false;
     */
    private boolean isDueDatePassed(String dueDateText) {
        try {

            // A due text ending 09:30:00 becomes 15:30:00 on the same day, because setHours keeps
            // the parsed minutes and seconds.
            Date dueDate = df.parse(dueDateText);
            dueDate.setHours(15);
            // The current time comes from MarketTimeUtil's server time rather than the device
            // clock.
            long globalCurrentTime = MarketTimeUtil.getServerTimeMillis(context);
            Date currentDate = new Date(globalCurrentTime);
            if (currentDate.after(dueDate)) {
                return true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

}
