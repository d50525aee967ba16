/*
 * Draws a countdown of days, hours, minutes and seconds centred on one text line, or a placeholder
 * text in its place when one is set. Drawing stays off until setCount stores the remaining time
 * and posts a tick task. stop zeroes the time, so each field shows "00", and removes the queued
 * task. setPattern accepts only patterns whose letters are y, M, d, H, m and s, as checked by
 * validatePattern.
 */
package com.elveza.android.fund.fundmarket.ui.detail;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.elveza.android.fund.fundmarket.DimensionIds;

import java.text.DecimalFormat;

public class FundDetailCountdown extends View {

    public FundDetailCountdown(Context context) {
        this(context, null);
    }

    public FundDetailCountdown(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FundDetailCountdown(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        init(context, attrs);
    }

    private DecimalFormat formatter;
    private String[] units;

    private int bigTextSize;
    private int unitGap;

    private int textHeight;

    private Paint paint;

    private FundDetailEmptyCallback tickListener;
    private String pattern = "HH:mm:ss";

    private void init(Context context, AttributeSet attrs) {
        // The pattern ## prints whole numbers without zero padding; for example, 5 prints as "5".
        formatter = new DecimalFormat("##");
        units = new String[] { "天", "小时", "分钟", "秒" };

        paint = new Paint();
        paint.setAntiAlias(true);

        paint.setColor(Color.WHITE);

        paint.setTextAlign(Paint.Align.LEFT);

        Resources res = getResources();

        // Gap added after every number and every unit when measuring and placing text.
        unitGap = res.getDimensionPixelSize(DimensionIds.dip_1);

        bigTextSize = res.getDimensionPixelSize(DimensionIds.sp_35);
        paint.setTextSize(bigTextSize);

        Paint.FontMetrics metrics = paint.getFontMetrics();
        // Line height from ascent to descent at the big text size, rounded up; it sets both the
        // view's height and the text baseline.
        textHeight = (int) Math.ceil(metrics.descent - metrics.ascent);

        // Nothing is drawn until setCount turns drawing on.
        setWillNotDraw(true);
    }

    public void setPattern(String pattern) {
        validatePattern(pattern);

        this.pattern = pattern;
    }

    public void setOnTickListener(FundDetailEmptyCallback listener) {
        this.tickListener = listener;
    }

    long remainingMillis;

    private Runnable tickTask;

    /**
     * Adds one second to the given milliseconds, turns drawing on and restarts the tick task;
     * removing a queued run first keeps only one run pending.
     */
    public void setCount(long delted) {
        remainingMillis = 1000 + delted;

        setWillNotDraw(false);

        if (tickTask != null) {
            removeCallbacks(tickTask);
        } else {
            tickTask = new FundDetailCountdownTask(this);
        }
        post(tickTask);
    }

    private String placeholder;

    public void setPlacehold(String text) {
        placeholder = text;
    }

    public void stop() {
        remainingMillis = 0;

        if (tickTask != null) {
            removeCallbacks(tickTask);
        }
    }

    // accepts only date pattern letters from "yMdHms"; quoted text is skipped
    private void validatePattern(String pattern) {
        // Walks runs of the same letter outside quotes and checks each run's letter once; for
        // example, "HH'h'mm" checks H and m and skips the quoted h. A quote toggles quoting, and
        // any other character ends the current run.
        int len = pattern.length();

        boolean inQuote = false;
        int last = -1;
        char ch;

        int count = 0;
        for (int i = 0; i < len; i++) {
            ch = pattern.charAt(i);

            if (ch == '\'') {
                if (count > 0) {
                    checkPatternChar((char) last);
                    count = 0;
                }

                if (last == ch) {
                    last = -1;
                } else {
                    last = ch;
                }

                inQuote = !inQuote;
            } else if (!inQuote && (last == ch || (ch >= 'a' && ch <= 'z') || (ch >= 'A' && ch <= 'Z'))) {
                if (last == ch) {
                    count++;
                } else {
                    if (count > 0) {
                        checkPatternChar((char) last);
                    }
                    count = 1;
                    last = ch;
                }
            } else {
                if (count > 0) {
                    checkPatternChar((char) last);

                    count = 0;
                }
                last = -1;
            }
        }

        if (count > 0) {
            checkPatternChar((char) last);
        }

        // An odd number of quotes leaves inQuote set, as in "HH'mm".
        if (inQuote) {
            throw new IllegalArgumentException("Unterminated quote");
        }
    }

    private void checkPatternChar(char ch) {
        if ("yMdHms".indexOf(ch) == -1) {
            throw new IllegalArgumentException("Unknown pattern character '" + ch + "'");
        }
    }

    /**
     * Height ignores the spec and is top padding plus text height plus bottom padding; onMeasure
     * takes the width from the spec's size as given.
     */
    private int measureHeight(int measureSpec) {
        return getPaddingTop() + textHeight + getPaddingBottom();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int measuredWidth = MeasureSpec.getSize(widthMeasureSpec);

        setMeasuredDimension(measuredWidth, measureHeight(heightMeasureSpec));
    }

    private void drawCountdown(Canvas canvas) {
        int y = getPaddingTop() + textHeight;

        int smallTextSize = getResources().getDimensionPixelSize(DimensionIds.sp_14);

        paint.setTextSize(bigTextSize);
        // Worked example for remainingMillis 90061000: 90061 seconds is 25 hours, so d is 1, h is
        // 25 minus 24 which is 1, m is 1501 mod 60 which is 1, and s is 1.
        String d = remainingMillis == 0 ? "00" : formatter.format(remainingMillis / 1000 / 3600 / 24);
        String h = remainingMillis == 0 ? "00" : formatter.format(remainingMillis / 1000 / 3600 - (remainingMillis / 1000 / 3600 / 24 * 24));
        String m = remainingMillis == 0 ? "00" : formatter.format(remainingMillis / 1000 / 60 % 60);
        String s = remainingMillis == 0 ? "00" : formatter.format(remainingMillis / 1000 % 60);

        float dw = paint.measureText(d);
        dw = dw + unitGap;

        float hw = paint.measureText(h);
        hw = hw + unitGap;

        float mw = paint.measureText(m);
        mw = mw + unitGap;

        float sw = paint.measureText(s);
        sw = sw + unitGap;

        // The total width sums each number and each unit at its own text size, each plus the gap,
        // so the whole line can be centred.
        float tw = dw + hw + mw + sw;

        paint.setTextSize(smallTextSize);

        float unitWidths[] = new float[units.length];
        for (int i = 0; i < units.length; i++) {
            unitWidths[i] = paint.measureText(units[i]) + unitGap;

            tw += unitWidths[i];
        }

        paint.setTextSize(bigTextSize);

        // Numbers are drawn first at the big size; each number starts after the previous number
        // and its unit.
        float x = (getWidth() - tw) / 2;
        canvas.drawText(d, x, y, paint);
        x += dw + unitWidths[0];
        canvas.drawText(h, x, y, paint);
        x += hw + unitWidths[1];
        canvas.drawText(m, x, y, paint);
        x += mw + unitWidths[2];
        canvas.drawText(s, x, y, paint);

        paint.setTextSize(smallTextSize);

        // A second pass at the small size puts each unit right after its number, on the same
        // baseline as the numbers.
        x = (getWidth() - tw) / 2;
        x += dw;
        canvas.drawText(units[0], x, y, paint);
        x += hw + unitWidths[0];
        canvas.drawText(units[1], x, y, paint);
        x += mw + unitWidths[1];
        canvas.drawText(units[2], x, y, paint);
        x += sw + unitWidths[2];
        canvas.drawText(units[3], x, y, paint);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A non-empty placeholder replaces the countdown and is centred at the big text size.
        if (TextUtils.isEmpty(placeholder)) {
            drawCountdown(canvas);
        } else {
            paint.setTextSize(bigTextSize);

            float x = paint.measureText(placeholder);
            x = (getWidth() - x) / 2;

            canvas.drawText(placeholder, x, getPaddingTop() + textHeight, paint);
        }
    }
}
