/*
 * Home page block that shows a grouped product list taken from the market configuration. Messages
 * with what 10040 arrive through the WeakHandler obtained in initView. obtainMsg reads
 * HotProductList from the MarketSudokuManager config, and parseProducts flattens it into
 * productItems. A new ComplexAdapter over that same list is then bound with its listeners. The
 * view stays hidden until a parse succeeds, and completed can refill productItems from a response
 * with request id 2316 without rebuilding the adapter.
 */
package com.elveza.android.fund.centralis.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

import com.elveza.android.fund.centralis.CentralisResourceIds;
import com.elveza.android.fund.centralis.LayoutIds;
import com.elveza.android.fund.centralis.adapter.ComplexAdapter;
import com.elveza.android.fund.centralis.model.ProductItem;
import com.elveza.android.fund.ui.MyListView;
import com.elveza.android.fund.util.HandlerManager;
import com.elveza.android.fund.util.MarketSudokuManager;
import com.elveza.android.fund.util.MessageCallback;
import com.elveza.android.fund.util.PrefsHelper;
import com.elveza.android.fund.util.WeakHandler;
import com.elveza.android.fund.util.backstack.GoBackStack;
import com.elveza.android.fund.util.url.ApiUrls;
import com.elveza.android.network.net.NetManager;
import com.elveza.android.network.request.HttpRequest;
import com.elveza.android.network.request.NetworkResponse;
import com.elveza.android.network.request.Request;
import com.elveza.android.network.request.RequestError;
import com.elveza.android.network.request.ResponseListener;
import com.elveza.android.network.request.StringResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class FundHomeComplexProduct extends LinearLayout implements
		MessageCallback, ResponseListener {

	
	Context context;
	/**
	 * Flat list in display order, where each header item is followed by its data rows; the adapter
	 * is given this same list, and parseProducts clears and refills it.
	 */
	List<ProductItem> productItems = new ArrayList<ProductItem>();
	private ComplexAdapter adapter;
	private View divider;
	private MyListView productList;
	private SharedPreferences preferences;
	
	/**
	 * Last HotProductList text handed to parseProducts, used to skip a message whose text is
	 * unchanged.
	 */
	private String lastHotProductList = "";
	private boolean autoRefresh = true;

	/**
	 * event message manager
	 */
	protected WeakHandler dataManager;

	public FundHomeComplexProduct(Context context) {
		super(context);
		initView(context);
	}

	public FundHomeComplexProduct(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	/**
	 * The view is hidden right after inflation; only a successful parse in obtainMsg makes it
	 * visible.
	 */
	private void initView(Context context) {
		NetManager.getInstance().removeListener(this);
		preferences = PrefsHelper.getPreferences(getContext());
		// Messages posted to this handler reach obtainMsg.
		dataManager = HandlerManager.getInstance().getHandler(this);
		this.context = context;
		LayoutInflater mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mInflater.inflate(LayoutIds.f_complex_product, this);
		divider = findViewById(CentralisResourceIds.line);
		productList = (MyListView) findViewById(CentralisResourceIds.pList);
		setVisibility(GONE);
	}

	private HttpRequest getFundConfigRequest() {
		HttpRequest request = new HttpRequest(ApiUrls.tradeAppLvsUrl);
		request.code = 2316;
		return request;
	}

	@Override
	public void completed(NetworkResponse response) {
		// Only text responses with request id 2316 are handled, and the parse result is ignored.
		if (response != null && response instanceof StringResponse) {
			StringResponse stringResponse = (StringResponse) response;
			switch (stringResponse.requestId) {
			case 2316:
				parseProducts(stringResponse.content);
				break;
			default:
				break;
			}
		}
	}

	@Override
	public void exception(Exception e, RequestError error) {
	}

	@Override
	public boolean acceptResponse(Request request) {
		return false;
	}

	/**
	 * Returns true only when the whole text parses, and a null argument throws. Empty text returns
	 * false without touching productItems. A missing key makes getString, getInt or getJSONArray
	 * throw, so the method returns false with productItems cleared and possibly partly filled.
	 * Example: one product with ItemId 2 and two ItemData entries yields three items, a header and
	 * two rows with itemId 2.
	 */
	private boolean parseProducts(final String sinaDatas) {
		boolean isSuccess = false;
		JSONObject jsonObject = null;
		if (!sinaDatas.equals("")) {
			try {
				productItems.clear();
				jsonObject = new JSONObject(sinaDatas);
				JSONArray jsonArray = jsonObject.getJSONArray("Products");

				for (int i = 0; i < jsonArray.length(); i++) {
					jsonObject = jsonArray.getJSONObject(i);
					// org.json reads a JSON null as the text "null", so a group without a name is
					// skipped together with its rows.
					if (jsonObject.getString("ItemName") != null
							&& !jsonObject.getString("ItemName").equals("null")) {
						ProductItem headerItem = new ProductItem();
						headerItem.setHeader(true);
						headerItem.setItemName(jsonObject.getString("ItemName"));
						headerItem.setBgColor(jsonObject.getString("ItemBgColor"));
						headerItem.setItemId(jsonObject.getInt("ItemId"));
						headerItem.setItemTip(jsonObject.getString("ItemTip"));
						productItems.add(headerItem);
						// Read before the inner loop because jsonObject is reassigned to each row.
						int itemId = jsonObject.getInt("ItemId");
						JSONArray itemArray = jsonObject
								.getJSONArray("ItemData");

						for (int j = 0; j < itemArray.length(); j++) {
							jsonObject = itemArray.getJSONObject(j);
							ProductItem rowItem = new ProductItem();
							rowItem.setHeader(false);

							rowItem.setValue0(jsonObject.getString("Value0"));	
							
							rowItem.setValue1(jsonObject.getString("Value1"));
							rowItem.setValue2(jsonObject.getString("Value2"));
							rowItem.setValue3(jsonObject.getString("Value3"));
							rowItem.setValue4(jsonObject.getString("Value4"));
							rowItem.setValue5(jsonObject.getString("Value5"));
							rowItem.setValue6(jsonObject.getString("Value6"));
							rowItem.setValue7(jsonObject.getString("Value7"));
							rowItem.setValue8(jsonObject.getString("Value8"));
							rowItem.setValue9(jsonObject.getString("Value9"));
							rowItem.setJumpId(jsonObject.getString("JumpId"));
							// Only group ids 0 to 4 are copied to rows; any other id leaves the
							// row's itemId at 0, so ItemId 7 gives rows with id 0.
							switch (itemId) {
							case 0:
								rowItem.setItemId(0);
								break;
							case 1:
								rowItem.setItemId(1);
								break;
							case 2:
								rowItem.setItemId(2);
								break;
							case 3:
								rowItem.setItemId(3);
								break;
							case 4:
								rowItem.setItemId(4);
								break;
							}

							productItems.add(rowItem);
						}
					}
				}
				isSuccess = true;
			} catch (Exception e) {
				isSuccess = false;
			}

		} 
		return isSuccess;
	}

	@Override
	public void obtainMsg(Message msg) {
		switch (msg.what) {
		
		case 10040:
			try{
				String hotProductList = new JSONObject(MarketSudokuManager.getInstance().getConfig(context)).optString("HotProductList");
				// Skips when the new text is empty, or when it equals the last non-empty text.
				// Example: last "" and new "A" goes on to parse; last "A" and new "A" returns.
				if((!lastHotProductList.equals("") && lastHotProductList.equals(hotProductList)) || hotProductList.equals("")){
					return;
				}
				// Stored before parsing, so a text that fails to parse is not tried again until a
				// different text arrives.
				lastHotProductList = hotProductList;
				if (parseProducts(lastHotProductList)) {
					setVisibility(VISIBLE);
					// A fresh adapter is built after each parse; bindAdapterCallbacks can only
					// attach its listeners once it exists.
					adapter = new ComplexAdapter(context, productItems);
					productList.setAdapter(adapter);
					// The divider gets the summed height of every row so it spans the whole list.
					ViewGroup.LayoutParams l = divider.getLayoutParams();
					l.height = getTotalHeightofListView();
					divider.setLayoutParams(l);
 	
					bindAdapterCallbacks();
				}
			}catch(Exception e){
				e.printStackTrace();
			}
			break;
		
		}

	}

	private void bindAdapterCallbacks() {
		adapter.setRowListener(new ComplexProductClickListener(this));
		adapter.setButtonListener(new ComplexProductActionListener(this));

	}

	/**
	 * Builds each row through the adapter with no recycled view, measures it unconstrained, and
	 * adds one divider between neighbours. Example: three rows of 40 px and a 1 px divider give
	 * 120 + 2 = 122. With zero rows the result is minus one divider height.
	 */
	public int getTotalHeightofListView() {
		ListAdapter mAdapter = productList.getAdapter();
		int totalHeight = 0;
		if (mAdapter != null) {
			for (int i = 0, len = mAdapter.getCount(); i < len; i++) {
				View listItem = mAdapter.getView(i, null, productList);
				listItem.measure(MeasureSpec.makeMeasureSpec(0,
						MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(
						0, MeasureSpec.UNSPECIFIED));
				totalHeight += listItem.getMeasuredHeight();
			}
			totalHeight += productList.getDividerHeight()
					* (mAdapter.getCount() - 1);
		}
		return totalHeight;
	}

	/**
	 * Pushes a bundle whose back2 entry names the class of the hosting context onto GoBackStack.
	 */
	public void goBack() {
		Bundle gob = new Bundle();
		gob.putString("back2", context.getClass().getName());
		GoBackStack.pushBundle(gob);
	}
}
