/*
 * Handles the options list for an attached image. Choice 0 restores the upload placeholder and
 * drops the stored image state, choice 1 opens the gallery, and the dialog is dismissed whatever
 * was chosen.
 */
package com.elveza.android.fund.fundmore.activity;

import android.content.DialogInterface;

import com.elveza.android.fund.fundmore.FundMoreDrawables;

/** Item 0 clears the attached image, item 1 picks a new one. */
class FeedbackImageDialogListener implements DialogInterface.OnClickListener {
    final FundFeekbackTestActivity activity;
    FeedbackImageDialogListener(FundFeekbackTestActivity activity) { this.activity = activity; }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case 0:
                activity.iv_photo.setImageDrawable(activity.getResources().getDrawable(FundMoreDrawables.upload_image));
                // With isLoadImage false, the next tap on the image shows the pick dialog instead
                // of these options.
                activity.isLoadImage = false;
                activity.imagePath = "";
                activity.bitmap.recycle();
                activity.bitmap = null;
                break;
            case 1:
                activity.pickImageFromGallery();
                break;
        }
        // Runs for every which value; values other than 0 and 1 only close the dialog.
        dialog.dismiss();
    }
}
