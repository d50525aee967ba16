/*
 * Custom bar that lays out menu items in a GridView and owns a second "more" GridView shown in a
 * focusable PopupWindow. Item clicks go through wrapper listeners: the bar's wrapper drops clicks
 * on disabled items, and the more-menu wrapper closes the popup before forwarding.
 * BottomMenuAdapter reads itemsEnabled, selectedHighlighted and selectedIndex while drawing, so
 * they take effect only after the adapter is notified.
 */
package com.elveza.android.fund.util.buttommenu;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.elveza.android.fund.base.ColorResources;
import com.elveza.android.fund.base.ViewIds;
import com.elveza.android.fund.base.LayoutRes;

public class BottomMenu extends LinearLayout {
    private GridView bottomMenuGrid;

    private GridView moreMenuGrid;
    BottomMenuAdapter menuAdapter;

    private PopupWindow popupWindow;

    boolean itemsEnabled = true;

    boolean selectedHighlighted = false;
    int selectedIndex;

    public BottomMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public BottomMenu(Context context) {
        super(context);
        initViews(context);
    }

    public void setBottomMenuListener(AdapterView.OnItemClickListener listener) {
        bottomMenuGrid.setOnItemClickListener(new MenuItemClickListener(this,
                listener));
    }

    public void setMoreMenuListener(AdapterView.OnItemClickListener listener) {
        moreMenuGrid.setOnItemClickListener(new MoreMenuItemClickListener(this,
                listener));
    }

    /**
     * The more-menu layout's root must be a GridView, and the bar layout must hold a GridView with
     * id menubar; otherwise a cast fails. The popup accepts touches outside its area.
     */
    private void initViews(Context context) {
        View menuView = View.inflate(context, LayoutRes.ui_moremenu, null);
        moreMenuGrid = (GridView) menuView;
        moreMenuGrid.setOnKeyListener(new MenuKeyListener(this));

        popupWindow = new PopupWindow(moreMenuGrid,
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        LayoutInflater componentFactory = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        componentFactory.inflate(LayoutRes.ui_bottommenu, this);
        bottomMenuGrid = (GridView) findViewById(ViewIds.menubar);
        bottomMenuGrid.setPadding(0, 0, 0, 0);

        bottomMenuGrid.setDrawSelectorOnTop(false);
        bottomMenuGrid.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
        bottomMenuGrid.setFocusable(true);
    }

    /**
     * Returns true only when the popup was showing and has now been closed, so key handlers can
     * report the event as consumed.
     */
    public boolean dismissMoreMenu() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            return true;
        }
        return false;
    }

    /**
     * Highlights index and redraws through the adapter, which colours that item pressed and the
     * other enabled items black.
     */
    public void setSelectedMenuIndex(int index) {
        itemsEnabled = true;
        selectedIndex = index;
        selectedHighlighted = true;
        setBackgroundColor(getResources().getColor(ColorResources.bottommenu_bg));
        bottomMenuGrid.setSelector(ColorResources.transparent);
        menuAdapter.notifyDataSetChanged();
    }
}
