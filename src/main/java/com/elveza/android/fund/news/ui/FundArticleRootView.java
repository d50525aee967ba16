/*
 * Hosts a web view on top and a comment area below it in one vertical ScrollView. The comment area
 * is a fixed 50dp header plus a FrameLayout container, and the ListView inside that container is
 * found lazily. On layout both halves are sized to this view's own height, so the outer scroll
 * range is the height of the upper part (canScrollY). setFirstHeight shrinks the web view when its
 * content is shorter than one screen. The outer view only steals a drag at its two rest positions,
 * scrollY 0 and scrollY == canScrollY, and only when the inner web view or list cannot scroll
 * further that way. onScrollChanged keeps the web view at its bottom while the outer view is
 * partway between them.
 */
package com.elveza.android.fund.news.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;

import com.elveza.android.fund.news.LayoutResources;
import com.elveza.android.fund.news.NewsResourceIds;
import com.elveza.android.fund.util.TextFormatUtil;

/**
 * 自定义的ScrollView使其能嵌套内部的可滑动组件
 */
public class FundArticleRootView extends ScrollView {
	/**
	 * Null until the first intercepted touch finds a ListView somewhere under container; it stays
	 * null while the container holds none.
	 */
	private ListView listView;

	private LinearLayout commentLayout;
	private ScalableWebView webView;
	private FrameLayout container;
	private View commentHeaderView;
	public FundArticleRootView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initViews(context);
	}

	public FundArticleRootView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
	}

	public FundArticleRootView(Context context) {
		super(context);
		initViews(context);
	}
	
	/**
	 * 可滑动区域的高度 ——>webview的高度
	 */
	private int viewHeight;
	
	/**
	 * 文章内容高度，和WebView的高度相关
	 */
	private int firstHeight;

	/**
	 * ScrollView内可滑动的距离，即文章区域的高度
	 */
	private int canScrollY;

	private float touchDownY;
	// type标志手势滑动的方向，其中directionUp代表向上滑动，directionDown代表向下滑动
	private final int directionUp = -1;
	private final int directionDown = 1;

	/**
	 * Heights start as WRAP_CONTENT; onLayout later replaces them with the measured screen height.
	 */
	private void initViews(Context context) {
		setVerticalScrollBarEnabled(false);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		LinearLayout mDetailLayout = new LinearLayout(context);
		mDetailLayout.setOrientation(LinearLayout.VERTICAL);
		mDetailLayout.setLayoutParams(params);

		webView = new ScalableWebView(context);
		webView.setLayoutParams(params);
		mDetailLayout.addView(webView);

		commentLayout = new LinearLayout(context);
		commentLayout.setOrientation(LinearLayout.VERTICAL);
		commentLayout.setLayoutParams(params);
		
		commentHeaderView = View.inflate(context, LayoutResources.layout_comment_list_header, null);
		// The header height is a fixed 50dp converted to pixels for the current density.
		ViewGroup.LayoutParams headerParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, TextFormatUtil.dpToPx(context, 50.0F));
		commentHeaderView.setLayoutParams(headerParams);
		commentLayout.addView(commentHeaderView);
		
		container = new FrameLayout(context);
		container.setId(NewsResourceIds.news_comment_container);
		// The id lets the container be looked up by that resource id.
		container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		commentLayout.addView(container);
		mDetailLayout.addView(commentLayout);
		addView(mDetailLayout);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		// Runs only when the bounds change. For example, a 1200 px tall view gives the web view
		// 1200 and the comment area 1200, so the content is 2400 and the maximum scroll is 2400 -
		// 1200 = 1200, which equals canScrollY. Any firstHeight set earlier is reset to viewHeight
		// here.
		if (changed) {
			viewHeight = bottom - top;
			canScrollY = viewHeight;

			ViewGroup.LayoutParams layoutParams = webView.getLayoutParams();
			layoutParams.height = viewHeight;
			secondScreenLayoutHeight = viewHeight;
			firstHeight = viewHeight;

			ViewGroup.LayoutParams param = commentLayout.getLayoutParams();
			param.height = viewHeight;

			webView.requestLayout();
			commentLayout.requestLayout();
		}
	}
	
	/**
	 * 下半部分区域的高度
	 */
	private int secondScreenLayoutHeight;

	/**
	 * Only changes the params when commentLayout exists and the value differs; there is no
	 * requestLayout, so the new height applies on the next layout pass.
	 */
	public void setmSecondScreenLayoutHight(int mSecondScreenLayoutHight) {
		if (commentLayout != null) {
			if (secondScreenLayoutHeight == mSecondScreenLayoutHight) {
				return;
			}
			this.secondScreenLayoutHeight = mSecondScreenLayoutHight;
			ViewGroup.LayoutParams layoutParams = commentLayout.getLayoutParams();
			layoutParams.height = mSecondScreenLayoutHight;
		}
	}

	/**
	 * Example with viewHeight 1200: firstHeight 800 shrinks the web view to 800 and canScrollY to
	 * 800. firstHeight 3000 keeps 1200, and if the outer view is already at or past 1200 it moves
	 * the web view's own scroll to 3000.
	 */
	public void setFirstHeight(int firstHeight) {
		this.firstHeight = firstHeight;
		// 如果文档内容的高度小于一屏的总高度，那么调整成适应文档高度
		if (firstHeight < viewHeight) {
			webView.getLayoutParams().height = firstHeight;
			canScrollY = firstHeight;
			webView.requestLayout();
			commentLayout.requestLayout();
		} else {
			webView.getLayoutParams().height = viewHeight;
			canScrollY = viewHeight;
			webView.requestLayout();
			commentLayout.requestLayout();
			if (getScrollY() >= canScrollY) {
				webView.scrollTo(0, firstHeight);
			}
		}
	}
	
	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);

		// While the outer view sits strictly between its rest positions, the web view is held at
		// least at firstHeight - viewHeight. For example, 3000 - 1200 = 1800 keeps the last screen
		// of its content visible while the comments slide up.
		if (getScrollY() > 0 && getScrollY() < canScrollY && webView.getScrollY() < firstHeight - viewHeight) {
			webView.scrollTo(0, firstHeight - viewHeight);
		}
	}

	public int getmCanScrollY() {
		return canScrollY;
	}

	public int getmSecondScreenLayoutHeight() {
		return secondScreenLayoutHeight;
	}

	public int getmViewHeight() {
		return viewHeight;
	}

	/**
	 * A finger moving down the screen (y growing) gives directionUp (-1), which matches the sign
	 * canScrollVertically uses for the top. DOWN and any other action leave type at 0.
	 */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (listView == null) {
			listView = findListView(container);
		}

		boolean result;
		// 重写onInterceptTouchEvent方法，当返回true时表示拦截该事件并传递给我们的onTouchEvent()方法处理，返回false表示不拦截该事件，并传递给该元素的子view
		// 这儿要注意视图和子view的touch冲突
		// 首先判断该滑动方向上是否处于滑动的临界处，如果是滑动的临界处，那么交由我们的
		// onTouchEvent进行处理，如果不是，则交由子View进行处理

		int type = 0;
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// 初始化变量
			type = 0;
			touchDownY = ev.getY();
			break;

		case MotionEvent.ACTION_MOVE:
			type = ev.getY() - touchDownY > 0 ? directionUp : directionDown;
			break;
		}
		// ScrollView decides first; an intercept it wants is then cancelled when the child can
		// still scroll in that direction, so the child keeps the gesture.
		result = super.onInterceptTouchEvent(ev);
		if (result) {
			result = !canScrollInDirection(type);
		}

		return result;
	}
	
	/**
	 * Depth-first search that returns the first ListView found, which may be parent itself.
	 */
	private ListView findListView(ViewGroup parent) {
		if (null == parent) {
			return null;
		}
		
		if (parent instanceof ListView) {
			return (ListView) parent;
		} else {
			int count = parent.getChildCount();
			for (int i = 0; i < count; i++) {
				View child = parent.getChildAt(i);
				if (child instanceof ViewGroup) {
					ListView ret = findListView((ViewGroup) child);
					if (null != ret) {
						return ret;
					}
				}
			}
		}
		
		return null;
	}

	/**
	 * 判断该滑动方向上是否继续滚动
	 * 
	 * @param direction
	 *            正数表示底部方向，负数表示顶部方向
	 */
	@TargetApi(14)
    private boolean canScrollInDirection(int direction) {
		// At the top (scrollY 0) the web view keeps the gesture while it can scroll down or in the
		// requested direction. At the bottom (canScrollY) the list keeps it only when shown and
		// able to scroll that way or upward. Between the two this returns false, so the outer
		// intercept stands.
		int curY = getScrollY();

		if (0 == curY) {
			return webView.canScrollVertically(1) || webView.canScrollVertically(direction);
		} else if (curY == canScrollY) {
			// ListView在滚动时如果到了顶部也不会继续向上滚动
			return listView != null && listView.isShown() && (listView.canScrollVertically(direction) || listView.canScrollVertically(-1));
		}
		
		return false;
	}
	
	public ListView getListView() {
		return listView;
	}
	
	public FrameLayout getContainer() {
		return container;
	}
	
	public ScalableWebView getWebView() {
		return webView;
	}

	public View getCommentHeaderView() {
		return commentHeaderView;
	}
}
