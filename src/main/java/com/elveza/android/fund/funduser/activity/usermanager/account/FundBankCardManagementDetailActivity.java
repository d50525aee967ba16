/*
 * Shows the details of one bank card received through the launching intent and lets the user
 * change the card's branch, start a card change, or read a hint about card changes. onCreate reads
 * the extras and builds the views only when a card arrived, and onResume may request the card's
 * branch data. Both network replies return through httpCompleted, which picks a handler by request
 * code. The card-change check either opens the password check page or posts a handler message that
 * obtainMsg turns into a dialog. Before leaving for another page, setGoBack records this page on
 * GoBackStack, and the back key returns through that stack.
 */
package com.elveza.android.fund.funduser.activity.usermanager.account;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elveza.android.fund.base.FundBaseActivity;
import com.elveza.android.fund.bean.BankBranchInfo;
import com.elveza.android.fund.bean.fundtrade.BankInfo;
import com.elveza.android.fund.busi.TitleBarConfigurator;
import com.elveza.android.fund.funduser.IdRes;
import com.elveza.android.fund.funduser.LayoutIds;
import com.elveza.android.fund.funduser.activity.FundPwdCheckActivity;
import com.elveza.android.fund.funduser.ui.ChangeCardHintDialog;
import com.elveza.android.fund.ui.titlebar.GTitleBar;
import com.elveza.android.fund.util.BankNameUtil;
import com.elveza.android.fund.util.DialogManager;
import com.elveza.android.fund.util.NetworkUtil;
import com.elveza.android.fund.util.TextFormatUtil;
import com.elveza.android.fund.util.account.AccountManager;
import com.elveza.android.fund.util.backstack.GoBackListener;
import com.elveza.android.fund.util.backstack.GoBackStack;
import com.elveza.android.fund.util.log.DebugLogger;
import com.elveza.android.fund.util.data.RequestParams;
import com.elveza.android.fund.util.url.ApiUrls;
import com.elveza.android.network.request.HttpRequest;
import com.elveza.android.network.request.NetworkResponse;
import com.elveza.android.network.request.StringResponse;

import java.util.Hashtable;

import org.json.JSONException;
import org.json.JSONObject;

public class FundBankCardManagementDetailActivity extends FundBaseActivity implements View.OnClickListener,GoBackListener{

	private GTitleBar titleBar;

	private RelativeLayout changeCardLayout,changeBranchLayout;
	/**
	 * Read from the launching intent and passed unchanged to the password check page.
	 */
	private boolean fromCommonProcess;
	/**
	 * Defaults to 0 when the extra is absent; only passed on to ChangeCardHintDialog.
	 */
	private int bankCardAmount;

	TextView bankCardNoView, bankCardNameView,bankInvalidateView,bankBranchView;

