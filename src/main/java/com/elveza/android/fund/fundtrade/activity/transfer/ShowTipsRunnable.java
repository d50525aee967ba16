/*
 * Runnable that fills FundTransferFromActivity's top tip area from a list of HTML strings. Each
 * tip becomes a horizontal row holding an icon and a text view. Every URL link in the parsed HTML
 * is replaced by a FundAdSpan, so a tap opens the in-app ad page instead of the default URL
 * handler. A null or empty list leaves the current tips and visibility unchanged.
 */
package com.elveza.android.fund.fundtrade.activity.transfer;

import android.view.View;
import android.util.TypedValue;
import android.view.Gravity;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elveza.android.fund.fundtrade.ColorResources;
import com.elveza.android.fund.fundtrade.DimenRes;
import com.elveza.android.fund.fundtrade.DrawableIds;

import java.util.ArrayList;

class ShowTipsRunnable implements Runnable {
    final FundTransferFromActivity activity;
    final ArrayList tips;

    ShowTipsRunnable(FundTransferFromActivity activity, ArrayList tips) {
        this.activity = activity;
        this.tips = tips;
    }

    @Override
    public void run() {
        if (this.tips != null && this.tips.size() > 0) {
            // Old rows are removed only when there are tips to show, so each run replaces the
            // previous tips instead of appending to them.
            this.activity.topTipView.removeAllViews();
            // One pixel size is reused for the row's top and bottom padding and for the icon's top
            // and right padding.
            int padding = this.activity.getResources().getDimensionPixelSize(DimenRes.dip_3);

            for (int k = 0; k < this.tips.size(); ++k) {
                LinearLayout layout = new LinearLayout(this.activity);
                layout.setOrientation(LinearLayout.HORIZONTAL);
                layout.setGravity(Gravity.TOP);
                layout.setPadding(0, padding, 0, padding);
                TextView text = new TextView(this.activity);
                text.setTextColor(-48128);
                text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13.0F);
                text.setText(Html.fromHtml((String) this.tips.get(k)));
                text.setHighlightColor(this.activity.getResources().getColor(ColorResources.transparent));
                // LinkMovementMethod is what makes the clickable spans respond to taps; the
                // transparent highlight keeps a tapped link from being tinted.
                text.setMovementMethod(LinkMovementMethod.getInstance());
                text.setLinkTextColor(-16741633);
                CharSequence cs = text.getText();
                // The spans are read from the text view's stored text, and only when that text is
                // Spannable; otherwise the tip keeps its original links.
                if (cs instanceof Spannable) {
                    int end = cs.length();
                    Spannable oldText = (Spannable) text.getText();
                    URLSpan[] links = oldText.getSpans(0, end, URLSpan.class);

                    // Replace plain URL links with spans that open the in-app page
                    SpannableStringBuilder spanBuilder = new SpannableStringBuilder(cs);
                    // Span start and end are read from oldText, which still holds every URLSpan,
                    // while the builder is being edited, so removing spans from the builder does
                    // not change the positions used.
                    for (URLSpan link : links) {
                        spanBuilder.removeSpan(link);
                        FundAdSpan adSpan = new FundAdSpan(this.activity, link.getURL());
                        // Flag 33 equals Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so the new span covers
                        // exactly the old link's range and does not grow when text is inserted at
                        // its edges.
                        spanBuilder.setSpan(adSpan, oldText.getSpanStart(link), oldText.getSpanEnd(link), 33);
                    }

                    text.setText(spanBuilder);
                }

                ImageView icon = new ImageView(this.activity);
                icon.setImageResource(DrawableIds.f_icon_top_tip);
                icon.setPadding(0, padding, padding, 0);
                layout.addView(icon);
                layout.addView(text);
                this.activity.topTipView.addView(layout);
                // Visibility is set inside the loop, so the tip area becomes visible as soon as
                // the first row is added.
                this.activity.topTipView.setVisibility(View.VISIBLE);
            }
        }

    }
}
