/*
 * Declares a final class with no fields, methods or constructors of its own.
 */
package com.elveza.android.util;

public final class EmptyHolder {
		
}
