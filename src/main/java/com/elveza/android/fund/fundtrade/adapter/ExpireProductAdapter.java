/*
 * Lists AssetsData items grouped by their expire range. The first item of each group shows a range
 * heading and the others show a divider line. Headings come from comparing neighbours only, so
 * items of one range must be adjacent to form one group. Each row's state label and colour come
 * from the item's redemption-date colour. Scroll callbacks track direction so rows revealed while
 * scrolling forward fade in, and they feed a pinned-header list view, which calls format and
 * bindItem to draw the floating heading. setListView and setListener must be called before
 * scrolling and tapping reach the code that uses them.
 */
package com.elveza.android.fund.fundtrade.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.elveza.android.fund.bean.fundtrade.AssetsData;
import com.elveza.android.fund.fundtrade.AnimResources;
import com.elveza.android.fund.fundtrade.ColorResources;
import com.elveza.android.fund.fundtrade.FundTradeIds;
import com.elveza.android.fund.fundtrade.FundTradeLayout;
import com.elveza.android.fund.ui.FundPinnedHeaderListView;
import com.elveza.android.fund.ui.PinnedHeaderAdapter;
import com.elveza.android.fund.util.PrefsHelper;

import java.util.List;

public class ExpireProductAdapter extends BaseAdapter implements OnScrollListener, PinnedHeaderAdapter {
    private static final String TAG = ExpireProductAdapter.class.getSimpleName();
    private List<AssetsData> assets;
    private LayoutInflater inflater;
    private Animation fadeAnimation;
    private boolean isScrolling;
    private Context context;
    ExpireItemListener listener;
    private SharedPreferences preferences;
    private ListView listView;
    private int lastFirstVisible;
    private int lastTop;

    /**
     * The fade animation and inflater are built once here, and only the reference to the list is
     * stored, so notifyDataSetChanged must follow any change made to it.
     */
    public ExpireProductAdapter(Context context, List<AssetsData> assets) {
        this.context = context;
        this.assets = assets;
        this.fadeAnimation = AnimationUtils.loadAnimation(context, AnimResources.s_show_gradually);
        this.inflater = LayoutInflater.from(this.context);
        this.preferences = PrefsHelper.getPreferences(this.context);
    }

    /**
     * The holder is created on first inflation and reused afterwards. The state text is chosen by
     * matching the item's colour against the yellow and red resources, and any other colour gets
     * the third label.
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        ExpireHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(FundTradeLayout.f_item_expire_product, null);
            holder = new ExpireHolder(this);
            holder.itemView = convertView.findViewById(FundTradeIds.item);
            holder.aaView = convertView.findViewById(FundTradeIds.aa);
            holder.catView = (TextView) convertView.findViewById(FundTradeIds.cat);
            holder.dateView = (TextView) convertView.findViewById(FundTradeIds.date);
            holder.shareView = (TextView) convertView.findViewById(FundTradeIds.share);
            holder.nameView = (TextView) convertView.findViewById(FundTradeIds.name);
            holder.stateView = (TextView) convertView.findViewById(FundTradeIds.state);
            holder.lineView = convertView.findViewById(FundTradeIds.line);
            convertView.setTag(holder);
        } else {
            holder = (ExpireHolder) convertView.getTag();
        }
        AssetsData asset = (AssetsData) getItem(position);
        // Both visibilities are set on every bind because a recycled row may have shown the other
        // case.
        if (isGroupStart(position)) {
            holder.catView.setText(asset.getExpireRange());
            holder.aaView.setVisibility(View.VISIBLE);
            holder.lineView.setVisibility(View.GONE);
        } else {
            holder.aaView.setVisibility(View.GONE);
            holder.lineView.setVisibility(View.VISIBLE);
        }
        holder.nameView.setText(asset.getFundName());
        holder.shareView.setText(asset.getTotalShare() + "份");
        holder.dateView.setText(asset.getExpirationDate());
        // The label is derived from the colour and not the other way round, so any colour other
        // than those two resources falls into the last branch.
        int color = asset.getAllowRedemptDateColor(context);
        if (color == context.getResources().getColor(ColorResources.myassert_color_yellow)) {
            holder.stateView.setText("即将到期");
        } else if (color == context.getResources().getColor(ColorResources.myassert_color_red)) {
            holder.stateView.setText("已到期");
        } else {
            holder.stateView.setText("未到期");
        }
        holder.stateView.setTextColor(color);
        holder.dateView.setTextColor(color);
        // Only rows bound during forward scrolling fade in. One Animation instance is shared by
        // every row, so the animations on all visible children are cleared before it starts here,
        // and listView must be set by then.
        if (isScrolling) {
            clearAnimations();
            convertView.startAnimation(fadeAnimation);
        }
        // A new listener is attached on each bind so a recycled view reports its current position,
        // not the one it was created for.
        holder.itemView.setOnClickListener(new ExpireClickListener(this, position));
        return convertView;
    }

    public void setListener(ExpireItemListener listener) {
        this.listener = listener;
    }

    private void clearAnimations() {
        int payProductNum = this.listView.getChildCount();
        for (int i = 0; i < payProductNum; i++) {
            this.listView.getChildAt(i).clearAnimation();
        }
    }

    public int getCount() {
        return this.assets != null ? this.assets.size() : 0;
    }

    /**
     * Returns null for a position at or past the end, which isGroupEnd relies on to treat the last
     * item as having no successor.
     */
    public Object getItem(int position) {
        if ((this.assets != null) && (position < getCount())) {
            return this.assets.get(position);
        }
        return null;
    }

