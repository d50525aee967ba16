/*
 * Computes the MD5 hash of a string and returns it as 32 lowercase hex characters. digest resets
 * the state and feeds the string's bytes, in the platform default charset, through updateBlock.
 * updateBlock buffers partial input and runs transformBlock on each full 64-byte block, and finish
 * pads the message and appends its bit length before the four state words are written out low byte
 * first. All 32-bit arithmetic is carried in longs, and only the low 32 bits of each value matter,
 * because rotations cast to int and longsToBytes keeps four low bytes per word. Each digest call
 * starts from reset, so one instance can be reused call after call.
 */
package com.elveza.android.fund.util;

public class Md5Digest {

    public String digest(String inString) {
        this.reset();
        byte[] inBytes = inString.getBytes();
        updateBlock(inBytes, inBytes.length);
        this.finish();
        // Each byte adds two characters, for example byte -1 adds "ff", so 16 bytes give 32
        // characters.
        hexDigest = "";
        for (int i = 0; i < 16; i++)
            hexDigest += byteToHex(digestBytes[i]);
        return hexDigest;
    }

    // Encodes a string.
    public static String md5Hex(String src) {
        Md5Digest code = new Md5Digest();
        return code.digest(src);
    }

    private String hexDigest;
    /**
     * Four chaining words, meaningful in their low 32 bits.
     */
    private long[] digestState;
    /**
     * Message length in bits: word 0 holds the low part and word 1 the high part.
     */
    private long[] countState;
    /**
     * Holds input bytes that do not yet fill a 64-byte block.
     */
    private byte[] buffer;
    private byte[] digestBytes;

    public Md5Digest() {
        digestState = new long[4];
        countState = new long[2];
        buffer = new byte[64];
        digestBytes = new byte[16];
        reset();
    }

    private void reset() {
        countState[0] = 0L;
        countState[1] = 0L;
        // Standard MD5 initial chaining values.
        digestState[0] = 0x67452301L;
        digestState[1] = 0xefcdab89L;
        digestState[2] = 0x98badcfeL;
        digestState[3] = 0x10325476L;
    }

    private long funcF(long x, long y, long z) {
        // Takes y where x has a 1 bit and z where it has a 0; ~ also sets the upper 32 bits, which
        // later truncation discards.
        return (x & y) | (~x & z);
    }

    private long funcG(long x, long y, long z) {
        return (x & z) | (~z & y);
    }

    private long funcH(long x, long y, long z) {
        return x ^ y ^ z;
    }

    private long funcI(long x, long y, long z) {
        return y ^ (x | ~z);
    }

    private long roundF(long a, long b, long c, long d, long x, long s, long ac) {
        a += funcF(b, c, d) + x + ac;
        // Rotates the low 32 bits left by s; with s = 7 the top 7 bits of the int move to the
        // bottom. The int result is sign-extended back to long, which is harmless because only the
        // low bits are kept.
        a = (int) a >>> (32 - (int) s) | (int) a << (int) s;
        a += b;
        return a;
    }

    private long roundG(long a, long b, long c, long d, long x, long s, long ac) {
        a += funcG(b, c, d) + x + ac;
        a = (int) a >>> (32 - (int) s) | (int) a << (int) s;
        a += b;
        return a;
    }

    private long roundH(long a, long b, long c, long d, long x, long s, long ac) {
        a += funcH(b, c, d) + x + ac;
        a = (int) a >>> (32 - (int) s) | (int) a << (int) s;
        a += b;
        return a;
    }

    private long roundI(long a, long b, long c, long d, long x, long s, long ac) {
        a += funcI(b, c, d) + x + ac;
        a = (int) a >>> (32 - (int) s) | (int) a << (int) s;
        a += b;
        return a;
    }

    /**
     * Appends length bytes to the message. It tops up the buffer and hashes it, hashes any
     * following whole blocks straight from the input, and leaves the rest in the buffer. Example:
     * with 10 bytes buffered and 100 new ones, 54 fill the buffer for one transform, no further
     * whole block fits (54 + 63 is not below 100), and the last 46 bytes start the buffer again at
     * index 0.
     */
    private void updateBlock(byte[] inString, int length) {
        int index = 0;
        int partLen = 0;
        int numOfMod = 0;
        byte[] block = new byte[64];
        // Bytes already buffered, that is the bit count divided by 8, modulo 64.
        index = (int) (countState[0] >>> 3) & 0x3F;
        // Adds the new bit count and carries into word 1 when the sum comes out smaller than the
        // amount added.
        if ((countState[0] += (long) (length << 3)) < (long) (length << 3))
            countState[1]++;
        // The top bits of the byte count (length >>> 29) belong to the high word of the bit count.
        countState[1] += (long) (length >>> 29);
        partLen = 64 - index;
        if (length >= partLen) {
            copyBytes(buffer, inString, index, 0, partLen);
            transformBlock(buffer);
            for (numOfMod = partLen; numOfMod + 63 < length; numOfMod += 64) {
                copyBytes(block, inString, 0, numOfMod, 64);
                transformBlock(block);
            }
            index = 0;
        } else {
            numOfMod = 0;
        }
        // When the input did not fill the buffer, numOfMod is 0 and all bytes are appended after
        // index.
        copyBytes(buffer, inString, index, numOfMod, length - numOfMod);
    }

