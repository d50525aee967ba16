/*
 * Callback for a tapped detail row, given its position and the code string that the adapter
 * attached.
 */
package com.elveza.android.fund.fundthrow.adapter;

public interface OnItemActionListener {

    void onItemAction(int position, String code);
}
