// Stand-in for the Tencent QQ SDK's share API type c (short name kept as the code uses it): the QQ
// and Qzone share calls. There is no QQ client here: each share reports to its listener, on the
// main thread, that QQ is not installed. Nothing is shared.
package com.tencent.tauth;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class c {
    public static final int ERROR_NOT_INSTALLED = -1;
    public static final String NOT_INSTALLED = "QQ is not installed";

    /** Shares to Qzone. */
    public void a(Activity activity, Bundle params, IUiListener listener) {
        reportNotInstalled(listener);
    }

    /** Shares to a QQ friend. */
    public void b(Activity activity, Bundle params, IUiListener listener) {
        reportNotInstalled(listener);
    }

    static void reportNotInstalled(final IUiListener listener) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.a(new d(ERROR_NOT_INSTALLED, NOT_INSTALLED));
            }
        });
    }
}
