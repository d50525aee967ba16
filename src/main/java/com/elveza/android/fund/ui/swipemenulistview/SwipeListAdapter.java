package com.elveza.android.fund.ui.swipemenulistview;

import android.widget.BaseAdapter;

/**
 * Adapter of a SwipeMenuListView that chooses per row whether it swipes, and fills each row's
 * menu for its data.
 */
public abstract class SwipeListAdapter extends BaseAdapter {

    /**
     * Every row swipes unless a subclass says otherwise.
     */
    public boolean isItemSwipeEnabled(int position) {
        return true;
    }

    /**
     * Called each time a row is shown, after its menu was created; the menu keeps what the
     * creator put in it unless a subclass changes it.
     */
    public void fillItemMenu(SwipeMenuContainer menu, int position) {
    }
}
