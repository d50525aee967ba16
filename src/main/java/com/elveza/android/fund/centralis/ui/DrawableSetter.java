/*
 * Runnable that DrawableLoadCallback posts. When it runs on the UI thread, it hands the captured
 * drawable to the owning view's portrait image.
 */
package com.elveza.android.fund.centralis.ui;

import android.graphics.drawable.Drawable;

class DrawableSetter implements Runnable {

    final DrawableLoadCallback owner;
    final Drawable drawable;

    DrawableSetter(DrawableLoadCallback owner, Drawable drawable) {
        this.owner = owner;
        this.drawable = drawable;
    }

    @Override
    public void run() {
        this.owner.owner.portraitImage.setNewDrawable(this.drawable);
    }
}
