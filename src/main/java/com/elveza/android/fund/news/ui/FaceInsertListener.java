/*
 * Handles face picker clicks for the comment panel. The face named "del" acts as backspace; any
 * other name is mapped to its code by EmoticonMap and inserted through insertFace.
 */
package com.elveza.android.fund.news.ui;

import android.graphics.Bitmap;
import android.view.View;

import com.elveza.android.fund.news.content.EmoticonMap;

class FaceInsertListener implements FaceClickCallback {
    final CommentInputView panel;

    FaceInsertListener(CommentInputView panel) {
        this.panel = panel;
    }

    @Override
    public void onFaceClick(View view, Bitmap bitmap, String faceName) {
        if (faceName.equals("del")) {
            int selectionStart = panel.contentEdit.getSelectionStart();// 光标位置
            // 检查前一位是否为表情符号[xxx]
            String contentStr = panel.contentEdit.getText().toString();
            if (selectionStart > 0) {
                // Takes exactly the one character before the cursor, so a ']' there triggers face
                // removal wherever the cursor sits.
                String backSpaceFix = contentStr.substring(
                        selectionStart - 1, selectionStart);
                if ("]".equals(backSpaceFix)) {
                    // Removal of the bracketed code that ends at the cursor is left to
                    // removeFaceSpans.
                    panel.removeFaceSpans(selectionStart);
                } else {
                    panel.contentEdit.getText()
                            .delete(selectionStart - 1, selectionStart);
                }
            }
            return;
        }

        String emoji = EmoticonMap.getCode(faceName);
        panel.insertFace(emoji);
    }
}
