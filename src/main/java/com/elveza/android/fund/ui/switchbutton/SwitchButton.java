/*
 * Draws a switch whose look follows one value, thumbPosition, which animates between 0 and 1
 * whenever the checked state changes. setChecked is the single path for changes: it compares
 * against the old state, lets CompoundButton store the state and call its listener, then starts
 * the animation. The user's listener sits behind a wrapper that checks notifyListener, which the
 * two-argument setChecked turns off for one call. onDraw derives the track colour and the thumb
 * centre from thumbPosition.
 */
package com.elveza.android.fund.ui.switchbutton;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.CompoundButton;

/**
 * An on/off switch: a rounded track with a round thumb that slides to the right when checked. A
 * click toggles it and tells the OnCheckedChangeListener; setChecked(checked, false) changes it
 * without telling the listener.
 */
public class SwitchButton extends CompoundButton {

    /**
     * Track colours at the two ends; in between they are blended by thumbPosition.
     */
    private static final int COLOR_ON = Color.rgb(0x4C, 0xD9, 0x64);
    private static final int COLOR_OFF = Color.rgb(0xE5, 0xE5, 0xE5);
    private static final int ANIMATION_DURATION = 150;

    /**
     * Reused on every draw instead of allocating in onDraw.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF trackRect = new RectF();
    private OnCheckedChangeListener checkedChangeListener;
    /**
     * Read by the wrapper listener; false only during setChecked(checked, false).
     */
    private boolean notifyListener = true;
    /**
     * Where the thumb stands, 0 (off, left) to 1 (on, right).
     */
    private float thumbPosition;
    private ValueAnimator animator;

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        setFocusable(true);
        // Matches the thumb to whatever state the super constructor left, without animating.
        thumbPosition = isChecked() ? 1 : 0;
    }

    @Override
    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        checkedChangeListener = listener;
        // CompoundButton holds only the wrapper, so a silent setChecked can suppress the call;
        // null removes both.
        super.setOnCheckedChangeListener(listener == null ? null : new OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (notifyListener && checkedChangeListener != null) {
                    checkedChangeListener.onCheckedChanged(buttonView, isChecked);
                }
            }
        });
    }

    @Override
    public void setChecked(boolean checked) {
        // Compared before super.setChecked, which changes isChecked; setting the same state
        // animates nothing.
        boolean changed = checked != isChecked();
        super.setChecked(checked);
        if (changed) {
            animateThumb(checked ? 1 : 0);
        }
    }

    /**
     * @param notify false to change the state without calling the OnCheckedChangeListener
     */
    public void setChecked(boolean checked, boolean notify) {
        notifyListener = notify;
        // finally restores notification even if a listener throws.
        try {
            setChecked(checked);
        } finally {
            notifyListener = true;
        }
    }

    private void animateThumb(float target) {
        if (animator != null) {
            animator.cancel();
        }
        // Before the view is laid out there is nothing to animate.
        if (getWidth() == 0) {
            thumbPosition = target;
            return;
        }
        // Starts from the current position, so a toggle during an animation reverses smoothly.
        animator = ValueAnimator.ofFloat(thumbPosition, target);
        animator.setDuration(ANIMATION_DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                thumbPosition = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Default size 51 by 31 dp, which the parent's measure spec may override.
        int width = resolveSize(dp(51), widthMeasureSpec);
        int height = resolveSize(dp(31), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (width <= 0 || height <= 0) {
            return;
        }
        float left = getPaddingLeft();
        float top = getPaddingTop();
        // Half the height, so the track ends are semicircles and the thumb fits inside them.
        float radius = height / 2;
        trackRect.set(left, top, left + width, top + height);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(blend(COLOR_OFF, COLOR_ON, thumbPosition));
        canvas.drawRoundRect(trackRect, radius, radius, paint);

        float inset = dp(2);
        float thumbRadius = radius - inset;
        // The thumb centre moves over width minus 2 * radius; with width 153 and height 93, radius
        // is 46.5, travel is 60, and at 0.5 the centre is left + 76.5.
        float cx = left + radius + (width - 2 * radius) * thumbPosition;
        paint.setColor(Color.WHITE);
        canvas.drawCircle(cx, top + radius, thumbRadius, paint);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private static int blend(int from, int to, float ratio) {
        // Mixes each channel linearly; from 200 to 100 at ratio 0.25 gives 200 * 0.75 + 100 * 0.25
        // = 175.
        float inverse = 1 - ratio;
        int r = (int) (Color.red(from) * inverse + Color.red(to) * ratio);
        int g = (int) (Color.green(from) * inverse + Color.green(to) * ratio);
        int b = (int) (Color.blue(from) * inverse + Color.blue(to) * ratio);
        return Color.rgb(r, g, b);
    }
}
