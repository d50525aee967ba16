/*
 * Shows a home card of link rows parsed from JSON, with a title, a subtitle and a footer that
 * opens the module's more link. setData updates the header texts first. It then builds one
 * FundHomeHotLinkView per non-null item and hands the rows to the base card. The overridden
 * getters feed the base class the values stored by setTitleHintFoot.
 */
package com.elveza.android.fund.centralis.ui;

import android.content.Context;
import android.view.View;

import com.elveza.android.fund.centralis.ui.bean.FundHomeHotLinksBean;
import com.elveza.android.fund.centralis.ui.bean.FundHomeHotLinksItem;
import com.elveza.android.fund.centralis.ui.bean.FundHomeModule;
import com.elveza.android.fund.util.JsonUtils;
import com.elveza.android.fund.util.log.DebugLogger;

import java.util.ArrayList;

public class FundHomeHotLinksView extends BaseHomeCardView {
	/**
	 * Reused across calls and cleared before each rebuild, so rows from earlier data do not pile
	 * up.
	 */
	private ArrayList<View> contentViews = new ArrayList<View>();
	private String titleName = null;
	private String moreText = null;
	public FundHomeHotLinksView(Context context) {
		super(context);
		this.initLayout();
	}

	private void initLayout() {
		
	}

	/**
	 * A null bean changes nothing. A bean whose items are null updates only the header and footer
	 * and skips the row rebuild.
	 */
	public void setData(String json) {
		DebugLogger.info("FundHomeHotLinksView", json);
		FundHomeHotLinksBean bean = JsonUtils.fromJson(json, FundHomeHotLinksBean.class);
		if (bean != null) {
			setTitleHintFoot(bean);
			if (bean.getItems() != null) {
				contentViews.clear();
				for (int i = 0; i < bean.getItems().length; i++) {
					FundHomeHotLinksItem item = bean.getItems()[i];
					if (item != null) {
						DebugLogger.info("FundHomeHotLinksView", item.toString());
						FundHomeHotLinkView linkView = new FundHomeHotLinkView(this, getContext());
						// Numbers are 1-based array indices, so a null item leaves a gap: for
						// items [a, null, c] the rows are numbered 1 and 3.
						linkView.bind(item, i+1);
						// Only the last array slot hides its divider. If that slot is null, the
						// last row shown keeps its divider.
						if (i == bean.getItems().length - 1) {
							linkView.hideDivider();
						}
						contentViews.add(linkView);
					}
				}
				setContentViews(contentViews);
			}
		}
	}

	/**
	 * The texts are stored before super.refresh, so the overridden getters already return the new
	 * values during the refresh. A new footer listener bound to this module replaces any earlier
	 * one.
	 */
	private void setTitleHintFoot(FundHomeModule module) {
		titleName=module.getTitle();
		moreText=module.getMoreText();
		subTitle=module.getSubTitle();
		super.refresh();
		getFootView().setOnClickListener(new HotLinksMoreClickListener(this, module));
	}

	@Override
	protected boolean showFootMore() {
		return true;
	}

	@Override
	protected String getTitleName() {
		return titleName;
	}

	@Override
	protected String getTitleHint() {
		return subTitle;
	}

	@Override
	protected String getFootName() {
		return moreText;
	}

	@Override
	protected boolean hasMore() {
		return false;
	}
    /**
     * Backs getTitleHint and is set together with the other header texts in setTitleHintFoot.
     */
    private String subTitle = null;

}
