/*
 * Shows a fixed-term fund's holdings list and drives the sell flow for it. The holding data
 * arrives as a serialized intent extra and feeds the list adapter. A sell-button click sends a
 * pre-sell check request, whose response is flattened into sellItems before FundSelectRunnable
 * runs on the UI thread, and goToSell turns a chosen AppointInfo into AssetsData for
 * RedemptionHelper. The title bar's second right button fetches a withdrawal list instead. Both
 * requests share currentRequest, so acceptResponse lets through only the reply to whichever
 * request was sent last.
 */
package com.elveza.android.fund.fixedpalm.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.elveza.android.fund.base.FundBaseActivity;
import com.elveza.android.fund.bean.fundtrade.AssetsData;
import com.elveza.android.fund.bean.fundtrade.FixedFundAssetsFundData;
import com.elveza.android.fund.bean.fundtrade.FixedFundAssetsFundHoldData;
import com.elveza.android.fund.bean.fundtrade.FixedWithdrawalsBean;
import com.elveza.android.fund.busi.TitleBarConfigurator;
import com.elveza.android.fund.busi.button.RightSecondButtonListener;
import com.elveza.android.fund.fixedpalm.FixedPalmLayouts;
import com.elveza.android.fund.centralis.CentralisResourceIds;
import com.elveza.android.fund.fixedpalm.data.AppointInfo;
import com.elveza.android.fund.fixedpalm.ui.FixedFundSellDialog;
import com.elveza.android.fund.ui.titlebar.GTitleBar;
import com.elveza.android.fund.util.BankNameUtil;
import com.elveza.android.fund.util.NetworkUtil;
import com.elveza.android.fund.util.RedemptionHelper;
import com.elveza.android.fund.util.account.AccountManager;
import com.elveza.android.fund.util.backstack.GoBackStack;
import com.elveza.android.fund.util.log.DebugLogger;
import com.elveza.android.fund.util.data.RequestParams;
import com.elveza.android.fund.util.url.ApiUrls;
import com.elveza.android.network.request.HttpRequest;
import com.elveza.android.network.request.NetworkResponse;
import com.elveza.android.network.request.Request;
import com.elveza.android.network.request.StringResponse;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as click listener for sell buttons, whose tag must hold the row's
 * FixedFundAssetsFundHoldData, and as RightSecondButtonListener for the title-bar request.
 */
public class FundFixedFundSellDetailActivity extends FundBaseActivity implements View.OnClickListener, RightSecondButtonListener {

    private GTitleBar titleBar;
    private ListView fundListView;

