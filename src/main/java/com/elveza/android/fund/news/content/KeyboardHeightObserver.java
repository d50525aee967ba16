/*
 * Detects the soft keyboard by watching global layouts of a view's tree and tells registered
 * listeners when it appears or disappears. The constructor registers the observer with the view's
 * tree observer. Each layout pass then compares the root view's height with the visible window
 * frame. Static helpers store a keyboard height in shared preferences and clamp a height to a dp
 * range.
 */
package com.elveza.android.fund.news.content;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.elveza.android.fund.util.TextFormatUtil;

import java.util.LinkedList;
import java.util.List;

public class KeyboardHeightObserver implements ViewTreeObserver.OnGlobalLayoutListener {

    private boolean keyboardShown;
    private final View view;
    private final List<KeyboardHeightListener> listeners = new LinkedList<>();
    private int height;

    public KeyboardHeightObserver(View view) {
        this(view, false);
    }
    /**
     * The keyboardShown argument sets the starting state, so a caller that starts with the
     * keyboard up gets a hidden event later instead of a repeated shown event.
     */
    public KeyboardHeightObserver(View view, boolean keyboardShown) {
        this.view = view;
        this.keyboardShown = keyboardShown;
        view.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        Rect r = new Rect();
        view.getWindowVisibleDisplayFrame(r);
        // The difference is the height covered by the keyboard or window decorations. For example,
        // a 1920 px root with a visible frame from 75 to 1100 gives 1920 - 1025 = 895.
        int heightDiff = view.getRootView().getHeight() -
                (r.bottom - r.top);
        // Events fire only when the state changes, using a 100 px threshold; a difference of
        // exactly 100 changes nothing either way.
        if (!keyboardShown && heightDiff > 100) {
            keyboardShown = true;
            notifyShown(heightDiff);
        } else if (keyboardShown && heightDiff < 100) {
            keyboardShown = false;
            notifyHidden();
        }
    }

    /**
     * Listeners are kept in registration order and never removed, and null entries are skipped
     * when notifying.
     */
    public void addListener(KeyboardHeightListener listener) {
        listeners.add(listener);
    }

    private void notifyShown(int keyboardHeight) {
        height = keyboardHeight;
        for (KeyboardHeightListener l : listeners) {
            if (l != null) {
                l.onKeyboardShown(keyboardHeight);
            }
        }
    }

    private void notifyHidden() {
        for (KeyboardHeightListener l : listeners) {
            if (l != null) {
                l.onKeyboardHidden();
            }
        }
    }

    public static synchronized void saveKeyboardHeight(Activity context, int height) {
        try {
            SharedPreferences sharedPref = context.getSharedPreferences("input_fragment", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putInt("keyborad_height", height);
            editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the value saved by saveKeyboardHeight from the same preference file and key. It
     * returns 192 dp in pixels when nothing is stored, or 0 if reading throws.
     */
    public static synchronized int getSavedKeyboardHeight(Activity context) {
        int height = 0;
        try {
            SharedPreferences sharedPref = context.getSharedPreferences("input_fragment", Context.MODE_PRIVATE);
            height = sharedPref.getInt("keyborad_height", TextFormatUtil.dpToPx(context, 192));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return height;
    }

    /**
     * Keeps a height within 100 to 700 dp, converted to pixels for this context; values between
     * the bounds are returned unchanged.
     */
    public static int clampHeight(Context context, int height) {
        int minHeight = TextFormatUtil.dpToPx(context, 100);
        int maxHeight = TextFormatUtil.dpToPx(context, 700);
        
        if (height < minHeight) {
            return minHeight;
        } else if (height > maxHeight) {
            return maxHeight;
        } else {
            return height;
        }
    }
}
