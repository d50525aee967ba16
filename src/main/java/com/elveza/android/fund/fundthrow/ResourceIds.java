/*
 * Declares a final class with no fields, methods or state.
 */
package com.elveza.android.fund.fundthrow;

public final class ResourceIds {
}
