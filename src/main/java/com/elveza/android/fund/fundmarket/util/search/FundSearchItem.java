/*
 * Builds and drives one fund row in the search results. setData stores the fund and builds a
 * highlighted code, getView inflates the row once, and refresh fills in the name, code, add icon
 * and type tags. A tap on the row logs an event, then either hands a formatted fund string back to
 * the calling activity or opens the fund detail page. A tap on the add icon logs an event and
 * starts a watchlist add, with a confirmation dialog first for sub-codes. The static width limits
 * are shared by all rows and are measured once: first addMeasureView, then measureMaxWidth after
 * layout.
 */
package com.elveza.android.fund.fundmarket.util.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.SpannableString;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elveza.android.fund.bean.Fund;
import com.elveza.android.fund.bean.Fund.CodeType;
import com.elveza.android.fund.bean.FundInfo;
import com.elveza.android.fund.fundmarket.DrawableResources;
import com.elveza.android.fund.fundmarket.FundMarketIds;
import com.elveza.android.fund.fundmarket.LayoutResIds;
import com.elveza.android.fund.fundmarket.activity.FundMoreSearchActivity;
import com.elveza.android.fund.fundmarket.activity.FundSearchActivity;
import com.elveza.android.fund.fundmarket.util.favorite.FundWatchToggle;
import com.elveza.android.fund.util.DialogManager;
import com.elveza.android.fund.util.FundDetailLauncher;
import com.elveza.android.fund.util.FundTypeUtil;
import com.elveza.android.fund.util.TextFormatUtil;
import com.elveza.android.fund.util.backstack.GoBackListener;
import com.elveza.android.fund.util.log.DebugLogger;
import com.elveza.android.fund.util.stock.StockQueryHelper;
import com.elveza.android.logevent.ClickEventLogger;

import java.util.HashSet;

public class FundSearchItem implements OnClickListener, SearchItem {
	
	
	private Fund fund;
	private SpannableString highlightedName, highlightedCode;
	private String keyword;

	/**
	 * Shared by every row, and zero means not yet measured. maxTextWidth is the pixel width left
	 * for the name; maxWords is how many sample characters fit at 16 dp.
	 */
	public static int maxTextWidth = 0, maxWords = 0;
	private TextView nameView, codeView;
	private ImageView addImage;
	private LinearLayout typeLayout;
	private View view;
	
	/**
	 * When true, the add icon is hidden and a tap on the row returns the fund to the calling
	 * activity instead of opening its detail page.
	 */
	private boolean finishOnSelect = false;
	
	
	public FundSearchItem(Fund fund, String keyword){
		setData(fund, keyword);
	}
	
	public FundSearchItem(Fund fund, String keyword, boolean finishOnClick){
		setData(fund, keyword);
		finishOnSelect = finishOnClick;
	}

	/**
	 * Inflates only on the first call and reuses the view after that; refresh runs on every call
	 * so a reused view shows the current fund and add state.
	 */
	public View getView(Context context) {
		if (view==null)
			initViews(context);
		refresh();
		return view;
	}
	
