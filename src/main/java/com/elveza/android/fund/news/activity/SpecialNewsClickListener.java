/*
 * Restarts the topic load when the full-screen loading board is tapped, unless the fragment's
 * loading flag is set.
 */
package com.elveza.android.fund.news.activity;

import android.view.View;

class SpecialNewsClickListener implements View.OnClickListener {

    final SpecialNewsFragment fragment;

    SpecialNewsClickListener(SpecialNewsFragment specialNewsFragment) {
        fragment = specialNewsFragment;
    }

    @Override
    public void onClick(View v) {
        if (!fragment.loading) {
            fragment.startLoading();
        }
    }
}
