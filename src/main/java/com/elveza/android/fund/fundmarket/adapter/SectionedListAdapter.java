/*
 * Flattens an ordered map of section titles to item lists into one list. It keeps each section's
 * start offset for SectionIndexer lookups and for pinned headers. setData rebuilds items, titles
 * and offsets together. getSectionForPosition and getPositionForSection map between flat positions
 * and sections, and getPinnedState and configurePinnedHeader use them for a PinnedHeaderListView.
 * Subclasses supply the row views and the header binding.
 */
package com.elveza.android.fund.fundmarket.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;

import com.elveza.android.fund.ui.sectionlist.PinnedHeaderListView;
import com.elveza.android.fund.ui.sectionlist.PinnedSectionProvider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class SectionedListAdapter<T> extends BaseAdapter implements AbsListView.OnScrollListener, SectionIndexer, PinnedSectionProvider {

	protected Context context;
	protected List<T> items;
	protected List<String> sectionTitles;
	/**
	 * Maps a title to its first flat position. When setData gets null or empty data, this keeps
	 * its earlier value.
	 */
	protected HashMap<String, Integer> sectionIndex;// 存储分组的第一个在list中的位置
	/**
	 * Offsets ascend in title order, which the binary search in getSectionForPosition relies on.
	 */
	private List<Integer> sectionOffsets;// 存储分组的第一个在list中的位置

	protected LayoutInflater inflater;

	private int pinnedSection = -1;

	protected ActionCallback scrollListener;

	public SectionedListAdapter(Context context, LinkedHashMap<String, List<T>> data) {
		// With a null context, inflater stays null for subclasses.
		if (context != null) {
			this.context = context;
			this.inflater = LayoutInflater.from(context);
		}

		this.setData(data);
	}

	/**
	 * 列表数据重新装载，同时重建数据索引
	 * 
	 * @param data
	 */
	public void setData(LinkedHashMap<String, List<T>> data) {
		items = new ArrayList<T>();
		sectionTitles = new ArrayList<String>();
		sectionOffsets = new ArrayList<Integer>();

		if (data == null || data.size() <= 0) {
			return;
		}

		// 组装数据和分组，和每组的起始位置
		for (Map.Entry<String, List<T>> entry : data.entrySet()) {
			sectionTitles.add(entry.getKey());
			items.addAll(entry.getValue());
		}

		if (sectionTitles == null || sectionTitles.size() <= 0) {
			return;
		}

		// 初始化检索索引
		sectionIndex = new HashMap<String, Integer>();

		int itemCount = 0;
		// Offsets add up the section sizes. For example, sizes 3, 0 and 2 give offsets 0, 3 and 3.
		for (int i = 0, j = sectionTitles.size(); i < j; i++) {
			sectionIndex.put(sectionTitles.get(i), itemCount);
			sectionOffsets.add(itemCount);

			// 当前分组的item个数，累加
			itemCount = itemCount + data.get(sectionTitles.get(i)).size();
		}
	}

	/**
	 * 获取当前列表中item的总个数
	 * 
	 * @see android.widget.Adapter#getCount()
	 */
	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	/**
	 * 获取指定位置的数据
	 * 
	 * @see android.widget.Adapter#getItem(int)
	 */
	@Override
	public Object getItem(int position) {
		return items != null && items.size() > 0 ? items.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return getRowView(position, convertView, parent);
	}

	protected abstract View getRowView(int position, View convertView, ViewGroup parent);

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollListener != null)
			scrollListener.onAction();
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		if (view instanceof PinnedHeaderListView) {
			((PinnedHeaderListView) view).updateHeaderPosition(firstVisibleItem);
		}
	}

	@Override
	public int getPinnedState(int position) {

		// 防止重复创建头
		if (position >= 0 && (pinnedSection == -1 || pinnedSection != position)) {
			pinnedSection = -1;
		} else {
			return 0;
		}

		int section = getSectionForPosition(position) + 1;
		int nextSectionPosition = getPositionForSection(section);

		// With offsets 0 and 3, position 2 is the last row of section 0 and returns 2. In the
		// final section the next position is -1, so the result is 1.
		if (nextSectionPosition != -1 && position == nextSectionPosition - 1) {
			return 2;
		}

		return 1;
	}

	@Override
	public void configurePinnedHeader(View header, int position, int alpha) {
		int section = getSectionForPosition(position);

		if (getSections() != null && section > -1) {
			String title = (String) getSections()[section];
			bindSectionHeader(header, title);
		}
	}

	@Override
	public Object[] getSections() {
		return sectionTitles != null ? sectionTitles.toArray() : null;
	}

	/**
	 * 获取指定section在list中的item位置
	 * 
	 * @see android.widget.SectionIndexer#getPositionForSection(int)
	 */
	@Override
	public int getPositionForSection(int section) {
		if (section >= 0 && section < sectionTitles.size()) {
			return sectionOffsets.get(section);
		}

		return -1;
	}

	/**
	 * 获取指定item所在的分组（组号）
	 * 
	 * @see android.widget.SectionIndexer#getSectionForPosition(int)
	 */
	@Override
	public int getSectionForPosition(int position) {
		if (position < 0 || position >= getCount()) {
			return -1;
		}

		// An exact hit is the section starting at position. Otherwise -index-2 is the section
		// before the insertion point. With offsets 0, 3 and 5, position 4 gives -3, which maps to
		// section 1.
		int index = Arrays.binarySearch(sectionOffsets.toArray(), position);
		return index >= 0 ? index : -index - 2;
	}

	protected abstract void bindSectionHeader(View view, String title);
}
