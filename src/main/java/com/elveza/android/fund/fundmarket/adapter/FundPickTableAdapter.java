/*
 * A sectioned table adapter whose rows are drawn by a pluggable RowRenderer. The left (plain) and
 * right (sized) cells are delegated, and the renderer is passed the context, a shared inflater and
 * this adapter so it can call addStock or removeStock. Those methods change the WatchlistManager
 * singleton and start a DelegatedSyncThread. That thread writes buildStockParam's text to
 * syncstock.txt when loadPassFlag is true, or to blog.txt otherwise, and a toast confirms the
 * change. With no renderer set, the recycled view is returned as it came, possibly null.
 */
package com.elveza.android.fund.fundmarket.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.elveza.android.fund.ui.table.SectionedTableAdapter;
import com.elveza.android.fund.util.FundType;
import com.elveza.android.fund.util.account.WatchlistManager;

import java.util.List;

public class FundPickTableAdapter extends SectionedTableAdapter {
	Context context;

	private static Toast toast = null;
	
	private RowRenderer delegate;

	private LayoutInflater inflater;

	public FundPickTableAdapter(Context context, List bodyList,
			List sectionsList, RowRenderer delegate) {
		super(bodyList, sectionsList);

		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.delegate = delegate;
	}

	@Override
	public View getPlainView(List list, int position, View converView,
			ViewGroup parent) {
		return delegate != null ? delegate.renderLeftView(list, position, converView,
				parent, context, inflater, this) : converView;
	}

	@Override
	public View getSizedView(List list, int position, View converView,
			ViewGroup parent) {
		return delegate != null ? delegate.renderRightView(list, position, converView,
				parent, context, inflater, this) : converView;
	}

	public void setDelegate(RowRenderer delegate) {
		this.delegate = delegate;
	}

	/**
	 * When WatchlistManager reports that the code could not be removed, this returns false with no
	 * file write and no toast.
	 */
	public boolean removeStock(String fundcode) {
		boolean cansuccess = WatchlistManager.getInstance().removeEntryByCode(context,
				fundcode);
		if (cansuccess) {

			if (WatchlistManager.getInstance().loadPassFlag()) {
				new Thread(new DelegatedSyncThread(this, "syncstock.txt")).start();
			} else {
				new Thread(new DelegatedSyncThread(this, "blog.txt")).start();
			}

			Toast lastToast = toast;
			Toast.makeText(context, "删除自选成功", Toast.LENGTH_SHORT).show();
		}
		return cansuccess;
	}

	/**
	 * Code 511880 is forced to the open-end type before mapping. The fund type then picks a
	 * FundType prefix constant that is prepended to the name, and any type not matched gets
	 * openCode.
	 */
	public void addStock(String fundcode, String fundName, String fundType) {
		if (fundcode.equals("511880")) {
			fundType = FundType.openEndType;
		}
		String[] entry = { fundcode, "" };

		if (fundType.equals(FundType.moneyMarketType)) {
			entry[1] = FundType.closedCode + fundName;
		} else if (fundType.equals(FundType.wealthType)) {
			entry[1] = FundType.fofCode + fundName;
		} else if (fundType.equals(FundType.closedType)) {
			entry[1] = FundType.etfCode + fundName;
		} else {
			entry[1] = FundType.openCode + fundName;
		}

		WatchlistManager.getInstance().addEntry(context, entry);
		if (WatchlistManager.getInstance().loadPassFlag()) {
			new Thread(new DelegatedSyncThread(this, "syncstock.txt")).start();
		} else {
			new Thread(new DelegatedSyncThread(this, "blog.txt")).start();
		}
		Toast lastToast = toast;
		Toast.makeText(context, "添加自选成功", Toast.LENGTH_SHORT).show();

	}

	/**
	 * Serializes each watchlist entry in order as "code,name;". Two entries give "c1,n1;c2,n2;",
	 * and an empty watchlist gives an empty string.
	 */
	final String buildStockParam() {
		StringBuffer buffer = new StringBuffer();
		for (int i = 0; i < WatchlistManager.getInstance().getEntryCount(); i++) {
			buffer.append(WatchlistManager.getInstance().getEntry(i)[0] + ",");
			buffer.append(WatchlistManager.getInstance().getEntry(i)[1] + ";");
		}
		return buffer.toString();
	}
}
