/*
 * Builds the redemption result timeline from intent extras. It adds the accepted step, the
 * confirmation step, an optional recharge step and the visible-date step in that order. In the
 * accept and confirm texts, "|" becomes an HTML line break.
 */
package com.elveza.android.fund.fundtrade.activity.trade;

import android.content.Intent;
import android.graphics.Color;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.elveza.android.fund.base.FundResultActivity;
import com.elveza.android.fund.util.TextFormatUtil;

public class FundRedemptionResultActivity extends FundResultActivity {

    @Override
    protected void initViews() {
        super.initViews();
        Intent intent = getIntent();
        // With no intent, only the steps added by the base initViews remain.
        if (intent != null) {
            addStep("申请受理成功", Html.fromHtml(intent.getStringExtra("AcceptMarkText").replace("|", "<br />")), intent.getStringExtra("ApplyTime"), 0);
            Spanned spanned;
            // Only confirmation text containing "多退少补" (refund any surplus, collect any shortfall)
            // gets a link.
            if ((spanned = Html.fromHtml(intent.getStringExtra("ConfirmMarkText").replace("|", "<br />"))).toString().contains("多退少补")) {
                // the last six characters become a clickable link
                SpannableStringBuilder spans = TextFormatUtil.setClickSpan(spanned, spanned.length() - 6,
                        spanned.length(),
                        new RedemptionHelpClickListener(this));
                TextView textView = addStep(intent.getStringExtra("ConfirmDate"), spans, "", 1).getDetailView();
                // The view itself is made non-clickable so that LinkMovementMethod handles taps on
                // the span, and the transparent highlight hides the press tint.
                textView.setFocusable(false);
                textView.setClickable(false);
                textView.setLongClickable(false);
                textView.setMovementMethod(LinkMovementMethod.getInstance());
                textView.setHighlightColor(Color.TRANSPARENT);
            } else {
                addStep(intent.getStringExtra("ConfirmDate"), spanned, "", 1);
            }
            String rechargeDate = intent.getStringExtra("ConfirmDateForRecharge");
            // The recharge step is added only when that extra was sent.
            if (rechargeDate != null) {
                addStep(rechargeDate, intent.getStringExtra("ConfirmMarkTextForRecharge"), "", 1);
            }
            addStep(intent.getStringExtra("VisualableDate"), intent.getStringExtra("VisualableMarkText"), "", 1);
        }
    }

}
