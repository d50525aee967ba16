/*
 * ScrollView that turns scroll changes into callbacks. While a finger drives the scroll it reports
 * direction changes (onOpen moving down, onPause moving up). It snaps to the ends when scrolling
 * into topRange or bottomRange, fires load callbacks on reaching 0 or the bottom, and gives each
 * registered view onShow/onHide. On release it records releaseY, sets settling to mute direction
 * callbacks, and posts directionCheck 100ms later. After each layout, changeListener can set
 * scrollPending, which makes computeScroll hold the current offset until a touch or scrollBy
 * clears it.
 */
package com.elveza.android.fund.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ScrollView;

import com.elveza.android.fund.ui.table.TableView;

import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class FundScrollView extends ScrollView {
	private boolean layoutDone;
	int scrollY;
	private float downX;
	private float downY;
	private boolean scrollPending;
	private ScrollPositionCallback scrollChangedListener;
	private EdgeScrollCallback changeListener;
	private LoadMoreListener edgeListener;
	LifecycleListener directionListener;
	private TableView tableView;

	/**
	 * -1 means no direction reported since the last touch down; 0 and 1 follow the comment in
	 * onScrollChanged.
	 */
	int lastDirection = -1;
	private int topRange = 0;
	private int bottomRange = 0;
	private int drawCount = 0;
	private int frameCount = 0;
	/**
	 * Set when a scroll change lands exactly on the top or bottom.
	 */
	private boolean edgeReached;
	/**
	 * 手指离开屏幕时的滚动位置
	 */
	int releaseY;
	private Rect hitRect = new Rect();
	/**
	 * 是否会触发方向监听器
	 */
	private boolean notifyDirection = true;
	private boolean autoInterceptTouch;
	private int touchSlop;
	Runnable directionCheck;
	boolean settling;
	/**
	 * A ConcurrentHashMap iterator does not throw if listeners are added or removed while
	 * dispatchViewVisibility walks it.
	 */
	private ConcurrentHashMap<View, ViewStateListener> viewCallbacks;

	public void setTableView(TableView view) {
		tableView = view;
	}

	public void setOnReachEdgeListener(LoadMoreListener changeListener) {
		this.edgeListener = changeListener;
	}

	public void setOnDirectionChangedListener(LifecycleListener listener) {
		directionListener = listener;
		if (directionCheck == null)
			directionCheck = new ScrollSettler(this);
	}

	public void setViewCallback(View keyView, ViewStateListener listener) {
		if (viewCallbacks == null) {
			viewCallbacks = new ConcurrentHashMap<View, ViewStateListener>();
		}
		if (listener == null) {
			viewCallbacks.remove(keyView);
		} else
			viewCallbacks.put(keyView, listener);
	}

	public boolean hasViewCallback(View key) {
		return viewCallbacks != null ? viewCallbacks.containsKey(key) : false;
	}

	public void setOnChangeListener(EdgeScrollCallback changeListener) {
		this.changeListener = changeListener;
	}

	public void setOnScrollChangedListener(
			ScrollPositionCallback scrollChangedListener) {
		this.scrollChangedListener = scrollChangedListener;
	}

	public FundScrollView(Context context, AttributeSet set) {
		super(context, set);
		setFocusable(false);
		setSmoothScrollingEnabled(false);
		// setOverScrollMode is reached by reflection and only on API 9 and above.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
			try {
				Class<?> c = FundScrollView.class;
				Method m = c.getMethod("setOverScrollMode", int.class);
				// 视图里的属性加进去
				m.invoke(this, View.OVER_SCROLL_NEVER);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public void setAutoInterceptTouchEvent(boolean auto) {
		autoInterceptTouch = auto;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		boolean result = false;
		int action = ev.getAction();
		float currentX = ev.getX();
		float currentY = ev.getY();
		// The first intercept after reaching an edge clears the flag. It lets the base class see
		// the event but never intercepts it.
		if (edgeReached
				&& Integer.parseInt(Build.VERSION.SDK) > Build.VERSION_CODES.ECLAIR_MR1) {
			edgeReached = false;
			super.onInterceptTouchEvent(ev);
		} else {
			switch (action) {
			case MotionEvent.ACTION_DOWN:
				downX = currentX;
				downY = currentY;
				break;
			case MotionEvent.ACTION_MOVE:
				int difX = (int) Math.abs(currentX - downX);
				int difY = (int) Math.abs(currentY - downY);
				// Example with touchSlop 16: a drag of 30px sideways and 10px down returns false
				// without calling the base class, so the child can take the horizontal gesture.
				if (difX > difY && difX > touchSlop) {
					return result;// 如果是横向移动，并且超出开放阈值。
				}
				break;
			}
			result = super.onInterceptTouchEvent(ev);
		}
		return result;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		int action = ev.getAction();
		float currentX = ev.getX();
		float currentY = ev.getY();
		boolean result = super.onTouchEvent(ev);
		switch (action) {
		case MotionEvent.ACTION_DOWN:
			// ACTION_DOWN falls through into the ACTION_MOVE case, so it also resets the recorded
			// point and clears scrollPending.
			settling = false;
			lastDirection = -1;
		case MotionEvent.ACTION_MOVE:
			downX = currentX;
			downY = currentY;
			scrollPending = false;// 重置标识符
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// 手指离开屏幕时记录当前位置,延迟启动检查器
			releaseY = scrollY;
			settling = true;
			// Removing first keeps a single pending check, 100ms after the latest release.
			removeCallbacks(directionCheck);
			postDelayed(directionCheck, 100);
			break;
		}
		return result;
	}

	public void setTopRange(int range) {
		topRange = range;
	}

	public void setBottomRange(int range) {
		bottomRange = range;
	}

	/**
	 * Called when the scroll view position changes. Subclasses should use this
	 * method to respond to the scroll.
	 * <p>
	 * 修改了Scroll滚动的逻辑，当滑动到合适位置 启动动画 达到代理效果
	 * </p>
	 */
	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		// onLayout sets layoutDone to its changed flag. After a layout with changed false, and
		// before the first layout, the next scroll change is swallowed entirely: no listeners run
		// and scrollY is not updated.
		if (!layoutDone) {
			layoutDone = true;
			return;
		}
		drawCount++;
		super.onScrollChanged(l, t, oldl, oldt);

		if (scrollChangedListener != null)
			scrollChangedListener.onScrollChanged(t);
		// Direction, snapping, edge and visibility handling run only for a real vertical move
		// outside scrollToSilently.
		if (t != oldt && notifyDirection) {
			// 方向: 0 向下滚动, 1 向上滚动
			if (settling == false && directionListener != null) {
				// scrollY still holds the previous offset, so this compares old and new. Each
				// direction is reported once until it flips.
				if (scrollY < t && lastDirection != 0) {
					lastDirection = 0;
					directionListener.onOpen();
				} else if (t < scrollY
						&& lastDirection != 1) {
					lastDirection = 1;
					directionListener.onPause();
				}
			}
			scrollY = t;// 更新滑动前的y坐标
			if (edgeListener != null || scrollChangedListener != null) {
				// Maximum scroll offset: the content child's height minus the viewport height. It
				// requires a child.
				int lResult = this.getChildAt(0).getHeight() - this.getHeight();
				// Example with topRange 50: moving from 80 to 40 snaps to 0. With max 1000 and
				// bottomRange 50, moving from 900 to 960 snaps to 1000.
				if (t > 0 && t <= topRange && oldt > topRange) {
					smoothScrollTo(0, 0);
				} else if (t >= lResult - bottomRange && t < lResult
						&& oldt < lResult - bottomRange) {
					smoothScrollTo(0, lResult);
				}
				if (t == 0) {
					edgeReached = true;
					if (edgeListener != null)
						edgeListener.onLoadPrevious();
					if (scrollChangedListener != null)
						scrollChangedListener.onScrollStateChanged(getScrollY());
				} else if (t == lResult) {
					edgeReached = true;
					if (edgeListener != null)
						edgeListener.onLoadNext();
					if (scrollChangedListener != null)
						scrollChangedListener.onScrollStateChanged(getScrollY());
				} else
					edgeReached = false;
			}
			dispatchViewVisibility();
		} else {
			scrollY = t;
		}
	}

	public void dispatchViewVisibility() {
		if (viewCallbacks != null && viewCallbacks.size() > 0) {
			getHitRect(hitRect);
			Set<View> keys = viewCallbacks.keySet();
			Iterator<View> iter = keys.iterator();
			while (iter.hasNext()) {
				View v = iter.next();
				ViewStateListener listener = viewCallbacks.get(v);
				// getLocalVisibleRect is true when any part of v is on screen; that case calls
				// onHide, and a fully clipped v calls onShow.
				if (v.getLocalVisibleRect(hitRect)) {
					listener.onHide(v);
				} else {
					listener.onShow(v);
				}
			}
		}
	}

	public boolean isAtTop() {
		return getScrollY() == 0;
	}

	public boolean isAtBottom() {
		return getScrollY() == getChildAt(0).getHeight() - getHeight();
	}

	/**
	 * 在ScrollView滚动到指定位置，notifyDirection为false时不触发方向变化监听.
	 */
	public void scrollToSilently(int x, int y, boolean notifyDirection) {
		// The flag is off only during this scrollTo; scrollY is still updated in the else branch
		// below.
		this.notifyDirection = notifyDirection;
		super.scrollTo(x, y);
		this.notifyDirection = true;
	}

	@Override
	public void scrollBy(int x, int y) {
		// A programmatic scrollBy cancels a pending hold.
		scrollPending = false;
		super.scrollBy(x, y);
	}

	@Override
	public void computeScroll() {
		// While holding, super.computeScroll is skipped, so a running scroller does not advance.
		if (scrollPending) {
			scrollTo(getScrollX(), getScrollY());
		} else {
			try {
				super.computeScroll();
			} catch (Exception e) {
			}
			if (drawCount > 0)
				frameCount++;
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (frameCount > drawCount && drawCount > 0) {
			frameCount = 0;
			drawCount = 0;
		}
		super.onDraw(canvas);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		// Recorded for the next onScrollChanged.
		layoutDone = changed;
		super.onLayout(changed, l, t, r, b);
		if (changeListener != null) {
			// OR keeps a hold already set until a touch or scrollBy clears it.
			scrollPending |= changeListener.onScrollToEdge();
		}
	}

}
