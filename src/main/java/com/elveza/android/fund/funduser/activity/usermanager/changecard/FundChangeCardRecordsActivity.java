/*
 * Shows the list of past bank-card change requests. initData reads the expected record count from
 * the launching intent. initView uses that count to show either the empty layout or the list, and
 * to decide whether to query. The query carries request code 20096 and comes back through
 * httpCompleted, which routes it by that id to parseRecords; parseRecords rebuilds records and
 * signals the handler. Tapping a row pushes a back-stack bundle naming this class, then opens the
 * detail screen with that record's fields as extras.
 */
package com.elveza.android.fund.funduser.activity.usermanager.changecard;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.elveza.android.fund.base.FundBaseActivity;
import com.elveza.android.fund.bean.fundtrade.FundChangeCardRecordBean;
import com.elveza.android.fund.busi.TitleBarConfigurator;
import com.elveza.android.fund.funduser.IdRes;
import com.elveza.android.fund.funduser.LayoutIds;
import com.elveza.android.fund.ui.MyListView;
import com.elveza.android.fund.ui.titlebar.GTitleBar;
import com.elveza.android.fund.util.BankNameUtil;
import com.elveza.android.fund.util.account.AccountManager;
import com.elveza.android.fund.util.backstack.GoBackListener;
import com.elveza.android.fund.util.backstack.GoBackStack;
import com.elveza.android.fund.util.data.RequestParams;
import com.elveza.android.fund.util.log.DebugLogger;
import com.elveza.android.fund.util.url.ApiUrls;
import com.elveza.android.network.request.HttpRequest;
import com.elveza.android.network.request.NetworkResponse;
import com.elveza.android.network.request.StringResponse;

