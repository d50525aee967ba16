/*
 * Settings screen that routes every row tap through onClick by view id, logging an event and then
 * opening a page, a dialog or an action. onResume rereads the login state and rebuilds the trading
 * account and passport sections. These can send two HTTP requests, whose responses come back in
 * httpCompleted and are told apart by request code: 10090 for the risk level and 10069 for
 * passport info. Their results are applied through runnables posted with runOnUiThread. A manual
 * version check sets GlobalFlags.enabled and registers this activity with UpdateManager;
 * onStateChanged hides the spinner and shows an alert when no update is found. Before most
 * navigations, setGoBack pushes this class name so the opened page can return here.
 */
package com.elveza.android.fund.fundmore.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.elveza.android.fund.logging.LogEventUtil;
import com.elveza.android.fund.base.FundBaseActivity;
import com.elveza.android.fund.bean.user.User;
import com.elveza.android.fund.busi.TitleBarConfigurator;
import com.elveza.android.fund.callbacks.GlobalFlags;
import com.elveza.android.fund.callbacks.StateListener;
import com.elveza.android.fund.callbacks.UpdateManager;
import com.elveza.android.fund.fundmore.LayoutIds;
import com.elveza.android.fund.fundmore.ViewIds;
import com.elveza.android.fund.fundmore.dialog.ClearCacheDialog;
import com.elveza.android.fund.share.ShareHelper;
import com.elveza.android.fund.ui.titlebar.GTitleBar;
import com.elveza.android.fund.util.AppUtils;
import com.elveza.android.fund.util.ArticleFontSizes;
import com.elveza.android.fund.util.FundNavigator;
import com.elveza.android.fund.util.FundPageLauncher;
import com.elveza.android.fund.util.FundPurchaseRouter;
import com.elveza.android.fund.util.FundWebLauncher;
import com.elveza.android.fund.util.ImageLoader;
import com.elveza.android.fund.util.UrlConfig;
import com.elveza.android.fund.util.VersionUpdateHelper;
import com.elveza.android.fund.util.WarningDialogHelper;
import com.elveza.android.fund.util.WebCacheManager;
import com.elveza.android.fund.util.account.AccountManager;
import com.elveza.android.fund.util.account.WatchlistManager;
import com.elveza.android.fund.util.backstack.GoBackListener;
import com.elveza.android.fund.util.backstack.GoBackStack;
import com.elveza.android.fund.util.data.RequestParams;
import com.elveza.android.fund.util.url.ApiUrls;
import com.elveza.android.network.request.HttpRequest;
import com.elveza.android.network.request.NetworkResponse;
import com.elveza.android.network.request.StringResponse;

import java.util.Hashtable;

import org.json.JSONException;
import org.json.JSONObject;

public class FundSettingsActivity extends FundBaseActivity implements View.OnClickListener,StateListener,GoBackListener {

    private ShareHelper shareHelper;
    /**
     * Set only in onResume; onDownloadComplete and onClick both read it, so it must be refreshed
     * before the account section is rebuilt.
     */
    boolean isLoggedIn;
    ProgressBar settingsProgressBar;
    TextView riskText;
    ImageLoader imageLoader;
    TextView passportUsername;
    ImageView passportAvatar;
    TextView cacheSizeText;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.f_activity_settings);
        TitleBarConfigurator.setupTitleBar(this,(GTitleBar)findViewById(ViewIds.title_bar), 10,"设置");
        settingsProgressBar = (ProgressBar) findViewById(ViewIds.progressBar);
        findViewById(ViewIds.f_settings_optional_container).setOnClickListener(this);
        findViewById(ViewIds.f_settings_push_container).setOnClickListener(this);
