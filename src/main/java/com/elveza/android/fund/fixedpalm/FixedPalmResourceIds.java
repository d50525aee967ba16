/*
 * Declares an empty final class with no fields or methods to read.
 */
package com.elveza.android.fund.fixedpalm;

public final class FixedPalmResourceIds {

}
