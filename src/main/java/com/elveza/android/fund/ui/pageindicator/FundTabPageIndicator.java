/*
 * Builds one equal-width text tab for each title in the pager's adapter and registers as the
 * pager's page-change listener. A selected page recolours the tabs and moves the underline that
 * onDraw paints beneath the selected tab. Every pager callback is then passed on to the optional
 * listener. Tabs are rebuilt only by setViewPager or an explicit notifyDataSetChanged.
 * notifyDataSetChanged reads the pager, so setViewPager must come first.
 */
package com.elveza.android.fund.ui.pageindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of tabs over a pager, one for each page title; tapping a tab turns to its page and the
 * tab of the shown page is underlined.
 */
public class FundTabPageIndicator extends LinearLayout implements ViewPager.OnPageChangeListener {
    private ViewPager viewPager;
    private ViewPager.OnPageChangeListener listener;
    private int selectedIndex;
    private final Paint linePaint = new Paint();
    private final int lineHeight;
    /**
     * Colour of the selected tab's text and of the underline; normalColor is for the other tabs.
     */
    private int selectedColor = 0xFFE8413C;
    private int normalColor = 0xFF333333;

    public FundTabPageIndicator(Context context) {
        this(context, null);
    }

    public FundTabPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // LinearLayout skips onDraw unless this flag is cleared, and without onDraw the underline
        // would not appear.
        setWillNotDraw(false);
        // The underline is 2 dp thick, or 4 px at density 2.
        lineHeight = (int) (2 * context.getResources().getDisplayMetrics().density);
        linePaint.setColor(selectedColor);
    }

    /** Makes one tab for each page of the pager and follows its page changes. */
    public void setViewPager(ViewPager pager) {
        // The same pager again is ignored, so this listener is never registered on it twice.
        if (viewPager == pager) {
            return;
        }
        // Unhooks from the old pager, so its page changes stop moving these tabs.
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(this);
        }
        viewPager = pager;
        pager.addOnPageChangeListener(this);
        notifyDataSetChanged();
    }

    /** Told of the pager's page changes after the tabs have followed them. */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.listener = listener;
    }

    public void notifyDataSetChanged() {
        removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        // A pager without an adapter gives zero tabs.
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            CharSequence title = adapter.getPageTitle(i);
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setText(title == null ? "" : title);
            // The tag holds the page index, which the click handler reads back to turn the pager
            // to that page.
            tab.setTag(i);
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem((Integer) v.getTag());
                }
            });
            // Width 0 with weight 1 shares the row equally: four tabs in 400 px get 100 px each.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // The new tabs start unselected, so the pager's current page is marked again.
        setCurrentItem(viewPager.getCurrentItem());
    }

    /**
     * Only recolours the tabs and moves the underline; it does not turn the pager. An index past
     * the last tab leaves every tab unselected.
     */
    public void setCurrentItem(int item) {
        selectedIndex = item;
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            tab.setSelected(i == item);
            tab.setTextColor(i == item ? selectedColor : normalColor);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Skips the underline when the index is past the last tab, for example after the tabs are
        // rebuilt with fewer pages.
        if (selectedIndex < getChildCount()) {
            View tab = getChildAt(selectedIndex);
            // A tab spanning x 100 to 200 in a 48 px row with a 4 px line gets the rectangle (100,
            // 44, 200, 48).
            canvas.drawRect(tab.getLeft(), getHeight() - lineHeight, tab.getRight(), getHeight(), linePaint);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (listener != null) {
            listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // The tabs follow the selection before the outside listener hears of it.
        setCurrentItem(position);
        if (listener != null) {
            listener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (listener != null) {
            listener.onPageScrollStateChanged(state);
        }
    }
}
