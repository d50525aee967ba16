/*
 * Lets the user choose how to sell a held fund. On every resume, unless the user is just returning
 * from a help page, it shows a progress dialog and asks RedemptionHelper for the redemption rules
 * of the fund code in assetsData. httpCompleted then parses the reply into redeemInfo and posts a
 * RedemptionTitleUpdater to the UI thread. The package-visible showHqbEntry and bind*Section
 * methods show or hide the hqb, bank, transfer and other sections from redeemInfo, so they need a
 * successful parse first. onClick logs each tap, then starts confirmation with a route code, opens
 * a transfer or help screen, or shows the hqb mode dialog that setupHqbDialog builds.
 */
package com.elveza.android.fund.fundtrade.activity.trade;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.elveza.android.fund.base.FundBaseActivity;
import com.elveza.android.fund.bean.fundtrade.AssetsData;
import com.elveza.android.fund.bean.fundtrade.BankInfo;
import com.elveza.android.fund.bean.fundtrade.TriggerSettings;
import com.elveza.android.fund.busi.TitleBarConfigurator;
import com.elveza.android.fund.fundtrade.FundTradeIds;
import com.elveza.android.fund.fundtrade.FundTradeLayout;
import com.elveza.android.fund.fundtrade.StyleIds;
import com.elveza.android.fund.fundtrade.activity.transfer.FundTransferToActivity;
import com.elveza.android.fund.fundtrade.bean.FundTransferable;
import com.elveza.android.fund.fundtrade.util.FundTransferController;
import com.elveza.android.fund.ui.titlebar.GTitleBar;
import com.elveza.android.fund.util.AppUtils;
import com.elveza.android.fund.util.NetworkUtil;
import com.elveza.android.fund.util.RedemptionHelper;
import com.elveza.android.fund.util.url.ApiUrls;
import com.elveza.android.fund.util.data.FundDatabase;
import com.elveza.android.fund.util.backstack.GoBackListener;
import com.elveza.android.fund.util.backstack.GoBackStack;
import com.elveza.android.logevent.ClickEventLogger;
import com.elveza.android.network.request.NetworkResponse;
import com.elveza.android.network.request.RequestError;
import com.elveza.android.network.request.StringResponse;

import org.json.JSONException;

/**
 * Listens to clicks on both the page and the hqb dialog; as a GoBackListener, setGoBack records
 * this class so a later screen can return to it.
 */
public class FundRedemptionNextActivity extends FundBaseActivity implements View.OnClickListener, GoBackListener {

