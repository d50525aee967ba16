/*
 * Backs a drag-to-reorder grid of channels: getView rebuilds each cell from the shared list plus a
 * set of position flags. The move, add and remove methods edit that list and call
 * notifyDataSetChanged so the grid redraws. Pinned channels (top == 1) are only counted, not
 * located; getView disables the first getNoEditCount cells, so pinned items must sit at the front
 * of the list. A removal takes two steps: setRemovePosition blanks the cell, then removeMarkedItem
 * drops it. The changed flag records any edit until the caller resets it.
 */
package com.elveza.android.fund.news.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elveza.android.fund.news.LayoutResources;
import com.elveza.android.fund.news.NewsResourceIds;
import com.elveza.android.fund.util.sqlite.ChannelItem;

import java.util.List;

/**
 * @desc 用户频道adapter，可拖动排序。置顶频道（top 为 1）排在前面，不能移动或删除。
 */
public class ChannelGridAdapter extends BaseAdapter {
	private Context context;
	private List<ChannelItem> channelList;
	/** 编辑模式：点击频道不打开，可拖动排序 */
	private boolean editMode = false;
	/** 频道有增删或换位 */
	private boolean changed = false;
	/** 最后一项是否显示（新加入的频道飞入时先隐藏） */
	private boolean lastItemVisible = true;
	/** 拖动结束后为 true，拖动开始时为 false（被拖动的项保持隐藏） */
	private boolean dragMode = true;
	/** 频道飞行动画进行中，此时不接受拖动 */
	private boolean animating = false;
	/** 待删除（飞往其它频道）的位置，-1 为无 */
	private int removePosition = -1;
	/** 拖动中被隐藏的位置，-1 为无 */
	private int hidePosition = -1;
	/**
	 * Keeps the last view built for each position so callers can look up a cell by position;
	 * entries are overwritten on each getView and never removed.
	 */
	private SparseArray<View> itemViews = new SparseArray<View>();

	public ChannelGridAdapter(Context context, List<ChannelItem> channelList) {
		this.context = context;
		this.channelList = channelList;
	}

	@Override
	public int getCount() {
		return channelList == null ? 0 : channelList.size();
	}

	@Override
	public Object getItem(int position) {
		return getChannelItem(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public ChannelItem getChannelItem(int position) {
		if (channelList != null && position >= 0 && position < channelList.size()) {
			return channelList.get(position);
		}
		return null;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A fresh view is inflated on every call and convertView is ignored, so the itemViews
		// entry for a position is always the latest one.
		View view = LayoutInflater.from(context).inflate(LayoutResources.f_item_channel_drag, null);
		TextView textView = (TextView) view.findViewById(NewsResourceIds.text_item);
		ChannelItem channel = getChannelItem(position);
		textView.setText(channel.getName());
		// 置顶频道不能编辑
		if (position < getNoEditCount()) {
			textView.setEnabled(false);
		}
		// While dragging, the cell at hidePosition is blanked and selected, so the dragged
		// channel's slot shows as empty.
		if (!dragMode && position == hidePosition) {
			textView.setText("");
			textView.setSelected(true);
		}
		if (!lastItemVisible && position == getCount() - 1) {
			textView.setText("");
			textView.setSelected(true);
		}
		if (removePosition == position) {
			textView.setText("");
		}
		itemViews.put(position, view);
		return view;
	}

	/** The view last built for position, or null. */
	public View getItemView(int position) {
		return itemViews.get(position);
	}

	/** 置顶（不能拖动、不能删除）的频道数 */
	public int getNoEditCount() {
		int count = 0;
		if (channelList != null) {
			for (ChannelItem item : channelList) {
				if (item.getTop() == 1) {
					count++;
				}
			}
		}
		return count;
	}

	public List<ChannelItem> getChannelList() {
		return channelList;
	}

	/** 频道加到末尾 */
	public void addItem(ChannelItem channel) {
		channelList.add(channel);
		changed = true;
		notifyDataSetChanged();
	}

	/** 拖动换位：from 处的频道移到 to 处 */
	public void moveItem(int from, int to) {
		ChannelItem item = getChannelItem(from);
		// An out-of-range from yields null and to is range-checked, so a bad move does nothing.
		// For example, with [A,B,C], moveItem(0,2) removes A to give [B,C], adds it at 2 to give
		// [B,C,A], and sets hidePosition to 2.
		if (item == null || to < 0 || to >= channelList.size()) {
			return;
		}
		channelList.remove(from);
		channelList.add(to, item);
		hidePosition = to;
		changed = true;
		notifyDataSetChanged();
	}

	public void setRemovePosition(int position) {
		removePosition = position;
		notifyDataSetChanged();
	}

	/** 删除 setRemovePosition 标记的频道 */
	public void removeMarkedItem() {
		if (removePosition >= 0 && removePosition < channelList.size()) {
			channelList.remove(removePosition);
			changed = true;
		}
		// The mark is cleared even when it was out of range, so a stale mark can never remove a
		// later item.
		removePosition = -1;
		notifyDataSetChanged();
	}

	public void setLastItemVisible(boolean visible) {
		lastItemVisible = visible;
	}

	public void setDragMode(boolean dragMode) {
		this.dragMode = dragMode;
		if (dragMode) {
			hidePosition = -1;
		}
	}

	public boolean isEditMode() {
		return editMode;
	}

	public void setEditMode(boolean editMode) {
		this.editMode = editMode;
		notifyDataSetChanged();
	}

	public boolean isChanged() {
		return changed;
	}

	public void setChanged(boolean changed) {
		this.changed = changed;
	}

	public void setAnimating(boolean animating) {
		this.animating = animating;
	}

	/** 动画进行中时锁定，不响应拖动 */
	public boolean isLocked() {
		return animating;
	}
}
