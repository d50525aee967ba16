/*
 * Dispatches taps on FundMeInfoView's buttons and rows by view id: login, account opening, help
 * center, customer-service call, feedback and security info. Each branch except the security row
 * logs a click event. Most branches call the view's openFundRoot and start an activity, while the
 * call branch delegates to the view. Taps are ignored when the view has no context or
 * AppUtils.isRapidClick reports a repeat tap. Login and account opening are gated by
 * WarningDialogHelper, and no navigation happens when it shows a warning.
 */
package com.elveza.android.fund.fundtrade.ui;

import android.content.Intent;
import android.view.View;

import com.elveza.android.fund.fundtrade.R;
import com.elveza.android.fund.fundtrade.activity.LogoutFragment;
import com.elveza.android.fund.funduser.activity.usermanager.VerifySmsStep1;
import com.elveza.android.fund.util.AppUtils;
import com.elveza.android.fund.util.GlobalConfigManager;
import com.elveza.android.fund.util.FundPurchaseRouter;
import com.elveza.android.fund.util.TextFormatUtil;
import com.elveza.android.fund.util.url.ApiUrls;
import com.elveza.android.fund.util.WarningDialogHelper;
import com.elveza.android.logevent.ClickEventLogger;

class FundMeInfoClickListener implements View.OnClickListener {
    final FundMeInfoView view;

    FundMeInfoClickListener(FundMeInfoView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        if (view.context == null) {
            return;
        }
        if (AppUtils.isRapidClick()) {
            return;
        }
        if (v.getId() == R.id.login_btn) {
            ClickEventLogger.logEventOld(view.context, "jjsy.tool.login");
            // When checkAndShowWarning returns true, a warning was shown for this tap, so the
            // login page is not opened.
            boolean isWarning = WarningDialogHelper.checkAndShowWarning(view.context);
            if (!isWarning) {
                view.openFundRoot();
                FundPurchaseRouter.startPageIfNotCurrent(view.context, LogoutFragment.class.getName(), null);
            }
        } else if (v.getId() == R.id.open_btn) {
            ClickEventLogger.logEventOld(view.context, "jjsy.tool.reg");
            boolean isWarning = WarningDialogHelper.checkAndShowWarning(view.context);
            if (!isWarning) {
                Intent intent = null;
                // Account opening uses the configured web flow only when trading is enabled and a
                // non-empty trade URL is set. Otherwise it falls back to the SMS verification
                // screen.
                String tradeUrl = GlobalConfigManager.getInstance().getTradeUrl(view.context);
                if (GlobalConfigManager.getInstance().isTradeEnabled(view.context) && !TextFormatUtil.isEmptyValue(tradeUrl)) {
                    intent = new Intent();
                    intent.setClassName(view.context, "com.elveza.android.fund.funduser.activity.FundOpenAccountHtml5Activity");
                    intent.putExtra("title", view.getResources().getString(R.string.title_openaccount));
                    intent.putExtra("url", tradeUrl);
                    intent.putExtra("style", 17);
                } else {
                    intent = new Intent(view.context, VerifySmsStep1.class);
                }
                view.openFundRoot();
                view.context.startActivity(intent);
            }
        } else if (v.getId() == R.id.common_ques_layout) {
            ClickEventLogger.logEventOld(view.context, "trade.qt.help");
            view.openFundRoot();
            Intent intent = new Intent();
            intent.setClassName(view.context, "com.elveza.android.fund.fundmore.activity.FundAdActivity");
            intent.putExtra("html5type", 6);
            intent.putExtra("title", "帮助中心");
            // The help URL carries the app version, the platform and the current time in
            // milliseconds, so opens at different milliseconds produce different URLs.
            intent.putExtra("url", ApiUrls.helpUrl + "m/?version="
                    + AppUtils.getVersionName(view.context) + "&os=android&random="
                    + System.currentTimeMillis());
            intent.putExtra("style", 11);
            view.context.startActivity(intent);
        } else if (v.getId() == R.id.call_tel_layout) {
            ClickEventLogger.logEventOld(view.context, "trade.qt.lxkf");
            // Calling the service line is left to the view itself; no activity is started here and
            // openFundRoot is not called.
            view.dialServiceLine();
        } else if (v.getId() == R.id.feed_back_layout) {
            ClickEventLogger.logEventOld(view.context, "trade.qt.yjfk");
            view.openFundRoot();
            Intent intent = new Intent();
            intent.setClassName(view.context, "com.elveza.android.fund.fundmore.activity.FundFeedBackActivity");
            // feedstyle is passed as the String "1", not an int, so it has to be read back as a
            // string extra.
            intent.putExtra("feedstyle", "1");
            view.context.startActivity(intent);
        } else if (v.getId() == R.id.tvShowSafe) {
            if (view.context == null) {
                return;
            }
            view.openFundRoot();
            Intent intent = new Intent();
            intent.setClassName(view.context, "com.elveza.android.fund.fundmore.activity.FundAdActivity");
            intent.putExtra("html5type", 6);
            intent.putExtra("title", view.getResources().getString(R.string.title_showsafe));
            intent.putExtra("url",
                    view.getResources().getString(R.string.url_showsafe) + "?" + "v=" + System.currentTimeMillis());
            intent.putExtra("style", 17);
            view.context.startActivity(intent);
        }
    }
}