    /**
     * Message codes for uiHandler; handleMessage relies only on their being distinct.
     */
    private final int emptyMessage = 888;
    private final int refreshMessage = 899;
    private final int listMessage = 666;
    FixedFundSellDialog sellPickerDialog;
    /**
     * Refilled on each successful pre-sell check response and cleared first, so repeated checks
     * never pile up items.
     */
    List<AppointInfo> sellItems = new ArrayList<>();
    RelativeLayout tipLayout;
    LinearLayout dataUpLayout;
    /**
     * Stays null when the activity was started without the extra, and then the list gets no
     * adapter.
     */
    private FixedFundAssetsFundData assetsFundData;
    FundHoldAdapter holdAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(FixedPalmLayouts.activity_fixedfund_sell_details);
        // initData must run before initView because initListView builds the adapter from
        // assetsFundData.
        initData();
        initView();
    }

    @Override
    protected void initView() {
        dataUpLayout = (LinearLayout) findViewById(CentralisResourceIds.data_up_layout);
        tipLayout = (RelativeLayout) findViewById(CentralisResourceIds.txt_tip);
        initTitleBar();
        initListView();
    }

    private void initTitleBar() {
        titleBar = (GTitleBar) findViewById(CentralisResourceIds.fixed_withdrawals_titlebar);
        TitleBarConfigurator.setupTitleBar(this, titleBar, 10, "持有明细");
    }

    private void initListView() {
        fundListView = (ListView) findViewById(CentralisResourceIds.fixed_listview_fund_withdrawals);
        // Without holding data the ListView is left with no adapter at all, rather than an empty
        // one.
        if (null != assetsFundData) {
            holdAdapter = new FundHoldAdapter(this, assetsFundData.getHoldFundList());
            fundListView.setAdapter(holdAdapter);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, not only at creation.
        NetworkUtil.checkNetwork(this);
    }

    @Override
    protected void initData() {
        Intent getIntent = getIntent();
        if (null != getIntent) {
            // A missing extra leaves null here, while an extra of another type would throw
            // ClassCastException at this cast.
            assetsFundData = (FixedFundAssetsFundData) getIntent.getSerializableExtra("FixedFundAssetsFundData");
        }

    }

    @Override
    protected void initListener() {

    }

    /**
     * Created during construction on the main thread, so it is bound to the main looper and
     * postMessage can be called from any thread before views are touched.
     */
    private Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case refreshMessage:
                    break;
                // An empty withdrawal list hides the data area.
                case emptyMessage:
                    dataUpLayout.setVisibility(View.GONE);
                    break;
                // A non-empty withdrawal list makes the tip layout visible.
                case listMessage:
                    tipLayout.setVisibility(View.VISIBLE);
                    break;
            }
        }
    };

    /**
     * msg.obj carries the payload, which may be null, to uiHandler for the main-thread updates
     * above.
     */
    private void postMessage(int messageType, Object msgObj) {
        Message msg = new Message();
        msg.what = messageType;
        msg.obj = msgObj;
        uiHandler.sendMessage(msg);
    }


    /**
     * Holds the most recent request from either sender; overwriting it makes acceptResponse reject
     * replies to any earlier request.
     */
    private Request currentRequest;
    /*
    *
    * 请求定期宝撤单列表
    * */
    protected void onDownloadComplete()
    {
        // Requests the withdrawal list for the logged-in customer under code 10115, which
        // httpCompleted uses to route the reply. It goes through addRequest, while the pre-sell
        // check uses sendRequest.
        showProgress();
        String customerNo = AccountManager.getInstance().getUser().getCustomerNo(FundFixedFundSellDetailActivity.this);
        String url = ApiUrls.fillParams(ApiUrls.dqbRevokeListUrl, null);
        HttpRequest request = new HttpRequest(url);
        Hashtable<String, String> params = new Hashtable<String, String>();
        params.put("uid", customerNo);

        request.params = RequestParams.buildSessionParams(this, params);
        request.code = 10115;
        currentRequest = request;
        addRequest(request);
    }

    /**
     * Captured when the check is sent and stamped onto every AppointInfo built from its reply, so
     * it reflects the row that was clicked.
     */
    private boolean canRedeem = false;

    /**
     * 卖出前置校验
     */
    private void requestRedemptCheck(FixedFundAssetsFundHoldData fundHoldData){
        canRedeem = fundHoldData.allowRedempt();
        HttpRequest request = new HttpRequest(ApiUrls.financialSharesUrl);

        Hashtable<String, String> params = new Hashtable<>();
        fundHoldData.getAllowRedemptDateColor(this);
        // SellWay is 0 when the holding allows redemption now and 1 otherwise. RedemptDate carries
        // the next expiry date in both cases, and FundType is always 2 here.
        if (fundHoldData.allowRedempt()) {
            params.put("SellWay", "0");
        } else {
            params.put("SellWay", "1");
        }
        params.put("RedemptDate", fundHoldData.getNextExpireDate());
        params.put("FundType", "2");
        params.put("FundCode", fundHoldData.getFundCode());
        params.put("UserId",AccountManager.getInstance().getUser().getCustomerNo(this));

        request.params = RequestParams.buildSessionParams(this, params);
        // Code 10093 selects the pre-sell parsing branch in httpCompleted.
        request.code = 10093;
        currentRequest = request;
        sendRequest(request);
        showProgress();
    }

    @Override
    public void httpCompleted(NetworkResponse response) throws JSONException {
        // A null response returns before closeProgress, so the progress indicator stays up in that
        // case.
        if (response == null) {
            return;
        }
        closeProgress();
        if (response instanceof StringResponse) {
            StringResponse strResponse = (StringResponse) response;
            switch (strResponse.requestId) {
                case 10115: {
                    DebugLogger.info("定期宝撤单>>>>>>>>", (strResponse).content);

                    JSONObject object = new JSONObject((strResponse).content);
                    // A missing Success or Data key throws JSONException out of httpCompleted,
                    // since this branch has no catch, unlike the 10093 branch.
                    if (object.getBoolean("Success")) {
                        JSONArray data_array = object.getJSONArray("Data");
                        if (data_array.length() > 0) {
                            List<FixedWithdrawalsBean> withdrawalsBeens = new ArrayList<>();
                            FixedWithdrawalsBean record = null;
                            JSONObject list_json = null;
                            // Each Data element becomes one FixedWithdrawalsBean filled by
                            // setListData; for example, three elements give a three-item list
                            // posted with listMessage.
                            for (int i = 0, k = data_array.length(); i < k; i++) {
                                record = new FixedWithdrawalsBean();
                                list_json = data_array.getJSONObject(i);
                                record.setListData(list_json);
                                withdrawalsBeens.add(record);
                            }
                            postMessage(listMessage, withdrawalsBeens);
                        } else {
                            postMessage(emptyMessage, null);
                        }
                    } else {
                        // The server's FirstError text is shown unchanged.
                        dialogUtil.showMessage(object.getString("FirstError"));

                    }
                }
                    break;
                // Parsing errors in this branch are caught and reported with a generic message.
                // FundSelectRunnable still runs afterwards with whatever sellItems then holds.
                case 10093: {
                    closeProgress();
                    JSONObject object;
                    try {
                        object = new JSONObject((strResponse).content);
                        if (object.getBoolean("Success")) {
                            // Cleared only on success, so a failed check or a thrown JSONException
                            // keeps the previous items.
                            sellItems.clear();
                            JSONObject data = object.getJSONObject("Data");
                            JSONArray funds = data.optJSONArray("Funds");
                            if (funds != null && funds.length() > 0) {
                                // Flattens three levels into one list, with one AppointInfo per
                                // Shares entry that also copies its fund's and financial share's
                                // fields. For example, one fund with two FinancialShares of three
                                // Shares each yields six items, and a missing Funds,
                                // FinancialShares or Shares array adds none.
                                for (int i = 0; i < funds.length(); i++) {
                                    JSONObject jsonObject = funds.getJSONObject(i);
                                    JSONArray financialShares = jsonObject.optJSONArray("FinancialShares");
                                    for (int j = 0; financialShares != null && j < financialShares.length(); j++) {
                                        JSONObject financialShare = financialShares.optJSONObject(j);
                                        JSONArray shares = financialShare.optJSONArray("Shares");
                                        for (int k = 0; shares != null && k < shares.length(); k++) {
                                            JSONObject share = shares.optJSONObject(k);
                                            AppointInfo appointInfoData = new AppointInfo();
                                            // The trailing comments name the JSON key each setter
                                            // receives. goToSell reads them back through the
                                            // matching getters, so getStatus returns
                                            // AvailableShare and getSubtitle returns the
                                            // share-level BankCardNo.
                                            appointInfoData.setSubject(jsonObject.optString("FundCode", ""));//FundCode
                                            appointInfoData.setBankCardNo(jsonObject.optString("FundName", ""));//FundName
                                            appointInfoData.setAutoRenew(jsonObject.optBoolean("EnableSg", false));//EnableSg
                                            appointInfoData.setConfirmed(jsonObject.optBoolean("EnableRg", false));//EnableRg
                                            appointInfoData.setEnabled(jsonObject.optBoolean("EnableSh", false));//EnableSh
                                            appointInfoData.setBankName(financialShare.optString("BankCode", ""));//BankCode
                                            appointInfoData.setFundCode(financialShare.optString("BankName", ""));//BankName
                                            appointInfoData.setBankAccount(financialShare.optString("BankCardNo", ""));//BankCardNo
                                            appointInfoData.setAmount(financialShare.optString("ShareId", ""));//ShareId
                                            appointInfoData.setConfirmDate(financialShare.optString("TotalShare", ""));//TotalShare
                                            appointInfoData.setStatus(financialShare.optString("AvailableShare", ""));//AvailableShare
                                            appointInfoData.setDeadline(financialShare.optString("ShareRegisterDate", ""));//ShareRegisterDate
                                            appointInfoData.setOrderType(financialShare.optString("ExpirationDateFormat", ""));//ExpirationDateFormat
                                            appointInfoData.setRemark(financialShare.optString("ExpirationDate", ""));//ExpirationDate
                                            // IsExpired defaults to 0 when absent, and goToSell
                                            // sends 0 to the first redemption path.
                                            appointInfoData.setRedeemType(financialShare.optInt("IsExpired", 0));//IsExpired
                                            appointInfoData.setCancelFlag(financialShare.optString("DrawAccountDate", ""));//DrawAccountDate
                                            appointInfoData.setApplyDate(share.optString("BankAccountNo", ""));//BankAccountNo
                                            appointInfoData.setPageTitle(share.optString("BankCode", ""));//BankCode
                                            appointInfoData.setPassword(share.optString("BankName", ""));//BankName
                                            appointInfoData.setSubtitle(share.optString("BankCardNo", ""));//BankCardNo
                                            appointInfoData.setHint(share.optString("ShareId", ""));//ShareId
                                            appointInfoData.setTip(share.optString("AvailableShare", ""));//AvailableShare

                                            appointInfoData.setSelected(canRedeem);

                                            sellItems.add(appointInfoData);
                                        }
                                    }
                                }
                            }

                        } else {
                            dialogUtil.showMessage(object.getString("FirstError"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        dialogUtil.showMessage("数据异常，请稍候再试");
                    }
                    // Posted to the UI thread after every 10093 reply, whether it succeeded,
                    // failed or threw during parsing.
                    runOnUiThread(new FundSelectRunnable(this));
                }
                    break;
            }
        }
    }



    @Override
    public boolean acceptResponse(Request request) {
        // Equality with the last request sent filters out replies to superseded requests.
        return request.equals(currentRequest);
    }

    /**
     * 根据卖出类型点击到不同界面
     **/
    void goToSell(AppointInfo data) {
        try {
            // getStatus holds the financial share's AvailableShare, so a value of 0 or less, such
            // as "0.00", stops the sell here. Text that fails to parse is ignored and the sell
            // continues.
            double parseDouble = Double.parseDouble(data.getStatus());
            if (parseDouble <= 0) {
                return;
            }
        } catch (Exception e) {

        }
        AssetsData assetsData = new AssetsData();
        assetsData.setFundCode(data.getSubject()); // 基金代码--
        assetsData.setFundName(data.getBankCardNo());
        String bankNo = data.getSubtitle();
        // Keeps only the last four characters of the share-level card number, so "123456789" gives
        // "6789". A value shorter than four characters makes substring throw.
        bankNo = bankNo.substring(bankNo.length() - 4);
        assetsData.setBankCardNo(bankNo);
        assetsData.setBankCode(data.getPageTitle());
        assetsData.setBankAccount(data.getApplyDate());
        // The bank name is looked up from the share-level BankCode instead of being taken from the
        // reply's BankName.
        assetsData.setBankName(BankNameUtil.getBankName(data.getPageTitle()));
        assetsData.setAvailableShare(data.getTip());
        assetsData.setTotalShare(data.getConfirmDate());
        assetsData.setShareID(data.getAmount());
        assetsData.setExpirationDate(data.getRemark());
        // IsExpired of 0 opens startRedemptionNext and any other value opens
        // startRedemptionNextWay1. Both receive the same AssetsData and the constant 3.
        if (data.getRedeemType() == 0) {
            RedemptionHelper.startRedemptionNext(this, 3, assetsData);
        } else {
            RedemptionHelper.startRedemptionNextWay1(this, 3, assetsData);
        }
    }

    @Override
    public void onRightSecondButtonClick() {
        // After posting refreshMessage, it shows progress and requests the withdrawal list. That
        // request replaces currentRequest, so a pending pre-sell check reply would then be
        // ignored.
        postMessage(refreshMessage, null);
        showProgress();
        onDownloadComplete();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == CentralisResourceIds.button_sell) {
            // The tag must be the row's FixedFundAssetsFundHoldData; a null tag would fail in
            // requestRedemptCheck at allowRedempt.
            requestRedemptCheck((FixedFundAssetsFundHoldData) v.getTag());
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result;
        // Back is handled by GoBackStack and consumed, so the key's default handling does not run;
        // other keys go to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            GoBackStack.goBack(this);
            result = true;
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }
}
