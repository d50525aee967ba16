package com.elveza.android.fund.ui.swipe;

/**
 * Asked by FundSwipeRefreshLayout before it takes a pull. A refresh listener that also implements
 * this interface can hold the pull back while the screen is busy with something else.
 */
public interface OnSwipeListener {

    /**
     * @return true while the screen keeps the touch for itself (a dialog or a swipe menu is open),
     * so that no refresh pull starts.
     */
    boolean requestNewCToken();
}
