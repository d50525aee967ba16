/*
 * Chooses the page class for a web container from the Intent's "html5type" value. It falls back to
 * AdWebPage for a null Intent, missing extras or any unmapped number.
 */
package com.elveza.android.fund.base.webview;

import android.content.Intent;
import android.os.Bundle;

public abstract class WebPageFactory {
    public static BaseWebPage createPage(Intent intent) {
        int type;
        if (intent == null) {
            return new AdWebPage();
        }
        // -1 marks the extra as absent, so the bundle is read next, where a missing key gives 0
        // and therefore an AdWebPage.
        type = intent.getIntExtra("html5type", -1);
        if (type == -1) {
            Bundle bun = intent.getExtras();
            if (bun == null) {
                return new AdWebPage();
            }
            type = bun.getInt("html5type");
        }
        if (type == 1) {
            return new AdWebPage();
        }
        if (type == 2) {
            return new JjbWebPage();
        }
        if (type == 5) {
            return new DctxzWebPage();
        }
        if (type == 3) {
            return new PointSystemWebPage();
        }
        if (type == 4) {
            return new TradeQueryWebPage();
        }
        if (type == 6) {
            return new TitledWebPage();
        }
        return new AdWebPage();
    }
}
