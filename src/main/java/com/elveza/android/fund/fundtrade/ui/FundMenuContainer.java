/*
 * Horizontally scrolling menu bar. setMenus fills a fixed list of eight TradeMenuItem entries, and
 * buildMenuViews inflates one item view per entry into an inner horizontal LinearLayout. Each item
 * view gets a FundMenuClickListener carrying its index and the activity. The third item's badge
 * TextView is kept so setZHB can show or hide a count on it later.
 */
package com.elveza.android.fund.fundtrade.ui;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elveza.android.fund.fundtrade.DimenRes;
import com.elveza.android.fund.fundtrade.DrawableIds;
import com.elveza.android.fund.fundtrade.FundTradeIds;
import com.elveza.android.fund.fundtrade.FundTradeLayout;
import com.elveza.android.fund.fundtrade.bean.TradeMenuItem;

import java.util.ArrayList;

public class FundMenuContainer extends HorizontalScrollView {

    private Context context;
    private LinearLayout container;
    private ArrayList<TradeMenuItem> menuItems;

    private TextView zhbView;

    public FundMenuContainer(Context context) {
        super(context);
        init(context);
    }

    public FundMenuContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FundMenuContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * All three constructors funnel here. The inner container is the scroll view's only child and
     * has a dip_2 bottom padding.
     */
    private void init(Context context){
        this.context = context;

        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.HORIZONTAL);
        container.setPadding(0,0,0,getResources().getDimensionPixelSize(DimenRes.dip_2));
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        param.gravity=Gravity.CENTER;
        addView(container);
    }

    public void setMenus(Activity activity){
        // This replaces any previous list, and buildMenuViews clears the old views, so calling it
        // again rebuilds the bar instead of appending to it.
        menuItems = new ArrayList<>();
        menuItems.add(new TradeMenuItem("买基金", DrawableIds.icon_home_buy, 0));
        menuItems.add(new TradeMenuItem("卖基金", DrawableIds.icon_home_sale, 0));
        menuItems.add(new TradeMenuItem("组合宝", DrawableIds.icon_portfolio_fund, 0));
        menuItems.add(new TradeMenuItem("定投", DrawableIds.icon_fundthrow, 0));
        menuItems.add(new TradeMenuItem("查询", DrawableIds.icon_home_check, 0));
        menuItems.add(new TradeMenuItem("撤单", DrawableIds.icon_home_cancel, 0));
        menuItems.add(new TradeMenuItem("转换", DrawableIds.transform, 0));
        menuItems.add(new TradeMenuItem("分红", DrawableIds.dividend, 0));

        buildMenuViews(activity);
    }

    private void buildMenuViews(Activity activity){
        int margin = getResources().getDimensionPixelSize(DimenRes.dip_5);
        // The width fits five and a half items. With a 1080 display and a 15 margin, (1080 - 75) /
        // 5.5 = 182, and five items plus their margins use 985, leaving part of the sixth visible.
        int perChildWidth = (int)((activity.getWindowManager().getDefaultDisplay().getWidth() - margin * 5) / 5.5);
        // Resets the scroll position and removes old views so a rebuild starts again from the
        // first item.
        scrollTo(0,0);
        container.removeAllViews();
        for(int i = 0; i < menuItems.size(); i++){
            TradeMenuItem item = menuItems.get(i);
            View v = LayoutInflater.from(activity).inflate(FundTradeLayout.f_layout_trade_menu,container,false);
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(perChildWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
            param.rightMargin = margin;
            v.setLayoutParams(param);
            ImageView iv = (ImageView) v.findViewById(FundTradeIds.iv);
            iv.setImageResource(item.getIconResId());
            TextView tv = (TextView) v.findViewById(FundTradeIds.tv);
            tv.setText(item.getTitle());
            // Index 2 is the third entry, and its badge view is the one setZHB updates.
            if(i==2){
                zhbView = (TextView) v.findViewById(FundTradeIds.zhb);
            }
            // The listener receives this container, the item index and the activity, so each
            // item's action depends on its position in setMenus.
            v.setOnClickListener(new FundMenuClickListener(this,i,activity));
            container.addView(v);
        }
    }

    public void setZHB(String num){
        // setMenus must have run first so that zhbView is set. Null, empty or "0" hides the badge,
        // and any other string is shown as it is.
        if(num==null||num.equals("")||num.equals("0")){
            zhbView.setVisibility(GONE);
        }else{
            zhbView.setVisibility(VISIBLE);
            zhbView.setText(num);
        }
    }

}
