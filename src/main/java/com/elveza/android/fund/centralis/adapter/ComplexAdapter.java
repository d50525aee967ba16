/*
 * Feeds an AdapterView such as a ListView from a list of ProductItem rows, turning each row into
 * either a coloured section title or a product card. getView picks the layout from isHeader and
 * then from the item's getItemId, and fills the holder's text views from the item's getValueN
 * strings. Numbers are styled with spans built by the four create*Text helpers. Every call
 * attaches fresh click listeners bound to the current item and position. The listener fields set
 * through setRowListener and setButtonListener are package-visible and start as null.
 */
package com.elveza.android.fund.centralis.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elveza.android.fund.centralis.ColorResources;
import com.elveza.android.fund.centralis.DimenResources;
import com.elveza.android.fund.centralis.CentralisResourceIds;
import com.elveza.android.fund.centralis.LayoutIds;
import com.elveza.android.fund.centralis.model.ProductItem;
import com.elveza.android.fund.util.TextFormatUtil;
import com.elveza.android.fund.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter that draws a title row or one of five card types (0 to 4, the item id) from each ProductItem.
 * getViewTypeCount is not overridden, so the list may hand back a recycled view of any layout.
 * Each holder is therefore stored under a tag keyed by its layout ID, and a view without the right
 * key is inflated again.
 */
public class ComplexAdapter extends BaseAdapter {

	/**
	 * The empty list assigned here is overwritten by the constructor, which stores the caller's
	 * list itself and not a copy, so later changes to that list are what getCount and getView see.
	 */
	private List<ProductItem> items = new ArrayList<ProductItem>();
	private LayoutInflater inflater;
	private Context context;
	/**
	 * Package-visible and null until setRowListener is called; nothing in this class invokes it
	 * directly.
	 */
	ProductRowListener rowListener;
	/**
	 * Null until setButtonListener is called; like rowListener, it is only stored in this class.
	 */
	ProductButtonListener buttonListener;

