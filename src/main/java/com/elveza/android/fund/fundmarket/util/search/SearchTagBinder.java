/*
 * Shows a row of tag labels inside a LinearLayout. It reuses the TextView children left by earlier
 * calls, so a recycled list row does not gain new views each time it is bound.
 */
package com.elveza.android.fund.fundmarket.util.search;

import android.content.res.Resources;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elveza.android.fund.fundmarket.DimensionIds;
import com.elveza.android.fund.fundmarket.DrawableResources;

/**
 * 适用场景：传入标签列表（字符串数组），达到在 LinearLayout 中显示标签的效果。
 */
public class SearchTagBinder {

    /**
     * 复用 LinearLayout 中已有的 TextView 显示标签，不足时新建，多余的隐藏；
     * 空标签不显示。
     *
     * @param layout : 为每个标签 TextView 的容器，标签们都放在里面
     * @param tags   : 标签列表，即数组
     */

    public static void setTags(LinearLayout layout, String[] tags) {

        // 间隔
        Resources resources = layout.getResources();
        int margin = resources.getDimensionPixelSize(DimensionIds.dip_5);

        // 处理
        layout.setOrientation(LinearLayout.HORIZONTAL);
        // Non-TextView children are dropped first so that child index i lines up with tags[i] in
        // the loops below.
        int childCount = layout.getChildCount();
        // Indexing backward so that removing a child does not shift the children still to be
        // checked.
        for (int i = childCount - 1; i >= 0; i--) {
            View view = layout.getChildAt(i);
            if (!(view instanceof TextView))
                layout.removeViewAt(i);
        }
        int tViewCount = layout.getChildCount();
        // Surplus labels are hidden rather than removed, so a later call with more tags can reuse
        // them.
        if (tViewCount > tags.length) {
            // 多出来的都 gone 了
            for (int i = tags.length; i < tViewCount; i++) {
                layout.getChildAt(i).setVisibility(View.GONE);
            }
        }

        // 重新矫正一下
        tViewCount = layout.getChildCount();

        for (int i = 0; i < tags.length; i++) {
            TextView tView;
            if (i < tViewCount) {// 已有的
                tView = (TextView) layout.getChildAt(i);

            } else {// 没有的需要创建
                int padding = resources.getDimensionPixelSize(DimensionIds.dip_3);
                int lineSpace = resources.getDimensionPixelSize(DimensionIds.dip_1);

                tView = new TextView(layout.getContext());
                tView.setBackgroundResource(DrawableResources.f_bg_search_type);
                tView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                tView.setTextColor(Color.WHITE);
                tView.setPadding(padding, 0, padding, -lineSpace);
                tView.setIncludeFontPadding(false);

                // Layout params are read only after addView, because the parent supplies default
                // LinearLayout.LayoutParams when the view is added. Only the 5 dp right margin is
                // then changed.
                layout.addView(tView);

                LinearLayout.LayoutParams lParams = (LinearLayout.LayoutParams) tView.getLayoutParams();
                lParams.setMargins(0, 0, margin, 0);
                tView.setLayoutParams(lParams);
            }

            tView.setText(tags[i]);
            // Visibility is reset first because a reused label may have been hidden by an earlier
            // call. A null or empty tag then hides it again.
            tView.setVisibility(View.VISIBLE);
            // 允许空格
            if (tags[i] == null || tags[i].equals(""))
                tView.setVisibility(View.GONE);

        }


    }
}