	/**
	 * Null when the intent carries no BankInfo extra; every later use depends on the guards in
	 * onCreate and onResume.
	 */
	private BankInfo bankInfo;
	/**
	 * Stays null until a branch reply carrying bankCode arrives, and is passed to the branch page
	 * even while still null.
	 */
	BankBranchInfo bankBranchInfo;
	private ImageView bankIcon,infoIcon;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.f_activity_bankcard_managementdetail);
		initData();
		// Without a card, no views are looked up and no click listeners are set, so the page shows
		// its bare layout and its actions cannot be tapped.
		if(bankInfo!=null){
			initView();
		}
	}

	@Override
	protected void initData() {
		Intent intent = getIntent();
		if (intent != null) {
			// The extra is stored under BankInfo.CLASSNAME, the same key used when forwarding the
			// card to the next pages.
			bankInfo = (BankInfo) intent.getSerializableExtra(BankInfo.CLASSNAME);
			fromCommonProcess = intent.getBooleanExtra("isFromCommonProcess", false);
			bankCardAmount = intent.getIntExtra("bankCardAmount", 0);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The branch query is skipped offline or when not logged in, so bankBranchInfo keeps its
		// previous value.
		if(NetworkUtil.isNetworkAvailable(this)&&AccountManager.getInstance().hasLogined(FundBankCardManagementDetailActivity.this)){
			// Checking bankInfo first avoids calling hasBranch on a null card.
			if(bankInfo!=null&&bankInfo.hasBranch()){
				requestChangeBranchPage();
			}
		}
	}

	/**
	 * Only starts the branch query; the reply comes back through
	 * httpCompleted under request code 15008 and is handled by handleBankBranchResponse.
	 */
	private void requestChangeBranchPage() {
		showProgress();
		Hashtable<String, String> fields = new Hashtable<String, String>();
		HttpRequest netRequest = new HttpRequest(ApiUrls.fillParams(ApiUrls.changeBranchPageUrl, null));
		// This code comes back as requestId and routes the reply to handleBankBranchResponse in
		// httpCompleted.
		netRequest.code = 15008;
		fields.put("CustomerNo", AccountManager.getInstance().getUser().getCustomerNo(this));
		fields.put("BankAccountNo", bankInfo.getAccountNo());
		netRequest.params = RequestParams.buildSessionParams(this, fields);
		addRequest(netRequest);
	}

	/**
	 * Checks whether this card may be changed; the reply comes back under request code 20099 and
	 * is handled by handleChangeCardCheck.
	 */
	private void requestChangeCardCheck() {
		showProgress();
		Hashtable<String, String> fields = new Hashtable<String, String>();
		HttpRequest netRequest = new HttpRequest(ApiUrls.fillParams(ApiUrls.checkChangeCardUrl, null));
		// Must match the 20099 case in httpCompleted.
		netRequest.code = 20099;
		fields.put("UserId", AccountManager.getInstance().getUser().getCustomerNo(this));
		fields.put("OriginalBankCardNo", bankInfo.getBankCardNo());
		fields.put("OriginalBankAccountNo", bankInfo.getAccountNo());
		netRequest.params = RequestParams.buildSessionParams(this, fields);
		addRequest(netRequest);
	}

	@Override
	protected void onStop() {
		super.onStop();

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void initView() {
		titleBar = (GTitleBar) findViewById(IdRes.titlebar_bankcard_invalidate);
		TitleBarConfigurator.setupTitleBar(this, titleBar, 10, "银行卡详情");
		
		bankIcon = (ImageView) findViewById(IdRes.iv_bankicon);
		bankCardNameView = (TextView) findViewById(IdRes.tv_item_bankcardname);
		bankInvalidateView = (TextView) findViewById(IdRes.tv_item_bankcardinvalidate);
		bankCardNoView = (TextView) findViewById(IdRes.tv_item_bankcardno);
		changeBranchLayout = (RelativeLayout) findViewById(IdRes.rl_changebranch);

		bankIcon.setImageResource(BankNameUtil.getBankIconRes(bankInfo.getBankCode()));
		bankCardNameView.setText(bankInfo.getBankName());
		bankCardNoView.setText("尾号" + bankInfo.getBankCardNoLast4Digitals());
		// The invalid hint is hidden only when the status string is exactly "true"; any other
		// value shows it.
		bankInvalidateView.setVisibility(bankInfo.getBankStatus().equals("true")?View.GONE:View.VISIBLE);
		changeBranchLayout.setOnClickListener(this);

		changeCardLayout = (RelativeLayout) findViewById(IdRes.rl_changecard);
		infoIcon = (ImageView) findViewById(IdRes.iv_info);
		changeCardLayout.setOnClickListener(this);
		infoIcon.setOnClickListener(this);
		// The branch row depends on isNeedBranch, a separate flag from hasBranch, which controls
		// the query in onResume.
		if(bankInfo.isNeedBranch()){
			changeBranchLayout.setVisibility(View.VISIBLE);
		}else{
			changeBranchLayout.setVisibility(View.GONE);
		}

		bankBranchView = (TextView) findViewById(IdRes.bank_branck);
	}

	@Override
	protected void initListener() {
	}

	@Override
	public void httpCompleted(NetworkResponse result) {
		// The progress indicator is closed before the null check, so it also closes when no
		// response arrives.
		closeProgress();
		if (result != null) {
			// Responses of any other type are ignored without showing anything.
			if (result instanceof StringResponse) {
				StringResponse netResult = (StringResponse) result;
				DebugLogger.info("onlinechangecard", netResult.content);

				switch (netResult.requestId) {
				case 20099:

					handleChangeCardCheck(netResult.content);

					break;
					
				case 15008:
					handleBankBranchResponse(netResult.content);
					break;

				default:
					break;
				}
			}
		} else {
			// A null response shows an error with an empty message.
			showErrorMessage("");
		}
	}

	/**
	 * The result is shown through handler messages that reach obtainMsg. IsValid "false" sends
	 * MSG_CARD_INVALID with FaildMessage. Success "true" otherwise opens the password check with the
	 * returned ContextID. Success other than "true" sends MSG_FIRST_ERROR with FirstError, or
	 * MSG_ERROR_MESSAGE with the first ErrorMessage entry when FirstError is empty.
	 */
	private void handleChangeCardCheck(String result) {
		Message msg = Message.obtain();
		try {
			JSONObject jsonObject = new JSONObject(result);
			DebugLogger.info("getChangeCard---", result);
			// A missing key makes getString throw; the exception is only printed, so no dialog
			// appears and no page opens.
			if (jsonObject.getString("Success").equals("true")) {
				JSONObject object = jsonObject.getJSONObject("Data");
				if (object.getString("IsValid").equals("false")) {
					String Content = object.getString("FaildMessage");
					msg.what = MSG_CARD_INVALID;
					msg.obj = Content;
					handler.sendMessage(msg);
				} else {
					// Pushed before the password page starts, so returning through GoBackStack
					// lands back here.
					setGoBack();
					Intent intent = new Intent(FundBankCardManagementDetailActivity.this, FundPwdCheckActivity.class);
					intent.putExtra("ContextID", object.getString("ContextID"));
					// The type value and ContextID are forwarded as they are to the password check
					// page.
					intent.putExtra("type", 1234567);
					intent.putExtra(BankInfo.CLASSNAME, bankInfo);
					intent.putExtra("isFromCommonProcess", fromCommonProcess);
					startActivity(intent);
				}
			} else {
				String FailMessage = jsonObject.getString("FirstError");
				String errorMsg;
				if (TextFormatUtil.isEmptyValue(FailMessage)) {
					// Only the first entry of the ErrorMessage array is shown.
					errorMsg = jsonObject.getJSONArray("ErrorMessage").getString(0);
					msg.what = MSG_ERROR_MESSAGE;
					msg.obj = errorMsg;
					handler.sendMessage(msg);
				} else {
					// Reads the same FirstError value already held in FailMessage.
					errorMsg = jsonObject.getString("FirstError");
					msg.what = MSG_FIRST_ERROR;
					msg.obj = errorMsg;
					handler.sendMessage(msg);
				}

			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	
	private void handleBankBranchResponse(String result) {
		try {
			JSONObject jsonObject = new JSONObject(result);
			if (jsonObject.getString("Success").equals("true")) {
				JSONObject json = jsonObject.getJSONObject("Data");
				// A reply without bankCode leaves bankBranchInfo unchanged.
				if(json.has("bankCode")){//返回的网点信息是我们需要的
					bankBranchInfo = new BankBranchInfo(json);
					// runOnUiThread makes the view update run on the main thread whichever thread
					// delivered the reply.
					runOnUiThread(new BranchNameUpdater(this));
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Message codes used only between handleChangeCardCheck and obtainMsg; they must stay distinct
	 * from any other codes the shared handler receives.
	 */
	private static final int MSG_CARD_INVALID = 101;
	private static final int MSG_FIRST_ERROR = 102;
	private static final int MSG_ERROR_MESSAGE = 103;

	@Override
	public void obtainMsg(Message message) {
		// Codes other than the three below are ignored.
		switch (message.what) {

		case MSG_CARD_INVALID:
			String Content = (String) message.obj;
			// The hint dialog receives the server's failure text together with the bankCardAmount
			// passed in by the launching intent.
			ChangeCardHintDialog build = new ChangeCardHintDialog(FundBankCardManagementDetailActivity.this, Content, bankCardAmount);
			build.show();
			break;

		case MSG_FIRST_ERROR:
			String Content2 = (String) message.obj;
			DialogManager dialog2 = new DialogManager(this);
			// This case and MSG_ERROR_MESSAGE build the same single-button dialog; only the source
			// of the text differs.
			Dialog DialogFail = dialog2.showSingleButtonDialog(null, Content2, "确定", new DetailDismissListener(this));
			dialog2.showDialog(DialogFail);
			break;
		case MSG_ERROR_MESSAGE:
			String Content3 = (String) message.obj;
			DialogManager dialog3 = new DialogManager(this);
			Dialog DialogFail3 = dialog3.showSingleButtonDialog(null, Content3, "确定", new DetailDismissListener(this));
			dialog3.showDialog(DialogFail3);
			break;
		}
	}

	@Override
	public void onClick(View view) {
		if (view == changeBranchLayout) {
			// The return target is pushed before leaving, so the back key on the branch page can
			// come back here.
			setGoBack();
			Intent intent = new Intent(this, FundBankBranchValidateActivity.class);
			intent.putExtra(BankInfo.CLASSNAME, bankInfo);
			intent.putExtra("BankBranchInfo", bankBranchInfo);
			startActivity(intent);
		}else if(view==changeCardLayout){
			// The push happens before the check reply arrives, so it happens whether or not the
			// check passes.
			setGoBack();
			requestChangeCardCheck();
		}else if(view==infoIcon){
			DialogManager dialogManager = new DialogManager(this);
			// The dialog explains that a card change moves all fund shares to another card and
			// that the old card is closed once the change succeeds on day T+1. Cancel uses
			// DetailDismissListener, and the details button uses OpenAdClickListener.
			Dialog performQuestionDialog = dialogManager.showTwoButtonDialog(null, "换卡操作将把该卡上的全部基金份额转到您指定的另一张银行卡上,T+1日成功后原卡将被注销,注销后定投和预约计划自动取消,请在新卡上重新设置。", "取消", "了解详情", new DetailDismissListener(this),new OpenAdClickListener(this));
			dialogManager.showDialog(performQuestionDialog);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result;
		// Back goes through GoBackStack instead of the default finish, and returning true consumes
		// the key; every other key falls through to the superclass.
		switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:
				GoBackStack.goBack(this);
				result = true;
				break;
			default:
				result = super.onKeyDown(keyCode, event);
				break;
		}
		return result;
	}

	// Records this page as the target to return to through the back stack.
	@Override
	public void setGoBack() {
		Bundle bundle = new Bundle();
		// Stores this class's name under "back2" in a new bundle, which GoBackStack uses as the
		// return target.
		bundle.putString("back2", getClass().getName());
		GoBackStack.pushBundle(bundle);
	}

}
