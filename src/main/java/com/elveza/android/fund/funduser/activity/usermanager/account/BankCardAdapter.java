/*
 * Shows the activity's bankCards list as rows of bank icon, bank name and the card's last four
 * digits. Every call reads the list straight from the activity, so a null list gives zero rows.
 * Rows are recycled, with an ItemViewHolder stored as each view's tag.
 */
package com.elveza.android.fund.funduser.activity.usermanager.account;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.elveza.android.fund.bean.fundtrade.BankInfo;
import com.elveza.android.fund.funduser.LayoutIds;
import com.elveza.android.fund.util.BankNameUtil;

class BankCardAdapter extends BaseAdapter
  {
    final FundBankCardManagementActivity activity;
    private LayoutInflater inflater;

    public BankCardAdapter(FundBankCardManagementActivity activity)
    {
      this.activity = activity;
      this.inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount()
    {
      // A null list counts as empty, so the ListView draws no rows instead of failing.
      return this.activity.bankCards != null ? this.activity.bankCards.size() : 0;
    }

    @Override
    public Object getItem(int position)
    {
      return this.activity.bankCards != null ? this.activity.bankCards.get(position) : null;
    }

    @Override
    public long getItemId(int position)
    {
      // All rows share id 0, so item ids cannot tell cards apart.
      return 0L;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent)
    {
      ItemViewHolder holder;
      // A recycled row already carries its holder as its tag, so findViewById runs only when a row
      // is first inflated.
      if (view == null)
      {
        view = this.inflater.inflate(LayoutIds.item_list_fund_bankcard_management, null);
        holder = new ItemViewHolder(this, view);
        view.setTag(holder);
      }
      else
      {
        holder = (ItemViewHolder)view.getTag();
      }
      // Unlike getCount, this reads bankCards without a null check; the ListView only asks for
      // positions below the count getCount reported.
      BankInfo bankInfo = this.activity.bankCards.get(position);
      holder.bankIcon.setImageResource(BankNameUtil.getBankIconRes(bankInfo.getBankCode()));
      holder.bankName.setText(BankNameUtil.getBankName(bankInfo.getBankCode()));
      // The number text is a fixed label followed by the last four digits from BankInfo.
      holder.bankCardNo.setText("| 尾号" + bankInfo.getBankCardNoLast4Digitals());
      // The divider is hidden (INVISIBLE) below the last card
      holder.grayLine.setVisibility(position == getCount() - 1 ? View.INVISIBLE : View.VISIBLE);
      return view;
    }
  }