	/**
	 * Builds the inflater from the context once, so getView does not look it up for every row. The
	 * context is also kept for resources, colours and dp conversion.
	 */
	public ComplexAdapter(Context context, List<ProductItem> items) {
		super();
		inflater = LayoutInflater.from(context);
		this.context = context;
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Returns the row position, not ProductItem.getItemId; the latter is the card type 0 to 4
		// that getView switches on.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ProductItem item = items.get(position);

		if (items.get(position).isHeader()) {
			ViewHolder cvh = null;
			// A recycled view built for a card layout has no tag under the title layout ID, so it
			// fails this test and a new title row is inflated even though convertView is non-null.
			if (convertView == null || convertView.getTag(LayoutIds.f_complex_item_title) == null) {
				convertView = inflater.inflate(LayoutIds.f_complex_item_title, null);
				cvh = new ViewHolder(this);
				cvh.itemLayout = (LinearLayout) convertView.findViewById(CentralisResourceIds.item);
				cvh.titleText = (TextView) convertView.findViewById(CentralisResourceIds.tv_title);
				cvh.tipText = (TextView) convertView.findViewById(CentralisResourceIds.tv_tip);
				// Keying the tag by layout resource ID keeps this holder apart from the holders
				// that the card layouts store under their own IDs.
				convertView.setTag(LayoutIds.f_complex_item_title, cvh);
			} else {
				cvh = (ViewHolder) convertView.getTag(LayoutIds.f_complex_item_title);
			}

			cvh.tipText.setText(item.getItemTip());
			cvh.titleText.setText(item.getItemName());

			// The cast requires the title view's background from the layout to be a
			// GradientDrawable. Setting its colour recolours that shape in place.
			GradientDrawable gd = (GradientDrawable) cvh.titleText.getBackground();
			try {
				// Any exception from parsing the item's colour, such as a malformed string, falls
				// back to the orange colour resource instead of failing the row.
				gd.setColor(Color.parseColor(item.getBgColor()));
			} catch (Exception e) {
				gd.setColor(context.getResources().getColor(ColorResources.orange));
			}

			// Every header after the first row gets a 45 dp top margin, converted to pixels by
			// TextFormatUtil.dpToPx. The header at position 0 keeps the margin from its layout.
			if (position != 0) {
				LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				param.setMargins(0, TextFormatUtil.dpToPx(context, 45), 0, 0);
				cvh.itemLayout.setLayoutParams(param);
			}
		} else {
			ViewHolder vh = null;
			// Card type 0 hides value1 when the holder is created. Item fields are shifted against
			// the view names, so getValue3 goes to value2 and getValue7 goes to value4.
			if (items.get(position).getItemId() == 0) {
				if (convertView == null || convertView.getTag(LayoutIds.f_complex_item_hqb) == null) {
					convertView = inflater.inflate(LayoutIds.f_complex_item_hqb, null);
					vh = new ViewHolder(this);
					vh.itemLayout = (LinearLayout) convertView.findViewById(CentralisResourceIds.item);
					vh.button = (Button) convertView.findViewById(CentralisResourceIds.btn);
					vh.value0 = (TextView) convertView.findViewById(CentralisResourceIds.value0);
					vh.value1 = (TextView) convertView.findViewById(CentralisResourceIds.value1);
					vh.value1.setVisibility(View.GONE);
					vh.value2 = (TextView) convertView.findViewById(CentralisResourceIds.value2);
					vh.value3 = (TextView) convertView.findViewById(CentralisResourceIds.value3);
					vh.value4 = (TextView) convertView.findViewById(CentralisResourceIds.value4);
					vh.value5 = (TextView) convertView.findViewById(CentralisResourceIds.value5);
					convertView.setTag(LayoutIds.f_complex_item_hqb, vh);
				} else {
					vh = (ViewHolder) convertView.getTag(LayoutIds.f_complex_item_hqb);
				}

				vh.value0.setText(item.getValue1());
				// With getValue3 "4.12" the text is "4.12%": createPercentText draws "4.12" at
				// dip_22 and "%" at dip_18.
				vh.value2.setText(createPercentText(item.getValue3() + "%", DimenResources.dip_22, DimenResources.dip_18));
				vh.value3.setText(item.getValue4());
				// Sizes are resolved to pixels here because createUnitText takes pixels, unlike
				// createPercentText. "3000元" gets "3000" at dip_20 and "元" at dip_14.
				vh.value4.setText(createUnitText(item.getValue7() + "元", "元", context.getResources()
						.getDimensionPixelSize(DimenResources.dip_20), context.getResources().getDimensionPixelSize(
						DimenResources.dip_14)));
				vh.value5.setText(item.getValue8());
			} else if (items.get(position).getItemId() == 1) {
				if (convertView == null || convertView.getTag(LayoutIds.f_complex_item_dqb) == null) {
					vh = new ViewHolder(this);
					convertView = inflater.inflate(LayoutIds.f_complex_item_dqb, null);
					vh.bottomLine = convertView.findViewById(CentralisResourceIds.list_bottom_line);
					vh.itemLayout = (LinearLayout) convertView.findViewById(CentralisResourceIds.item);
					vh.value0 = (TextView) convertView.findViewById(CentralisResourceIds.value0);
					vh.value2 = (TextView) convertView.findViewById(CentralisResourceIds.value2);
					vh.value4 = (TextView) convertView.findViewById(CentralisResourceIds.value4);
					vh.value5 = (TextView) convertView.findViewById(CentralisResourceIds.value5);
					convertView.setTag(LayoutIds.f_complex_item_dqb, vh);
				} else {
					vh = (ViewHolder) convertView.getTag(LayoutIds.f_complex_item_dqb);
				}

				// The name from getValue1 and the suffix from getValue2 are joined, and the split
				// point is the name's length. With "Plan A" and "(90 days)", the first 6
				// characters use the larger size.
				vh.value0.setText(createSplitText(item.getValue1() + item.getValue2(), item.getValue1().length()));
				// When AppUtils.getScreenDensity reports below 2, the range text such as
				// "3.5-4.2%" is drawn at dip_18 with the percent sign at dip_15, instead of dip_20
				// and dip_16.
				if (AppUtils.getScreenDensity(context) < 2) {
					vh.value2.setText(createPercentText(item.getValue3() + "-" + item.getValue4() + "%", DimenResources.dip_18,
							DimenResources.dip_15));
				} else {
					vh.value2.setText(createPercentText(item.getValue3() + "-" + item.getValue4() + "%", DimenResources.dip_20,
							DimenResources.dip_16));
				}
				vh.value4.setText(item.getValue5());
				vh.value5.setText(item.getValue6());

				// The divider under a type 1 card is hidden when the card is the last row or the
				// next row is not another type 1 card, so lines appear only between consecutive
				// cards of this type.
				if (position == items.size() - 1) {
					vh.bottomLine.setVisibility(View.INVISIBLE);
				} else {
					if (items.get(position + 1).getItemId() != 1)
						vh.bottomLine.setVisibility(View.INVISIBLE);
				}
			} else if (items.get(position).getItemId() == 2) {
				if (convertView == null || convertView.getTag(LayoutIds.f_complex_item_zcs) == null) {
					vh = new ViewHolder(this);
					convertView = inflater.inflate(LayoutIds.f_complex_item_zcs, null);
					vh.itemLayout = (LinearLayout) convertView.findViewById(CentralisResourceIds.item);
					vh.value0 = (TextView) convertView.findViewById(CentralisResourceIds.value0);
					vh.value1 = (TextView) convertView.findViewById(CentralisResourceIds.value1);
					vh.value2 = (TextView) convertView.findViewById(CentralisResourceIds.value2);
					vh.value3 = (TextView) convertView.findViewById(CentralisResourceIds.value3);
					vh.value4 = (TextView) convertView.findViewById(CentralisResourceIds.value4);
					vh.value5 = (TextView) convertView.findViewById(CentralisResourceIds.value5);
					vh.value6 = (TextView) convertView.findViewById(CentralisResourceIds.value6);
					vh.value7 = (TextView) convertView.findViewById(CentralisResourceIds.value7);
					vh.value8 = (TextView) convertView.findViewById(CentralisResourceIds.value8);
					convertView.setTag(LayoutIds.f_complex_item_zcs, vh);
				} else {
					vh = (ViewHolder) convertView.getTag(LayoutIds.f_complex_item_zcs);
				}

				vh.value0.setText(item.getValue1());
				// Optional labels: an empty string or the literal text "null" hides the view with
				// GONE, which also removes its layout space. Otherwise the view is shown with the
				// text.
				if (!item.getValue2().equals("") && !item.getValue2().equals("null")) {
					vh.value1.setText(item.getValue2());
					vh.value1.setVisibility(View.VISIBLE);
				} else {
					vh.value1.setVisibility(View.GONE);
				}
				if (!item.getValue3().equals("") && !item.getValue3().equals("null")) {
					vh.value2.setText(item.getValue3());
					vh.value2.setVisibility(View.VISIBLE);
				} else {
					vh.value2.setVisibility(View.GONE);
				}

				vh.value3.setText(createPercentText(item.getValue4() + "%", DimenResources.dip_22, DimenResources.dip_18));
				vh.value4.setText(item.getValue5());
				// "30天" is drawn with "30" at dip_22 and "天" at dip_16. indexOf finds the first
				// "天", so the split falls after the number as long as getValue6 contains no "天" of
				// its own.
				vh.value5.setText(createUnitText(item.getValue6() + "天", "天", context.getResources().getDimensionPixelSize(
						DimenResources.dip_22), context.getResources().getDimensionPixelSize(DimenResources.dip_16)));

				vh.value6.setText(item.getValue7());
				vh.value7.setText(createUnitText(item.getValue8() + "元", "元", context.getResources().getDimensionPixelSize(
						DimenResources.dip_22), context.getResources().getDimensionPixelSize(DimenResources.dip_16)));
				vh.value8.setText(item.getValue9());

			} else if (items.get(position).getItemId() == 3) {
				if (convertView == null || convertView.getTag(LayoutIds.f_complex_item_zsb) == null) {
					vh = new ViewHolder(this);
					convertView = inflater.inflate(LayoutIds.f_complex_item_zsb, null);
					vh.bottomLine = convertView.findViewById(CentralisResourceIds.list_bottom_line);
					vh.itemLayout = (LinearLayout) convertView.findViewById(CentralisResourceIds.item);
					vh.value0 = (TextView) convertView.findViewById(CentralisResourceIds.value0);
					vh.value1 = (TextView) convertView.findViewById(CentralisResourceIds.value1);
					vh.value2 = (TextView) convertView.findViewById(CentralisResourceIds.value2);
					vh.value3 = (TextView) convertView.findViewById(CentralisResourceIds.value3);
					convertView.setTag(LayoutIds.f_complex_item_zsb, vh);
				} else {
					vh = (ViewHolder) convertView.getTag(LayoutIds.f_complex_item_zsb);
				}

				vh.value0.setText(item.getValue1());
				vh.value1.setText(item.getValue2());
				vh.value2.setText(createPercentText(item.getValue3() + "%", DimenResources.dip_22, DimenResources.dip_18));
				vh.value3.setText(item.getValue4());

				// The same divider rule as type 1, checked against type 3: it is hidden on the
				// last row or before a row of another type.
				if (position == items.size() - 1) {
					vh.bottomLine.setVisibility(View.INVISIBLE);
				} else {
					if (items.get(position + 1).getItemId() != 3)
						vh.bottomLine.setVisibility(View.INVISIBLE);
				}
			} else if (items.get(position).getItemId() == 4) {
				if (convertView == null || convertView.getTag(LayoutIds.f_complex_item_rmjj) == null) {
					vh = new ViewHolder(this);
					convertView = inflater.inflate(LayoutIds.f_complex_item_rmjj, null);
					vh.bottomLine = convertView.findViewById(CentralisResourceIds.list_bottom_line);
					vh.itemLayout = (LinearLayout) convertView.findViewById(CentralisResourceIds.item);
					vh.button = (Button) convertView.findViewById(CentralisResourceIds.btn);
					vh.value0 = (TextView) convertView.findViewById(CentralisResourceIds.value0);
					vh.value1 = (TextView) convertView.findViewById(CentralisResourceIds.value1);
					vh.value3 = (TextView) convertView.findViewById(CentralisResourceIds.value3);
					vh.value4 = (TextView) convertView.findViewById(CentralisResourceIds.value4);
					vh.value5 = (TextView) convertView.findViewById(CentralisResourceIds.value5);
					vh.value7 = (TextView) convertView.findViewById(CentralisResourceIds.value7);
					convertView.setTag(LayoutIds.f_complex_item_rmjj, vh);
				} else {
					vh = (ViewHolder) convertView.getTag(LayoutIds.f_complex_item_rmjj);
				}

				// Names longer than 10 characters are cut to their first 10 with no ellipsis;
				// shorter names are shown whole.
				if (item.getValue1().length() > 10) {
					vh.value0.setText(item.getValue1().substring(0, 10));
				} else {
					vh.value0.setText(item.getValue1());
				}
				vh.value1.setText(item.getValue2() + item.getValue3());

				vh.value3.setText(createPercentText(item.getValue4() + "%", DimenResources.dip_20, DimenResources.dip_16));
				vh.value4.setText(item.getValue5());
				// When the second rate equals "0.00%" after trimming, it is shown alone. Any other
				// pair is joined with a space and passed to createStrikethroughText, which strikes
				// out the first part.
				if (item.getValue7().trim().equals("0.00%")) {
					vh.value5.setText(item.getValue7());
				} else {
					vh.value5.setText(createStrikethroughText(item.getValue6() + " " + item.getValue7()));
				}
				vh.value7.setText(item.getValue8());

				if (position == items.size() - 1) {
					vh.bottomLine.setVisibility(View.INVISIBLE);
				} else {
					if (items.get(position + 1).getItemId() != 4)
						vh.bottomLine.setVisibility(View.INVISIBLE);
				}
			}

			// Only the type 0 and type 4 branches look up a btn view, so for the other types the
			// holder's button stays null and no button listener is set.
			if (vh.button != null)
				vh.button.setOnClickListener(new GridItemClickListener(this, item, position));

			// Listeners are created on every call, not when the holder is made, so a recycled row
			// always reports the item and position it currently shows.
			vh.itemLayout.setOnClickListener(new GridItemTapListener(this, item, position));
		}
		return convertView;
	}

