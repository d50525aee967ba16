/*
 * Watches the comment text so that deleting a '$' that directly follows ']' also removes the text
 * back to the previous '$'. beforeTextChanged records that range and afterTextChanged deletes it.
 * The send button is enabled and selected only while the trimmed text is non-empty.
 */
package com.elveza.android.fund.news.ui;

import android.text.Editable;
import android.text.TextWatcher;

class EmojiTextWatcher implements TextWatcher {
    final CommentInputView panel;
    /**
     * Start of the pending deletion range recorded by beforeTextChanged; -1 means nothing is
     * pending.
     */
    private int spanStart;
    private int spanEnd;

    EmojiTextWatcher(CommentInputView panel) {
        this.panel = panel;
        spanStart = -1;
        spanEnd = -1;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

        spanStart = -1;
        spanEnd = -1;
        if (s != null && s.length() > 0 && count == 1) {
            if (start - 1 >= 0) {
                String string = s.subSequence(start - 1, start + count).toString();
                if (string.equals("]$")) {
                    // For "a$[smile]$" with the last '$' (index 9) removed, spanStart is 1 and
                    // spanEnd is 9, so afterTextChanged leaves "a".
                    spanStart = s.subSequence(0, start).toString().lastIndexOf("$");//??? 光标前面只有一个“]$”还好解决，如果是“]$[微笑]$[大笑]$”这样呢
                    spanEnd = start;
                }
            }
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s != null && s.length() > start) {
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The range was measured before the change; it stays valid because the one removed
        // character came at or after spanEnd.
        if (spanStart >= 0 && spanEnd >= 0 && spanEnd > spanStart) {
            s.delete(spanStart, spanEnd);
        }
        if (panel.contentEdit.getText().toString().trim().length() > 0) {
            panel.sendButton.setSelected(true);
            panel.sendButton.setEnabled(true);
        } else {
            panel.sendButton.setSelected(false);
            panel.sendButton.setEnabled(false);
        }
    }

}
