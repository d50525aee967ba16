/*
 * Shows a bottom sheet about a super transfer between two funds; the sheet is built fully in the
 * constructor and displayed with show. The class is its own click listener for five text views:
 * two open help pages, two open the detail page of the outgoing or incoming fund, and one closes
 * the sheet. Every navigation branch casts context to ActivityNavigator.GoBackListener and calls
 * setGoBack before starting the activity, then dismisses the sheet. The context must therefore be
 * an Activity that implements that interface.
 */
package com.elveza.android.fund.fundtrade.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.elveza.android.fund.fundtrade.R;
import com.elveza.android.fund.util.ActivityNavigator;
import com.elveza.android.fund.util.DialogManager;
import com.elveza.android.fund.util.FundTypeUtil;
import com.elveza.android.fund.util.UrlConfig;
import com.elveza.android.fund.util.url.ApiUrls;

/**
 * 超级转换提示弹窗
 */
public class SuperTransferHintDialog implements View.OnClickListener {

    private Context context;

    private Dialog dialog;

    private TextView portionSubscribeView;

    private TextView hintView;

    private TextView outHintView;

    private TextView inHintView;

    private TextView cancelView;

    private DialogManager dialogManager;
    // 转出基金代码
    private String outCode;
    // 转入基金代码
    private String inCode;

    /**
     * outCode and inCode are fund codes kept for openFundDetail; they are not checked for null
     * here.
     */
    public SuperTransferHintDialog(Context context, String outCode, String inCode) {
        dialogManager = new DialogManager(this.context);
        this.context = context;
        this.outCode = outCode;
        this.inCode = inCode;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.f_layout_super_transfer_hint, null);
        portionSubscribeView = (TextView) view.findViewById(R.id.tv_super_transfer_portion_subscribe);

        hintView = (TextView) view.findViewById(R.id.tv_super_transfer_hint);

        outHintView = (TextView) view.findViewById(R.id.tv_super_transfer_out_hint);

        inHintView = (TextView) view.findViewById(R.id.tv_super_transfer_in_hint);

        cancelView = (TextView) view.findViewById(R.id.tv_super_transfer_cancel);

        // All five views share this onClick, which tells them apart by view id.
        portionSubscribeView.setOnClickListener(this);
        hintView.setOnClickListener(this);
        outHintView.setOnClickListener(this);
        inHintView.setOnClickListener(this);
        cancelView.setOnClickListener(this);

        dialog = new Dialog(context, R.style.Theme_DialogDetail);
        dialog.setContentView(view);

        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        // The cast requires context to be an Activity; the sheet takes the full display width.
        lp.width = ((Activity) context).getWindowManager().getDefaultDisplay().getWidth();
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.y = 0;
        // Tapping outside cancels the dialog without going through this class's dismiss method.
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setAttributes(lp);
        dialog.getWindow().setWindowAnimations(R.style.pullPush_animation);
    }

    /**
     * The guard means a second call does not re-show a dialog that is already visible.
     */
    public void show() {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Does nothing when the dialog is null or already hidden, so each branch can call it
     * unconditionally.
     */
    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_super_transfer_portion_subscribe) {
            Intent intent = new Intent();
            intent.setClassName(context, "com.elveza.android.fund.fundmore.activity.FundAdActivity");
            intent.putExtra("html5type", 6);
            // The help page path is appended to ApiUrls.helpUrl with a millisecond timestamp in v,
            // so each open requests a distinct URL.
            intent.putExtra("url", ApiUrls.helpUrl + "m/q_839.html?v=" + System.currentTimeMillis());
            intent.putExtra("style", 10);
            ((ActivityNavigator.GoBackListener) context).setGoBack();
            context.startActivity(intent);
            dismiss();
        } else if (v.getId() == R.id.tv_super_transfer_hint) {
            Intent intent = new Intent();
            intent.setClassName(context, "com.elveza.android.fund.fundmore.activity.FundAdActivity");
            intent.putExtra("html5type", 6);
            // Same as the branch above, but for a different help page path.
            intent.putExtra("url", ApiUrls.helpUrl + "m/q_838.html?v=" + System.currentTimeMillis());
            intent.putExtra("style", 10);
            ((ActivityNavigator.GoBackListener) context).setGoBack();
            context.startActivity(intent);
            dismiss();
        } else if (v.getId() == R.id.tv_super_transfer_out_hint) {
            openFundDetail(outCode);
        } else if (v.getId() == R.id.tv_super_transfer_in_hint) {
            openFundDetail(inCode);
        } else if (v.getId() == R.id.tv_super_transfer_cancel) {
            dismiss();
        }
    }

    private void openFundDetail(String code) {
        Intent goDetailIntent = new Intent();
        // 港股基金
        if (FundTypeUtil.getInstance().isHongKongFundCode(context, code)) {
            goDetailIntent.setClassName(context, "com.elveza.android.fund.fundmore.activity.FundAdActivity");
            goDetailIntent.putExtra("html5type", 6);
            goDetailIntent.putExtra("title", "详情");
            goDetailIntent.putExtra("url", UrlConfig.getHongkongBuyInfoUrl() + "?id=" + code);
            goDetailIntent.putExtra("style", 17);
        } else {
            goDetailIntent.setClassName(context, "com.elveza.android.fund.fundmore.activity.FundAdActivity");
            goDetailIntent.putExtra("html5type", 6);
            goDetailIntent.putExtra("url", UrlConfig.getFundTypeUrl() + "buyinfo.html?id=" + code);
            goDetailIntent.putExtra("style", 10);
        }
        ((ActivityNavigator.GoBackListener) context).setGoBack();
        context.startActivity(goDetailIntent);
        // Dismissing after startActivity closes the sheet whichever fund detail was opened.
        dismiss();
    }

}
