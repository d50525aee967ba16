/*
 * Shows the detail of one stopped investment plan and lets the user open the recovery screen for
 * it. initData takes the plan's serial number and fund code from the "Detail" parcelable in the
 * launching intent. onCreate then builds the views and sends request 2211 for the plan detail.
 * httpCompleted parses the reply into string fields and posts msgDetailLoaded to the handler, and
 * obtainMsg fills the preview rows and enables the recover button. A click on that button forwards
 * the loaded fields to FundThrowRecoverActivity and pushes this class onto GoBackStack as the
 * return target.
 */
package com.elveza.android.fund.fundthrow.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.elveza.android.fund.base.FundBaseActivity;
import com.elveza.android.fund.bean.fundtrade.InvestmentPlanDetail;
import com.elveza.android.fund.busi.TitleBarConfigurator;
import com.elveza.android.fund.fundthrow.ColorResourceIds;
import com.elveza.android.fund.fundthrow.LayoutIds;
import com.elveza.android.fund.fundthrow.ViewIds;
import com.elveza.android.fund.ui.PreviewItem;
import com.elveza.android.fund.ui.titlebar.GTitleBar;
import com.elveza.android.fund.util.HandlerManager;
import com.elveza.android.fund.util.MessageCallback;
import com.elveza.android.fund.util.NetworkUtil;
import com.elveza.android.fund.util.TextFormatUtil;
import com.elveza.android.fund.util.WeakHandler;
import com.elveza.android.fund.util.backstack.GoBackListener;
import com.elveza.android.fund.util.backstack.GoBackStack;
import com.elveza.android.fund.util.FixedDepositRepository;
import com.elveza.android.fund.util.log.DebugLogger;
import com.elveza.android.fund.util.data.RequestParams;
import com.elveza.android.fund.util.url.ApiUrls;
import com.elveza.android.network.request.HttpRequest;
import com.elveza.android.network.request.NetworkResponse;
import com.elveza.android.network.request.RequestError;
import com.elveza.android.network.request.StringResponse;

import java.util.Hashtable;

import org.json.JSONException;
import org.json.JSONObject;

public class FundThrowDetailTerminateActivity extends FundBaseActivity implements View.OnClickListener, MessageCallback, GoBackListener {

    private GTitleBar titleBar;
    /**
     * Serial number of the plan. It is sent as "Sno" in the detail request and passed on to the
     * recover screen. Unlike the other fields it is package-private.
     */
    String businSerialNo;
    private String fundName;
    private String chargeType;
    private String payBankName;
    private String payBankCard;
    private String periodType;
    private String periodName;
    /**
     * Raw amount string from the reply. It is displayed through formatTwoDecimals with a yuan
     * suffix, and the unformatted value is handed to the recover screen.
     */
    private String amountOrVol;

    private PreviewItem fundNameItem;
    private PreviewItem chargeTypeItem;
    private PreviewItem payAccountItem;
    private PreviewItem chargeDateItem;
    private PreviewItem chargePeriodItem;
    private PreviewItem chargeAmountItem;

    private String fundCode;

    private TextView recoverView;
    /**
     * Account text read from the "ReletiveBank" key; it fills the pay account row and is forwarded
     * as "payaccount".
     */
    private String relativeBank;

