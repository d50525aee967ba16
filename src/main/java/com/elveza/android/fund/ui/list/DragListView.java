/*
 * ListView whose rows can be dragged by a grip to reorder them. A touch down near the grip
 * snapshots the row into a bitmap shown in a separate translucent window, hides the source row and
 * starts the adapter's working copy. Each move repositions that window and auto-scrolls near the
 * edges. When the finger reaches another row, it records the move and slides each crossed row by
 * one row height. Up or cancel removes the window, commits the order and passes the new list to
 * the OnSwapListener.
 */
package com.elveza.android.fund.ui.list;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.elveza.android.fund.base.ViewIds;

public class DragListView extends ListView {
  private DragData dragData;
  private OnSwapListener swapListener;
  private WindowManager windowManager;
  private ViewGroup draggedRow = null;
  private boolean dragInProgress = false;

  private ImageView dragView;
  private WindowManager.LayoutParams dragParams;
  private boolean animating = false;
  /**
   * Offset from view Y to screen Y, taken at touch down and used to place the floating window in
   * screen coordinates.
   */
  private int rawOffsetY;
  /**
   * Distance from the dragged row's top to the finger, so the floating copy keeps the same grip
   * point.
   */
  private int touchOffsetY;


  private int dragPosition;
  private int downPosition;
  private int lastPosition;
  private int firstVisiblePosition;

  private int scrollStep;
  /**
   * Screen distance between the first two rows, used as the slide distance; it stays 0 if fewer
   * than two rows were showing when measured.
   */
  private int itemSpacing = 0;
  private boolean spacingMeasured = false;
  private int upperBound;
  private int lowerBound;
  private int touchSlop;
  private boolean locked;

  Handler handler = new DragHandler(this);
  /**
   * True when the current slide pushes a row out of the way; false when it returns a row that was
   * pushed earlier.
   */
  private boolean forward = true;
  /**
   * -1 before any move in this drag, 0 after moving toward later rows, 1 after moving toward
   * earlier rows; it is reset to -1 when the drag view is removed.
   */
  private int swapState = -1;
  private int swapTarget;
  private int swapStart;
  private int swapEnd;
  private boolean animateEnabled = true;

  private boolean inScrollZone = false;

  @SuppressLint("NewApi")
  public DragListView(Context context, AttributeSet attrs) {
    super(context, attrs);
    int sdk = android.os.Build.VERSION.SDK_INT;
    if (sdk >= android.os.Build.VERSION_CODES.HONEYCOMB) {
      this.setLayerType(View.LAYER_TYPE_HARDWARE, null);
    }
    touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    dragData = new DragData();
    initWindowManager();
  }

  public void setLock(boolean lock) {
    locked = lock;
  }

  private void initWindowManager() {
    windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
  }

  /**
   * Measured once, on the first touch that hits a row: for a 900 px tall view the bounds are 300
   * and 600.
   */
  private void getSpacing() {
    spacingMeasured = true;

    upperBound = this.getHeight() / 3;
    lowerBound = this.getHeight() * 2 / 3;

    int top[] = new int[2];
    int sec[] = new int[2];
    ViewGroup child0 = (ViewGroup) getChildAt(0);
    ViewGroup child1 = (ViewGroup) getChildAt(1);
    if (child0 != null) {
      child0.getLocationOnScreen(top);
      if (child1 != null) {
        child1.getLocationOnScreen(sec);
        itemSpacing = Math.abs(sec[1] - top[1]);
      }
    }
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    final int action = ev.getAction();

    if (action == MotionEvent.ACTION_DOWN && !locked && !dragInProgress
        && !animating) {
      final int x = (int) ev.getX();
      final int y = (int) ev.getY();

      dragPosition = downPosition = lastPosition = pointToPosition(x, y);

      if (dragPosition == AdapterView.INVALID_POSITION) {
        return super.onInterceptTouchEvent(ev);
      }


      if (!spacingMeasured) {
        getSpacing();
      }

      ViewGroup itemView = (ViewGroup) getChildAt(dragPosition - getFirstVisiblePosition());

      DragListAdapter adapter = (DragListAdapter) getAdapter();
      dragData.item =
          adapter.getItem(dragPosition
              - getFirstVisiblePosition());

      // Example: a touch at y 250 on a row whose top is 200 gives touchOffsetY 50; a raw Y of 400
      // then gives rawOffsetY 150.
      touchOffsetY = y - itemView.getTop();
      rawOffsetY = (int) (ev.getRawY() - y);

      // 只处理grip上的触摸
      View gripView = itemView.findViewById(ViewIds.drag_list_item_image);

      // A drag starts only when x is right of a point 20 px before the grip's left edge; touches
      // further left get no floating view.
      if (null != gripView && x > (gripView.getLeft() - 20)) {

        draggedRow = itemView;
        draggedRow.destroyDrawingCache();
        draggedRow.setDrawingCacheEnabled(true);
        draggedRow.setBackgroundColor(1431655765);

        final Bitmap bm = Bitmap.createBitmap(draggedRow.getDrawingCache(true));

        // A false dragging flag plus the down position makes getView blank the source row on the
        // refresh below.
        resetAdapterDragState();

        adapter.setDragPosition(downPosition);
        adapter.notifyDataSetChanged();

        addDragView(bm, y);
        dragInProgress = false;
        // The working copy starts equal to the current items, and moves edit only the copy until
        // the drag ends.
        adapter.resetReordered();
      }
      return false;
    }
    return super.onInterceptTouchEvent(ev);
  }

