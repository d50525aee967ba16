/*
 * Callbacks for a soft keyboard being shown, with its height, and for it being hidden.
 */
package com.elveza.android.fund.news.content;

public interface KeyboardHeightListener {

    void onKeyboardShown(int keyboardHeight);

    void onKeyboardHidden();

}
