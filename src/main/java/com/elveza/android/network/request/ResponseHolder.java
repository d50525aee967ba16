/*
 * Mutable holder grouping a byte array, a name and an int code.
 */
package com.elveza.android.network.request;

public class ResponseHolder {
	public byte[] data;
	public String name;
	public int code;

}
