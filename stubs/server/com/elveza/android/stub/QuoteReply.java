// Stand-in for the app's backend: the body of one reply block of the quote socket protocol (tests only).
package com.elveza.android.stub;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;

/** Writes the little-endian fields that the app's PackageReader reads. */
public class QuoteReply {
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    public QuoteReply writeByte(int value) {
        out.write(value & 0xff);
        return this;
    }

    public QuoteReply writeShort(int value) {
        return writeByte(value).writeByte(value >>> 8);
    }

    public QuoteReply writeInt(int value) {
        return writeShort(value).writeShort(value >>> 16);
    }

    /** A fixed-width text field padded with NULs, as PackageReader.readString(width, charset) reads it. */
    public QuoteReply writeString(String text, int width, String charset) {
        byte[] bytes = text.getBytes(Charset.forName(charset));
        for (int i = 0; i < width; i++) {
            writeByte(i < bytes.length ? bytes[i] : 0);
        }
        return this;
    }

    public byte[] toBytes() {
        return out.toByteArray();
    }
}
