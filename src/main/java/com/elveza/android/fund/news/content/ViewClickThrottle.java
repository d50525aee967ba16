/*
 * Makes a view unclickable and disabled, then posts a runnable that turns both back on after time
 * milliseconds.
 */
package com.elveza.android.fund.news.content;

import android.view.View;

public class ViewClickThrottle {

    public static void disableViewTemporarily(View view, int time) {
        view.setClickable(false);
        view.setEnabled(false);
        view.postDelayed(new ViewEnableRunnable(view), time);
    }

}
