/*
 * Abstract activity base that is itself a ScrollListener and can hold another listener.
 * onScrollIdle is empty, and the interface methods are left to subclasses.
 */
package com.elveza.android.fund.ui.scroll;

import com.elveza.android.fund.base.BaseRequestActivity;

public abstract class ListScrollBase extends BaseRequestActivity implements ScrollListener {
    public ScrollListener listener;

    public void setListener(ScrollListener listener) {
        this.listener = listener;
    }

    public void onScrollIdle(int scrollY) {
    }

}
