/*
 * An empty final class with no members, so nothing here runs.
 */
package com.elveza.android.color;

public final class Placeholder {
}
