/*
 * A scroll view that inflates its own layout into itself. It holds a bank list backed by a
 * BankCardAdapter, a hint line and a link to a security page. setData swaps the list, refreshes
 * the adapter and gives the list a fixed height taken from the row count, so all rows are laid out
 * inside the outer scroll view. The adapter reads context, inflater, optype and bankInfos through
 * package fields. setOptype does not refresh the adapter, so it should be called before setData.
 */
package com.elveza.android.fund.funduser.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.elveza.android.fund.funduser.IdRes;
import com.elveza.android.fund.funduser.LayoutIds;
import com.elveza.android.fund.funduser.StringIds;
import com.elveza.android.fund.funduser.util.OpenAccountBankInfo;
import com.elveza.android.fund.util.DeviceUtils;
import com.elveza.android.fund.util.backstack.GoBackStack;

import java.util.ArrayList;

public class OpenAccountBankCardListView extends ScrollView implements View.OnClickListener {
	/**
	 * 友情提示
	 */
	private static String TIP_HTML = "<font color='#666666'>友情提示：</font>示例理财平台官网（wealth.example）目前已支持银行有" + "<font color='#ff0000'>工行、农行、建行、交行、中行、"
			+ "邮储银行、招行、浦发、光大、平安、兴业、民生、中信、" + "上海银行、广发银行</font>" + "等。";
	Context context;

	LayoutInflater inflater;

	private ListView listView;

	private BankCardAdapter adapter;

	private LinearLayout container;

	private TextView bankCardHint;
	private TextView showSafeView;

	int optype;
	/**
	 * Starts as an empty list, so the adapter reports 0 rows until setData is called.
	 */
	ArrayList<OpenAccountBankInfo> bankInfos = new ArrayList<OpenAccountBankInfo>();

	public OpenAccountBankCardListView(Context context) {
		super(context);
		init(context);
	}

	public OpenAccountBankCardListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	public OpenAccountBankCardListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	/**
	 * Every constructor ends up here. The layout is inflated with this view as its root, so the
	 * ids looked up below are this view's own children.
	 */
	private void init(Context context) {
		this.context = context;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(LayoutIds.view_openaccountbankcard, this);
		container = (LinearLayout) findViewById(IdRes.llcontainer);
		listView = (ListView) findViewById(IdRes.listview_openaccountbankcards);
		bankCardHint = (TextView) findViewById(IdRes.tv_openaccount_bankcardhint);
		showSafeView = (TextView) findViewById(IdRes.tvShowSafe);
		showSafeView.setOnClickListener(this);

		adapter = new BankCardAdapter(this);
		listView.setAdapter(adapter);

		this.setFadingEdgeLength(0);
		this.setVerticalScrollBarEnabled(false);

	}

	/**
	 * The caller's list is kept by reference. bankNames is put in red inside the hint text.
	 */
	public void setData(ArrayList<OpenAccountBankInfo> bankinfos, String bankNames) {
		this.bankInfos = bankinfos;
		adapter.notifyDataSetChanged();
		// Runs after the swap, so the height reflects the new row count.
		setListViewHeight(adapter.getTotalHeight());
		bankCardHint.setText(Html.fromHtml("<font color='#666666'>友情提示：</font>示例理财平台官网(wealth.example)目前已支持银行有<font color='#ff0000'>"
				+ bankNames + "</font>等。"));
	}

	private void setContainerHeight(int h) {
		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) container.getLayoutParams();
		layoutParams.height = h;
		container.setLayoutParams(layoutParams);
	}

	private void setListViewHeight(int h) {
		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) listView.getLayoutParams();
		// Adds 10 dp to the row total. For example, 3 rows at density 2.0 give 360 + 20 = 380 px.
		layoutParams.height = h + DeviceUtils.dpToPx(context, 10.0F);
		listView.setLayoutParams(layoutParams);
	}

	/**
	 * Records the host's class name under the key back2 on GoBackStack before another page opens.
	 */
	private void saveBackPage() {
		Bundle bundle = new Bundle();
		bundle.putString("back2", context.getClass().getName());
		GoBackStack.pushBundle(bundle);
	}

	public void setonItemClickListener(AdapterView.OnItemClickListener listener) {
		listView.setOnItemClickListener(listener);
	}

	public int getOptype() {
		return optype;
	}

	public void setOptype(int optype) {
		this.optype = optype;
	}

	@Override
	public void onClick(View v) {

		// Opens the web activity by class name, with the title and URL taken from resources. A
		// timestamp is appended so the URL differs on every request.
		if (v.getId() == IdRes.tvShowSafe) {
			saveBackPage();
			Intent ida = new Intent();
			ida.setClassName(context, "com.elveza.android.fund.fundmore.activity.FundAdActivity");
			ida.putExtra("html5type", 6);
			ida.putExtra("title", getResources().getString(StringIds.title_showsafe));
			ida.putExtra("url", getResources().getString(StringIds.url_showsafe) + "?v=" + System.currentTimeMillis());
			ida.putExtra("style", 17);
			context.startActivity(ida);
		}
	}

}