	/**
	 * Splits the text at its first "%". For "1.50% 0.15%" the "%" is at index 4, so "1.50%"
	 * (indices 0 to 4) is struck through and gray at dip_17, and " 0.15%" gets grey_333333 at the
	 * same size. Without any "%", indexOf gives -1, the first two spans cover nothing, and the
	 * whole text takes the second style.
	 */
	private SpannableString createStrikethroughText(String text) {

		SpannableString spannable = new SpannableString(text);
		StrikethroughSpan sp = new StrikethroughSpan();
		spannable.setSpan(sp, 0, text.indexOf("%") + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

		TextAppearanceSpan ap = new TextAppearanceSpan("sans", Typeface.NORMAL,
				context.getResources().getDimensionPixelSize(DimenResources.dip_17),
				ColorStateList.valueOf(Color.GRAY), ColorStateList.valueOf(Color.GRAY));
		spannable.setSpan(ap, 0, text.indexOf("%") + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

		ap = new TextAppearanceSpan("sans", Typeface.NORMAL, context.getResources()
				.getDimensionPixelSize(DimenResources.dip_17), ColorStateList.valueOf(context.getResources()
				.getColor(ColorResources.grey_333333)), ColorStateList.valueOf(Color.GRAY));
		spannable.setSpan(ap, text.indexOf("%") + 1, text.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

		return spannable;
	}

	/**
	 * Sizes valueSizeRes and percentSizeRes are dimension resource IDs, not pixel values. They are resolved here to
	 * pixels.
	 */
	private SpannableString createPercentText(String text, int valueSizeRes, int percentSizeRes) {

		// The first "%" divides the text: for "3.5-4.2%", characters 0 to 6 take valueSizeRes and
		// the "%" takes percentSizeRes, both red. Every caller appends "%", so indexOf never
		// returns -1 here.
		SpannableString spannable = new SpannableString(text);

		TextAppearanceSpan ap = new TextAppearanceSpan("sans", Typeface.NORMAL,
				context.getResources().getDimensionPixelSize(valueSizeRes), ColorStateList.valueOf(Color.RED),
				ColorStateList.valueOf(Color.GRAY));
		spannable.setSpan(ap, 0, text.indexOf("%"), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

		ap = new TextAppearanceSpan("sans", Typeface.NORMAL,
				context.getResources().getDimensionPixelSize(percentSizeRes), ColorStateList.valueOf(Color.RED),
				ColorStateList.valueOf(Color.GRAY));
		spannable.setSpan(ap, text.indexOf("%"), text.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

		return spannable;
	}

	/**
	 * Unlike createPercentText, valueSize and unitSize here are pixel sizes that have already been resolved.
	 */
	private SpannableString createUnitText(String text, String unit, int valueSize, int unitSize) {

		// For "3000元" with unit "元", indexOf gives 4, so "3000" takes valueSize and "元" takes
		// unitSize, both in grey_333333. Every caller appends the unit, so it is always found.
		SpannableString spannable = new SpannableString(text);

		TextAppearanceSpan ap = new TextAppearanceSpan("sans", Typeface.NORMAL, valueSize,
				ColorStateList.valueOf(context.getResources().getColor(ColorResources.grey_333333)),
				ColorStateList.valueOf(Color.GRAY));
		spannable.setSpan(ap, 0, text.indexOf(unit), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

		ap = new TextAppearanceSpan("sans", Typeface.NORMAL, unitSize, ColorStateList.valueOf(context
				.getResources().getColor(ColorResources.grey_333333)), ColorStateList.valueOf(Color.GRAY));
		spannable.setSpan(ap, text.indexOf(unit), text.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

		return spannable;
	}

	/**
	 * Unlike the other helpers, the split point is passed as an index. Characters before
	 * spliteIndex use dip_20 and the rest use dip_16, both grey_333333, so an index of 0 draws the
	 * whole text at the smaller size.
	 */
	private SpannableString createSplitText(String text, int spliteIndex) {

		SpannableString spannable = new SpannableString(text);

		TextAppearanceSpan ap = new TextAppearanceSpan("sans", Typeface.NORMAL,
				context.getResources().getDimensionPixelSize(DimenResources.dip_20), ColorStateList.valueOf(context
						.getResources().getColor(ColorResources.grey_333333)),
				ColorStateList.valueOf(Color.GRAY));
		spannable.setSpan(ap, 0, spliteIndex, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

		ap = new TextAppearanceSpan("sans", Typeface.NORMAL, context.getResources()
				.getDimensionPixelSize(DimenResources.dip_16), ColorStateList.valueOf(context.getResources()
				.getColor(ColorResources.grey_333333)), ColorStateList.valueOf(Color.GRAY));
		spannable.setSpan(ap, spliteIndex, text.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

		return spannable;
	}

	public void setRowListener(ProductRowListener rowListener) {
		this.rowListener = rowListener;
	}

	public void setButtonListener(ProductButtonListener buttonListener) {
		this.buttonListener = buttonListener;
	}

	/**
	 * Row views of one inflated card or title layout; each layout fills only the fields it has.
	 */
	static class ViewHolder {
		/**
		 * Ties the holder to the adapter that created it; no code in this class reads this field.
		 */
		final ComplexAdapter adapter;
		LinearLayout itemLayout;
		TextView titleText;
		TextView tipText;
		Button button;
		View bottomLine;
		/**
		 * Each layout fills only some of these fields and the rest stay null; for example, value1
		 * is never set for type 1 cards, and titleText is set only for title rows.
		 */
		TextView value0, value1, value2, value3, value4, value5, value6, value7, value8;

		ViewHolder(ComplexAdapter adapter) {
			this.adapter = adapter;
		}
	}

}
