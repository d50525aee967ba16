/*
 * Extends ListView with a hidden header that a downward drag from the top reveals and a footer
 * that asks for more data when the last row is reached. Touch moves drive the header state from
 * DONE through PULL_To_REFRESH to RELEASE_To_REFRESH, and lifting the finger in the last state
 * moves it to REFRESHING and calls onRefresh. The header is hidden by a negative top padding equal
 * to its measured height, and while dragging that padding follows half the finger distance.
 * Callers must end each cycle through finishRefresh, finishTopRefresh, finishLoad or resetHeader;
 * otherwise further refreshes and loads stay blocked. Footer removal is partly posted to the
 * view's Handler.
 */
package com.elveza.android.fund.ui.pullableList;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elveza.android.fund.centralis.DrawableIds;
import com.elveza.android.fund.base.LayoutRes;
import com.elveza.android.fund.base.ViewIds;
import com.elveza.android.fund.ui.loading.FundLoadFooterView;
import com.elveza.android.fund.ui.loading.FundLoadImage;
import com.elveza.android.fund.util.MarketTimeUtil;

/**
 * function：实现可上拉、下拉的列表
 * <p>
 * Pulling down is for refreshing itself.
 * Pulling up for loading more data to append to the bottom of the list.
 */
public class PullableList extends ListView implements AbsListView.OnScrollListener {
    // constant.
    private final static int REMOVE_HEADER = 0;
    /**
     * Selector values for finishRefresh: REMOVE_HEADER resets the header state, REMOVE_FOOTER the
     * footer state.
     */
    private final static int REMOVE_FOOTER = 1;
    /**
     * Values for state and footerState; the shown code gives footerState only DONE and LOADING.
     */
    private final static int RELEASE_To_REFRESH = 0;
    private final static int PULL_To_REFRESH = 1;
    private final static int REFRESHING = 2;
    private final static int DONE = 3;
    private final static int LOADING = 4;

    // viewGroup DEF
    private LinearLayout headerView;
    /**
     * Package-private so the footer tasks and the reload listener can reach it.
     */
    RelativeLayout footerView;
    FundLoadFooterView footerProgress;
    TextView reloadButton;
    private LayoutInflater inflater;

    // Header viewItem
    private ImageView arrowImage;
    private FundLoadImage progressBar;
    private TextView tipsText;
    private TextView lastUpdatedText;
    /**
     * touchDownY is the baseline for the pull distance; lastTouchY is set only on ACTION_DOWN.
     */
    private int touchDownY, lastTouchY;
    private int headerHeight;
    /**
     * flipPending marks that the arrow was flipped up, so dropping back below the threshold plays
     * the flip-down animation.
     */
    private boolean pulling, topRefreshable, flipPending;

    //listener DEF
    private PullToRefreshListener refreshListener;
    private OnScrollListener scrollListener;
    //touch really down listener
    private OnListTouchedListener touchListener;

    // animation DEF
    private RotateAnimation flipUpAnim, flipDownAnim;
    /**
     * Created without a looper argument, so it posts to the thread that built the view.
     */
    private Handler handler = new Handler();
    private Context context;

    private int state, footerState, firstVisibleItem;
    boolean bottomEnabled = true;

    public PullableList(Context context) {
        super(context);
        this.context = context;
        initViews(context);
    }


    public PullableList(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews(context);
    }


