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

/**
 * Reads the activity's withdrawalList directly, so the list must only change on the UI thread and
 * be followed by notifyDataSetChanged.
 */
class WithdrawalsAdapter
  extends BaseAdapter
{
  final FundWithdrawalsActivity activity;
  private LayoutInflater inflater;
  
  public WithdrawalsAdapter(FundWithdrawalsActivity paramFundWithdrawalsActivity)
  {
    activity = paramFundWithdrawalsActivity;
    inflater = LayoutInflater.from(paramFundWithdrawalsActivity);
  }
  
  public int getCount()
  {
    return activity.withdrawalList.size();
  }
  
  public Object getItem(int paramInt)
  {
    return activity.withdrawalList.get(paramInt);
  }
  
  public long getItemId(int paramInt)
  {
    return paramInt;
  }
  
  public View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    WithdrawalsViewHolder localWithdrawalsViewHolder;
    if (paramView == null)
    {
      localWithdrawalsViewHolder = new WithdrawalsViewHolder(activity);
      paramView = inflater.inflate(com.elveza.android.fund.fundtrade.FundTradeLayout.item_list_fund_withdrawals, paramViewGroup, false);
      
      localWithdrawalsViewHolder.nameView = ((TextView)paramView.findViewById(com.elveza.android.fund.fundtrade.FundTradeIds.txt_fund_withdrawals_name));
      localWithdrawalsViewHolder.codeView = ((TextView)paramView.findViewById(com.elveza.android.fund.fundtrade.FundTradeIds.txt_fund_withdrawals_code));
      localWithdrawalsViewHolder.businessTypeView = ((TextView)paramView.findViewById(com.elveza.android.fund.fundtrade.FundTradeIds.txt_fund_withdrawals_business_type));
      localWithdrawalsViewHolder.moneyView = ((TextView)paramView.findViewById(com.elveza.android.fund.fundtrade.FundTradeIds.txt_fund_withdrawals_money));
      localWithdrawalsViewHolder.shareView = ((TextView)paramView.findViewById(com.elveza.android.fund.fundtrade.FundTradeIds.txt_fund_withdrawals_share));
      localWithdrawalsViewHolder.handleView = ((TextView)paramView.findViewById(com.elveza.android.fund.fundtrade.FundTradeIds.txt_fund_withdrawals_handle));
      
      Paint localPaint = new Paint();
      localPaint.setTextSize(activity.getResources().getDimensionPixelSize(com.elveza.android.fund.fundtrade.DimenRes.textSize_normal));
      // The name and code columns are fixed to the width of seven CJK glyphs plus 5px, which
      // matches the 7 passed to splitTextEllipsisShort below.
      localWithdrawalsViewHolder.nameView.setWidth((int)localPaint.measureText("长虹长虹长虹长") + 5);
      localWithdrawalsViewHolder.codeView.setWidth((int)localPaint.measureText("长虹长虹长虹长") + 5);
      
      paramView.setTag(localWithdrawalsViewHolder);
    }
    else
    {
      localWithdrawalsViewHolder = (WithdrawalsViewHolder)paramView.getTag();
    }
    FundWithdrawalsData localFundWithdrawalsData = (FundWithdrawalsData)activity.withdrawalList.get(paramInt);
    
    String[] arrayOfString = TextFormatUtil.splitTextEllipsisShort(localFundWithdrawalsData.getFundName(), localFundWithdrawalsData.getFundCode(), 7);
    localWithdrawalsViewHolder.nameView.setText(arrayOfString[0]);
    localWithdrawalsViewHolder.codeView.setText(arrayOfString[1]);
    activity.adjustTextSize(localWithdrawalsViewHolder.businessTypeView);
    localWithdrawalsViewHolder.businessTypeView.setText(localFundWithdrawalsData.getBusinType());
    // parseDouble throws on a null or non-numeric amount; zero or less shows "--".
    if (Double.parseDouble(localFundWithdrawalsData.getAppAmount()) > 0.0D) {
      localWithdrawalsViewHolder.moneyView.setText(localFundWithdrawalsData.getAppAmount() + "元");
    } else {
      localWithdrawalsViewHolder.moneyView.setText("--");
    }
    // The money view is made visible again because a recycled row may have hidden it.
    localWithdrawalsViewHolder.moneyView.setVisibility(View.VISIBLE);
    // When there is a share volume, it replaces the amount: the share view shows and the money
    // view hides.
    if (Double.parseDouble(localFundWithdrawalsData.getAppVol()) > 0.0D)
    {
      // Type 3 shows the volume without the "份" unit.
      if (activity.withdrawalType == 3) {
        localWithdrawalsViewHolder.shareView.setText(localFundWithdrawalsData.getAppVol());
      } else {
        localWithdrawalsViewHolder.shareView.setText(localFundWithdrawalsData.getAppVol() + "份");
      }
      localWithdrawalsViewHolder.shareView.setVisibility(View.VISIBLE);
      localWithdrawalsViewHolder.moneyView.setVisibility(View.GONE);
    }
    else
    {
      localWithdrawalsViewHolder.shareView.setVisibility(View.GONE);
    }
    String str = localFundWithdrawalsData.getAppStateType();
    
    activity.adjustLayoutParams(localWithdrawalsViewHolder.handleView);
    // The label is reset to "撤单" each bind so recycled rows don't keep "取消撤单"; the smaller text
    // size set for state 22 is not reset.
    localWithdrawalsViewHolder.handleView.setText("撤单");
    if (str.equals("22"))
    {
      localWithdrawalsViewHolder.handleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimensionPixelSize(com.elveza.android.fund.fundtrade.DimenRes.textSize_normal_smallest));
      localWithdrawalsViewHolder.handleView.setText("取消撤单");
    }
    // The listener keeps the position, not the item, so it looks the item up again at click time.
    localWithdrawalsViewHolder.handleView.setOnClickListener(new WithdrawalsCancelClickListener(this, paramInt));
    return paramView;
  }
}
