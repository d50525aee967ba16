/*
 * Reorderable 3-column grid of channel tiles whose behaviour is driven by its ChannelGridAdapter,
 * which must be set before any touch arrives. While the adapter is unlocked, a down event records
 * the start point. Outside edit mode that down also installs a long-click listener, and in edit
 * mode it starts a drag when no floating image exists. startDrag snapshots the touched tile into a
 * bitmap shown in a separate WindowManager window, hides the tile and stops parents from
 * intercepting. Moves then follow the finger and animate neighbours sliding between slots; up or
 * cancel removes the window and refreshes the adapter in drag mode. Positions below noEditCount
 * (default 3) can neither be dragged nor dropped onto, and a short tap without any reorder reports
 * lastPosition to the OnTabSelectListener.
 */
package com.elveza.android.fund.news.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.elveza.android.fund.news.FundNewsDimens;
import com.elveza.android.fund.news.NewsResourceIds;
import com.elveza.android.fund.news.adapter.ChannelGridAdapter;
import com.elveza.android.fund.util.DeviceUtils;

/**
 * 自定义GridView--频道选择中的栏目管理Adapter
 */
public class FundDragGrid extends GridView {
	public int dragPosition;// 这个是你实际拖动的position
	public int downX;// 按下点的x值
	public int downY;// 按下点的y值
	public int startX;
	public int startY;
	/**
	 * Position under the finger at the last reorder step or at release; it can be INVALID_POSITION
	 * after a release outside every tile.
	 */
	int targetPosition;
	/**
	 * Position where the current drag began; animateReorder resets dragPosition to it, so step
	 * counts are measured from the original slot.
	 */
	int lastPosition;
	private int itemWidth;
	private int itemHeight;
	private int itemCount;
	private int rowCount;
	private int remainderCount;
	private View dragView = null;
	private ViewGroup dragItem = null;
	private WindowManager windowManager = null;
	private WindowManager.LayoutParams windowLayoutParams = null;
	/** 因为按照定义格式便宜，所以没有这些属性设置，都是写死的 **/
	private int numColumns = 3;
	/**
	 * Touch point inside the grabbed tile, subtracted from raw coordinates so that the same spot
	 * of the floating image stays under the finger.
	 */
	private int dragOffsetX;
	private int dragOffsetY;
	/**
	 * Cleared at each drag start; while false, every ACTION_MOVE runs animateReorder.
	 */
	boolean dragEnabled = false;

	/** 截图后背景放大比例 **/
	private double scaleFactor = 1.05;
	private OnTabSelectListener changeListener;
	/**
	 * Gap added to each one-slot move; initView replaces these defaults with a dimension resource.
	 */
	private float offsetDistanceX = 15.0f;
	private float offsetDistanceY = 15.0f;
	private ChannelGridAdapter adapter = null;
	private boolean hasDragged = false;
	/**
	 * Holds the toString of the animation that moves the tile at targetPosition.
	 */
	String animationTag;
	private Vibrator vibrator;
	/**
	 * Tiles at positions below this count are fixed in place.
	 */
	private int noEditCount = 3;
	private int animatedPosition;
	OnItemMoveListener longClickListener;
	/**
	 * Difference between raw screen and local grid coordinates at drag start.
	 */
	int offsetX;
	int offsetY;
	/**
	 * Set from outside via setLongClickState; when true at ACTION_UP the tap selection is skipped
	 * and the flag is cleared.
	 */
	boolean longClickState = false;

	public FundDragGrid(Context context) {
		super(context);
		initView(context);
	}

	public FundDragGrid(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public FundDragGrid(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView(context);
	}

	public void initView(Context context) {
		offsetDistanceX = getResources().getDimension(FundNewsDimens.dip_10);
		offsetDistanceY = getResources().getDimension(FundNewsDimens.dip_10);
		vibrator = (Vibrator) context.getSystemService(context.VIBRATOR_SERVICE);
	}

	/**
	 * 该方法首先获取Adapter，如果该滑动列表被锁定，则不执行拖动；按下时记录当前坐标，非编辑模式下设置长按监听；
	 * 编辑模式下如果尚未创建拖动视图（dragView == null），则尝试进行拖动。
	 */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// isLocked is called before any null check, so a ChannelGridAdapter must already be set.
		adapter = (ChannelGridAdapter) getAdapter();
		if (!adapter.isLocked()) {
			if (ev.getAction() == MotionEvent.ACTION_DOWN) {
				downX = (int) ev.getX();
				downY = (int) ev.getY();
				startX = (int) ev.getX();
				startY = (int) ev.getY();
				if (adapter != null && !adapter.isEditMode()) {
					// Despite its name, this installs a DragGridLongClickListener as the
					// long-click listener; ev is not used.
					setOnItemClickListener(ev);
				}
			}
			if (adapter != null && adapter.isEditMode()) {
				// The dragView check stops a second snapshot from being taken while a drag is
				// running.
				if (dragView == null) {
					startDrag(ev);
				}
			}
		}
		return super.onInterceptTouchEvent(ev);
	}