    private WeakHandler messageHandler;
    /**
     * What codes for messages posted to messageHandler. obtainMsg acts on msgDetailLoaded;
     * msgLoadError is posted when the reply cannot be parsed.
     */
    private final int msgDetailLoaded = 1002;
    private final int msgLoadError = 1003;
    private InvestmentPlanDetail investmentPlanDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.f_activity_fundthrow_detail_terminate);
        // Must be assigned before requestNewCToken runs, because httpCompleted posts to this
        // handler.
        messageHandler = HandlerManager.getInstance().getHandler(this);

        // initData has to run before initView, since initView checks fundCode against
        // FixedDepositRepository. In the reverse order the check would see a null code.
        initData();
        initView();
        requestNewCToken();
    }

    @Override
    protected void onResume() {
        super.onResume();
        NetworkUtil.restoreTaskStatus(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void initView() {
        // Sets up the title bar first, including the right-hand history button whose clicks go to
        // a TerminateHistoryListener holding this activity.
        onDownloadComplete();
        fundNameItem = (PreviewItem) findViewById(ViewIds.pi_fundname);
        // The fund name row gets a different label when the fund code is in the FixedDepositRepository list.
        if (FixedDepositRepository.getInstance(this).containsXjb(fundCode)) {
            fundNameItem.setLable("活期宝关联基金");
        }
        chargeTypeItem = (PreviewItem) findViewById(ViewIds.pi_chargetype);
        payAccountItem = (PreviewItem) findViewById(ViewIds.pi_payaccount);
        chargeDateItem = (PreviewItem) findViewById(ViewIds.pi_chargedate);
        chargePeriodItem = (PreviewItem) findViewById(ViewIds.pi_chargeperiod);
        chargeAmountItem = (PreviewItem) findViewById(ViewIds.pi_chargeamount);

        recoverView = (TextView) findViewById(ViewIds.tv_recover);
        recoverView.setOnClickListener(this);
        // Stays disabled until obtainMsg has shown the loaded detail, so onClick can only forward
        // fields that a successful reply has set.
        recoverView.setEnabled(false);
    }

    private void onDownloadComplete() {
        titleBar = (GTitleBar) findViewById(ViewIds.title_fund);
        TitleBarConfigurator.setupTitleBar(this, titleBar, 10, "定投详情");

        titleBar.setRightButtonVisibility(View.VISIBLE);
        titleBar.setRightButton(ColorResourceIds.transparent, "历史扣款", new TerminateHistoryListener(this));
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // Only the serial number and fund code come from the parcel; every other displayed
            // value comes from the server reply.
            investmentPlanDetail = intent.getParcelableExtra("Detail");
            if (investmentPlanDetail != null) {
                businSerialNo = investmentPlanDetail.BusinSerialNo;
                fundCode = investmentPlanDetail.FundCode;
            }
        }
    }

    @Override
    protected void initListener() {

    }

    private void requestNewCToken() {
        showProgress();
        HttpRequest request = new HttpRequest(ApiUrls.investmentDetailV2Url);
        Hashtable<String, String> param = new Hashtable<>();
        param.put("Sno", businSerialNo);
        request.params = RequestParams.buildSessionParams(this, param);
        // This code comes back as requestId in httpCompleted, where it selects the case 2211
        // branch.
        request.code = 2211;
        sendRequest(request);
        showProgress();
    }

    @Override
    public void httpCompleted(NetworkResponse response) {
        // The progress indicator is closed before any check, so it also goes away for a null or
        // non-string response.
        closeProgress();
        if (response == null) {
            return;
        }

        if (response instanceof StringResponse) {
            StringResponse sResponse = (StringResponse) response;
            DebugLogger.info("response = " + sResponse.content);
            switch (sResponse.requestId) {
                case 2211:
                    try {
                        JSONObject json = new JSONObject(sResponse.content);
                        // optBoolean yields false when "Success" is missing, which sends the reply
                        // down the error branch.
                        boolean value = json.optBoolean("Success");
                        if (value) {
                            // getJSONObject throws when "Data" is absent, which lands in the catch
                            // below. The optString reads after it give an empty string for any
                            // missing key, so no field is left null.
                            JSONObject dataValue = json.getJSONObject("Data");
                            fundName = dataValue.optString("FundName");
                            chargeType = dataValue.optString("Chargetype");
                            payBankName = dataValue.optString("PayBankName");
                            payBankCard = dataValue.optString("PayBankCard");
                            periodType = dataValue.optString("PeriodType");
                            periodName = dataValue.optString("PeriodName");
                            amountOrVol = dataValue.optString("AmountOrVol");
                            relativeBank = dataValue.optString("ReletiveBank");

                            // The rows are filled by obtainMsg through the handler rather than
                            // directly in this callback.
                            messageHandler.sendEmptyMessage(msgDetailLoaded);
                        } else {
                            // On a failed reply the server's "FirstError" text is shown, the rows
                            // stay empty and the recover button stays disabled.
                            dialogUtil.showMessage(json.optString("FirstError"));
                        }

                    } catch (JSONException e) {
                        // A parse failure posts msgLoadError carrying a "network is poor, try
                        // again later" text.
                        Message msg = messageHandler.obtainMessage();
                        msg.what = msgLoadError;
                        msg.obj = "网络不给力,请稍后重试";
                        messageHandler.sendMessage(msg);
                    }
                    break;
            }
        }
    }

    /**
     * 请求错误提醒
     */
    @Override
    public void exception(Exception exception, RequestError error) {
        closeProgress();
        super.exception(exception, error);
    }

    /**
     * 注册返回键监听事件
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key returns through GoBackStack instead of the default finish, and the
            // event is consumed.
            GoBackStack.goBack(this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 统一保存返回路径的方法
     */
    @Override
    public void setGoBack() {
        Bundle bundle = new Bundle();
        // Records this class name under "back2" so that the screen opened next can route back
        // here.
        bundle.putString("back2", getClass().getName());
        GoBackStack.pushBundle(bundle);
    }

    @Override
    public void obtainMsg(Message msg) {
        switch (msg.what) {
            case msgDetailLoaded:
                fundNameItem.setContent(fundName);
                chargeTypeItem.setContent(chargeType);
                // If relativeBank contains the linked-fund product name, the row also gets the
                // default icon. In both branches the same text is shown.
                if (relativeBank.contains("活期宝")) {
                    payAccountItem.setDefaultIcon();
                    payAccountItem.setContent(relativeBank);
                } else {
                    payAccountItem.setContent(relativeBank);
                }
                chargeDateItem.setContent(periodName);
                chargePeriodItem.setContent(periodType);
                // The amount string is formatted by TextFormatUtil.formatTwoDecimals and followed
                // by the yuan character.
                chargeAmountItem.setContent(TextFormatUtil.formatTwoDecimals(amountOrVol) + "元");

                // Enabling happens only after every row is filled, which opens the path to the
                // recovery screen.
                recoverView.setEnabled(true);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == recoverView.getId()) {
            Intent intent = new Intent(FundThrowDetailTerminateActivity.this, FundThrowRecoverActivity.class);
            // 通过intent传相应参数到定投恢复页面
            intent.putExtra("fundname", fundName);
            intent.putExtra("chargetype", chargeType);
            intent.putExtra("payaccount", relativeBank);
            intent.putExtra("chargeperiod", periodType);
            intent.putExtra("chargedate", periodName);
            intent.putExtra("chargeamount", amountOrVol);
            intent.putExtra("BusinSerialNo", businSerialNo);
            intent.putExtra("fundcode", fundCode);
            startActivity(intent);
            // The return path is pushed right after the recover screen is started, so this screen
            // is recorded as its back target.
            setGoBack();
        }
    }
}
