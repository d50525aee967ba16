/*
 * Starts an AvatarUploadTask only when uploadUrl is non-empty. When there is no image, it calls
 * the page's callback with rc false and a null result instead.
 */
package com.elveza.android.fund.base.webview;

import com.elveza.android.fund.util.TextFormatUtil;

/**
 * Image upload helper for the avatar.
 */
public class AvatarUploadHelper extends ImageUploadHelper {

    public AvatarUploadHelper(HtmlBridge bridge) {
        super(bridge);
    }

    @Override
    public void uploadImage() {
        // 上传图片
        if (!TextFormatUtil.isEmptyValue(uploadUrl)) {
            new AvatarUploadTask(this).execute("");
        }
    }

    @Override
    public void onNoImage() {
        host.callJs(callbackMethodName
                + "({\"rc\":false,\"errorcode\":\"\",\"error\":\"\",\"result\":null})");
    }
}
