/*
 * A single tab in the sliding tab strip: a centered horizontal LinearLayout that inflates the tab
 * head layout and keeps its title, unread image, selected background and line views. Callers set
 * the index and title, read the index back on click, and style the tab through the setters and
 * getters.
 */
package com.elveza.android.fund.news.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elveza.android.fund.news.LayoutResources;
import com.elveza.android.fund.news.NewsResourceIds;

public class TabItemView extends LinearLayout {

    /**
     * Pager index of this tab; it stays 0 until setIndexAndTitle is called.
     */
    private int index;
    private TextView titleView;
    private ImageView imgUnread;
    private LinearLayout selectedBg;
    private Context context;
    private View newsLine;

    public TabItemView(Context context) {
        this(context, null);
    }

    public TabItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setOrientation(LinearLayout.HORIZONTAL);
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with a null root ignores the layout's root parameters, so addView gives the
        // view LinearLayout's default wrap_content parameters.
        View personView = inflater.inflate(LayoutResources.news_item_tab_head, null);
        titleView = (TextView) personView.findViewById(NewsResourceIds.tvTitle);
        imgUnread = (ImageView) personView.findViewById(NewsResourceIds.imgUnread);
        selectedBg = (LinearLayout) personView.findViewById(NewsResourceIds.llBackGroud);
        newsLine = personView.findViewById(NewsResourceIds.news_line);
        addView(personView);
    }

    public void setIndexAndTitle(int index, String title) {
        this.index = index;
        titleView.setText(title);
    }

    public int getIndex() {
        return index;
    }

    public LinearLayout getSelectedBg() {
        return selectedBg;
    }

    public ImageView getImgUnRead() {
        return imgUnread;
    }

    public TextView getTextView() {
        return titleView;
    }

    public View getNewsLine() {
        return newsLine;
    }

    public void setTabTextSize(int textSize) {
        // The int is taken as scaled pixels (sp), TextView's default unit.
        titleView.setTextSize(textSize);
    }

    public void setTabTextColor(int color) {
        titleView.setTextColor(color);
    }

    public void setTabTextBackground(int ResId) {
        // -1 means no background, so the title's background drawable is cleared.
        if (ResId != -1) {
            titleView.setBackgroundResource(ResId);
        } else {
            titleView.setBackgroundDrawable(null);
        }
    }

    public void setTabDrawables(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        // setCompoundDrawables uses each drawable's current bounds, which are empty by default, so
        // each drawable gets its intrinsic size; e.g. a 24x24 icon gets (0, 0, 24, 24). Null sides
        // stay empty.
        if (left != null) {
            left.setBounds(0, 0, left.getIntrinsicWidth(), left.getIntrinsicHeight());
        }
        if (top != null) {
            top.setBounds(0, 0, top.getIntrinsicWidth(), top.getIntrinsicHeight());
        }

        if (right != null) {
            right.setBounds(0, 0, right.getIntrinsicWidth(), right.getIntrinsicHeight());
        }

        if (bottom != null) {
            bottom.setBounds(0, 0, bottom.getIntrinsicWidth(), bottom.getIntrinsicHeight());
        }

        titleView.setCompoundDrawables(left, top, right, bottom);
    }

    public void setTabBackgroundResource(int ResId) {
        // Sets the background of the whole tab, not of the title view.
        setBackgroundResource(ResId);
    }
}