    public long getItemId(int position) {
        return position;
    }

    /**
     * Forward motion means the first visible index grew or the top child's top edge fell since the
     * last call. For example, lastTop -10 and top -40 give true, and moving back to a top of 0 at
     * the same index gives false. The stored values change only when a child exists.
     */
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if(view instanceof FundPinnedHeaderListView){
            ((FundPinnedHeaderListView) view).updatePinnedHeader(firstVisibleItem);
        }
        View topChild = view.getChildAt(0);
        if (topChild != null) {
            int top = topChild.getTop();
            this.isScrolling = (firstVisibleItem > this.lastFirstVisible) || (this.lastTop > top);
            this.lastTop = top;
            this.lastFirstVisible = firstVisibleItem;
        }
    }

    /**
     * Reaching idle ends fade-in mode until onScroll sees forward motion again.
     */
    public void onScrollStateChanged(AbsListView absListView, int i) {
        if (i == OnScrollListener.SCROLL_STATE_IDLE) {
            this.isScrolling = false;
        }
    }

    public void setListView(ListView lv) {
        this.listView = lv;
    }

    /**
     * Returns 0 for an empty list or a negative position, 2 when the item ends its group and 1
     * otherwise. For ranges A, A, B, position 1 gives 2, and position 2 gives 1 because it has no
     * successor.
     */
    @Override
    public int format(int position) {
        return getCount() == 0 ? 0 : position < 0 ? 0 : isGroupEnd(position) ? 2 : 1;
    }

    /**
     * An empty or null range leaves the header view's previous text in place.
     */
    @Override
    public void bindItem(View view, int position, int index) {
        AssetsData assets = (AssetsData) getItem(position);
        String header = assets.getExpireRange();
        Log.e(TAG, "header = " + header);
        if (!TextUtils.isEmpty(header)){
            TextView text = (TextView) view.findViewById(FundTradeIds.header);
            text.setText(header);
        }
    }

    /**
     * Position 0 always starts a group. A later position starts one only when both ranges are
     * non-null and differ, so ranges A, A, B put headings at positions 0 and 2, and a null range
     * never starts a group.
     */
    private boolean isGroupStart(int position) {
        if (position == 0) return true;
        if (position < 0) return false;
        AssetsData current = (AssetsData) getItem(position);
        AssetsData previous = (AssetsData) getItem(position - 1);
        if (current == null || previous == null) return false;
        String currentGroup = current.getExpireRange();
        String previu = previous.getExpireRange();
        return previu != null && currentGroup != null && !currentGroup.equals(previu);
    }

    /**
     * Mirror of isGroupStart looking forward. The last item yields false because getItem returns
     * null past the end.
     */
    private boolean isGroupEnd(int position) {
        AssetsData current = (AssetsData) getItem(position);
        AssetsData next = (AssetsData) getItem(position + 1);
        if (current == null || next == null) return false;
        String currentGroup = current.getExpireRange();
        String nextL = next.getExpireRange();
        return currentGroup != null && nextL != null && !currentGroup.equals(nextL);
}
}
