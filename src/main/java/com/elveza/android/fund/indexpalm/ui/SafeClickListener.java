/*
 * Declares no methods; the home view only stores instances from setSafeOnClick.
 */
package com.elveza.android.fund.indexpalm.ui;

public interface SafeClickListener {
}
