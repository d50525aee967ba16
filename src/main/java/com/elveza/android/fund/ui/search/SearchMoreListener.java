package com.elveza.android.fund.ui.search;

import android.content.Context;

/**
 * A search screen that pages its results and opens the first result on the keyboard's search key.
 */
public interface SearchMoreListener {
    void onLoadMore();

    void openFirstResult(Context context);
}
