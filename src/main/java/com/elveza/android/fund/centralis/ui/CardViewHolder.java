/*
 * Builds, on first request, the title bar, foot bar and content container of one BaseHomeCardView,
 * and keeps them so the owner reattaches the same instances on each rebuild. The title and foot
 * bars are inflated from layouts, and their inner text views, more layout and divider are looked
 * up at the same moment. For that reason each getter for an inner view falls back to inflating the
 * bar that contains it. The content container is created in code as a vertical LinearLayout.
 */
package com.elveza.android.fund.centralis.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elveza.android.fund.centralis.CentralisResourceIds;
import com.elveza.android.fund.centralis.LayoutIds;

class CardViewHolder {

    RelativeLayout titleLayout;
    RelativeLayout footLayout;
    TextView titleText;
    LinearLayout moreLayout;
    TextView titleHintText;
    TextView footText;
    View footDivider;
    LinearLayout contentLayout;
    final BaseHomeCardView owner;

    CardViewHolder(BaseHomeCardView owner) {
        super();
        this.owner = owner;
    }

    public RelativeLayout getTitleLayout() {
        if (titleLayout == null) {
            LayoutInflater layoutInflater = owner.getLayoutInflater();
            // Passing owner as parent applies the XML layout params, and false leaves the view
            // detached so BaseHomeCardView.setView can add it itself.
            titleLayout = (RelativeLayout) layoutInflater.inflate(LayoutIds.f_fundhome_item_title_layout, owner, false);
            titleText = (TextView) titleLayout.findViewById(CentralisResourceIds.tv_fundhome_item_title);
            titleHintText = (TextView) titleLayout.findViewById(CentralisResourceIds.tv_fundhome_item_title_hint);
            moreLayout = (LinearLayout) titleLayout.findViewById(CentralisResourceIds.ll_fundhome_item_more);
        }
        return titleLayout;
    }

    public RelativeLayout getFootLayout() {
        if (footLayout == null) {
            LayoutInflater footLayoutInflater = owner.getLayoutInflater();
            footLayout = (RelativeLayout) footLayoutInflater.inflate(LayoutIds.f_fundhome_item_bottom_layout, owner, false);
            footText = (TextView) footLayout.findViewById(CentralisResourceIds.tv_fundhome_item_bottom);
            footDivider = footLayout.findViewById(CentralisResourceIds.v_footdivider);
        }
        return footLayout;
    }

    public TextView getTitleText() {
        // Inflating the title bar fills this field together with the hint text and the more
        // layout.
        if (titleText == null) {
            getTitleLayout();
        }
        return titleText;
    }

    public TextView getTitleHintText() {
        if (titleHintText == null) {
            getTitleLayout();
        }
        return titleHintText;
    }

    public LinearLayout getMoreLayout() {
        if (moreLayout == null) {
            getTitleLayout();
        }
        return moreLayout;
    }


    public TextView getFootText() {
        // Inflating the foot bar fills this field and the foot divider.
        if (footText == null) {
            getFootLayout();
        }
        return footText;
    }

    public View getFootDivider() {
        if (footDivider == null) {
            getFootLayout();
        }
        return footDivider;
    }


    public LinearLayout getContentLayout(){

        if (contentLayout == null) {
            // owner.context is assigned after this holder is constructed in the BaseHomeCardView
            // constructor, so this getter must not run from the holder's constructor.
            contentLayout = new LinearLayout(owner.context);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            contentLayout.setLayoutParams(layoutParams);
            contentLayout.setOrientation(LinearLayout.VERTICAL);
        }
        return contentLayout;
    }
}
