/*
 * Shows tips for a page, fetched from a server, in a strip of icon-and-text rows. requestTips
 * builds a session-signed request with code 30013 and posts a TipRequestRunnable one second later.
 * parseTips accepts only responses with that id and splits tips into two kinds. Punitive tips go
 * to the activity's UI thread when it is a PunitiveTipActivity; normal tips, followed by any tips
 * added through addTip, go to showTips. setTipsTextView turns each HTML tip into a row whose links
 * get TipLinkClickListener spans. expand and collapse animate the strip, and collapse starts only
 * after the stay time.
 */
package com.elveza.android.fund.ui;

import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elveza.android.fund.base.ColorResources;
import com.elveza.android.fund.base.Dimen;
import com.elveza.android.fund.centralis.DrawableIds;
import com.elveza.android.fund.base.FundBaseActivity;
import com.elveza.android.fund.util.log.DebugLogger;
import com.elveza.android.fund.util.url.ApiUrls;
import com.elveza.android.network.request.HttpRequest;
import com.elveza.android.network.request.StringResponse;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Hashtable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 显示基金提示的view
 */
public class FundTopTipView extends LinearLayout {

    View viewBelow;
    /**
     * Read once from the dimension resource in each constructor.
     */
    final int titleBarHeight;

    /**
     * Field initializers run after super(context), so getContext() already returns the
     * constructor's context here.
     */
    com.elveza.android.fund.util.DialogManager tipHelper = new com.elveza.android.fund.util.DialogManager(getContext());

    private final int animDuration = 500;
    private final long showDuration = 8000, hideDelay = 15000;

    /**
     * Filled only by addTip; parseTips appends its contents after the server's normal tips.
     */
    private ArrayList<String> tipList = new ArrayList<String>();

    public FundTopTipView(Context context) {
        super(context);
        titleBarHeight = getResources().getDimensionPixelSize(Dimen.titlebar_height);
        init();
    }

