/*
 * Horizontally scrolling tab strip on a black background that mirrors a FundViewPager.
 * setViewPager clears the strip, registers a TabPageChangeListener on the pager and builds one tab
 * per adapter page, adding margins to the first and last tab so they can be centered. scrollToTab
 * then scrolls the strip so the given tab sits in the middle of the screen, using the screen width
 * read at construction. The context must be an Activity, because the constructor reads the display
 * size through its window manager.
 */
package com.elveza.android.fund.fundtrade.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.view.PagerAdapter;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elveza.android.fund.fundtrade.ColorResources;
import com.elveza.android.fund.fundtrade.DimenRes;
import com.elveza.android.fund.ui.FundViewPager;

public class FundHoldProductsTabLayout extends HorizontalScrollView {

    final TabIndicatorView tabContainer;


    /**
     * 配置部分变量
     */
    private int scrollOffset;

    private int textViewId;

    private int textResId;


    FundViewPager viewPager;

    int currentPosition;

    /**
     * 用来设置ScroolListener
     */
    ScanScrollListener onStopListener;
    ActionCallback itemClickListener;
    private int screenWidth;
    private Context context;

    public FundHoldProductsTabLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        this.context = context;
        setHorizontalScrollBarEnabled(false);

        //背景色
        setBackgroundColor(Color.BLACK);

        // 当内容宽度小于HorizontalScrollView宽度的时候，使内容填充HorizontalScrollView
        setFillViewport(true);

        setOnTouchListener(new TabTouchListener(this));

        //标签偏移 可以用此值调整第一个标签的位置
        scrollOffset = (int) (24 * getResources().getDisplayMetrics().density);

        //标签容器
        tabContainer = new TabIndicatorView(context);


        //向本容器增加标签容器
        addView(tabContainer, LinearLayout.LayoutParams.MATCH_PARENT, (int) getResources()
                .getDimension(DimenRes.dip_45));


        DisplayMetrics metric = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metric);
        screenWidth = metric.widthPixels;


    }

    public FundHoldProductsTabLayout(Context context) {
        this(context, null);
    }

    public FundHoldProductsTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 给本控件配置与ViewPager
     */
    public void setViewPager(FundViewPager pager) {
        // Clearing first stops repeated calls from stacking duplicate tabs. A null pager leaves
        // the strip empty.
        tabContainer.removeAllViews();
        viewPager = pager;
        if (viewPager != null) {
            viewPager.setOnPageChangeListener(new TabPageChangeListener(this));
            populateTabs();
        }
    }

    private int getScreenWidth()
    {
        DisplayMetrics dm = new DisplayMetrics();
        dm = context.getApplicationContext().getResources().getDisplayMetrics();
        return dm.widthPixels;
    }


    /**
     * 生成ViewPager上面的Titles
     */
    private void populateTabs() {
        // The pager must already have an adapter, because its page count and titles decide how
        // many tabs are made and what they say.
        final PagerAdapter adapter = viewPager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {

            TextView textView;
            View tabView = null;
            if (textResId != 0) {
                tabView = LayoutInflater.from(getContext()).inflate(textResId, tabContainer, false);

                textView = (TextView) tabView.findViewById(textViewId);
            } else {
                textView = null;
            }

            if (tabView == null) {
                tabView = createTabView(getContext());
            }
            //add space for center first tab
            if (i == 0) {
                // The view is not laid out yet, so getWidth returns 0 and the left margin is half
                // the screen: 540 on a 1080-pixel screen. This margin is the gap that scrollToTab
                // subtracts to center the first tab.
                LinearLayout.LayoutParams paramsFirst = (LinearLayout.LayoutParams) tabView
                        .getLayoutParams();
                paramsFirst.setMargins(getScreenWidth() / 2 - tabView.getWidth() / 2, 0, 0, 0);
                tabView.setLayoutParams(paramsFirst);
            }
            //add space for center last tab
            if (i == adapter.getCount() - 1) {
                LinearLayout.LayoutParams paramsLast = (LinearLayout.LayoutParams) tabView
                        .getLayoutParams();
                paramsLast.setMargins(0, 0, getScreenWidth() / 2 - tabView.getWidth() / 2, 0);
                tabView.setLayoutParams(paramsLast);
            }

            // A tab from createTabView is itself the TextView, while one inflated from textResId
            // uses its child with textViewId. Either way, textView must be non-null before
            // setText.
            if (textView == null && TextView.class.isInstance(tabView)) {
                textView = (TextView) tabView;
            }


            textView.setText(adapter.getPageTitle(i));

            tabView.setBackgroundResource(ColorResources.black);
            // This replaces the maxTextSize set in createTabView, so every tab starts at the
            // minimum size.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, TabIndicatorView.minTextSize);

            tabView.setOnClickListener(new TabClickListener(this));

            tabContainer.addView(tabView);
        }
    }

    protected TextView createTabView(Context context) {

        TextView textView = new TextView(context);

        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, TabIndicatorView.maxTextSize);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            TypedValue outValue = new TypedValue();
            getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground
                    , outValue, true);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            textView.setAllCaps(true);
        }

        // Sizes are dp scaled by density. At density 3 the tab is 330 pixels wide, with 15 pixels
        // of top padding and 30 of bottom padding.
        int padding = (int) (10 * getResources().getDisplayMetrics().density);
        textView.setPadding(0, (int) (5 * getResources().getDisplayMetrics().density), 0, padding);
        textView.setTextColor(TabIndicatorView.selectedColor);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) (110*getResources().getDisplayMetrics().density), LinearLayout
                .LayoutParams.WRAP_CONTENT);

        textView.setLayoutParams(params);
        textView.setSingleLine(true);
        return textView;
    }

    /**
     * 切换标签的时候，修改偏移
     *
     * @param position             postion
     * @param positionOffsetPixels 偏移像素
     */
    final void scrollToTab(int position, int positionOffsetPixels) {
        // An empty strip or an out-of-range position is ignored, so callers may pass any page
        // index.
        final int tabStripChildCount = tabContainer.getChildCount();
        if (tabStripChildCount == 0 || position < 0 || position >= tabStripChildCount) {
            return;
        }

        View selectedChild = tabContainer.getChildAt(position);

        if (selectedChild != null) {
            //以选中的最终偏移
            int targetScrollX = selectedChild.getLeft() + positionOffsetPixels;

            // At rest on the first page, this subtracts the half-screen-minus-half-tab gap. With a
            // 540 left margin and a 330 tab on a 1080 screen, the target is 540 - 375 = 165, which
            // puts the tab's center at screen x 540.
            if (position == 0 && positionOffsetPixels == 0) {
                targetScrollX = selectedChild.getLeft() + positionOffsetPixels - (getScreenWidth() / 2 - selectedChild.getWidth() / 2);
            }


            int width = selectedChild.getWidth();

            // Centering offset: for position 1 at offset 0 with left 870 and width 330,
            // scrollOffset is 375 and the target is 495. The tab then spans 375 to 705 on screen,
            // centered at 540. The first tab at rest skips this step, since its gap was already
            // subtracted above.
            scrollOffset = (int) ((screenWidth - width) / 2f);

            if (position > 0 || positionOffsetPixels > 0) {
                targetScrollX -= scrollOffset;
            }


            scrollTo(targetScrollX, 0);
        }
    }

    public void setOnStopListener(ScanScrollListener listener) {
        this.onStopListener = listener;
    }

    public void setOnItemClickListener(ActionCallback listener) {
        this.itemClickListener = listener;
    }


}
