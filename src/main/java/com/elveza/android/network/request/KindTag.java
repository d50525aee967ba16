/*
 * Package-private mutable holder for a single byte named kind.
 */
package com.elveza.android.network.request;

class KindTag {
	byte kind;
}
