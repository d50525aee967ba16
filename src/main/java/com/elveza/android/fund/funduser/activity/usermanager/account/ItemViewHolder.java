/*
 * Holds the four views of one bank card row. BankCardAdapter looks them up only when a row is
 * first inflated, then reuses them through the view tag.
 */
package com.elveza.android.fund.funduser.activity.usermanager.account;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elveza.android.fund.funduser.IdRes;

class ItemViewHolder
  {
    final BankCardAdapter adapter;
    ImageView bankIcon;
    TextView bankName;
    TextView bankCardNo;
    View grayLine;

    public ItemViewHolder(BankCardAdapter adapter, View view)
    {
      this.adapter = adapter;
      this.bankIcon = (ImageView)view.findViewById(IdRes.iv_bankicon);
      this.bankName = (TextView)view.findViewById(IdRes.tv_item_list_fund_user_bankname);
      this.bankCardNo = ((TextView)view.findViewById(IdRes.tv_item_list_fund_user_bankcardno));
      this.grayLine = view.findViewById(IdRes.item_list_fund_gray_line);
    }
  }
