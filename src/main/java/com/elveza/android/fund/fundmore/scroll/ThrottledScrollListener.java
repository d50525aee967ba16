/*
 * Turns list scroll-state changes into two hooks. onScrollIdle runs on every idle state.
 * onScrollNeedLoad runs on touch scroll or fling, but only when the matching flag is set. Each
 * state change and scroll event is then passed to an optional delegate, after the hooks have run.
 */
package com.elveza.android.fund.fundmore.scroll;

import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;

public abstract class ThrottledScrollListener implements AbsListView.OnScrollListener {

	private boolean loadWhenTouching;
	private boolean loadWhenFlinging;
	/**
	 * Null when the public constructor is used; the null checks below then skip forwarding.
	 */
	private AbsListView.OnScrollListener delegate;
	
	public ThrottledScrollListener(boolean loadWhenTouching, boolean loadWhenFlinging) {
		this(loadWhenTouching,loadWhenFlinging,null);
	}

	protected ThrottledScrollListener(boolean loadWhenTouching,
			boolean loadWhenFlinging, OnScrollListener delegate) {
		super();
		this.loadWhenTouching = loadWhenTouching;
		this.loadWhenFlinging = loadWhenFlinging; 
		this.delegate = delegate;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// A state value not listed here triggers no hook but is still forwarded to the delegate.
		switch (scrollState) {
		case OnScrollListener.SCROLL_STATE_IDLE:
			onScrollIdle();
			break;
		case OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
			if(loadWhenTouching)
				onScrollNeedLoad();
			break;
		case OnScrollListener.SCROLL_STATE_FLING:
			if(loadWhenFlinging)
				onScrollNeedLoad();
			break;
		}
		if(delegate!=null)
			delegate.onScrollStateChanged(view, scrollState);

	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// This class does not use scroll positions itself and only forwards them.
		if(delegate!=null)
			delegate.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
	}
	
	public abstract void onScrollIdle();
	
	public abstract void onScrollNeedLoad();

}
