/*
 * Shows a strip of information rows that starts invisible and is filled on demand. showInfos posts
 * a ShowInfosRunnable; fillInfos replaces the rows with one inflated row per string, and its close
 * icon is hidden when closing is not allowed. expand and collapse run 500 ms integer animators
 * from 0 to a target and hand each frame to listener objects. setTopMargin rewrites the top margin
 * of a view inside a RelativeLayout.
 */
package com.elveza.android.fund.ui;

import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elveza.android.fund.base.Dimen;
import com.elveza.android.fund.base.LayoutRes;
import com.elveza.android.fund.base.ViewIds;

import java.util.ArrayList;

/**
 * 顶部信息栏
 */
public class FundTopInfoView extends LinearLayout {

    View viewBelow;
    ImageView closeButton;
    CloseTipListener closeTipListener;

    /**
     * The one duration shared by expand and collapse, in milliseconds.
     */
    private final int animDuration = 500;
    private final long showDuration = 8000, hideDelay = 15000;

    private ArrayList<String> infoList = new ArrayList<String>();

    public FundTopInfoView(Context context) {
        super(context);
        init();
    }

    public FundTopInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * 初始化
     */
    private void init() {
        setBackgroundColor(0xfffffbeb);
        setOrientation(LinearLayout.VERTICAL);
        // INVISIBLE rather than GONE keeps the view in measure and layout, so its height is known
        // before it is revealed.
        setVisibility(View.INVISIBLE);
    }

    public void setViewBelow(View view) {
        viewBelow = view;
    }

    public void showInfos(ArrayList<String> infos, boolean canClose) {
        // Posting defers the work to a later pass of the UI thread's message queue.
        post(new ShowInfosRunnable(this, infos, canClose));
    }

    final ViewTreeObserver.OnPreDrawListener getListener() {
        return new InfoPreDrawListener(this);
    }

    //准备此次用来显示的信息
    final void fillInfos(ArrayList<String> infos, boolean canClose) {
        // A null or empty list leaves the existing rows untouched.
        if (infos != null && infos.size() > 0) {
            removeAllViews();
            int padding = getResources().getDimensionPixelSize(Dimen.dip_3);

            for (int i = 0; i < infos.size(); i++) {
                // With a null root, the row's own XML layout params are dropped and addView gives
                // it default LinearLayout params.
                View view = LayoutInflater.from(getContext()).inflate(LayoutRes.f_view_top_info, null);
                TextView textView = (TextView) view.findViewById(ViewIds.info);
                textView.setText(infos.get(i));

                // Reassigned for every row, so afterwards the field holds the last row's close
                // icon.
                closeButton = (ImageView) view.findViewById(ViewIds.close);
                if (!canClose) {
                    closeButton.setVisibility(View.GONE);
                }
                addView(view);
            }
        }
    }

    final void shiftDown(final int movement) {
        post(new ShiftDownRunnable(this, movement));
    }

    //设置margin，仅处理top
    void setTopMargin(View v, int margin) {
        ViewGroup.LayoutParams params = v.getLayoutParams();
        if (params != null && (params instanceof android.widget.RelativeLayout.LayoutParams)) {
            android.widget.RelativeLayout.LayoutParams rParams = (android.widget.RelativeLayout.LayoutParams) params;
            rParams.setMargins(0, margin, 0, 0);
            v.setLayoutParams(rParams);
        }
    }

    public void setCloseTipListner(CloseTipListener l) {
        closeTipListener = l;
    }


    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    final void expand(final int end) {
        // Example: end 120 produces values rising from 0 to 120 over 500 ms, each passed to the
        // listener.
        ValueAnimator animator = ValueAnimator.ofInt(0, end);
        animator.addUpdateListener(new ExpandUpdateListener(this));
        animator.setDuration(animDuration);
        animator.start();
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    final void collapse(final int end) {
        ValueAnimator animator = ValueAnimator.ofInt(0, end);
        animator.addUpdateListener(new CollapseUpdateListener(this, end));
        animator.setDuration(animDuration);
        animator.start();
    }
}
