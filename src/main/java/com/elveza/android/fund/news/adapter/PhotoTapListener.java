/*
 * Tap handler for a photo in PhotoPagerAdapter; any tap, wherever it lands, calls onBackPressed on
 * the adapter's activity.
 */
package com.elveza.android.fund.news.adapter;

import android.view.View;

import com.elveza.android.fund.ui.photoview.OnViewTapListener;

class PhotoTapListener implements OnViewTapListener {
    final PhotoPagerAdapter owner;

    PhotoTapListener(PhotoPagerAdapter ownerPagerAdapter) {
        owner = ownerPagerAdapter;
    }

    @Override
    public void onViewTap(View view, float x, float y) {
        owner.activity.onBackPressed();
    }
}
