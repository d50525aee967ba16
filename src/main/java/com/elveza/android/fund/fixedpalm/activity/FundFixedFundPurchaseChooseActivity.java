/*
 * Shows the funds that can be bought for fixed-term deposits, filtered by holding-period tabs,
 * with a header that switches which annualized rate is shown. onCreate picks a layout, builds the
 * views and calls onDownloadComplete, which shows progress and sends the list request. A reply is
 * handled only if acceptResponse matches it to the stored request. httpCompleted then refills the
 * shared FixedFundChooseListHolder through parseFundList and posts to refreshHandler, which
 * rebuilds the adapter for the current period and closes progress. Server or parse errors travel
 * through messageHandler to obtainMsg as a dialog, and the static FixedFundChooseData.index picks
 * the rate label.
 */
package com.elveza.android.fund.fixedpalm.activity;

import android.app.Activity;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elveza.android.fund.base.FundBaseActivity;
import com.elveza.android.fund.bean.fundtrade.FixedFundChooseData;
import com.elveza.android.fund.bean.fundtrade.FixedFundChooseListHolder;
import com.elveza.android.fund.busi.TitleBarConfigurator;
import com.elveza.android.fund.busi.button.RightSecondButtonListener;
import com.elveza.android.fund.fixedpalm.DimenIds;
import com.elveza.android.fund.fixedpalm.FixedPalmLayouts;
import com.elveza.android.fund.centralis.CentralisResourceIds;
import com.elveza.android.fund.ui.NavigateBarNoAnim;
import com.elveza.android.fund.ui.MenuSelectListener;
import com.elveza.android.fund.ui.titlebar.GTitleBar;
import com.elveza.android.fund.util.DeviceUtils;
import com.elveza.android.fund.util.HandlerManager;
import com.elveza.android.fund.util.Md5Digest;
import com.elveza.android.fund.util.MarketTimeUtil;
import com.elveza.android.fund.util.MessageCallback;
import com.elveza.android.fund.util.NetworkUtil;
import com.elveza.android.fund.util.WeakHandler;
import com.elveza.android.fund.util.account.AccountManager;
import com.elveza.android.fund.util.backstack.GoBackListener;
import com.elveza.android.fund.util.backstack.GoBackStack;
import com.elveza.android.fund.util.data.RequestParams;
import com.elveza.android.fund.util.stock.StockQueryHelper;
import com.elveza.android.fund.util.url.ApiUrls;
import com.elveza.android.logevent.ClickEventLogger;
import com.elveza.android.network.request.HttpRequest;
import com.elveza.android.network.request.NetworkResponse;
import com.elveza.android.network.request.Request;
import com.elveza.android.network.request.StringResponse;

import java.util.ArrayList;
import java.util.Hashtable;

import org.json.JSONArray;
import org.json.JSONObject;