  public Animation getScaleAnimation() {
    ScaleAnimation sa =
        new ScaleAnimation(0f, 0f, 0f, 0f, Animation.RESTART, 0.5f, Animation.RESTART, 0.5f);
    sa.setFillAfter(true);
    return sa;
  }

  private void resetAdapterDragState() {
    DragListAdapter adapter = (DragListAdapter) getAdapter();
    adapter.setDragging(false);
  }

  @Override
  public boolean onTouchEvent(MotionEvent ev) {
    // While a drag is live every action is consumed with true, so ListView's own touch handling
    // does not run.
    if ((dragView != null) && (dragPosition != AdapterView.INVALID_POSITION) && !locked) {

      switch (ev.getAction()) {

        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
          final int y = (int) ev.getY();
          // Order matters: removeDragView commits the working copy into items before endDrag
          // passes them to the listener.
          removeDragView();
          endDrag(y);
          break;

        case MotionEvent.ACTION_DOWN:

          break;
        case MotionEvent.ACTION_MOVE:
          final int pos = (int) ev.getY();
          updateDragPosition(pos);
          moveDraggedItem(pos);
          break;
      }
      return true;
    }
    return super.onTouchEvent(ev);
  }

  /**
   * 交换两行
   */
  private void swapItems(int fromPosition, int toPosition) {
    DragListAdapter adapter = (DragListAdapter) getAdapter();
    if (fromPosition != toPosition) {
      adapter.moveItem(fromPosition, toPosition);
    }
  }

  private void moveDraggedItem(int y) {
    DragListAdapter adapter = (DragListAdapter) getAdapter();
    int pos = pointToPosition(0, y);

    if (pos == AdapterView.INVALID_POSITION || pos == lastPosition)
      return;

    firstVisiblePosition = getFirstVisiblePosition();
    dragPosition = pos;

    // One moveItem call covers the whole jump from lastPosition to the new row; the loop below
    // only animates.
    swapItems(lastPosition, dragPosition);

    // 动画
    int animLength = itemSpacing;
    int diff = pos - lastPosition;
    int dist = 0;

    // One slide per row crossed, with lastPosition stepped each time so it equals pos after the
    // loop. Example: going from 2 down to 4 with itemSpacing 60, rows 3 and then 4 slide up by 60.
    for (int j = 1; j <= Math.abs(diff); j++) {
      if (diff > 0) {

        if (swapState == -1) {
          swapState = 0;
          forward = true;
        }
        if (swapState == 1) {
          swapEnd = pos;
          swapState = 0;
          forward = !forward;
        }
        if (forward) {
          swapTarget = lastPosition + 1;
        } else {
          // Once below the row the drag started from, rows ahead are pushed again, so forward
          // flips back; otherwise the row at lastPosition, pushed earlier, is returned.
          if (downPosition < pos) {
            swapTarget = lastPosition + 1;
            forward = !forward;
          } else {
            swapTarget = lastPosition;
          }
        }

        dist = -1 * animLength;
        lastPosition++;
      } else {

        if (swapState == -1) {
          swapState = 1;
          forward = true;
        }
        // Reversal example: started at 2, dragged down to 4, then up to 3. Forward becomes false,
        // and downPosition 2 is not greater than 3, so swapTarget is 4 and that row slides from
        // -itemSpacing back to its place.
        if (swapState == 0) {
          swapStart = pos;
          swapState = 1;
          forward = !forward;
        }
        if (forward) {
          swapTarget = lastPosition - 1;
        } else {
          if (downPosition > pos) {
            swapTarget = lastPosition - 1;
            forward = !forward;
          } else {
            swapTarget = lastPosition;
          }
        }

        dist = animLength;
        lastPosition--;
      }

      adapter.setAnimOffset(animLength);
      adapter.setForward(forward);
      adapter.setAnimDirection(swapState);

      ViewGroup anim =
          (ViewGroup) this.getChildAt(swapTarget - getFirstVisiblePosition());

      final Animation animation;
      if (forward) {
        animation = createSlideInAnimation(0, dist);
      } else {
        animation = createSlideOutAnimation(0, -1 * dist);
      }
      anim.startAnimation(animation);

    }
  }

