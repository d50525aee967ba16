package com.valbedor.authplugin.other;

/**
 * Base64 encoder state for Base64Util: encodes into output, position is the number of bytes
 * written. Flags as android.util.Base64 (NO_PADDING 1, NO_WRAP 2, CRLF 4, URL_SAFE 8).
 */
public class Base64EncoderState {
    public byte[] output;
    public int position;
    public final boolean doPadding;
    public final boolean doNewline;
    public final boolean doCr;
    final int flags;

    public Base64EncoderState(int flags, byte[] output) {
        this.flags = flags;
        this.output = output;
        doPadding = (flags & android.util.Base64.NO_PADDING) == 0;
        doNewline = (flags & android.util.Base64.NO_WRAP) == 0;
        doCr = (flags & android.util.Base64.CRLF) != 0;
    }

    /** Encodes length bytes of input from offset into output. */
    public boolean encode(byte[] input, int offset, int length, boolean finish) {
        byte[] out = android.util.Base64.encode(input, offset, length, flags);
        if (output == null || out.length > output.length) {
            output = new byte[out.length];
        }
        System.arraycopy(out, 0, output, 0, out.length);
        position = out.length;
        return true;
    }
}
