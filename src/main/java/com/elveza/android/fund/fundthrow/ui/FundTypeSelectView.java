/*
 * A drop-down panel holding a grid of fund type names that animates in and out. show() first
 * pushes the stored selection into the FundTypeAdapter, then makes the view visible and starts the
 * show animation. hide() only starts the hide animation, and HideAnimationListener sets the view
 * GONE when that animation ends. Taps on the grid and on the mask below it go to separate listener
 * classes.
 */
package com.elveza.android.fund.fundthrow.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.elveza.android.fund.fundthrow.AnimResourceIds;
import com.elveza.android.fund.fundthrow.LayoutIds;
import com.elveza.android.fund.fundthrow.ViewIds;
import com.elveza.android.fund.fundthrow.adapter.FundTypeAdapter;

/**
 * 基金类型选择View
 */
public class FundTypeSelectView extends LinearLayout {
    private Context context;
    private Animation showAnimation;
    private Animation hideAnimation;
    private GridView filterGrid;
    private View bottomMaskView;
    /**
     * Static, so setQTTEXT changes the names for every instance and for any created later.
     */
    public static String[] typeNames = new String[]{"债券", "货币", "指数", "保本", "QDII", "ETF联接", "LOF", "理财", "分级基金（全部）", "ETF"};
    TypeSelectListener checkListener;
    FundTypeAdapter adapter ;
    /**
     * Applied only on the next show(). The grid index is currentItem minus 4, so 6 selects grid
     * entry 2 and the default -1 passes -5.
     */
    int currentItem = -1;

    public void setQTTEXT(String[] text) {
        typeNames = text;
        if (adapter!=null){
            adapter.setItems(text);
        }
    }

    public void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
    }

    public FundTypeSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public FundTypeSelectView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public void setCheckResultListener(TypeSelectListener checkResultListener) {
        this.checkListener = checkResultListener;
    }

    public void show() {
        if (adapter != null) {
            adapter.setSelectedIndex(currentItem-4);
            adapter.notifyDataSetChanged();
        }
        this.setVisibility(View.VISIBLE);
        this.startAnimation(showAnimation);
    }

    public void hide() {
        this.startAnimation(hideAnimation);
    }

    private void initViews() {
        showAnimation = AnimationUtils.loadAnimation(context, AnimResourceIds.top_scale_in);
        hideAnimation = AnimationUtils.loadAnimation(context, AnimResourceIds.top_scale_out);
        showAnimation.setAnimationListener(new ShowAnimationListener(this));
        hideAnimation.setAnimationListener(new HideAnimationListener(this));
        // Inflated with no parent and then added with addView, so the layout_ attributes on the
        // panel root in XML are not applied.
        View filterPanel = LayoutInflater.from(context).inflate(LayoutIds.s_layout_fund_type_fliter, null);
        bottomMaskView = filterPanel.findViewById(ViewIds.bottom_trans_view);
        filterGrid = (GridView) filterPanel.findViewById(ViewIds.s_filter_time_grid);
        // A transparent selector removes the grid's default press highlight.
        filterGrid.setSelector(new ColorDrawable(Color.TRANSPARENT));
        bottomMaskView.setOnClickListener(new SelectViewClickListener(this));
        adapter = new FundTypeAdapter(context, typeNames);
        filterGrid.setAdapter(adapter);
        filterGrid.setOnItemClickListener(new SelectViewItemClickListener(this));
        addView(filterPanel);
    }
}
