package com.elveza.android.fund.fundmore.activity;

import android.view.View;
import android.widget.ImageView;

import com.elveza.android.fund.fundmore.ViewIds;

/** Photo View Holder. */
public class PhotoViewHolder {
    /**
     * Cached thumbnail and delete-button views of one grid cell.
     */
    public ImageView iconView;
    public ImageView deleteView;
    /** The check mark of a cell of the selection grid (null in the feedback grid). */
    public ImageView checkedView;

    public PhotoViewHolder(View v) {
        this.iconView = (ImageView) v.findViewById(ViewIds.iv_photo);
        this.deleteView = (ImageView) v.findViewById(ViewIds.iv_delete_photo);
        this.checkedView = (ImageView) v.findViewById(ViewIds.iv_photo_checked);
    }
}
