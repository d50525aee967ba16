/*
 * Lists the user's holdings that can be converted, in a pull-to-refresh ListView whose header
 * holds a top-tip view and an instruction text that starts hidden. onResume starts an automatic
 * refresh when the network is up and the user is logged in. Replies arrive in httpCompleted:
 * request 30013 is parsed here as tips, and any other reply is parsed by FundTransferController
 * into funds. List, tip, error and refresh-state changes are all posted to the UI thread through
 * small Runnable classes.
 */
package com.elveza.android.fund.fundtrade.activity.transfer;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.elveza.android.fund.base.FundBaseActivity;
import com.elveza.android.fund.busi.TitleBarConfigurator;
import com.elveza.android.fund.fundtrade.DimenRes;
import com.elveza.android.fund.fundtrade.FundTradeIds;
import com.elveza.android.fund.fundtrade.FundTradeLayout;
import com.elveza.android.fund.fundtrade.StyleIds;
import com.elveza.android.fund.fundtrade.bean.FundTransferable;
import com.elveza.android.fund.fundtrade.util.FundTransferController;
import com.elveza.android.fund.ui.FundTopTipView;
import com.elveza.android.fund.ui.ptrviews.PtrClassicFrameLayout;
import com.elveza.android.fund.ui.titlebar.GTitleBar;
import com.elveza.android.fund.util.NetworkUtil;
import com.elveza.android.fund.util.account.AccountManager;
import com.elveza.android.fund.util.backstack.GoBackListener;
import com.elveza.android.fund.util.backstack.GoBackStack;
import com.elveza.android.fund.util.AppLog;
import com.elveza.android.network.request.NetworkResponse;
import com.elveza.android.network.request.StringResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FundTransferFromActivity extends FundBaseActivity implements GoBackListener {
    List<FundTransferable> transferables;
    TransferAdapter adapter;
    PtrClassicFrameLayout refreshLayout;
    private GTitleBar titleBar;
    FundTransferController transferHelper;
    ListView transferListView;
    FundTopTipView topTipView;
    TextView tipText;
    View tipView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The controller is kept for parsing the fund list in httpCompleted.
        transferHelper = new FundTransferController(this);
        setContentView(FundTradeLayout.f_activity_fund_transfer_from);
        initView();
        // The tips request comes after initView, because topTipView is created there.
        topTipView.requestTips(this, "\u57fa\u91d1\u8f6c\u6362\u5165\u53e3");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both a network and a logged-in account are required, or no refresh is started.
        if (NetworkUtil.isNetworkAvailable(this) && AccountManager.getInstance().hasLogined(this)) {
            refreshLayout.autoRefresh();
        }
    }

    @Override
    protected GTitleBar getTitleBar() {
        return titleBar;
    }

    @Override
    protected void initView() {
        titleBar = (GTitleBar) findViewById(FundTradeIds.title_transfer_list);
        titleBar.setProgressBarInTitle(new FromActivityClickListener(this));
        TitleBarConfigurator.setupTitleBar(this, titleBar, 10, "\u57fa\u91d1\u8f6c\u6362");

        transferListView = (ListView) findViewById(FundTradeIds.fund_transfer_list);
        // The header is built in code and added with addHeaderView before setAdapter. Older
        // ListView versions require that order.
        LinearLayout header = new LinearLayout(this);
        header.setOrientation(LinearLayout.VERTICAL);

        topTipView = new FundTopTipView(this);
        header.addView(topTipView);

        tipText = new TextView(this);
        header.addView(tipText);
        tipText.setTextAppearance(this, StyleIds.SecondTitleText);
        tipText.setText("\u8bf7\u9009\u62e9\u6301\u4ed3\u4e2d\u53ef\u8f6c\u6362\u7684\u57fa\u91d1");
        tipText.setVisibility(View.GONE);
        Resources res = getResources();
        // The instruction text gets 15dip padding on the sides, 10dip on top and none at the
        // bottom.
        int value = res.getDimensionPixelSize(DimenRes.dip_15);
        tipText.setPadding(
                value,
                res.getDimensionPixelSize(DimenRes.dip_10),
                value, 0);

        transferListView.addHeaderView(header);
        transferables = new ArrayList<FundTransferable>();
        adapter = new TransferAdapter(this);
        transferListView.setAdapter(adapter);
        refreshLayout = (PtrClassicFrameLayout) findViewById(FundTradeIds.fund_transfer_list_container);
        // Pull gestures are handled by FundTransferFromPullListener.
        refreshLayout.setPtrHandler(new FundTransferFromPullListener(this));
        tipView = findViewById(FundTradeIds.txt_tip);
    }

    @Override
    public void httpCompleted(NetworkResponse response) throws JSONException {
        // closeProgress runs first for every reply, so the refresh indicator is ended even when
        // the reply is ignored.
        closeProgress();
        if (response == null || !(response instanceof StringResponse)) {
            return;
        }
        StringResponse sr = (StringResponse) response;
        List<FundTransferable> funds;
        // A tips reply with Success false or missing is dropped. JSON errors in this branch are
        // not caught here and propagate from httpCompleted.
        if (sr.requestId == 30013) {
            AppLog.i("FundTopTips", sr.content);
            JSONObject object = new JSONObject(sr.content);
            if (!object.optBoolean("Success", false)) {
                return;
            }
            JSONArray array = object.getJSONObject("Data").getJSONArray("Tips");
            ArrayList<String> tips = new ArrayList<String>();
            for (int i = 0; i < array.length(); i++) {
                JSONObject tempObject = array.getJSONObject(i);
                String message = tempObject.getString("Message");
                // Tips of type "Punitive" are left out. The rest are shown only when at least one
                // remains.
                if (!tempObject.getString("TipType").equals("Punitive")) {
                    tips.add(message);
                }
            }
            if (tips.size() > 0) {
                runOnUiThread(new ShowTipsRunnable(this, tips));
            }
        } else {
            try {
                // Any request id other than 30013 is treated as the fund list. A parse error is
                // shown through FromErrorRunnable.
                funds = transferHelper.parseTransferableFunds(sr);
                showTransferables(funds);
            } catch (JSONException e) {
                showLoadError(e.getMessage());
            }
        }
    }

    protected void showLoadError(String errorMsg) {
        runOnUiThread(new FromErrorRunnable(this, errorMsg));
    }

    /**
     * Every call also posts FromRefreshRunnable before the base progress handling.
     */
    @Override
    public boolean closeProgress() {
        runOnUiThread(new FromRefreshRunnable(this));
        return super.closeProgress();
    }

    private void showTransferables(List<FundTransferable> funds) {
        // A null list leaves the current rows unchanged.
        if (funds != null) {
            runOnUiThread(new FromUpdateListRunnable(this, funds));
        }
    }

    /**
     * Pushes this class name under "back2" onto GoBackStack.
     */
    @Override
    public void setGoBack() {
        Bundle bundle = new Bundle();
        bundle.putString("back2", getClass().getName());
        GoBackStack.pushBundle(bundle);
    }
}
