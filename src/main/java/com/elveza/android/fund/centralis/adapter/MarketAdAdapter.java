/*
 * Binds a list of MarketAdItem ads to rows of a MyListView, drawing each ad's image as the row
 * background at a height of 0.39 of the screen width. Images are loaded by URL; a returned image
 * is applied at once, otherwise MarketAdImageCallback applies it by finding the row through its
 * URL tag. Row clicks go to the MarketAdSelectListener set through setListener. While scrolling is
 * true, each newly bound row plays a scale animation. The fields scrolling, lastFirstVisible and
 * lastTop are shared with ScrollDirectionListener, which updates them.
 */
package com.elveza.android.fund.centralis.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.elveza.android.fund.centralis.AnimationResources;
import com.elveza.android.fund.centralis.LayoutIds;
import com.elveza.android.fund.ui.MyListView;
import com.elveza.android.fund.util.AppInfoUtil;
import com.elveza.android.fund.util.ImageLoader;
import com.elveza.android.fund.util.MarketAdItem;

import java.util.List;

public class MarketAdAdapter extends BaseAdapter{
    private LayoutInflater inflater;
    Context context;
    private List<MarketAdItem> ads;
    private Animation animation;
    /**
     * Must be set via setListener before any row is clicked, since MarketAdClickListener calls it
     * without a check.
     */
    MarketAdSelectListener listener;
    /**
     * Package-visible so that MarketAdImageCallback and clearAnimations can search its children.
     */
    MyListView listView;
    private ListView listView2;
    private ImageLoader imageLoader;

    
    public MarketAdAdapter(Context context, List<MarketAdItem> items, MyListView listView) {
        super();
        this.ads = items;
        this.context = context;
        this.listView = listView;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        animation = AnimationUtils.loadAnimation(context, AnimationResources.f_scale_to_bigger2);
        imageLoader = new ImageLoader();
    }

    @Override
    public int getCount() {
        return ads.size();
    }

    @Override
    public Object getItem(int position) {
        return ads.get(position);
    }

    /**
     * Ids are plain positions, so they change whenever the list changes.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MarketAdViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(LayoutIds.f_item_market_bottom_ad, null);
            holder = new MarketAdViewHolder(this, convertView);
            convertView.setTag(holder);
        } else {
            holder = (MarketAdViewHolder) convertView.getTag();
        }
        
        final MarketAdItem item = ads.get(position);
        String imageUrl = item.getImage();
        // Tagging the background view with the URL lets the callback find this row; a recycled row
        // retagged with another URL no longer matches.
        holder.backgroundView.setTag(imageUrl);
        Drawable drawable = imageLoader.loadDrawable(context, imageUrl, true, true, new MarketAdImageCallback(this));
        if(drawable != null) {
            ViewGroup.LayoutParams layoutParams  = holder.backgroundView.getLayoutParams();
            // For example, a screen width of 1080 gives 1080*0.39 = 421.2, which is truncated to
            // 421.
            layoutParams.height = (int)(AppInfoUtil.getScreenWidth(context)*0.39);
            holder.backgroundView.setLayoutParams(layoutParams);
            // setBackground only exists from API 16, so older devices use setBackgroundDrawable.
            if(Build.VERSION.SDK_INT < 16) {
                holder.backgroundView.setBackgroundDrawable(drawable);
            } else {
                holder.backgroundView.setBackground(drawable);
            }
        }
        
        // A new listener is created on each bind to capture the current position and item, so a
        // recycled row never reports its previous ad.
        holder.backgroundView.setOnClickListener(new MarketAdClickListener(this, position, item));
        // Stopping the animations of all visible rows first means only the row just bound
        // animates.
        if (scrolling == true && animation != null){
            clearAnimations();
            convertView.startAnimation(animation);
        }
        return convertView;
    }

    private AbsListView.OnScrollListener scrollListener = new ScrollDirectionListener(this);
    
    private void clearAnimations() {
        int childCount = listView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            listView.getChildAt(i).clearAnimation();
        }
    }

    public void setListener(MarketAdSelectListener listener) {
        this.listener = listener;
    }
    
    /**
     * Written by ScrollDirectionListener: true while the list moves downward and false once it
     * goes idle. All three fields start at false or 0.
     */
    boolean scrolling;
    int lastFirstVisible;
    int lastTop;

}