import java.util.ArrayList;
import java.util.Hashtable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FundChangeCardRecordsActivity extends FundBaseActivity implements AdapterView.OnItemClickListener, GoBackListener{
	private GTitleBar titleBar;
	private ScrollView scrollView;
	MyListView listView;
	private RelativeLayout emptyLayout;
	RecordsAdapter adapter;
	/**
	 * Expected number of change records, read from the intent and also sent as the page size; -1
	 * when the extra is absent.
	 */
	private int cardCount;
	ArrayList<FundChangeCardRecordBean> records = new ArrayList<FundChangeCardRecordBean>();
	/**
	 * Receives message 0 once parseRecords has finished rebuilding records.
	 */
	private Handler handler = new RecordsHandler(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.f_activity_change_bankcard_record);
		
		// initData must run first because initView reads cardCount to pick visibility and to
		// decide whether to send the query.
		initData();
		initView();

	}
	
	@Override
	protected void initData() {
		Intent intent = getIntent();
		if(intent != null){
			// The -1 default means a missing extra behaves like zero: the empty layout is shown
			// and no request is sent.
			cardCount = intent.getIntExtra("ChangeCardCount", -1);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}


	@Override
	protected void initView() {
		titleBar = (GTitleBar) findViewById(IdRes.titlebar_change_bankcard_record);
		TitleBarConfigurator.setupTitleBar(this, titleBar, 10, "换卡记录");
		titleBar.setRightButton(0,"常见问题",new FundAdClickListener(this));
		titleBar.setRightButtonVisibility(View.VISIBLE);
		
		scrollView = (ScrollView) findViewById(IdRes.sv_changecard_records);
		listView = (MyListView) findViewById(IdRes.fund_user_changecard_record);
		emptyLayout = (RelativeLayout) findViewById(IdRes.rl_empty_record);
		
		emptyLayout.setVisibility(View.GONE);
		// Example: a count of 0 or -1 shows the empty layout and hides the scroll view; a count of
		// 3 does the reverse.
		emptyLayout.setVisibility(cardCount <= 0 ? View.VISIBLE : View.GONE);
		scrollView.setVisibility(cardCount <= 0 ? View.GONE : View.VISIBLE);
		
		listView.setOnItemClickListener(this);
		
		if(cardCount > 0) {
			requestRecords();
		}
	}


	private void requestRecords() {
		// The progress shown here is closed in httpCompleted for every response, including a null
		// one.
		showProgress();
		String customerNo = AccountManager.getInstance().getUser()
				.getCustomerNo(this);
		HttpRequest request = new HttpRequest(ApiUrls.URL_CHANGE_CARD_RECORDS);		
		// request id of the change-card records query
		request.code = 20096;

		Hashtable<String, String> params = new Hashtable<String, String>();
		params.put("CustomerNo", customerNo);
		params.put("PageIndex", String.valueOf(1));
		// Asks for everything on one page sized to the known count, e.g. count 5 gives PageIndex 1
		// and PageNum 5.
		params.put("PageNum", String.valueOf(cardCount));
		params.put("OriginalBankCardNo", "");
		params.put("NewBankCardNo", "");
		params.put("BusinType", "");
		params.put("ChangeState", "");
		params.put("BeginDate", "");
		params.put("EndDate", "");

		// The field map is wrapped with session parameters; the queued request's result arrives in
		// httpCompleted.
		request.params = RequestParams.buildSessionParams(this, params);
		addRequest(request);
	}

	@Override
	public void httpCompleted(NetworkResponse response) {
		closeProgress();
		if (response != null) {
			if (response instanceof StringResponse) {
				StringResponse s = (StringResponse) response;
				DebugLogger.info("changecardresult",s.content);			
				switch (s.requestId) {
				// This httpId must match the one set in requestRecords; any other id is
				// ignored.
				case 20096:
					parseRecords(s.content);
					break;
				default:

				}
			}
		} else {
			// A null response gets an error message with empty text, and the list is left as it
			// was.
			showErrorMessage("");
		}

	}

	/**
	 * Expects JSON with a boolean Success; on true it reads the array at Data.Datas, and on false
	 * it shows FirstError on the UI thread. A JSONException is only printed; if it happens
	 * mid-loop, records stays partly rebuilt and the handler gets no message.
	 */
	private void parseRecords(String s) {	
		try {
			JSONObject jData = new JSONObject(s);
			if(jData.getBoolean("Success")) {
				
				JSONArray records_data = jData.getJSONObject("Data").getJSONArray("Datas");
				// The list is cleared before refilling so a repeated response does not duplicate
				// rows.
				records.clear();
				for (int i = 0;i < records_data.length();i++) {
					JSONObject json = records_data.getJSONObject(i);
					FundChangeCardRecordBean bean = new FundChangeCardRecordBean(json);
					records.add(bean);
				}
				// Sent only after every element has been converted, so the handler always sees the
				// complete list.
				handler.sendEmptyMessage(0);
			} else {
				String error = jData.getString("FirstError");
				runOnUiThread(new RecordsMessageRunnable(this,error));
				
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The bundle is pushed before the detail screen starts so that screen's back action can
		// return here.
		setGoBack();
		
		Intent intent = new Intent(this, FundChangeCardResultDetailActivity.class);
		// position indexes records directly, so the list rows must stay in the same order as
		// records.
		intent.putExtra("AppSheetSerialNo", records.get(position).getAppSheetSerialNo());
		intent.putExtra("OriginalBankCode", records.get(position).getOriginalBankCode());
		intent.putExtra("TargetBankCode", records.get(position).getTargetBankCode());
		intent.putExtra("OriginalBankName", BankNameUtil.getBankName(records.get(position).getOriginalBankCode()));
		// The card's last four digits get a " | " prefix so they sit after the bank name when
		// displayed.
		intent.putExtra("OriginalBankCardNoLast4Digitals", " | " + records.get(position).getBankCardNoLast4Digitals(records.get(position).getOriginalBankCardNo()));
		intent.putExtra("TargetBankName", BankNameUtil.getBankName(records.get(position).getTargetBankCode()));
		intent.putExtra("TargetBankCardNoLast4Digitals", " | " + records.get(position).getBankCardNoLast4Digitals(records.get(position).getTargetBankCardNo()));
		intent.putExtra("AppTime", records.get(position).getAppTime());
		intent.putExtra("ConfirmTime", records.get(position).getConfirmTime());
		intent.putExtra("ChangeState", records.get(position).getChangeState());
		intent.putExtra("CfmResult", records.get(position).getCfmResult());
		// false makes the detail screen read CfmResult, build the list-origin steps and pop the
		// back stack on back.
		intent.putExtra("IsFromChangeCardResult", false);
		startActivity(intent);
	}
	
	/**
	 * 返回键监听
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// After GoBackStack handles the back key, the event still falls through to super, so
			// default back handling also runs.
			GoBackStack.goBack(this);
			break;

		default:
			break;
		}

		return super.onKeyDown(keyCode, event);
	}

	/**
	 * 设置goback
	 */
	@Override
	public void setGoBack() {
		// Records this class under the key back2 so GoBackStack can return to this list.
		Bundle bundle = new Bundle();
		bundle.putString("back2", this.getClass().getName());
		GoBackStack.pushBundle(bundle);
	}
	
	
}
