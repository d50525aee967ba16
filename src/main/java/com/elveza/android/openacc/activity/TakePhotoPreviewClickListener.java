/*
 * Buttons of the photo preview screen: retake goes back, and next step goes forward only after the
 * upload has stored a URL. Both set the process index for the following screen, close the preview
 * with a slide animation and remove it from the AnyChatUtils activity list.
 */
package com.elveza.android.openacc.activity;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.soltetra.anychat.R;
import com.elveza.android.openacc.anychat.AnyChatUtils;
import com.elveza.android.openacc.anychat.CustomInfo;

class TakePhotoPreviewClickListener implements View.OnClickListener {
    final CTakePhotoPreview preview;

    TakePhotoPreviewClickListener(CTakePhotoPreview takephotopreview) {
        preview = takephotopreview;
    }

    public void onClick(View view) {
        if (view.getId() == R.id.retakephotoBtn) {
            // Going back uses index 2 with a right slide; next step uses 4 with a left slide.
            CustomInfo.getInstance().setCurProcessIndex(2);
            preview.closePreview();
            preview.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
            AnyChatUtils.removeActivity(preview);
            return;
        }
        if (view.getId() == R.id.takephoto_nextstep) {
            Log.d(preview.logTag, "getmStrTakePhotoUrlPath:" + CustomInfo.getInstance().getTakePhotoUrlPath());
            // The URL is set only by a successful UploadPhotoTask. Until then the tap shows
            // preview.message, which that task sets to the failure text.
            if (TextUtils.isEmpty(CustomInfo.getInstance().getTakePhotoUrlPath())) {
                Toast.makeText(preview, preview.message, Toast.LENGTH_SHORT).show();
            } else {
                CustomInfo.getInstance().setCurProcessIndex(4);
                preview.closePreview();
                preview.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                AnyChatUtils.removeActivity(preview);
            }
            return;
        }
    }
}
