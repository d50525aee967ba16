// Stand-in for the Tencent QQ SDK's user-info request (short name a_2 kept as the code uses it).
// The QQ service cannot be reached from here: the request reports to its listener, on the main
// thread, that QQ is not installed. No user info is made up.
package com.tencent.connect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.TencentSession;
import com.tencent.tauth.c;
import com.tencent.tauth.d;

public class a_2 {
    private final Context context;
    private final TencentSession session;

    public a_2(Context context, TencentSession session) {
        this.context = context;
        this.session = session;
    }

    /** Requests the signed-in user's info. */
    public void a(final IUiListener listener) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.a(new d(c.ERROR_NOT_INSTALLED, c.NOT_INSTALLED));
            }
        });
    }
}
