/*
 * Splits one table into a header list and a body list, and serves each through two BaseAdapter
 * variants, plain and sized, so four list widgets can show the same rows. Each inner adapter keeps
 * its owner and reads the owner's current lists and column width on every call, so replacing the
 * data with updateData and then notifying refreshes them. Counting, item lookup and ids go through
 * the owner's overridable methods, while views come from the subclass's getPlainView and
 * getSizedView. The sized adapters also force the cell width when columnWidth is positive.
 */
package com.elveza.android.fund.ui.table;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * Subclasses supply the cell views; the fields are package-visible because the inner adapters read
 * them directly.
 */
public abstract class SectionedTableAdapter {

	BaseAdapter headerAdapter, sizedHeaderAdapter, bodyAdapter,
			sizedBodyAdapter;

	/**
	 * The lists are stored by reference, so later changes to the caller's list show up at the next
	 * adapter call.
	 */
	List headerData;
	List bodyData;
	// width applied to the sized cells when greater than zero
	int columnWidth;
	
	/**
	 * Same count the body adapters report, so bodyData must be non-null.
	 */
	public int getBodyCount(){
		return countItems(bodyData);
	}

	public SectionedTableAdapter(List headerData, List bodyData) {
		this.headerData = headerData;
		this.bodyData = bodyData;

		// The header adapters exist only when headerData is non-null; a null header list leaves
		// them null until updateData receives a non-null one.
		if (this.headerData != null) {
			headerAdapter = new PlainHeaderAdapter(this);
			sizedHeaderAdapter = new SizedHeaderAdapter(this);
		}
		bodyAdapter = new PlainBodyAdapter(this);
		sizedBodyAdapter = new SizedBodyAdapter(this);

	}
	
	/**
	 * If the adapter was built with null headerData, a non-null header list here creates the
	 * header adapters before notifying them.
	 */
	void updateData(int columnWidth, List headerData, List bodyData){
		// The width is stored before any notification, so the sized adapters apply the new width
		// when the views rebind.
		this.columnWidth = columnWidth;
		this.headerData = headerData;
		this.bodyData = bodyData;
		if (this.headerData != null) {
			if (this.headerAdapter == null) {
				headerAdapter = new PlainHeaderAdapter(this);
				sizedHeaderAdapter = new SizedHeaderAdapter(this);
			}
			this.headerAdapter.notifyDataSetChanged();
			this.sizedHeaderAdapter.notifyDataSetChanged();
		}
		// Body adapters are notified whatever the header list was; a null header list only skips
		// the header notification.
		notifyAllChanged();	
	}
	
	public void notifyAllChanged(){
		bodyAdapter.notifyDataSetChanged();
		sizedBodyAdapter.notifyDataSetChanged();
	}

	/**
	 * Ids are plain positions, so an id does not follow an item that moves; subclasses may
	 * override this.
	 */
	public long getItemIdAt(int position) {
		return position;
	}

	public Object getItemAt(List data, int position) {
		return data.get(position);
	}

	/**
	 * A null list fails here, so any list an attached adapter reads must be non-null.
	 */
	public int countItems(List data) {
		return data.size();
	}

	public abstract View getPlainView(List data, int position,
			View convertView, ViewGroup parent);

	public abstract View getSizedView(List data, int position,
			View convertView, ViewGroup parent);
}


class PlainHeaderAdapter extends BaseAdapter {

	final SectionedTableAdapter owner;

	PlainHeaderAdapter(SectionedTableAdapter owner) {
		this.owner = owner;
	}

	@Override
	public int getCount() {
		return owner.countItems(owner.headerData);
	}

	@Override
	public Object getItem(int position) {
		return owner.getItemAt(owner.headerData, position);
	}

	@Override
	public long getItemId(int position) {
		return owner.getItemIdAt(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return owner.getPlainView(owner.headerData, position, convertView,
				parent);
	}

}


/**
 * Header cells built by getSizedView, with the width then forced to columnWidth.
 */
class SizedHeaderAdapter extends BaseAdapter {

	final SectionedTableAdapter owner;

	SizedHeaderAdapter(SectionedTableAdapter owner) {
		this.owner = owner;
	}

	@Override
	public int getCount() {
		return owner.countItems(owner.headerData);
	}

	@Override
	public Object getItem(int position) {
		return owner.getItemAt(owner.headerData, position);
	}

	@Override
	public long getItemId(int position) {
		return owner.getItemIdAt(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = owner.getSizedView(owner.headerData, position,
				convertView, parent);
		// Example: columnWidth 120 makes each header cell 120 px wide whatever the subclass set,
		// while 0 or less keeps the subclass's width; the view must already carry layout params or
		// param is null.
		if (owner.columnWidth > 0){
			ViewGroup.LayoutParams param = v.getLayoutParams();
			param.width = owner.columnWidth;
			v.setLayoutParams(param);
		}
		return v;
	}

}


/**
 * Body rows in plain form, delegating exactly as PlainHeaderAdapter does but with bodyData.
 */
class PlainBodyAdapter extends BaseAdapter {
	final SectionedTableAdapter owner;

	PlainBodyAdapter(SectionedTableAdapter owner) {
		this.owner = owner;
	}

	@Override
	public int getCount() {
		return owner.countItems(owner.bodyData);
	}

	@Override
	public Object getItem(int position) {
		return owner.getItemAt(owner.bodyData, position);
	}

	@Override
	public long getItemId(int position) {
		return owner.getItemIdAt(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return owner.getPlainView(owner.bodyData, position, convertView,
				parent);
	}
}


class SizedBodyAdapter extends BaseAdapter {
	final SectionedTableAdapter owner;

	SizedBodyAdapter(SectionedTableAdapter owner) {
		this.owner = owner;
	}

	@Override
	public int getCount() {
		return owner.countItems(owner.bodyData);
	}

	@Override
	public Object getItem(int position) {
		return owner.getItemAt(owner.bodyData, position);
	}

	@Override
	public long getItemId(int position) {
		return owner.getItemIdAt(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = owner.getSizedView(owner.bodyData, position, convertView,
				parent);
		// Same width override as SizedHeaderAdapter, so header and body cells get the same width
		// from one columnWidth.
		if (owner.columnWidth > 0){
			ViewGroup.LayoutParams param = v.getLayoutParams();
			param.width = owner.columnWidth;
			v.setLayoutParams(param);
		}
		return v;
	}
}
