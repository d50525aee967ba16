/*
 * Two-tab toggle inflated from a layout. Both tabs share one DoubleTabClickListener, and selectTab
 * swaps the black and white text colors and the rounded backgrounds between the left and right
 * tab. It then reports the chosen index to the stored OnSortChangedListener, so that listener must
 * be set before any selection is made.
 */
package com.elveza.android.fund.fundtrade.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elveza.android.fund.fundtrade.ColorResources;
import com.elveza.android.fund.fundtrade.DrawableIds;
import com.elveza.android.fund.fundtrade.FundTradeIds;
import com.elveza.android.fund.fundtrade.FundTradeLayout;

public class FundDoubleTabView extends LinearLayout {

    OnSortChangedListener tabListener;
    private TextView leftTab;
    private TextView rightTab;
    Context context;

    /**
     * Created during field initialization, before the constructor body runs, so it already exists
     * when initView attaches it to both tabs.
     */
    View.OnClickListener clickListener = new DoubleTabClickListener(this);


    public FundDoubleTabView (Context context){
        super(context);
        this.context = context;
        initView();
    }
    public FundDoubleTabView ( Context context, AttributeSet attrs )
    {
        super(context, attrs);
        this.context = context;
        initView();
    }

    private void initView ()
    {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(FundTradeLayout.f_layout_double_tab, this);
        leftTab = (TextView) findViewById(FundTradeIds.tab1);
        rightTab = (TextView) findViewById(FundTradeIds.tab2);
        leftTab.setOnClickListener(clickListener);
        rightTab.setOnClickListener(clickListener);
    }

    /**
     * 选择一个tab
     *
     * @param index 0,第一个；1：第二个
     */
    public void selectTab ( int index )
    {
        // Index 0 gives the left tab black text on white and the right tab white on black, and 1
        // mirrors that. Any other index changes nothing and notifies no one. Both branches call
        // the listener without a null check, so it must already be set.
        if (index == 0) {
            leftTab.setTextColor(context.getResources().getColor(ColorResources.black));
            leftTab.setBackgroundResource(DrawableIds.bg_button_left_side_round_white_2);

            rightTab.setTextColor(this.context.getResources().getColor(ColorResources.white));
            rightTab.setBackgroundResource(DrawableIds.bg_button_right_side_round_black);
            tabListener.onSortChanged(0);

        } else if (index == 1) {
            leftTab.setTextColor(context.getResources().getColor(ColorResources.white));
            leftTab.setBackgroundResource(DrawableIds.bg_button_left_side_round_black);

            rightTab.setTextColor(context.getResources().getColor(ColorResources.black));
            rightTab.setBackgroundResource(DrawableIds.bg_button_right_side_round_white_2);
            tabListener.onSortChanged(1);
        }

    }

    /**
     * This overloads View.setOnClickListener rather than overriding it, because the parameter type
     * differs. It only stores the sort listener that selectTab calls.
     */
    public void setOnClickListener ( OnSortChangedListener listener )
    {
        this.tabListener = listener;
    }
}
