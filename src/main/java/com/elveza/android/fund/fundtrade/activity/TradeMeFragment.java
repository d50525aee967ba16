/*
 * Hosts the trade "me" tab: a header with nickname, avatar and notice badge above a content area
 * that holds FundTradeMainFragment when AccountManager has a current key, or LogoutFragment
 * otherwise. Work is sequenced through numbered messages on the inherited observer. onResume calls
 * notifyTitleBarFinish, which refreshes the header, may start a page through FundPurchaseRouter,
 * fetches or clears the user profile and swaps the child fragment. Two requests feed it: the trade
 * config (response id 2326), saved through MeConfigManager and reported to the visible child, and
 * the user profile (10069), cached in userInfo and pushed to the visible child. Both children get
 * the same observer as their message handler.
 */
package com.elveza.android.fund.fundtrade.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elveza.android.fund.base.BaseRequestActivity;
import com.elveza.android.fund.bean.pushmessage.PushCounter;
import com.elveza.android.fund.fundtrade.DrawableIds;
import com.elveza.android.fund.fundtrade.FundTradeIds;
import com.elveza.android.fund.fundtrade.FundTradeLayout;
import com.elveza.android.fund.fundtrade.bean.TradeOrderInfo;
import com.elveza.android.fund.fundtrade.util.MeConfigManager;
import com.elveza.android.fund.ui.NoticeBadgeView;
import com.elveza.android.fund.ui.circleportrait.FundCircularImage;
import com.elveza.android.fund.util.FundPurchaseRouter;
import com.elveza.android.fund.util.ImageLoader;
import com.elveza.android.fund.util.TextFormatUtil;
import com.elveza.android.fund.util.UrlConfig;
import com.elveza.android.fund.util.AppEnvironment;
import com.elveza.android.fund.util.WeakHandler;
import com.elveza.android.fund.util.account.AccountManager;
import com.elveza.android.fund.util.account.WatchlistManager;
import com.elveza.android.fund.util.log.DebugLogger;
import com.elveza.android.fund.util.data.RequestParams;
import com.elveza.android.network.request.HttpRequest;
import com.elveza.android.network.request.NetworkResponse;
import com.elveza.android.network.request.RequestError;
import com.elveza.android.network.request.StringResponse;

import java.lang.reflect.Field;
import java.util.Hashtable;

import org.json.JSONObject;

public class TradeMeFragment extends BaseRequestActivity {

    private View rootView;
    /**
     * 已登录时显示的fragment
     */
    private FundTradeMainFragment mainFragment;

    /**
     * 未登录时显示的fragment
     */
    private LogoutFragment logoutFragment;

    private NoticeBadgeView noticeView;

    /**
     * fragment管理管理器
     */
    private FragmentManager fragmentManager;

    /**
     * 登录和退出 的tag定义
     */
    private String loginFragmentTag = "loginFragment";
    private String logoutFragmentTag = "logoutFragment";

    /**
     * Cleared by onActivityResult after an unsuccessful result, so the next notifyTitleBarFinish
     * skips once and re-arms itself.
     */
    private boolean refreshOnResume = true;

    /**
     * 用户资料信息
     */
    private TradeOrderInfo userInfo;

    /**
     * false表示正在请求交易数据
     */
    private boolean userInfoPending = true;

    private TextView nickNameView;

    /**
     * Package-visible so PortraitLoadListener can set the loaded avatar.
     */
    FundCircularImage portraitView;
    private ImageLoader imageLoader;

    /**
     * Throttles notifyTitleBarFinish: it is cleared on each refresh and restored by message 6679,
     * two seconds later or sooner when the routed page cannot be started.
     */
    private boolean refreshAllowed = true;

    private WeakHandler messageHandler;

    @Override
    public void handleResponse(NetworkResponse result) {
        // Only string responses are handled; anything else, including null, is ignored.
        if (result == null || !(result instanceof StringResponse)) {
            return;
        }
        StringResponse response = (StringResponse)result;
        switch (response.requestId) {
        // 交易配置数据
        case 2326:
            // The config request has finished, so the flag that requestTradeInfo set to false is
            // reset whatever the outcome.
            userInfoPending = true;
            if (getActivity() != null) {
                // A config that saves sends 6673 and a rejected one sends 6674; both tell the
                // visible child fragment how the load ended.
                if (MeConfigManager.getInstance().saveConfig(getActivity(), response.content)) {
                    observer.sendEmptyMessage(6673);
                } else {
                    observer.sendEmptyMessage(6674);
                }
            }
            break;
        // 用户资料
        case 10069:
            if (getActivity() != null) {
                try {
                    JSONObject jsonData = new JSONObject(response.content);
                    // Only ErrCode "0" builds a profile; other codes and parse errors leave
                    // userInfo as it was and send nothing.
                    if (jsonData.optString("ErrCode").equals("0")) {
                        JSONObject datas = jsonData.optJSONObject("Datas");
                        DebugLogger.info("AAA", "datas:" + datas);
                        userInfo = new TradeOrderInfo();
                        // The current uid is kept in orderNo, and notifyTitleBarFinish compares it
                        // with the current uid to detect a user change. The other setters hold the
                        // nickname, the picture flag and the follow and fan fields.
                        userInfo.setOrderNo(WatchlistManager.getInstance().getUser().getUid());
                        userInfo.setFundCode(datas.optString("NickName"));
                        userInfo.setFundName(datas.optString("HasPic"));
                        userInfo.setStatus(datas.optString("Concerned"));
                        userInfo.setAmount(datas.optString("Fans"));
                        userInfo.setDate(datas.optString("Following"));

                        // 6678 hands the new profile to the visible child.
                        observer.sendEmptyMessage(6678);
                    }
                } catch (Exception e) {
                }
            }
            break;
        default:
            break;
        }
    }

