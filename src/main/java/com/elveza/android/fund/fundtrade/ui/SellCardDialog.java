/*
 * Builds a bottom-anchored, full-width dialog listing the card groups of a TradeConfirmInfo so the
 * user can pick one to sell from. The constructor inflates and configures everything at once, and
 * show only displays it. Taps are handled by CancelClickListener and SellCardItemClickListener.
 * Both read the package-private dialog, context and fundHoldInfo fields, and the item listener
 * also calls isAfterTradeTime.
 */
package com.elveza.android.fund.fundtrade.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import com.elveza.android.fund.fundtrade.R;
import com.elveza.android.fund.fundtrade.adapter.SellCardShareAdapter;
import com.elveza.android.fund.fundtrade.bean.TradeConfirmInfo;
import com.elveza.android.fund.util.MarketTimeUtil;
import com.elveza.android.fund.util.TextFormatUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 卖出选卡弹框
 */
public class SellCardDialog {
    private ListView cardListView;

    private TextView cancelView;

    Dialog dialog;

    Context context;

    TradeConfirmInfo fundHoldInfo;

    /**
     * Dates passed to isAfterTradeTime must match this pattern down to the second, or parsing
     * fails.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public SellCardDialog(Context context, TradeConfirmInfo fundHoldInfo) {
        this.context = context;
        this.fundHoldInfo = fundHoldInfo;
        initView();
    }

    /**
     * 显示弹框
     */
    public void show() {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    // 取消监听
    private View.OnClickListener cancelClickListener = new CancelClickListener(this);

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.f_hold_fund_sell_view, null);
        view.findViewById(R.id.selected_card_view).setVisibility(View.GONE);
        cardListView = (ListView) view.findViewById(R.id.sell_card_list);
        cancelView = (TextView) view.findViewById(R.id.bottom_cannel);
        cancelView.setOnClickListener(cancelClickListener);

        dialog = new Dialog(context, R.style.Theme_DialogDetail);
        dialog.setContentView(view);

        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        // The cast requires context to be an Activity; the width is set to the display width so
        // the dialog spans the screen.
        lp.width = ((Activity) context).getWindowManager().getDefaultDisplay().getWidth();
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.y = 0;
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setAttributes(lp);
        dialog.getWindow().setWindowAnimations(R.style.pullPush_animation);

        if (fundHoldInfo.getGroups() != null && fundHoldInfo.getGroups().size() > 0) {
            // Each row is 52dp converted to pixels plus 1px, with at most 5 rows visible. For
            // example, if 52dp is 156px, 3 groups give 471px and 8 groups are capped at 5 × 157 =
            // 785px.
            int height = (TextFormatUtil.dpToPx(context, 52f) + 1) * (fundHoldInfo.getGroups().size() > 5 ? 5 : fundHoldInfo.getGroups().size());
            cardListView.getLayoutParams().height = height;
            cardListView.setAdapter(new SellCardShareAdapter(context, fundHoldInfo.getGroups()));
        }
        cardListView.setOnItemClickListener(new SellCardItemClickListener(this));
    }

    /**
     * 交易时间15点后
     */
    final boolean isAfterTradeTime(String date) {
        try {
            Date expDate = dateFormat.parse(date);
            // Moves the parsed time to 15 o'clock on the same day, keeping minutes and seconds, so
            // a value parsed as 00:00:00 becomes 15:00:00.
            expDate.setHours(15);
            // Compares against the server time from MarketTimeUtil rather than the device clock;
            // an unparseable date yields false.
            long serverTime = MarketTimeUtil.getServerTimeMillis(context);
            Date curDate = new Date(serverTime);
            return curDate.after(expDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return false;
    }
}
