/*
 * Result page shown after a cross-fund transfer request, built entirely from intent extras as
 * three steps on FundResultActivity. The first step is the accepted application, with source fund,
 * share count and target fund. The second is the expected confirmation time with a clickable help
 * note, and the third is the earning time.
 */
package com.elveza.android.fund.fundtrade.activity.transfer.almighty;

import android.content.Intent;
import android.graphics.Color;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.elveza.android.fund.base.FundResultActivity;
import com.elveza.android.fund.fundtrade.ColorResources;
import com.elveza.android.fund.util.AppUtils;
import com.elveza.android.fund.util.TextFormatUtil;

public class FundTransferAlmightResultActivity extends FundResultActivity {
    @Override
    protected void initView() {
        super.initView();
        Intent intent = this.getIntent();
        // The share extra is formatted to two decimals and wrapped in a font tag whose color is
        // the red_ff4400 resource converted to hex.
        this.addStep("申请受理成功", Html.fromHtml("转出" + intent.getStringExtra("FundOutName") + " <font color=" + AppUtils.toHexColor(this.getResources().getColor(ColorResources.red_ff4400)) + ">" + TextFormatUtil.formatStringDecimals(intent.getStringExtra("Share"), 2) + "</font> 份<br />转入" + intent.getStringExtra("FundInName") + "</font>"), intent.getStringExtra("ApplyTime"), 0);
        Spanned sequence = new SpannedString("转入，转出份额确认\n转出与转入金额可能有差额，差额将自动充值活期宝（多退少补）");
        // The trailing six characters become a clickable link
        SpannableStringBuilder span = TextFormatUtil.setClickSpan(sequence, sequence.length() - 6, sequence.length(), new HelpClickListener(this));
        // The second step's detail view is taken back so that the help link inside it can be made
        // tappable.
        TextView tv = this.addStep(intent.getStringExtra("ExceptConfirmTime"), span, "", 1).getDetailView();
        tv.setFocusable(false);
        tv.setClickable(false);
        tv.setLongClickable(false);
        // LinkMovementMethod lets the help span respond to taps; the transparent highlight keeps
        // the tapped span from being tinted.
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        tv.setHighlightColor(Color.TRANSPARENT);
        this.addStep(intent.getStringExtra("EarningTime"), "查看转入基金收益", "", 1);
    }
}
