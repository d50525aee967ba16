package com.elveza.android.fund.ui.search;

/**
 * Told when the clear button of a {@link FundSearchEditText} is tapped; without one the box just
 * empties its text.
 */
public interface SearchClearListener {
    void onClear();
}