    /**
     * Built in onCreate and used for the rest of the activity's life: it supplies assetsData, the
     * sell way and the hold flag, and it sends the rules request and starts each confirmation
     * route.
     */
    private RedemptionHelper tradePresenter;
    /**
     * Read once in onCreate; it is the source of the fund code, fund name, bank card and share
     * used by both transfer routes.
     */
    private AssetsData assetsData;
    /**
     * Inflated once on first use in setupHqbDialog and reused, so later reloads only refresh
     * its hints and alpha.
     */
    View hqbDialogView;
    /**
     * Null until setupHqbDialog first runs, which only happens when the rules enable the level or
     * mode route.
     */
    Dialog selectDialog;
    /**
     * Null until the first parse that returns rules. Every bind method and every dialog click
     * dereferences it without a check.
     */
    TriggerSettings redeemInfo;
    /**
     * These belong to the dialog view, not the page, and are assigned only inside setupHqbDialog.
     */
    private TextView normalModeHint, speedModeHint;
    // false skips the next reload in onResume after a help page was opened
    private boolean shouldRefresh = true;
    /**
     * Hint texts of the page sections, looked up once in initView and filled by the bind methods.
     */
    private TextView hqbInfoHint, bankInfoHint, transferInfoHint, otherInfoHint;
    private View hqbTitleHot;
    private TextView otherTitleHot, hqbTitleMarket, otherTitleMarket;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FundDatabase.refreshFundCache(this);
        tradePresenter = new RedemptionHelper(this);
        // Cached once, so later reads see the same object the helper returned here.
        assetsData = tradePresenter.getAssetsData();
        // Must run before initView, whose findViewById calls need the inflated layout.
        setContentView(FundTradeLayout.f_activity_fund_redemption_next);
        initView();
    }


    @Override
    protected void onResume() {
        super.onResume();
        NetworkUtil.restoreTaskStatus(this);
        // A skipped pass resets the flag, so each help-page visit suppresses exactly one reload.
        if (shouldRefresh) {
            // This dialog is closed in httpCompleted or in exception, whichever one the request
            // ends in.
            showProgressDialog("正在获取信息...", true);
            tradePresenter.requestRedemptionRules(assetsData.getFundCode());
        } else {
            shouldRefresh = true;
        }
    }

    @Override
    protected void initView() {
        // Sell way 1 gives the title "预约卖基金" (reserved sale); any other value gives "卖基金".
        TitleBarConfigurator.setupTitleBar(this, (GTitleBar) findViewById(FundTradeIds.title_fund), 10, tradePresenter.getSellWay() == 1 ? "预约卖基金" : "卖基金");
        hqbInfoHint = (TextView) findViewById(FundTradeIds.hqb_info_hint);
        bankInfoHint = (TextView) findViewById(FundTradeIds.bank_info_hint);
        transferInfoHint = (TextView) findViewById(FundTradeIds.transfer_info_hint);
        otherInfoHint = (TextView) findViewById(FundTradeIds.other_info_hint);

        hqbTitleHot = findViewById(FundTradeIds.hqb_title_hot);
        otherTitleHot = (TextView) findViewById(FundTradeIds.other_title_hot);
        hqbTitleMarket = (TextView) findViewById(FundTradeIds.hqb_title_market);
        otherTitleMarket = (TextView) findViewById(FundTradeIds.other_title_market);
    }

    @Override
    public void httpCompleted(NetworkResponse response) {
        // Closed before the null check, so a null response still clears the spinner.
        closeProgressDialog();
        if (null == response) {
            return;
        }
        // Only string responses are parsed; any other type is dropped with the spinner already
        // closed.
        if (response instanceof StringResponse) {
            StringResponse resp = (StringResponse) response;
            try {
                // A null result still replaces any earlier rules and skips the UI update.
                redeemInfo = tradePresenter.parseTriggerSettings(resp);
                if (redeemInfo != null) {
                    // Posted through runOnUiThread so that the view changes happen on the UI
                    // thread.
                    runOnUiThread(new RedemptionTitleUpdater(this));
                }
            } catch (JSONException e) {
                showLoadError(e.getMessage());
            }
        }
    }

    /**
     * Posts a LoadErrorRunnable carrying the parse error message to the UI thread.
     */
    private void showLoadError(String message) {
        runOnUiThread(new LoadErrorRunnable(this, message));
    }

    @Override
    public void exception(Exception error, RequestError errorInfo) {
        // Closes the spinner before the base class handles the failure.
        closeProgressDialog();
        super.exception(error, errorInfo);
    }

    /**
     * Builds the bottom-sheet dialog only on the first call. Every call then refreshes the hints
     * and the opacity of the two mode rows from the current redeemInfo, so a reload updates an
     * existing dialog.
     */
    private void setupHqbDialog() {
        if (selectDialog == null) {
            // Inflated with no parent because the view becomes the dialog content below.
            hqbDialogView = getLayoutInflater().inflate(FundTradeLayout.f_dialog_select_hqb, null);
            normalModeHint = (TextView) hqbDialogView.findViewById(FundTradeIds.normal_mode_hint);
            speedModeHint = (TextView) hqbDialogView.findViewById(FundTradeIds.speed_mode_hint);
            hqbDialogView.findViewById(FundTradeIds.btn_cancel).setOnClickListener(this);
            hqbDialogView.findViewById(FundTradeIds.normal_mode_container).setOnClickListener(this);
            hqbDialogView.findViewById(FundTradeIds.speed_mode_container).setOnClickListener(this);
            hqbDialogView.setOnTouchListener(new PopupTouchListener(this));
            selectDialog = new Dialog(this, StyleIds.Theme_DialogDetail);
            selectDialog.setContentView(hqbDialogView);
            WindowManager.LayoutParams mLayParams = selectDialog.getWindow().getAttributes();
            // Bottom gravity, full display width, wrapped height and y 0 make a sheet that spans
            // the screen at its bottom edge.
            mLayParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            mLayParams.width = this.getWindowManager().getDefaultDisplay().getWidth();
            mLayParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            mLayParams.y = 0;
            selectDialog.setCanceledOnTouchOutside(true);
            selectDialog.getWindow().setAttributes(mLayParams);
            selectDialog.getWindow().setWindowAnimations(StyleIds.pullPush_animation);
        }
        // TextUtils.isEmpty treats null as empty, so a missing remark hides the normal-mode hint
        // instead of showing blank HTML.
        if (!TextUtils.isEmpty(redeemInfo.getRemark())) {
            normalModeHint.setText(Html.fromHtml(redeemInfo.getRemark()));
            normalModeHint.setVisibility(View.VISIBLE);
        } else {
            normalModeHint.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(redeemInfo.getExtra())) {
            speedModeHint.setText(Html.fromHtml(redeemInfo.getExtra()));
            speedModeHint.setVisibility(View.VISIBLE);
        } else {
            speedModeHint.setVisibility(View.GONE);
        }

        // Dimming is visual only: onClick separately checks isLevel, so a tap on a dimmed normal
        // row does nothing.
        if (redeemInfo.isLevel()) {
            AppUtils.setViewsAlpha(1.0f, hqbDialogView.findViewById(FundTradeIds.normal_mode_container));
        } else {
            AppUtils.setHalfAlpha(hqbDialogView.findViewById(FundTradeIds.normal_mode_container));
        }

        // The special-mode check comes before isMode, so it wins even when isMode is true. The row
        // is dimmed and the status text explains why, and a tap then shows a toast instead of
        // confirming.
        if (redeemInfo.isSpecialMode()) {
            TextView reasonTV = (TextView) hqbDialogView.findViewById(FundTradeIds.speed_mode_unable_hint);
            reasonTV.setVisibility(View.VISIBLE);
            reasonTV.setText(redeemInfo.getStatus());
            AppUtils.setHalfAlpha(hqbDialogView.findViewById(FundTradeIds.speed_mode_container));
        } else if (redeemInfo.isMode()) {
            AppUtils.setViewsAlpha(1.0f, hqbDialogView.findViewById(FundTradeIds.speed_mode_container));
        } else {
            AppUtils.setHalfAlpha(hqbDialogView.findViewById(FundTradeIds.speed_mode_container));
        }
    }

    /**
     * Shows the hqb section and returns true when either the level or the mode flag is set;
     * otherwise it hides both the section and its help link and returns false.
     */
    final boolean showHqbEntry() {
        boolean has = false;
        View hqbHint = findViewById(FundTradeIds.hqb_hint);
        if (redeemInfo.isLevel() || redeemInfo.isMode()) {
            has = true;
            findViewById(FundTradeIds.hqb_container).setVisibility(View.VISIBLE);
            findViewById(FundTradeIds.hqb_container).setOnClickListener(this);
            // An empty amount leaves the badge and market text as they were, neither shown nor
            // cleared.
            if (!TextUtils.isEmpty(redeemInfo.getAmount())) {
                hqbTitleHot.setVisibility(View.VISIBLE);
                hqbTitleMarket.setText(redeemInfo.getAmount());
            }
            // With mode on, the hint comes from getType and the help link is shown. With only
            // level on, the hint comes from getCode and the link is hidden.
            if (redeemInfo.isMode()) {
                if (!TextUtils.isEmpty(redeemInfo.getType())) {
                    hqbInfoHint.setText(Html.fromHtml(redeemInfo.getType()));
                    hqbInfoHint.setVisibility(View.VISIBLE);
                }
                hqbHint.setVisibility(View.VISIBLE);
                hqbHint.setOnClickListener(this);
            } else {
                if (!TextUtils.isEmpty(redeemInfo.getCode())) {
                    hqbInfoHint.setText(Html.fromHtml(redeemInfo.getCode()));
                    hqbInfoHint.setVisibility(View.VISIBLE);
                }
                hqbHint.setVisibility(View.GONE);
            }
            // Called on every rules load that enables hqb, so the dialog always reflects the
            // latest rules.
            setupHqbDialog();
        } else {
            findViewById(FundTradeIds.hqb_container).setVisibility(View.GONE);
            hqbHint.setVisibility(View.GONE);
        }
        return has;
    }

    /**
     * Shows the bank section only when isEnabled; its divider is only ever made visible here,
     * never hidden.
     */
    final void bindBankSection() {
        if (redeemInfo.isEnabled()) {
            findViewById(FundTradeIds.bank_container).setVisibility(View.VISIBLE);
            findViewById(FundTradeIds.bank_container).setOnClickListener(this);
            if (!TextUtils.isEmpty(redeemInfo.getName())) {
                bankInfoHint.setText(Html.fromHtml(redeemInfo.getName()));
                bankInfoHint.setVisibility(View.VISIBLE);
            }
            findViewById(FundTradeIds.bank_container_divider).setVisibility(View.VISIBLE);
        } else {
            findViewById(FundTradeIds.bank_container).setVisibility(View.GONE);
        }
    }

    /**
     * Shows the transfer section only when isActive, filling its hint from getHint when that is
     * non-empty.
     */
    final void bindTransferSection() {
        if (redeemInfo.isActive()) {
            findViewById(FundTradeIds.common_transfer_container).setVisibility(View.VISIBLE);
            findViewById(FundTradeIds.common_transfer_container).setOnClickListener(this);
            if (!TextUtils.isEmpty(redeemInfo.getHint())) {
                transferInfoHint.setText(Html.fromHtml(redeemInfo.getHint()));
                transferInfoHint.setVisibility(View.VISIBLE);
            }
        } else {
            findViewById(FundTradeIds.common_transfer_container).setVisibility(View.GONE);
        }
    }

    /**
     * Shows the other section when isKind. A special kind dims the title and hint and shows
     * getMessage, and a tap then toasts getTitle. Otherwise both views get full opacity and show
     * getLimit.
     */
    final void bindOtherSection() {
        if (redeemInfo.isKind()) {
            if (!TextUtils.isEmpty(redeemInfo.getDesc())) {
                otherInfoHint.setText(Html.fromHtml(redeemInfo.getDesc()));
                otherInfoHint.setVisibility(View.VISIBLE);
            }
            View otherHint = findViewById(FundTradeIds.transfer_hint);
            otherHint.setVisibility(View.VISIBLE);
            otherHint.setOnClickListener(this);

            if (redeemInfo.isSpecialKind()) {
                otherTitleMarket.setText(redeemInfo.getMessage());
                otherTitleMarket.setVisibility(View.VISIBLE);
                AppUtils.setHalfAlpha(findViewById(FundTradeIds.other_title_container),otherInfoHint);
            } else {
                otherTitleHot.setText(redeemInfo.getLimit());
                otherTitleHot.setVisibility(View.VISIBLE);
                AppUtils.setViewsAlpha(1.0f, findViewById(FundTradeIds.other_title_container),otherInfoHint);
            }
            findViewById(FundTradeIds.transfer_container_divider).setVisibility(View.VISIBLE);
            findViewById(FundTradeIds.other_container).setVisibility(View.VISIBLE);
            findViewById(FundTradeIds.other_container).setOnClickListener(this);
        } else {
            findViewById(FundTradeIds.transfer_container_divider).setVisibility(View.GONE);
            findViewById(FundTradeIds.other_container).setVisibility(View.GONE);
        }
    }

    /**
     * Packs the held share and bank card from assetsData into a BankInfo and hands it, with the
     * fund code, name and hold flag, to FundTransferController.startAlmightyBuy.
     */
    private void openFundTransferWithBank() {
        BankInfo bankInfo = new BankInfo();
        // For example, a bank name B and card number 1234 give "B | 尾号1234", where 尾号 means
        // trailing digits.
        bankInfo.setBankName(assetsData.getBankName() + " | 尾号" + assetsData.getBankCardNo());
        bankInfo.setBankCode(assetsData.getBankCode());
        bankInfo.setBankCardNo(assetsData.getBankCardNo());
        bankInfo.setBankShare(assetsData.getAvailableShare());
        bankInfo.setBankShareId(assetsData.getShareID());
        FundTransferable fundTransferable = new FundTransferable();
        fundTransferable.setFundCode(assetsData.getFundCode());
        fundTransferable.setFundName(assetsData.getFundName());
        FundTransferController.startAlmightyBuy(this, fundTransferable, bankInfo, tradePresenter.isHold());
    }

    /**
     * Opens FundTransferToActivity with the fund code, name and available share as "from" and the
     * hold flag as "hold".
     */
    private void openTransferToActivity() {
        FundTransferable ftFund = new FundTransferable();
        ftFund.setFundCode(assetsData.getFundCode());
        ftFund.setFundName(assetsData.getFundName());
        ftFund.setAvailableShare(assetsData.getAvailableShare());
        // This class implements GoBackListener, so the check always passes and a back entry is
        // always pushed.
        if (this instanceof GoBackListener) {
            setGoBack();
        }
        Intent intent = new Intent(this, FundTransferToActivity.class);
        intent.putExtra("from", ftFund);
        intent.putExtra("hold", tradePresenter.isHold());
        startActivity(intent);
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == FundTradeIds.hqb_container) {
            ClickEventLogger.logEventOld(this, "trade.sell.fs.hqb");
            // The dialog exists only after showHqbEntry found a mode enabled.
            if (selectDialog != null) {
                selectDialog.show();
            }
        } else if (id == FundTradeIds.bank_container) {
            ClickEventLogger.logEventOld(this, "trade.sell.fs.yhk");
            // The bank row confirms with route "001"; the dialog rows use "010" for normal and
            // "100" for speed.
            tradePresenter.startRedemptionConfirm("001");
        } else if (id == FundTradeIds.common_transfer_container) {
            ClickEventLogger.logEventOld(this, "trade.sell.fs.zh");
            openTransferToActivity();
        } else if (id == FundTradeIds.other_container) {
            ClickEventLogger.logEventOld(this, "trade.sell.fs.qtjj");
            if (redeemInfo.isSpecialKind()) {
                dialogUtil.postToast(redeemInfo.getTitle());
            } else {
                openFundTransferWithBank();
            }
        } else if (id == FundTradeIds.hqb_hint) {
            ClickEventLogger.logEventOld(this, "trade.sell.fs.jsh");
            setGoBack();
            // Prevents the next onResume from refetching rules when the user returns from the help
            // page.
            shouldRefresh = false;
            Intent intent = new Intent();
            // The help page is opened by class name, with the help URL built from ApiUrls.helpUrl.
            intent.setClassName(this, "com.elveza.android.fund.fundmore.activity.FundAdActivity");
            intent.putExtra("html5type", 6);
            intent.putExtra("title", "帮助中心");
            intent.putExtra("url", ApiUrls.helpUrl + "m/q_834.html");
            intent.putExtra("style", 17);
            startActivity(intent);
        } else if (id == FundTradeIds.transfer_hint) {
            ClickEventLogger.logEventOld(this, "trade.sell.fs.cjzh");
            setGoBack();
            shouldRefresh = false;
            Intent intent = new Intent();
            intent.setClassName(this, "com.elveza.android.fund.fundmore.activity.FundAdActivity");
            intent.putExtra("html5type", 6);
            intent.putExtra("title", "帮助中心");
            intent.putExtra("url", ApiUrls.helpUrl + "m/q_837.html");
            intent.putExtra("style", 17);
            startActivity(intent);
        } else if (id == FundTradeIds.normal_mode_container) {
            // A tap on the row is ignored unless the level flag is set, matching the dimmed look.
            if (redeemInfo.isLevel()) {
                ClickEventLogger.logEventOld(this, "trade.sell.hqbfs.pt");
                tradePresenter.startRedemptionConfirm("010");
                selectDialog.dismiss();
            }
        } else if (id == FundTradeIds.speed_mode_container) {
            if (redeemInfo.isMode()) {
                ClickEventLogger.logEventOld(this, "trade.sell.hqbfs.js");
                // In special mode the tip is toasted and the dialog stays open; otherwise
                // confirmation starts and the dialog closes.
                if (redeemInfo.isSpecialMode()) {
                    dialogUtil.postToast(redeemInfo.getTip());
                } else {
                    tradePresenter.startRedemptionConfirm("100");
                    selectDialog.dismiss();
                }
            }
        } else if (id == FundTradeIds.btn_cancel) {
            selectDialog.dismiss();
        }
    }

    @Override
    public void setGoBack() {
        // Stores this class name under "back2" and pushes it onto GoBackStack.
        Bundle bundle = new Bundle();
        bundle.putString("back2", getClass().getName());
        GoBackStack.pushBundle(bundle);
    }
}
