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

import com.elveza.android.fund.centralis.DrawableIds;
import com.elveza.android.fund.base.LayoutRes;
import com.elveza.android.fund.base.ViewIds;

/**
 * Grey variant of the segmented tab strip bound to a ViewPager. setViewPager requires an adapter,
 * then builds one equal-width tab per page title and registers a Tab2PageChangeListener. That
 * listener and each Tab2ClickListener receive this view, whose package-visible position, offset
 * and count drive the drawing. On each draw, a rounded grey indicator sits over the current tab's
 * text and slides toward the next tab by offset. The titles of the current and adjacent tabs are
 * then redrawn in near-white, clipped to the indicator, so a title turns light only where the
 * indicator covers it.
 */
public class FundCategoryTab2 extends RelativeLayout {
	ViewPager viewPager;
	/**
	 * Selected tab index, read by computeIndicatorRect and draw.
	 */
	int position = 0;
	int count;
	Tab2PageSelectedListener pageSelectedListener;
	private final Tab2PageChangeListener pageChangeListener = new Tab2PageChangeListener(this);
	
	/**
	 * A value above 0 moves the indicator part of the way from tab position to tab position + 1; 0
	 * keeps it on the current tab.
	 */
	float offset = 0;
	/** tab的容器 */
	private LinearLayout tabContainer;
	/**
	 * Only the left-rounded first entry is taken as the indicator, in the constructor.
	 */
	int[] tabBackgrounds = { DrawableIds.bg_button_left_side_round_grey, DrawableIds.bg_button_square_grey,
			DrawableIds.bg_button_right_side_round_grey };
	
	private Rect tabRect;	
	Drawable indicator;
	private LayoutInflater inflater;
	private LinearLayout.LayoutParams tabLayoutParams;
	Context context;

	/**
	 * Holds three drawables reused for the tab before, at and after position, chosen by i -
	 * position + 1.
	 */
	private TabTextDrawable[] textDrawables;

	public FundCategoryTab2(final Context context) {
		this(context, null);
	}


	public FundCategoryTab2(final Context context, final AttributeSet attrs, final int defStyle) {
		super(context, attrs, defStyle);

		this.context = context;
		inflater = LayoutInflater.from(context);

		textDrawables = new TabTextDrawable[3];
		for (int i = 0; i < textDrawables.length; i++)
			textDrawables[i] = new TabTextDrawable(getContext());
		tabRect = new Rect();
		// Without this, the ViewGroup skips its own draw and the indicator is never painted.
		setWillNotDraw(false);
		tabContainer = new LinearLayout(context);
		tabContainer.setBackgroundResource(DrawableIds.m_stroke_grey_round_corner_unpressed);
		tabContainer.setOrientation(LinearLayout.HORIZONTAL);
		tabContainer.setGravity(Gravity.CENTER);
		tabContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		addView(tabContainer);		
		// Zero width plus weight 1 splits the strip evenly among the tabs.
		tabLayoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
		indicator = getResources().getDrawable(tabBackgrounds[0]);
	}

	public FundCategoryTab2(final Context context, final AttributeSet attrs) {
		this(context, attrs, 0);
	}


	public void setViewPager(final ViewPager viewPager) {
		this.viewPager = viewPager;
		// Fails before registering the listener or adding tabs; only viewPager has been stored.
		if (viewPager.getAdapter() == null)
			throw new IllegalStateException("ViewPager does not have adapter instance.");
		// This overwrites any page change listener previously set on the pager.
		viewPager.setOnPageChangeListener(pageChangeListener);
		populateTabs();
	}
	
	public void populateTabs() {
		// Old tabs are removed first, so repeating the call rebuilds the strip rather than
		// duplicating tabs.
		tabContainer.removeAllViews();
		count = viewPager.getAdapter().getCount();
		for (int i = 0; i < count; i++) {
			// Each page needs a non-null title, because toString is called on it.
			addTab(i, viewPager.getAdapter().getPageTitle(i).toString());
		}
	}

	private void addTab(final int position, final String title) {
		ViewGroup t = (ViewGroup) inflater.inflate(LayoutRes.f_category_tab2, this, false);
		TextView tab = (TextView) t.findViewById(ViewIds.category_text);
		tab.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		tab.setText(title);

		tab.setGravity(Gravity.CENTER);
		tab.setSingleLine();
		tab.setFocusable(true);
		// Resting title colour; the copy drawn under the indicator uses a lighter colour.
		tab.setTextColor(0xFF848484);
		t.setOnClickListener(new Tab2ClickListener(this, position));
		
		// Hides the first tab's divider so lines fall only between tabs.
		if (position == 0){
			t.findViewById(ViewIds.divider).setVisibility(View.GONE);
		}
		tabContainer.addView(t, position, tabLayoutParams);
	}

	/**
	 * Computes the current tab's text bounds in this view's coordinates at full container height,
	 * interpolated toward the next tab by offset. For example, titles at 0–100 and 100–200 with
	 * offset 0.5 give 50–150. The rect is emptied when position has no child.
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
		// There is no next tab to blend toward on the last one.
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
		// The children, with titles in the resting grey, are drawn first; the indicator and light
		// text are layered over them.
		super.draw(canvas);

		// 绘制indicator
		computeIndicatorRect(tabRect);
		if (indicator != null) {
			indicator.setBounds(tabRect);
			indicator.draw(canvas);
		}

		// 绘制TabTitle
		for (int i = 0; i < tabContainer.getChildCount(); i++) {
			// Tabs more than one step from position can never sit under the indicator, and the
			// skip also keeps the textDrawables index within 0..2.
			if (i < position - 1 || i > position + 1) {
				continue;
			}
			// tab 布局
			ViewGroup t = (ViewGroup) tabContainer.getChildAt(i);
			// tab内的textView
			final TextView tab = (TextView) t.findViewById(ViewIds.category_text);
			if (tab == null) {
				continue;
			}

			TabTextDrawable d = textDrawables[i - position + 1];
			int save = canvas.save();
			// The clip to the indicator rect limits the light title copy to the area the indicator
			// covers.
			computeIndicatorRect(tabRect);
			canvas.clipRect(tabRect);

			d.setText(tab.getText());
			d.setTextSize(TypedValue.COMPLEX_UNIT_PX, tab.getTextSize());
			d.setTextColor(0xFFF8F8F8);

			// Centres the drawable on the TextView, converting to this view's coordinates with the
			// tab's position in the container and the padding.
			int left = t.getLeft() + tab.getLeft() + (tab.getWidth() - d.getIntrinsicWidth()) / 2 + getPaddingLeft();
			int top = t.getTop() + tab.getTop() + (tab.getHeight() - d.getIntrinsicHeight()) / 2 + getPaddingTop();
			int right = d.getIntrinsicWidth() + left;
			int bottom = d.getIntrinsicHeight() + top;
			d.setBounds(left, top, right, bottom);
			d.draw(canvas);
			// Undoes the clip before the next tab is handled.
			canvas.restoreToCount(save);
		}

		int save = canvas.save();
		canvas.translate(getScrollX(), 0);
		canvas.restoreToCount(save);
	}

	/**
	 * 设置当前页面的 selected listener
	 */
	public void setOnPageSelected(final Tab2PageSelectedListener listener) {
		this.pageSelectedListener = listener;
	}

}