    private void initViews(Context context) {
        inflater = LayoutInflater.from(context);
        // Inflated without a parent, so it may have no layout params; measureHeader supplies
        // defaults for that case.
        headerView = (LinearLayout) inflater.inflate(LayoutRes.item_refresh_head, null);

        // Inflated against this list without attaching, so it gets list layout params that
        // setFooterHeight can edit.
        footerView = (RelativeLayout) inflater.inflate(LayoutRes.pull_to_refresh_footer, this, false);
        footerProgress = (FundLoadFooterView) footerView.findViewById(ViewIds.pull_to_refresh_progress);
        footerProgress.setVisibility(View.VISIBLE);
        reloadButton = (TextView) footerView.findViewById(ViewIds.reLoad);
        reloadButton.setOnClickListener(new ReloadClickListener(this));

        arrowImage = (ImageView) headerView.findViewById(ViewIds.head_arrowImageView);
        arrowImage.setMinimumWidth(70);
        arrowImage.setMinimumHeight(50);
        progressBar = (FundLoadImage) headerView.findViewById(ViewIds.head_progressBar);
        tipsText = (TextView) headerView.findViewById(ViewIds.head_tipsTextView);
        lastUpdatedText = (TextView) headerView.findViewById(ViewIds.head_lastUpdatedTextView);
        // The header is measured before layout so its height is known for the hiding padding; that
        // height is read once here and never updated.
        measureHeader(headerView);
        headerHeight = headerView.getMeasuredHeight();


        headerView.setPadding(0, -1 * headerHeight, 0, 0);
        headerView.invalidate();
        // Added as not selectable, so it takes no clicks or selection.
        addHeaderView(headerView, null, false);
        setOnScrollListener(this);

        // Rotates the arrow a half turn about its centre; fill-after keeps it at the end angle
        // until cleared.
        flipUpAnim = new RotateAnimation(0, -180, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        flipUpAnim.setInterpolator(new LinearInterpolator());
        flipUpAnim.setDuration(250);
        flipUpAnim.setFillAfter(true);

        flipDownAnim = new RotateAnimation(-180, 0, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        flipDownAnim.setInterpolator(new LinearInterpolator());
        flipDownAnim.setDuration(200);
        flipDownAnim.setFillAfter(true);

        state = DONE;
        footerState = DONE;
        // Touch pulls stay off until a refresh listener is set or setTopRefreshable(true) is
        // called.
        topRefreshable = false;
    }

    public void showFooter() {
        // Adds the footer only when there is none, so repeated calls do not stack footers.
        if (getFooterViewsCount() == 0) {
            addFooterView(footerView);
            footerProgress.startLoading();
        }
    }

    public void postRemoveFooter() {
        handler.post(new BottomResetTask(this));
    }

    /**
     * Sets the height of the footer view.
     */
    public void setFooterHeight(int height) {
        ViewGroup.LayoutParams layoutParams = footerView.getLayoutParams();
        layoutParams.height = height;
        footerView.setLayoutParams(layoutParams);
    }

    public void setOnSelfScrollListener(OnScrollListener selfScrollListener) {
        this.scrollListener = selfScrollListener;
    }

    /**
     * 获取footer的view
     *
     * @return
     */
    public View getFooterView() {
        return footerView;
    }

    @Override
    public void onScroll(AbsListView view, int first, int visibleItemCount, int count) {
        firstVisibleItem = first;
        if (scrollListener != null)
            scrollListener.onScroll(view, first, visibleItemCount, count);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // getCount includes the header and footer. Example: 20 rows give a count of 22, so this
        // fires when the footer row is visible, on every scroll state change.
        if (bottomEnabled && getLastVisiblePosition() == (getCount() - 1)) {
            if (getFooterViewsCount() != 0) {
                footerProgress.setVisibility(View.VISIBLE);
                reloadButton.setVisibility(View.GONE);
                loadMore();
            }
        }
        if (scrollListener != null)
            scrollListener.onScrollStateChanged(view, scrollState);
    }


    /**
     * Use only if there is no new entries to load.
     * Posts the removal of the footer view and sets whether the bottom can load more.
     */
    public void setBottomEnabledDeferred(Boolean enabled) {
        // The removal runs whatever value is passed; only the flag follows the argument, and it is
        // set before the post runs.
        handler.post(new FooterRemoveTask(this));
        bottomEnabled = enabled;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With top refresh off, every event goes straight to ListView.
        if (!topRefreshable) return super.onTouchEvent(event);  // onTouch not enabled

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A pull baseline is taken only when the top row is visible and no pull is in
                // progress.
                if (firstVisibleItem == 0 && !pulling) {
                    pulling = true;
                    touchDownY = (int) event.getY();
                }
                lastTouchY = (int) event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                final int curY = (int) event.getY();

                // Because lastTouchY holds the press position, this compares against where the
                // finger went down, showing the footer on an upward drag once the list has
                // scrolled.
                if (bottomEnabled && getFooterViewsCount() == 0 && computeVerticalScrollOffset() > 0 && event.getY() < lastTouchY)
                    showFooter();
                // When the list reaches the top in mid-gesture, the current Y becomes the
                // baseline, so the header starts from zero.
                if (!pulling && firstVisibleItem == 0) {
                    pulling = true;
                    touchDownY = curY;
                }
                // The three state checks run in sequence, so one move event can pass through more
                // than one transition before the padding is set. The distance is halved: with
                // headerHeight 80, a 170 px drag gives 85, which reaches RELEASE_To_REFRESH.
                if (state != REFRESHING && pulling && state != LOADING) {
                    if (state == RELEASE_To_REFRESH) {
                        // Keeps the list pinned to its first row while the header grows.
                        setSelection(0);
                        if (((curY - touchDownY) / 2 < headerHeight) && (curY - touchDownY) > 0) {
                            state = PULL_To_REFRESH;
                            updateHeaderView();
                        } else if (curY - touchDownY <= 0) {
                            state = DONE;
                            updateHeaderView();
                        }
                    }
                    if (state == PULL_To_REFRESH) {
                        setSelection(0);
                        if (((curY - touchDownY) / 2) >= headerHeight) {
                            state = RELEASE_To_REFRESH;
                            flipPending = true;
                            updateHeaderView();
                        } else if (curY - touchDownY <= 0) {
                            state = DONE;
                            updateHeaderView();
                        }
                    }
                    if (state == DONE) {
                        if ((curY - touchDownY) > 0) {
                            state = PULL_To_REFRESH;
                            updateHeaderView();
                        }
                    }
                    if (state == PULL_To_REFRESH) {
                        // Example: headerHeight 80 and a 60 px drag give -80 + 30 = -50, showing
                        // 30 px of the header.
                        headerView.setPadding(0, -1 * headerHeight + (curY - touchDownY) / 2, 0, 0);
                    }
                    if (state == RELEASE_To_REFRESH) {
                        // Past the header height the padding turns positive, adding space above
                        // the header.
                        headerView.setPadding(0, (curY - touchDownY) / 2 - headerHeight, 0, 0);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                // While refreshing or loading, lifting the finger changes no state.
                if (state == REFRESHING || state == LOADING) {
                } else {
                    if (state == PULL_To_REFRESH) {
                        state = DONE;
                        updateHeaderView();
                    }
                    if (state == RELEASE_To_REFRESH) {
                        state = REFRESHING;
                        updateHeaderView();
                        triggerRefresh();
                    }
                }
                // Cleared so the next gesture takes a fresh baseline.
                pulling = false;
                flipPending = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture collapses the header without calling onRefresh.
                if (state == PULL_To_REFRESH || state == RELEASE_To_REFRESH) {
                    state = DONE;
                    updateHeaderView();
                }
                pulling = false;
                flipPending = false;
                break;
        }
        // Always passed on, so the list keeps scrolling while the header is pulled.
        return super.onTouchEvent(event);
    }


    /**
     * Applies the current state to the header views; REFRESHING shows the whole header with zero
     * padding, DONE hides it again, and LOADING falls through with no change.
     */
    private void updateHeaderView() {
        switch (state) {
            case RELEASE_To_REFRESH:
                arrowImage.setVisibility(View.VISIBLE);
                progressBar.stop();
                tipsText.setVisibility(View.VISIBLE);
                lastUpdatedText.setVisibility(View.VISIBLE);
                arrowImage.clearAnimation();
                arrowImage.startAnimation(flipUpAnim);
                tipsText.setText("松开刷新");
                break;
            case PULL_To_REFRESH:
                progressBar.stop();
                tipsText.setVisibility(View.VISIBLE);
                lastUpdatedText.setVisibility(View.VISIBLE);
                arrowImage.clearAnimation();
                arrowImage.setVisibility(View.VISIBLE);
                if (flipPending) {
                    flipPending = false; // coming back from release state: flip the arrow down again
                    arrowImage.clearAnimation();
                    arrowImage.startAnimation(flipDownAnim);
                    tipsText.setText("下拉刷新");
                } else {
                    tipsText.setText("下拉刷新");
                }
                break;
            case REFRESHING:

                headerView.setPadding(0, 0, 0, 0);
                progressBar.start();
                arrowImage.clearAnimation();
                arrowImage.setVisibility(View.INVISIBLE);
                tipsText.setText("正在刷新...");
                lastUpdatedText.setVisibility(View.VISIBLE);
                break;
            case DONE:
                // Re-hides the header by its measured height and restores the arrow image.
                headerView.setPadding(0, -1 * headerHeight, 0, 0);
                progressBar.stop();
                arrowImage.clearAnimation();
                arrowImage.setImageResource(DrawableIds.arrow_down);
                tipsText.setText("下拉刷新");
                lastUpdatedText.setVisibility(View.VISIBLE);
                break;
        }
    }


    /**
     * Use if there is no new entries to load, and resetDefaultParams to original header.
     */
    public void finishTopRefresh() {
        finishRefresh(null, REMOVE_HEADER);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
        // Runs after the adapter is set, so the footer matches bottomEnabled for the new data.
        updateFooterState();
    }

    private void triggerRefresh() {
        if (refreshListener != null) {
            refreshListener.onRefresh();
            // Resets the footer's loading state and shows or removes the footer after each refresh
            // request.
            updateFooterState();
        }
    }

    /**
     * 更新footer状态／显示或者隐藏
     */
    public void updateFooterState() {
        // Also refreshes the timestamp text and re-renders the header in its current state, so a
        // refresh in progress stays visible.
        finishRefresh(null, REMOVE_FOOTER);  // reset the footer loading state
        if (bottomEnabled) {
            showFooter();
        } else {
            postRemoveFooter();
        }
    }

    public void setBottomEnable(Boolean enable) {
        bottomEnabled = enable;
        updateFooterState();
    }

    /**
     * 测试Header View的宽和高。
     *
     * @param child
     */
    private void measureHeader(View child) {
        ViewGroup.LayoutParams p = child.getLayoutParams();
        if (p == null) {
            p = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        // Measured without a parent size; a positive fixed height is used exactly, otherwise the
        // height is unspecified so the header wraps its content.
        int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0, p.width);
        int lpHeight = p.height;
        int childHeightSpec;
        if (lpHeight > 0) {
            childHeightSpec = MeasureSpec.makeMeasureSpec(lpHeight, MeasureSpec.EXACTLY);
        } else {
            childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        }
        child.measure(childWidthSpec, childHeightSpec);
    }

    /**
     * Chosen at compile time when the argument's static type is BaseAdapter; super.setAdapter
     * calls ListView's version directly, so the footer update in the ListAdapter override does not
     * run on this path.
     */
    public void setAdapter(BaseAdapter adapter) {
        String systemTime = MarketTimeUtil.getFormattedTime();
        // Takes fixed character ranges of the formatted time; a string shorter than 13 characters
        // throws StringIndexOutOfBoundsException.
        String displayTime = systemTime.substring(4, 6) + "-" + systemTime.substring(6, 8) + " " + systemTime.substring(9, 11) + ":" + systemTime.substring(11, 13);
        lastUpdatedText.setText("最近更新:" + displayTime);
        super.setAdapter(adapter);
    }

    /**
     * 完成Header刷新或的使用
     *
     * @param strUpdate  未使用
     * @param head_foort 如果是0表示刷新完成，如果是1表示加载更多的footer完成刷新。
     */
    public void finishRefresh(CharSequence strUpdate, int head_foort) {
        // Only the selected state is reset, but both paths update the timestamp text and re-render
        // the header.
        if (head_foort == REMOVE_HEADER)
            state = DONE;
        else
            footerState = DONE;
        String systemTime = MarketTimeUtil.getFormattedTime();
        StringBuilder sb = new StringBuilder();
        sb.append(systemTime.substring(4, 6)).append("-").append(systemTime.substring(6, 8)).append(" ").append(systemTime.substring(9, 11)).append(":").append(systemTime.substring(11, 13));
        lastUpdatedText.setText("最近更新:" + sb.toString());
        updateHeaderView();
    }

    /**
     * Reset the header view to initial state.
     */
    public void resetHeader() {
        state = DONE;
        updateHeaderView();
    }

    public void showReloadButton() {
        // Resetting footerState lets the reload button's loadMore call go through again.
        footerState = DONE;
        footerProgress.setVisibility(View.GONE);
        reloadButton.setVisibility(View.VISIBLE);
    }

    public void finishLoad(CharSequence strUpdate, int head_foort, boolean removeIndicator, boolean hasMore) {
        finishRefresh(strUpdate, head_foort);
        if (removeIndicator) {
            // Removes the footer directly, not by a posted task, and leaves bottomEnabled
            // unchanged.
            removeFooterView(footerView);
            if (!hasMore)
                Toast.makeText(context, "没有更多了", Toast.LENGTH_SHORT).show();

        }

    }

    /**
     * Setting the refresh Listener to PullableList
     */
    public void setOnRefreshListener(PullToRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
        // Setting a listener turns touch pulls on; setTopRefreshable can turn them off again.
        topRefreshable = true;
    }

    public void setTopRefreshable(boolean topRefreshable) {
        this.topRefreshable = topRefreshable;
    }

    /**
     * loads the next data between two refresh of header view.
     */
    public synchronized void loadMore() {
        // Collapses any header refresh first. The DONE check then stops repeated onLoadMore calls
        // until finishRefresh with REMOVE_FOOTER, showReloadButton or updateFooterState resets
        // footerState.
        finishRefresh(null, REMOVE_HEADER);
        if (refreshListener != null && footerState == DONE) {
            footerState = LOADING;
            refreshListener.onLoadMore();
        }
    }

    /**
     * top refresh, use with setOnRefreshListener
     */
    public void startRefresh() {
        // Does nothing without a listener; otherwise scrolls to the top and shows the header as
        // refreshing before calling onRefresh.
        if (refreshListener != null) {
            setSelection(0);
            state = REFRESHING;
            updateHeaderView();
            refreshListener.onRefresh();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Only the press is reported; interception itself is left to ListView.
        if (ev.getAction() == MotionEvent.ACTION_DOWN && touchListener != null)
            touchListener.onListTouched(ev);
        return super.onInterceptTouchEvent(ev);
    }

    public void setOnPullableListTouchedListener(
            OnListTouchedListener listener) {
        this.touchListener = listener;
    }


}