findViewById(ViewIds.f_settings_font_size_container).setOnClickListener(this);
        findViewById(ViewIds.f_settings_cache_container).setOnClickListener(this);
        cacheSizeText= (TextView) findViewById(ViewIds.f_settings_cache);
        // Starts the cache size computation with a callback bound to this activity; cacheSizeText
        // is looked up just before it.
        WebCacheManager.getInstance().calculateCacheSize(this ,new  SettingsTextCallback(this));
        findViewById(ViewIds.f_settings_feedback_container).setOnClickListener(this);
        findViewById(ViewIds.f_settings_help_container).setOnClickListener(this);
        findViewById(ViewIds.f_settings_update_container).setOnClickListener(this);
        // The version hint is drawn once here and redrawn after a manual check in onClick.
        VersionUpdateHelper.showVersionHint(this,(TextView)findViewById(ViewIds.f_settings_update),(ImageView) findViewById(ViewIds.f_settings_update_indicate));
        findViewById(ViewIds.f_settings_about_container).setOnClickListener(this);
        findViewById(ViewIds.f_settings_like_container).setOnClickListener(this);
        findViewById(ViewIds.f_settings_invite_container).setOnClickListener(this);
        findViewById(ViewIds.f_settings_more_container).setOnClickListener(this);
        // init returns the helper itself; the invite row later uses it to show the share panel.
        shareHelper = new ShareHelper(this).init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rechecked on every resume, so returning from a login or logout page updates the sections
        // without recreating the activity.
        isLoggedIn= AccountManager.getInstance().hasCurrentKey(this);
        // The order matters: isLoggedIn is assigned before the account section reads it.
        onDownloadComplete();
        requestNewCToken();
        refreshFontSizeText();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the update spinner when the screen leaves the foreground; onStateChanged also
        // hides it when the check finishes.
        settingsProgressBar.setVisibility(View.GONE);
    }

    private void refreshFontSizeText() {
        TextView textView =(TextView) findViewById(ViewIds.f_settings_font_size);
        // Levels 1 to 4 each map to their own label, and 2 shares the standard label with every
        // other value, so 0 or 5 shows the same text as 2.
        int i=ArticleFontSizes.getArticleFontSize();
        if(i==3){
            textView.setText("大");
        }
        else if(i==4) {
            textView.setText("特大");
        }
        else if(i==2) {
            textView.setText("标准");
        }
        else if(i==1) {
            textView.setText("小");
        }
        else {
            textView.setText("标准");
        }
    }

    // refreshes the trading account section for the current login state
    final void onDownloadComplete(){
        // Listeners are set again on each resume; setOnClickListener replaces the earlier
        // listener, so taps are not doubled.
        findViewById(ViewIds.f_settings_user_container).setOnClickListener(this);
        View tmp;
        tmp=findViewById(ViewIds.f_settings_password_container);
        // The password and risk rows and the logout button are visible only when logged in, and
        // the login button only when logged out.
        tmp.setVisibility(isLoggedIn?View.VISIBLE:View.GONE);
        tmp.setOnClickListener(this);
        tmp=findViewById(ViewIds.f_settings_risk_container);
        tmp.setVisibility(isLoggedIn?View.VISIBLE:View.GONE);
        tmp.setOnClickListener(this);
        riskText=(TextView)findViewById(ViewIds.f_settings_risk);
        ((TextView)findViewById(ViewIds.f_settings_user_tag)).setText(isLoggedIn?"账户详情":"");
        tmp = findViewById(ViewIds.f_settings_login_btn);
        tmp.setOnClickListener(this);
        tmp.setVisibility(isLoggedIn?View.GONE:View.VISIBLE);
        tmp = findViewById(ViewIds.f_settings_logout_btn);
        tmp.setVisibility(isLoggedIn?View.VISIBLE:View.GONE);
        tmp.setOnClickListener(this);
        if(isLoggedIn){
            User u=AccountManager.getUserFromPreferences(preferences);
            String s=u.getNickName(this);
            ((TextView)findViewById(ViewIds.f_settings_username)).setText(s.length()==0?s:"*"+s.substring(1));
            ((TextView)findViewById(ViewIds.f_settings_usernum)).setText(u.getmLoginName(this));
            // The risk level is requested only for a logged-in user; httpCompleted handles the
            // reply under code 10090.
            requestRiskLevel();
        }
        else {
            ((TextView)findViewById(ViewIds.f_settings_username)).setText("交易账户");
            ((TextView)findViewById(ViewIds.f_settings_usernum)).setText("未登录");
        }
    }

    // refreshes the passport section for the current login state
    private void requestNewCToken() {
        findViewById(ViewIds.f_settings_passport_container).setOnClickListener(this);
        passportAvatar = (ImageView)findViewById(ViewIds.f_settings_passport_avatar);
        passportUsername = (TextView)findViewById(ViewIds.f_settings_passport_username);
        // When loadPassFlag is true, the prompt is hidden, the name is cleared and the profile is
        // fetched; otherwise the avatar is hidden and the login prompt text is shown.
        if(WatchlistManager.getInstance().loadPassFlag()){
            findViewById(ViewIds.f_settings_passport_info).setVisibility(View.GONE);
            passportUsername.setText("");
            requestPassportInfo();
        }else{
            findViewById(ViewIds.f_settings_passport_info).setVisibility(View.VISIBLE);
            passportAvatar.setVisibility(View.GONE);
            passportUsername.setVisibility(View.VISIBLE);
            passportUsername.setText("去登录");
        }
    }


    private void gotoLoginIfNeeded(){
        // Navigation happens only when checkAndShowWarning returns false; when it returns true,
        // this method does nothing further.
        if(!WarningDialogHelper.checkAndShowWarning(this)){
            setGoBack();
            FundPurchaseRouter.startPageIfNotCurrent(this,FundSettingsActivity.class.getName(),null);
        }
    }

    private void requestRiskLevel(){
        HttpRequest request = new HttpRequest(ApiUrls.fillParams(ApiUrls.myAssetUserInfoUrl,null));
        // httpCompleted matches this code against response.requestId to pick the risk-level
        // branch.
        request.code = 10090;
        Hashtable<String,String>params=new Hashtable<String, String>();
        params.put("uid",AccountManager.getInstance().getUser().getCustomerNo(this));
        // Wraps the customer number under "uid" in session parameters; the final true is passed
        // through to buildSessionParamsWithToken.
        request.params= RequestParams.buildSessionParamsWithToken(this, params, true);
        sendRequest(request);
    }

    private void requestPassportInfo() {
        HttpRequest request = new HttpRequest(UrlConfig.getFundApiUrl()+ "FundBarUserInfo.ashx");
        Hashtable<String, String> p = new Hashtable<String, String>();
        p.put("UID", WatchlistManager.getInstance().getUser().getUid());
        request.params = RequestParams.buildBasicParams(this, p);
        // Code 10069 selects the passport branch in httpCompleted, and this response is decoded as
        // UTF-8.
        request.code = 10069;
        request.responseCharset = "utf-8";
        sendRequest(request);
    }

    @Override
    public void httpCompleted(NetworkResponse response) {
        // A null or non-string response is ignored without any message to the user.
        if(response==null||!(response instanceof StringResponse))return;
        StringResponse tmp = (StringResponse) response;
        JSONObject json;
        try {
            json=new JSONObject(tmp.content);
            switch (tmp.requestId) {
                case 10069:
                    // ErrCode is compared as the string "0"; a missing key gives an empty string,
                    // so the response is dropped silently.
                    if (json.optString("ErrCode").equals("0")) {
                        JSONObject obj = json.optJSONObject("Datas");
                        if (obj == null) {
                            dialogUtil.showMessage("通行证信息获取失败，请稍后重试。");
                            return;
                        }
                        // runOnUiThread runs the update at once when already on the UI thread and
                        // otherwise queues it there, so views are touched only from that thread.
                        runOnUiThread(new LoadAvatarRunnable(this, obj));
                    }
                    break;
                case 10090:
                    if(json.optBoolean("Success")) {
                        // getJSONObject throws when "Data" is missing; the catch below passes that
                        // exception to exception().
                        json=json.getJSONObject("Data");
                        String s = json.optString("RiskName");
                        // An expired survey replaces the risk name with a prompt text, even when
                        // RiskName is present.
                        if(json.optBoolean("IsSurveyTimeExpire",false)){
                            s="已过期，请重新评测";
                        }
                        runOnUiThread(new SettingsTextRunnable(this, s));
                    }
                    else{
                        // getString throws JSONException when FirstError is absent, so that case
                        // also ends in exception().
                        dialogUtil.showMessage(json.getString("FirstError"));
                    }
                    break;
            }
        }catch (JSONException e){
            exception(e,null);
        }
    }

    @Override
    public void setGoBack() {
        Bundle bun=new Bundle();
        bun.putString("back2", getClass().getName());
        GoBackStack.pushBundle(bun);
    }

    @Override
    public void onClick(View v) {
        // Rapid repeat taps are dropped before any logging or navigation.
        if(AppUtils.isRapidClick()){
            return;
        }
        int id = v.getId();
        if (id == ViewIds.f_settings_user_container) {
            if(isLoggedIn) {
                setGoBack();
                FundPurchaseRouter.startPageIfNotCurrent(this, FundAccountInfoActivity.class.getName(), null);
                LogEventUtil.sendLog(this, "more.acdetail");
            }
            else{
                LogEventUtil.sendLog(this, "more.jyzh");
                gotoLoginIfNeeded();
            }
        }
        else if (id == ViewIds.f_settings_password_container) {
            LogEventUtil.sendLog(this, "more.pwd");
            setGoBack();
            FundPurchaseRouter.startPageIfNotCurrent(this, FundSettingsPasswordActivity.class.getName(), null);
        }
        else if (id == ViewIds.f_settings_risk_container) {
            LogEventUtil.sendLog(this, "more.risk");
            FundPageLauncher.openUserInfoAdPage(this);
        }
        else if (id == ViewIds.f_settings_passport_container) {
            setGoBack();
            Intent intent=new Intent();
            // Without a passport login, the login web page opens for a result with request code 0;
            // with one, the guide flag is marked and the account management page opens instead.
            if(!WatchlistManager.getInstance().loadPassFlag()){
                LogEventUtil.sendLog(this, "more.login");
                intent.setClassName(this, "com.elveza.android.fund.fundmore.activity.FundAdActivity");
                intent.putExtra("isFromSetting", true);
                intent.putExtra("html5type", 5);
                intent.putExtra("commonurl",ApiUrls.exLoginUrl);
                intent.putExtra("msg", "toHome");
                startActivityForResult(intent, 0);
            }else{
                SharedPreferences sp = getSharedPreferences("user_guide", Context.MODE_PRIVATE);
                boolean looked = sp.getBoolean("looked_countmanager", false);
                // The flag is written only the first time, and commit writes it synchronously
                // before the page opens.
                if(!looked) {
                    SharedPreferences.Editor editor = sp.edit();
                    editor.putBoolean("looked_countmanager", true);
                    editor.commit();
                }
                intent.setClassName(this, "com.elveza.android.fund.fundmore.activity.FundAdActivity");
                intent.putExtra("isFromSetting", true);
                intent.putExtra("html5type", 5);
                intent.putExtra("commonurl",ApiUrls.accountManageUrl);
                startActivity(intent);
            }
        }
        else if (id == ViewIds.f_settings_optional_container) {
            LogEventUtil.sendLog(this,"more.favor");
            setGoBack();
            startActivity(new Intent(this, FundOptionalRefreshSettingActivity.class));
        }
        else if(id==ViewIds.f_settings_push_container){
            LogEventUtil.sendLog(this, "more.info");
            setGoBack();
            Intent pmIntent = new Intent();
            pmIntent.setClassName(this, "com.elveza.android.pm.activity.FundPMSettingActivity");
            startActivity(pmIntent);
        }
        else if(id==ViewIds.f_settings_font_size_container){
            LogEventUtil.sendLog(this, "more.font");
            setGoBack();
            Intent intent = new Intent();
            intent.setClass(this, FundFontSettingActivity.class);
            startActivity(intent);
        }
        else if (id == ViewIds.f_settings_cache_container) {
            LogEventUtil.sendLog(this, "more.clear");
            ClearCacheDialog dialog = new ClearCacheDialog(this);
            dialog.setListener(new ClearCacheConfirmCallback(this));
            dialog.show();
        }
        else if (id == ViewIds.f_settings_feedback_container) {
            LogEventUtil.sendLog(this, "more.feedback");
            setGoBack();
            Intent intent = new Intent(this,FundFeedBackActivity.class);
            intent.putExtra("feedstyle", "1");
            startActivity(intent);
        }
        else if (id == ViewIds.f_settings_help_container) {
            LogEventUtil.sendLog(this, "more.help");
            FundWebLauncher.openHelpCenter(this);
        }
        else if (id == ViewIds.f_settings_update_container) {
            LogEventUtil.sendLog(this,"more.banben");
            // A download already in progress only shows a toast. GlobalFlags.enabled
            // blocks a second check from starting while one is pending.
            if(UpdateManager.getInstance((Context) this).isDownloading()){
                dialogUtil.postToast("已经在下载新版本，请耐心等待");
            }
            else if(!GlobalFlags.enabled){
                GlobalFlags.enabled=true;
                VersionUpdateHelper.promoteNewerVersion(this);
                VersionUpdateHelper.showVersionHint(this,(TextView)findViewById(ViewIds.f_settings_update),(ImageView) findViewById(ViewIds.f_settings_update_indicate));
                UpdateManager.getInstance((Context) this).startDownload(true);
                // The listener is registered right after the download starts; the result reaches
                // onStateChanged, which hides the spinner made visible on the next line.
                UpdateManager.getInstance((Context) this).setListener(this);
                settingsProgressBar.setVisibility(View.VISIBLE);
            }
        }
        else if (id == ViewIds.f_settings_about_container) {
            LogEventUtil.sendLog(this,"more.contact");
            setGoBack();
            Intent intent = new Intent(this, FundAboutActivity.class);
            startActivity(intent);
        }
        else if (id == ViewIds.f_settings_like_container) {
            LogEventUtil.sendLog(this,"more.comment");
            FundNavigator.openAppStore(this);
        }
        else if (id == ViewIds.f_settings_invite_container) {
            LogEventUtil.sendLog(this,"more.invite");
            shareHelper.showInviteShare();
        }
        else if (id == ViewIds.f_settings_more_container) {
            LogEventUtil.sendLog(this,"more.gdyy");
            setGoBack();
            Intent intent = new Intent(this, FundMoreAppActivity.class);
            startActivity(intent);
        }
        else if(id==ViewIds.f_settings_login_btn){
            LogEventUtil.sendLog(this, "more.trade");
            gotoLoginIfNeeded();
        }
        else if(id==ViewIds.f_settings_logout_btn){
            LogEventUtil.sendLog(this, "more.logout");
            // Both buttons get listeners that hold this activity, so the logout itself happens
            // only in the confirm listener.
            dialogUtil.showTwoButtonDialog(null,"确认退出登录？","取消","确定",new SettingsDismissListener(this),
                    new SettingsConfirmListener(this)).show();
        }
    }

    @Override
    public void onStateChanged(boolean result) {
        // The spinner is hidden for either result; only a false result shows the alert with its
        // single dismiss button.
        if(settingsProgressBar!=null){
            settingsProgressBar.setVisibility(View.GONE);
        }
        if(!result){
            dialogUtil.showAlertDialog("版本检查","当前已是最新版本","知道了",null).show();
        }
    }
}