    public FundTopTipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        titleBarHeight = getResources().getDimensionPixelSize(Dimen.titlebar_height);
        init();
    }

    /**
     * 初始化
     */
    private void init() {
        setBackgroundColor(0xfffffbeb);
        setOrientation(LinearLayout.VERTICAL);
        int paddingHorization = getResources().getDimensionPixelSize(Dimen.dip_10);
        int paddingVertical = getResources().getDimensionPixelSize(Dimen.dip_5);
        setPadding(paddingHorization, paddingVertical, paddingHorization, paddingVertical);
        // INVISIBLE keeps the view measured and laid out, so its height is available before it is
        // shown.
        setVisibility(View.INVISIBLE);
    }

    public void setViewBelow(View view) {
        viewBelow = view;
    }

    /**
     * 显示提示信息
     *
     * @param tipContentList
     * @param tipStayTime
     */
    public void showTips(ArrayList<String> tipContentList, long tipStayTime) {
        // Posted so the work runs later on the UI thread instead of inside the caller.
        post(new ShowTipsRunnable(this, tipContentList, tipStayTime));
    }

    ViewTreeObserver.OnPreDrawListener getPreDrawListener(final long tipStayTime) {
        return new TipPreDrawListener(this, tipStayTime);
    }

    /**
     * 准备此次用来显示的信息
     *
     * @param tipContentList
     */
    final void setTipsTextView(ArrayList<String> tipContentList) {
        // A null or empty list keeps the rows already shown.
        if (tipContentList != null && tipContentList.size() > 0) {
            removeAllViews();
            int padding = getResources().getDimensionPixelSize(Dimen.dip_3);
            for (int i = 0; i < tipContentList.size(); i++) {

                LinearLayout twoTextLinear = new LinearLayout(getContext());
                twoTextLinear.setOrientation(LinearLayout.HORIZONTAL);
                twoTextLinear.setGravity(Gravity.TOP);
                twoTextLinear.setPadding(0, padding, 0, padding);
                TextView tipTextView = new TextView(getContext());

                tipTextView.setTextColor(0xffff4400);
                tipTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
                tipTextView.setText(Html.fromHtml(tipContentList.get(i)));
                // A transparent highlight means a tapped link shows no coloured background.
                tipTextView.setHighlightColor(getResources().getColor(ColorResources.transparent));
                tipTextView.setMovementMethod(LinkMovementMethod.getInstance());  //使链接可点击
                tipTextView.setLinkTextColor(0xff008aff);

                // setMovementMethod has already made the text Spannable; the check only guards the
                // cast.
                CharSequence text = tipTextView.getText();
                if (text instanceof Spannable) {
                    int end = text.length();
                    Spannable sp = (Spannable) tipTextView.getText();
                    // Each URLSpan is swapped for a TipLinkClickListener span over the same range,
                    // so a link tap goes to that listener with the span's URL instead of the
                    // default URL action; the builder copies the text, so offsets read from sp
                    // still line up.
                    URLSpan[] urls = sp.getSpans(0, end, URLSpan.class);
                    SpannableStringBuilder style = new SpannableStringBuilder(text);
                    for (URLSpan url : urls) {
                        style.removeSpan(url);
                        style.setSpan(new TipLinkClickListener(this, url.getURL()), sp.getSpanStart(url), sp.getSpanEnd(url), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    tipTextView.setText(style);
                }

                ImageView imageView = new ImageView(getContext());
                imageView.setImageResource(DrawableIds.f_icon_top_tip);
                imageView.setPadding(0, padding, padding, 0);
                twoTextLinear.addView(imageView);
                twoTextLinear.addView(tipTextView);
                addView(twoTextLinear);
            }
        }
    }

    void shiftDown(final int movement, final long delay) {
        post(new ShiftTipRunnable(this, movement, delay));
    }

    /**
     * 设置margin，仅处理top
     *
     * @param v
     * @param margin
     */
    void setTopMargin(View v, int margin) {
        ViewGroup.LayoutParams params = v.getLayoutParams();
        if (params != null && (params instanceof android.widget.RelativeLayout.LayoutParams)) {
            android.widget.RelativeLayout.LayoutParams rParams = (android.widget.RelativeLayout.LayoutParams) params;
            rParams.setMargins(0, margin, 0, 0);
            v.setLayoutParams(rParams);
        }
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    void expand(final int end) {
        ValueAnimator animator = ValueAnimator.ofInt(0, end);
        animator.addUpdateListener(new TipExpandUpdateListener(this, end));
        animator.setDuration(animDuration);
        animator.start();
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    final void collapse(final int end, final long delay) {
        ValueAnimator animator = ValueAnimator.ofInt(0, end);
        animator.addUpdateListener(new TipCollapseUpdateListener(this, end));
        animator.setDuration(animDuration);
        // The delay includes one animation length, e.g. delay 8000 starts the collapse 8500 ms
        // after the call, so a 500 ms expand and the stay time finish first.
        animator.setStartDelay(animDuration + delay);
        animator.start();
    }

    Activity activity;
    String fundCode;

    /**
     * 请求基金的提示
     */
    public void requestTips(FundBaseActivity activity, String pageName, String code, boolean trigWorkDayDebit) {
        this.activity = activity;
        fundCode = code;
        HttpRequest request = new HttpRequest(ApiUrls.bussTipsUrl);
        Hashtable<String, String> params = new Hashtable<String, String>();

        try {
            params.put("PageName", URLEncoder.encode(pageName, "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        params.put("FundCode", code == null ? "" : code);
        params.put("TrigWorkDayDebit", "" + trigWorkDayDebit);
        request.params = com.elveza.android.fund.util.data.RequestParams.buildSessionParams(getContext(), params);
        // Must equal the id that parseTips checks, or the response is ignored.
        request.code = 30013;

        try {
            // Decoded only for the log; request.params itself is not changed.
            String s = URLDecoder.decode(request.params, "utf-8");
            DebugLogger.info("FundTopTips", s);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // Sent one second later through a TipRequestRunnable that holds the activity and request.
        postDelayed(new TipRequestRunnable(this, activity, request), 1000);
    }

    public void requestTips(FundBaseActivity activity, String pageName, String fundCode) {
        requestTips(activity, pageName, fundCode, false);
    }

    public void requestTips(FundBaseActivity activity, String pageName) {
        requestTips(activity, pageName, null, false);
    }

    /**
     * 解析提示
     *
     * @return
     * @throws org.json.JSONException
     */
    public boolean parseTips(StringResponse response) throws JSONException {
        // Returns true for any response carrying id 30013, even when Success is false, and false
        // otherwise. When Success is true, a missing Data, Tips, Message, TipType or Seconds
        // throws JSONException to the caller.
        boolean result = false;
        if (response.requestId == 30013) {
            DebugLogger.info("FundTopTips", response.content);
            JSONObject json = new JSONObject(response.content);
            result = true;
            if (json.optBoolean("Success", false)) {
                JSONObject datas = json.getJSONObject("Data");
                JSONArray tips = datas.getJSONArray("Tips");
                ArrayList<String> normalTips = new ArrayList<String>();
                // Each normal tip overwrites this with its Seconds times 1000, so the last normal
                // tip decides, e.g. Seconds 5 gives 5000; punitive tips do not change it.
                long stayDuration = 8000;
                for (int i = 0; i < tips.length(); i++) {
                    JSONObject tip = tips.getJSONObject(i);
                    String html = tip.getString("Message");
                    String tipType = tip.getString("TipType");
                    if (tipType.equals("Punitive")) {
                        //惩罚性提示
                        if (activity != null && (activity instanceof PunitiveTipActivity)) {
                            // Handed to the activity's UI thread because parsing may be running on
                            // another thread.
                            activity.runOnUiThread(new PunitiveTipRunnable(this, html));
                        }
                    } else {
                        stayDuration = tip.getInt("Seconds") * 1000;
                        normalTips.add(html);
                    }
                }
                // Locally added tips are shown only when the server returned at least one normal
                // tip.
                if (normalTips.size() > 0) {
                    // The locally added tips from addTip() follow the normal tips, once.
                    normalTips.addAll(tipList);
                    showTips(normalTips, stayDuration);
                }
            }
        }
        return result;
    }

    public void addTip(String tip) {
        tipList.add(tip);
    }

    public void showPunitiveTip(String html) {
        // Posted so the PunitiveTipRunnable's work reaches the UI thread through this view's
        // queue.
        post(new ShowPunitiveRunnable(this, html));
    }
}
