/*
 * Draws the 27 entries of LETTERS in equal slots from top to bottom and maps the finger's height
 * to a slot index. dispatchTouchEvent keeps the chosen index in choose, and onDraw reads it to
 * colour that letter, so each change of choose is followed by invalidate. The listener and the
 * dialog text view are both optional; each is used only when it is set.
 */
package com.elveza.android.fund.ui.sortlistview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * Column of the letters A to Z and #. Touching or sliding over it picks the letter under the
 * finger: the listener is told, and the dialog text view shows the letter until the finger lifts.
 */
public class SideBar extends View {

    /**
     * The order here fixes each letter's slot: index 0 is drawn at the top and "#" is the 27th and
     * last slot.
     */
    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N",
            "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private OnTouchingLetterChangedListener letterChangedListener;
    /**
     * -1 means no letter is highlighted; it is set back to -1 when the finger lifts or the gesture
     * is cancelled.
     */
    private int choose = -1;
    private final Paint paint = new Paint();
    private TextView dialogText;

    public SideBar(Context context) {
        super(context);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setTextView(TextView dialogText) {
        this.dialogText = dialogText;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.letterChangedListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        int width = getWidth();
        // Integer division: with a height of 550 each slot is 20 pixels, so 27 slots fill 540 and
        // the last 10 pixels stay blank below "#".
        int singleHeight = height / LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            // The paint is shared by all letters, so it is reset each time to drop the colour set
            // for the previous one.
            paint.reset();
            paint.setColor(i == choose ? Color.parseColor("#3399ff") : Color.rgb(33, 65, 98));
            paint.setTypeface(Typeface.DEFAULT_BOLD);
            paint.setAntiAlias(true);
            paint.setTextSize(getResources().getDisplayMetrics().scaledDensity * 12);
            float xPos = width / 2 - paint.measureText(LETTERS[i]) / 2;
            // The baseline sits at the bottom of slot i: with 20-pixel slots, "A" is drawn at 20
            // and "B" at 40.
            float yPos = singleHeight * i + singleHeight;
            canvas.drawText(LETTERS[i], xPos, yPos, paint);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        // Kept so that the listener is called only when the finger moves into a different slot,
        // not on every move event.
        final int oldChoose = choose;
        // The letter is taken from the share of the height above the finger.
        final int c = getHeight() > 0 ? (int) (event.getY() / getHeight() * LETTERS.length) : -1;

        switch (action) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Lifting the finger clears the highlight and hides the dialog, but the listener
                // is not told.
                choose = -1;
                invalidate();
                if (dialogText != null) {
                    dialogText.setVisibility(View.INVISIBLE);
                }
                break;
            default:
                // With a height of 540 and y at 105, c is (int) 5.25 = 5, so "F" is picked. A
                // finger below the view gives c of 27 or more and a zero height gives -1; both are
                // skipped.
                if (oldChoose != c && c >= 0 && c < LETTERS.length) {
                    if (letterChangedListener != null) {
                        letterChangedListener.onLetterSelected(LETTERS[c]);
                    }
                    if (dialogText != null) {
                        dialogText.setText(LETTERS[c]);
                        dialogText.setVisibility(View.VISIBLE);
                    }
                    choose = c;
                    invalidate();
                }
                break;
        }
        // Every event is reported as handled, including up and cancel.
        return true;
    }
}
