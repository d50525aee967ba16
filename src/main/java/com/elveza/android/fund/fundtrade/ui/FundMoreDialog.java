/*
 * Builds a bottom sheet for a held fund with a row for changing the dividend method and a cancel
 * button. The constructor inflates the layout, pins the Dialog full-width to the screen bottom,
 * and colours the row from the TradeConfirmInfo flags. All taps go to one shared
 * FundMoreClickListener, which reads this class's package-private fields. For an enabled holding
 * that listener calls showDividendTip, which builds a two-button tip whose listeners call back
 * into openHelpPage and close the tip through dialogHelper.
 */
package com.elveza.android.fund.fundtrade.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elveza.android.fund.fundtrade.DrawableIds;
import com.elveza.android.fund.fundtrade.FundTradeIds;
import com.elveza.android.fund.fundtrade.FundTradeLayout;
import com.elveza.android.fund.fundtrade.FundTradeStringIds;
import com.elveza.android.fund.fundtrade.StyleIds;
import com.elveza.android.fund.fundtrade.bean.FundGroupInfo;
import com.elveza.android.fund.fundtrade.bean.FundTradeItem;
import com.elveza.android.fund.fundtrade.bean.TradeConfirmInfo;
import com.elveza.android.fund.ui.FundDialog;
import com.elveza.android.fund.util.DialogManager;
import com.elveza.android.fund.util.TextFormatUtil;
import com.elveza.android.fund.util.backstack.GoBackListener;
import com.elveza.android.fund.util.url.ApiUrls;

/**
 * 更多操作按钮
 */
public class FundMoreDialog {

    /**
     * context must be an Activity, because initView casts it to read the display width. A null
     * holding leaves the modify row unstyled and without a click listener.
     */
    public FundMoreDialog(Context context, TradeConfirmInfo aHolding) {
        this.context = context;
        holding = aHolding;

        initView();
    }

