package com.valbedor.authplugin.other;

/**
 * Base64 decoder state for Base64Util: decodes into buffer, position is the number of bytes
 * written. Flags as android.util.Base64 (NO_PADDING 1, NO_WRAP 2, CRLF 4, URL_SAFE 8).
 */
public class Base64DecoderState {
    public byte[] buffer;
    public int position;
    final int flags;

    public Base64DecoderState(int flags, byte[] output) {
        this.flags = flags;
        this.buffer = output;
    }

    /** Decodes length bytes of input from offset; false on bad base-64. */
    public boolean decode(byte[] input, int offset, int length, boolean finish) {
        byte[] out;
        try {
            out = android.util.Base64.decode(input, offset, length, flags);
        } catch (IllegalArgumentException e) {
            return false;
        }
        if (out.length > buffer.length) {
            byte[] bigger = new byte[out.length];
            buffer = bigger;
        }
        System.arraycopy(out, 0, buffer, 0, out.length);
        position = out.length;
        return true;
    }
}
