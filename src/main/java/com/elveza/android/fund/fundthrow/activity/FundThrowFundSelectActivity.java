/*
 * Lists the funds linked to the current-account product so one can be chosen for a fixed
 * investment. onCreate reads the isFundThrowV2 flag, sizes the name column by screen width and
 * sends request 11189 with the customer number. httpCompleted turns each element of
 * "HqbRechargeFundList" into a FundHqb, drops names containing "B", and posts msgFundListLoaded.
 * obtainMsg then binds fundList to a new FundSelectAdapter. Several fields and the helpers
 * formatNav and highlightSuffix are package-private, so classes in the same package can reach
 * them.
 */
package com.elveza.android.fund.fundthrow.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Message;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.elveza.android.fund.base.FundBaseActivity;
import com.elveza.android.fund.bean.FundHqb;
import com.elveza.android.fund.busi.TitleBarConfigurator;
import com.elveza.android.fund.fundthrow.ColorResourceIds;
import com.elveza.android.fund.fundthrow.Dimen;
import com.elveza.android.fund.fundthrow.LayoutIds;
import com.elveza.android.fund.fundthrow.ViewIds;
import com.elveza.android.fund.ui.titlebar.GTitleBar;
import com.elveza.android.fund.util.DeviceUtils;
import com.elveza.android.fund.util.HandlerManager;
import com.elveza.android.fund.util.MessageCallback;
import com.elveza.android.fund.util.WeakHandler;
import com.elveza.android.fund.util.account.AccountManager;
import com.elveza.android.fund.util.backstack.GoBackStack;
import com.elveza.android.fund.util.data.RequestParams;
import com.elveza.android.fund.util.url.ApiUrls;
import com.elveza.android.network.request.HttpRequest;
import com.elveza.android.network.request.NetworkResponse;
import com.elveza.android.network.request.StringResponse;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 定投支持活期宝的基金列表
 */
public class FundThrowFundSelectActivity extends FundBaseActivity implements MessageCallback {
    public static final String CLASS_NAME = FundThrowFundSelectActivity.class.getName();
    /**
     * Set into the hint view in initView, but that view is hidden there.
     */
    private static String hintText = "友情提示：本列表显示的状态为基金T+2日状态，基金品种页显示的为T日状态。";
    /**
     * Parsed funds in reply order, minus the filtered ones; this same list object is passed to the
     * adapter.
     */
    List<FundHqb> fundList = new ArrayList<FundHqb>();
    /**
     * Pixel adjustment of +5 or -5 added to the measured header width in initView.
     */
    int widthOffset;
    /**
     * Stays false unless the launching intent carries "isFundThrowV2".
     */
    boolean isFundThrowV2 = false;
    AdapterView.OnItemClickListener itemClickListener = new FundSelectItemListener(this);
    private GTitleBar titleBar;
    private ListView listView;
    private FundSelectAdapter adapter;
    private WeakHandler messageHandler;
    private final int msgFundListLoaded = 888;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Obtained before the request is sent, because httpCompleted posts to it.
        messageHandler = HandlerManager.getInstance().getHandler(this);

