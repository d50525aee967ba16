/*
 * Makes taps on a TextView's spanned text run a ClickableSpan's onClick on finger-up, unless the
 * view has already performed a long press. getInstance lazily creates one shared instance. For
 * down and up events, the touch point is mapped to a character offset and the clickable spans
 * there are looked up. A hit link consumes the event and sets the view's linkClicked flag;
 * otherwise the event goes to Touch for scrolling. The widget is cast to SpannableTextView to read
 * longClickSet.
 */
package com.elveza.android.fund.news.ui;

import android.graphics.Color;
import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.Touch;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.elveza.android.util.log.Logger;

import java.lang.reflect.Field;

class ClickableLinkMovement extends LinkMovementMethod {
    private BackgroundColorSpan highlightSpan;
    static ClickableLinkMovement instance;

    private ClickableLinkMovement() {
        highlightSpan = new BackgroundColorSpan(Color.GRAY);
    }

    /**
     * Lazily creates the single shared instance on the first call and returns that same instance
     * afterwards.
     */
    public static ClickableLinkMovement getInstance() {
        if (instance == null) {
            instance = new ClickableLinkMovement();
        }
        return instance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer,
                                MotionEvent event) {
        int action = event.getAction();

        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
            int x = (int) event.getX();
            int y = (int) event.getY();

            // Converts view coordinates into layout coordinates by subtracting padding and adding
            // scroll; e.g. x=50 with total left padding 10 and scrollX 0 gives 40.
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();

            x += widget.getScrollX();
            y += widget.getScrollY();

            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);

            // A zero-width range at off returns every ClickableSpan covering that character; only
            // the first one is used.
            ClickableSpan[] link = buffer.getSpans(off, off, ClickableSpan.class);

            if (link.length != 0) {
                if (action == MotionEvent.ACTION_UP) {
                    // skip the link click when the view already handled a long press
                    boolean mHasPerformedLongPress = false;
                    // Only views with longClickSet read the private View field by reflection; if
                    // reading it fails, the stack trace is printed and the flag stays false, so
                    // the click still fires.
                    if (((SpannableTextView) widget).longClickSet) {
                        try {
                            Field m = View.class.getDeclaredField("mHasPerformedLongPress");
                            m.setAccessible(true);
                            mHasPerformedLongPress = m.getBoolean(widget);

                        } catch (NoSuchFieldException e) {
                            e.printStackTrace();
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                        }
                    }

                    if (!mHasPerformedLongPress)
                        link[0].onClick(widget);
                } else if (action == MotionEvent.ACTION_DOWN) {
                    Logger.debug("buffer", buffer + "---" + buffer.getSpanStart(link[0]) + "---" + buffer.getSpanEnd(link[0]));
                }
                if (widget instanceof SpannableTextView)
                    ((SpannableTextView) widget).linkClicked = true;
                // Returning true consumes both down and up over a link, so the view keeps
                // receiving the gesture.
                return true;
            } else {
                Touch.onTouchEvent(widget, buffer, event);
                if (widget instanceof SpannableTextView)
                    ((SpannableTextView) widget).linkClicked = ((SpannableTextView) widget).longClickSet;
                return ((SpannableTextView) widget).linkClicked;
            }
        }
        // Move and cancel events go straight to Touch for scrolling.
        return Touch.onTouchEvent(widget, buffer, event);
    }
}
