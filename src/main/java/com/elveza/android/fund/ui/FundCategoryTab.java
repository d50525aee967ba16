package com.elveza.android.fund.ui;

import android.util.TypedValue;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elveza.android.fund.base.ColorResources;
import com.elveza.android.fund.centralis.DrawableIds;
import com.elveza.android.fund.base.LayoutRes;
import com.elveza.android.fund.base.ViewIds;

/**
 * Segmented tab strip bound to a ViewPager. setViewPager needs the pager to have an adapter
 * already; it builds one equal-width tab per page title and registers a FundCategoryPageListener.
 * That listener and each TabBuyClickListener get this view passed in, and its package-visible
 * fields position, offset and count are what drawing reads. Each draw puts the indicator drawable
 * over the current tab's text, sliding it toward the next tab by offset. It then repaints the
 * titles of the current and neighbouring tabs in dark grey, clipped to the indicator, so only the
 * part of a title under the indicator changes colour.
 */
public class FundCategoryTab extends RelativeLayout {
	ViewPager viewPager;
	/**
	 * Index of the selected tab; computeIndicatorRect and draw both key off it.
	 */
	int position = 0;
	int count;
	OnPageIndexListener pageSelectedListener;
	private final FundCategoryPageListener pageChangeListener = new FundCategoryPageListener(this);
	
	/**
	 * Values above 0 blend the indicator from tab position toward tab position + 1; 0 places it
	 * exactly on the current tab.
	 */
	float offset = 0;
	private LinearLayout tabContainer;
	/**
	 * The constructor uses the first entry as the indicator drawable.
	 */
	int[] tabBackgrounds = { DrawableIds.f_tab_left, DrawableIds.f_tab_middle, DrawableIds.f_tab_right };
	
	private Rect tabRect;	
	Drawable indicator;
	private LayoutInflater inflater;
	private LinearLayout.LayoutParams tabLayoutParams;
	Context context;

	/**
	 * Three reusable drawables for the tabs just before, at and after position, indexed by i -
	 * position + 1.
	 */
	private TabTextDrawable[] textDrawables;

	public FundCategoryTab(final Context context) {
		this(context, null);
	}


	public FundCategoryTab(final Context context, final AttributeSet attrs, final int defStyle) {
		super(context, attrs, defStyle);

		this.context = context;
		inflater = LayoutInflater.from(context);

		textDrawables = new TabTextDrawable[3];
		for (int i = 0; i < textDrawables.length; i++)
			textDrawables[i] = new TabTextDrawable(getContext());
		tabRect = new Rect();
		// A ViewGroup skips its own draw by default; without this, the overridden draw would never
		// paint the indicator.
		setWillNotDraw(false);
		tabContainer = new LinearLayout(context);
		tabContainer.setBackgroundResource(DrawableIds.m_stroke_white_round_corner_unpressed);
		tabContainer.setOrientation(LinearLayout.HORIZONTAL);
		tabContainer.setGravity(Gravity.CENTER);
		tabContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		addView(tabContainer);		
		// Width 0 with weight 1 gives every tab an equal share of the strip.
		tabLayoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
		indicator = getResources().getDrawable(tabBackgrounds[0]);
	}

	public FundCategoryTab(final Context context, final AttributeSet attrs) {
		this(context, attrs, 0);
	}


	public void setViewPager(final ViewPager viewPager) {
		this.viewPager = viewPager;
		// Throws before the listener or tabs are set up, leaving only the viewPager field
		// assigned.
		if (viewPager.getAdapter() == null)
			throw new IllegalStateException("ViewPager does not have adapter instance.");
		// Replaces any page change listener the pager already had.
		viewPager.setOnPageChangeListener(pageChangeListener);
		populateTabs();
	}
	
	public void populateTabs() {
		// Clearing first means a second call after the adapter changes rebuilds the tabs instead
		// of appending to them.
		tabContainer.removeAllViews();
		count = viewPager.getAdapter().getCount();
		for (int i = 0; i < count; i++) {
			// Every page must have a title, since toString is called on it directly.
			addTab(i, viewPager.getAdapter().getPageTitle(i).toString());
		}
	}

