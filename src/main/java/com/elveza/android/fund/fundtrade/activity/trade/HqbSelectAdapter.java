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

/**
 * List adapter for the money-fund choice screen; it copies the list it is given, so later changes
 * to the caller's list don't show here until a new adapter is built.
 */
class HqbSelectAdapter
  extends BaseAdapter
{
  final FundRedemptionHqbSelectActivity activity;
  private LayoutInflater inflater;
  private List<FundHqb> hqbList;
  private boolean wisdomFirst;
  
  public HqbSelectAdapter(FundRedemptionHqbSelectActivity paramFundRedemptionHqbSelectActivity, List paramList, boolean paramBoolean)
  {
    activity = paramFundRedemptionHqbSelectActivity;
    inflater = LayoutInflater.from(paramFundRedemptionHqbSelectActivity);
    // Copied into a new ArrayList, so a null list throws here.
    hqbList = new ArrayList<FundHqb>(paramList);
    wisdomFirst = paramBoolean;
  }
  
  public int getCount()
  {
    return hqbList.size();
  }
  
  public Object getItem(int paramInt)
  {
    return hqbList.get(paramInt);
  }
  
  public long getItemId(int paramInt)
  {
    // The id is just the row position, so ids are not stable across data changes.
    return paramInt;
  }
  
  public View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    HqbSelectViewHolder localHqbSelectViewHolder;
    if (paramView == null)
    {
      // 640-wide screens use a dedicated item layout
      if (DeviceUtils.getScreenInfo((Context) activity)[0] == 640.0F) {
        paramView = inflater.inflate(com.elveza.android.fund.fundtrade.FundTradeLayout.item_list_hqb_select_choose_640, paramViewGroup, false);
      } else {
        paramView = inflater.inflate(com.elveza.android.fund.fundtrade.FundTradeLayout.item_list_hqb_select_choose, paramViewGroup, false);
      }
      
      // The holder constructor stores itself as the view's tag; the recycled branch below depends
      // on that.
      localHqbSelectViewHolder = new HqbSelectViewHolder(activity, paramView);
    }
    else
    {
      localHqbSelectViewHolder = (HqbSelectViewHolder)paramView.getTag();
    }
    // Only row 0 gets the highlight background when wisdomFirst is set; every other row resets to
    // the plain colour, which recycled rows need.
    if ((paramInt == 0) && (wisdomFirst)) {
      paramView.setBackgroundResource(com.elveza.android.fund.fundtrade.ColorResources.hqb_select_wisdom_bg);
    } else {
      paramView.setBackgroundResource(com.elveza.android.fund.fundtrade.ColorResources.fundredemp_light);
    }
    FundHqb localFundHqb = (FundHqb)hqbList.get(paramInt);
    
    // Index 0 holds the name text and index 1 the code text.
    String[] arrayOfString = TextFormatUtil.splitTextEllipsis(localFundHqb.getFundName(), localFundHqb.getFundCode());
    localHqbSelectViewHolder.nameView.setText(arrayOfString[0]);
    // The same row-0 rule adds the "(智能优选)" label to the code text.
    if ((paramInt == 0) && (wisdomFirst)) {
      localHqbSelectViewHolder.codeView.setText(activity.buildHighlightText(arrayOfString[1], "(智能优选)"));
    } else {
      localHqbSelectViewHolder.codeView.setText(arrayOfString[1]);
    }
    String str = activity.formatRate(localFundHqb.getAnnual7D());
    
    // Strings longer than six characters, such as "12.3456", use the smaller 15sp size so they
    // fit; shorter ones use 16sp.
    if (str.length() > 6) {
      localHqbSelectViewHolder.sevenDayRateView.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimensionPixelSize(com.elveza.android.fund.fundtrade.DimenRes.sp_15));
    } else {
      localHqbSelectViewHolder.sevenDayRateView.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimensionPixelSize(com.elveza.android.fund.fundtrade.DimenRes.sp_16));
    }
    localHqbSelectViewHolder.sevenDayRateView.setText(str + "%");
    
    str = activity.formatRate(localFundHqb.getUnitAccrual());
    if (str.length() > 6) {
      localHqbSelectViewHolder.profitView.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimensionPixelSize(com.elveza.android.fund.fundtrade.DimenRes.sp_15));
    } else {
      localHqbSelectViewHolder.profitView.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimensionPixelSize(com.elveza.android.fund.fundtrade.DimenRes.sp_16));
    }
    localHqbSelectViewHolder.profitView.setText(str);
    
    boolean bool = localFundHqb.isCanIn();
    if (bool) {
      localHqbSelectViewHolder.noteRightView.setText("开放");
    } else {
      localHqbSelectViewHolder.noteRightView.setText("暂停");
    }
    // Keeps the last five characters of the date, so "2015-06-30" shows as "06-30"; a date shorter
    // than five characters throws.
    localHqbSelectViewHolder.dateView.setText(localFundHqb.getNavDate().substring(localFundHqb.getNavDate().length() - 5, localFundHqb.getNavDate().length()));
    String fundState = String.valueOf(localFundHqb.getFundState());
    localHqbSelectViewHolder.handleView.setText("选择");
    
    // A new listener each bind ties the click to this row's current fund, not to whatever fund the
    // recycled view showed before.
    localHqbSelectViewHolder.handleView.setOnClickListener(new HqbSelectClickListener(this, fundState, bool, localFundHqb));
    // The enabled state and colours follow isCanIn, so a paused fund's button is greyed and can't
    // be tapped.
    if (bool)
    {
      localHqbSelectViewHolder.handleView.setEnabled(true);
      localHqbSelectViewHolder.handleView.setBackgroundResource(com.elveza.android.fund.fundtrade.DrawableIds.bg_button_orange_round_corner);
      localHqbSelectViewHolder.handleView.setTextColor(activity.getResources().getColor(com.elveza.android.fund.fundtrade.ColorResources.white));
    }
    else
    {
      localHqbSelectViewHolder.handleView.setEnabled(false);
      localHqbSelectViewHolder.handleView.setBackgroundResource(com.elveza.android.fund.fundtrade.DrawableIds.fund_list_buy_disable);
      localHqbSelectViewHolder.handleView.setTextColor(activity.getResources().getColor(com.elveza.android.fund.fundtrade.ColorResources.fund_list_buy_disable));
    }
    return paramView;
  }
}
