/*
 * Detail screen for one trade record. onCreate inflates the layout, reads the serial number, page
 * name, title and business type from the launching intent, and then sets up the title bar and the
 * table. queryDetail sends a session request carrying the customer number, sheet serial number and
 * business type and shows a progress indicator; httpCompleted only closes that indicator, and
 * subclasses parse the response and call fillTable. The back key is routed through GoBackStack.
 */
package com.elveza.android.fund.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.elveza.android.fund.busi.TitleBarConfigurator;
import com.elveza.android.fund.ui.fundtrade.MyTableLayout;
import com.elveza.android.fund.ui.titlebar.GTitleBar;
import com.elveza.android.fund.util.NetworkUtil;
import com.elveza.android.fund.util.account.AccountManager;
import com.elveza.android.fund.util.backstack.GoBackStack;
import com.elveza.android.fund.util.log.DebugLogger;
import com.elveza.android.fund.util.data.RequestParams;
import com.elveza.android.fund.util.url.ApiUrls;
import com.elveza.android.network.request.HttpRequest;
import com.elveza.android.network.request.NetworkResponse;

import java.net.URLEncoder;
import java.util.Hashtable;

public class DetailTradeQueryBaseActivity extends FundBaseActivity {
    /**
     * Holds this activity so that it can be passed to the title bar configurator.
     */
    private Activity activity = DetailTradeQueryBaseActivity.this;
    private MyTableLayout tableLayout;
    private GTitleBar titleBar;
    /** 列表对应的单号 */
    private String serialNo;
    private String pageName;
    private String titleName;

    /** 是否第一次加载 */
    public static boolean isFirstLoad = true;
    protected String businessType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.f_activity_detail_fund_conversion);

        // initData must run before initView, because initView passes titleName, read from the
        // intent, to the title bar.
        initData();
        initView();
    }

    protected void onResume() {
        super.onResume();
        NetworkUtil.restoreTaskStatus(this);
    }

    protected void onStop() {
        isFirstLoad = true;
        super.onStop();
    }

    /**
     * 填充表格数据
     *
     * @param rowNames
     *            行 标题数组
     * @param rowsData
     *            对应标题行数据
     */
    public void fillTable(String[] rowNames, String[] rowsData) {
        tableLayout.setItems(rowNames, rowsData);
    }

    @Override
    public void httpCompleted(NetworkResponse response) {
        // Only closes the progress indicator. Subclasses must override this to read the response
        // and fill the table.
        closeProgress();
    };

    @Override
    protected void initView() {
        titleBar = (GTitleBar) findViewById(ViewIds.title_fund_query);
        TitleBarConfigurator.setupTitleBar(activity, titleBar, 10, titleName);
        tableLayout = (MyTableLayout) findViewById(ViewIds.mytablelayout);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        serialNo = intent.getStringExtra("serialNo");
        pageName = intent.getStringExtra("pageName");
        titleName = intent.getStringExtra("titleName");
        businessType = intent.getStringExtra("BusinType");
    }

    @Override
    protected void initListener() {
    }

    /**
     * A requestMode of 0 leaves the request's default code in place; any other value overwrites
     * it, which lets callers tell responses apart. The business type is encoded with the
     * single-argument URLEncoder.encode, which uses the platform default charset.
     */
    protected void queryDetail(String URL, String strTransactionSheetID, String businessType, short requestMode) {
        HttpRequest request = new HttpRequest(ApiUrls.fillParams(URL, null));
        Hashtable<String, String> hs = new Hashtable<String, String>();
        // Hashtable rejects null values, so a null customer number, sheet id or business type
        // throws a NullPointerException while the parameters are built.
        hs.put("customerNo", AccountManager.getInstance().getUser().getCustomerNo(this));
        hs.put("appSheetSerialNo", strTransactionSheetID);
        hs.put("btype", URLEncoder.encode(businessType));
        request.params = RequestParams.buildSessionParams(this, hs);
        DebugLogger.debug(request.params+"------");
        if (requestMode != 0) {
            request.code = requestMode;
        }
        addRequest(request);
        showProgress();
    }

    protected void onDownloadComplete() {
        // This and requestNewCToken differ only in URL. Both pass pageName, not the businessType
        // field, as the business type.
        queryDetail(ApiUrls.queryDetailInfoUrl, serialNo, pageName, (short) 0);
    }

    protected void requestNewCToken() {
        queryDetail(ApiUrls.confirmDetailInfoUrl, serialNo, pageName, (short) 0);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and handed to GoBackStack instead of the default finish; all other keys
        // use the superclass behavior.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            GoBackStack.goBack(this);
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }

    }

}
