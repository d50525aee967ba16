package com.codec.base64;

/**
 * com.util.base64.Base64StringEncoder under the name the image cache imports.
 */
public class Base64StringEncoder extends com.util.base64.Base64StringEncoder {
}
