package com.elveza.android.fund.ui.sortlistview;

/**
 * Told by SideBar of the letter under the finger, each time it changes.
 */
public interface OnTouchingLetterChangedListener {

    void onLetterSelected(String s);
}
