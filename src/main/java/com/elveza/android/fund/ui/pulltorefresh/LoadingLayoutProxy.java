/*
 * Collects the header and/or footer LoadingLayout and passes each label setter on to every
 * collected layout in the order added.
 */
package com.elveza.android.fund.ui.pulltorefresh;

import java.util.ArrayList;
import java.util.List;

/**
 * Passes each label to the loading layouts that PullToRefreshBase.getLoadingLayoutProxy chose.
 */
public class LoadingLayoutProxy {

    private final List<LoadingLayout> layouts = new ArrayList<LoadingLayout>();

    void addLayout(LoadingLayout layout) {
        // Null layouts are skipped; the same layout added twice receives each call twice.
        if (layout != null) {
            layouts.add(layout);
        }
    }

    public void setPullLabel(CharSequence label) {
        for (LoadingLayout layout : layouts) {
            layout.setPullLabel(label);
        }
    }

    public void setRefreshingLabel(CharSequence label) {
        for (LoadingLayout layout : layouts) {
            layout.setRefreshingLabel(label);
        }
    }

    public void setReleaseLabel(CharSequence label) {
        for (LoadingLayout layout : layouts) {
            layout.setReleaseLabel(label);
        }
    }

    public void setLastUpdatedLabel(CharSequence label) {
        for (LoadingLayout layout : layouts) {
            layout.setLastUpdatedLabel(label);
        }
    }
}
