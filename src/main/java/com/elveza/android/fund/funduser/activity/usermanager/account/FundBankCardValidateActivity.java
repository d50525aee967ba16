/*
 * Lets the user pick the province, city and branch of the bank behind the card passed in the
 * launching intent, then either hands the choice back to the caller or submits it to the server.
 * Provinces come from a fixed list; cities and branches are fetched in turn, and each new pick
 * clears the levels below it and requests the next list. Replies reach httpCompleted, which
 * dispatches them by request code to parse methods that post results and errors through
 * messageHandler for obtainMsg to show. When a branch is passed in, the form is prefilled and
 * locked until both list requests have ended, which reqCount tracks.
 */
package com.elveza.android.fund.funduser.activity.usermanager.account;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.elveza.android.fund.base.FundBaseActivity;
import com.elveza.android.fund.bean.BankBranchInfo;
import com.elveza.android.fund.bean.fundtrade.BankInfo;
import com.elveza.android.fund.busi.TitleBarConfigurator;
import com.elveza.android.fund.busi.button.LeftButtonListener;
import com.elveza.android.fund.funduser.IdRes;
import com.elveza.android.fund.funduser.LayoutIds;
import com.elveza.android.fund.ui.titlebar.GTitleBar;
import com.elveza.android.fund.util.AppUtils;
import com.elveza.android.fund.util.BankNameUtil;
import com.elveza.android.fund.util.HandlerManager;
import com.elveza.android.fund.util.MessageCallback;
import com.elveza.android.fund.util.NetworkUtil;
import com.elveza.android.fund.util.WeakHandler;
import com.elveza.android.fund.util.account.AccountManager;
import com.elveza.android.fund.util.ActivityNavigator;
import com.elveza.android.fund.util.backstack.GoBackListener;
import com.elveza.android.fund.util.log.DebugLogger;
import com.elveza.android.fund.util.data.RequestParams;
import com.elveza.android.fund.util.url.ApiUrls;
import com.elveza.android.logevent.ClickEventLogger;
import com.elveza.android.network.request.HttpRequest;
import com.elveza.android.network.request.NetworkResponse;
import com.elveza.android.network.request.RequestError;
import com.elveza.android.network.request.StringResponse;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Hashtable;

import lombok.SneakyThrows;

import org.json.JSONObject;

/**
 * 假如认证银行卡时候用到的界面
 * 
 */
