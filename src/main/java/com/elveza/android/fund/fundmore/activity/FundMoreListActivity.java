/*
 * Builds the "more" settings page: it looks up each row listed in itemIds, decorates rows by their
 * displayed text or id, and sends taps to sub-pages, to web pages shown by FundAdActivity, to a
 * cache-clearing dialog or to an update download. Before most sub-pages open, setGoBack pushes
 * this class name onto GoBackStack. The back key, and a RESULT_OK result carrying NFinish, call
 * GoBackStack.goBack. Each onResume refreshes the login row from WatchlistManager, and the static
 * loadingBar is hidden again on pause and whenever the update listener reports a change.
 */
package com.elveza.android.fund.fundmore.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.elveza.android.fund.base.FundBaseActivity;
import com.elveza.android.fund.busi.TitleBarConfigurator;
import com.elveza.android.fund.callbacks.GlobalFlags;
import com.elveza.android.fund.callbacks.StateListener;
import com.elveza.android.fund.callbacks.UpdateManager;
import com.elveza.android.fund.fundmore.FundMoreDrawables;
import com.elveza.android.fund.fundmore.LayoutIds;
import com.elveza.android.fund.fundmore.ViewIds;
import com.elveza.android.fund.fundmore.adapter.AppListAdapter;
import com.elveza.android.fund.fundmore.dialog.ClearCacheDialog;
import com.elveza.android.fund.ui.MoreListItemView;
import com.elveza.android.fund.ui.MyListView;
import com.elveza.android.fund.ui.titlebar.GTitleBar;
import com.elveza.android.fund.util.AppUtils;
import com.elveza.android.fund.util.VersionUpdateHelper;
import com.elveza.android.fund.util.a.ActivityStack;
import com.elveza.android.fund.util.backstack.GoBackListener;
import com.elveza.android.fund.util.backstack.GoBackStack;
import com.elveza.android.fund.util.url.ApiUrls;
import com.elveza.android.fund.util.account.WatchlistManager;
import com.elveza.android.logevent.ClickEventLogger;
import com.elveza.android.network.request.NetworkResponse;
import com.elveza.android.network.request.Request;

import java.util.List;

/**
 * Serves as the click listener for every row, as the StateListener handed to UpdateManager, and as
 * a GoBackListener.
 */
public class FundMoreListActivity extends FundBaseActivity implements View.OnClickListener, StateListener, GoBackListener {
    private GTitleBar titleBar;
    private final String expKey = "i_want_exp";
    private final String buyKey = "i_want_buy";
    private final String expDeadlineKey = "exp_deadline";
    private final String buyDeadlineKey = "buy_deadline";
    private SharedPreferences userPrefs;
    private final int styleNine = 9;
    private final int styleTen = 10;
    private final int styleEleven = 11;
    private String titleText = "更多";// 标题栏文字
    /**
     * Static, so it can be reached without an instance; it is set during onCreate and hidden by
     * onPause and onStateChanged, and only onStateChanged checks it for null.
     */
    public static ProgressBar loadingBar;
    /**
     * Row ids in lookup order. itemViews is sized from this array, and each id needs a
     * MoreListItemView in the more_list layout, because findViewById returns null for a missing id
     * and the loop calls methods on every result.
     */
    private int[] itemIds = {ViewIds.more_login, ViewIds.more_weibo_account, ViewIds.more_info,
            ViewIds.optional_refresh_setting, ViewIds.clear_cache, ViewIds.feed_back, ViewIds.help, ViewIds.about,
            ViewIds.pm_setting, ViewIds.more_app};

    private boolean resumeEnabled = true;
    private boolean isDownloading = false;
    private boolean showBadge = true;
    private MoreListItemView versionItem;
    TextView cacheSizeView;
    private boolean isLoggedIn = false;
    private boolean isLoaded = false;
    private boolean lookedCountManager = false;
    MyListView appList;
    AppListAdapter appAdapter;

    /**
     * Filled by onDownloadComplete at the same indexes as itemIds.
     */
    private MoreListItemView[] itemViews = new MoreListItemView[itemIds.length];
    private final int iconInfoRes = FundMoreDrawables.more_icon_info;
    private Handler handler = new FundMoreListHandler(this);

    public static boolean isFirstLaunch = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        keepListenerOnPause = true;

