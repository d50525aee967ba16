package com.elveza.android.fund.ui.swipe;

/**
 * Asked by FundSwipeRefreshLayout before it takes a pull. An activity that implements this
 * interface holds the pull back on its refresh layouts while it is busy with something else.
 */
public interface OnSwipeListener {

    /**
     * @return true while the screen keeps the touch for itself (a dialog or a swipe menu is open),
     * so that no refresh pull starts.
     */
    boolean requestNewCToken();
}