public class FundBankCardValidateActivity extends FundBaseActivity implements DialogInterface.OnClickListener,
        View.OnClickListener, LeftButtonListener, MessageCallback, GoBackListener {

    private GTitleBar titleBar;

    /**
     * Obtained from HandlerManager for this activity; the parse methods, closeProgressDialog and
     * onCreate post to it, and obtainMsg handles what arrives.
     */
    private WeakHandler messageHandler;

    private TextView cardNameView;
    private TextView cardHintView;

    /**
     * submit
     */
    private Button submitButton;

    /**
     * 银行卡信息
     */
    private BankInfo bankInfo;

    /**
     * 银行支行信息
     */
    private BankBranchInfo branchInfo;

    /**
     * 省份
     */
    private TextView provinceView;
    /**
     * 城市
     */
    private TextView cityView;
    /**
     * 支行
     */
    private TextView branchView;

    /**
     * 省份选择Dialog
     */
    private AlertDialog provinceDialog;
    /**
     * Rebuilt from the shared builder on every city or branch click, so onClick(DialogInterface)
     * can tell which list an item came from by comparing against these fields.
     */
    private AlertDialog cityDialog;
    private AlertDialog branchDialog;

    /**
     * 对话框使用的builder
     */
    private AlertDialog.Builder dialogBuilder;

    /**
     * 开启添加卡模式
     */
    private boolean addCardMode;

    /**
     * Created lazily on submit and set back to null when hidden, so each submit builds a fresh
     * dialog.
     */
    private ProgressDialog submitProgressDialog;

    /**
     * Current pick at each level; a null selectedBranchName is what blocks submitting.
     */
    private String selectedProvince;
    private String selectedCity;
    private String selectedBranchName;
    private String selectedBranchCode;

    /**
     * Message codes for obtainMsg; a successful submit uses the literal code 2 instead.
     */
    private final int MSG_HIDE_PROGRESS = 1002;

    private final int MSG_LOAD_BRANCH = 1003;
    private final int MSG_SHOW_ERROR = 1004;

    /**
     * Toast shown when submit is pressed without a branch; moved on to the next missing level as
     * province and city are picked.
     */
    private String hintMessage = "请选择省份";

    private String[] provinces = new String[] { "北京市", "天津市", "河北省", "山西省", "内蒙古自治区", "辽宁省", "吉林省","黑龙江省",
	    "上海市", "江苏省","浙江省", "安徽省", "福建省", "江西省", "山东省", "河南省", "湖北省", "湖南省",
	    "广东省", "海南省", "广西壮族自治区", "重庆市","四川省", "贵州省", "云南省", "西藏自治区", "陕西省", "甘肃省", "青海省",
	    "宁夏回族自治区", "新疆维吾尔自治区"};

    /**
     * Filled by parseCityList and parseBranchList; branches and branchCodes are parallel arrays
     * read at the same dialog position, and while null their dialogs do not open.
     */
    private String[] cities;
    private String[] branches;
    private String[] branchCodes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.f_activity_bankcard_invalidate);
        messageHandler = HandlerManager.getInstance().getHandler(this);

        initData();

        if (bankInfo != null) {

            initView();
            // Prefill path: the passed branch fills every field and locks every control, and
            // reqCount starts at 0 so the progress closes and controls unlock only once the city
            // and branch replies (or failures) have raised it above 1.
            if (branchInfo != null) {
                reqCount = 0;
                showProgress();
                provinceView.setClickable(false);
                cityView.setClickable(false);
                branchView.setClickable(false);
                submitButton.setClickable(false);
                provinceView.setText(branchInfo.getProvince());
                cityView.setText(branchInfo.getCity());
                branchView.setText(branchInfo.getBranchName());
                selectedProvince = branchInfo.getProvince();
                selectedCity = branchInfo.getCity();
                selectedBranchName = branchInfo.getBranchName();
                selectedBranchCode = branchInfo.getBranchCode();

                requestCities();
                // The branch list is requested half a second later through MSG_LOAD_BRANCH, not
                // straight after the city request.
                messageHandler.sendEmptyMessageDelayed(MSG_LOAD_BRANCH, 500L);

            }
        }
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            bankInfo = (BankInfo) intent.getSerializableExtra(BankInfo.CLASSNAME);
            branchInfo = (BankBranchInfo) intent.getSerializableExtra("BankBranchInfo");
            // isaddcard decides whether submit returns the branch to the caller or sends it to the
            // server.
            addCardMode = intent.getBooleanExtra("isaddcard", false);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        NetworkUtil.checkNetwork(this);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Counts list replies and starts at 1, so outside the prefill path one reply is enough to
     * close the progress; in prefill it goes 0, then 1 after the city reply, then 2 after the
     * branch reply, which unlocks the form.
     */
    private int reqCount = 1;

    @Override
    public void httpCompleted(NetworkResponse rsp) {

        if (rsp != null) {
            String result = null;
            if (rsp instanceof StringResponse) {
                StringResponse r = (StringResponse) rsp;
                result = r.content;
                DebugLogger.info(result);

                // Dispatch on the code set on each HttpRequest: 15005 for cities, 15006 for
                // branches, 15007 for the branch submission.
                switch (r.requestId) {
                // 取得城市列表
                case 15005:
                    reqCount++;
                    if (reqCount > 1) {
                        closeProgress();
                    }
                    parseCityList(result);
                    break;

                // 取得支行列表
                case 15006:
                    reqCount++;
                    if (reqCount > 1) {
                        closeProgress();
                    }
                    parseBranchList(result);
                    break;

                // 提交支行信息
                case 15007:
                    // A submission reply only hides the submit dialog and leaves reqCount
                    // unchanged.
                    closeProgressDialog();
                    parseSubmitResult(result);
                    break;
                default:
                    break;
                }
            }

            // 列表请求已返回,恢复可点击
            if (reqCount > 1) {
                provinceView.setClickable(true);
                cityView.setClickable(true);
                branchView.setClickable(true);
                submitButton.setClickable(true);
            }

        } else {// 请求为空的异常
            // A null response counts as a failure: an error is shown and the submit dialog is
            // released.
            showErrorMessage("");
            closeProgressDialog();
        }
    }

    @Override
    public void closeProgressDialog() {
        // Only posts MSG_HIDE_PROGRESS; obtainMsg does the actual closing and re-enables the
        // submit button.
        messageHandler.sendEmptyMessage(MSG_HIDE_PROGRESS);
    }

    /**
     * 解析提交结果
     * 
     * @param result
     */
    @SneakyThrows
    private void parseSubmitResult(String result) {
        // @SneakyThrows lets a JSONException from malformed content propagate without a throws
        // clause.
        JSONObject json = new JSONObject(result);
        if (json.getBoolean("Success")) {
            // Code 2 makes obtainMsg show the success dialog.
            messageHandler.sendEmptyMessage(2);
        } else {
            Message msg = Message.obtain();
            msg.what = MSG_SHOW_ERROR;
            msg.obj = json.getString("FirstError");
            messageHandler.sendMessage(msg);
        }
    }

    /**
     * 解析支行列表
     * 
     * @param result
     */
    @SneakyThrows
    private void parseBranchList(String result) {
        JSONObject json = new JSONObject(result);
        if (json.getBoolean("Success")) {
            String branchStr = json.getString("Data");
            // Data is a comma-separated list of name|code entries, e.g. "A|001,B" gives branches
            // [A, B] and codes [001, ""].
            String[] branchDatas = branchStr.split(",");
            String[] tempCities = new String[branchDatas.length];
            String[] codes = new String[branchDatas.length];
            for (int i = 0; i < branchDatas.length; i++) {
                // Index 0 is the display name and index 1, when present, is the code.
                String[] parts = branchDatas[i].split("\\|");
                tempCities[i] = parts[0];
                codes[i] = parts.length > 1 ? parts[1] : "";
            }
            // Both arrays are replaced together so their indexes stay aligned.
            branches = tempCities;
            branchCodes = codes;
        } else {
            Message msg = Message.obtain();
            msg.what = MSG_SHOW_ERROR;
            msg.obj = json.getString("FirstError");
            messageHandler.sendMessage(msg);
        }

    }

    /**
     * 获取城市列表
     * 
     * @param result
     */
    @SneakyThrows
    private void parseCityList(String result) {
        JSONObject json = new JSONObject(result);
        if (json.getBoolean("Success")) {
        	String strListCity = json.getString("Data");
            String[] iCitylist;
            // Cities arrive as one comma-separated string, e.g. "X,Y" yields two entries.
            iCitylist = strListCity.split(",");
            cities = iCitylist;
            
        } else {
            Message msg = Message.obtain();
            msg.what = MSG_SHOW_ERROR;
            msg.obj = json.getString("FirstError");
            messageHandler.sendMessage(msg);
        }
    }

    @Override
    protected void initView() {

        titleBar = (GTitleBar) findViewById(IdRes.titlebar_bankcard_invalidate);
        TitleBarConfigurator.setupTitleBar(this, titleBar,
                10, "填写支行信息");

        cardNameView = (TextView) findViewById(IdRes.textview_cardname);
        cardHintView = (TextView) findViewById(IdRes.textview_cardhint);

        // Shows the bank's hotline in an underlined colour; clicking this view dials the number.
        cardHintView.setText((Html.fromHtml("<font color='#385487'><u>"
                + BankNameUtil.getBankHotline(bankInfo.getBankCode()) + "</u></font>")));
        cardHintView.setOnClickListener(this);
        // With bank name B and last digits 1234 this reads 银行卡:B|1234.
        cardNameView.setText("银行卡:"
                + bankInfo.getBankName()
                + "|"
                + bankInfo.getBankCardNoLast4Digitals());

        submitButton = (Button) findViewById(IdRes.button_bankvalidate_submit);
        submitButton.setOnClickListener(this);
        provinceView = (TextView) findViewById(IdRes.tv_chooseprovince);
        cityView = (TextView) findViewById(IdRes.tv_choosecity);
        branchView = (TextView) findViewById(IdRes.tv_choosebranchbank);

        provinceView.setOnClickListener(this);
        cityView.setOnClickListener(this);
        branchView.setOnClickListener(this);

        // One builder serves all three dialogs; every create call reuses it with a new title and
        // item list.
        dialogBuilder = new AlertDialog.Builder(this);
        // Built once here because the province list never changes.
        provinceDialog = dialogBuilder.setIcon(android.R.drawable.ic_dialog_info).setTitle("选择省份")
                .setItems(provinces, this).create();
    }

    @Override
    public void exception(Exception exception, RequestError errorbean) {
        // A failed request counts as a reply too, so the prefill lock is still released once both
        // list requests have ended.
        closeProgressDialog();
        reqCount++;
        if (reqCount > 1) {
            closeProgress();
            provinceView.setClickable(true);
            cityView.setClickable(true);
            branchView.setClickable(true);
            submitButton.setClickable(true);
        }
        super.exception(exception, errorbean);
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onClick(View v) {
        if (v == submitButton) {

            // No branch chosen yet: show the hint naming the first missing level instead of
            // submitting.
            if (selectedBranchName == null) {
                Message msg = Message.obtain();
                msg.what = MSG_SHOW_ERROR;
                msg.obj = hintMessage;
                messageHandler.sendMessage(msg);
            } else {
                // 流量统计上报
                ClickEventLogger.logEventOld(FundBankCardValidateActivity.this, "bk.zhxx.done");

                // Add-card mode returns the picks under BankBranchInfo with result code 1, reusing
                // the passed-in branch object when there is one.
                if (addCardMode) {
                    if (branchInfo == null) {
                        branchInfo = new BankBranchInfo();
                    }
                    Intent intent = new Intent();
                    branchInfo.setBankCode(bankInfo.getBankCode());
                    branchInfo.setBranchCode(selectedBranchCode);
                    branchInfo.setBranchName(selectedBranchName);
                    branchInfo.setCity(selectedCity);
                    branchInfo.setProvince(selectedProvince);
                    intent.putExtra("BankBranchInfo", branchInfo);
                    setResult(1, intent);
                    ActivityNavigator.goBack(FundBankCardValidateActivity.this);
                } else {
                    // Otherwise the branch goes to the server, and the submit button stays
                    // disabled until MSG_HIDE_PROGRESS reaches obtainMsg.
                    submitBranch();
                    if (submitProgressDialog == null) {
                        submitButton.setEnabled(false);
                        submitProgressDialog = new ProgressDialog(this);
                        submitProgressDialog.setCancelable(false);
                        submitProgressDialog.setCanceledOnTouchOutside(false);
                        submitProgressDialog.setMessage("提交中…");
                    }
                    submitProgressDialog.show();
                }

            }
        } else if (v == provinceView) {
            ClickEventLogger.logEventOld(FundBankCardValidateActivity.this, "bk.zhxx.sf");
			provinceDialog.show();
        } else if (v == cityView) {
            ClickEventLogger.logEventOld(FundBankCardValidateActivity.this, "bk.zhxx.cs");
            // City and branch dialogs open only after their lists have loaded and are rebuilt each
            // time from the current arrays.
            if (cities != null) {
                cityDialog = dialogBuilder.setIcon(android.R.drawable.ic_dialog_info).setTitle("选择城市")
                        .setItems(cities, this).create();
                cityDialog.show();
            }
        } else if (v == branchView) {
            ClickEventLogger.logEventOld(FundBankCardValidateActivity.this, "bk.zhxx.zh");
            if (branches != null) {
                branchDialog = dialogBuilder.setIcon(android.R.drawable.ic_dialog_info).setTitle("选择支行")
                        .setItems(branches, this).create();
                branchDialog.show();
            }
        } else if (v == cardHintView) {// 客服电话
            ClickEventLogger.logEventOld(FundBankCardValidateActivity.this, "bk.zhxx.hotline");
            AppUtils.dialPhone(this, BankNameUtil.getBankHotlineNumber(bankInfo.getBankCode()));
        }

    }

    private void submitBranch() {
        HttpRequest hrr = new HttpRequest(ApiUrls.changeBranchUrl);
        // Sent with no retries and an end time of 70000.
        hrr.setRetryLimit(0);
        hrr.setEndTime(70000L);
        hrr.code = 15007;

        // ********************************
        // 页面参数
        // ********************************
        Hashtable<String, String> ht_Other = new Hashtable<String, String>();
        // The server identifies the card by customer number and account number and gets the chosen
        // branch code as BranchID.
        ht_Other.put("CustomerNo", AccountManager.getInstance().getUser().getCustomerNo(this));
		ht_Other.put("BankAccountNo", bankInfo.getAccountNo());
		ht_Other.put("BranchID", selectedBranchCode);

        hrr.params = RequestParams.buildSessionParams(this, ht_Other);
        sendRequest(hrr);
    }

    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean returnBool;
		switch (keyCode) {
		// Back is consumed after logging and navigating back, so the default handling is skipped.
		case KeyEvent.KEYCODE_BACK:
			ClickEventLogger.logEventOld(FundBankCardValidateActivity.this, "bk.zhxx.return");
			ActivityNavigator.goBack(this);
			returnBool = true;
			break;

		default:
			returnBool = super.onKeyDown(keyCode, event);
			break;
		}
		return returnBool;
	}

    @Override
    public void setGoBack() {
        // Records this activity's class name under back2 on the navigator's bundle stack.
        Bundle data = new Bundle();
        data.putString("back2", FundBankCardValidateActivity.this.getClass().getName());
        ActivityNavigator.pushBundle(data);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        if (dialog == provinceDialog) {
        	// Re-picking the same province does nothing; a new one clears the city and branch
        	// picks and lists, then loads that province's cities.
        	if (selectedProvince == null || !selectedProvince.equals(provinces[which])) {
    		    selectedProvince = provinces[which];
    		    provinceView.setText(selectedProvince);
    		    cityView.setText("请选择城市");
    		    branchView.setText("请选择正确的支行");
    		    hintMessage = "请选择城市";
    		    selectedCity = null;
    		    selectedBranchName = null;
    		    cities = null;
    		    branches = null;
    		    requestCities();
    		}
        	
        } else if (dialog == cityDialog) {
            // Same rule one level down: a new city clears the branch pick and list and loads that
            // city's branches.
            if (selectedCity == null || !selectedCity.equals(cities[which])) {
                selectedCity = cities[which];
                cityView.setText(selectedCity);
                branchView.setText("请选择正确的支行");
                hintMessage = "请选择正确的支行";
                selectedBranchName = null;
                branches = null;
                requestBranches();
            }

        } else if (dialog == branchDialog) {

            // One index reads both parallel arrays, giving the code later sent as BranchID.
            selectedBranchName = branches[which];
            selectedBranchCode = branchCodes[which];
            branchView.setText(selectedBranchName);
        }

    }

    private void requestCities() {
        HttpRequest hrr = new HttpRequest(
                ApiUrls.fillParams(ApiUrls.branchBankCitiesUrl, null));
        hrr.code = 15005;
        Hashtable<String, String> ht_Other = new Hashtable<>();
        ht_Other.put("BankCode", bankInfo.getBankCode());
        // The province name is URL-encoded and upper-cased before sending.
        ht_Other.put("Provience", urlEncode(selectedProvince));
        ht_Other.put("type", "getcitys");

        hrr.params = RequestParams.buildSessionParams(this, ht_Other);
        sendRequest(hrr);
        showProgress();
    }

	/**
	 * URL-encodes as UTF-8, then upper-cases the whole result, so ASCII letters change too, e.g.
	 * "ab c" becomes "AB+C"; returns the empty string if UTF-8 is unsupported.
	 */
	public String urlEncode(String cityName) {
	    String result = "";
	    try {
	        result = URLEncoder.encode(cityName, "UTF-8").toUpperCase();
	    } catch (UnsupportedEncodingException e) {
	        e.printStackTrace();
	    }
	    return result;
	}

    /**
     * 获取城市支行列表
     */
    private void requestBranches() {
        HttpRequest hrr = new HttpRequest(ApiUrls.fillParams(
                ApiUrls.branchBanksUrl, null));
        hrr.code = 15006;
        Hashtable<String, String> ht_Other = new Hashtable<String, String>();
        ht_Other.put("type", "getbranchs");
        ht_Other.put("BankCode", bankInfo.getBankCode());
        ht_Other.put("City", urlEncode(selectedCity));
        hrr.params = RequestParams.buildSessionParams(this, ht_Other);
        sendRequest(hrr);
        // Progress is shown after sending and hidden by closeProgress in httpCompleted or
        // exception.
        showProgress();
    }

    @Override
    public void obtainMsg(Message msg) {
        // Acts only if the submit dialog is showing, then re-enables submit.
        if (msg.what == MSG_HIDE_PROGRESS) {
            if (submitProgressDialog != null && submitProgressDialog.isShowing()) {
                submitProgressDialog.cancel();
                submitProgressDialog = null;
                submitButton.setEnabled(true);
            }
        } else if (msg.what == 2) {
            // Success dialog with a single OK button whose click goes to ValidateFinishListener.
            dialogUtil.showDialog(dialogUtil.showSingleButtonDialog("温馨提示", "设置支行成功", "确定",
                            new ValidateFinishListener(FundBankCardValidateActivity.this)));
        } else if (msg.what == MSG_LOAD_BRANCH) {
            requestBranches();
        } else if(msg.what == MSG_SHOW_ERROR )
        {
            // Errors from the parse methods and the missing-pick hint arrive here as the message's
            // string.
            dialogUtil.postToast((String) msg.obj);
        }
    }

    @Override
    public void onLeftButtonClick() {
        // The title-bar back button behaves like the back key and logs the same event.
        ClickEventLogger.logEventOld(FundBankCardValidateActivity.this, "bk.zhxx.return");
		ActivityNavigator.goBack(this);
    }
}
