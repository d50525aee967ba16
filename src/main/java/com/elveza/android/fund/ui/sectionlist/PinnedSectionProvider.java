package com.elveza.android.fund.ui.sectionlist;

import android.view.View;

/**
 * Adapter side of a PinnedHeaderListView: how the header stands over a position, and the header
 * filled for it.
 */
public interface PinnedSectionProvider {

    /**
     * No pinned header over the position.
     */
    int PINNED_HEADER_GONE = 0;
    /**
     * The header stands at the top of the list.
     */
    int PINNED_HEADER_VISIBLE = 1;
    /**
     * The position is the last of its section; the next section pushes the header up.
     */
    int PINNED_HEADER_PUSHED_UP = 2;

    int getPinnedState(int position);

    void configurePinnedHeader(View header, int position, int alpha);
}
