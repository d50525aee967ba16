/*
 * Supplies the bottom menu's item views from parallel arrays. icons and disabledFlags need at
 * least labels.length entries, because getCount uses labels alone. Item colours depend on the
 * owning BottomMenu's itemsEnabled, selectedHighlighted and selectedIndex, so changes there show
 * only after notifyDataSetChanged.
 */
package com.elveza.android.fund.util.buttommenu;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elveza.android.fund.base.ColorResources;
import com.elveza.android.fund.base.ViewIds;
import com.elveza.android.fund.base.LayoutRes;

class BottomMenuAdapter extends BaseAdapter {
    BottomMenuAdapter() {
        super();
    }

    private LayoutInflater inflater;
    public String[] labels;
    public int[] icons;
    public int[] disabledFlags;
    private int[] tags;

    BottomMenu menu;

    @Override
    public int getCount() {
        return labels.length;
    }

    @Override
    public Object getItem(int arg0) {
        return labels[arg0];
    }

    @Override
    public long getItemId(int pos) {
        return pos;
    }

    @Override
    public View getView(int pos, View view, ViewGroup group) {
        if (view == null) {
            view = inflater.inflate(LayoutRes.item_bottommenu, group, false);
        }
        TextView t = (TextView) view.findViewById(ViewIds.item_text);
        ImageView i = (ImageView) view.findViewById(ViewIds.item_image);
        View d = view.findViewById(ViewIds.v_divider);

        if(menu.itemsEnabled)
        {
            view.setBackgroundColor(menu.getResources().getColor(ColorResources.bottommenu_bg));
            d.setVisibility(View.VISIBLE);
        }

        // With exactly three items the middle label gets -3 side margins, which lets its text run
        // slightly into its neighbours' space.
        if (getCount() == 3 && pos == 1) {
            RelativeLayout.LayoutParams rp = (RelativeLayout.LayoutParams) t
                    .getLayoutParams();
            rp.setMargins(-3, 0, -3, 0);
            t.setLayoutParams(rp);
        }
        if (tags != null) {
            view.setTag(new Integer(tags[pos]));
        }
        t.setText(labels[pos]);
        // A flag of 1 disables the item and greys its text; MenuItemClickListener separately drops
        // clicks on any index whose flag is not 0.
        if (disabledFlags[pos] == 1) {
            view.setFocusable(true);
            view.setFocusableInTouchMode(true);
            view.setEnabled(false);
            t.setTextColor(menu.getResources().getColor(
                    ColorResources.bottommenu_disabled));

        } else {
            // Enabled items use the pressed colour when pos is the selected index and highlighting
            // is on, and black otherwise; with itemsEnabled false the text is white.
            if(menu.itemsEnabled)
            {
                if(pos == menu.selectedIndex && menu.selectedHighlighted)
                {
                    t.setTextColor(menu.getResources().getColor(
                            ColorResources.bottommenu_pressed));
                }
                else
                {
                    t.setTextColor(menu.getResources().getColor(
                            ColorResources.black));
                }
            }
            else
            {
                t.setTextColor(Color.WHITE);
            }


        }

        i.setImageResource(icons[pos]);
        // A null label hides the text and centres the icon in the item.
        if (labels[pos] == null) {
            t.setVisibility(View.GONE);
            RelativeLayout.LayoutParams rp = (RelativeLayout.LayoutParams) i
                    .getLayoutParams();
            rp.addRule(RelativeLayout.CENTER_IN_PARENT);
            i.setLayoutParams(rp);
        }
        return view;
    }
}
