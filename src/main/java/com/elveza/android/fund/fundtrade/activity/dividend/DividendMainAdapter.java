/*
 * Lists the dividend settings held in FundDividendMainActivity.dividends, wrapped in a plain title
 * row at the top and a tips row at the bottom. getCount and getDividendBean share one position
 * scheme, and getView follows it to choose which kind of row to build and how to fill it.
 */
package com.elveza.android.fund.fundtrade.activity.dividend;

import android.content.res.Resources;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elveza.android.fund.fundtrade.ColorResources;
import com.elveza.android.fund.fundtrade.DimenRes;
import com.elveza.android.fund.fundtrade.FundTradeIds;
import com.elveza.android.fund.fundtrade.FundTradeLayout;
import com.elveza.android.fund.fundtrade.util.DividendBean;

class DividendMainAdapter extends BaseAdapter {

	final FundDividendMainActivity activity;
	DividendMainAdapter(FundDividendMainActivity activity) {
		this.activity = activity;
	}
	@Override
	public Object getItem(int position) {
		
		return getDividendBean(position);
	}

	@Override
	public int getCount() {
		// n dividends give n + 2 rows: the title, the beans, then the tips. An empty list gives 0
		// rows, so neither the title nor the tips appear. For example, 3 dividends give 5 rows.
		int size = activity.dividends.size();
		if (size==0) {
			size = 0;
		}else {
			size+=2;
		}
		return size;
	}

	public DividendBean getDividendBean(int position) {
		// Row p maps to dividends[p - 1] for rows 1 to count - 2, and the title and tips rows
		// return null. With 3 dividends, row 1 gives index 0 and row 4 gives null.
		return position>0&&position<getCount()-1?activity.dividends.get(position-1):null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		if (position==0||position==getCount()-1) {
			// The adapter keeps BaseAdapter's single view type, so a recycled view may be the
			// other kind of row; the instanceof checks rebuild it when it does not match this row.
			if (convertView==null||!(convertView instanceof TextView)) {
				convertView = new TextView(activity);
				TextView view = (TextView) convertView;
				Resources res = activity.getResources();
				view.setTextColor(res.getColor(ColorResources.grey_666666));
				view.setTextSize(TypedValue.COMPLEX_UNIT_PX, 
						res.getDimensionPixelSize(DimenRes.sp_15));
				view.setBackgroundColor(res.getColor(ColorResources.bg_grey));
				int padding = res.getDimensionPixelSize(DimenRes.dip_15);
				int paddingTopBottom = res.getDimensionPixelSize(DimenRes.dip_10);
				view.setPadding(padding, paddingTopBottom, padding, paddingTopBottom);
			}
		}else {
			if (convertView==null||!(convertView instanceof LinearLayout)) {
				convertView = LayoutInflater.from(activity).inflate(FundTradeLayout.f_item_dividend_main,null);
			}
		}
		
		
		// Row 0 gets a fixed heading and the last row gets the activity's tips text.
		if (position==0) {
			((TextView)convertView).setText("选择修改分红基金");
		}else  if(position==getCount()-1) {
			((TextView)convertView).setText(activity.tips);
		}else {
			DividendBean bean = getDividendBean(position);
			if (bean!=null) {
				TextView fundName_View = (TextView) convertView.findViewById(FundTradeIds.textview_fundName);
				fundName_View.setText(bean.getFundName());
				TextView fundCode_View = (TextView) convertView.findViewById(FundTradeIds.textview_fundCode);
				fundCode_View.setText(bean.getFundCode());
				String dividendMethodDesc = "";
				// A dividend method of 0 shows the reinvestment label; any other value shows the
				// cash label.
				if (bean.getDividendMethod() == 0) {
					dividendMethodDesc = "红利再投资";
				}else {// 默认为现金分红
					dividendMethodDesc = "现金分红";
				}
				TextView dividendMethod_View = (TextView) convertView.findViewById(FundTradeIds.textview_dividendMethod);
				dividendMethod_View.setText(dividendMethodDesc);
				TextView status_View = (TextView) convertView.findViewById(FundTradeIds.textview_status);
				
				// The status label shows when either flag is set, and the cancel flag wins if both
				// are. Otherwise the label is removed from the layout.
				if (bean.isHasCancel()||bean.isOnWay()) {
					status_View.setVisibility(View.VISIBLE);
					if (bean.isHasCancel()) {// 已撤单
						status_View.setText("待确认");
					}else if (bean.isOnWay()) {// 确认中
						status_View.setText("确认中");
					}
				}else {
					status_View.setVisibility(View.GONE);
				}
				ImageView right_img = (ImageView) convertView.findViewById(FundTradeIds.right_array_img);
				if (right_img!=null) {
					// INVISIBLE keeps the arrow's space, unlike GONE, so rows with and without the
					// arrow stay aligned.
					if (bean.isHasZhShare()) {// 有转换份额，不能操作
						right_img.setVisibility(View.INVISIBLE);
					}else{ // 否则可以操作
						right_img.setVisibility(View.VISIBLE);
					}
				}
			}
			View divider = convertView.findViewById(FundTradeIds.divider);
			if (divider!=null) {
				// Hides the divider under the last bean row, which sits directly above the tips
				// row.
				if (position == getCount()-2) {
					divider.setVisibility(View.INVISIBLE);
				}else {
					divider.setVisibility(View.VISIBLE);
				}
			}
			
		}
		return convertView;
	}
	
}
