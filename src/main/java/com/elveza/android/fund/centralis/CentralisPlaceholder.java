/*
 * Declares an empty final class with no fields or methods, only Java's implicit default
 * constructor.
 */
package com.elveza.android.fund.centralis;

public final class CentralisPlaceholder {
}