    /**
     * Pads so that the message ends 8 bytes short of a 64-byte boundary, then appends the original
     * bit length. Example: "abc" leaves index 3, so padLen is 53 and 3 + 53 + 8 makes one block;
     * at index 60 the padding is 60 bytes and two blocks result.
     */
    private void finish() {
        byte[] bits = new byte[8];
        byte[] PADDING = {-128, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
                0};
        // Captured before padding so that the length covers only the message bytes.
        longsToBytes(bits, countState, 8);
        int index = (int) (countState[0] >>> 3) & 0x3F;
        int padLen = (index < 56) ? (56 - index) : (120 - index);
        updateBlock(PADDING, padLen);
        updateBlock(bits, 8);
        // After the last block, the four state words become the 16 digest bytes, low byte first.
        longsToBytes(digestBytes, digestState, 16);
    }

    private void copyBytes(byte[] blockBytes, byte[] inString, int blockOffset,
            int inOffset, int length) {
        for (int i = 0; i < length; i++)
            blockBytes[blockOffset + i] = inString[inOffset + i];
    }

    /**
     * Runs the 64 MD5 steps on one 64-byte block in four rounds of 16, each with its own mixing
     * function, word order and shift amounts, then adds the result into the chaining state.
     */
    private void transformBlock(byte[] block) {
        // MD5 shift amounts
        final long s11 = 7;
        final long s12 = 12;
        final long s13 = 17;
        final long s14 = 22;
        final long s21 = 5;
        final long s22 = 9;
        final long s23 = 14;
        final long s24 = 20;
        final long s31 = 4;
        final long s32 = 11;
        final long s33 = 16;
        final long s34 = 23;
        final long s41 = 6;
        final long s42 = 10;
        final long s43 = 15;
        final long s44 = 21;
        long a = digestState[0], b = digestState[1], c = digestState[2], d = digestState[3];
        long[] x = new long[16];

        // The block is read as 16 little-endian 32-bit words.
        bytesToLongs(x, block, 64);
        a = roundF(a, b, c, d, x[0], s11, 0xd76aa478L);
        d = roundF(d, a, b, c, x[1], s12, 0xe8c7b756L);
        c = roundF(c, d, a, b, x[2], s13, 0x242070dbL);
        b = roundF(b, c, d, a, x[3], s14, 0xc1bdceeeL);
        a = roundF(a, b, c, d, x[4], s11, 0xf57c0fafL);
        d = roundF(d, a, b, c, x[5], s12, 0x4787c62aL);
        c = roundF(c, d, a, b, x[6], s13, 0xa8304613L);
        b = roundF(b, c, d, a, x[7], s14, 0xfd469501L);
        a = roundF(a, b, c, d, x[8], s11, 0x698098d8L);
        d = roundF(d, a, b, c, x[9], s12, 0x8b44f7afL);
        c = roundF(c, d, a, b, x[10], s13, 0xffff5bb1L);
        b = roundF(b, c, d, a, x[11], s14, 0x895cd7beL);
        a = roundF(a, b, c, d, x[12], s11, 0x6b901122L);
        d = roundF(d, a, b, c, x[13], s12, 0xfd987193L);
        c = roundF(c, d, a, b, x[14], s13, 0xa679438eL);
        b = roundF(b, c, d, a, x[15], s14, 0x49b40821L);
        a = roundG(a, b, c, d, x[1], s21, 0xf61e2562L);
        d = roundG(d, a, b, c, x[6], s22, 0xc040b340L);
        c = roundG(c, d, a, b, x[11], s23, 0x265e5a51L);
        b = roundG(b, c, d, a, x[0], s24, 0xe9b6c7aaL);
        a = roundG(a, b, c, d, x[5], s21, 0xd62f105dL);
        d = roundG(d, a, b, c, x[10], s22, 0x02441453L);
        c = roundG(c, d, a, b, x[15], s23, 0xd8a1e681L);
        b = roundG(b, c, d, a, x[4], s24, 0xe7d3fbc8L);
        a = roundG(a, b, c, d, x[9], s21, 0x21e1cde6L);
        d = roundG(d, a, b, c, x[14], s22, 0xc33707d6L);
        c = roundG(c, d, a, b, x[3], s23, 0xf4d50d87L);
        b = roundG(b, c, d, a, x[8], s24, 0x455a14edL);
        a = roundG(a, b, c, d, x[13], s21, 0xa9e3e905L);
        d = roundG(d, a, b, c, x[2], s22, 0xfcefa3f8L);
        c = roundG(c, d, a, b, x[7], s23, 0x676f02d9L);
        b = roundG(b, c, d, a, x[12], s24, 0x8d2a4c8aL);
        a = roundH(a, b, c, d, x[5], s31, 0xfffa3942L);
        d = roundH(d, a, b, c, x[8], s32, 0x8771f681L);
        c = roundH(c, d, a, b, x[11], s33, 0x6d9d6122L);
        b = roundH(b, c, d, a, x[14], s34, 0xfde5380cL);
        a = roundH(a, b, c, d, x[1], s31, 0xa4beea44L);
        d = roundH(d, a, b, c, x[4], s32, 0x4bdecfa9L);
        c = roundH(c, d, a, b, x[7], s33, 0xf6bb4b60L);
        b = roundH(b, c, d, a, x[10], s34, 0xbebfbc70L);
        a = roundH(a, b, c, d, x[13], s31, 0x289b7ec6L);
        d = roundH(d, a, b, c, x[0], s32, 0xeaa127faL);
        c = roundH(c, d, a, b, x[3], s33, 0xd4ef3085L);
        b = roundH(b, c, d, a, x[6], s34, 0x04881d05L);
        a = roundH(a, b, c, d, x[9], s31, 0xd9d4d039L);
        d = roundH(d, a, b, c, x[12], s32, 0xe6db99e5L);
        c = roundH(c, d, a, b, x[15], s33, 0x1fa27cf8L);
        b = roundH(b, c, d, a, x[2], s34, 0xc4ac5665L);
        a = roundI(a, b, c, d, x[0], s41, 0xf4292244L);
        d = roundI(d, a, b, c, x[7], s42, 0x432aff97L);
        c = roundI(c, d, a, b, x[14], s43, 0xab9423a7L);
        b = roundI(b, c, d, a, x[5], s44, 0xfc93a039L);
        a = roundI(a, b, c, d, x[12], s41, 0x655b59c3L);
        d = roundI(d, a, b, c, x[3], s42, 0x8f0ccc92L);
        c = roundI(c, d, a, b, x[10], s43, 0xffeff47dL);
        b = roundI(b, c, d, a, x[1], s44, 0x85845dd1L);
        a = roundI(a, b, c, d, x[8], s41, 0x6fa87e4fL);
        d = roundI(d, a, b, c, x[15], s42, 0xfe2ce6e0L);
        c = roundI(c, d, a, b, x[6], s43, 0xa3014314L);
        b = roundI(b, c, d, a, x[13], s44, 0x4e0811a1L);
        a = roundI(a, b, c, d, x[4], s41, 0xf7537e82L);
        d = roundI(d, a, b, c, x[11], s42, 0xbd3af235L);
        c = roundI(c, d, a, b, x[2], s43, 0x2ad7d2bbL);
        b = roundI(b, c, d, a, x[9], s44, 0xeb86d391L);
        // Adding into the previous state chains the blocks together; the sums may exceed 32 bits,
        // but only the low four bytes are ever written out.
        digestState[0] += a;
        digestState[1] += b;
        digestState[2] += c;
        digestState[3] += d;
    }

