/*
 * Renders one hot-link row: a title with a highlighted keyword and an outlined, colored tag,
 * inflated from the hot-links item layout. A caller creates it with its owning list view and then
 * calls bind. bind fills the title, tag text and tag color from the item and attaches a
 * HotLinkClickListener that carries the row position. hideDivider can be called to remove the
 * bottom separator.
 */
package com.elveza.android.fund.centralis.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elveza.android.fund.centralis.CentralisResourceIds;
import com.elveza.android.fund.centralis.DimenResources;
import com.elveza.android.fund.centralis.LayoutIds;
import com.elveza.android.fund.centralis.ui.bean.FundHomeHotLinksItem;
import com.elveza.android.fund.util.TextFormatUtil;

class FundHomeHotLinkView extends LinearLayout {
	final FundHomeHotLinksView owner;

	private TextView titleView;
	private TextView tagView;
	private View divider;

	public FundHomeHotLinkView(FundHomeHotLinksView owner, Context context) {
		super(context);
		this.owner = owner;
		LayoutInflater.from(context).inflate(LayoutIds.f_home_hot_links_item, this);
		titleView = (TextView) findViewById(CentralisResourceIds.textview_title);
		tagView = (TextView) findViewById(CentralisResourceIds.textview_tag);
		divider = findViewById(CentralisResourceIds.divider);
	}

	/**
	* 设置内容，根据高亮标签高亮显示
	*/
	public void setTitleHighlight(String target, String highlight) {
		SpannableString span = TextFormatUtil.buildHighlightSpanDefault(target, highlight);
		// A null span means no highlight could be built, so the title falls back to the plain
		// target text and the row still shows its title.
		if (span != null) {
			titleView.setText(span);
		} else {
			titleView.setText(target);
		}
	}

	public void setTagText(String text) {
		tagView.setText(text);
	}

	public void setTagColor(int color) {
		// Builds a rounded outline with a 1-pixel stroke and no fill, so the tag border and its
		// text share one color.
		GradientDrawable gd = new GradientDrawable();
		gd.setCornerRadius(getResources().getDimensionPixelSize(DimenResources.dip_2));
		gd.setStroke(1, color);
		// setBackground exists from API 16; older devices use the deprecated setBackgroundDrawable
		// instead.
		if (Build.VERSION.SDK_INT >= 16) {
			tagView.setBackground(gd);
		} else {
			tagView.setBackgroundDrawable(gd);
		}
		tagView.setTextColor(color);
	}

	public void hideDivider() {
		divider.setVisibility(View.GONE);
	}

	public void bind(final FundHomeHotLinksItem item, final int position) {
		setTitleHighlight(item.getTitle(), item.getHotKey());
		setTagText(item.getTip());
		// A missing or malformed color string makes Color.parseColor throw. The catch lets bind go
		// on, so the click listener is still attached and the tag keeps its previous styling.
		try {
			setTagColor(Color.parseColor(item.getTipColor()));
		} catch (Exception e) {
			e.printStackTrace();
		}
		setOnClickListener(new HotLinkClickListener(this, position, item));
	}
}
