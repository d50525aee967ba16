/*
 * Shows a bottom sheet listing the share rows a held fund can be sold from: the holding's own
 * detail items, or the items of one group. The constructor stores its arguments and builds
 * everything in initView. initView sizes the list to at most five rows, picks a HoldShareAdapter
 * label by source, and wires SellItemClickListener and SellCancelClickListener, both of which read
 * this object's package-private fields.
 */
package com.elveza.android.fund.fundtrade.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import com.elveza.android.fund.fundtrade.FundTradeIds;
import com.elveza.android.fund.fundtrade.FundTradeLayout;
import com.elveza.android.fund.fundtrade.StyleIds;
import com.elveza.android.fund.fundtrade.adapter.HoldShareAdapter;
import com.elveza.android.fund.fundtrade.bean.FundGroupInfo;
import com.elveza.android.fund.fundtrade.bean.TradeConfirmInfo;
import com.elveza.android.fund.util.TextFormatUtil;

public class FundSellDialog {

    Dialog dialog;
    Context context;

    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(context);
        View rootView = inflater.inflate(FundTradeLayout.f_hold_fund_sell_view, null);

        cardList = (ListView) rootView.findViewById(FundTradeIds.sell_card_list);
        cancelButton = (TextView) rootView.findViewById(FundTradeIds.bottom_cannel);
        rootView.findViewById(FundTradeIds.selected_card_view).setVisibility(View.VISIBLE);
        // cancelListener is already set here, because field initializers run before the
        // constructor calls initView.
        cancelButton.setOnClickListener(cancelListener);

        dialog = new Dialog(context, StyleIds.Theme_DialogDetail);
        dialog.setContentView(rootView);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        // context must be an Activity; the sheet spans the default display width.
        lp.width = ((Activity) context).getWindowManager().getDefaultDisplay().getWidth();
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.y = 0;

        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setAttributes(lp);
        dialog.getWindow().setWindowAnimations(StyleIds.pullPush_animation);

        int height;
        // A null group lists holding.getDetails(), which must then be non-null; otherwise
        // group.getItems() must be non-null.
        if (group == null) {
            if (holding.getDetails().size() > 5) {
                // Each row takes dpToPx(52) plus one pixel, and at most five rows are shown. If
                // dpToPx returns 104, a row is 105 px, so seven items give 525 px with the rest
                // scrolling, and three items give 315 px.
                height = (TextFormatUtil.dpToPx(context, 52) + 1) * 5;
            }
            else {
                height = (TextFormatUtil.dpToPx(context, 52) + 1) * (holding.getDetails().size());
            }
            // The list gets a fixed pixel height through its layout params; an empty list gets
            // height 0.
            cardList.getLayoutParams().height = height;
            cardList.setAdapter(new HoldShareAdapter(context, holding.getDetails(), "可用份额"));
        }
        else {
            if (group.getItems().size() > 5) {
                height = (TextFormatUtil.dpToPx(context, 52) + 1) * 5;
            }
            else {
                height = (TextFormatUtil.dpToPx(context, 52) + 1) * (group.getItems().size());
            }
            cardList.getLayoutParams().height = height;
            // group.getCount() chooses the label: zero gives the 最大可卖 label, anything else 最大可预约.
            // SellItemClickListener uses the same test to pick the redemption entry.
            if (group.getCount() == 0)
                cardList.setAdapter(new HoldShareAdapter(context, group.getItems(), "最大可卖"));
            else
                cardList.setAdapter(new HoldShareAdapter(context, group.getItems(), "最大可预约"));
        }
        // Positions from this listener index the same list passed to the adapter above.
        cardList.setOnItemClickListener(new SellItemClickListener(this));
        afterInit();
    }

    private void afterInit() {

    }

    /**
     * Does nothing while the sheet is already showing.
     */
    public void show() {
        if (this.dialog != null && !this.dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Read by SellItemClickListener to map a tapped position back to its item; a null group means
     * the holding's detail list.
     */
    TradeConfirmInfo holding;
    FundGroupInfo group;

    private ListView cardList;
    private TextView cancelButton;

    private View.OnClickListener cancelListener = new SellCancelClickListener(this);

    /**
     * The three fields must be set before initView, because it reads context, holding and group.
     */
    public FundSellDialog(Context context, TradeConfirmInfo aHolding, FundGroupInfo g) {
        this.context = context;
        holding = aHolding;
        group = g;
        initView();

    }

}