    /**
     * Writes each long's low 32 bits as four bytes, low byte first; len counts bytes, so 16 uses
     * four longs and 8 uses two.
     */
    private void longsToBytes(byte[] outbuffer, long[] input, int len) {
        int i = 0, j = 0;

        for (j = 0; j < len; i++, j += 4) {
            outbuffer[j] = (byte) (input[i] & 0xff);
            outbuffer[j + 1] = (byte) ((input[i] >>> 8) & 0xff);
            outbuffer[j + 2] = (byte) ((input[i] >>> 16) & 0xff);
            outbuffer[j + 3] = (byte) ((input[i] >>> 24) & 0xff);
        }
    }

    /**
     * The inverse of longsToBytes: every four bytes, low byte first, become one unsigned 32-bit
     * value.
     */
    private void bytesToLongs(long[] output, byte[] input, int len) {
        int i = 0, j = 0;
        for (j = 0; j < len; i++, j += 4)
            output[i] = toUnsignedLong(input[j]) | toUnsignedLong(input[j + 1])
                    << 8 | toUnsignedLong(input[j + 2]) << 16
                    | toUnsignedLong(input[j + 3]) << 24;
        return;
    }

    /**
     * Maps negative bytes to 128 through 255 (for example -1 becomes 255), so OR-ing shifted bytes
     * does not spread sign bits.
     */
    public static long toUnsignedLong(byte b) {
        if (b >= 0)
            return (long) b;
        else
            return (long) (b & 0xff);
    }

    public static String byteToHex(byte b) {
        char hexDigit[] = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
                'a', 'b', 'c', 'd', 'e', 'f' };

        // b is sign-extended to int before the shift, but the mask keeps only four bits, so -1
        // (0xff) still gives index 15 for both digits.
        char[] array = { hexDigit[(b >>> 4) & 0x0f], hexDigit[b & 0x0f] };

        return new String(array);
    }

}
