/*
 * Password step of a fund sale. It feeds TradePwdCheckActivity the fund name, the share amount and
 * the unit 份 from RedemptionHelper, then sends the trimmed password. Sell way 1 uses the
 * reserved-apply request and the fixed-appoint result screen; any other way uses the redeem submit
 * request and the redemption result screen.
 */
package com.elveza.android.fund.fundtrade.activity.trade;

import android.os.Bundle;

import com.elveza.android.fund.base.TradePwdCheckActivity;
import com.elveza.android.fund.util.RedemptionHelper;
import com.elveza.android.logevent.ClickEventLogger;
import com.elveza.android.network.request.StringResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class FundRedemptionPwdActivity extends TradePwdCheckActivity {

    private RedemptionHelper tradePresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Kept before super.onCreate so the helper already exists if the base class calls the
        // getters below while it creates itself.
        tradePresenter = new RedemptionHelper(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected String getNameText() {
        return tradePresenter.getAssetsData().getFundName();
    }

    @Override
    protected String getSumHtml() {
        return tradePresenter.getShare();
    }

    @Override
    public String getSubText() {
        return "份";
    }

    @Override
    protected void onPwdFieldClick() {
        super.onPwdFieldClick();
        ClickEventLogger.logEventOld(this, "trade.sell.mm.shuru");
    }

    @Override
    public void submitRequest() {
        // The same sell-way test is used in onVerifySuccess, so each request kind is paired with
        // its own result screen.
        if (tradePresenter.getSellWay() == 1) {
            tradePresenter.requestRedeemApply(pwdEdit.getText().toString().trim());
        } else {
            tradePresenter.requestRedeemSubmit(pwdEdit.getText().toString().trim());
        }
    }

    @Override
    public void onVerifySuccess(StringResponse stringResponse) throws JSONException {
        if (tradePresenter.getSellWay() == 1) {
            // The raw response content is parsed as JSON; a JSONException passes up to the caller.
            tradePresenter.startFixedAppointResult(new JSONObject(stringResponse.content));
        } else {
            tradePresenter.startRedemptionResult(new JSONObject(stringResponse.content));
        }
    }

}
