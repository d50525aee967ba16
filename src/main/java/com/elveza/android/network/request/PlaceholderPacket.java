/*
 * Package-private class with no fields or methods.
 */
package com.elveza.android.network.request;

class PlaceholderPacket {
}
