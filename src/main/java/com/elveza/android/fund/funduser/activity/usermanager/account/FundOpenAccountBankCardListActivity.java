/*
 * Lists the banks a user can pick for account opening and passes the chosen one on. The list
 * starts from the copy held by OpenAccountBankListManager, and onResume fetches it from the server
 * (code 15012) only while that copy is empty. parseBankList filters the response, replaces
 * bankList and bankListInfo, and signals uiHandler so obtainMsg rebinds the list view. A tap on an
 * available bank either returns it as result 1, when the screen was opened to re-choose, or starts
 * FundOpenAccountRelevanceBankCardActivity with the bank and the user details taken from the
 * intent.
 */
package com.elveza.android.fund.funduser.activity.usermanager.account;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;

import com.elveza.android.fund.base.FundBaseActivity;
import com.elveza.android.fund.busi.TitleBarConfigurator;
import com.elveza.android.fund.busi.button.LeftButtonListener;
import com.elveza.android.fund.funduser.IdRes;
import com.elveza.android.fund.funduser.LayoutIds;
import com.elveza.android.fund.funduser.ui.OpenAccountBankCardListView;
import com.elveza.android.fund.funduser.util.OpenAccountBankInfo;
import com.elveza.android.fund.funduser.util.OpenAccountBankListManager;
import com.elveza.android.fund.ui.titlebar.GTitleBar;
import com.elveza.android.fund.util.CardConstants;
import com.elveza.android.fund.util.HandlerManager;
import com.elveza.android.fund.util.MessageCallback;
import com.elveza.android.fund.util.WeakHandler;
import com.elveza.android.fund.util.ActivityNavigator;
import com.elveza.android.fund.util.backstack.GoBackListener;
import com.elveza.android.fund.util.AppLog;
import com.elveza.android.fund.util.data.RequestParams;
import com.elveza.android.fund.util.url.ApiUrls;
import com.elveza.android.logevent.ClickEventLogger;
import com.elveza.android.network.request.HttpRequest;
import com.elveza.android.network.request.NetworkResponse;
import com.elveza.android.network.request.StringResponse;

import java.util.ArrayList;
import java.util.Hashtable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 银行列表/绑定银行卡列表
 *
 */
