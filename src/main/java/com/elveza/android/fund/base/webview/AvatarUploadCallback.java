package com.elveza.android.fund.base.webview;

import com.elveza.android.fund.util.TextFormatUtil;

/**
 * Callback for avatar upload.
 */
public class AvatarUploadCallback extends ImageUploadHelper {

    public AvatarUploadCallback(HtmlBridge bridge) {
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
