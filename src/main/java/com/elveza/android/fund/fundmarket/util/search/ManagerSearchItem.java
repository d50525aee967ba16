/*
 * Search-result row for a fund company or a fund manager. setData builds a highlighted name,
 * trying a pinyin match first and a plain match of the name as the fallback. getView inflates the
 * row once, and refresh shows the name, the company and an icon for the type. A tap logs an event
 * and opens a web page in another activity, using one of two static URL templates, which must both
 * be set before the first tap.
 */
package com.elveza.android.fund.fundmarket.util.search;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import com.elveza.android.fund.fundmarket.DrawableResources;
import com.elveza.android.fund.fundmarket.FundMarketIds;
import com.elveza.android.fund.fundmarket.LayoutResIds;
import com.elveza.android.fund.fundmarket.activity.FundMoreSearchActivity;
import com.elveza.android.fund.fundmarket.activity.FundSearchActivity;
import com.elveza.android.fund.util.TextFormatUtil;
import com.elveza.android.fund.util.backstack.GoBackListener;
import com.elveza.android.fund.util.log.DebugLogger;
import com.elveza.android.logevent.ClickEventLogger;

public class ManagerSearchItem implements OnClickListener, SearchItem {

	/**
	 * URL templates in which each '|' is replaced by the item's id; type 0 uses normalUrl, and any
	 * other type uses managerUrl.
	 */
	private static String normalUrl;
	private static String managerUrl;
	

	public static void setNormalUrl(String url) {
		normalUrl = url;
	}

	public static void setManagerUrl(String url) {
		managerUrl = url;
	}

	final private int kind = 0;// 0:company; 1:manager

	private FundCompanyManagerItem data;
	private SpannableString highlightedName;
	private TextView nameView, companyView;
	private ImageView icon;
	private View itemView;

	public ManagerSearchItem(FundCompanyManagerItem item, String keyword) {
		setData(item, keyword);
	}

	@Override
	public View getView(Context context) {
		if (itemView == null) {
			itemView = LayoutInflater.from(context).inflate(LayoutResIds.f_fund_search_result_manager_company, null);
			nameView = (TextView) itemView.findViewById(FundMarketIds.textview_name);
			companyView = (TextView) itemView.findViewById(FundMarketIds.textview_company);
			icon = (ImageView) itemView.findViewById(FundMarketIds.icon);
			itemView.setOnClickListener(this);
		}
		refresh();
		return itemView;
	}

	@Override
	public void openDetail(Context context) {
		if (context instanceof GoBackListener)
			((GoBackListener) context).setGoBack();
		Intent intent = new Intent();
		// The target activity is named by a string and receives the finished URL under
		// "commonurl".
		intent.setClassName(context,"com.elveza.android.fund.fundmore.activity.FundAdActivity");
		String url = data.getType() == 0 ? normalUrl : managerUrl;
		url = url.replace("|", data.getId());
		intent.putExtra("commonurl", url);
		DebugLogger.info("FundSearchDebug", url);
		context.startActivity(intent);
	}

	@Override
	public void setData(Object data, String keyword) {
		// Null or wrong-type data leaves the previous item and its highlight unchanged.
		if (data == null || !(data instanceof FundCompanyManagerItem))
			return;
		this.data = (FundCompanyManagerItem) data;

		highlightedName = TextFormatUtil.buildHighlightSpanInDefault(this.data.getName(), this.data.getPinyin(), keyword);
		if (highlightedName == null)
			highlightedName = TextFormatUtil.buildHighlightSpanDefault(this.data.getName(), keyword);
	}

	@Override
	public void refresh() {
		// Uses views that are created only in getView, so getView must have run first.
		nameView.setText(highlightedName != null ? highlightedName : this.data.getName());
		companyView.setText(data.getCompany());
		icon.setImageResource(data.getType() == 0 ? DrawableResources.f_icon_search_company : DrawableResources.f_icon_search_manager);
	}

	@Override
	public void onClick(View v) {
		// 日志
		Context context = v.getContext();
		// Logs a different event for the main search screen and the more-results screen, and
		// nothing for any other host.
		if (context instanceof FundSearchActivity) {
			ClickEventLogger.logEventOld(context, "search.jg.jjgs");
		} else if (context instanceof FundMoreSearchActivity) {
			ClickEventLogger.logEventOld(context, "search.jjgsmore.pz");
		}
		
		openDetail(v.getContext());
	}

}
