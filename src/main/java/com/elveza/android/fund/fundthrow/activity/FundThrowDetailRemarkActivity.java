/*
 * Edits the remark of the plan passed in the "plan" extra and saves it to the server. initView
 * prefills the text field from the plan. submitRemark sends the URL-encoded text under request
 * code 2230, and httpCompleted turns the reply into saveSuccessMsg or saveFailMsg. obtainMsg then
 * either returns the typed text to the caller with result code 111 and finishes, or shows the
 * server's error in a dialog.
 */
package com.elveza.android.fund.fundthrow.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.elveza.android.fund.base.FundBaseActivity;
import com.elveza.android.fund.bean.fundtrade.InvestmentPlanDetail;
import com.elveza.android.fund.busi.TitleBarConfigurator;
import com.elveza.android.fund.fundthrow.ColorResourceIds;
import com.elveza.android.fund.fundthrow.LayoutIds;
import com.elveza.android.fund.fundthrow.ViewIds;
import com.elveza.android.fund.ui.loading.FundLoadImage;
import com.elveza.android.fund.ui.titlebar.GTitleBar;
import com.elveza.android.fund.util.log.DebugLogger;
import com.elveza.android.fund.util.DialogManager;
import com.elveza.android.fund.util.NetworkUtil;
import com.elveza.android.fund.util.TextFormatUtil;
import com.elveza.android.fund.util.account.AccountManager;
import com.elveza.android.fund.util.data.RequestParams;
import com.elveza.android.fund.util.url.ApiUrls;
import com.elveza.android.logevent.ClickEventLogger;
import com.elveza.android.network.request.HttpRequest;
import com.elveza.android.network.request.NetworkResponse;
import com.elveza.android.network.request.StringResponse;

import java.util.Hashtable;

import org.json.JSONException;
import org.json.JSONObject;

public class FundThrowDetailRemarkActivity extends FundBaseActivity {
	private FundLoadImage loadingView;
	ImageView ivClr;
	private GTitleBar titleBar;
	private InvestmentPlanDetail planDetail;
	EditText etRemark;
	/**
	 * 0x7D0 is 2000 and saveFailMsg is 2001. Both are handled only by obtainMsg below.
	 */
	private final int saveSuccessMsg = 0x7D0;
	private final int saveFailMsg = 0x7D0 + 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.f_activity_fundthrow_detail_remark);
		// initData must run first, because initView reads planDetail.Remark.
		this.initData();
		this.initView();
	}

	@Override
	protected void onResume() {
		super.onResume();
		NetworkUtil.restoreTaskStatus(this);
	}

	@Override
	protected void initData() {
		Intent intent = this.getIntent();
		if (intent != null) {
			planDetail = intent.getParcelableExtra("plan");
		}
	}

	@Override
	protected void initView() {
		ClickEventLogger.logEventOld(this, "jjdt.note.input");
		titleBar = (GTitleBar) findViewById(ViewIds.title_fund);
		TitleBarConfigurator.setupTitleBar(this, titleBar, 10, "备注");
		titleBar.getLeftButton().setCompoundDrawables(null, null, null, null);
		titleBar.setRightButtonVisibility(View.VISIBLE);
		titleBar.getRightButton().setTextColor(getResources().getColor(ColorResourceIds.red_ff4400));
		titleBar.setRightButton(ColorResourceIds.transparent, "保存", new RemarkSubmitListener(this));
		titleBar.getLeftButton().setText("取消");
		titleBar.getLeftButton().setOnClickListener(new RemarkCancelListener(this));
		loadingView = (FundLoadImage) findViewById(ViewIds.progressBar);
		etRemark = (EditText) findViewById(ViewIds.remark);
		// planDetail is dereferenced without a check, so the "plan" extra is required. The cursor
		// is placed after the existing remark.
		etRemark.setText(planDetail.Remark);
		etRemark.setSelection(etRemark.getText().length());
		etRemark.addTextChangedListener(new RemarkTextWatcher(this));
		ivClr = (ImageView) findViewById(ViewIds.clr);
		// The clear icon and the text watcher are both built with this activity and act on
		// etRemark.
		ivClr.setOnClickListener(new RemarkClearListener(this));
	}

	final void submitRemark() {
		loadingView.setVisibility(View.VISIBLE);
		loadingView.start();
		HttpRequest request = new HttpRequest(ApiUrls.modifyRationPlanRemarkUrl);
		Hashtable<String, String> params = new Hashtable<String, String>();
		if (planDetail != null) {
			params.put("BusinSerialNo", planDetail.BusinSerialNo);
		}
		// Only the request gets the URL-encoded text. The result intent carries the raw text.
		params.put("DingTouRemark", TextFormatUtil.urlEncode(etRemark.getText().toString()));
		params.put("UserId", AccountManager.getInstance().getUser().getCustomerNo(this));
		request.params = RequestParams.buildSessionParams(this, params);
		// httpCompleted matches the reply by this code through sr.requestId.
		request.code = 2230;
		this.sendRequest(request);
	}

	@Override
	public void httpCompleted(NetworkResponse response) throws JSONException {
		if (response == null || !(response instanceof StringResponse)) {
			return;
		}
		StringResponse sr = (StringResponse) response;
		DebugLogger.info("response = " + sr.content);
		switch (sr.requestId) {
		case 2230:
			// A reply that is not JSON, or a success reply without Data.Description, throws
			// JSONException to the caller, and no message is posted.
			JSONObject object = new JSONObject(sr.content);
			if (object.optBoolean("Success")) {
				JSONObject obj = object.getJSONObject("Data");
				Message msg = handler.obtainMessage();
				msg.what = saveSuccessMsg;
				msg.obj = obj.getString("Description");
				handler.sendMessage(msg);
			} else {
				Message msg = handler.obtainMessage();
				msg.what = saveFailMsg;
				// optString gives an empty string when FirstError is missing, so the dialog may
				// show no text.
				msg.obj = object.optString("FirstError");
				handler.sendMessage(msg);
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void obtainMsg(Message msg) {
		switch(msg.what){
		case saveSuccessMsg:
			ClickEventLogger.logEventOld(this, "jjdt.note.done");
			loadingView.stop();
			Intent intent = new Intent();
			// The caller receives the remark exactly as typed, under result code 111.
			intent.putExtra("remark", etRemark.getText().toString());
			this.setResult(111, intent);
			this.finish();
			break;
		case saveFailMsg:
			loadingView.stop();
			DialogManager dialogManager = new DialogManager(this);
			// The dialog has no title, only the server's message and a single button.
			dialogManager.showAlertDialog(null, (String) msg.obj, "知道了", null).show();
			break;
		}
	}
}
