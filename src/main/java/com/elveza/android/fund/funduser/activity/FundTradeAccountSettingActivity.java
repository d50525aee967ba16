/*
 * Shows the account management screen with the bank card count, risk rating, login name and
 * gesture password state, and sends taps to the bank card, trade password, gesture and risk
 * assessment screens or to a logout confirmation. On each resume with network and a login, it
 * redraws the gesture rows from the stored lock pattern and sends two server requests.
 * httpCompleted matches each reply by request code and stores the parsed value in cardCountText or
 * the shared AppDataCache. It then posts a message that obtainMsg turns into a TextView update.
 * Toggling the gesture switch or tapping the gesture row opens a password check, and a valid
 * result opens the gesture pattern screen.
 */
package com.elveza.android.fund.funduser.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elveza.android.fund.base.FundBaseActivity;
import com.elveza.android.fund.busi.TitleBarConfigurator;
import com.elveza.android.fund.funduser.LayoutIds;
import com.elveza.android.fund.funduser.IdRes;
import com.elveza.android.fund.funduser.activity.usermanager.account.FundBankCardManagementActivity;
import com.elveza.android.fund.ui.switchbutton.SwitchButton;
import com.elveza.android.fund.ui.titlebar.GTitleBar;
import com.elveza.android.fund.util.UrlConfig;
import com.elveza.android.fund.util.AppDataCache;
import com.elveza.android.fund.util.MessageCallback;
import com.elveza.android.fund.util.HandlerManager;
import com.elveza.android.fund.util.WeakHandler;
import com.elveza.android.fund.util.DeviceUtils;
import com.elveza.android.fund.util.NetworkUtil;
import com.elveza.android.fund.util.account.AccountManager;
import com.elveza.android.fund.util.url.ApiUrls;
import com.elveza.android.fund.util.backstack.GoBackListener;
import com.elveza.android.fund.util.backstack.GoBackStack;
import com.elveza.android.fund.util.log.DebugLogger;
import com.elveza.android.fund.util.data.RequestParams;
import com.elveza.android.logevent.ClickEventLogger;
import com.elveza.android.network.request.HttpRequest;
import com.elveza.android.network.request.NetworkResponse;
import com.elveza.android.network.request.StringResponse;

import java.util.Hashtable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own click, switch, message and go-back listener, so every row shares one onClick
 * that dispatches by view id.
 */
public class FundTradeAccountSettingActivity extends FundBaseActivity
implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, MessageCallback,GoBackListener{
	// _________________________UI______________________________
	private Intent launchIntent;
	private RelativeLayout bankCardLayout;
	private RelativeLayout modifyPasswordLayout,gesturePwdModifiedLayout,gesturePwdSwitchLayout,riskAccessLayout;
	private SwitchButton gestureSwitch;
	/**
	 * Bound in initView; cardCountView and riskView are rewritten later by obtainMsg once server
	 * replies arrive.
	 */
	private TextView cardCountView, riskView, accountNameView, modifyGestureView;
	private GTitleBar titleBar;
	private Button exitButton;
	private SharedPreferences prefs;

	// _________________________FLAG______________________________

	public static boolean gestureChecked = false;

