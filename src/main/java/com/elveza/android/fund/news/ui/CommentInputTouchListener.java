/*
 * Forwards each finger lift on the comment field to the owner's click handler, as a click on that
 * field.
 */
package com.elveza.android.fund.news.ui;

import android.view.MotionEvent;
import android.view.View;

class CommentInputTouchListener implements View.OnTouchListener{
    final CommentInputView owner;

    CommentInputTouchListener(CommentInputView owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                owner.onClick(owner.contentEdit);
                break;
            default:
                break;
        }
        // Returning false leaves the event unconsumed, so the field's own touch handling still
        // runs.
        return false;
    }
}
