/*
 * Dismisses the detail guide: saves detail_guide as true, hides the guide view, and tells each
 * present fragment that the title bar is finished.
 */
package com.elveza.android.fund.fundmarket.activity.detail;

import android.view.View;

class GuideClickListener implements View.OnClickListener {
  final GuideInflateListener owner;
  final View guideView;

  GuideClickListener(GuideInflateListener owner, View guideView) {
    this.owner = owner;
    this.guideView = guideView;
  }

  @Override
  public void onClick(View v) {
    // commit writes synchronously, so the flag is stored before the view hides.
    owner.activity.preferences.edit().putBoolean("detail_guide", true).commit();
    guideView.setVisibility(View.GONE);
    // Current, previous and next fragments may each be null and are then skipped.
    if (owner.activity.currentFragment != null) {
      owner.activity.currentFragment.notifyTitleBarFinish();
    }
    if (owner.activity.prevFragment != null) {
      owner.activity.prevFragment.notifyTitleBarFinish();
    }
    if (owner.activity.nextFragment != null) {
      owner.activity.nextFragment.notifyTitleBarFinish();
    }
  }
}
