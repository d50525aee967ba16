/*
 * Fills the list on the money-fund selection screen. Each row shows the fund's name and code, its
 * seven-day rate, its unit accrual, its open state, a short date and a choose button. Rows reuse
 * inflated views through HqbSelectViewHolder, which stores itself as the view's tag. Each button
 * gets an HqbSelectClickListener bound to that row's fund. When wisdomFirst is set, row 0 gets a
 * highlight background and an extra marked suffix on its code line.
 */
package com.elveza.android.fund.fundtrade.activity.trade;

import android.util.TypedValue;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.elveza.android.fund.bean.FundHqb;
import com.elveza.android.fund.util.DeviceUtils;
import com.elveza.android.fund.util.TextFormatUtil;

import java.util.ArrayList;
import java.util.List;

class HqbSelectAdapter
  extends BaseAdapter
{
  final FundRedemptionHqbSelectActivity activity;
  private LayoutInflater inflater;
  private List<FundHqb> hqbList;
  /**
   * When true, position 0 is treated as the recommended fund and is drawn with the highlight
   * background and the code suffix.
   */
  private boolean wisdomFirst;
  
  public HqbSelectAdapter(FundRedemptionHqbSelectActivity hqbSelectActivity, List hqbFunds, boolean showWisdomFirst)
  {
    activity = hqbSelectActivity;
    inflater = LayoutInflater.from(hqbSelectActivity);
    // Copies the incoming list into a new ArrayList, so later changes to the caller's list do not
    // reach the adapter.
    hqbList = new ArrayList<FundHqb>(hqbFunds);
    wisdomFirst = showWisdomFirst;
  }
  
  public int getCount()
  {
    return hqbList.size();
  }
  
  public Object getItem(int position)
  {
    return hqbList.get(position);
  }
  
  public long getItemId(int position)
  {
    return position;
  }
  
  public View getView(int position, View convertView, ViewGroup parent)
  {
    HqbSelectViewHolder holder;
    if (convertView == null)
    {
      // 640-wide screens use a dedicated item layout
      if (DeviceUtils.getScreenInfo((Context) activity)[0] == 640.0F) {
        convertView = inflater.inflate(com.elveza.android.fund.fundtrade.FundTradeLayout.item_list_hqb_select_choose_640, parent, false);
      } else {
        convertView = inflater.inflate(com.elveza.android.fund.fundtrade.FundTradeLayout.item_list_hqb_select_choose, parent, false);
      }
      
      // The holder constructor looks up the row's views and sets itself as the view's tag, which
      // the reuse branch below depends on.
      holder = new HqbSelectViewHolder(activity, convertView);
    }
    else
    {
      holder = (HqbSelectViewHolder)convertView.getTag();
    }
    // Both branches set a background because a recycled view may still carry the highlight from an
    // earlier row 0.
    if ((position == 0) && (wisdomFirst)) {
      convertView.setBackgroundResource(com.elveza.android.fund.fundtrade.ColorResources.hqb_select_wisdom_bg);
    } else {
      convertView.setBackgroundResource(com.elveza.android.fund.fundtrade.ColorResources.fundredemp_light);
    }
    FundHqb fundHqb = hqbList.get(position);
    
    // splitTextEllipsis yields two strings: index 0 goes to the name line and index 1 to the code
    // line.
    String[] nameParts = TextFormatUtil.splitTextEllipsis(fundHqb.getFundName(), fundHqb.getFundCode());
    holder.nameView.setText(nameParts[0]);
    if ((position == 0) && (wisdomFirst)) {
      holder.codeView.setText(activity.buildHighlightText(nameParts[1], "(智能优选)"));
    } else {
      holder.codeView.setText(nameParts[1]);
    }
    String rateText = activity.formatRate(fundHqb.getAnnual7D());
    
    // Text longer than six characters gets the smaller sp_15 size, and six or fewer gets sp_16;
    // for example, a seven-character string such as 12.3456 gets sp_15.
    if (rateText.length() > 6) {
      holder.sevenDayRateView.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimensionPixelSize(com.elveza.android.fund.fundtrade.DimenRes.sp_15));
    } else {
      holder.sevenDayRateView.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimensionPixelSize(com.elveza.android.fund.fundtrade.DimenRes.sp_16));
    }
    holder.sevenDayRateView.setText(rateText + "%");
    
    rateText = activity.formatRate(fundHqb.getUnitAccrual());
    if (rateText.length() > 6) {
      holder.profitView.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimensionPixelSize(com.elveza.android.fund.fundtrade.DimenRes.sp_15));
    } else {
      holder.profitView.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimensionPixelSize(com.elveza.android.fund.fundtrade.DimenRes.sp_16));
    }
    holder.profitView.setText(rateText);
    
    boolean canIn = fundHqb.isCanIn();
    if (canIn) {
      holder.noteRightView.setText("开放");
    } else {
      holder.noteRightView.setText("暂停");
    }
    // Keeps only the last five characters of navDate; a navDate shorter than five characters makes
    // substring throw.
    holder.dateView.setText(fundHqb.getNavDate().substring(fundHqb.getNavDate().length() - 5, fundHqb.getNavDate().length()));
    String fundState = String.valueOf(fundHqb.getFundState());
    holder.handleView.setText("选择");
    
    // A new listener is attached on each bind, so a recycled button always acts on the fund at its
    // current position.
    holder.handleView.setOnClickListener(new HqbSelectClickListener(this, fundState, canIn, fundHqb));
    // Enabled state, background and text colour are set in both branches, so a recycled button
    // does not keep the look of a row with a different canIn value.
    if (canIn)
    {
      holder.handleView.setEnabled(true);
      holder.handleView.setBackgroundResource(com.elveza.android.fund.fundtrade.DrawableIds.bg_button_orange_round_corner);
      holder.handleView.setTextColor(activity.getResources().getColor(com.elveza.android.fund.fundtrade.ColorResources.white));
    }
    else
    {
      holder.handleView.setEnabled(false);
      holder.handleView.setBackgroundResource(com.elveza.android.fund.fundtrade.DrawableIds.fund_list_buy_disable);
      holder.handleView.setTextColor(activity.getResources().getColor(com.elveza.android.fund.fundtrade.ColorResources.fund_list_buy_disable));
    }
    return convertView;
  }
}
