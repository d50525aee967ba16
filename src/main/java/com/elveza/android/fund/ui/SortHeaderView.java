/*
 * Horizontal row of sortable column headers, built from a list of ListItemState. setHeaders
 * inflates one cell per item and keeps a holder for each in the same order. Only checked items get
 * a click listener. Clicks change the item's startIndex through SortHeaderClickListener, and
 * refreshHeaderStyles then repaints each cell's title colour, arrow and alignment from that state.
 */
package com.elveza.android.fund.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elveza.android.fund.centralis.DrawableIds;
import com.elveza.android.fund.base.LayoutRes;
import com.elveza.android.fund.base.ViewIds;
import com.elveza.android.fund.bean.ListItemState;
import com.elveza.android.fund.util.TextFormatUtil;

import java.util.ArrayList;
import java.util.List;

public class SortHeaderView extends LinearLayout {

    private Context context;
    SortChangeListener clickListener;
    /**
     * Per-column state shared with SortHeaderClickListener; startIndex holds 0, 1 or 2 and drives
     * the styling.
     */
    List<ListItemState> headerItems;
    /**
     * Kept in the same order as headerItems; refreshHeaderStyles only runs while both lists have
     * the same size.
     */
    private List<SortHeaderHolder> headerHolders;

    /**
     * Returns null for null or empty input. The first item gets size 1, which right-aligns its
     * cell. The last gets checked false, which hides its arrow and leaves it unclickable.
     */
    public static List<ListItemState> createItems(String[] strings){
        List<ListItemState> list = null;
        if (strings!=null&&strings.length>0){
            list = new ArrayList<ListItemState>();
            for (int i = 0; i < strings.length; i++) {
                ListItemState item = new ListItemState(strings[i]);
                if (i==0){
                    item.setSize(1);
                }
                if (i == strings.length-1)
                    item.setChecked(false);
                list.add(item);
            }
        }
        return list;
    }

    public SortHeaderView(Context context) {
        super(context);
        init(context);
    }
    public void setItemClickListener(SortChangeListener listener){
        this.clickListener = listener;

    }
    /**
     * Each call appends a new set of cells and holders to any already present.
     */
    public void setHeaders(List<ListItemState> headerItems){
        this.headerItems = headerItems;
        createHeaderViews();
    }

    private void init(Context context){
        this.context = context;

        setOrientation(LinearLayout.HORIZONTAL);

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)this.getLayoutParams();
        if (params==null)
            params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        params.width = LayoutParams.MATCH_PARENT;
        params.height = LayoutParams.WRAP_CONTENT;

        headerHolders = new ArrayList<SortHeaderHolder>();

    }
    private void createHeaderViews(){
        if (headerItems!=null&&headerItems.size()>0){
            int size = headerItems.size();
            for (int i=0; i<size ;i++){
                View headview = LayoutInflater.from(getContext()).inflate(LayoutRes.f_market_header_item,this,false);
                SortHeaderHolder holder = new SortHeaderHolder(this);
                holder.container = (LinearLayout)headview.findViewById(ViewIds.headerlayout);
                holder.titleText = (TextView)headview.findViewById(ViewIds.headview_name);
                holder.arrowImage = (ImageView)headview.findViewById(ViewIds.sortarrow);

                ListItemState state = headerItems.get(i);
                holder.titleText.setText(state.getLabel());
                // Only checked columns show the arrow and receive a click listener.
                if (state.isChecked()){
                    holder.arrowImage.setVisibility(View.VISIBLE);

                    holder.container.setOnClickListener(new SortHeaderClickListener(this,i));
                }else{
                    holder.arrowImage.setVisibility(View.GONE);
                }

                headerHolders.add(holder);

                this.addView(headview);
            }
            // Applies the starting styles once all cells exist.
            refreshHeaderStyles();
        }
    }

    /**
     * Resets every other column to state 0 so only the clicked one shows an active arrow. An index
     * past the end changes nothing.
     */
    final void setSelectedItem(int currentIndex){
        if (headerItems!=null&&headerItems.size()>currentIndex){
            for (int i=0;i<headerItems.size();i++){
                if (i!=currentIndex)
                    headerItems.get(i).setStartIndex(0);
            }

        }
    }
    public void setSelected(int index){
        if (headerHolders!=null&&headerHolders.size()>index){
            // Simulates a tap, so the column advances and the listener is called just as for a
            // user click. An unchecked column has no click listener and stays unchanged.
            headerHolders.get(index).container.performClick();
        }
    }
    /**
     * State 0 gives a grey title and the neutral icon pushed down 5dp. States 1 and 2 give an
     * orange title and the down or up arrow with no margin.
     */
    final void refreshHeaderStyles() {
        if (headerItems!=null&&headerItems.size()>0
                && headerHolders!=null && headerHolders.size() == headerItems.size()) {

            int size = headerItems.size();
            for (int i = 0; i < size; i++) {
                ListItemState state = headerItems.get(i);
                SortHeaderHolder headHolder = headerHolders.get(i);
                if (state.getStartIndex() == 0) {
                    headHolder.titleText.setTextColor(Color.parseColor("#666666"));
                    headHolder.arrowImage.setImageResource(DrawableIds.fund_market_pai_tag);
                    applyArrowLayout(headHolder.arrowImage,Gravity.CENTER, TextFormatUtil.dpToPx(context,5));
                }
                else if (state.getStartIndex() == 1) {
                    headHolder.titleText.setTextColor(Color.parseColor("#ff4400"));
                    headHolder.arrowImage.setImageResource(DrawableIds.sortdownarrow);
                    applyArrowLayout(headHolder.arrowImage,Gravity.CENTER, 0);
                }
                else if (state.getStartIndex() == 2) {
                    headHolder.titleText.setTextColor(Color.parseColor("#ff4400"));
                    headHolder.arrowImage.setImageResource(DrawableIds.sortuparrow);
                    applyArrowLayout(headHolder.arrowImage,Gravity.CENTER,0);
                }
                // Size 0 centres the cell content; any other size right-aligns it.
                if (state.getSize() == 0)
                    headHolder.container.setGravity(Gravity.CENTER);
                else
                    headHolder.container.setGravity(Gravity.RIGHT|Gravity.CENTER_VERTICAL);
            }
        }
    }

    private void applyArrowLayout(ImageView image, int gravity,int topMargin){
        // The cast needs the arrow to sit directly in a LinearLayout. setLayoutParams re-applies
        // the params so the change is laid out.
        LayoutParams param = (LayoutParams)image.getLayoutParams();
        param.gravity = gravity;
        param.topMargin = topMargin;
        image.setLayoutParams(param);

    }
}
