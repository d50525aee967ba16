/*
 * Supplies the reorderable rows; each item is a String array shown with a grip and a delete icon.
 * During a drag the view edits a working copy, reordered, while getCount and getView keep reading
 * items until commitReordered copies the copy back. The view pushes in the drag position, shift
 * direction and offset, so rows rebuilt on refresh keep the dragged row hidden and its neighbours
 * shifted.
 */
package com.elveza.android.fund.ui.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.elveza.android.fund.base.LayoutRes;
import com.elveza.android.fund.base.ViewIds;
import com.elveza.android.fund.util.WeakHandler;

import java.util.ArrayList;
import java.util.List;

public class DragListAdapter extends BaseAdapter {
  Context context;
  /**
   * Stored by reference from the constructor, so commitReordered and removeItem change the
   * caller's list, which is also the list that the delete and swap listeners receive.
   */
  List<String[]> items = new ArrayList<String[]>();
  /**
   * Position of the row being dragged; -1 means no row is hidden.
   */
  private int dragPosition = -1;
  private boolean dirty = true;
  private WeakHandler helper;
  private boolean dragging = false;

  private ArrayList<String[]> reordered = new ArrayList<String[]>();

  private boolean forward = true;
  /**
   * -1 means no shift; 1 shifts rows after dragPosition up by animOffset, and 0 shifts rows before
   * it down.
   */
  private int animDirection = -1;
  private int animOffset;
  private int lastPosition = -1;

  OnDeleteListener deleteListener;

  public DragListAdapter(Context context, List<String[]> items, WeakHandler helper) {
    this.context = context;
    this.items = items;
    this.helper = helper;
  }

  public void setDragging(boolean dragging) {
    this.dragging = dragging;
  }

  public void setDragPosition(int position) {
    dragPosition = position;
  }

  @Override
  public View getView(int position, View cell, ViewGroup parent) {
    View row = null;

    LayoutInflater inflater = LayoutInflater.from(context);
    // A new row is inflated on every call, so visibility and animations start from the layout
    // defaults each time. Each item needs indices 0 and 1, with a non-empty [1] whose first
    // character is dropped: {"A","xFoo"} shows Foo(A).
    row = inflater.inflate(LayoutRes.select_fund_drag_list_item, null);
    ((TextView) row.findViewById(ViewIds.drag_list_item_text))
        .setText(items.get(position)[1].substring(1, items.get(position)[1].length()) + "("
            + items.get(position)[0] + ")");
    ImageView delIv = (ImageView) row.findViewById(ViewIds.iv_del);
    delIv.setOnClickListener(new DeleteClickListener(this, position));

    if (dirty) {
      // 隐藏拖拽行
      if ((position == dragPosition) && !dragging) {

        // While a drag is under way the view has set dragging to false, so the source row is
        // blanked and only the floating copy shows.
        row.findViewById(ViewIds.drag_list_item_text).setVisibility(View.INVISIBLE);
        row.findViewById(ViewIds.drag_list_item_image).setVisibility(View.INVISIBLE);
        row.findViewById(ViewIds.iv_del).setVisibility(View.INVISIBLE);
      }

      if (animDirection != -1) {
        if (animDirection == 1) {
          if (position > dragPosition) {
            Animation animation = createSlideOutAnimation(0, -1 * animOffset);
            row.startAnimation(animation);
          }
        } else if (animDirection == 0) {
          if (position < dragPosition) {
            Animation animation = createSlideOutAnimation(0, animOffset);
            row.startAnimation(animation);
          }
        }
      }
    }

    return row;
  }

  /**
   * 当交换两个元素时，需要对list重新排序
   */
  public void moveItem(int fromIndex, int toIndex) {
    Object swapObject = getReorderedItem(fromIndex);
    String[] obj = (String[]) swapObject;

    // Inserting before removing keeps indices valid: [A,B,C,D] moving 0 to 2 adds at 3, giving
    // [A,B,C,A,D], then removes 0, giving [B,C,A,D]. Moving 2 to 0 adds at 0 and removes the
    // shifted old copy at 3.
    if (fromIndex < toIndex) {
      reordered.add(toIndex + 1, obj);
      reordered.remove(fromIndex);
    } else {
      reordered.add(toIndex, obj);
      reordered.remove(fromIndex + 1);
    }
    dirty = true;
  }

  public Object getReorderedItem(int fromIndex) {
    return reordered.get(fromIndex);
  }

  @Override
  public int getCount() {
    return items.size();
  }

  @Override
  public Object getItem(int position) {
    return items.get(position);
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  /**
   * 重置拖拽集合，清空列表，重新set值
   */
  public void resetReordered() {
    reordered.clear();
    for (String[]s : items) {
      reordered.add(s);
    }
  }

  public void commitReordered() {
    items.clear();
    for (String[]s : reordered) {
      items.add(s);
    }
  }

  public String[] removeItem(int position) {
    return items.remove(position);
  }

  public List<String[]> getItems() {
    return items;
  }

  /**
   * 设置移动方向
   */
  public void setForward(boolean forward) {
    this.forward = forward;
  }

  public void setAnimDirection(int animDirection) {
    this.animDirection = animDirection;
  }

  /*
   * 设置每次向上/向下移位的距离
   */
  public void setAnimOffset(int animOffset) {
    this.animOffset = animOffset;
  }

  public Animation createSlideOutAnimation(int rightFrom, int topFrom) {
    // Moves the row from its place to the absolute offset (rightFrom, topFrom) over 100 ms;
    // fill-after keeps it at that offset.
    TranslateAnimation animation =
        new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.ABSOLUTE, rightFrom,
            Animation.RELATIVE_TO_SELF, 0.0f, Animation.ABSOLUTE, topFrom);

    animation.setInterpolator(new AccelerateDecelerateInterpolator());
    animation.setFillAfter(true);
    animation.setDuration(100);
    animation.setInterpolator(new AccelerateInterpolator());

    return animation;
  }

  public void setOnDeleteListener(OnDeleteListener onDeleteListener) {
    this.deleteListener = onDeleteListener;
  }
}
