/*
 * Shows a list of menu entries, each a label paired with an image resource id, as pages of up to
 * five entries across a ViewPager. instantiateItem builds a horizontal row for its page from
 * createMenuItem. That method inflates each entry through createMenuLayout at one fifth of the
 * screen width, tags it with its index and attaches a TradeMenuClickListener. The entry at index 2
 * also supplies the badge TextView that setBadge later shows or hides.
 */
package com.elveza.android.fund.fundtrade.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.view.PagerAdapter;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elveza.android.fund.bean.KeyValuePair;
import com.elveza.android.fund.fundtrade.DimenRes;
import com.elveza.android.fund.fundtrade.DrawableIds;
import com.elveza.android.fund.fundtrade.FundTradeIds;
import com.elveza.android.fund.fundtrade.FundTradeLayout;

import java.util.ArrayList;

public class MenuPagerAdapter extends PagerAdapter {

    Context context;

    /**
     * Set only when the entry at index 2 is created. setBadge therefore needs that entry's page to
     * have been instantiated first.
     */
    TextView badgeText;

    boolean showBadge = false;

    private ArrayList<KeyValuePair<String, Integer>> menuItems;

    public MenuPagerAdapter(Context context,
                            ArrayList<KeyValuePair<String, Integer>> menuItems) {
        this.context = context;
        this.menuItems = menuItems;
    }

    @Override
    public int getCount() {
        // Pages hold five entries each. For example, 7 entries give 7/5 + 1 = 2 pages, holding
        // indexes 0–4 and 5–6.
        return menuItems.size() / 5 + 1;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        int size = menuItems.size();
        LinearLayout layout = new LinearLayout(context);
        // 构建交易菜单子项
        for (int i = position * 5; i < size && i < position * 5 + 5; i++) {
            LinearLayout menuLayout = createMenuItem(i);
            layout.addView(menuLayout);
        }

        container.addView(layout);
        return layout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public LinearLayout createMenuLayout() {
        Resources resource = context.getResources();
        LinearLayout layout = (LinearLayout) LayoutInflater.from(context)
                .inflate(FundTradeLayout.f_layout_trade_menu, null);
        // The width is one fifth of the screen, so a full page of five entries spans the display.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                resource.getDisplayMetrics().widthPixels / 5,
                android.view.ViewGroup.LayoutParams.MATCH_PARENT);
        layout.setLayoutParams(params);
        int bottomPadding = resource.getDimensionPixelSize(DimenRes.dip_15);
        layout.setPadding(0, 0, 0, bottomPadding);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundResource(DrawableIds.bg_item_click_grey);
        layout.setGravity(Gravity.CENTER);
        return layout;
    }

    public void setBadge(String number) {
        // The badge is hidden for null, empty or "0". Any other string, such as "3", is shown as
        // it is.
        if (number != null && !number.equals("") && !number.equals("0")) {
            badgeText.setVisibility(View.VISIBLE);
            badgeText.setText(number);
        } else {
            badgeText.setVisibility(View.GONE);
        }
    }

    /**
     * 创建交易菜单子项
     *
     * @param position 位置
     * @return LinearLayout
     */
    private LinearLayout createMenuItem(int position) {
        KeyValuePair<String, Integer> kv = menuItems.get(position);
        LinearLayout layout = createMenuLayout();
        // The tag holds the entry's index in menuItems.
        layout.setTag(Integer.valueOf(position));
        ImageView iv = (ImageView) layout.findViewById(FundTradeIds.iv);
        iv.setImageResource(kv.getValue()); // value 为图片资源 ID

        TextView tv = (TextView) layout.findViewById(FundTradeIds.tv);
        tv.setText(kv.getKey());
        // Index 2 is the entry whose layout supplies the badge view.
        if (position == 2) {
            badgeText = (TextView) layout.findViewById(FundTradeIds.zhb);
        }
        // Each entry gets its own listener built from this adapter.
        layout.setOnClickListener(new TradeMenuClickListener(this));
        return layout;
    }

}
