/*
 * Adapter for the revoke list on the old throw home screen. Position 0 is a header, and data
 * position p shows revokeList[p - 1]. When the list has items, a tip row follows the last data
 * row. Header and data views are recycled only when their Integer tag matches (3 for header, 2 for
 * data). The tip row is built fresh each time. Every data row's cancel button holds its
 * RevokeDetail as tag and uses one shared RevokeDetailClickListener.
 */
package com.elveza.android.fund.fundthrow.activity;

import android.content.res.Resources;
import android.text.Html;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import com.elveza.android.fund.bean.fundtrade.RevokeDetail;
import com.elveza.android.fund.fundthrow.ColorResourceIds;
import com.elveza.android.fund.fundthrow.Dimen;
import com.elveza.android.fund.fundthrow.LayoutIds;
import com.elveza.android.fund.fundthrow.ViewIds;

/**
 * 实现功能：撤单相关的逻辑
 */
class ThrowHomeRevokeAdapter extends ThrowHomeBaseListAdapter {
    //将通过构造器传入
    final FundThrowHomeOldActivity activity;
    /**
     * One listener for all rows; it finds the clicked row's RevokeDetail through the button's tag,
     * not through the position.
     */
    private View.OnClickListener revokeClickListener = new RevokeDetailClickListener(this);


    ThrowHomeRevokeAdapter(FundThrowHomeOldActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public Object getItem(int index) {
        return getRevokeDetail(index);
    }

    @Override
    public boolean isChildSelectable(int pos_group, int pos_child) {
        // The last position is the tip row when data exists, so it is not selectable. With an
        // empty list the only position is the header, so that is not selectable either.
        if (pos_child == getListItemCount() - 1) {
            return false;
        }
        return super.isChildSelectable(pos_group, pos_child);
    }

    /**
     * 取得ListView的Item数量
     */
    @Override
    public int getListItemCount() {
        // Example: 3 revokes give 5 positions (header, 3 rows, tip), and an empty list gives 1.
        // needsRefresh forces 0 so nothing shows while data is stale.
        int listCount = activity.revokeList.size();
        if (activity.needsRefresh)
            listCount = 0;
        else if (listCount == 0) {
            // With one position, getItemView meets the pos == 0 test first, so only the header
            // appears and no tip row is shown.
            listCount = 1;
        } else {
            listCount += 2;
        }
        return listCount;
    }

    /**
     * 通过索引取到对应的RevokeDetail元素
     */
    public RevokeDetail getRevokeDetail(int pos) {
        // Position 0 is the header and maps to null. For the tip position pos - 1 equals
        // revokeList.size(), so get would throw; callers must pass only data positions.
        if (pos == 0)
            return null;
        return activity.revokeList.get(pos - 1);
    }

    @Override
    public View getItemView(int pos, View itemView, ViewGroup parent) {
        TextView text_tag0;
        TextView text_tag1;
        TextView text_tag2;
        TextView text_tag3;
        if (pos == 0) {
            // A view already tagged 3 is a fully styled header and skips all setup. Any other
            // view, including the untagged tip TextView, is replaced by a new inflate.
            if (itemView == null || itemView.getTag() == null || ((Integer) itemView.getTag()).intValue() != 3) {
                itemView = activity.inflater.inflate(LayoutIds.f_fundthrow_home_cancel_list_item, parent, false);
                Resources res = activity.getResources();
                text_tag3 = (TextView) itemView.findViewById(ViewIds.textview_tag3);
                text_tag3.setVisibility(View.GONE);
                itemView.setBackgroundColor(res.getColor(ColorResourceIds.grey_f8f8f8));
                itemView.setTag(Integer.valueOf(3));
                itemView.findViewById(ViewIds.divider_top).setVisibility(View.VISIBLE);
                // The header gets a full-width row with the dip_35 height, unlike data rows, which
                // keep the layout's own size.
                AbsListView.LayoutParams lp = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                        res.getDimensionPixelSize(Dimen.dip_35));
                itemView.setLayoutParams(lp);
                text_tag0 = (TextView) itemView.findViewById(ViewIds.textview_tag0);
                text_tag0.setText("名称/代码");
                text_tag0.setTextColor(res.getColor(ColorResourceIds.grey_666666));
                text_tag1 = (TextView) itemView.findViewById(ViewIds.textview_tag1);
                text_tag1.setText("申请金额");
                text_tag1.setTextColor(res.getColor(ColorResourceIds.grey_666666));
                text_tag2 = (TextView) itemView.findViewById(ViewIds.textview_tag2);
                text_tag2.setText("关联银行卡");
                text_tag2.setTextColor(res.getColor(ColorResourceIds.grey_666666));
                TextView operation1Button = (TextView) itemView.findViewById(ViewIds.button_cancel);
                operation1Button.setText("操作");
                operation1Button.setTextColor(res.getColor(ColorResourceIds.grey_666666));
                // Resource 0 removes the button background, so the header's operation label looks
                // like plain column text.
                operation1Button.setBackgroundResource(0);
            }
        } else if (pos == getListItemCount() - 1) {
            // The tip row is a new TextView on every call and is never tagged, so it never passes
            // the header or data reuse checks.
            TextView textView = new TextView(activity);
            Resources res = activity.getResources();
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            textView.setTextColor(res.getColor(ColorResourceIds.grey_333333));
            textView.setPadding(res.getDimensionPixelSize(Dimen.dip_15), res.getDimensionPixelSize(Dimen.dip_10),
                    res.getDimensionPixelSize(Dimen.dip_15), 0);
            // The tip text compares how cancelled money returns for bank card purchases and for
            // purchases paid from the balance account, with the latter phrase shown in red.
            textView.setText(Html.fromHtml("友情提示：银行卡买基金可以T+1日回活期宝或T+2日回银行卡，<font color='#ff0000'>活期宝买基金</font>撤单资金可实时回活期宝。"));
            itemView = textView;
        } else {
            // Data rows reuse only views tagged 2 and then rebind every field below, so no text
            // from an earlier row is left behind.
            if (itemView == null || itemView.getTag() == null || ((Integer) itemView.getTag()).intValue() != 2) {
                // It is inflated without a parent, so the layout's root layout params are not
                // applied, unlike the header.
                itemView = activity.inflater.inflate(LayoutIds.f_fundthrow_home_cancel_list_item, null);
                itemView.setTag(Integer.valueOf(2));
            }

            RevokeDetail stk = getRevokeDetail(pos);
            text_tag0 = (TextView) itemView.findViewById(ViewIds.textview_tag0);
            text_tag3 = (TextView) itemView.findViewById(ViewIds.textview_tag3);
            activity.setTexts(text_tag0, text_tag3, stk.FundName, stk.FundCode);
            text_tag1 = (TextView) itemView.findViewById(ViewIds.textview_tag1);
            text_tag1.setText(stk.AppAmount);
            text_tag2 = (TextView) itemView.findViewById(ViewIds.textview_tag2);
            text_tag2.setText(stk.BankName + "\n" + stk.BankCardNo);
            TextView operation1Button = (TextView) itemView.findViewById(ViewIds.button_cancel);
            // The tag is set again on every bind, so a recycled button always refers to the
            // RevokeDetail of the row it now shows.
            operation1Button.setTag(stk);
            operation1Button.setOnClickListener(revokeClickListener);
        }
        return itemView;
    }
}
