/*
 * Builds a segmented tab bar: one equal-width tab per title sits in a horizontal container, and
 * the selected tab is marked by an indicator drawable painted over it. selectTab picks the
 * left-end, middle or right-end indicator shape from the position, then redraws and optionally
 * notifies the click callback. draw first lets the children paint, then paints the indicator over
 * the selected tab's text. It then repaints, in selectedTextColor, the text of the tabs next to
 * the selection, clipped to the indicator. Tabs exist only after setViewTitle or setTabStyle runs
 * refreshTabs; both read the shared titles, colours and tabCount.
 */
package com.elveza.android.fund.ui;

import android.util.TypedValue;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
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
 * 基金交易的tab选项卡
 */
public class FundTab extends RelativeLayout {

    /**
     * Stays null until setViewTitle; while it is null, refreshTabs only empties the container.
     */
    private String titles[];
    private LinearLayout tabContainer;

    private Context context;
    private LayoutInflater inflater;

    /**
     * Not range-checked here; if no child sits at this index, computeIndicatorRect empties the
     * rect and the indicator draws with no size.
     */
    int currentPosition = 0;

    private Rect indicatorRect;
    /**
     * When above zero and a next tab exists, the indicator is blended toward the next tab, e.g.
     * 0.25 puts each edge a quarter of the way there.
     */
    float indicatorOffset = 0;

    /**
     * Any value other than STYLE_WHITE_LINE passed to setTabStyle selects the grey palette.
     */
    public static int STYLE_NORMAL = 0;
    public static int STYLE_WHITE_LINE = 1;

    Drawable indicatorDrawable;

    OnPageSelectedListener onPageSelectedListener;

    //切换选项卡回调
    TabClickCallback onTabClickListener;

    public FundTab(Context context) {
        this(context, null);
    }

    public FundTab(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    //0 左边 1中间 2右边
    int[] backgroundIds = {
            DrawableIds.bg_button_left_side_round_grey,
            DrawableIds.bg_button_square_grey,
            DrawableIds.bg_button_right_side_round_grey
    };

    private int backgroundRes = DrawableIds.m_stroke_grey_round_corner_unpressed;
    private int textColor = 0xff848484;
    private int selectedTextColor = 0xfff8f8f8;

    /**
     * One reusable drawable per slot (previous, current, next), indexed by i - currentPosition + 1
     * in draw.
     */
    private TabTextDrawable[] textDrawables;

    /**
     * Shared by every tab; width 0 with weight 1 splits the container width equally among the
     * tabs.
     */
    private LinearLayout.LayoutParams tabItemParams;

    public FundTab(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        inflater = LayoutInflater.from(context);
        textDrawables = new TabTextDrawable[3];
        for (int i = 0; i < textDrawables.length; i++)
            textDrawables[i] = new TabTextDrawable(getContext());
        indicatorRect = new Rect();
        // A ViewGroup is flagged will-not-draw by default, which can skip draw; clearing it lets
        // the overridden draw paint the indicator.
        setWillNotDraw(false);

        tabContainer = new LinearLayout(context);
        tabContainer.setBackgroundResource(backgroundRes);
        tabContainer.setOrientation(LinearLayout.HORIZONTAL);
        tabContainer.setGravity(Gravity.CENTER);
        tabContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT));

        addView(tabContainer);