	/**
	 * 当获取子条目对象后执行拖动操作
	 */
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		adapter = (ChannelGridAdapter) getAdapter();
		// Without an active floating image, or while locked, the grid behaves as a plain GridView.
		if (adapter.isLocked() || dragView == null || dragPosition == AdapterView.INVALID_POSITION) {
			return super.onTouchEvent(ev);
		}

		super.onTouchEvent(ev);
		int moveX = (int) ev.getX();
		int moveY = (int) ev.getY();
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downX = (int) ev.getX();
			startX = (int) ev.getX();
			downY = (int) ev.getY();
			startY = (int) ev.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			updateDragViewPosition(moveX, moveY, (int) ev.getRawX(), (int) ev.getRawY());
			if (!dragEnabled) {
				animateReorder(moveX, moveY);
			}
			int tmpPos = pointToPosition(moveX, moveY);
			if (tmpPos != AdapterView.INVALID_POSITION) {
			}
			break;
		// The window is removed before updateDragTarget switches the adapter to drag mode and
		// refreshes it.
		case MotionEvent.ACTION_UP:
			removeDragView();
			updateDragTarget(moveX, moveY);
			requestDisallowInterceptTouchEvent(false);
			if (longClickState) {
				longClickState = false;
				break;
			}
			// A tap is any release within 50 px on both axes of the down point, e.g. down
			// (100,200) and up (130,240) gives 30 and 40. It selects lastPosition only if no
			// reorder happened, and it needs a listener from setOnChange.
			if (Math.abs(moveX - downX) < 50 && Math.abs(moveY - downY) < 50) {
				if (!hasDragged) {
					changeListener.onTabSelected(lastPosition);
				}
			}
			break;
		// Same cleanup as ACTION_UP, but never selects a tab.
		case MotionEvent.ACTION_CANCEL:
			removeDragView();
			updateDragTarget(moveX, moveY);
			requestDisallowInterceptTouchEvent(false);
			longClickState = false;
			break;
		}
		return super.onTouchEvent(ev);
	}

	/**
	 * 按拖动偏移量更新拖动视图的位置
	 */
	private void updateDragViewPosition(int x, int y, int rawX, int rawY) {
		// The window is placed in screen coordinates from the raw position minus the grab offset,
		// and alpha 0.6 is reapplied on every move.
		if (dragView != null) {
			windowLayoutParams.alpha = 0.6f;
			windowLayoutParams.x = rawX - dragOffsetX;
			windowLayoutParams.y = rawY - dragOffsetY;
			windowManager.updateViewLayout(dragView, windowLayoutParams);
		}
	}

	/**
	 * 更新拖进去的条目，以及他应该在的位置
	 */
	private void updateDragTarget(int newX, int newY) {
		// pointToPosition returns INVALID_POSITION when the release point is over no tile, and
		// that value is stored as it is.
		targetPosition = pointToPosition(newX, newY);
		ChannelGridAdapter adapter = (ChannelGridAdapter) getAdapter();
		adapter.setDragMode(true);
		adapter.notifyDataSetChanged();
	}

	/**
	 * 开始拖动编辑模式下的底部编辑栏目（除去前三项不能拖动），执行条目对象的获取操作，并创建绘画缓存，对条目的高度、宽度进行获取,
	 * 设置偏移量、起始x值、起始y值等属性。 注意，解除了父容器依赖的滑动冲突
	 */
	public void startDrag(MotionEvent ev) {
		int x = (int) ev.getX();
		int y = (int) ev.getY();
		int position = pointToPosition(x, y);
		hasDragged = false;
		lastPosition = position;
		dragPosition = position;
		// Only tiles at or after noEditCount start a drag; touches on the fixed tiles just record
		// positions.
		if (lastPosition >= noEditCount) {
			ViewGroup item = (ViewGroup) getChildAt(dragPosition - getFirstVisiblePosition());
			TextView itemText = (TextView) item.findViewById(NewsResourceIds.text_item);
			itemText.setSelected(true);
			itemText.setEnabled(false);
			itemHeight = item.getHeight();
			itemWidth = item.getWidth();
			itemCount = getCount();
			// rowCount is a ceiling division, e.g. 10 tiles / 3 = 3 remainder 1, giving 4 rows.
			rowCount = itemCount / numColumns;
			remainderCount = itemCount % numColumns;
			if (remainderCount != 0) {
				rowCount = rowCount + 1;
			}
			if (dragPosition == AdapterView.INVALID_POSITION) {
				return;
			}
			// Both startX and the item's left edge are in grid coordinates, so the difference is
			// the grab point inside the tile.
			dragOffsetX = startX - item.getLeft();
			dragOffsetY = startY - item.getTop();
			offsetX = (int) (ev.getRawX() - x);
			offsetY = (int) (ev.getRawY() - y);
			dragItem = item;
			// Destroying the cache first makes the snapshot include the selected, disabled text
			// state set just above; createBitmap then takes its own bitmap from the cache.
			dragItem.destroyDrawingCache();
			dragItem.setDrawingCacheEnabled(true);
			Bitmap bm = Bitmap.createBitmap(dragItem.getDrawingCache());
			createDragView(bm, (int) ev.getRawX(), (int) ev.getRawY());
			// The adapter leaves drag mode while moving, the real tile is hidden so only the
			// floating copy shows, and parents are told not to steal the move events.
			endDragMode();
			dragItem.setVisibility(View.INVISIBLE);
			dragEnabled = false;
			requestDisallowInterceptTouchEvent(true);
		}
	}

	public void setLongClickState(boolean state) {
		longClickState = state;
	}

	public boolean getLongClickState() {
		return longClickState;
	}

	public void setOnItemClickListener(MotionEvent ev) {
		setOnItemLongClickListener(new DragGridLongClickListener(this));
	}

	/**
	 * 因为其接口调用时机是手指按下时，系统认为手指要“长按”拖动东西了，这个方法针对底部的所有（固定的和编辑模式下的）狂里创建一个可拖动的和列表中条目外观一致的view对象。
	 */
	public void createDragView(Bitmap bitmp, int x, int y) {
		// Any earlier floating window is removed first, so at most one exists. TOP|LEFT gravity
		// makes x and y screen offsets, and FLAG_NOT_TOUCHABLE lets touches fall through to the
		// grid below.
		removeDragView();
		windowLayoutParams = new WindowManager.LayoutParams();
		windowLayoutParams.gravity = Gravity.TOP | Gravity.LEFT;

		windowLayoutParams.x = x - dragOffsetX;
		windowLayoutParams.y = y - dragOffsetY;

		windowLayoutParams.width = (int) (scaleFactor * bitmp.getWidth());
		windowLayoutParams.height = (int) (scaleFactor * bitmp.getHeight());

		windowLayoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
				| WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;

		windowLayoutParams.format = PixelFormat.TRANSLUCENT;
		windowLayoutParams.windowAnimations = 0;

		ImageView imageView = new ImageView(getContext());
		imageView.setImageBitmap(bitmp);
		windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
		windowManager.addView(imageView, windowLayoutParams);
		dragView = imageView;
	}

	/**
	 * 移除拖动时候的view对象
	 */
	private void removeDragView() {
		if (dragView != null) {
			windowManager.removeView(dragView);
			dragView = null;
		}
	}

	/**
	 * 为了避免一个屏幕无法显示完所有图标，我们需要在onMeasure重写时转化宽高的数值，这里我们可以设置一个很大数值，让其全部显示。
	 */
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// AT_MOST with a huge size lets the grid take the full height of all its rows instead of
		// scrolling itself. The value is shifted right by 2 because MeasureSpec keeps its mode in
		// the top two bits.
		super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
	}

	/**
	 * 停用“栏目编辑模式”
	 */
	private void endDragMode() {
		// Called during startDrag, while the floating copy is shown; updateDragTarget turns drag
		// mode back on at release.
		ChannelGridAdapter adapter = (ChannelGridAdapter) getAdapter();
		adapter.setDragMode(false);
	}

	/**
	 * 移动动画
	 * 
	 * @param dx
	 *            表示x轴移动的距离
	 * @param dy
	 *            表示y轴移动的距离
	 */
	public Animation createMoveAnimation(float dx, float dy) {
		// RELATIVE_TO_SELF makes dx and dy multiples of the tile's own size, so 1.0 is one tile
		// width. fillAfter holds the tile at its end point after the 300 ms run.
		Animation anim = null;
		TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, dx, Animation.RELATIVE_TO_SELF, 0f,
				Animation.RELATIVE_TO_SELF, dy);
		anim = translateAnimation;
		anim.setFillAfter(true);
		anim.setDuration(300);
		return anim;
	}

	/**
	 * 如何理解拖动列表的过程？在拖动时简单来讲，就是手指上拖了一张影子一样的图片而已。在列表中，它只是一个条目而已。这个方法就是处理拖动在列表过程中，条目之间换位的移动动画。
	 */
	public void animateReorder(int x, int y) {
		// Reacts only over a movable, valid tile other than dragPosition; steps = target - origin.
		// Each step moves x_vlaue = 1 + gap/width tiles, e.g. 1 + 30/200 = 1.15. Dragging forward
		// from 4 to 7 shifts 5 left in the same row, moves 6 (first column) right 2 and up 1 to
		// the previous row's end, and shifts 7 left. Dragging backward mirrors this, with the last
		// column wrapping down to the next row's start.
		int newPosition = pointToPosition(x, y);
		if (newPosition > noEditCount - 1 && newPosition != AdapterView.INVALID_POSITION && newPosition != dragPosition) {
			hasDragged = true;
			targetPosition = newPosition;
			if (dragPosition != lastPosition) {
				dragPosition = lastPosition;
			}
			int steps = 0;
			if (dragPosition != lastPosition && dragPosition == targetPosition) {
				steps = 0;
			} else {
				steps = targetPosition - dragPosition;
			}
			if (steps != 0) {
				int nStep = Math.abs(steps);
				if (newPosition != dragPosition) {
					// The original slot stays hidden while the neighbours slide toward it.
					ViewGroup dragGroup = (ViewGroup) getChildAt(dragPosition);
					dragGroup.setVisibility(View.INVISIBLE);
					float x_vlaue = 1 + offsetDistanceX / (float) itemWidth;
					float y_vlaue = 1 + offsetDistanceY / (float) itemHeight;
					Log.d("x_vlaue", "x_vlaue = " + x_vlaue);
					for (int i = 0; i < nStep; i++) {
						View moveView = null;
						Animation moveAnimation = null;
						float dx = 0;
						float dy = 0;
						if (steps > 0) {
							animatedPosition = dragPosition + i + 1;
							if (dragPosition / numColumns == animatedPosition / numColumns) {
								dx = -x_vlaue;
								dy = 0f;
							} else {
								if (animatedPosition % numColumns == 0) {
									dx = 2 * x_vlaue;
									dy = -y_vlaue;
								} else {
									dx = -x_vlaue;
									dy = 0f;
								}
							}
						} else {
							animatedPosition = dragPosition - i - 1;
							if (dragPosition / numColumns == animatedPosition / numColumns) {
								dx = x_vlaue;
								dy = 0f;
							} else {
								if ((animatedPosition + 1) % numColumns == 0) {
									dx = -2 * x_vlaue;
									dy = y_vlaue;
								} else {
									dx = x_vlaue;
									dy = 0f;
								}
							}
						}
						moveView = (ViewGroup) getChildAt(animatedPosition);
						moveAnimation = createMoveAnimation(dx, dy);
						moveView.startAnimation(moveAnimation);
						if (animatedPosition == targetPosition) {
							animationTag = moveAnimation.toString();
						}
						// A new DragGridAnimationListener is attached to every step's animation.
						moveAnimation.setAnimationListener(new DragGridAnimationListener(this));
					}
				}
			}
		}
	}

	/**
	 * 设置状态的改变时触发的局部刷新
	 */
	public void setOnChange(OnTabSelectListener listener) {
		// The listener receives lastPosition when a tap ends without any reorder.
		this.changeListener = listener;
	}


	public void setOnLongClick(OnItemMoveListener listener) {
		this.longClickListener = listener;
	}


	/**
	 * 设置不可编辑（不可拖动）的条目数量
	 */
	public void setNoEditCount(int noEditCount) {
		// Both startDrag and animateReorder compare positions against this count.
		this.noEditCount = noEditCount;
	}
}
