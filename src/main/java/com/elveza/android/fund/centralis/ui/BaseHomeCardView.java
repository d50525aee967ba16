/*
 * Base for the white, vertical cards on the fund home page, which stay hidden until a subclass
 * supplies rows through setContentViews. setView rebuilds the children in a fixed order: title
 * bar, content container holding the rows, foot bar, divider. refresh then pulls the title, hint
 * and foot texts from the abstract getters and shows or hides each bar. The bars and content
 * container come from a CardViewHolder that creates them once and keeps them, so the same
 * instances are reattached on every rebuild. clearViews empties and hides the card again.
 */
package com.elveza.android.fund.centralis.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elveza.android.fund.centralis.CentralisResourceIds;
import com.elveza.android.fund.centralis.ColorResources;
import com.elveza.android.fund.centralis.DimenResources;
import com.elveza.android.fund.util.TextFormatUtil;
import com.elveza.android.fund.util.log.DebugLogger;
import com.elveza.android.fund.util.backstack.GoBackStack;

import java.util.ArrayList;

public abstract class BaseHomeCardView extends LinearLayout {

    private CardViewHolder holder;
    protected Context context;
    private Handler handler;
    private LayoutInflater layoutInflater;

    public BaseHomeCardView(Context context) {
        this(context, null);
    }

    public BaseHomeCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseHomeCardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        holder = new CardViewHolder(this);
        this.context = context;
        initLayout();
    }

    protected LayoutInflater getLayoutInflater(){
        if(layoutInflater == null){
            layoutInflater = LayoutInflater.from(context);
        }
        return layoutInflater;
    }

    private void initLayout() {
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Gives each card a 10 dip gap above it; the width matches the parent and the height wraps
        // the content.
        params.setMargins(0, getResources().getDimensionPixelSize(DimenResources.dip_10), 0, 0);
        setLayoutParams(params);
        // -1 is the colour int 0xFFFFFFFF, opaque white.
        setBackgroundColor(-1);
        setOrientation(LinearLayout.VERTICAL);
        setVisibility(View.GONE);
    }

    private void setView(ArrayList<View> views) {
        // The cached title, content and foot views must be detached before they are added again,
        // since addView throws when a child already has a parent.
        if (getChildCount() > 0) {
            removeAllViews();
        }
        addView(getTitleView());
        addView(getContentView());
        if (views != null && views.size() > 0) {
            // Old rows are replaced only when new ones are given; with a null or empty list the
            // rows from the previous call stay in the content container.
            if (getContentView().getChildCount() > 0) {
                getContentView().removeAllViews();
            }
            for (View j : views) {
                getContentView().addView(j);
            }
        }
        addView(getFootView());
        addView(getDivider());
        // Runs after the views are attached so the title and foot match the subclass's current
        // data.
        refresh();
    }

    /**
     * 获得 Handler
     */
    @Override
    public Handler getHandler() {
        // Created on first use with the context's main looper, so a Handler is available even
        // before the view is attached to a window; setHandler can replace it.
        if (handler == null) {
            handler = new Handler(context.getMainLooper());
        }
        return handler;
    }

    /**
     * 设置 Handler
     */
    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    /**
     * A value that TextFormatUtil.isEmptyValue treats as empty hides the whole title bar,
     * including its hint and more link.
     */
    protected abstract String getTitleName();

    protected abstract String getTitleHint();

    /**
     * A value treated as empty hides the foot bar.
     */
    protected abstract String getFootName();

    protected final void setContentViews(ArrayList<View> contentViews) {
        setVisibility(View.VISIBLE);
        setView(contentViews);
    }

    protected final void clearViews() {
        removeAllViews();
        setVisibility(View.GONE);
    }

    protected abstract boolean hasMore();

    /**
     * 分割线
     */
    protected View getDivider() {
        // Returns a new full-width line on every call, so it can be added alongside other dividers
        // without a parent conflict.
        return createDivider(0);
    }

    protected View createDivider(int leftMarginDp) {
        View divider = new View(context);
        // One pixel high; the left margin is given in dp and converted, so an indented divider can
        // start under the row text.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, 1);
        layoutParams.leftMargin = dipToPx(leftMarginDp);
        divider.setLayoutParams(layoutParams);
        divider.setBackgroundColor(getResources().getColor(ColorResources.grey_c8c7cc));
        return divider;
    }


    private RelativeLayout getTitleHintLayout() {

        return holder.getTitleLayout();
    }

    protected TextView getTitleMoreTextView() {
        return (TextView) holder.getMoreLayout().findViewById(CentralisResourceIds.tv_title_more);
    }

    protected LinearLayout getTitleMoreLayout() {
        return holder.getMoreLayout();
    }

    protected RelativeLayout getTitleView() {
        return getTitleHintLayout();
    }

    private void updateTitle() {
        String titleName = getTitleName();
        if (!TextFormatUtil.isEmptyValue(titleName)) {
            holder.getTitleText().setText(titleName);
            holder.getTitleLayout().setVisibility(View.VISIBLE);
            // The more link in the title bar appears only when the subclass's hasMore returns
            // true.
            if (hasMore()) {
                holder.getMoreLayout().setVisibility(View.VISIBLE);
            } else {
                holder.getMoreLayout().setVisibility(View.GONE);
            }
            String titleHint = getTitleHint();
            if (!TextFormatUtil.isEmptyValue(titleHint)) {
                holder.getTitleHintText().setText(titleHint);
                holder.getTitleHintText().setVisibility(View.VISIBLE);
            } else {
                holder.getTitleHintText().setVisibility(View.GONE);
            }
        } else {
            holder.getTitleLayout().setVisibility(View.GONE);
        }
    }

    protected final void refresh() {
        updateTitle();
        updateFoot();
    }

    protected RelativeLayout getFootView() {
        return getItemFootLayout();
    }

    private void updateFoot() {
        String footName = getFootName();
        if (!TextFormatUtil.isEmptyValue(footName)) {
            holder.getFootText().setText(footName);
            holder.getFootLayout().setVisibility(View.VISIBLE);
            // The foot divider is shown only for subclasses that override showFootMore to return
            // true.
            if (showFootMore()) {
                holder.getFootDivider().setVisibility(View.VISIBLE);
            } else {
                holder.getFootDivider().setVisibility(View.GONE);
            }
        } else {
            holder.getFootLayout().setVisibility(View.GONE);
        }
    }

    protected int dipToPx(float dp) {
        return TextFormatUtil.dpToPx(context, dp);
    }

    /**
     * Puts the hosting context's class name under the key "back2" in a bundle and pushes it onto
     * GoBackStack; click handlers call it around opening other pages.
     */
    protected void goBack() {
        DebugLogger.info("GoBackStack", "Fragment.setGoBack:" + context.getClass().getName());
        Bundle bundle = new Bundle();
        bundle.putString("back2", context.getClass().getName());
        GoBackStack.pushBundle(bundle);
    }

    protected LinearLayout getContentView() {
        return holder.getContentLayout();
    }

    private RelativeLayout getItemFootLayout() {

        return holder.getFootLayout();
    }

    protected boolean showFootMore() {
        return false;
    }


}
