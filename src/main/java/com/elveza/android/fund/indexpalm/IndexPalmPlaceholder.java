/*
 * Declares an empty final class with no fields or methods.
 */
package com.elveza.android.fund.indexpalm;

public final class IndexPalmPlaceholder {

}
