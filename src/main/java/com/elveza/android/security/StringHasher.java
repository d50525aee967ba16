package com.elveza.android.security;

/**
 * encrypt.StringHasher under the name some screens import.
 */
public class StringHasher extends com.elveza.android.encrypt.StringHasher {
}
