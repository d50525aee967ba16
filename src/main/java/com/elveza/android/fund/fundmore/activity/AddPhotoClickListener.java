/*
 * Click handler for the add cell of the feedback photo grid. It first records a go-back entry on
 * the owning activity, then opens the shared photo picker with that activity's selected-photo
 * list.
 */
package com.elveza.android.fund.fundmore.activity;

import android.view.View;

import com.elveza.android.fund.fundmore.util.PhotoPicker;

/** Opens the photo picker from the feedback photo grid. */
class AddPhotoClickListener implements View.OnClickListener {
    final PhotoGridAdapter owner;
    AddPhotoClickListener(PhotoGridAdapter owner) { this.owner = owner; }

    @Override
    public void onClick(View v) {
        owner.activity.setGoBack();
        PhotoPicker.getInstance().openPicker(owner.activity, owner.activity.selectedPhotos);
    }
}
