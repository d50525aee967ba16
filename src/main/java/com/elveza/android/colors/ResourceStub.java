/*
 * An empty final class: no fields, no methods, no subclasses.
 */
package com.elveza.android.colors;

public final class ResourceStub {
}