    @Override
    public void exception(Exception exception, RequestError error) {
        // Any failed request sends 6674 to report a failed load; a failure on the "me" URL also
        // resets userInfoPending.
        if (error.getUrl().contains(AppEnvironment.getInstance(getActivity()).getMeUrl())) {
            userInfoPending = true;
        }
        observer.sendEmptyMessage(6674);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Built once; later calls reuse the tree. The first trade data request is posted as
        // message 6672 one second after creation.
        if (rootView == null) {
            imageLoader = new ImageLoader();
            rootView = inflater.inflate(FundTradeLayout.f_fragement_me, container, false);
            fragmentManager = getChildFragmentManager();
            rootView.findViewById(FundTradeIds.notice).setOnClickListener(new NoticeClickListener(this));
            if (observer != null) {
                // 发送延时消息： 网络请求获取交易用户数据
                observer.sendEmptyMessageDelayed(6672, 1000);
            }
        }

        // A view can have only one parent, so the cached tree is detached before it is returned
        // again.
        ViewGroup parent = (ViewGroup)rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    /**
     * 向交易页面传递消息
     */
    public void setMessageHandler(WeakHandler handler) {
        messageHandler = handler;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The badge is refreshed from PushCounter on every resume, before the content refresh.
        setNoticeCount(PushCounter.getCount());
        if (mainFragment != null) {
            mainFragment.initState();
        }
        notifyTitleBarFinish();
    }

    /**
     * 跳转至本页面，重新请求数据
     */
    public void notifyTitleBarFinish() {
        // A skip flag set by onActivityResult is consumed here: this call does nothing and the
        // next one refreshes.
        if (!refreshOnResume) {
            refreshOnResume = true;
            return;
        }
        // With preferences, a refresh happens only when root_tab_id is 4. A missing key reads as 0
        // and skips the refresh.
        if (prefs != null && prefs.getInt("root_tab_id", 0) != 4) {
            return;
        }
        if (!refreshAllowed) {
            return;
        }

        // 6676 redraws the header, and 6671 may start the routed page when a current key exists.
        if (observer != null) {
            observer.sendEmptyMessage(6676);
            observer.sendEmptyMessage(6671);
        }
        // For example, a resume at 0 s refreshes, one at 1 s returns early, and one after 6679
        // fires at 2 s refreshes again.
        refreshAllowed = false;
        observer.sendEmptyMessageDelayed(6679, 2000);
        // Profile handling by uid: an empty uid clears the cache and pushes null, and a uid with
        // no cache requests the profile. A uid that differs from the cached orderNo drops the
        // cache and requests again, while a matching cache is kept.
        if (WatchlistManager.getInstance().getUser().getUid().equals("")) {
            userInfo = null;
            observer.sendEmptyMessage(6678);
        } else if (!WatchlistManager.getInstance().getUser().getUid().equals("") && userInfo == null) {
            observer.sendEmptyMessage(6677);
        } else if (!WatchlistManager.getInstance().getUser().getUid().equals("") && userInfo != null
            && !WatchlistManager.getInstance().getUser().getUid().equals(userInfo.getOrderNo())) {
            userInfo = null;
            observer.sendEmptyMessage(6677);
        }
        switchContentFragment();
    }

    /**
     * 根据用户当前的登录状态，切换对应的fragment
     */
    private void switchContentFragment() {
        // The manager may still be unset if this runs before onCreateView.
        if (fragmentManager == null) {
            fragmentManager = getChildFragmentManager();
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Both children are hidden first, so at most one is shown after the commit.
        hideFragments(transaction);
        if (AccountManager.getInstance().hasCurrentKey(getActivity())) {
            // When mainFragment has not been created on this instance, any fragment already
            // registered under the login tag is removed so the new one is the only holder of that
            // tag.
            Fragment fragment = fragmentManager.findFragmentByTag(loginFragmentTag);
            if (mainFragment == null) {
                if (fragment != null) {
                    transaction.remove(fragment);
                }
                mainFragment = new FundTradeMainFragment();
                transaction.add(FundTradeIds.s_content, mainFragment, loginFragmentTag);
                mainFragment.setMessageHandler(observer);
                // A freshly added fragment gets 500 ms before 6670 refreshes it; one that already
                // exists gets only 200 ms.
                observer.sendEmptyMessageDelayed(6670, 500);
            } else {
                transaction.show(mainFragment);
                observer.sendEmptyMessageDelayed(6670, 200);
            }
        } else {
            if (logoutFragment == null) {
                logoutFragment = new LogoutFragment();
                transaction.add(FundTradeIds.s_content, logoutFragment, logoutFragmentTag);
                logoutFragment.setMessageHandler(observer);
            } else {
                transaction.show(logoutFragment);
            }
            // Passes the cached profile at once; 6675 repeats this 200 ms later, together with a
            // trade data request and the refresh spinner. LogoutFragment.setUserInfo does nothing
            // until its view exists.
            logoutFragment.setUserInfo(userInfo);
            observer.sendEmptyMessageDelayed(6675, 200);
        }
        // commitAllowingStateLoss lets this run even after state has been saved, but the change
        // can then be lost if the activity is restored.
        transaction.commitAllowingStateLoss();
    }

    /**
     * 设置通知需要提示的条数
     */
    public void setNoticeCount(int count) {
        try {
            // The badge is created on first use and starts hidden. With no activity or no notice
            // button the method returns, and other errors, such as a missing root view, are
            // swallowed by the catch.
            if (noticeView == null) {
                View tipButton = rootView.findViewById(FundTradeIds.notice);
                if (getActivity() == null || tipButton == null) {
                    return;
                }
                noticeView = new NoticeBadgeView(getActivity(), tipButton);
                noticeView.hide();
            }
            // Zero or negative counts hide a visible badge, and counts above 99 are capped: 7
            // shows "7" and 150 shows "99+".
            if (count <= 0) {
                if (noticeView.getVisibility() == View.VISIBLE) {
                    noticeView.hide(true);
                }
            } else {
                String countText;
                if (count > 99) {
                    countText = "99+";
                } else {
                    countText = "" + count;
                }
                noticeView.setText(countText);
                noticeView.show(true);
            }
        } catch (Exception e) {
        }
    }

    /**
     * 请求基本交易数据
     */
    private void requestTradeInfo() {
        // Marks the config request as in flight; the 2326 branch of handleResponse sets the flag
        // back to true.
        userInfoPending = false;
        if (getActivity() != null) {
            handleRequest(MeConfigManager.getInstance().buildRequest(getActivity(), (short) 0));
        }
    }

    /**
     * 请求用户资料
     */
    public void requestUserProfile() {
        if (getActivity() != null) {
            // Code 10069 routes the reply to the profile branch of handleResponse; the current uid
            // is the only parameter added here.
            HttpRequest request = new HttpRequest(UrlConfig.getFundApiUrl() + "FundBarUserInfo.ashx");
            Hashtable<String, String> params = new Hashtable<String, String>();
            params.put("UID", WatchlistManager.getInstance().getUser().getUid());
            request.params = RequestParams.buildBasicParams(getActivity(), params);
            request.code = 10069;
            request.responseCharset = "utf-8";
            handleRequest(request);
        }
    }

    /**
     * Hides whichever children exist; null ones are skipped.
     */
    private void hideFragments(FragmentTransaction transaction) {
        if (mainFragment != null) {
            transaction.hide(mainFragment);
        }
        if (logoutFragment != null) {
            transaction.hide(logoutFragment);
        }
    }

    @Override
    public void obtainMsg(Message msg) {
        super.obtainMsg(msg);
        switch (msg.what) {
        // 更新昵称和头像
        case 6676:
            if (getActivity() == null) {
                break;
            }
            // The views are looked up again on each header refresh.
            nickNameView = (TextView)rootView.findViewById(FundTradeIds.nickName);
            portraitView = (FundCircularImage)rootView.findViewById(FundTradeIds.pass_portrait);

            // The displayed name has its first character replaced by '*'. For "abca" that gives
            // "*bca". The portrait is reset and the trade data cleared when the name is
            // empty or differs from what is shown.
            String accountName = AccountManager.getInstance().getUser().getNickName(getActivity());
            if (accountName.equals("") || (!accountName.equals("") && !nickNameView
                .getText().equals("*" + accountName.substring(1)))) {
                portraitView.setImageResource(DrawableIds.f_potrait);
                refreshTradeFragment();
            }
            String passportId = AccountManager.getInstance().getUser().getPassportId(getActivity());
            // Both an empty id and the literal text "null" mean no avatar. The random t value
            // makes each avatar URL differ from the last one.
            if (!passportId.equals("null") && !passportId.equals("")) {
                String avtarUrl = UrlConfig.avatarUrl + passportId + "/50?t=" + TextFormatUtil.randomInt();
                if (avtarUrl != null && !avtarUrl.equals("")) {
                    imageLoader.loadDrawable(getActivity(), avtarUrl, false, false, new PortraitLoadListener(this));
                }
            }

            if (accountName.equals("")) {
                nickNameView.setText("未登录");
            } else {
                nickNameView.setText("*" + accountName.substring(1));
            }
            // The user module opens settings; its listener is set anew on every header refresh.
            rootView.findViewById(FundTradeIds.user_module).setOnClickListener(new SettingsClickListener(this));
            break;
        // 网络请求获取交易用户数据
        case 6672:
            requestTradeInfo();
            break;
        case 6679:
            // Ends the two-second throttle, so the next resume can refresh.
            refreshAllowed = true;
            break;
        // 请求用户资料
        case 6677:
            requestUserProfile();
            break;
        case 6678:
            // Only visible children get the profile; a hidden one receives it the next time
            // switchContentFragment, 6675 or 6670 runs.
            if (logoutFragment != null && !logoutFragment.isHidden()) {
                logoutFragment.setUserInfo(userInfo);
            }
            if (mainFragment != null && !mainFragment.isHidden()) {
                mainFragment.setMeInfo(userInfo);
            }
            break;
        // Assumes logoutFragment exists; only switchContentFragment posts 6675, right after
        // creating or showing it.
        case 6675:
            observer.sendEmptyMessage(6672);
            logoutFragment.showRefreshing();
            logoutFragment.setUserInfo(userInfo);
            break;
        case 6673:
            // Reports the config outcome to whichever child is visible: LogoutFragment loads its
            // content and the main fragment schedules a refresh.
            if (logoutFragment != null && !logoutFragment.isHidden()) {
                logoutFragment.onDataLoaded(true);
            }
            if (mainFragment != null && !mainFragment.isHidden()) {
                mainFragment.postDelayedRefresh(true);
            }
            break;
        case 6674:
            if (logoutFragment != null && !logoutFragment.isHidden()) {
                logoutFragment.onDataLoaded(false);
            }
            if (mainFragment != null && !mainFragment.isHidden()) {
                mainFragment.postDelayedRefresh(false);
            }
            break;
        // 登录
        case 6671:
            // Routing happens only when a current key exists. If FundPurchaseRouter cannot start
            // the page, 6679 lifts the refresh throttle right away; request code 16384 ties the
            // result to onActivityResult.
            Bundle rootTabInfo = new Bundle();
            rootTabInfo.putBoolean("root", true);
            if (AccountManager.getInstance().hasCurrentKey(getActivity())) {
                if (!FundPurchaseRouter
                    .startFragmentPageForResult(getActivity(), this, getActivity().getClass().getName(),
                        rootTabInfo, 16384)) {
                    observer.sendEmptyMessage(6679);
                }
            }
            break;
        // 已登录页面刷新
        case 6670:
            // Posted only by switchContentFragment after mainFragment is set, so it is not null
            // here.
            mainFragment.refreshIfCurrentTab();
            mainFragment.setMeInfo(userInfo);
            break;
        case 6680:
            // Same routing as 6671, but without the key check or the throttle fallback.
            Bundle tabBundle = new Bundle();
            tabBundle.putBoolean("root", true);
            FundPurchaseRouter.startFragmentPageForResult(getActivity(), this, getActivity().getClass().getName(),
                tabBundle, 16384);
            break;
        default:
            break;
        }
    }

    public void refreshTradeFragment() {
        // Clears the signed-in page's values; it is a no-op before that page exists.
        if (mainFragment != null) {
            mainFragment.clearValues();
        }
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A 16384 result whose success extra is false or absent makes the next
        // notifyTitleBarFinish skip its refresh and sends 3302 to the host handler; a null intent
        // changes nothing.
        if (requestCode == 16384) {
            if (data != null) {
                boolean truePurchase = data.getBooleanExtra("success", false);
                if (!truePurchase) {
                    refreshOnResume = false;
                    if (messageHandler != null) {
                        messageHandler.sendEmptyMessage(3302);
                    }
                }
            }
        }
    }

    @Override
    public void onDetach() {
        // Clears the base Fragment's private child fragment manager by reflection, so a later
        // getChildFragmentManager builds a new one. A missing or inaccessible field is rethrown as
        // a RuntimeException.
        super.onDetach();
        try {
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);
        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

}
