/*
 * Lists the pending orders of FundWithdrawalsActivity, one row each with name, code, business
 * type, amount or shares, and a cancel button. It reads activity.withdrawalList directly instead
 * of keeping a copy, so changes to that list show only after notifyDataSetChanged. Rows reuse
 * views through WithdrawalsViewHolder, which is stored as the view's tag. Each button gets a
 * WithdrawalsCancelClickListener for its position.
 */
package com.elveza.android.fund.fundtrade.activity.trade;

import android.util.TypedValue;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elveza.android.fund.bean.fundtrade.FundWithdrawalsData;
import com.elveza.android.fund.util.TextFormatUtil;

class WithdrawalsAdapter
  extends BaseAdapter
{
  final FundWithdrawalsActivity activity;
  private LayoutInflater inflater;
  
  public WithdrawalsAdapter(FundWithdrawalsActivity withdrawalsActivity)
  {
    activity = withdrawalsActivity;
    inflater = LayoutInflater.from(withdrawalsActivity);
  }
  
  public int getCount()
  {
    return activity.withdrawalList.size();
  }
  
  public Object getItem(int position)
  {
    return activity.withdrawalList.get(position);
  }
  
  public long getItemId(int position)
  {
    return position;
  }
  
  public View getView(int position, View convertView, ViewGroup parent)
  {
    WithdrawalsViewHolder holder;
    if (convertView == null)
    {
      holder = new WithdrawalsViewHolder(activity);
      convertView = inflater.inflate(com.elveza.android.fund.fundtrade.FundTradeLayout.item_list_fund_withdrawals, parent, false);
      
      holder.nameView = ((TextView)convertView.findViewById(com.elveza.android.fund.fundtrade.FundTradeIds.txt_fund_withdrawals_name));
      holder.codeView = ((TextView)convertView.findViewById(com.elveza.android.fund.fundtrade.FundTradeIds.txt_fund_withdrawals_code));
      holder.businessTypeView = ((TextView)convertView.findViewById(com.elveza.android.fund.fundtrade.FundTradeIds.txt_fund_withdrawals_business_type));
      holder.moneyView = ((TextView)convertView.findViewById(com.elveza.android.fund.fundtrade.FundTradeIds.txt_fund_withdrawals_money));
      holder.shareView = ((TextView)convertView.findViewById(com.elveza.android.fund.fundtrade.FundTradeIds.txt_fund_withdrawals_share));
      holder.handleView = ((TextView)convertView.findViewById(com.elveza.android.fund.fundtrade.FundTradeIds.txt_fund_withdrawals_handle));
      
      // Name and code columns get the measured width of a seven-character sample plus 5 pixels,
      // computed once per inflated row; the name split below also uses a limit of 7.
      Paint paint = new Paint();
      paint.setTextSize(activity.getResources().getDimensionPixelSize(com.elveza.android.fund.fundtrade.DimenRes.textSize_normal));
      holder.nameView.setWidth((int)paint.measureText("长虹长虹长虹长") + 5);
      holder.codeView.setWidth((int)paint.measureText("长虹长虹长虹长") + 5);
      
      convertView.setTag(holder);
    }
    else
    {
      holder = (WithdrawalsViewHolder)convertView.getTag();
    }
    FundWithdrawalsData withdrawalsData = activity.withdrawalList.get(position);
    
    String[] nameParts = TextFormatUtil.splitTextEllipsisShort(withdrawalsData.getFundName(), withdrawalsData.getFundCode(), 7);
    holder.nameView.setText(nameParts[0]);
    holder.codeView.setText(nameParts[1]);
    activity.adjustTextSize(holder.businessTypeView);
    holder.businessTypeView.setText(withdrawalsData.getBusinType());
    // Amounts are parsed with Double.parseDouble, so a non-numeric amount throws
    // NumberFormatException; zero or a negative amount shows a dash placeholder.
    if (Double.parseDouble(withdrawalsData.getAppAmount()) > 0.0D) {
      holder.moneyView.setText(withdrawalsData.getAppAmount() + "元");
    } else {
      holder.moneyView.setText("--");
    }
    // moneyView is made visible first, so a recycled row that an earlier share value had hidden
    // shows its amount again.
    holder.moneyView.setVisibility(View.VISIBLE);
    // A positive share volume wins over the amount: with amount 100 and volume 50, only the share
    // view shows. When withdrawalType is 3, the volume is shown without the unit suffix.
    if (Double.parseDouble(withdrawalsData.getAppVol()) > 0.0D)
    {
      if (activity.withdrawalType == 3) {
        holder.shareView.setText(withdrawalsData.getAppVol());
      } else {
        holder.shareView.setText(withdrawalsData.getAppVol() + "份");
      }
      holder.shareView.setVisibility(View.VISIBLE);
      holder.moneyView.setVisibility(View.GONE);
    }
    else
    {
      holder.shareView.setVisibility(View.GONE);
    }
    String stateType = withdrawalsData.getAppStateType();
    
    activity.adjustLayoutParams(holder.handleView);
    // The button text is reset on each bind; state "22" replaces it with the
    // cancel-the-cancellation label in a smaller size.
    holder.handleView.setText("撤单");
    if (stateType.equals("22"))
    {
      holder.handleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimensionPixelSize(com.elveza.android.fund.fundtrade.DimenRes.textSize_normal_smallest));
      holder.handleView.setText("取消撤单");
    }
    // The listener captures the position and reads the list when clicked, so the list must still
    // hold the same order at that index.
    holder.handleView.setOnClickListener(new WithdrawalsCancelClickListener(this, position));
    return convertView;
  }
}