	// _________________________DATA______________________________
	private String cardCountText;
	/**
	 * Comes from HandlerManager for this activity; reply parsing posts 82837 and 82838 here, so
	 * the view updates run in obtainMsg.
	 */
	private WeakHandler handler;
	// _________________________INIT______________________________
	@Override
	protected void onCreate(Bundle savedInstanceState) {		
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.f_activity_trade_account_setting);
		handler = HandlerManager.getInstance().getHandler(this);
		cancelled = true;
		// initData must run first because initView copies cardCountText into cardCountView; in the
		// other order the count would be shown empty.
		initData();
		initView();
	}
	
	@Override
	protected void onResume() {
		// Refreshes only with network and a logged-in user; otherwise the rows keep their last
		// state and no request is sent.
		if(NetworkUtil.isNetworkAvailable(FundTradeAccountSettingActivity.this) && AccountManager.getInstance().hasLogined(this)){
			// A non-empty stored lock pattern means gestures are on, so the modify row and its
			// divider are shown and the switch is checked.
			if(!AccountManager.getInstance().getLockPattern(this).equals("")){
				gesturePwdModifiedLayout.setVisibility(View.VISIBLE);
				findViewById(IdRes.gesture_pwd_modified_divider).setVisibility(View.VISIBLE);
				gestureSwitch.setChecked(true, false);
			}else{
				// Without a pattern the layout is inflated again and initView re-binds every view
				// field and listener before the modify row is hidden on the fresh views.
				setContentView(LayoutIds.f_activity_trade_account_setting);
				initView();
				gesturePwdModifiedLayout.setVisibility(View.GONE);
				findViewById(IdRes.gesture_pwd_modified_divider).setVisibility(View.GONE);
				gestureSwitch.setChecked(false, false);
			}
			// Sends the bank card list request; its reply sets the card
			// count.
			requestBankCards();
			// Its reply caches the risk name and updates riskView.
			requestRiskRating();
		}
		super.onResume();
	}

	@Override
	protected void initData() {
		try {
			launchIntent = getIntent();
			// A missing "card" extra or a value of -1 gives "--"; for example card=3 gives "3张".
			if (launchIntent != null && launchIntent.getIntExtra("card", -1) != -1) {
				int counts = launchIntent.getIntExtra("card", 0);
				cardCountText = counts + "张";
			} else {
				cardCountText = "--";
			}
			// A count of zero is also shown as "--", the same as having no value.
			if (cardCountText.equals("0张")) {
				cardCountText = "--";
			}
		} catch (Exception e) {
			// Any exception while reading the intent leaves the placeholder "--".
			cardCountText = "--";
		}
	}

	@Override
	protected void initListener() {

	}

	@Override
	protected void initView() {
		prefs = getPreference();
		titleBar = (GTitleBar) findViewById(IdRes.TitleBar);
		TitleBarConfigurator.setupTitleBar(this, titleBar, 10, "账户管理");
	    bankCardLayout = (RelativeLayout)findViewById(IdRes.layout_bankCard);
	    modifyPasswordLayout = (RelativeLayout)findViewById(IdRes.layout_modifyPassword);
	    gesturePwdModifiedLayout = (RelativeLayout)findViewById(IdRes.gesture_pwd_modified);
	    gesturePwdSwitchLayout = (RelativeLayout)findViewById(IdRes.gesture_pwd_switch);
	    riskAccessLayout = (RelativeLayout)findViewById(IdRes.layout_risk_access);
	    bankCardLayout.setOnClickListener(this);
	    modifyPasswordLayout.setOnClickListener(this);
	    gesturePwdModifiedLayout.setOnClickListener(this);
	    gesturePwdSwitchLayout.setOnClickListener(this);
	    riskAccessLayout.setOnClickListener(this);
	    modifyGestureView = (TextView)findViewById(IdRes.tv_modify_geture);
	    gestureSwitch = ((SwitchButton) findViewById(IdRes.geture_pwd_swtich));
		gestureSwitch.setOnCheckedChangeListener(this);
		cardCountView = (TextView)findViewById(IdRes.textView_cardCount);
		cardCountView.setText(cardCountText);
		riskView = (TextView)findViewById(IdRes.textView_risk);
		// Shows a risk name cached by an earlier parseRiskResponse, if there is one, before the
		// fresh request returns.
		if(AppDataCache.getInstance().getCache().get("mRiskName")!=null){
			riskView.setText((String) AppDataCache.getInstance().getCache().get("mRiskName"));
		}
		accountNameView = (TextView)findViewById(IdRes.account_name);
		accountNameView.setText(AccountManager.getInstance().getUser().getmLoginName(this));
		exitButton = (Button)findViewById(IdRes.btn_exit);
		exitButton.setOnClickListener(this);
	}

	// _________________________SERVER_______________________________
	private void requestBankCards() {
		HttpRequest req = new HttpRequest(ApiUrls.banksWithOpenTimeUrl);
		Hashtable<String, String> postParam = new Hashtable<String, String>();
		postParam.put("Uid", AccountManager.getInstance().getUser().getCustomerNo(this));
		req.params = RequestParams.buildSessionParams(this, postParam);
		// httpCompleted recognises this reply by 26520, so both values must match.
		req.code = 26520;
		sendRequest(req);
		// The progress shown here is closed in the 26520 branch of httpCompleted; the risk request
		// shows none.
		showProgress();
	}

	
	/**
	 *获取用户个人最新风险及评级信息
	 */
	private void requestRiskRating() {
		String url = ApiUrls.fillParams(ApiUrls.myAssetUserInfoUrl, null);
		HttpRequest req = new HttpRequest(url);
		// 10090 pairs with the httpCompleted case that calls parseRiskResponse.
		req.code=10090;
		Hashtable<String, String> params=new Hashtable<String, String>();
		params.put("uid", AccountManager.getInstance().getUser().getCustomerNo(this));
		req.params=RequestParams.buildSessionParams(this,params);
		sendRequest(req);
	}

	@Override
	public void setGoBack() {
		// Pushes this class name under "back2" onto GoBackStack so that the screen opened next can
		// return here.
		Bundle b = new Bundle();
		b.putString("back2",  this.getClass().getName());
		GoBackStack.pushBundle(b);
	}
	
	@Override
	public void onClick(View v) {
		
		// Runs before the id dispatch, so every tap pushes an entry, including taps on the exit
		// button.
		setGoBack();
		if (v.getId() == IdRes.layout_bankCard) {

			ClickEventLogger.logEventOld(FundTradeAccountSettingActivity.this, "trade.zhanghu.yhkgl");
			startActivity(new Intent(FundTradeAccountSettingActivity.this, FundBankCardManagementActivity.class));

		} else if (v.getId() == IdRes.layout_modifyPassword) {

			ClickEventLogger.logEventOld(FundTradeAccountSettingActivity.this, "trade.zhanghu.jymm");
			startActivity(new Intent(FundTradeAccountSettingActivity.this,
					FundModifyPasswordActivity.class));

		} else if(v.getId() == IdRes.gesture_pwd_modified){// 手势密码修改
			ClickEventLogger.logEventOld(FundTradeAccountSettingActivity.this, "trade.zhanghu.ssmm");
			if (gestureSwitch.isChecked()) {
				// Opens the check only while the switch is on, using type and request code 8787,
				// the same pair the switch sends when turned on.
				startActivityForResult(new Intent(FundTradeAccountSettingActivity.this,FundPwdCheckActivity.class).putExtra("type",8787), 8787);
			}
		}else if (v.getId() == IdRes.gesture_pwd_switch) {
			
			} else if(v.getId() == IdRes.btn_exit) {
				ClickEventLogger.logEventOld(FundTradeAccountSettingActivity.this, "trade.zhanghu.exit");
				// The dialog is only shown here; its cancel and confirm buttons are handled by
				// listeners built with this activity.
				Dialog dl = dialogUtil.showTwoButtonDialog(null, "确认退出登录？", "取消", "确定",new AccountSettingCancelListener(this),new AccountSettingConfirmListener(this));
				dl.show();

			}else if(v.getId() == IdRes.layout_risk_access){
				//点击进入风险测评
				ClickEventLogger.logEventOld(FundTradeAccountSettingActivity.this, "fxcp.btn.in");
				this.setGoBack();
				Intent intent = new Intent();
				intent.setClassName(FundTradeAccountSettingActivity.this,
					"com.elveza.android.fund.fundmore.activity.FundAdActivity");
				// The risk assessment URL gets uid, zone, both tokens and the device id as a query
				// string, and FundAdActivity, named by string, receives it through the "commonurl"
				// extra.
				Hashtable<String,String>riskParams= new Hashtable<String, String>();
				riskParams.put("uid", AccountManager.getInstance().getUser().getCustomerNo(this));
				riskParams.put("zone", AccountManager.getInstance().getUser().getZone(this));
				riskParams.put("ctoken", AccountManager.getInstance().getUser().getcToken(this));
				riskParams.put("utoken", AccountManager.getInstance().getUser().getuToken(this));
				riskParams.put("deviceid", DeviceUtils.getFundDeviceId(this));
				String url = UrlConfig.getRiskAssessmentUrl()+RequestParams.toUrlQuery(riskParams);
				intent.putExtra("commonurl", url);
				startActivity(intent);
			}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Dispatches on resultCode rather than requestCode, so results from both the 8787 and the
		// 8788 checks reach the same case.
		switch (resultCode) {
		case 122342:
			Bundle bundle = data.getExtras();
			boolean validSuccess = bundle.getBoolean("valid");
			// The pattern screen opens with from=setting only when the returned extras carry
			// valid=true.
			if (validSuccess) {
				Intent intent = new Intent(FundTradeAccountSettingActivity.this,FundGesturePatternActivity.class);
				intent.putExtra("from", "setting");
				startActivityForResult(intent, 200);
			}
		}
		
	}

	
	@Override
	public void obtainMsg(Message msg) {
		// 82837 shows the count stored by the bank card reply; 82838 reads the risk name back from
		// AppDataCache.
		switch (msg.what) {
		case 82837:
			cardCountView.setText(cardCountText);
			break;
		case 82838:
			riskView.setText((String) AppDataCache.getInstance().getCache().get("mRiskName"));
			break;
		}

	}

	@Override
	public void httpCompleted(NetworkResponse response)  throws JSONException {

		// Replies that are null or are not a StringResponse are ignored; requestId carries the
		// code set on the request.
		if (response != null && response instanceof StringResponse) {
			StringResponse result = (StringResponse) response;
			switch (result.requestId) {
				case 26520:
					closeProgress();
					DebugLogger.info(result.content);
					String jsonBankCardList = result.content;
					JSONObject jsonBankList = new JSONObject(jsonBankCardList);
					// On Success the count is the length of Data.BankCardList, so 2 entries give
					// "2张"; here 0 entries show as "0张", not "--".
					if (jsonBankList.getBoolean("Success")) {
							JSONObject jsonBankCardListInfo = jsonBankList.getJSONObject("Data");
							cardCountText = jsonBankCardListInfo.getJSONArray("BankCardList").length() + "张";
							handler.sendEmptyMessage(82837);
					} else {
						// On failure FirstError is shown in a dialog and the count keeps its
						// current text.
						dialogUtil.showMessage(jsonBankList.getString("FirstError"));
					}
					break;
				case 10090:
					parseRiskResponse(result);
					break;
			}
		}
	}

	/**
	 * 解析风险评级
	 */
	private void parseRiskResponse(StringResponse result)
			throws JSONException {
		DebugLogger.info(result.content);
		JSONObject jo = new JSONObject(result.content);
		if(jo.getBoolean("Success")){
			JSONObject jsonInfo = jo.getJSONObject("Data");
			// mRiskName is cached for initView and obtainMsg; iRiskLevel is stored as an int.
			AppDataCache.getInstance().getCache().put("mRiskName", jsonInfo.getString("RiskName"));
			// Risk goes through Integer.parseInt, so a non-numeric value throws
			// NumberFormatException before message 82838 is sent.
			AppDataCache.getInstance().getCache().put("iRiskLevel",Integer.parseInt(jsonInfo.getString("Risk")));
			handler.sendEmptyMessage(82838);
		}else{
			dialogUtil.showMessage(jo.getString("FirstError"));
		}
	}


	@Override
	public void onCheckedChanged(CompoundButton button, boolean isChecked) {
		ClickEventLogger.logEventOld(FundTradeAccountSettingActivity.this, "trade.zhanghu.switch");
		// Each checked change opens FundPwdCheckActivity: switching on uses type and request code
		// 8787, switching off uses 8788.
		if (isChecked) {
			startActivityForResult(new Intent(FundTradeAccountSettingActivity.this,FundPwdCheckActivity.class).putExtra("type",8787),
					8787);
		}else{
			startActivityForResult(new Intent(FundTradeAccountSettingActivity.this,FundPwdCheckActivity.class).putExtra("type",8788),
					8788);
		}
	}

}