	/**
	 * Puts a hidden copy of the row, with a six-digit placeholder code, at index 0 of parent so
	 * that measureMaxWidth can read real widths once layout has run. Does nothing once a width is
	 * known.
	 */
	public static void addMeasureView(ViewGroup parent){
		if (maxTextWidth>0)
			return ;
		View view = LayoutInflater.from(parent.getContext()).inflate(LayoutResIds.f_fund_search_result_fund, null);
		TextView codeView = (TextView)view.findViewById(FundMarketIds.textview_code);
		codeView.setText("000000");
		view.setVisibility(View.INVISIBLE);
		parent.addView(view, 0);
	}
	/**
	 * 测量文本可用宽度
	 */
	public static void measureMaxWidth(ViewGroup parent) {
		if (maxTextWidth > 0) // 只有在从0变化到大于0的时候才需要测量
			return;
		// Expects the measuring view at child 0, already laid out. If either width is zero,
		// maxTextWidth stays 0, but the child is still removed.
		try {
			View layout = parent.getChildAt(0);
			TextView nameView = (TextView) layout.findViewById(FundMarketIds.textview_name);
			View codeView = layout.findViewById(FundMarketIds.textview_code);
			View nameLayout = layout.findViewById(FundMarketIds.layout_name);
			int totalWidth = nameLayout.getWidth();
			int codeWidth = codeView.getWidth();
			// The name gets the row's name area minus the code column; for example, a 300 px area
			// and an 80 px code leave 220 px.
			int newWidth = totalWidth - codeWidth;
			if (codeWidth > 0 && newWidth > 0) {
				maxTextWidth = newWidth;
				nameView.setMaxWidth(newWidth);
				DebugLogger.info("FundSearchDebug", "layout:" + totalWidth + ",code:" + codeWidth);
				if (maxWords <= 0) {
					String testStr = "一二三四五六七八九十一二三四五六七八九十一二三四五六七八九十";
					Context context = nameView.getContext();
					Paint textPaint = new Paint();
					textPaint.setTextSize(TextFormatUtil.dpToPx(context, 16));
					int gapWidth = TextFormatUtil.dpToPx(context, 20);
					// Tries ever shorter tails of the 30-character sample at 16 dp and keeps the
					// first length that fits in maxTextWidth minus a 20 dp gap. For example, with
					// 220 px left after the gap and 20 px per glyph, the loop stops at 11. If
					// nothing fits, maxWords stays 0.
					for (int i = 0; i < testStr.length(); ++i) {
						String candidate = testStr.substring(i);
						float w = textPaint.measureText(candidate);
						DebugLogger.info("FundSearchDebug", "length:" + (testStr.length() - i) + ",text width:" + w + ",max width:" + maxTextWidth);
						if (w <= maxTextWidth - gapWidth) {
							maxWords = testStr.length() - i;
							DebugLogger.info("FundSearchDebug", "sMaxWords:" + maxWords);
							break;
						}
					}
				}
			}
			parent.removeView(layout);
		} catch (Exception e) {
			// An exception is printed and ends the measurement; the parent may then still hold the
			// measuring view.
			e.printStackTrace();
		}
	}
	

	private void initViews(Context context) {
		view = LayoutInflater.from(context).inflate(LayoutResIds.f_fund_search_result_fund, null);
		nameView = (TextView) view.findViewById(FundMarketIds.textview_name);
		codeView = (TextView) view.findViewById(FundMarketIds.textview_code);
		addImage = (ImageView) view.findViewById(FundMarketIds.imageview_add);
		typeLayout = (LinearLayout) view.findViewById(FundMarketIds.layout_type);
		view.setOnClickListener(this);
		addImage.setOnClickListener(this);
		if (maxTextWidth>0)
			nameView.setMaxWidth(maxTextWidth);
	}

	/**
	 * Maps the code type to a bracketed label that is shown after the name and sent back in pick
	 * mode; Normal and any unlisted type get an empty suffix.
	 */
	private String getTypeSuffix(Context context) {
		CodeType type = fund.getCodeType(context);
		String suffix = "";
		switch (type) {
		case RealSG:
			suffix = "(申购)";
			break;
		case QDT:
			suffix = "(强定投)";
			break;
		case BackCode:
			suffix = "(后端)";
			break;
		}
		return suffix;
	}

	@Override
	public void refresh() {
		Context context = nameView.getContext();
		// 基金名称
		if (highlightedCode == null && keyword!=null && keyword.length()>0) {
			// Runs only while the code has no highlight, so a query highlights either the code or
			// the name. A keyword that starts with a Latin letter first tries a pinyin match, with
			// a plain match of the name as the fallback.
			char c = keyword.charAt(0);
			if ((c>='A' && c<='Z') || (c>='a' && c<='z'))
				highlightedName = TextFormatUtil.buildHighlightSpanInWithColor(fund.getmFundName(), getTypeSuffix(context), fund.getPinyin(), keyword);
			if (highlightedName == null) 
				highlightedName = TextFormatUtil.buildHighlightSpanWithColor(fund.getmFundName(), getTypeSuffix(context), keyword);
		}
		if (highlightedName != null){
			nameView.setText(highlightedName);
		} else {
			String text = fund.getmFundName() + getTypeSuffix(context);
			nameView.setText(text);
		}
		// 文本适配：按可用宽度在16到12之间选择字号
		Paint textPaint = new Paint();
		int gapWidth = TextFormatUtil.dpToPx(context, 20);
		// Steps down from 16 to 12 dp and takes the first size at which the bare fund name,
		// without its suffix, fits in maxTextWidth minus 20 dp; 12 is used whatever the width.
		// While maxTextWidth is still 0 nothing fits, so the row uses 12.
		for (int i = 16; i >= 12; --i) {
			textPaint.setTextSize(TextFormatUtil.dpToPx(context, i));
			if (i==12 || textPaint.measureText(fund.getmFundName()) <= maxTextWidth - gapWidth)	{
				nameView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, i);
				break;
			}
		}
		
