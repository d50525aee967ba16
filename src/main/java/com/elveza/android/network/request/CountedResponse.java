/*
 * Reads a whole response body into memory, decodes the little-endian packet in it, and stores each
 * payload in a table keyed by the payload's value id. parsePacket reads the packet header. A zero
 * result byte records a failure under key 9999; otherwise the body is parsed directly, or inflated
 * first when its compress flag is 1. parseBody stores the payload through cacheResult, which
 * appends to any payload already held for the same id, so repeated packets accumulate. Callers
 * read the outcome afterwards through getResultCode and getCached.
 */
package com.elveza.android.network.request;

import com.elveza.android.util.log.NamedLogger;
import com.elveza.android.util.log.LoggerFactory;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.Hashtable;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

public class CountedResponse implements NetworkResponse {
    private Hashtable<String, byte[]> cache = new Hashtable<>();
    private int resultCode = 0;
    private static NamedLogger LOG = LoggerFactory.getLogger("NewInfoResponse");


    /**
     * Returns null when either argument is null. Otherwise it drains the stream in 1024-byte
     * chunks and records the byte count in size. Any read failure is rethrown as is, unchecked.
     */
    private byte[] readStream(HttpURLConnection connection,
                              InputStream inputStream) {
        if (connection == null || inputStream == null) {
            return null;
        }

        byte[] responseContent = null;
        ByteArrayOutputStream baos = null;
        try {
            baos = new ByteArrayOutputStream();
            byte[] bytes = new byte[1024];

            int length = 0;
            while ((length = inputStream.read(bytes, 0, bytes.length)) != -1) {
                baos.write(bytes, 0, length);
            }

            responseContent = baos.toByteArray();
            size = responseContent.length;
            baos.close();

            return responseContent;
        } catch (Exception e) {
            e.printStackTrace();

            throw rethrow(e);
        }
    }

    @Override
    public void parseResponse(HttpURLConnection connection,
                              InputStream inputStream, Request request, boolean stream) {
        byte[] buffer = readStream(connection, inputStream);

        parsePacket(buffer);
    }

    public void parsePacket(byte[] buffer) {
        PackageReader reader = new PackageReader(buffer);

        LOG.log("responseSize:" + buffer.length);

        int nPkgSize = reader.readInt();
        LOG.log("nPkgSize:" + nPkgSize);

        int nMsgId = reader.readShort();
        LOG.log("nMsgId:" + nMsgId);

        int nOwnerId = reader.readInt();
        LOG.log("nOwnerId:" + nOwnerId);

        int bResult = reader.readByte();
        LOG.log("bResult:" + bResult);

        // A zero result byte means the server reported an error. Only the error id follows, and
        // the empty array stored under 9999 is what getCached(9999) then returns.
        if (bResult == 0) {
            cache.put("9999", new byte[0]);
            final int nErrorId = reader.readShort();
            LOG.log("nErrorId:" + nErrorId);
        } else {
            int bType = reader.readByte();
            int bCompress = reader.readByte();
            final int nReserve = reader.readInt();

            // A compressed body is inflated before parsing.
            if (bCompress == 1) {
                // The compressed form carries the inflated length, then the compressed length,
                // then the compressed bytes. readBytes throws if fewer bytes remain than the
                // compressed length claims.
                int nTotalLen = reader.readInt();
                int nCompressedLen = reader.readInt();
                byte[] pCompressedData = reader.readBytes(nCompressedLen);
                byte[] decompress = inflate(pCompressedData, nCompressedLen,
                        nTotalLen);

                PackageReader inflatedReader = new PackageReader(decompress);

                parseBody(inflatedReader);
            } else {
                parseBody(reader);
            }
        }
    }

    /**
     * Reads the fixed body header field by field so the reader lands on the payload. Only the
     * value id, the length and the result code are kept; the other fields are read to step past
     * them.
     */
    private byte[] parseBody(PackageReader reader) {
        int nOwnerId = reader.readInt();
        int nValueId = reader.readInt();
        int nEndian = reader.readShort();
        int nScriptType = reader.readShort();
        int nLen = reader.readInt();
        int value = reader.readInt();
        reader.readByte();
        int savVersion = reader.readShort();
        resultCode = reader.readInt();

        final byte[] responseContent = reader.readBytes(nLen);
        cacheResult(value, responseContent);



        return responseContent;
    }

    public int getResultCode() {
        return resultCode;
    }

    /**
     * Inflates at most totalLen bytes in 1024-byte steps. It stops early when the stream ends, or
     * when the inflater needs more input or a dictionary without producing output. A negative
     * totalLen throws, and malformed data yields null.
     */
    private byte[] inflate(byte[] data, int dataLen, int totalLen) {
        if (totalLen < 0) {
            throw new RuntimeException();
        }
        Inflater decompresser = new Inflater();
        decompresser.setInput(data, 0, dataLen);

        byte[] result;
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] chunk = new byte[1024];
            int remaining = totalLen;
            while (remaining > 0 && !decompresser.finished()) {
                int n = decompresser.inflate(chunk, 0,
                        Math.min(chunk.length, remaining));
                if (n == 0 && (decompresser.needsInput()
                        || decompresser.needsDictionary())) {
                    break;
                }
                out.write(chunk, 0, n);
                remaining -= n;
            }
            result = out.toByteArray();
        } catch (DataFormatException e) {
            e.printStackTrace();
            result = null;
        }
        decompresser.end();

        return result;
    }

    /**
     * Appends to any payload already stored for the same id: with [1,2] held under 5, a new [3]
     * leaves [1,2,3] under 5. An empty or null result is not stored, so an empty first payload
     * leaves the id absent.
     */
    private void cacheResult(int valueId, byte[] responseContent) {
        String key = Integer.toString(valueId);

        if (cache.containsKey(key)) {
            byte[] old = cache.get(key);
            responseContent = concat(old, responseContent);
        }

        if (responseContent != null && responseContent.length != 0) {
            cache.put(key, responseContent);
        }
    }

    private byte[] concat(byte[] a, byte[] b) {
        int aLength = a == null ? 0 : a.length;
        int bLength = b == null ? 0 : b.length;

        int length = aLength + bLength;

        // Two empty or null inputs give null, which cacheResult then skips.
        if (length < 1) {
            return null;
        }

        byte[] result = new byte[length];
        if (aLength > 0) {
            System.arraycopy(a, 0, result, 0, aLength);
        }

        if (bLength > 0) {
            System.arraycopy(b, 0, result, aLength, bLength);
        }

        return result;
    }

    public byte[] getCached(int nValueId) {
        return cache.get("" + nValueId);
    }

    private Long timestamp = 0l;
    private int size = 0;

    @Override
    public void setTimestamp(Long time) {
        this.timestamp = time;
    }

    public int getSize() {
        return size;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
