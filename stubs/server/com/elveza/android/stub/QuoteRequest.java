// Stand-in for the app's backend: one request block of the quote socket protocol (tests only).
package com.elveza.android.stub;

import java.nio.charset.Charset;

/** The packet code and body of one request block; reads the little-endian fields RequestBuilder writes. */
public class QuoteRequest {
    public final int code;
    public final byte[] body;
    private int pos;

    QuoteRequest(int code, byte[] body) {
        this.code = code;
        this.body = body;
    }

    public int readByte() {
        return body[pos++] & 0xff;
    }

    public int readShort() {
        int value = readByte() | readByte() << 8;
        return (short) value;
    }

    public int readInt() {
        return readByte() | readByte() << 8 | readByte() << 16 | readByte() << 24;
    }

    /** A fixed-width text field, cut at its first NUL. */
    public String readString(int width, String charset) {
        int end = pos;
        while (end < pos + width && body[end] != 0) {
            end++;
        }
        String text = new String(body, pos, end - pos, Charset.forName(charset));
        pos += width;
        return text;
    }

    public int remaining() {
        return body.length - pos;
    }
}
