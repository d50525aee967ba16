/*
 * Single-method callback interface; ShareTarget extends it, so every share target also provides
 * onShareDone.
 */
package com.elveza.android.fund.share;

public abstract interface ShareCallback
{
  public abstract void onShareDone();
}
