/*
 * Handles taps on the login and open-account buttons of a LogoutFragment. A tap is dropped when
 * the fragment has no activity or AppUtils.isRapidClick reports a rapid click. Otherwise the tap
 * on either button is logged, and it goes on only if WarningDialogHelper.checkAndShowWarning
 * returns false. Login then starts a fragment page for a result. Open-account launches either the
 * trade web page or the SMS verification screen, and in both buttons the fragment's setGoBack runs
 * before the new page starts.
 */
package com.elveza.android.fund.fundtrade.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.elveza.android.fund.fundtrade.FundTradeIds;
import com.elveza.android.fund.fundtrade.FundTradeStringIds;
import com.elveza.android.fund.funduser.activity.usermanager.VerifySmsStep1;
import com.elveza.android.fund.util.AppUtils;
import com.elveza.android.fund.util.FundPurchaseRouter;
import com.elveza.android.fund.util.GlobalConfigManager;
import com.elveza.android.fund.util.TextFormatUtil;
import com.elveza.android.fund.util.WarningDialogHelper;
import com.elveza.android.logevent.ClickEventLogger;

/**
 * 登录/注册按钮点击事件
 */
class AccountButtonListener implements View.OnClickListener {

    /**
     * Owning fragment; every call goes through its activity, which is checked for null at the
     * start of each click.
     */
    final LogoutFragment fragment;

    AccountButtonListener(LogoutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.getActivity() == null) {
            return;
        }
        if (AppUtils.isRapidClick()) {
            return;
        }

        Intent intent = null;

        if (v.getId() == FundTradeIds.login_btn) {
            ClickEventLogger.logEventOld(fragment.getActivity(), "jjsy.tool.login");

            if (!WarningDialogHelper.checkAndShowWarning(fragment.getActivity())) {

                fragment.setGoBack();
                Bundle data = new Bundle();
                data.putBoolean("root", true);

                // Starts a page for this activity's own class with the root flag and request code
                // 16384; whether the call returns true or false, nothing more runs in this branch.
                if (FundPurchaseRouter.startFragmentPageForResult(fragment.getActivity(), fragment, fragment.getActivity()
                        .getClass().getName(), data, 16384)) {
                    return;
                }

            }
        } else if (v.getId() == FundTradeIds.open_btn) {
            ClickEventLogger.logEventOld(fragment.getActivity(), "jjsy.tool.reg");

            if (!WarningDialogHelper.checkAndShowWarning(fragment.getActivity())) {

                String tradeUrl = GlobalConfigManager.getInstance()
                                                     .getTradeUrl(fragment.getActivity());

                // The web page is used only when trading is enabled and the configured URL is
                // non-empty; otherwise, for example with an empty URL, the SMS verification screen
                // opens.
                if (GlobalConfigManager.getInstance()
                                       .isTradeEnabled(fragment.getActivity())
                        && !TextFormatUtil.isEmptyValue(tradeUrl)) {
                    intent = new Intent();
                    intent.setClassName(fragment.getActivity(), "com.elveza.android.fund.funduser.activity.FundOpenAccountHtml5Activity");
                    intent.putExtra("title", fragment.getResources()
                            .getString(FundTradeStringIds.title_openaccount));
                    intent.putExtra("url", tradeUrl);
                    intent.putExtra("style", 17);

                } else {
                    intent = new Intent(fragment.getActivity(), VerifySmsStep1.class);
                }
                fragment.setGoBack();
                fragment.startActivity(intent);
            }
        }
    }

}