public class FundFixedFundPurchaseChooseActivity extends FundBaseActivity implements View.OnClickListener,
        RightSecondButtonListener, MessageCallback, GoBackListener {

    private GTitleBar titleBar;

    /**
     * Tab captions, position-aligned with periodValues (all products, 7 days, 14 days, 1 month, 2
     * months); the navigate bar gets one button per caption.
     */
    private static String[] tabTitles = {"全部产品", "7天", "14天", "1个月", "2个月",};
    // 要从服务器取数的天数参数
    static String[] periodValues = {"-1", "7", "14", "30", "60"};
    // 年化的标签
    static String[] annualRateLabels = {"7日年化↓", "14日年化↓", "28日年化↓", "35日年化↓",};

    private RelativeLayout tipLayout;
    private LinearLayout sevenDaysProfitLayout;

    ListView listView;
    PurchaseChooseAdapter adapter;

    TextView sevenDaysProfitView;
    // 头部的名称列宽度调整值
    int nameWidthOffset;

    private MenuSelectListener navigateListener = new PurchaseChooseTabListener(this);
    /**
     * Message code for errors that obtainMsg turns into a dialog.
     */
    private final int errorWhat = 0x00000123;
    private NavigateBarNoAnim navigateBar;
    /**
     * Filled by parseFundList on each response and read by period value in initListView and
     * refreshAdapter.
     */
    FixedFundChooseListHolder chooseData = new FixedFundChooseListHolder();
    /**
     * Index into periodValues that picks the list shown; 0 is the first tab, whose value "-1"
     * pairs with the all-products caption.
     */
    byte periodIndex = 0;// 选取navbar
    private StockQueryHelper dataLoader = StockQueryHelper.getInstance(this);
    /**
     * Latest request sent; acceptResponse compares incoming requests against it.
     */
    private Request request;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be set before any request goes out, because parseFundList posts its error messages
        // to this handler.
        messageHandler = HandlerManager.getInstance().getHandler(this);

        float[] info = DeviceUtils.getScreenInfo(this);
        // Only a value of exactly 640 picks the dedicated layout; every other value, larger ones
        // included, uses the default layout.
        if (info[0] == 640) {
            setContentView(FixedPalmLayouts.activity_fixedfund_purchase_choose_640);
        }
        else {
            setContentView(FixedPalmLayouts.activity_fixedfund_purchase_choose);
        }
        initView();
        // index is static and outlives activity instances, so it is reset before the first load to
        // start from the first entry.
        FixedFundChooseData.index = 0;
        // Starts the download at once; the list built in initView stays empty until the reply
        // arrives.
        onDownloadComplete();
    }

    @Override
    protected void onResume() {
        super.onResume();
        NetworkUtil.restoreTaskStatus(this);
    }

    private void initTitleBar() {
        titleBar = (GTitleBar) findViewById(CentralisResourceIds.title_fixedfund_choose);
        TitleBarConfigurator.setupTitleBar(this, titleBar, 88, "存款（买基金）");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    public void httpCompleted(NetworkResponse response) {
        // Clearing first means a failed or empty reply leaves an empty list rather than stale
        // entries from an earlier load.
        chooseData.clearAll();
        parseFundList(this, response, chooseData);
        // Posted even when parsing reported an error, so the progress opened by onDownloadComplete
        // is closed in that case too; the handler was created with the activity, so the adapter
        // swap runs on its thread.
        refreshHandler.sendEmptyMessage(0);
    }

    @Override
    protected void initView() {

        float[] info = DeviceUtils.getScreenInfo(this);
        // 名字
        if (info[0] >= 640) {
            nameWidthOffset = 5;
        }
        else {
            nameWidthOffset = -5;
        }

        Paint paint = new Paint();
        // Measuring with the row text size makes the header column as wide as the names drawn in
        // the rows.
        paint.setTextSize(getResources()
                .getDimensionPixelSize(DimenIds.rankinglistrow_text_size_middle));
        TextView nameCodeTextView = (TextView) findViewById(CentralisResourceIds.txt_name_code);
        // At 720 or more the column fits eight measured characters plus the offset, otherwise
        // seven; e.g. at 640 it is seven characters plus 5, and below 640 seven characters minus
        // 5.
        if (info[0] >= 720) {
            nameCodeTextView.setWidth((int) paint.measureText("长虹长虹长虹长虹") + nameWidthOffset);
        }
        else {
            nameCodeTextView.setWidth((int) paint.measureText("长虹长虹长虹长") + nameWidthOffset);
        }

        initTitleBar();

        initListView();
        tipLayout = (RelativeLayout) findViewById(CentralisResourceIds.txt_tip);
        sevenDaysProfitLayout = (LinearLayout) findViewById(CentralisResourceIds.llsevendaysprofit);
        sevenDaysProfitView = (TextView) findViewById(CentralisResourceIds.tvsevendaysprofit);
        // Tapping the rate header switches which annualized rate is displayed; see onClick.
        sevenDaysProfitLayout.setOnClickListener(this);
        initNavigateBar();
    }

    private void initNavigateBar() {
        navigateBar = (NavigateBarNoAnim) findViewById(CentralisResourceIds.navbar);
        navigateBar.setButtonCountWeighted(tabTitles.length, false);
        navigateBar.setButtonText(tabTitles);
        navigateBar.setOnNavigateClickedListener(navigateListener);
        // Starts on the first tab, matching periodIndex 0.
        navigateBar.clickButton(0);
        navigateBar.setButtonTextSize(15);
    }

    void refreshAdapter(byte index) {
        // A new adapter is built each time over the holder's list for periodValues[periodIndex],
        // so rows reflect the current tab and the latest parsed data.
        adapter = new PurchaseChooseAdapter(FundFixedFundPurchaseChooseActivity.this,
                chooseData.getChooseList(periodValues[periodIndex]));
        listView.setAdapter(adapter);
    }

    private void initListView() {
        // 列表
        listView = (ListView) findViewById(CentralisResourceIds.listview_fixedfund_choose);
        // 表格数据适配器
        adapter = new PurchaseChooseAdapter(FundFixedFundPurchaseChooseActivity.this,
                chooseData.getChooseList(periodValues[periodIndex]));
        listView.setAdapter(adapter);
    }

    /**
     * Shows progress, then queues a request to the list URL with the customer number as uid plus
     * the session parameters and an end time of 15 * 1000 = 15000 ms. Storing it in request before
     * addRequest lets acceptResponse match the reply.
     */
    protected void onDownloadComplete() {
        // The progress indicator stays up until refreshHandler runs after the response.
        showProgress();

        AccountManager.getInstance().getUser().getID(this);
        String key = AccountManager.getInstance().getUser().getKey(this);
        String username = AccountManager.getInstance().getUser().getCustomerNo(this);
        Md5Digest.md5Hex(key + "|" + MarketTimeUtil.getCompactTimestamp() + "|" + username);

        HttpRequest httpRequest = new HttpRequest(ApiUrls.fillParams(ApiUrls.dqbRecListUrl, null));
        Hashtable<String, String> requestParams = new Hashtable<String, String>();
        requestParams.put("uid", username);
        httpRequest.params = RequestParams.buildSessionParams(this, requestParams);
        httpRequest.setEndTime(15 * 1000);
        request = httpRequest;
        addRequest(request);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back is consumed here and routed through GoBackStack instead of the default
            // handling.
            GoBackStack.goBack(this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setGoBack() {
        Bundle bundleGoback = new Bundle();
        // Records this class's name under "back2" so GoBackStack can return to this screen.
        bundleGoback.putString("back2", this.getClass().getName());
        GoBackStack.pushBundle(bundleGoback);
    }

    @Override
    public void onRightSecondButtonClick() {
        // The second title-bar button reloads by sending the request again, which also replaces
        // the stored request.
        onDownloadComplete();
    }

    private WeakHandler messageHandler;

    private Handler refreshHandler = new Handler() {
        public void handleMessage(Message msg) {
            // Rebuilds the adapter from the freshly parsed holder, then closes the progress shown
            // by onDownloadComplete.
            refreshAdapter((byte) FixedFundChooseData.index);
            super.handleMessage(msg);
            closeProgress();
        }
    };

    @Override
    public boolean acceptResponse(Request request) {
        // Only a request equal to the one stored by the latest onDownloadComplete is handled.
        return request.equals(this.request);
    }

    @Override
    public void onClick(View v) {
        if (v == sevenDaysProfitLayout) {
            ClickEventLogger.logEventOld(this, "dqb.buy.zhibiao");
            // Advances the shared rate index, updates the header label from annualRateLabels, then
            // redraws the rows over the same data so they can show the newly chosen rate.
            FixedFundChooseData.indexPlus();
            sevenDaysProfitView
                    .setText(annualRateLabels[FixedFundChooseData.index]);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Fills subscribeFlow in place and returns that same object. Expected JSON: a Success flag; on
     * success Data.FixedBagSaleFundList is an array of groups, each with its own
     * FixedBagSaleFundList of funds and a round string, and each group becomes one list passed to
     * setChooseList with its round.
     */
    public FixedFundChooseListHolder parseFundList(Activity mActivity, NetworkResponse mNetData, FixedFundChooseListHolder subscribeFlow) {
        FixedFundChooseListHolder fundInfo = subscribeFlow;
        // A null response or null content returns the holder unchanged and sends no message.
        if (mNetData != null) {
            String content = ((StringResponse) mNetData).content;
            if (content != null) {
                try {
                    JSONObject obj = new JSONObject(content);
                    // When Success is false, the server's FirstError value is shown as a dialog
                    // through obtainMsg.
                    if (obj.getBoolean("Success")) {
                        JSONArray datasrc = obj.getJSONObject("Data").getJSONArray("FixedBagSaleFundList");
                        for (int i = 0; i < datasrc.length(); i++) {
                            ArrayList<FixedFundChooseData> list = new ArrayList();
                            JSONObject dataAs = datasrc.getJSONObject(i);
                            for (int j = 0; j < dataAs.getJSONArray("FixedBagSaleFundList").length(); j++) {
                                FixedFundChooseData fundData = new FixedFundChooseData();
                                // Every field is read with getString, so a missing key throws and
                                // the rest of the parse falls to the catch; groups already stored
                                // stay in the holder.
                                fundData.setMax(dataAs.getJSONArray("FixedBagSaleFundList").getJSONObject(j).getString("Max"));
                                fundData.setMinSgInvested(dataAs.getJSONArray("FixedBagSaleFundList").getJSONObject(j).getString("MinSgInvested"));
                                fundData.setFundStateName(dataAs.getJSONArray("FixedBagSaleFundList").getJSONObject(j).getString("FundStateName"));
                                fundData.setFundCode(dataAs.getJSONArray("FixedBagSaleFundList").getJSONObject(j).getString("FundCode"));
                                fundData.setFundName(dataAs.getJSONArray("FixedBagSaleFundList").getJSONObject(j).getString("FundName"));
                                fundData.setUnitAcc(dataAs.getJSONArray("FixedBagSaleFundList").getJSONObject(j).getString("UnitAcc"));
                                fundData.setNavdate(dataAs.getJSONArray("FixedBagSaleFundList").getJSONObject(j).getString("Navdate"));
                                fundData.setAnnual7D(dataAs.getJSONArray("FixedBagSaleFundList").getJSONObject(j).getString("Annual7D"));
                                fundData.setAnnual14D(dataAs.getJSONArray("FixedBagSaleFundList").getJSONObject(j).getString("Annual14D"));
                                fundData.setAnnual28D(dataAs.getJSONArray("FixedBagSaleFundList").getJSONObject(j).getString("Annual28D"));
                                fundData.setAnnual35D(dataAs.getJSONArray("FixedBagSaleFundList").getJSONObject(j).getString("Annual35D"));
                                fundData.setFundState(dataAs.getJSONArray("FixedBagSaleFundList").getJSONObject(j).getString("FundState"));
                                list.add(fundData);
                            }
                            // The group's list is handed over only after all its funds parsed, so
                            // a failure inside a group stores nothing for that group.
                            fundInfo.setChooseList(list, dataAs.getString("round"));
                        }
                    }
                    else {
                        Message message = new Message();
                        message.what = 0x00000123;
                        message.obj = obj.get("FirstError");
                        messageHandler.sendMessage(message);
                    }
                } catch (Exception e) {
                    // Any parse failure shows a generic network-error text instead of a server
                    // message.
                    Message message = new Message();
                    message.what = 0x00000123;
                    message.obj = "网络异常，请稍后重试";
                    messageHandler.sendMessage(message);

                    e.printStackTrace();
                }
            }

        }
        return fundInfo;
    }

    @Override
    public void obtainMsg(Message msg) {
        switch (msg.what) {
            case 0x00000123:
                // Shows the text carried in msg.obj; other message codes are ignored.
                dialogUtil.showMessage((String) msg.obj);
                break;

            default:
                break;
        }
    }
}