public class FundOpenAccountBankCardListActivity extends FundBaseActivity
        implements View.OnClickListener, AdapterView.OnItemClickListener, LeftButtonListener, MessageCallback, GoBackListener {

    private GTitleBar titleBar;
    private boolean isRechoose;// 是否是重新修改银行卡
    private OpenAccountBankCardListView bankCardListView;
    /**
     * Replaced in onCreate by the manager's list and later by each successful parse; a size of
     * zero is what triggers a fetch.
     */
    private ArrayList<OpenAccountBankInfo> bankList = new ArrayList<OpenAccountBankInfo>();
    private String bankListInfo = "";
    private WeakHandler uiHandler;
    private String contextId;
    private String realName;
    private String phoneNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.f_activity_openaccount_bankcard);
        // The handler is obtained before any request is sent, so parseBankList can always post to
        // it.
        uiHandler = HandlerManager.getInstance().getHandler(this);
        bankList = OpenAccountBankListManager.getInstance().getBankInfoList();
        bankListInfo = OpenAccountBankListManager.getInstance().getBankListInfo();
        // initData runs before initView; initView binds whatever list exists at that point, which
        // may be empty until the fetch completes.
        initData();
        initView();
    }

    @Override
    protected void initData() {
        if (getIntent() != null) {
            isRechoose = getIntent().getBooleanExtra("rechoose", false);
            contextId = getIntent().getStringExtra(
                    "contextID");
            realName = getIntent().getStringExtra("real_name");
            phoneNumber = getIntent().getStringExtra("phone_number");
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Any resume with an empty list fetches again, so a failed or empty earlier fetch is
        // retried on return to this screen.
        if (bankList.size() == 0) {
            requestBankList();
            showProgress();
        }
    }

    private void requestBankList() {
        HttpRequest httpRequest = new HttpRequest(ApiUrls.fillParams(ApiUrls.bankListAddUrl, null));
        httpRequest.code = 15012;
        // No request-specific parameters are added; only the session parameters are sent.
        httpRequest.params = RequestParams.buildSessionParams(this, new Hashtable<String, String>());
        sendRequest(httpRequest);
    }

    @Override
    public void httpCompleted(NetworkResponse response) throws JSONException {

        if (response != null) {
            if (response instanceof StringResponse) {
                StringResponse result = (StringResponse) response;
                switch (result.requestId) {
                    case 15012:
                        // Closing progress before parsing means malformed JSON cannot leave the
                        // spinner showing.
                        closeProgress();
                        parseBankList(result);
                        break;
                }
            }
        } else {
            showErrorMessage("");
        }
    }

    /**
     * 解析银行卡列表
     *
     * @param result
     * @throws JSONException
     */
    private void parseBankList(StringResponse result) throws JSONException {
        JSONObject json = new JSONObject(result.content);

        AppLog.info(result.content);
        ArrayList<OpenAccountBankInfo> tempList = new ArrayList<OpenAccountBankInfo>();

        boolean success = json.getBoolean("Success");
        if (success) {
            JSONArray bankCardListArray = json.getJSONObject("Data").getJSONArray("BankList");
            for (int i = 0; i < bankCardListArray.length(); i++) {
                // Entries whose Platform has '0' at index 3 are dropped, e.g. "1110" is skipped
                // while "1101" is kept. A missing Platform gives "", and any value shorter than
                // four characters makes startsWith false, so such entries are kept.
                if (!bankCardListArray.getJSONObject(i).optString("Platform").startsWith("0", 3)) {
                    tempList.add(new OpenAccountBankInfo(bankCardListArray.getJSONObject(i)));
                }
            }
            bankListInfo = json.getJSONObject("Data").getString("BankListInformation");
            // bankList is swapped only after the whole array parses, so a JSON error partway
            // through leaves the previous list in place.
            bankList = tempList;
            // The empty message reaches obtainMsg, which ignores its contents and rebinds the list
            // view.
            uiHandler.sendEmptyMessage(0);
        } else {
            String errorMessage = json.getString("FirstError");
            // On failure the list is left unchanged and FirstError is passed to
            // DelayedQueryRunnable on the UI thread.
            runOnUiThread(new DelayedQueryRunnable(this, errorMessage));
        }
    }

    @Override
    protected void initView() {
        titleBar = (GTitleBar) findViewById(IdRes.titlebar_bankcard_invalidate);
        TitleBarConfigurator.setupTitleBar(this, titleBar,
                10,
                "请选择开户银行卡");
        bankCardListView = (OpenAccountBankCardListView) findViewById(IdRes.lv_openaccount_bankcards);
        bankCardListView.setOptype(CardConstants.OPTYPE_OPEN_ACCOUNT);
        bankCardListView.setonItemClickListener(this);
        bankCardListView.setData(bankList, bankListInfo);
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Logs the same event as the title bar's left button before navigating back.
                ClickEventLogger.logEventOld(this, "kh.yhkxz.return");
                ActivityNavigator.goBack(this);
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setGoBack() {
        Bundle backBundle = new Bundle();
        backBundle.putString("back2", this.getClass().getName());
        ActivityNavigator.pushBundle(backBundle);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The tapped position indexes bankList directly; taps on entries that are not isAvalable
        // are ignored.
        if (bankList.get(i).isAvalable()) {
            ClickEventLogger.logEventOld(this, "kh.yhkxz.yhk");
            Intent intent = new Intent();
            // The selected pay channel is set on the bank object before that object is attached to
            // the intent.
            bankList.get(i).initSeletedPayChannel();

            intent.setClass(this, FundOpenAccountRelevanceBankCardActivity.class);
            intent.putExtra("OpenAccountBankInfo", bankList.get(i));
            intent.putExtra("fromBank", true).putExtra("contextID", contextId)
                    .putExtra("real_name", realName).putExtra("phone_number", phoneNumber);

            // When re-choosing, the bank goes back to the caller as result code 1 through
            // ActivityNavigator.goBack; otherwise a back entry is pushed and the next screen is
            // started.
            if (isRechoose) {
                setResult(1, intent);
                ActivityNavigator.goBack(this);
            } else {
                setGoBack();
                startActivity(intent);
            }
        }
    }

    @Override
    public void obtainMsg(Message msg) {
        bankCardListView.setData(bankList, bankListInfo);
    }

    @Override
    public void onLeftButtonClick() {
        // The title bar's left button behaves like the back key, with the same event logged.
        ClickEventLogger.logEventOld(this, "kh.yhkxz.return");
        ActivityNavigator.goBack(this);
    }
}
