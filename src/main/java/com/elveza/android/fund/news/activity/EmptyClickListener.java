/*
 * Click listener whose onClick performs no action, so a view it is attached to takes clicks
 * without any effect.
 */
package com.elveza.android.fund.news.activity;

import android.view.View;

class EmptyClickListener implements View.OnClickListener {

    final FundNewsArticleActivity activity;

    EmptyClickListener(FundNewsArticleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Empty click handler
    }
}
