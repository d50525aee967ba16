package com.elveza.android.fund.ui.sortlistview;

/**
 * The side bar's letter listener under another name.
 */
public interface OnLetterSelectedListener extends OnTouchingLetterChangedListener {
}