    /**
     * Does nothing while the sheet is already showing, so repeated calls are harmless.
     */
    public void show() {
        if (this.dialog != null && !this.dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Does nothing if the sheet is already hidden.
     */
    public void dismiss() {
        if (this.dialog != null && this.dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    Dialog dialog;// 通用的dialog
    Context context;

    private void initView() {

        LayoutInflater inflater = LayoutInflater.from(context);
        View rootView = inflater.inflate(FundTradeLayout.f_hold_fund_more_view, null);

        modifyLayout = (RelativeLayout) rootView.findViewById(FundTradeIds.fund_modify_layout);
        modifyText = (TextView) rootView.findViewById(FundTradeIds.fund_modify_text);
        modifyTag = (TextView) rootView.findViewById(FundTradeIds.fund_modify_tag);
        cancelButton = (TextView) rootView.findViewById(FundTradeIds.bottom_cannel);
        // Only the cancel button is wired here; the modify row gets the same listener in bindData,
        // and only when holding is non-null.
        cancelButton.setOnClickListener(clickListener);

        dialog = new Dialog(context, StyleIds.Theme_DialogDetail);
        dialog.setContentView(rootView);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        // The width is the full default display width in pixels, so the sheet spans the screen.
        lp.width = ((Activity) context).getWindowManager().getDefaultDisplay().getWidth();
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.y = 0;

        // An outside touch closes the sheet without going through FundMoreClickListener, so no log
        // event is sent.
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setAttributes(lp);
        dialog.getWindow().setWindowAnimations(StyleIds.pullPush_animation);

        // Must run after the views are found, because it writes to modifyText and modifyTag.
        bindData();
    }

    private void bindData() {
        if (holding != null) {
            // Enabled holdings get grey text and a small info icon to the right of the label; a
            // tap on them leads to the dividend tip.
            if (holding.isEnabled()) {
                modifyLayout.setOnClickListener(clickListener);
                modifyText.setTextColor(Color.parseColor("#cccccc"));
                modifyTag.setTextColor(Color.parseColor("#cccccc"));
                modifyTag.setText(holding.getTransferDate());
                Drawable drawable = context.getResources().getDrawable(DrawableIds.f_icon_info_small_grey);
                // setCompoundDrawables uses the drawable's own bounds, so without setBounds the
                // icon would have zero size.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                modifyText.setCompoundDrawables(null, null, drawable, null);
                modifyText.setCompoundDrawablePadding(TextFormatUtil.dpToPx(context, 5));
            }
            else {
                // The text is dark only when the discount flag is set and some share has a
                // positive value. Both branches keep the click listener, so a grey row still
                // answers a tap with a toast.
                if (holding.isHasDiscount() && hasShares()) {
                    modifyLayout.setOnClickListener(clickListener);
                    modifyText.setTextColor(Color.parseColor("#000000"));
                    modifyTag.setTextColor(Color.parseColor("#666666"));
                    modifyTag.setText(holding.getTransferDate());
                }
                else {
                    modifyLayout.setOnClickListener(clickListener);
                    modifyText.setTextColor(Color.parseColor("#cccccc"));
                    modifyTag.setTextColor(Color.parseColor("#cccccc"));
                    modifyTag.setText(holding.getTransferDate());
                }
            }
        }
    }

    /**
     * Scans the plain detail items first, then every item of every group, and returns true at the
     * first market value that parses above zero. Null or empty strings are skipped, and strings
     * that fail to parse are swallowed by the catch. For example, details "0", "abc", "12.5"
     * return true at the third item. holding must be non-null.
     */
    final boolean hasShares() {
        if (holding.getDetails() != null && holding.getDetails().size() > 0) {
            for (int i = 0; i < holding.getDetails().size(); i++) {
                FundTradeItem openItem = holding.getDetails().get(i);
                if (openItem.getMarketValue() != null && openItem.getMarketValue().length() > 0) {
                    try {
                        Double count = Double.valueOf(Double.parseDouble(openItem.getMarketValue()));
                        if (count > 0) return true;
                    } catch (Exception e) {
                    }
                }
            }
        }

        // Groups are checked only when no detail item qualified.
        if (holding.getGroups() != null && holding.getGroups().size() > 0) {
            for (int i = 0; i < holding.getGroups().size(); i++) {
                FundGroupInfo group = holding.getGroups().get(i);
                if (group.getItems() != null && group.getItems().size() > 0) {
                    for (int j = 0; j < group.getItems().size(); j++) {
                        FundTradeItem item = group.getItems().get(j);
                        if (item.getMarketValue() != null && item.getMarketValue().length() > 0) {
                            try {
                                Double count = Double.valueOf(Double.parseDouble(item.getMarketValue()));
                                if (count > 0) return true;
                            } catch (Exception e) {
                            }
                        }
                    }
                }
            }
        }

        // Reached when no item anywhere has a positive market value, including when both lists are
        // null or empty.
        return false;
    }

    // view ids
    RelativeLayout modifyLayout;
    TextView cancelButton;
    private TextView modifyText;
    private TextView modifyTag;

    // logic unit
    TradeConfirmInfo holding;
    /**
     * Created lazily by showDividendTip and then reused. Both tip listeners read it, and it is
     * always set by the time they run.
     */
    DialogManager dialogHelper;

    /**
     * Field initializers run before the constructor body, so this listener already exists when
     * initView attaches it.
     */
    private View.OnClickListener clickListener = new FundMoreClickListener(this);

    public void setCallback(FundMoreCallback aCallback) {
        callback = aCallback;
    }

    /**
     * Set after construction through setCallback; until then a modify tap only logs and closes the
     * sheet.
     */
    FundMoreCallback callback;

    /**
     * Holds the latest tip; each showDividendTip call replaces it, and the tip listeners close
     * whatever it holds.
     */
    Dialog tipDialog;

    /**
     * 显示分红修改温馨提示
     */
    final void showDividendTip() {
        if (dialogHelper == null) {
            dialogHelper = new DialogManager(context);
        }

        // The tip has no title. Both listeners receive this instance so they can reach tipDialog
        // and dialogHelper.
        tipDialog = dialogHelper
                .showTwoButtonDialog(null, context.getResources().getString(FundTradeStringIds.zh_modify_divided_tip), "我知道了", "了解详情",
                        new DividendTipConfirmListener(this), new DividendTipDetailListener(this));

        tipDialog.show();

        // The button colours are set only when the returned dialog is a FundDialog, after show,
        // and they take effect through refreshButtons.
        if (tipDialog instanceof FundDialog) {
            FundDialog fundDialog = (FundDialog) tipDialog;
            fundDialog.setFirstButtonTextColor(Color.parseColor("#000000"));
            fundDialog.setSecondButtonTextColor(Color.parseColor("#ff4400"));
            fundDialog.refreshButtons();
        }
    }

    /**
     * 打开帮助中心
     */
    final void openHelpPage() {
        Intent intent = new Intent();
        intent.setClassName(context, "com.elveza.android.fund.fundmore.activity.FundAdActivity");
        intent.putExtra("html5type", 6);
        intent.putExtra("title", "帮助中心");
        // The page address is ApiUrls.helpUrl with a fixed page path appended.
        intent.putExtra("url", ApiUrls.helpUrl + "m/q_924.html");
        intent.putExtra("style", 17);
        // Unlike FundBuyClickListener, this cast is guarded, so a context without GoBackListener
        // still starts the help activity.
        if (context instanceof GoBackListener)
            ((GoBackListener) context).setGoBack();
        context.startActivity(intent);
    }
}
