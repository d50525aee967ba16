/*
 * Shows one of three fixed service-agreement pages in a web view, chosen by the "goto_url" intent
 * extra. onCreate sets the layout and then runs initView, which configures the title bar and web
 * view, before initData picks the URL. initData loads into webView, so that order is required. For
 * transfer_account it also keeps the intent's ProtocolBean, which fillView later passes to the
 * page as a JavaScript call.
 */
package com.elveza.android.fund.funduser.activity.usermanager;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.elveza.android.fund.base.FundBaseActivity;
import com.elveza.android.fund.bean.fundtrade.ProtocolBean;
import com.elveza.android.fund.busi.TitleBarConfigurator;
import com.elveza.android.fund.funduser.IdRes;
import com.elveza.android.fund.funduser.LayoutIds;
import com.elveza.android.fund.ui.titlebar.GTitleBar;
import com.elveza.android.network.request.NetworkResponse;

import java.lang.reflect.Method;

import org.json.JSONObject;

public class FundOpenAccountProtocolActivity extends  FundBaseActivity {
    private final String accreditUrl="https://app.example/applvs/service/accredit.htm";
    private final String accountUrl="https://images.example/openmob/account.htm";
    private final String equityUrl="https://app.example/applvs/service/equity.htm";
    private WebView webView;
    private GTitleBar titleBar;
    /**
     * Set only in the transfer_account branch, the same branch that fills protocolBean.
     */
    boolean transferAccount;
    private ProtocolBean protocolBean;

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.protocol_web_layout);
        initView();
        initData();
    }

    @Override
    public void httpCompleted( NetworkResponse response) {
    }

    @Override
    protected void initView() {
        initTitleBar();
        initWebView();
    }

    private void initWebView() {
        webView=(WebView) findViewById(IdRes.protocol_webview);
        // Network images are blocked, and zoom controls are enabled while zoom support is turned
        // off.
        webView.getSettings().setBlockNetworkImage(true);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);  //滚动条在WebView内侧显示
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setSupportZoom(false);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setHorizontalScrollBarEnabled(false);
        // setLoadWithOverviewMode is invoked by reflection, so a lookup or invoke failure only
        // prints a stack trace and setup continues.
        try {
            Class<?> classType = Class.forName("android.webkit.WebSettings");
            Method method = classType.getMethod("setLoadWithOverviewMode",
                    boolean.class);
            Object object =  webView.getSettings();
            method.invoke(object, true);

        } catch (Exception e) {
            e.printStackTrace();
        }
        webView.setWebViewClient(new ProtocolWebViewClient(this));
    }

    private void initTitleBar() {
        titleBar = (GTitleBar) findViewById(IdRes.titlebar_protocol);
        TitleBarConfigurator.setupTitleBar(this, titleBar, 10, "服务协议");
    }


    @Override
    protected void initData() {
        Intent intent=getIntent();
        String gotoUrl=intent.getStringExtra("goto_url");
        // The "goto_url" extra must be present, since equals is called on it. An unrecognised
        // value loads no page.
        if (gotoUrl.equals("transfer_account")){
            transferAccount=true;
            protocolBean=(ProtocolBean)intent.getSerializableExtra("protocolBean");
            webView.loadUrl(accreditUrl);
        }else if (gotoUrl.equals("fund_invest")) {
            webView.loadUrl(accountUrl);
        }else if(gotoUrl.equals("sale_service")){
            webView.loadUrl(equityUrl);
        }
    }

    /**
     * Builds a JavaScript object literal from protocolBean and runs fillView(...) in the page
     * through a javascript: URL. For a user name A with every other field null, it gives
     * {accountName:"A",accountNo:"null",...}. It needs a non-null protocolBean, which only the
     * transfer_account path sets.
     */
    public void fillView() {
        String arg= "{accountName:"+quote(protocolBean.getUserName())
                    +",accountNo:"+quote(protocolBean.getBankCardNo())
                    +",bankName:"+quote(protocolBean.getBankName())
                    +",certificateType:"+quote(protocolBean.getCertificateType())
                    +",certificateNo:"+quote(protocolBean.getCertificateNo())
                    +",date:"+quote(protocolBean.getDateTime())+"}";
        String js = "javascript:fillView(" + arg + ")";
        webView.loadUrl(js);
    }

    // 转义后作为JS字符串字面量
    private String quote(String args) {
        // JSONObject.quote wraps the value in double quotes and escapes quotes, backslashes and
        // control characters, giving a valid JS string literal. A null value becomes the quoted
        // text "null", not JS null.
        return args == null ? "\"null\"" : JSONObject.quote(args);
    }

    @Override
    protected void initListener() {

    }
}
