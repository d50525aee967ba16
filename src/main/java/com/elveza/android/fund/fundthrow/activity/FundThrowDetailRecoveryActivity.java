/*
 * Lets the user set a trigger index value for the plan passed in the "plan" extra, while showing a
 * live quote beside the input that is polled every six seconds. onResume posts loadIndexMsg;
 * obtainMsg then runs queryStockIndex. httpCompleted hands the quote reply (request 2355) to
 * createProgressDialog and schedules the next poll, and exception reschedules a failed poll.
 * Saving runs submitTriggerIndex, and its reply (request 2231) or failure becomes submitSuccessMsg
 * or submitErrorMsg. Every view change happens in obtainMsg on the base handler, and submitPending
 * tells exception whether a failure belongs to the save or to a poll.
 */
package com.elveza.android.fund.fundthrow.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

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
import com.elveza.android.fund.util.MarketTimeUtil;
import com.elveza.android.fund.util.NetworkUtil;
import com.elveza.android.fund.util.TextFormatUtil;
import com.elveza.android.fund.util.account.AccountManager;
import com.elveza.android.fund.util.data.RequestParams;
import com.elveza.android.fund.util.url.ApiUrls;
import com.elveza.android.logevent.ClickEventLogger;
import com.elveza.android.network.request.HttpRequest;
import com.elveza.android.network.request.NetworkResponse;
import com.elveza.android.network.request.RequestError;
import com.elveza.android.network.request.StringResponse;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Hashtable;

import org.json.JSONException;
import org.json.JSONObject;

