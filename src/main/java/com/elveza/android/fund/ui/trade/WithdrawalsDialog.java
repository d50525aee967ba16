/*
 * Builds a bottom-anchored, full-width dialog with two withdrawal sections, then launches the
 * withdrawal password activity for the chosen one. The constructor inflates the layout and wires
 * listener objects that call back into this dialog: HqbClickListener and BankClickListener dismiss
 * it and call openPasswordPage with target 1 or 0, CancelClickListener only dismisses, and
 * OutsideTouchListener reads contentView. Callers set the data and linked account, show or hide
 * each section, then show the dialog. The password page receives businessModule, the target and
 * withdrawalsData as extras.
 */
package com.elveza.android.fund.ui.trade;

import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.text.Html;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.elveza.android.fund.base.LayoutRes;
import com.elveza.android.fund.base.StyleResources;
import com.elveza.android.fund.base.ViewIds;
import com.elveza.android.fund.bean.fundtrade.FundWithdrawalsData;
import com.elveza.android.fund.util.backstack.GoBackListener;

/**
 * Bottom dialog for choosing the withdrawal target (HQB or bank card).
 */
public class WithdrawalsDialog extends Dialog {
    /**
     * Package-private so OutsideTouchListener can find popup_layout inside it.
     */
    View contentView;
    private View hqbContainer;
    private View bankContainer;
    private TextView withdrawalBankView;
    private TextView bankInfoHint;
    private TextView hqbInfoHint;
    private View hqbTitleHot;
    private TextView hqbTitleMarket;
    private FundWithdrawalsData withdrawalsData;
    /**
     * The only constructor always overwrites this default.
     */
    private int businessModule = 1;

    public WithdrawalsDialog(Context context, int businessModule) {
        super(context, StyleResources.Theme_DialogDetail);
        this.businessModule = businessModule;
        LayoutInflater inflater = getLayoutInflater();
        contentView = inflater.inflate(LayoutRes.f_dialog_withdrawals, null);
        hqbContainer = contentView.findViewById(ViewIds.hqb_container);
        hqbContainer.setOnClickListener(new HqbClickListener(
                WithdrawalsDialog.this));
        contentView.findViewById(ViewIds.hqb_container_divider).setVisibility(
                View.GONE);
        bankContainer = contentView.findViewById(ViewIds.bank_container);
        bankContainer.setOnClickListener(new BankClickListener(
                WithdrawalsDialog.this));

        withdrawalBankView = (TextView) contentView
                .findViewById(ViewIds.withdrawal_bank);
        hqbInfoHint = (TextView) contentView.findViewById(ViewIds.hqb_info_hint);
        bankInfoHint = (TextView) contentView
                .findViewById(ViewIds.bank_info_hint);
        hqbTitleHot = contentView.findViewById(ViewIds.hqb_title_hot);
        hqbTitleMarket = (TextView) contentView
                .findViewById(ViewIds.hqb_title_market);
        // Touches that reach the root view go to OutsideTouchListener, which dismisses on a
        // release above the popup.
        contentView.setOnTouchListener(new OutsideTouchListener(
                WithdrawalsDialog.this));
        contentView.findViewById(ViewIds.btn_cancel).setOnClickListener(
                new CancelClickListener(WithdrawalsDialog.this));

        this.setContentView(contentView);

        // Window params: anchored to the bottom centre, as wide as the display, as tall as its
        // content, with no vertical offset.
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        WindowManager windowManager = (WindowManager) getContext()
                .getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        params.width = display.getWidth();
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.y = 0;
        // Touches outside the window also cancel the dialog.
        this.setCanceledOnTouchOutside(true);
        window.setAttributes(params);
        window.setWindowAnimations(StyleResources.pullPush_animation);
    }

    public void setWithdrawalsData(FundWithdrawalsData withdrawalsData) {
        this.withdrawalsData = withdrawalsData;
    }

    public void setLinkedAccount(String linkedAccount) {
        withdrawalBankView.setText("关联账户：" + linkedAccount);
    }

    /**
     * The divider between the sections is shown only if the bank section is visible at the time of
     * this call, and hideHqb and hideBank never update it. Hides therefore need to run before
     * shows; for example, showBank then showHqb leaves the divider visible.
     */
    public void showHqb(boolean hot, String marketTitle, String infoContent) {
        hqbContainer.setVisibility(View.VISIBLE);
        hqbTitleHot.setVisibility(hot ? View.VISIBLE : View.GONE);
        hqbTitleMarket.setText(marketTitle);
        // Null or empty content hides the hint; any other content is parsed as HTML.
        if (infoContent != null && infoContent.length() > 0) {
            hqbInfoHint.setText(Html.fromHtml(infoContent));
            hqbInfoHint.setVisibility(View.VISIBLE);
        } else {
            hqbInfoHint.setVisibility(View.GONE);
        }
        if (bankContainer.getVisibility() == View.VISIBLE) {
            findViewById(ViewIds.withdrawal_dialog_divider).setVisibility(
                    View.VISIBLE);
        } else {
            findViewById(ViewIds.withdrawal_dialog_divider).setVisibility(
                    View.GONE);
        }
    }

    public void showBank(String infoContent) {
        bankContainer.setVisibility(View.VISIBLE);

        if (infoContent != null && infoContent.length() > 0) {
            bankInfoHint.setText(Html.fromHtml(infoContent));
            bankInfoHint.setVisibility(View.VISIBLE);
        } else {
            bankInfoHint.setVisibility(View.GONE);
        }
        // Mirrors showHqb: the divider depends on the HQB section's visibility at this moment.
        if (hqbContainer.getVisibility() == View.VISIBLE) {
            findViewById(ViewIds.withdrawal_dialog_divider).setVisibility(
                    View.VISIBLE);
        } else {
            findViewById(ViewIds.withdrawal_dialog_divider).setVisibility(
                    View.GONE);
        }

    }

    public void hideHqb() {
        hqbContainer.setVisibility(View.GONE);
    }

    public void hideBank() {
        bankContainer.setVisibility(View.GONE);
    }

    /**
     * target is passed through as an extra; the listeners in this package send 0 from the bank
     * section and 1 from the HQB section.
     */
    public void openPasswordPage(int target) {
        Context context = getContext();
        Context base = context;
        // A themed dialog's context can be a wrapper, so base contexts are unwrapped until a
        // GoBackListener is found or the chain ends.
        while (!(base instanceof GoBackListener) && base instanceof ContextWrapper) {
            base = ((ContextWrapper) base).getBaseContext();
        }
        if (base instanceof GoBackListener) {
            ((GoBackListener) base).setGoBack();
        }

        Intent intent = new Intent();
        intent.setClassName(context,
                "com.elveza.android.fund.fundtrade.activity.trade.FundWithdrawalsPwdActivity");
        intent.putExtra("business_module", businessModule);
        intent.putExtra("target", target);
        // withdrawalsData is null unless setWithdrawalsData ran first.
        intent.putExtra("data", withdrawalsData);
        context.startActivity(intent);
    }
}