		// 基金代码
		codeView.setText(highlightedCode != null ? highlightedCode : fund.getmFundCode());
		// 添加按钮
		FundTypeUtil futil = FundTypeUtil.getInstance();
		// Guaranteed funds and pick-mode rows hide the add icon; every other row shows the added
		// or not-added image from the fund's flag.
		if (futil.isGuaranteedFund(fund) || finishOnSelect) {
			addImage.setVisibility(View.GONE);
		} else {
			addImage.setVisibility(View.VISIBLE);
			addImage.setImageResource(fund.getmIsAdd() ? DrawableResources.self_fund_added : DrawableResources.self_fund_add);
		}
		// 标签
		SearchTagBinder.setTags(typeLayout, futil.parseTypeNames(fund.getmFundTypeCode()));
	}

	/**
	 * Changes only the icon image, without the visibility rule in refresh, and does nothing until
	 * getView has built the row.
	 */
	public void refreshAddIcon() {
		if (view!=null && addImage!=null)
			addImage.setImageResource(fund.getmIsAdd() ? DrawableResources.self_fund_added : DrawableResources.self_fund_add);
	}
	

	@Override
	public void openDetail(Context context) {
		// In pick mode the context must be an Activity; it gets RESULT_OK with the extra "fund" in
		// the form $name+suffix[code]$, for example $Alpha[000001]$ for a Normal code. In all
		// other cases, non-guaranteed funds are recorded in the search history and the detail page
		// opens with the code and name.
		if (context instanceof GoBackListener)
			((GoBackListener) context).setGoBack();
		FundTypeUtil futil = FundTypeUtil.getInstance();
		if (finishOnSelect) {
			Intent intent = new Intent();
			intent.putExtra("fund", "$"+fund.getmFundName()+getTypeSuffix(context)+"["+fund.getmFundCode()+"]$");
			Activity activity = (Activity)context;
			activity.setResult(Activity.RESULT_OK, intent);
			if (!activity.isFinishing())
				activity.finish();
			return;
		} else {
			if (!futil.isGuaranteedFund(fund)) {
				if (futil.isHongKongFund(fund)) {
					FundSearchHistoryUtil.getInstance(context).recordClick(fund);
				} else {
					FundSearchHistoryUtil.getInstance(context).recordClick(fund);
				}
			}
		}
		FundInfo fundInfo = new FundInfo();
		fundInfo.setCode(fund.getmFundCode());
		fundInfo.setName(fund.getmFundName());
		FundDetailLauncher.openFundDetail(context, fundInfo);
	}

	@Override
	public void setData(Object data,String keyword) {
		// Null is ignored. Other non-Fund data still replaces the keyword but keeps the old fund
		// and highlights. Both highlights are reset here; the code highlight is built when the
		// keyword starts with a digit or a Latin letter, and the name highlight is left to
		// refresh.
		if (data!=null){
			this.keyword = keyword;
			if (data instanceof Fund){
				fund = (Fund) data;
				highlightedName = null;
				highlightedCode = null;
				 if (keyword!=null && !keyword.equals("")) {
					char c = keyword.charAt(0);
					if ((c>='0' && c<='9') || (c>='A' && c<='Z')|| (c>='a' && c<='z'))
						highlightedCode = TextFormatUtil.buildHighlightSpanDefault(fund.getmFundCode(), keyword);
				}
			}
		}
	}

	@Override
	public void onClick(View v) {
		// Serves both the row and the add icon, told apart by identity; each first logs an event
		// chosen by the hosting activity and whether its history is showing.
		Context context = v.getContext();
		if (v.equals(view)) {
			// 日志
			if (context instanceof FundSearchActivity) {
				if (((FundSearchActivity) context).isHistoryVisible()) {
					ClickEventLogger.logEventOld(context, "search.jjpz");
				} else {
					if (FundTypeUtil.getInstance().isGuaranteedFund(fund)) {
						ClickEventLogger.logEventOld(context, "search.jg.gaoduan");
					} else {
						ClickEventLogger.logEventOld(context, "search.jg.jjpz");
					}
				}
			} else if (context instanceof FundMoreSearchActivity) {
				if (FundTypeUtil.getInstance().isGuaranteedFund(fund)) {
					ClickEventLogger.logEventOld(context, "search.gdmore.pz");
				} else {
					ClickEventLogger.logEventOld(context, "search.jjmore.pz");
				}
			}
			
			openDetail(context);
		} else if (v.equals(addImage)) {
			// 日志
			if (context instanceof FundSearchActivity) {
				if (((FundSearchActivity) context).isHistoryVisible()) {
					ClickEventLogger.logEventOld(context, "search.add");
				} else {
					ClickEventLogger.logEventOld(context, "search.jg.add");
				}
			} else if (context instanceof FundMoreSearchActivity) {
				ClickEventLogger.logEventOld(context, "search.jjmore.add");
			}
			
			// Only adding is handled; tapping the icon of a fund that is already added just logs
			// the tap.
			if (!fund.getmIsAdd()) {
				FundTypeUtil futil = FundTypeUtil.getInstance();
				
				if (futil.isHongKongFund(fund) || futil.isGuaranteedFund(fund)) {
					// 不能对港股、高端进行添加自选操作
					Toast.makeText(v.getContext(), "该基金暂不支持添加自选", Toast.LENGTH_SHORT).show();
					return;
				}
				
				// Normal codes are added at once. Other code types look up the main fund's code
				// and name and ask for confirmation first; the confirm button calls addToWatchlist
				// through FundDialogListener.
				CodeType codeType = fund.getCodeType(context);
				switch (codeType) {
				case Normal:
					addToWatchlist(context);
					break;
				default:
					// 区分后端、强定投、申购，通过该代码查找对应的主基金信息
					String ctypeName = "";
					switch (codeType) {
					case RealSG:
						ctypeName = "申购";
						break;
					case QDT:
						ctypeName = "强定投";
						break;
					case BackCode:
						ctypeName = "后端购买";
						break;
					default:
						break;
					}
					StockQueryHelper queryHelper = StockQueryHelper.getInstance(context);
					String mCode = queryHelper.findCodeByAnyCode(fund.getmFundCode());
					String mName = queryHelper.getFundName(mCode);
					// --------------提示弹出框------------start
					DialogManager dialogManager = new DialogManager(v.getContext());
					dialogManager.showDialog(dialogManager.showTwoButtonDialog(null,
							"您当前添加的基金是主基金-" + mName + "（" + mCode + "）的" + ctypeName + "代码。" + 
									"继续，将添加主基金至自选基金。", "继续添加", null, new FundDialogListener(this, context), null));
					// --------------提示弹出框------------end
					break;
				}
			}
		}
	}
	
	final void addToWatchlist(Context context) {
		// Makes a new Fund whose code is mapped by findCodeByAnyCode, so a sub-code adds its main
		// fund, and keeps the current add flag. The same bundle goes to FundWatchToggle and to
		// AddFundHandler, which reads the fund back from it. The context must be an Activity.
		StockQueryHelper stockQueryHelper = StockQueryHelper.getInstance(context);
		Bundle bundle = new Bundle();
		bundle.putSerializable("stock", new Fund(fund.getmFundName(), stockQueryHelper.findCodeByAnyCode(fund.getmFundCode()),fund.getmIsAdd()));
		bundle.putBoolean("isDialogShow", false);
		new FundWatchToggle((Activity)context, bundle, new AddFundHandler(this, bundle, context));
	}

	/**
	 * 根据参数更新添加状态
	 * @param selfFunds
	 * @return 是否已添加
	 */
	public boolean updateAddState(HashSet<String> selfFunds) {
		// A null set leaves the flag as it was and returns false; otherwise the flag follows
		// whether the fund code is in the set. The icon is not redrawn here; refresh or
		// refreshAddIcon does that.
		if (selfFunds == null)
			return false;
		boolean added = selfFunds.contains(fund.getmFundCode());
		fund.setmIsAdd(added);
		return added;
	}
	
	
}
