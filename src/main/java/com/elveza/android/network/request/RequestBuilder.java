/*
 * Accumulates a binary packet in memory, writing shorts and ints low byte first so PackageReader
 * reads them back. toByteArray returns everything written so far and may be called repeatedly.
 * close releases both streams, so take the bytes before calling it.
 */
package com.elveza.android.network.request;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class RequestBuilder {
    private int length;
    private byte type = 0;
    private ByteArrayOutputStream buffer = new ByteArrayOutputStream();
    private DataOutputStream out = new DataOutputStream(buffer);

    public RequestBuilder() {
    }

    /**
     * The value is the packet code that getCode returns; it neither bounds nor pre-sizes the
     * buffer.
     */
    public RequestBuilder(int length) {
        this.length = length;
    }

    public void setType(byte type) {
        this.type = type;
    }

    public byte getType() {
        return type;
    }

    public int getCode() {
        return length;
    }

    /**
     * Keeps only the low 8 bits, so 0x1FF writes FF.
     */
    public void writeByte(int nValue) {
        try {
            out.writeByte(nValue);
        } catch (Exception e) {
            throw new RuntimeException();
        }
    }

    /**
     * Each element goes through writeByte, so an int array of 32 zeros writes 32 zero bytes.
     */
    public void writeBytes(int[] nValue) {
        for (int i = 0; i < nValue.length; i++) {
            this.writeByte(nValue[i]);
        }
    }

    /**
     * 0x1054 goes out as 54 then 10; any bits above the low 16 are dropped.
     */
    public void writeShort(int nValue) {
        try {
            out.write((nValue >>> 0) & 0xFF);
            out.write((nValue >>> 8) & 0xFF);
        } catch (Exception e) {
            throw new RuntimeException();
        }
    }

    /**
     * Four bytes, lowest first: 500 is written as F4 01 00 00.
     */
    public void writeInt(int nValue) {
        try {
            out.write((nValue >>> 0) & 0xFF);
            out.write((nValue >>> 8) & 0xFF);
            out.write((nValue >>> 16) & 0xFF);
            out.write((nValue >>> 24) & 0xFF);
        } catch (Exception e) {
            throw new RuntimeException();
        }
    }

    public byte[] toByteArray() {
        return buffer.toByteArray();
    }

    public void close() {
        try {

            if (out != null) {
                out.close();
            }

            if (buffer != null) {
                buffer.close();
            }

            out = null;
            buffer = null;
        } catch (IOException e) {
        }
    }
}
