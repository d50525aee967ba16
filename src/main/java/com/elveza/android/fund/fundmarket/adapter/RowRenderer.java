/*
 * Defines how a FundPickTableAdapter row is drawn: one method builds the left cell view and one
 * the right. Each receives the recycled view, the parent, the context, a shared inflater and the
 * adapter for callbacks.
 */
package com.elveza.android.fund.fundmarket.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public interface RowRenderer {

	public View renderLeftView(List list, int position, View converView,
			ViewGroup parent,  Context context,
			LayoutInflater inflater, FundPickTableAdapter adapter);

	public View renderRightView(List list, int position, View converView,
			ViewGroup parent, Context context,
			LayoutInflater inflater, FundPickTableAdapter adapter);
}
