package com.elveza.android.fund.fundmore.activity;

import android.view.View;
import android.widget.ImageView;

import com.elveza.android.fund.fundmore.ViewIds;

/** Photo View Holder. */
class PhotoViewHolder {
    /**
     * Cached thumbnail and delete-button views of one grid cell.
     */
    ImageView iconView;
    ImageView deleteView;

    public PhotoViewHolder(View v) {
        this.iconView = (ImageView) v.findViewById(ViewIds.iv_photo);
        this.deleteView = (ImageView) v.findViewById(ViewIds.iv_delete_photo);
    }
}
