package com.elveza.android.fund.ui.sortlistview;

import android.text.TextWatcher;

/**
 * Text watcher that a ClearEditText forwards its changes to (setTextChangeListener).
 */
public interface EditTextChangeListener extends TextWatcher {
}
