/*
 * Backspace handler for the comment input: it deletes the character before the cursor, or a whole
 * bracketed face code when the text ends with ']'.
 */
package com.elveza.android.fund.news.ui;

import android.view.View;

class EmojiDeleteListener implements View.OnClickListener {
    final CommentInputView panel;

    EmojiDeleteListener(CommentInputView panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View v) {
        int selectionStart = panel.contentEdit.getSelectionStart();// 光标位置
        // 检查前一位是否为表情符号[xxx]
        String contentStr = panel.contentEdit.getText().toString();
        if (selectionStart > 0) {
            // The substring runs from one before the cursor to the end of the text, so it equals
            // "]" or "$" only when the cursor is at the end.
            String backSpaceFix = contentStr.substring(selectionStart - 1);
            if ("]".equals(backSpaceFix)) {

                // Searches the whole text for the last '['; e.g. "hi[smile]" with the cursor at 9
                // gives 2 and deletes "[smile]". With no '[' present, only one character is
                // deleted.
                int spanStart = contentStr.lastIndexOf("[");//开始索引
                if (spanStart < 0) {
                    spanStart = selectionStart - 1;
                }

                // 这里可以保证永远只会删除最后一个同样的标签
                panel.contentEdit.getText()
                        .delete(spanStart, selectionStart);

            } else if ("$".equals(backSpaceFix)) {
                // The matched '$' is the last character, so lastIndexOf returns selectionStart - 1
                // and one character is deleted.
                int spanStart = contentStr.lastIndexOf("$");
                panel.contentEdit.getText()
                        .delete(spanStart, selectionStart);
            } else {
                panel.contentEdit.getText().delete(selectionStart - 1,
                        selectionStart);
            }
        }
    }
}
