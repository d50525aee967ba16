package com.elveza.android.fund.ui.ptrviews;

import com.elveza.android.fund.ui.ptrviews.state.PullState;

/**
 * Follows the states of a PtrFrame to draw a header: prepare (the pull starts), release (the
 * refresh begins), complete, reset (back at the top), and every position change in between.
 */
public interface PtrHandler {

    void onPrepare(PtrFrame frame);

    void onRelease(PtrFrame frame);

    void onReset(PtrFrame frame);

    void onComplete(PtrFrame frame);

    void onUpdate(PtrFrame frame, boolean isUnderTouch, byte status, PullState ptrState);
}
