/*
 * Converts bytes to and from Base64 by sizing an output array up front and handing the actual
 * coding to a coder state object built from the flags. Encoding computes the exact output length
 * from the input length and the coder's padding, newline and CR settings. Decoding allocates an
 * upper bound and trims the result to the decoder's final position. The String wrappers only add
 * the conversion between bytes and characters around the array methods.
 */
package com.valbedor.authplugin.other;

import java.io.UnsupportedEncodingException;

/**
 * Base64 helpers. flags is a flag set passed through to the coder objects.
 */
public class Base64Util {
    /**
     * Only static helpers exist, and the private constructor keeps the class from being
     * instantiated.
     */
    private Base64Util() {
    }

    public static String encodeToString(byte[] input, int flags) {
        try {
            // Base64 output is pure ASCII, and every Java platform must support US-ASCII, so the
            // catch below is not expected to run.
            return new String(encode(input, flags), "US-ASCII");
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }

    public static byte[] decodeString(String input, int flags) {
        return decode(input.getBytes(), flags);
    }

    public static byte[] decode(byte[] input, int flags) {
        return decodeWithOffset(input, 0, input.length, flags);
    }

    public static byte[] decodeWithOffset(byte[] input, int offset, int length, int flags) {
        // Every 4 input characters decode to at most 3 bytes, so length*3/4 is an upper bound: 8
        // characters give a 6-byte buffer.
        Base64DecoderState decoder = new Base64DecoderState(flags, new byte[((length * 3) / 4)]);
        // A false return from the decoder is turned into an IllegalArgumentException.
        if (!decoder.decode(input, offset, length, true)) {
            throw new IllegalArgumentException("bad base-64");
        } else if (decoder.position == decoder.buffer.length) {
            return decoder.buffer;
        } else {
            byte[] temp = new byte[decoder.position];
            System.arraycopy(decoder.buffer, 0, temp, 0, decoder.position);
            return temp;
        }
    }

    public static byte[] encode(byte[] input, int flags) {
        return encodeWithOffset(input, 0, input.length, flags);
    }

    public static byte[] encodeWithOffset(byte[] input, int offset, int length, int flags) {
        // The output stays null until its size is known, because the sizing below first reads the
        // flags from this object.
        Base64EncoderState encoder = new Base64EncoderState(flags, null);
        // Example without padding: 5 bytes give one full group of 4 characters plus 3 for the 2
        // leftover bytes, 7 in all. With padding the leftover group takes 4, making 8.
        int outputLength = (length / 3) * 4;
        if (!encoder.doPadding) {
            switch (length % 3) {
                case 1:
                    outputLength += 2;
                    break;
                case 2:
                    outputLength += 3;
                    break;
                default:
                    break;
            }
        } else if (length % 3 > 0) {
            outputLength += 4;
        }
        // one line break (CR LF or LF) after every 57 input bytes
        if (encoder.doNewline && length > 0) {
            // Example: 58 bytes give (57/57)+1 = 2 breaks, which is 4 bytes with CR. 57 bytes give
            // 1 break, so the last line also ends with a break.
            outputLength += (((length - 1) / 57) + 1) * (encoder.doCr ? 2 : 1);
        }
        encoder.output = new byte[outputLength];
        encoder.encode(input, offset, length, true);
        // This is checked only when assertions are enabled, and it ties the precomputed size to
        // what the encoder actually wrote.
        assert encoder.position == outputLength;
        return encoder.output;
    }
}