        tabItemParams = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
        // Matches the starting currentPosition of 0, which is the left end.
        indicatorDrawable = getResources().getDrawable(backgroundIds[0]);
    }

    /**
     * currentPosition is not reset, so it can point past the new tab count.
     */
    public void setViewTitle(String[] titles) {
        this.titles = titles;
        refreshTabs();
    }

    private final TabGestureHelper scrollHelper = new TabGestureHelper(this);
    int tabCount;

    /**
     * set position of current tab and it's indicator
     *
     * @param position
     */
    public void setCurrentPosition(int position) {
        // Always passes true, so the click callback fires even for programmatic selection.
        selectTab(position, true);
    }

    /**
     * Example with tabCount 3: position 0 takes the left shape, 2 the right, 1 the middle; with a
     * single tab, 0 matches the first branch and gets the left shape.
     */
    public void selectTab(int position, boolean callBack) {
        currentPosition = position;
        if (position == 0)
            indicatorDrawable = getResources().getDrawable(backgroundIds[0]);
        else if (position == tabCount - 1)
            indicatorDrawable = getResources().getDrawable(
                    backgroundIds[2]);
        else
            indicatorDrawable = getResources().getDrawable(backgroundIds[1]);

        invalidate();

        if (onTabClickListener != null && callBack) {
            onTabClickListener.onTabClick(position);
        }
    }

    /**
     * The indicator goes back to the left-end shape whatever currentPosition is; the tabs are
     * rebuilt because addTab reads textColor only when a tab is created.
     */
    public void setTabStyle(int style) {
        if (style == STYLE_WHITE_LINE) {
            backgroundIds = new int[]{
                    DrawableIds.bg_button_left_side_round_white_line,
                    DrawableIds.bg_button_square_white_line,
                    DrawableIds.bg_button_right_side_round_white_line
            };
            backgroundRes = DrawableIds.m_stroke_black_round_corner_unpressed;
            textColor = 0xffffffff;
            selectedTextColor = 0xff000000;
        } else {
            backgroundIds = new int[]{
                    DrawableIds.bg_button_left_side_round_white,
                    DrawableIds.bg_button_square_grey,
                    DrawableIds.bg_button_right_side_round_grey
            };
            backgroundRes = DrawableIds.m_stroke_grey_round_corner_unpressed;
            textColor = 0xff848484;
            selectedTextColor = 0xfff8f8f8;
        }
        indicatorDrawable = getResources().getDrawable(backgroundIds[0]);
        tabContainer.setBackgroundResource(backgroundRes);
        refreshTabs();
        invalidate();
    }

    public void refreshTabs() {
        tabContainer.removeAllViews();

        if (titles != null) {

            // Updated only when titles is non-null, so with null titles tabCount keeps its old
            // value while the container is empty.
            tabCount = titles.length;

            for (int i = 0; i < tabCount; i++) {
                addTab(i, titles[i]);
            }
        }
    }

    /**
     * Passing this as parent with attachToRoot false only supplies layout params for inflation;
     * the tab is then added to tabContainer with tabItemParams.
     */
    private void addTab(int index, String text) {
        ViewGroup tabView = (ViewGroup) inflater.inflate(
                LayoutRes.f_category_tab, this, false);

        // This text view's left and width set the indicator geometry and the placement of the
        // overlay text in draw.
        TextView potraitTextView = (TextView) tabView.findViewById(ViewIds.category_text);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        potraitTextView.setLayoutParams(params);
        potraitTextView.setText(text);
        potraitTextView.setGravity(Gravity.CENTER);
        potraitTextView.setSingleLine();
        potraitTextView.setFocusable(true);
        potraitTextView.setTextColor(textColor);

        // Each listener is bound to its creation index, which stays correct because refreshTabs
        // rebuilds all tabs in order.
        tabView.setOnClickListener(new TabClickListener(this, index));

        // The first tab has no tab to its left, so its divider is hidden.
        if (index == 0) {
            View divider = tabView.findViewById(ViewIds.divider);
            divider.setVisibility(View.GONE);
        }
        tabContainer.addView(tabView, index, tabItemParams);
    }

    public void setOnTabClick(TabClickCallback l) {
        onTabClickListener = l;
    }

    /**
     * Fills the rect from the selected tab's text bounds in container coordinates, at full
     * container height, shifted by padding. Example: tab left 100, text left 10, width 80 gives
     * 110 to 190; with offset 0.5 and the next text at 210 to 290, the edges become 160 and 240.
     */
    private void computeIndicatorRect(Rect indicatorRect) {

        // This expects a child at currentPosition. With no tab there, the rect is left empty.
        ViewGroup tabView = (ViewGroup) tabContainer.getChildAt(currentPosition);
        if (tabView == null) {
            indicatorRect.setEmpty();
            return;
        }
        TextView textView = (TextView) tabView
                .findViewById(ViewIds.category_text);
        float left = tabView.getLeft() + textView.getLeft();
        float right = left + textView.getWidth();
        float y_left = 0;
        float y_right = 0;

        // The last tab has no neighbour to blend toward, so blending is skipped there.
        if (indicatorOffset > 0 && currentPosition < tabCount - 1) {

            tabView = (ViewGroup) tabContainer
                    .getChildAt(currentPosition + 1);
            textView = (TextView) tabView
                    .findViewById(ViewIds.category_text);
            y_left = tabView.getLeft() + textView.getLeft();
            left = left * (1.0f - indicatorOffset) + y_left
                    * indicatorOffset;

            y_right = y_left + textView.getWidth();
            right = right * (1.0f - indicatorOffset) + y_right
                    * indicatorOffset;
        }
        indicatorRect.set((int) (left) + getPaddingLeft(), getPaddingTop(),
                (int) (right) + getPaddingRight(), tabContainer
                .getHeight()
                + getPaddingTop());
    }

    @Override
    public void draw(Canvas canvas) {
        // Children paint first, so the indicator drawn next covers the plain tab text.
        super.draw(canvas);

        computeIndicatorRect(indicatorRect);
        if (indicatorDrawable != null) {
            indicatorDrawable.setBounds(indicatorRect);
            indicatorDrawable.draw(canvas);
        }

        for (int i = 0; i < tabContainer.getChildCount(); i++) {
            // Only the previous, current and next tabs are visited, which keeps the textDrawables
            // index within 0 to 2; e.g. currentPosition 0 visits i=0 and 1, using slots 1 and 2.
            if (i < (currentPosition - 1) || i > (currentPosition + 1)) {
                continue;
            }
            ViewGroup tabView = (ViewGroup) tabContainer.getChildAt(i);
            TextView textView = (TextView) tabView
                    .findViewById(ViewIds.category_text);

            if (textView == null) {
                continue;
            }

            TabTextDrawable textDrawable = textDrawables[i - currentPosition + 1];
            // Clipping to the indicator rect makes the selected colour appear only inside the
            // indicator; while blending, a neighbour's text is recoloured just where the indicator
            // overlaps it.
            int restored = canvas.save();
            computeIndicatorRect(indicatorRect);
            canvas.clipRect(indicatorRect);

            textDrawable.setText(textView.getText());
            textDrawable.setTextSize(TypedValue.COMPLEX_UNIT_PX, textView.getTextSize());
            textDrawable.setTextColor(selectedTextColor);

            // Centres the drawable in the text view, e.g. text width 80 and drawable width 40 add
            // 20 to the text view's left.
            int left = tabView.getLeft() + textView.getLeft()
                    + (textView.getWidth() - textDrawable.getIntrinsicWidth())
                    / 2 + getPaddingLeft();
            int top = tabView.getTop()
                    + textView.getTop()
                    + (textView.getHeight() - textDrawable
                    .getIntrinsicHeight()) / 2 + getPaddingTop();
            textDrawable.setBounds(
                    left,
                    top,
                    left + textDrawable.getIntrinsicWidth(),
                    top + textDrawable.getIntrinsicHeight());
            textDrawable.draw(canvas);
            canvas.restoreToCount(restored);
        }

        int restored = canvas.save();
        canvas.translate(getScrollX(), 0);
        canvas.restoreToCount(restored);
    }

    public void setOnPageSelected(OnPageSelectedListener onPageSelectedListener) {
        this.onPageSelectedListener = onPageSelectedListener;
    }
}