        setContentView(LayoutIds.more_list);
        // Runs right after setContentView, because every findViewById in onDownloadComplete needs
        // the inflated layout.
        onDownloadComplete();
    }

    /**
     * Binds the title bar, the loading bar and every row, then attaches the app list adapter. Most
     * rows are matched by their displayed Chinese label rather than by id, so changing a label in
     * the layout changes which decoration that row gets.
     */
    private void onDownloadComplete() {
        titleBar = (GTitleBar) findViewById(ViewIds.TitleBar);
        TitleBarConfigurator.setupTitleBar(this, titleBar, styleTen, titleText);
        loadingBar = (ProgressBar) findViewById(ViewIds.progressBar);
        int i = 0;

        for (i = 0; i < itemIds.length; i++) {
            itemViews[i] = (MoreListItemView) findViewById(itemIds[i]);

            // Build.VERSION.SDK holds the API level as a string, so it is parsed before the
            // compare.
            if (itemIds[i] == ViewIds.more_weibo_account && Integer.valueOf(android.os.Build.VERSION.SDK) <= 3) {
                itemViews[i].setVisibility(View.GONE);// Android 1.5 及以下隐藏微博账号入口
            }

            // The version row's name text and corner views go to VersionUpdateHelper, and the row
            // is kept in versionItem so onClick can refresh the same views later.
            if (itemViews[i].getText().equals("版本更新")) {
                VersionUpdateHelper.showVersionHint(this, itemViews[i].getVersionName(), itemViews[i].getCorner());
                versionItem = itemViews[i];
            }
            if (itemViews[i].getText().equals("清理缓存")) {
                // Only the cache row's secondary text view is kept, in cacheSizeView.
                cacheSizeView = itemViews[i].getVersionName();
            }

            if (itemViews[i].getText().equals("联系客服")) {
                itemViews[i].setTel("95000");
                itemViews[i].showDivider();
            }

            if (itemViews[i].getText().equals("更多精彩应用")) {
                itemViews[i].setNewImageResource(FundMoreDrawables.fixed_home_arrorw);
                itemViews[i].showNewTag();
            }

            if (itemViews[i].getText().equals("意见反馈")) {
                itemViews[i].showDivider();
            }

            if (itemViews[i].getText().equals("通行证登录(同步自选)")) {
                itemViews[i].showDivider();
                itemViews[i].setIconImageResource(FundMoreDrawables.more_icon_account);
                itemViews[i].showIcon();
                itemViews[i].setNewImageResource(FundMoreDrawables.fixed_home_arrorw);
                itemViews[i].showNewTag();
            }
            if (itemIds[i] == ViewIds.more_weibo_account) {
                itemViews[i].setIconImageResource(FundMoreDrawables.more_icon_weibo);
                itemViews[i].showIcon();
            }

            if (itemViews[i].getText().equals("帮助中心")) {
                itemViews[i].showDivider();
            }

            // Runs for every row after the label-specific branches, so every row ends up with the
            // arrow image and a visible new tag whatever those branches set.
            itemViews[i].setNewImageResource(FundMoreDrawables.fixed_home_arrorw);
            itemViews[i].showNewTag();
            // 注册监听
            itemViews[i].setOnClickListener(this);
        }
        appList = (MyListView) findViewById(ViewIds.more_app_list);
        appAdapter = new AppListAdapter(this);
        appList.setAdapter(appAdapter);
    }

    @Override
    protected void onResume() {
        
        super.onResume();
        ActivityStack.getInstance().setCurrentActivity(this);
        // API level "3" matches only as a string here; on it, each row gets full width and a fixed
        // height of 50 pixels.
        if (android.os.Build.VERSION.SDK.equals("3")) {
            for (int i = 0; i < itemViews.length; i++) {
                itemViews[i].setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, 50));
            }
        }
        // Refreshes the login row's text on every resume, so a login or logout made on another
        // page shows on return.
        requestNewCToken();
    }

    /**
     * Updates only the first row in login mode; the break stops the search there.
     */
    private void requestNewCToken() {
        // 登录状态显示
        for (int i = 0; i < itemViews.length; i++) {
            if (itemViews[i].isLoginMode()) {
                showUserName(itemViews[i]);
                break;
            }
        }
    }

    private void showUserName(MoreListItemView item) {
        // This local isLoggedIn shadows the field of the same name, and the field is left
        // unchanged.
        boolean isLoggedIn = WatchlistManager.getInstance().loadPassFlag();
        if (isLoggedIn) {
            item.showLoggedIn(WatchlistManager.getInstance().getUser().getmEasNickName(this));
        } else {
            item.showLoggedOut();
        }
    }

    /**
     * Dispatches on the tapped view's id. One Intent is created up front and reused by the
     * branches that start an activity by class.
     */
    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        int id = view.getId();
        if (id == ViewIds.more_info) {
            ClickEventLogger.logEventOld(this, "more.banben");
            // While a download is running, only a message is shown. Otherwise GlobalFlags.enabled
            // acts as a latch: the first tap sets it and starts the download with this page as
            // listener, and later taps do nothing while it stays true.
            if (UpdateManager.getInstance(this).isDownloading()) {
                dialogUtil.showMessage("已经在下载新版本，请耐心等待");
            } else {
                if (!GlobalFlags.enabled) {
                    GlobalFlags.enabled = true;
                    VersionUpdateHelper.promoteNewerVersion(this);
                    VersionUpdateHelper.showVersionHint(this, versionItem.getVersionName(), versionItem.getCorner());
                    UpdateManager.getInstance((Context) this).startDownload(true);
                    UpdateManager.getInstance((Context) this).setListener(this);
                    showProgress();
                }
            }
        } else if (id == ViewIds.optional_refresh_setting) {
            setGoBack();
            intent.setClass(this, FundOptionalRefreshSettingActivity.class);
            startActivity(intent);
        } else if (id == ViewIds.clear_cache) {
            // The dialog reports back through a ClearCacheCallback that holds this activity.
            ClearCacheDialog dialog = new ClearCacheDialog(this);
            dialog.setListener(new ClearCacheCallback(this));
            dialog.show();
        } else if (id == ViewIds.more_weibo_account) {
            ClickEventLogger.logEventOld(this, "more.weibo");
            setGoBack();
            intent.setClass(this, FundWeiboManageActivity.class);
            startActivity(intent);
        } else if (id == ViewIds.more_login) {
            ClickEventLogger.logEventOld(this, "more.login");
            setGoBack();
            // When logged out, the login page opens for a result, so onActivityResult can unwind
            // when it returns NFinish. When logged in, the account page opens without a result.
            if (!WatchlistManager.getInstance().loadPassFlag()) {// 未登陆,跳到通行证登陆页面
                intent.setClassName(this, "com.elveza.android.fund.fundmore.activity.FundAdActivity");
                intent.putExtra("isFromSetting", true);
                intent.putExtra("commonurl", ApiUrls.exLoginUrl);
                intent.putExtra("html5type", 5);
                startActivityForResult(intent, 0);
            } else {
                // The looked_countmanager flag in user_guide is written as true on the first
                // logged-in tap and never set back here.
                userPrefs = getSharedPreferences("user_guide", Context.MODE_PRIVATE);
                lookedCountManager = userPrefs.getBoolean("looked_countmanager", false);
                if (!lookedCountManager) {
                    // 只展示一次
                    SharedPreferences.Editor mEditor = userPrefs.edit();
                    mEditor.putBoolean("looked_countmanager", true);
                    mEditor.commit();
                }
                intent.setClassName(this, "com.elveza.android.fund.fundmore.activity.FundAdActivity");
                intent.putExtra("isFromSetting", true);
                intent.putExtra("commonurl", ApiUrls.accountManageUrl);
                intent.putExtra("html5type", 5);
                startActivity(intent);
            }
        } else if (id == ViewIds.feed_back) {
            ClickEventLogger.logEventOld(this, "more.feedback");
            setGoBack();
            intent.setClass(this, FundFeedBackActivity.class);
            intent.putExtra("feedstyle", "1");
            startActivity(intent);
        }
        else if (id == ViewIds.hot_line) {
            AppUtils.dialPhone(this, "4000000000");
        }
        else if (id == ViewIds.more_app) {
            ClickEventLogger.logEventOld(this, "more.gdyy");
            setGoBack();
            intent.setClass(this, FundMoreAppActivity.class);
            startActivity(intent);
        } else if (id == ViewIds.help) {
            ClickEventLogger.logEventOld(this, "more.help");
            setGoBack();
            Intent htmlint = new Intent();
            htmlint.setClassName(this, "com.elveza.android.fund.fundmore.activity.FundAdActivity");
            htmlint.putExtra("html5type", 6);
            htmlint.putExtra("title", "帮助中心");
            // The URL carries the app version, the OS and the current time in milliseconds; the
            // time makes every opened URL distinct.
            htmlint.putExtra("url", ApiUrls.helpUrl + "m/?version=" + AppUtils.getVersionName(this) + "&os=android&random=" + System.currentTimeMillis());
            htmlint.putExtra("style", styleEleven);
            this.startActivity(htmlint);
        } else if (id == ViewIds.about) {
            ClickEventLogger.logEventOld(this, "more.contact");
            setGoBack();
            intent.setClass(this, FundAboutActivity.class);
            startActivity(intent);
        } else if (id == ViewIds.pm_setting) {
            setGoBack();
            Intent htmlint = new Intent();
            htmlint.setClassName(this, "com.elveza.android.pm.activity.FundPMSettingActivity");
            this.startActivity(htmlint);
        }
    }

    /**
     * Only RESULT_OK is handled. A page that returns it must supply an Intent with extras, because
     * data and its bundle are read directly. NFinish set to true unwinds through GoBackStack.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (resultCode) {
        case RESULT_OK:
            Bundle bundle = data.getExtras();
            boolean nfinish = bundle.getBoolean("NFinish", false);
            if (nfinish) {
                GoBackStack.goBack(this);
                break;
            }
            break;
        default:
            break;
        }
    }

    /**
     * Pushes a Bundle naming this class under back2 onto GoBackStack. onClick calls it before
     * every sub-page except the version check, the cache dialog and the hot line.
     */
    @Override
    public void setGoBack() {
        Bundle bundle = new Bundle();
        bundle.putString("back2", getClass().getName());
        GoBackStack.pushBundle(bundle);
    }

    @Override
    public boolean acceptResponse(Request request) {
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        loadingBar.setVisibility(View.GONE);
    }

    /**
     * The confirm listener gets the file name to download, and the close listener gets only this
     * activity.
     */
    final void showDownloadDialog(final String fullFilename) {
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
        alertBuilder.setMessage("您还未下载该软件，是否确定立即进行下载？");
        alertBuilder.setTitle("温馨提示");
        alertBuilder.setPositiveButton("确定", new FundMoreListDownloadConfirmListener(this, fullFilename));
        alertBuilder.setNegativeButton("关闭", new FundMoreListDismissListener(this));
        alertBuilder.setCancelable(true);
        AlertDialog alert = alertBuilder.create();
        alert.show();
    }

    /**
     * 判断app list 中是否存在
     * 
     * @param packageName
     */
    public boolean createProgressDialog(String packageName) {
        // Only packages with an activity for MAIN with LAUNCHER are found. The method returns true
        // at the first match and false when no launcher entry has that package.
        PackageManager packageManager = getPackageManager();
        Intent intent = new Intent(Intent.ACTION_MAIN, null);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        List<ResolveInfo> mApps = packageManager.queryIntentActivities(intent, 0);
        for (ResolveInfo info : mApps) {
            String appPackageName = info.activityInfo.packageName;
            String AppName = info.activityInfo.name;
            if (appPackageName.equals(packageName)) {
                PackageInfo packageInfo = null;
                try {
                    packageInfo = packageManager.getPackageInfo(appPackageName, 0);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                String version = packageInfo.versionName;
                int versionCode = packageInfo.versionCode;
                return true;
            }
        }
        return false;
    }

    @Override
    public void httpCompleted(NetworkResponse response) {
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    /**
     * Back always goes through GoBackStack and is consumed. Once the activity is finishing, every
     * key is consumed and nothing else happens.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (!isFinishing()) {
            switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                resumeEnabled = true;
                GoBackStack.goBack(this);
                return true;
            default:
                return super.onKeyDown(keyCode, event);
            }
        }
        return true;
    }

    /**
     * Registered with UpdateManager in onClick. Any change hides the loading bar, whatever enabled
     * holds.
     */
    @Override
    public void onStateChanged(boolean enabled) {
        if (loadingBar != null) {
            loadingBar.setVisibility(View.GONE);
        }
    }
}
