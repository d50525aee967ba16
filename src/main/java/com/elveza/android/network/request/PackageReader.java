/*
 * Reads fixed-size fields from a byte array in little-endian order, mirroring the layout
 * RequestBuilder writes. All methods share one read position on the same stream, so fields must be
 * read in the order they were written.
 */
package com.elveza.android.network.request;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.UnsupportedEncodingException;

public class PackageReader {

    private ByteArrayInputStream buffer;
    private DataInputStream input;
    private boolean closed = false;
    private int count = 0;
    private int length;

    public PackageReader(byte[] buffer) {
        this.buffer = new ByteArrayInputStream(buffer);
        this.input = new DataInputStream(this.buffer);
    }

    /**
     * Reads a two-byte little-endian length and keeps it in length; readSizedBytes uses it as the
     * count of bytes that follow.
     */
    public int readLength() {
        length = readUnsignedShort();
        return length;
    }

    /**
     * Unsigned, like InputStream.read: 0 to 255, or -1 at the end of the buffer.
     */
    public int read() {
        return buffer.read();
    }

    /**
     * Signed, from -128 to 127; at the end of the buffer it throws a RuntimeException.
     */
    public int readByte() {
        try {
            return input.readByte();
        } catch (Exception e) {
            throw new RuntimeException();
        }
    }

    /**
     * Low byte first and sign-extended: bytes FF 7F give 32767, and FF FF give -1. When fewer than
     * two bytes remain it returns 0 instead of throwing.
     */
    public int readShort() {
        int nValue = 0;
        try {
            int ch1 = input.read();
            int ch2 = input.read();
            if ((ch1 | ch2) < 0)
                throw new EOFException();
            return (short) ((ch1 << 0) + (ch2 << 8));
        } catch (IOException e) {
        }


        return nValue;
    }

    public int readUnsignedShort() {
        int nValue = 0;
        try {
            int nValue1 = (input.read());
            int nValue2 = (input.read());
            nValue = ((nValue1 << 0) + (nValue2 << 8));
        } catch (IOException e) {
        }

        return nValue;
    }

    /**
     * Low byte first: bytes 01 02 00 00 give 513. Like readShort, it returns 0 when fewer than
     * four bytes remain.
     */
    public int readInt() {
        int nValue = 0;
        try {
            int nValue1 = (input.read());
            int nValue2 = (input.read());
            int nValue3 = (input.read());
            int nValue4 = (input.read());
            if ((nValue1 | nValue2 | nValue3 | nValue4) < 0)
                throw new EOFException();
            nValue = ((nValue1 << 0) + (nValue2 << 8) + (nValue3 << 16) + (nValue4 << 24));
        } catch (IOException e) {
        }

        return nValue;
    }

    public byte[] readSizedBytes() {
        byte[] bReturn = new byte[readLength()];
        for (int i = 0; i < bReturn.length; i++) {
            bReturn[i] = (byte) readByte();
        }
        return bReturn;
    }

    /**
     * Rejects a negative length or one larger than the bytes left, so a bad length field fails
     * here rather than part-way through the copy.
     */
    public byte[] readBytes(int len) {
        if (len < 0 || len > buffer.available()) {
            throw new RuntimeException();
        }
        byte[] bReturn = new byte[len];
        for (int i = 0; i < bReturn.length; i++) {
            bReturn[i] = (byte) readByte();
        }
        return bReturn;
    }

    /**
     * Consumes exactly maxLen bytes. Bytes after the first NUL are read past and left as zero in
     * the buffer. An unsupported charset returns null.
     */
    public String readString(int maxLen, String charset) {
        byte[] bBuf = new byte[maxLen + 1];
        boolean bzero = false;
        int i;
        for (i = 0; i < maxLen; i++) {
            if (bzero) {
                readByte();
            } else {
                bBuf[i] = (byte) readByte();
            }

            if (bBuf[i] == '\0') {
                bzero = true;
            }
        }

        bBuf[maxLen] = '\0';

        String retStr = null;
        if (charset == null) {
            retStr = new String(bBuf);
        } else {
            try {
                retStr = new String(bBuf, charset);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        return retStr;
    }

    /**
     * Returns everything left in the stream, or an empty array when nothing remains.
     */
    public byte[] readAvailable() {
        byte[] bReturn = null;

        try {
            int nLength = input.available();
            bReturn = new byte[nLength];
            for (int i = 0; i < nLength; i++) {
                bReturn[i] = input.readByte();
            }
        } catch (IOException e) {
            bReturn = null;
        }

        return bReturn;
    }
}