public class FundThrowDetailRecoveryActivity extends FundBaseActivity {
	private FundLoadImage loadingView;
	private GTitleBar titleBar;
	EditText etIndex;
	private InvestmentPlanDetail planDetail;
	private TextView stockIndexView;
	private TextView stockTimeView;
	TextView tvCountTip;
	RecoveryThrowInfo recoveryInfo;
	/**
	 * Message codes 3000 to 3004, all handled in obtainMsg. The fields are final and have constant
	 * initializers, so they can serve as switch case labels.
	 */
	private final int loadIndexMsg = 3000;
	private final int updateViewMsg = loadIndexMsg + 1;
	private final int networkErrorMsg = loadIndexMsg + 2;
	private final int submitErrorMsg = loadIndexMsg + 3;
	private final int submitSuccessMsg = loadIndexMsg + 4;
	/**
	 * Timestamp of the last quote shown. It stays empty until the first quote arrives, and
	 * isNewerTimestamp accepts that first quote without parsing it.
	 */
	private String lastUpdateTime = "";
	/**
	 * Set by submitTriggerIndex and cleared when the save reply or a failure arrives. exception
	 * reads it to route a failure to the save error dialog instead of rescheduling the poll.
	 */
	private volatile boolean submitPending = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.f_activity_fundthrow_detail_recovery);
		// initData must run first, because initView reads planDetail.
		this.initData();
		this.initView();
	}

	@Override
	protected void onResume() {
		super.onResume();
		NetworkUtil.restoreTaskStatus(this);
		// Each resume starts a poll. After that, each reply or failure schedules the next one.
		handler.sendEmptyMessage(loadIndexMsg);
	}

	@Override
	protected void initData() {
		Intent intent = this.getIntent();
		if (intent != null) {
			// initView dereferences planDetail without a null check, so the launching screen has
			// to supply this extra.
			planDetail = intent.getParcelableExtra("plan");
		}
	}

	@Override
	protected void initView() {
		ClickEventLogger.logEventOld(this, "jjdt.zdhf.input");
		loadingView = (FundLoadImage) findViewById(ViewIds.progressBar);
		titleBar = (GTitleBar) findViewById(ViewIds.title_fund);
		TitleBarConfigurator.setupTitleBar(this, titleBar,
				10, "设置自动恢复条件");
		titleBar.getLeftButton().setCompoundDrawables(null, null, null, null);
		titleBar.getLeftButton().setText("取消");
		titleBar.setRightButtonVisibility(View.VISIBLE);
		titleBar.getRightButton().setTextColor(getResources().getColor(ColorResourceIds.red_ff4400));
		titleBar.setRightButton(ColorResourceIds.transparent, "保存", new RecoveryPriceConfirmListener(this));
		titleBar.getLeftButton().setOnClickListener(new RecoveryCancelListener(this));
		etIndex = (EditText) findViewById(ViewIds.et_index);
		stockIndexView = (TextView) findViewById(ViewIds.stock_index);
		stockTimeView = (TextView) findViewById(ViewIds.stock_time);
		tvCountTip = (TextView) findViewById(ViewIds.count_tip);
		// A zero trigger value leaves the field empty. Any other value is prefilled as its string
		// form, with the cursor placed at the end.
		if (planDetail.TriggerIndexValue != 0) {
			etIndex.setText("" + planDetail.TriggerIndexValue);
			etIndex.setSelection(etIndex.getText().length());
		}
		etIndex.addTextChangedListener(new RecoveryPriceWatcher(this));
	}

	private void queryStockIndex() {
		// The reply is matched by its request code 2355 in httpCompleted.
		HttpRequest request = new HttpRequest(ApiUrls.numericAppUrl
				+ "?type=CT&cmd=0003001&sty=E1FD&st=z&sr=&p=&ps=&cb=callback&js=&token=YOUR_API_TOKEN");
		request.code = 2355;
		// With no retries, a failed poll goes straight to exception, which schedules the next
		// attempt 6000 ms later.
		request.setRetryLimit(0);
		this.sendRequest(request);
	}

	final void submitTriggerIndex() {
		loadingView.setVisibility(View.VISIBLE);
		loadingView.start();
		// Set before sending, so that a failure reported through exception goes to the save path
		// rather than the poll path.
		submitPending = true;
		HttpRequest request = new HttpRequest(ApiUrls.openRationPlanTriggerUrl);
		Hashtable<String, String> params = new Hashtable<String, String>();
		if (planDetail != null) {
			params.put("BusinSerialNo", planDetail.BusinSerialNo);
		}
		params.put("TriggerIndexType", "0");
		params.put("TriggerIndexOp", "0");
		// The value is URL-encoded only for the request. The result intent carries the raw field
		// text.
		params.put("TriggerIndexValue", TextFormatUtil.urlEncode(etIndex.getText().toString()));
		params.put("UserId", AccountManager.getInstance().getUser().getCustomerNo(this));
		request.params = RequestParams.buildSessionParams(this, params);
		request.code = 2231;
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
		case 2355:
			createProgressDialog(sr.content);
			// The next poll is scheduled only after a reply or failure, so each polling chain has
			// at most one quote request outstanding.
			handler.sendEmptyMessageDelayed(loadIndexMsg, 6 * 1000);
			break;
		case 2231:
			// Cleared before parsing, so any later network failure is treated as a poll failure.
			submitPending = false;
			// A reply that is not JSON, or a success reply without Data or Description, throws
			// JSONException out of this method, and no message is posted.
			JSONObject object = new JSONObject(sr.content);
			if (object.optBoolean("Success")) {
				JSONObject obj = object.getJSONObject("Data");
				Message msg = handler.obtainMessage();
				msg.what = submitSuccessMsg;
				msg.obj = obj.getString("Description");
				handler.sendMessage(msg);
			} else {
				Message msg = handler.obtainMessage();
				msg.what = submitErrorMsg;
				// optString yields an empty string when FirstError is absent, so the dialog can
				// show an empty message.
				msg.obj = object.optString("FirstError");
				handler.sendMessage(msg);
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void exception(Exception e, RequestError error) {
		if (submitPending) {
			submitPending = false;
			Message msg = handler.obtainMessage();
			msg.what = submitErrorMsg;
			msg.obj = "网络异常，请稍候重试";
			handler.sendMessage(msg);
			return;
		}
		// A failed poll is retried after 6000 ms.
		handler.sendEmptyMessageDelayed(loadIndexMsg, 6 * 1000);
	}

	@Override
	public void obtainMsg(Message msg) {
		switch (msg.what) {
		case loadIndexMsg:
			queryStockIndex();
			break;
		case updateViewMsg:
			refreshIndexView();
			break;
		case networkErrorMsg:
			loadingView.stop();
			DialogManager dialogManager = new DialogManager(this);
			dialogManager.showAlertDialog("温馨提示", "网络异常，请稍候重试", "知道了", null).show();
			handler.sendEmptyMessageDelayed(loadIndexMsg, 6 * 1000);
			break;
		case submitErrorMsg:
			loadingView.stop();
			dialogManager = new DialogManager(this);
			// The message is either the server's FirstError text from httpCompleted or the fixed
			// network text from exception.
			dialogManager.showAlertDialog("温馨提示", (String) msg.obj, "知道了", null).show();
			break;
		case submitSuccessMsg:
			ClickEventLogger.logEventOld(this, "jjdt.zdhf.done");
			loadingView.stop();
			Intent intent = new Intent();
			intent.putExtra("success", true);
			intent.putExtra("index", etIndex.getText().toString());
			// The save uses result code 222, the same code as the back key. The caller tells the
			// two apart by the boolean "success" extra.
			this.setResult(222, intent);
			this.finish();
			break;
		}
	}

	@Override
	public void onBackPressed() {
		// Leaving without saving still reports the current field text, with "success" set to
		// false.
		Intent intent = new Intent();
		intent.putExtra("success", false);
		intent.putExtra("index", etIndex.getText().toString());
		this.setResult(222, intent);
		this.finish();
	}

	private void createProgressDialog(String body) {
		// 取方括号内以逗号分隔的行情字段
		int index = body.indexOf("[") + 1;
		// Worked example: for "cb([a,b,Name,3.5,1.20,0.38,T])", index points just past "[" and
		// lastIndex at "]". The split then gives seven fields: field 2 is the name, 3 the price, 4
		// the note, 5 the rate, and 6 the value stored as target price and later read as a
		// timestamp.
		int lastIndex = body.lastIndexOf("]");
		body = body.substring(index, lastIndex);
		String[] stockInfoArray = body.split(",");
		// A fresh RecoveryThrowInfo is built on every poll, replacing the one refreshIndexView
		// reads.
		recoveryInfo = new RecoveryThrowInfo(this);
		recoveryInfo.setFundName(stockInfoArray[2]);
		recoveryInfo.setCurrentPrice(stockInfoArray[3]);
		recoveryInfo.setTargetPrice(stockInfoArray[6]);
		// Only positive values get a "+" sign. For example, "1.20" becomes "+1.20", while "-1.20"
		// and "0.00" stay as they are. The rate gets its sign from the note's test, not from its
		// own value.
		if (stockInfoArray[4].charAt(0) == '-' || stockInfoArray[4].equals("0.00")) {
			recoveryInfo.setNote(stockInfoArray[4]);
			recoveryInfo.setSevenDayRate(stockInfoArray[5]);
		} else {
			recoveryInfo.setNote("+" + stockInfoArray[4]);
			recoveryInfo.setSevenDayRate("+" + stockInfoArray[5]);
		}

		// 时间戳比上次新时才刷新视图
		if (isNewerTimestamp(recoveryInfo.getTargetPrice())) {
			// The view is refreshed only when the timestamp is strictly newer. A repeated or
			// unparsable timestamp leaves the view unchanged.
			handler.sendEmptyMessage(updateViewMsg);
		}
	}

	/**
	 * Returns true and stores newTimestamp only when it parses later than lastUpdateTime. The very
	 * first call stores the value unchecked. For example, a last value at 10:00:00 and a new one
	 * at 10:00:06 on the same day give diff 6000, so the method returns true; an equal time gives
	 * false.
	 */
	private boolean isNewerTimestamp(String newTimestamp) {
		boolean result = true;
		if (lastUpdateTime.equals("")) {
			lastUpdateTime = newTimestamp;
		} else {
			// A parse failure of either value returns false and leaves lastUpdateTime unchanged.
			DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			try {
				Date newDate = df.parse(newTimestamp);
				Date lastDate = df.parse(lastUpdateTime);
				long diff = newDate.getTime() - lastDate.getTime();
				if (diff <= 0) {
					result = false;
				} else {
					lastUpdateTime = newTimestamp;
				}
			} catch (Exception e) {
				result = false;
			}

		}

		return result;
	}

	/**
	 * Shows the latest price and rate, coloured by the sign of the note, and the quote time
	 * labelled by the market session.
	 */
	private void refreshIndexView() {
		int redColor = getResources().getColor(ColorResourceIds.datecolor_red);
		int greenColor = getResources().getColor(ColorResourceIds.datecolor_green);
		int defaultColor = getResources().getColor(ColorResourceIds.grey_6d6d72);
		int color = defaultColor;
		if (recoveryInfo != null) {

			// A "+" note is red. A "-" followed by digits is green. A lone "-" or an unsigned
			// value such as "0.00" keeps the default grey.
			if (recoveryInfo.getNote().charAt(0) == '+') {
				color = redColor;
			} else if (recoveryInfo.getNote().charAt(0) == '-') {
				if (recoveryInfo.getNote().length() == 1) {
					color = defaultColor;
				} else {
					color = greenColor;
				}

			} else {
				color = defaultColor;
			}
			stockIndexView.setText(recoveryInfo.getCurrentPrice() + "  " + recoveryInfo.getSevenDayRate());
			stockIndexView.setTextColor(color);

			if (recoveryInfo.getTargetPrice() != null && !recoveryInfo.getTargetPrice().equals("")) {
				// Drops the first six characters of the timestamp before showing it.
				String timeText = recoveryInfo.getTargetPrice().substring(6, recoveryInfo.getTargetPrice().length());
				// Session status 0, 1 and 2 each pick their own prefix. Any other value leaves the
				// previous time text in place.
				if (MarketTimeUtil.getSessionStatus() == 0) {
					stockTimeView.setText("(交易中 " + timeText + ")");
				} else if (MarketTimeUtil.getSessionStatus() == 1) {
					stockTimeView.setText("(待开盘 " + timeText + ")");
				} else if (MarketTimeUtil.getSessionStatus() == 2) {
					stockTimeView.setText("(已收盘 " + timeText + ")");
				}
			}

		}
	}
}
