/*
 * Joins left-button click and dismissal callbacks into one contract, adding no further methods.
 */
package com.elveza.android.fund.busi.guide;

import com.elveza.android.fund.busi.button.DismissListener;
import com.elveza.android.fund.busi.button.LeftButtonListener;

public interface GuideButtonListener extends LeftButtonListener, DismissListener {

}
