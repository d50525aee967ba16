/*
 * Gives every row the same one-button menu by setting a fixed menu creator in each constructor,
 * and adapts a simpler click listener to the base list's MenuItemClickListener. Clicks travel from
 * the base list to DeleteClickAdapter, which casts the menu and passes on position and index; the
 * listener's return value decides whether the menu stays open.
 */
package com.elveza.android.fund.ui.swipemenulistview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

/**
 * SwipeMenuListView whose rows all open the same menu: one red "删除" button.
 */
public class SwipeToDeleteListView extends SwipeMenuListView {

    public SwipeToDeleteListView(Context context) {
        super(context);
        setMenuCreator(new DeleteMenuCreator(context));
    }

    public SwipeToDeleteListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMenuCreator(new DeleteMenuCreator(context));
    }

    /**
     * Null clears the listener; otherwise it is wrapped. With no listener, or one returning false,
     * the base list closes the menu after the click.
     */
    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        setOnMenuItemClickListener(listener == null ? null : new DeleteClickAdapter(listener));
    }

    /**
     * Same as isMenuOpened: true from a release past half the menu until the menu is closed.
     */
    public boolean isMenuOpen() {
        return isMenuOpened();
    }

    /**
     * Makes the delete button of each row, 90dp wide.
     */
    static class DeleteMenuCreator implements ListMenuCreator {
        final Context context;

        DeleteMenuCreator(Context context) {
            this.context = context;
        }

        @Override
        public void create(ListMenu menu) {
            TextView deleteView = new TextView(context);
            deleteView.setText("删除");
            deleteView.setTextColor(Color.WHITE);
            deleteView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            deleteView.setGravity(Gravity.CENTER);
            deleteView.setBackgroundColor(Color.rgb(0xF9, 0x3F, 0x25));
            ListMenuItem item = new ListMenuItem(context);
            item.setView(deleteView);
            // 90dp in pixels, truncated to an int; at density 2.0 that is 180 px.
            item.setWidth((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 90,
                    context.getResources().getDisplayMetrics()));
            // The only item, so clicks always report index 0.
            menu.addMenuItem(item);
        }
    }

    /**
     * The menus of this list are SwipeMenus; the click goes on to the OnMenuItemClickListener.
     */
    static class DeleteClickAdapter implements MenuItemClickListener {
        final OnMenuItemClickListener listener;

        DeleteClickAdapter(OnMenuItemClickListener listener) {
            this.listener = listener;
        }

        @Override
        public boolean onMenuItemClick(int position, SwipeMenuModel menu, int index) {
            return listener.onMenuItemClick(position, (SwipeMenu) menu, index);
        }
    }
}