	private void addTab(final int position, final String title) {
		ViewGroup t = (ViewGroup) inflater.inflate(LayoutRes.f_category_tab, this, false);
		TextView tab = (TextView) t.findViewById(ViewIds.category_text);
		tab.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		tab.setText(title);

		tab.setGravity(Gravity.CENTER);
		tab.setSingleLine();
		tab.setFocusable(true);
		tab.setTextColor(getResources().getColor(ColorResources.grey_f8f8f8));
		t.setOnClickListener(new TabBuyClickListener(this, position));
		
		// The first tab hides its divider, so dividers appear only between neighbouring tabs.
		if (position == 0){
			t.findViewById(ViewIds.divider).setVisibility(View.GONE);
		}
		tabContainer.addView(t, position, tabLayoutParams);
	}

	/**
	 * Sets rect to the current tab's text area in this view's coordinates, blended linearly toward
	 * the next tab by offset, at full container height. For example, a current title spanning
	 * 0–100 and a next title spanning 100–200 with offset 0.25 give 25–125. The rect is empty when
	 * no tab exists at position.
	 */
	private void computeIndicatorRect(final Rect rect) {
		ViewGroup t = (ViewGroup) tabContainer.getChildAt(position);
		if (t == null) {
			rect.setEmpty();
			return;
		}
		TextView tab = (TextView) t.findViewById(ViewIds.category_text);
		float l = t.getLeft() + tab.getLeft();
		float r = l + tab.getWidth();
		// The last tab has no next child, so no blending happens there.
		if (offset > 0 && position < count - 1) {
			t = (ViewGroup) tabContainer.getChildAt(position + 1);
			tab = (TextView) t.findViewById(ViewIds.category_text);
			float nl = t.getLeft() + tab.getLeft();
			float nr = nl + tab.getWidth();
			l = l * (1 - offset) + nl * offset;
			r = r * (1 - offset) + nr * offset;
		}
		rect.set((int) l + getPaddingLeft(), 0, (int) r + getPaddingLeft(), tabContainer.getHeight());
	}

	@Override
	public void draw(final Canvas canvas) {
		// Children, including the titles in their light colour, are drawn first; the indicator and
		// highlighted text go on top.
		super.draw(canvas);
		computeIndicatorRect(tabRect);
		if (indicator != null) {
			indicator.setBounds(tabRect);
			indicator.draw(canvas);
		}
		for (int i = 0; i < tabContainer.getChildCount(); i++) {
			// Only tabs next to position can fall under the sliding indicator, and skipping the
			// rest keeps i - position + 1 within 0..2 for textDrawables.
			if (i < position - 1 || i > position + 1) {
				continue;
			}
			ViewGroup t = (ViewGroup) tabContainer.getChildAt(i);
			final TextView tab = (TextView) t.findViewById(ViewIds.category_text);
			if (tab == null) {
				continue;
			}
			TabTextDrawable d = textDrawables[i - position + 1];
			int save = canvas.save();
			// Clipping to the indicator rect makes the dark copy of the title show only where the
			// indicator covers it.
			computeIndicatorRect(tabRect);
			canvas.clipRect(tabRect);
			d.setText(tab.getText());
			d.setTextSize(TypedValue.COMPLEX_UNIT_PX, tab.getTextSize());
			d.setTextColor(getResources().getColor(ColorResources.grey_333333));
			// Centres the drawable over the TextView, shifting by the tab's offset inside the
			// container plus this view's padding.
			int left = t.getLeft() + tab.getLeft() + (tab.getWidth() - d.getIntrinsicWidth()) / 2 + getPaddingLeft();
			int top = t.getTop() + tab.getTop() + (tab.getHeight() - d.getIntrinsicHeight()) / 2 + getPaddingTop();
			int right = d.getIntrinsicWidth() + left;
			int bottom = d.getIntrinsicHeight() + top;
			d.setBounds(left, top, right, bottom);
			d.draw(canvas);
			// Restores the clip so the next tab starts from the full canvas.
			canvas.restoreToCount(save);
		}
		int save = canvas.save();
		canvas.translate(getScrollX(), 0);
		canvas.restoreToCount(save);
	}

	public void setOnPageSelected(final OnPageIndexListener listener) {
		this.pageSelectedListener = listener;
	}

	public int getPosition() {
		return position;
	}
}
