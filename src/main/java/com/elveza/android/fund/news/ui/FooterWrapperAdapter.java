/*
 * Wraps another RecyclerView adapter and adds up to two extra rows: a load-more footer at the last
 * position while the owning FundMoreRecyclerView has loadMoreEnabled, and a loading row at
 * position 0 while loadingMore is set and footerLayoutId is above zero. getItemCount,
 * getItemViewType, onCreateViewHolder and onBindViewHolder agree on these rows, and every other
 * position and view type goes to the wrapped adapter. The footer views built in onCreateViewHolder
 * are kept in public fields so showTips and callers can change the footer later.
 */
package com.elveza.android.fund.news.ui;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elveza.android.fund.news.LayoutResources;
import com.elveza.android.fund.news.NewsResourceIds;
import com.elveza.android.fund.ui.loading.FundLoadFooterView;

public class FooterWrapperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private RecyclerView.Adapter innerAdapter;
    public TextView tipsView;
    public View footerRoot;
    public FundLoadFooterView footerLoadView;
    private boolean loadingMore;
    final FundMoreRecyclerView recyclerView;
    private int footerLayoutId;

    public FooterWrapperAdapter(FundMoreRecyclerView recyclerView, RecyclerView.Adapter adapter) {
        this.recyclerView = recyclerView;
        this.innerAdapter = adapter;
        this.loadingMore = false;
    }

    /**
     * Checks run in order, so position 0 is the loading row even when it is also the last
     * position. Example: 10 inner items, load-more on, not loading: the count is 11, position 10
     * gets type 2, and the others get 3 under a LinearLayoutManager (GridLayoutManager extends it
     * too), 4 under a staggered grid, or else 0.
     */
    public int getItemViewType(int position) {
        int lastPosition = getItemCount() - 1;
        if (0 == position && this.loadingMore && this.footerLayoutId > 0) {
            return 1;
        }

        if (lastPosition == position && this.recyclerView.loadMoreEnabled) {
            return 2;
        }

        if (this.recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            return 3;
        }
        if (this.recyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager) {
            return 4;
        }
        return 0;
    }

    /**
     * Types 3, 4 and 0 get no special handling here; the wrapped adapter must create holders for
     * them.
     */
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return new LoadingViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(this.footerLayoutId, parent, false));
        } else if (viewType == 2) {
            // Each new footer holder replaces footerRoot, footerLoadView and tipsView, so these
            // fields point at the most recently inflated footer.
            this.footerRoot = LayoutInflater.from(parent.getContext()).inflate(LayoutResources.pull_to_refresh_footer, parent, false);
            this.footerLoadView = (FundLoadFooterView) this.footerRoot.findViewById(NewsResourceIds.pull_to_refresh_progress);
            this.tipsView = (TextView) footerRoot.findViewById(NewsResourceIds.reLoad);
            this.footerLoadView.setTips("正在努力加载更多...");
            return new FooterViewHolder(this, this.footerRoot);
        } else {
            return this.innerAdapter.onCreateViewHolder(parent, viewType);
        }
    }

    /**
     * tipsView stays null until a footer holder has been created, so this must run after that. The
     * tip is shown but made non-clickable.
     */
    public void showTips(String tip) {
        this.tipsView.setVisibility(View.VISIBLE);
        this.tipsView.setText(tip);
        this.tipsView.setClickable(false);
    }

    public FundLoadFooterView getFooterLoadView() {
        return this.footerLoadView;
    }

    public View getFooterRoot() {
        return this.footerRoot;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The loading and footer rows carry no data, so binding stops for them.
        int viewType = getItemViewType(position);
        if (viewType == 2 || viewType == 1) {
            return;
        }
        this.innerAdapter.onBindViewHolder(viewHolder, position);
    }

    @Override
    public int getItemCount() {
        // Example: 10 inner items, load-more on, and loading with a layout id set: 10 + 1 + 1 = 12
        // rows.
        int result = this.innerAdapter.getItemCount();
        if (this.recyclerView.loadMoreEnabled) {
            result++;
        }
        return this.loadingMore && this.footerLayoutId > 0 ? result + 1 : result;
    }

    /**
     * Only stores the flag; the row count changes on the next count query, and no notify call is
     * made here.
     */
    public void setLoadingMore(boolean loadingMore) {
        this.loadingMore = loadingMore;
    }

}
