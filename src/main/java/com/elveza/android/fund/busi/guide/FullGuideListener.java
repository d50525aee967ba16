/*
 * Joins the left-button click and dismissal callbacks, adding no methods of its own.
 */
package com.elveza.android.fund.busi.guide;

import com.elveza.android.fund.busi.button.DismissListener;
import com.elveza.android.fund.busi.button.LeftButtonListener;

public interface FullGuideListener extends LeftButtonListener, DismissListener {

}
