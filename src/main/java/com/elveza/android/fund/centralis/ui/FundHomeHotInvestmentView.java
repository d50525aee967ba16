/*
 * Home card that shows seven hot investment titles parsed from JSON. setData parses the text into
 * a bean, which also feeds the card title and hint. It accepts the items only when moduldType is 8
 * and at least seven exist, reorders them, and binds each to one of the seven title views by
 * position. onClick maps the tapped view back to that position, logs a click event and opens the
 * item's link.
 */
package com.elveza.android.fund.centralis.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.elveza.android.fund.centralis.CentralisResourceIds;
import com.elveza.android.fund.centralis.LayoutIds;
import com.elveza.android.fund.centralis.ui.bean.FundHomeHotInvestmentBean;
import com.elveza.android.fund.centralis.ui.bean.FundHomeHotInvestmentItem;
import com.elveza.android.fund.util.AppUtils;
import com.elveza.android.fund.util.JsonUtils;
import com.elveza.android.fund.util.LinkRouter;
import com.elveza.android.fund.util.TextFormatUtil;
import com.elveza.android.logevent.ClickEventLogger;

import java.util.ArrayList;

/**
 * 基金首页热点投资
 */
public class FundHomeHotInvestmentView extends BaseHomeCardView implements View.OnClickListener{

	private FundHomeHotInvestmentBean bean;
	/**
	 * Position i here shows items[i] after the reorder in setData; the last id, the bottom entry,
	 * receives the item first parsed at index 4.
	 */
	private int[] titleIds = { CentralisResourceIds.up_left_main_title, CentralisResourceIds.up_middle_main_title,
			CentralisResourceIds.up_right_main_title, CentralisResourceIds.down_left_main_title, CentralisResourceIds.down_middle_main_title,
			CentralisResourceIds.down_right_main_title, CentralisResourceIds.bottom_more_hot_main_title, };

	private TextView[] titleViews = new TextView[titleIds.length];
	private ArrayList<FundHomeHotInvestmentItem> items = new ArrayList<>();
	private ArrayList<View> contentViews = new ArrayList<View>();
	private ArrayList<HotInvestmentHolder> holders = new ArrayList<HotInvestmentHolder>();

	public FundHomeHotInvestmentView(Context context) {
		this(context, null);	}


	public FundHomeHotInvestmentView(Context context, AttributeSet attrs) {
		this(context, attrs,0);
	}

	public FundHomeHotInvestmentView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs,defStyle);
	}
	@Override
	protected String getTitleName() {
		// Falls back to a fixed default title when there is no bean or its title is empty.
		return bean != null ? (TextFormatUtil.isEmptyValue(bean.getTitle()) ? "热点投资" : bean.getTitle()) : "热点投资";
	}

	@Override
	protected String getTitleHint() {
		return bean != null ?  (TextFormatUtil.isEmptyValue(bean.getSubTitle()) ? null : bean.getSubTitle()) : null;
	}

	@Override
	protected String getFootName() {
		return null;
	}

	@Override
	protected boolean hasMore() {
		return false;
	}

	public void setData(String hotInvestment) {
		contentViews.clear();
		View contentView = getLayoutInflater().inflate(LayoutIds.hot_investment_layout, getContentView(), false);
		contentViews.add(contentView);
		ArrayList<FundHomeHotInvestmentItem> parsedItems = parseItems(hotInvestment);
		// With a failed parse, a wrong module type or fewer than seven items, items keeps its
		// earlier value and setContentViews is not called.
		if (parsedItems != null && parsedItems.size() >= 7) {
			items = parsedItems;
			//将数组中下标为4的一项移到下标6
			FundHomeHotInvestmentItem item = items.get(4);
			// Example: a to g becomes a, b, c, d, f, g, e; an eighth item h stays last, after e.
			items.remove(4);
			items.add(6, item);
			for (int i = 0; i < titleIds.length; i++) {
				// Null items are skipped, so their title keeps the layout text and gets no click
				// listener.
				if (items.get(i) != null) {
					titleViews[i] = (TextView) contentView.findViewById(titleIds[i]);
					if (titleViews[i] != null) {
						HotInvestmentHolder holder = new HotInvestmentHolder(this);
						holder.textView = titleViews[i];
						titleViews[i].setText(items.get(i).getTitle());
						titleViews[i].setTextSize(TypedValue.COMPLEX_UNIT_DIP, items.get(i).getSize());
						try {
							// parseColor throws on text it cannot read, and the title then keeps
							// its layout colour.
							titleViews[i].setTextColor(Color.parseColor(items.get(i).getColor()));
						} catch (Exception e1) {
							e1.printStackTrace();
						}
						titleViews[i].setOnClickListener(this);
						holders.add(holder);
					}
				}
			}
			setContentViews(contentViews);
		}
	}

	@Override
	public void onClick(View v) {
		if(AppUtils.isRapidClick()){
			return;
		}
		int index = -1;
		int viewId = v.getId();
		// Event names follow the original item order: index 4 now holds the item first at 5 and
		// logs zt6, while index 6 holds the item first at 4 and logs zt5.
		if (viewId == titleIds[0]) {
			index = 0;
			ClickEventLogger.logEventOld(context, "jjsy.hot2.zt1");
		} else if (viewId == titleIds[1]) {
			index = 1;
			ClickEventLogger.logEventOld(context, "jjsy.hot2.zt2");
		} else if (viewId == titleIds[2]) {
			index = 2;
			ClickEventLogger.logEventOld(context, "jjsy.hot2.zt3");
		} else if (viewId == titleIds[3]) {
			index = 3;
			ClickEventLogger.logEventOld(context, "jjsy.hot2.zt4");
		} else if (viewId == titleIds[4]) {
			index = 4;
			ClickEventLogger.logEventOld(context, "jjsy.hot2.zt6");
		}else if (viewId == titleIds[5]) {
			index = 5;
			ClickEventLogger.logEventOld(context, "jjsy.hot2.zt7");
		}else if (viewId == titleIds[6]) {
			index = 6;
			ClickEventLogger.logEventOld(context, "jjsy.hot2.zt5");
		}
		// Guards against items being shorter than the tapped position.
		if (index <= items.size() - 1) {
			if (items.get(index) != null) {
				LinkRouter.openLink(context, items.get(index).getLink());
			}
		}
	}

	private ArrayList<FundHomeHotInvestmentItem> parseItems(String hotInvestment) {
		if (hotInvestment != null) {
			// bean is replaced whenever the text is non-null and before the module type check, so
			// the title and hint follow the latest text even when its items are rejected.
			bean = JsonUtils.fromJson(hotInvestment, FundHomeHotInvestmentBean.class);
			if (bean == null) {
				return null;
			}
			if (bean.getModuldType() == 8) {
				if (bean.getItems() != null) {
					return bean.getItems();
				}
			}
		}
		return null;
	}


}
