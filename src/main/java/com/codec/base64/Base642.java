package com.codec.base64;

/**
 * com.util.base64.Base642 under the name the image cache imports.
 */
public class Base642 extends com.util.base64.Base642 {
}
