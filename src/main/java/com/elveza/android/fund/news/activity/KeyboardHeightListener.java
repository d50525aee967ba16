/*
 * Tracks the soft keyboard height reported for the reply screen and switches the panel icon to
 * match. A reported height has the status bar height subtracted when the system defines one. Only
 * a changed value is stored through KeyboardHeightObserver and applied as the emoji panel height,
 * so the panel matches the keyboard.
 */
package com.elveza.android.fund.news.activity;

import com.elveza.android.fund.news.content.KeyboardHeightObserver;

class KeyboardHeightListener implements
		com.elveza.android.fund.news.content.KeyboardHeightListener {
	final FundCommentReplyActivity owner;

	KeyboardHeightListener(FundCommentReplyActivity that) {
		owner = that;
	}

	public void onKeyboardShown(int height) {
		int resourceId = owner.getResources().getIdentifier("status_bar_height",
				"dimen", "android");
		// For example, a reported 900 with a 75 px status bar gives 825.
		if (resourceId > 0) {
			height -= owner.getResources().getDimensionPixelSize(resourceId);
		}
		if (height != owner.faceViewHeight) {
			owner.faceViewHeight = height;
			KeyboardHeightObserver.saveKeyboardHeight(owner,
					owner.faceViewHeight);
			owner.commentEditView.setFaceViewHeight(owner.faceViewHeight);
		}
		owner.commentEditView.showEmojiIcon();
	}

	public void onKeyboardHidden() {
		owner.commentEditView.showKeyboardIcon();
	}
}