  /**
   * Clears the hidden row and sets dragging to true, so the refresh shows every row, then hands
   * the committed items to the swap listener; setOnSwapListener must have been called before any
   * drag ends.
   */
  private void notifyOrderChanged(int from, int to) {
    DragListAdapter adapter = (DragListAdapter) getAdapter();
    adapter.setDragPosition(-1);
    adapter.setDragging(true);
    adapter.notifyDataSetChanged();

    swapListener.onSwap(adapter.getItems());
  }

  private void addDragView(Bitmap bm, int y) {
    dragParams = new WindowManager.LayoutParams();
    dragParams.gravity = Gravity.TOP;
    dragParams.x = 0;
    // Screen Y of the row's top: with the numbers above, 250 - 50 + 150 = 350.
    dragParams.y = y - touchOffsetY + rawOffsetY;
    dragParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
    dragParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
    // Not focusable and not touchable, so touches still reach this list while the copy floats
    // above it.
    dragParams.flags =
        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
            | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
    dragParams.windowAnimations = 0;
    dragParams.alpha = 0.8f;
    dragParams.format = PixelFormat.TRANSLUCENT;

    ImageView v = new ImageView(getContext());
    v.setImageBitmap(bm);
    windowManager.addView(v, dragParams);
    dragView = v;
  }

  public void updateDragPosition(int y) {
    int newPos = (y - touchOffsetY);

    if (dragView != null) {
      if (newPos >= 0) {
        dragParams.alpha = 1.0f;
        dragParams.y = y - touchOffsetY + rawOffsetY;
        windowManager.updateViewLayout(dragView, dragParams);
      }
    }
    autoScroll(y);
  }

  public void autoScroll(int y) {

    // Example with bounds 300 and 600: y 100 gives a step of 21, and y 700 gives -(101)/10 = -10.
    // Between the bounds the step is 0, and re-anchoring the dragged row at its top plus the step
    // leaves the list in place.
    if (y < upperBound) {
      scrollStep = (upperBound - y) / 10 + 1;
    } else if (y > lowerBound) {
      scrollStep = -1 * (y - lowerBound + 1) / 10;
    } else {
      inScrollZone = false;
      scrollStep = 0;
    }

    View selView = getChildAt(dragPosition - getFirstVisiblePosition());
    if (selView != null) {
      setSelectionFromTop(dragPosition, selView.getTop() + scrollStep);
    }
  }

  public void removeDragView() {
    dragInProgress = false;
    if (dragView != null) {
      windowManager.removeView(dragView);
      dragView = null;
    }
    forward = true;
    swapState = -1;

    DragListAdapter adapter = (DragListAdapter) getAdapter();
    adapter.setAnimDirection(swapState);
    adapter.commitReordered();
  }

  public void endDrag(int y) {
    notifyOrderChanged(0, y);
  }

  public Animation createSlideInAnimation(int rightFrom, int topFrom) {
    TranslateAnimation animation =
        new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.ABSOLUTE, rightFrom,
            Animation.RELATIVE_TO_SELF, 0.0f, Animation.ABSOLUTE, topFrom);

    animation.setInterpolator(new AccelerateDecelerateInterpolator());
    animation.setFillAfter(true);
    animation.setDuration(200);
    animation.setInterpolator(new AccelerateInterpolator());

    return animation;
  }

  /**
   * The opposite of createSlideInAnimation: it starts the view at the absolute offset (widthFrom,
   * heightFrom) and moves it back to its place over 200 ms.
   */
  public Animation createSlideOutAnimation(int widthFrom, int heightFrom) {
    TranslateAnimation animation =
        new TranslateAnimation(Animation.ABSOLUTE, widthFrom, Animation.RELATIVE_TO_SELF, 0.0f,
            Animation.ABSOLUTE, heightFrom, Animation.RELATIVE_TO_SELF, 0.0f);

    animation.setInterpolator(new AccelerateDecelerateInterpolator());
    animation.setFillAfter(true);
    animation.setDuration(200);
    animation.setInterpolator(new AccelerateInterpolator());

    return animation;
  }

  public void setOnSwapListener(OnSwapListener onSwapListener) {
    this.swapListener = onSwapListener;
  }

}
