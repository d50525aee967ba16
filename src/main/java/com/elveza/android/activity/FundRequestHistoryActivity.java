/*
 * Loads every record as a JSON string when the screen is created. It then wires a list adapter, an
 * item click listener and a text-change callback, all built with this activity. The search
 * callback runs only between onResume and onPause. formatRecord turns one record into display
 * text.
 */
package com.elveza.android.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ListView;

import com.elveza.android.fund.base.FundBaseActivity;
import com.elveza.android.fund.busi.TitleBarConfigurator;
import com.elveza.android.fund.fundmore.LayoutIds;
import com.elveza.android.fund.fundmore.ViewIds;
import com.elveza.android.fund.ui.titlebar.GTitleBar;
import com.elveza.android.fund.util.RequestHistoryLogger;
import com.elveza.android.network.request.NetworkResponse;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The requests and answers that RequestHistoryLogger kept ("日志"), newest last, as JSON records;
 * the search box filters them by msg_id, a tap copies one.
 */
public class FundRequestHistoryActivity extends FundBaseActivity {

	/**
	 * Every loaded record as a JSON string. It sits with filteredRecords and filtering as
	 * package-private fields, so the helper classes built with this activity can reach them.
	 */
	ArrayList<String> records = new ArrayList<String>();
	ArrayList<String> filteredRecords = new ArrayList<String>();
	boolean filtering;
	EditText searchInput;
	private HistorySearchCallback searchCallback;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.f_activity_request_history);
		TitleBarConfigurator.setupTitleBar(this, (GTitleBar) findViewById(ViewIds.TitleBar), 10, "日志");
		// Loaded before the adapter is created and set, so the first layout already has the
		// records.
		loadRecords();
		ListView listView = (ListView) findViewById(ViewIds.listview);
		HistoryAdapter adapter = new HistoryAdapter(this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new HistoryItemClickListener(this, adapter));
		searchInput = (EditText) findViewById(ViewIds.search_edittext);
		searchCallback = new HistorySearchCallback(this, adapter);
		searchInput.addTextChangedListener(searchCallback);
	}

	/** The records kept in memory this run; without any, those saved to the file (debug mode). */
	private void loadRecords() {
		records.clear();
		// Walks a copy of the logger's history, and each map becomes one JSON object string.
		for (HashMap<String, String> item : new ArrayList<HashMap<String, String>>(RequestHistoryLogger.getHistory())) {
			records.add(new JSONObject(item).toString());
		}
		if (records.isEmpty()) {
			records.addAll(RequestHistoryLogger.readRequestFile(this));
		}
	}

	/** One record as lines of its fields: time, msg_id, url, params, content, exception. */
	String formatRecord(String record) {
		try {
			JSONObject json = new JSONObject(record);
			StringBuilder sb = new StringBuilder();
			// Fields appear in this fixed order, not in the record's own order, and other keys are
			// dropped. For {"url":"u","msg_id":"7"} the result is "msg_id: 7", a line break, then
			// "url: u".
			String[] keys = {"time", "msg_id", "url", "params", "content", "exception"};
			for (String key : keys) {
				if (json.has(key)) {
					if (sb.length() > 0) {
						sb.append('\n');
					}
					sb.append(key).append(": ").append(json.optString(key));
				}
			}
			return sb.toString();
		} catch (JSONException e) {
			// Text that is not a JSON object is shown unchanged.
			return record;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		searchCallback.start();
	}

	@Override
	protected void onPause() {
		// Stopped before the base class pauses, the reverse of the order used in onResume.
		searchCallback.stop();
		super.onPause();
	}

	@Override
	protected void initView() {
	}

	@Override
	protected void initData() {
	}

	@Override
	protected void initListener() {
	}

	@Override
	public void httpCompleted(NetworkResponse response) {
	}
}