        setContentView(LayoutIds.f_activity_fundthrow_select_fund_layout);
        Intent intent = getIntent();
        if (null != intent) {
            isFundThrowV2 = intent.getBooleanExtra("isFundThrowV2", false);
        }
        initView();
        requestNewCToken();
    }

    private void initTitleBar() {
        titleBar = (GTitleBar) findViewById(ViewIds.titlebar_hqb_fund_select);
        TitleBarConfigurator.setupTitleBar(this, titleBar, 10, "活期宝关联基金");
    }

    @Override
    public void httpCompleted(NetworkResponse response) {
        closeProgress();
        if (response == null) {
            return;
        }
        if (response instanceof StringResponse) {
            StringResponse sResponse = (StringResponse) response;
            switch (sResponse.requestId) {
                case 11189:
                    try {
                        JSONObject json = new JSONObject(sResponse.content);
                        // With optJSONObject and optJSONArray, missing keys give null rather than
                        // an exception.
                        JSONObject dataValue = json.optJSONObject("Data");
                        JSONArray array = dataValue.optJSONArray("HqbRechargeFundList");
                        int size = array.length();
                        for (int i = 0; i < size; i++) {
                            JSONObject value = array.getJSONObject(i);
                            FundHqb fund = new FundHqb();
                            fund.setCode(value.optString("Code"));
                            fund.setFundCode(value.optString("FundCode"));
                            fund.setFundName(value.optString("FundName"));
                            fund.setSelected(value.optBoolean("Selected"));
                            fund.setFundNav(value.optInt("FundNav"));
                            fund.setNavDate(value.optString("NavDate"));
                            fund.setUnitAccrual(value.optDouble("UnitAccrual"));
                            fund.setAnnual7D(value.optDouble("Annual7D"));
                            fund.setFundState(value.optInt("FundState"));
                            fund.setFundStateName(value.optString("FundStateName"));
                            fund.setCanIn(value.optBoolean("CanIn"));
                            fund.setCanOut(value.optBoolean("CanOut"));
                            // The reply's "EnableDt" flag fills canThrow.
                            fund.setCanThrow(value.optBoolean("EnableDt"));
                            fund.setMaxBusinLimit(value.optDouble("MaxBusinLimit"));
                            fund.setMinBusinLimit(value.optDouble("MinBusinLimit"));
                            // 名称中含 "B" 的基金不列出
                            if (!fund.getFundName().contains("B")) {
                                fundList.add(fund);
                            }
                        }
                        // Posted only after the whole array is parsed. A JSONException part way
                        // through skips this post, so no list is shown.
                        messageHandler.sendEmptyMessage(msgFundListLoaded);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    }

    @Override
    protected void initView() {
        initTitleBar();
        // A first getScreenInfo value of 640 or more gives +5, and anything smaller gives -5.
        if (DeviceUtils.getScreenInfo((Context) this)[0] >= 640.0F) { // 当屏幕宽度大于640px时的样式
            widthOffset = 5;
        } else {
            widthOffset = -5;
        }
        Paint p = new Paint();
        p.setTextSize(getResources().getDimensionPixelSize(
                Dimen.rankinglistrow_text_size_middle));
        TextView txtNameCode = (TextView) findViewById(ViewIds.txt_name_code);
        if (DeviceUtils.getScreenInfo((Context) this)[0] >= 720.0F) {
            // Worked cases: at 720 or more, the width is the measured width of eight characters
            // plus 5. From 640 up to 720 it is seven characters plus 5, and below 640 it is seven
            // characters minus 5.
            txtNameCode.setWidth((int) p.measureText("长虹长虹长虹长虹") + widthOffset);
        } else {
            txtNameCode.setWidth((int) p.measureText("长虹长虹长虹长") + widthOffset);
        }
        listView = (ListView) findViewById(ViewIds.listview_hqb_fund_choose);
        TextView txtTips = (TextView) findViewById(ViewIds.tv_hint);
        txtTips.setVisibility(View.GONE);
        txtTips.setText(Html.fromHtml(hintText));
        // Item clicks go to the FundSelectItemListener built with this activity.
        listView.setOnItemClickListener(itemClickListener);
    }

    /**
     * Pushes this class name as "back2" on GoBackStack, the same way setGoBack does in the detail
     * screens.
     */
    public void onDownloadComplete() {
        Bundle bundle = new Bundle();
        bundle.putString("back2", getClass().getName());
        GoBackStack.pushBundle(bundle);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
    }

    @Override
    public void obtainMsg(Message msg) {
        switch (msg.what) {
            case msgFundListLoaded:
                // A new adapter is created each time the message arrives, wrapping the shared
                // fundList.
                adapter = new FundSelectAdapter(this, fundList, true);
                listView.setAdapter(adapter);
                break;
        }
    }

    protected void requestNewCToken() {
        showProgress();
        HttpRequest httpRequest = new HttpRequest(ApiUrls.fillParams(
                ApiUrls.hqbRechargeFundListUrl, null));
        // A retry limit of zero means a failed request is not sent again.
        httpRequest.setRetryLimit(0);
        httpRequest.setEndTime(70000L);
        Hashtable<String, String> params = new Hashtable<String, String>();
        // The customer number fills both the "CustomerNo" and the "Uid" parameters.
        params.put("CustomerNo", AccountManager.getInstance().getUser().getCustomerNo(this));
        params.put("Uid", AccountManager.getInstance().getUser().getCustomerNo(this));
        params.put("MethodType", "");
        // Returned as requestId in httpCompleted, where it selects the case 11189 branch.
        httpRequest.code = 11189;
        httpRequest.params = RequestParams.buildSessionParams(this, params);
        sendRequest(httpRequest);
    }

    String formatNav(double value) {
        // Always prints four decimals with at least one integer digit. For example, 1.23456 gives
        // "1.2346" and 0.5 gives "0.5000".
        DecimalFormat deci = new DecimalFormat("#0.0000");
        return deci.format(value);
    }

    /**
     * For example, "3.21" and "%" make "3.21%"; section is 4, so only the "%" at index 4 to 5 is
     * drawn at 10 dip in the hint colour.
     */
    SpannableString highlightSuffix(String value, String year) {
        String mixValue = value + year;
        SpannableString sp = new SpannableString(mixValue);
        int section = value.length();
        sp.setSpan(new AbsoluteSizeSpan(10, true), section, mixValue.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        sp.setSpan(new ForegroundColorSpan(getResources().getColor(ColorResourceIds.hqb_select_wisdom_text)), section, mixValue.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sp;
    }

}
