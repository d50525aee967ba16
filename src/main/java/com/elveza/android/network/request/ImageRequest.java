/*
 * Describes an image download. Its url serves as both id and id list, and the context and save
 * flags here steer BinaryResponseHandler.saveImage.
 */
package com.elveza.android.network.request;

import android.content.Context;

public class ImageRequest extends BasePacket {

    @Override
    public String getId() {
        return url;
    }

    @Override
    public byte getFlag() {
        return 4;
    }

    @Override
    public String getIdList() {
        return url;
    }

    private Context context;
    private String url;
    private boolean saveInSp;
    private boolean saveInSdCard;
    private String name;
    private boolean keepBitmap;

    public String getName() {
        return name;
    }

    public Context getContext() {
        return context;
    }

    /**
     * saveImage sets this to null once saving is done, or once it is skipped because no bitmap was
     * decoded.
     */
    public void setContext(Context context) {
        this.context = context;
    }

    public boolean isSaveInSp() {
        return saveInSp;
    }

    public boolean isSaveInSdCard() {
        return saveInSdCard;
    }

    public boolean isKeepBitmap() {
        return keepBitmap;
    }
}
