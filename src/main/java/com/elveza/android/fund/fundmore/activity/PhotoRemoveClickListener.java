package com.elveza.android.fund.fundmore.activity;

import android.os.Message;
import android.view.View;


/** Removes a photo from the feedback photo grid. */
class PhotoRemoveClickListener implements View.OnClickListener {
    /**
     * Owning adapter; position is the index fixed when the listener was built.
     */
    final PhotoGridAdapter owner;
    final int position;
    PhotoRemoveClickListener(PhotoGridAdapter owner, int position) { this.owner = owner; this.position = position; }

    @Override
    public void onClick(View v) {
        // Deleting is blocked on this view for now; the delayed message 1000 carries it back to
        // the handler after 2 seconds.
        owner.activity.previewImage = owner.holder.deleteView;
        owner.holder.deleteView.setClickable(false);
        // The thumbnail is dropped before the list entry, while the entry at position can still be
        // read for its path.
        owner.activity.thumbnailCache.remove(owner.activity.selectedPhotos.get(position).getPhotoPath());
        owner.activity.selectedPhotos.remove(position);
        owner.notifyDataSetChanged();
        Message m = Message.obtain();
        m.obj = owner.activity.previewImage;
        m.what = 1000;
        owner.activity.handler.sendMessageDelayed(m, 2000L);
    }
}
