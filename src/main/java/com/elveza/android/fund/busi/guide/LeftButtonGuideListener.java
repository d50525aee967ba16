/*
 * Left-button click callback contract placed under the guide package, adding no methods.
 */
package com.elveza.android.fund.busi.guide;

import com.elveza.android.fund.busi.button.LeftButtonListener;

public interface LeftButtonGuideListener extends LeftButtonListener {

}
