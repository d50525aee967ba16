/*
 * Holds the child views of one bank-card row, looked up once when BankCardAdapter inflates the
 * row, so later binds of a recycled row skip findViewById.
 */
package com.elveza.android.fund.funduser.activity.usermanager.changecard;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elveza.android.fund.funduser.IdRes;

class ViewHolder {
    final BankCardAdapter adapter;
    ImageView icon;
    TextView bankName;
    TextView bankCardNo;
    ImageView checkIcon;
    View grayLine;

    /**
     * The view must be inflated from the bank row layout; any id missing from it leaves the
     * matching field null.
     */
    public ViewHolder(BankCardAdapter adapter, View view) {
        this.adapter = adapter;
        this.icon = (ImageView) view.findViewById(IdRes.iv_bankicon);
        this.bankName = (TextView) view.findViewById(IdRes.tv_item_bank_name);
        this.bankCardNo = (TextView) view.findViewById(IdRes.tv_item__bankcardno);
        this.checkIcon = (ImageView) view.findViewById(IdRes.imageview_item_check);
        this.grayLine = view.findViewById(IdRes.gray_line);
    }
}
