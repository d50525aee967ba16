/*
 * Password step of a fund conversion. It reads the source fund and a share value from
 * FundTransferController and supplies them as texts to TradePwdCheckActivity. It submits the
 * entered password through the controller and passes a verified reply to handleTransferResult,
 * showing any JSON error in a message dialog.
 */
package com.elveza.android.fund.fundtrade.activity.transfer;

import android.content.DialogInterface;
import android.os.Bundle;

import com.elveza.android.fund.base.TradePwdCheckActivity;
import com.elveza.android.fund.fundtrade.bean.FundTransferable;
import com.elveza.android.fund.fundtrade.util.FundTransferController;
import com.elveza.android.logevent.ClickEventLogger;
import com.elveza.android.network.request.StringResponse;

import org.json.JSONException;

/***
 * 基金转换交易密码输入页面
 */
public class FundTransferPwdActivity extends TradePwdCheckActivity {
    private FundTransferController transferHelper;
    private FundTransferable transferable;
    private String fundCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The fields are set before super.onCreate, so they are ready if the base class calls the
        // text getters during its own creation.
        transferHelper = new FundTransferController(this);
        transferable = transferHelper.getFromFund();
        fundCode = transferHelper.getShare();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        super.initView();
        // PwdDoneClickListener is attached only after the base class has set up pwdEdit.
        pwdEdit.setOnClickListener(new PwdDoneClickListener(this));
    }

    @Override
    protected String getNameText() {
        return "\u8f6c\u51fa " + transferable.getFundName();
    }

    @Override
    protected String getSumHtml() {
        // Returns the value from the controller's getShare, held in fundCode.
        return fundCode;
    }

    @Override
    public String getSubText() {
        return "\u4efd";
    }

    @Override
    public void submitRequest() {
        // The click is logged and the progress dialog is shown before the request goes out.
        ClickEventLogger.logEventOld(this, "trade.zh.mm.done");
        showProgressDialog("\u63d0\u4ea4\u4e2d...", true);
        transferHelper.submitTransfer(getPassword());
    }

    @Override
    public void onVerifySuccess(StringResponse sr) {
        try {
            // JSON errors from handling the result are shown in a message dialog instead of
            // propagating.
            transferHelper.handleTransferResult(sr);
        } catch (JSONException e) {
            showMessageDialog(e.getMessage());
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // The cancel is logged before the base class handles the dialog cancel.
        ClickEventLogger.logEventOld(this, "trade.zh.mm.cancel");
        super.onCancel(dialog);
    }

}
