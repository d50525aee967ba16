/*
 * Parses the server's framed binary replies into a table keyed by each frame's head code. A frame
 * starts with '{' (123) and carries a two-byte head code, a flag byte, one more byte and a
 * payload. It ends with '}' (125), or with ':' (58) when another frame follows. readResponse first
 * copies a complete frame sequence from the stream into data through readPacket or
 * readMultiFramePacket, then parses it. parseResponse instead reads the whole stream and parses it
 * with parseData. Payloads whose flag has bit value 2 set are inflated. Head codes 5000, 6005 and
 * 5500 wrap nested frames that are parsed again; other payloads are appended to the cache entry
 * for their head code.
 */
package com.elveza.android.network.request;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.Hashtable;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

import com.elveza.android.util.log.Logger;
import com.elveza.android.util.log.NamedLogger;

public class SocketResponseHandler implements NetworkResponse {

    public SocketResponseHandler() {
        this.cache = new Hashtable<String, byte[]>();
    }

    /**
     * Raw bytes of the last complete frame sequence assembled by readPacket or
     * readMultiFramePacket, markers included; parseResponse does not set it.
     */
    private byte[] data;

    /**
     * Maps each head code, as a decimal string, to the concatenated payloads received for it.
     */
    private Hashtable<String, byte[]> cache;

    private Long sequence;
    /**
     * Set by HttpClient from the packet class; stays -1 until then.
     */
    private int type;
    public String tag;

    /** 分包缓存 */
    private ByteArrayOutputStream buffer;

    public void setType(int type) {
        this.type = type;
    }

    {
        // This initializer runs before the constructor body, so every handler starts with type -1,
        // sequence 0 and an empty tag.
        this.sequence = 0L;
        type = -1;
        this.tag = "";
    }

    /**
     * Reads the stream to its end in 1024-byte chunks. Returns null if either argument is null or
     * a read fails, because content is only assigned after the loop has finished.
     */
    private byte[] readStream(final HttpURLConnection conn, InputStream is) {

        byte[] content = null;
        if ((conn != null) && (is != null)) {
            int len = 0;
            byte[] buf = new byte[1024];
            try {
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                while ((len = is.read(buf, 0, 1024)) != -1) {
                    bos.write(buf, 0, len);
                }
                content = bos.toByteArray();
                bos.close();
            } catch (Exception e) {
                e.printStackTrace();
                return content;
            }
        }
        return content;
    }

    /**
     * Length of data, so 0 until a readResponse call has assembled a frame; the parseResponse path
     * leaves it at 0.
     */
    @Override
    public int getSize() {
        int i = 0;
        if (data == null)
            i = 0;
        else
            i = data.length;
        return i;
    }

    /**
     * Copies one frame sequence into buffer byte by byte. With flag true it first skips ahead to
     * '{', and every byte read, skipped ones included, also goes into buffer. After the three
     * header pairs and the payload, '}' moves buffer into data and ends the read. ':' recurses
     * with flag false, so the next header is read at once. Any other byte returns with data
     * unchanged and buffer still open.
     */
    private void readPacket(InputStream in, boolean flag, Request request, NamedLogger logger) {
        int next = 0;
        try {

            if (buffer == null) {
                buffer = new ByteArrayOutputStream();
            }
            while (flag) {
                next = in.read();
                buffer.write(next);
                if (next == -1) {
                    logException("" + request.hashCode(), new IOException(" DATA"), logger);
                    throw new IOException(" DATA");
                }

                if (next == 123) { // 头部 '{'
                    break;
                }
            }

            int[] sizeData = new int[2];

            sizeData[0] = in.read();
            sizeData[1] = in.read();
            buffer.write(sizeData[0]);
            buffer.write(sizeData[1]);
            if ((sizeData[0] | sizeData[1]) < 0)
                throw new EOFException();

            int[] prevData = new int[2];

            prevData[0] = in.read();
            prevData[1] = in.read();
            buffer.write(prevData[0]);
            buffer.write(prevData[1]);

            int[] lenData = new int[2];
            lenData[0] = in.read();
            lenData[1] = in.read();
            buffer.write(lenData[0]);
            buffer.write(lenData[1]);
            if ((sizeData[0] | sizeData[1]) < 0)
                throw new EOFException();
            // The payload length is little-endian: bytes 0x34 then 0x01 give 0x0134 = 308 bytes to
            // copy.
            int pkg_size = (((lenData[1]) << 8) + ((lenData[0]) << 0));
            Logger.debug("CommonResponse", "socket pkg_size:" + pkg_size);
            for (int index = 0; index < pkg_size; index++) {
                int readData = in.read();
                buffer.write(readData);
            }

            next = in.read();

            if (next == 125) { // 尾部 '}'
                buffer.write(next);

                data = buffer.toByteArray();
                logRequest("" + request.hashCode(), "resp data size:" + (data == null ? 0 : data.length), logger);
                // 缓存writer流
                buffer.close();
                buffer = null;
            } else if (next == 58) { // 分隔符 ':'
                buffer.write(next);
                readPacket(in, false, request, logger);
            }

        } catch (Exception e) {
            logException("" + request.hashCode(), e, logger);
            e.printStackTrace();
            // sneakyThrow rethrows the original exception, checked ones included, so an
            // IOException leaves this method as itself and not wrapped.
            throw sneakyThrow(e);
        }
    }

    /**
     * Works like readPacket, but frames chain on '}' until one is marked last. With flag false,
     * the start scan stops at '{' or ':' instead of at '{' only.
     */
    private void readMultiFramePacket(InputStream in, boolean flag, Request request, NamedLogger logger) {

        int next = 0;
        try {
            if (buffer == null) {
                buffer = new ByteArrayOutputStream();
            }
            while (flag) {
                next = in.read();
                buffer.write(next);
                if (next == -1) {
                    logException("" + request.hashCode(), new IOException(" DATA"), logger);
                    throw new IOException(" DATA");
                }

                if (next == 123) { // 头部 '{'
                    break;
                }
            }

            while (!flag) {
                next = in.read();
                buffer.write(next);
                if (next == -1) {
                    logException("" + request.hashCode(), new IOException(" DATA"), logger);
                    throw new IOException(" DATA");
                }
                if (next == 123 || next == 58) {
                    break;
                }
            }

            int[] sizeData = new int[2];

            sizeData[0] = in.read();
            sizeData[1] = in.read();
            buffer.write(sizeData[0]);
            buffer.write(sizeData[1]);
            if ((sizeData[0] | sizeData[1]) < 0)
                throw new EOFException();

            int[] prevData = new int[2];

            prevData[0] = in.read();
            prevData[1] = in.read();
            buffer.write(prevData[0]);
            buffer.write(prevData[1]);
            int flog = prevData[0];

            // Bit value 8 of this byte marks that more frames follow. 0x0A has it set, so last is
            // false; 0x02 does not, so last is true.
            boolean last = ((flog & 0x8) >>> 3) == 1 ? false : true;

            // The head code is read little-endian here: bytes 0x7C then 0x15 give 0x157C = 5500,
            // which always ends the chain, as does a zero payload length below.
            if ((sizeData[0] << 0) + (sizeData[1] << 8) == 5500)
                last = true;
            int[] lenData = new int[2];
            lenData[0] = in.read();
            lenData[1] = in.read();
            buffer.write(lenData[0]);
            buffer.write(lenData[1]);
            if ((sizeData[0] | sizeData[1]) < 0)
                throw new EOFException();
            int pkg_size = (((lenData[1]) << 8) + ((lenData[0]) << 0));
            Logger.debug("CommonResponse", "socket pkg_size:" + pkg_size);
            if (pkg_size == 0)
                last = true;
            for (int index = 0; index < pkg_size; index++) {
                int readData = in.read();
                buffer.write(readData);
            }

            next = in.read();

            if (next == 125) { // 尾部 '}'
                buffer.write(next);
                // A frame that is not last recurses into the same buffer, so data ends up holding
                // every frame of the chain in order.
                if (last) {
                    data = buffer.toByteArray();
                    logRequest("" + request.hashCode(), "resp data size:" + (data == null ? 0 : data.length), logger);
                    // 缓存writer流
                    buffer.close();
                    buffer = null;
                } else
                    readMultiFramePacket(in, false, request, logger);
            }

        } catch (Exception e) {
            logException("" + request.hashCode(), e, logger);
            e.printStackTrace();
            throw sneakyThrow(e);
        }

    }

    private void logRequest(String reqID, String msg, NamedLogger logger) {
        String logValue = "reqID===>>" + reqID + " " + msg;
        logger.log(logValue);
    }

    /**
     * Reads the whole stream and parses it from the first '{'; the request and flag arguments are
     * not used.
     */
    @Override
    public void parseResponse(HttpURLConnection conn, InputStream is, Request request, boolean flag) {
        parseData(readStream(conn, is), true);
    }

    // 读进响应数据流
    public void readResponse(InputStream is, Request request, boolean flag, NamedLogger logger, int mode) {
        // Mode 2 selects the chained-frame reader and parser; any other value uses the
        // single-sequence pair.
        if (mode == 2) {
            readMultiFramePacket(is, true, request, logger);
            parseMultiFrameData(data, true, logger, request);
        } else {
            readPacket(is, true, request, logger);
            parseDataLogged(data, true, logger, request);
        }
    }

    /*
     * 解析响应数据 递归调用
     */
    // element put Table
    public void parseData(byte[] data, boolean isFirst) {
        // Parses one frame from data and recurses on the rest. isFirst true scans to the first
        // '{'; false expects the head code at the very start. An IOException is printed and ends
        // parsing, and entries cached earlier stay in place.
        PackageReader reader = new PackageReader(data);
        int next = 0;
        try {
            // 到第一个 {
            while (isFirst) {
                next = reader.read();
                if (next == -1) {
                    throw new IOException(" DATA");
                }
                if (next == 123) {
                    break;
                }
            }

            int headCode = reader.readUnsignedShort();

            // The cast sign-extends the flag, which leaves the bit value 2 test below unchanged;
            // the byte after the flag is skipped.
            int flag = (byte) reader.read();
            reader.read();
            boolean iscompress = (flag & 2) != 0;
            // Codes 5000, 6005 and 5500 are envelopes whose payload, inflated if needed, is parsed
            // again from its first '{'. The byte read after the payload is appended, so the last
            // nested frame has a trailing marker to check.
            if (headCode == 5000) {
                // 解析前先进行判断，是否需要解压缩

                byte[] byteData = reader.readSizedBytes();
                if (iscompress) {
                    byteData = inflate(byteData);
                }
                byte[] newData = new byte[byteData.length + 1];
                System.arraycopy(byteData, 0, newData, 0, byteData.length);
                newData[newData.length - 1] = (byte) reader.read();

                parseData(newData, true);
                return;
            } else if (headCode == 6005) {
                byte[] byteData = reader.readSizedBytes();
                if (iscompress) {
                    byteData = inflate(byteData);
                }
                byte[] newData = new byte[byteData.length + 1];
                System.arraycopy(byteData, 0, newData, 0, byteData.length);
                newData[newData.length - 1] = (byte) reader.read();

                parseData(newData, true);
                return;
            } else if (headCode == 5500) {
                // 解析前先进行判断，是否需要解压缩
                byte[] byteData = reader.readSizedBytes();
                if (iscompress) {
                    byteData = inflate(byteData);
                }
                byte[] newData = new byte[byteData.length + 1];
                System.arraycopy(byteData, 0, newData, 0, byteData.length);
                newData[newData.length - 1] = (byte) reader.read();
                parseData(newData, true);
                return;
            }
            // start PUT <head,content> in HashTable
            byte[] bytes = reader.readSizedBytes();
            if (iscompress) {
                // 解析前先进行判断，是否需要解压缩
                bytes = inflate(bytes);
            }
            // 125, 58 and 123 are all below 128, so the cast keeps them as they are; end-of-data
            // -1 also stays -1 and reaches the BAD DATA branch.
            next = (byte) reader.read();
            if (next == 125) { // 尾部
                putCache(headCode, bytes);
            } else if (next == 58) { // 分隔符
                putCache(headCode, bytes);
                parseData(reader.readAvailable(), false);
            } else if (next == 123) { // 头部
                parseData(reader.readAvailable(), false);
            } else {
                throw new IOException("BAD DATA:" + next);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    // element put Table
    public void parseDataLogged(byte[] data, boolean isFirst, NamedLogger logger, Request request) {
        // Takes the same steps as parseData, but scan failures and parse errors are logged against
        // the request. Nested and following frames go through parseData and are not logged this
        // way.
        PackageReader reader = new PackageReader(data);
        int next = 0;
        try {
            // 到第一个 {
            while (isFirst) {
                next = reader.read();
                if (next == -1) {
                    logException("" + request.hashCode(), new IOException(" DATA"), logger);
                    throw new IOException(" DATA");
                }
                if (next == 123) {
                    break;
                }
            }

            int headCode = reader.readUnsignedShort();

            int flag = (byte) reader.read();
            reader.read();
            boolean iscompress = (flag & 2) != 0;
            if (headCode == 5000) {
                // 解析前先进行判断，是否需要解压缩

                byte[] byteData = reader.readSizedBytes();
                if (iscompress) {
                    byteData = inflate(byteData);
                }
                byte[] newData = new byte[byteData.length + 1];
                System.arraycopy(byteData, 0, newData, 0, byteData.length);
                newData[newData.length - 1] = (byte) reader.read();

                parseData(newData, true);
                return;
            } else if (headCode == 6005) {
                byte[] byteData = reader.readSizedBytes();
                if (iscompress) {
                    byteData = inflate(byteData);
                }
                byte[] newData = new byte[byteData.length + 1];
                System.arraycopy(byteData, 0, newData, 0, byteData.length);
                newData[newData.length - 1] = (byte) reader.read();

                parseData(newData, true);
                return;
            } else if (headCode == 5500) {
                // 解析前先进行判断，是否需要解压缩
                byte[] byteData = reader.readSizedBytes();
                if (iscompress) {
                    byteData = inflate(byteData);
                }
                byte[] newData = new byte[byteData.length + 1];
                System.arraycopy(byteData, 0, newData, 0, byteData.length);
                newData[newData.length - 1] = (byte) reader.read();
                parseData(newData, true);
                return;
            }
            // start PUT <head,content> in HashTable
            byte[] bytes = reader.readSizedBytes();
            if (iscompress) {
                // 解析前先进行判断，是否需要解压缩
                bytes = inflate(bytes);
            }
            next = (byte) reader.read();
            if (next == 125) { // 尾部
                putCache(headCode, bytes);
            } else if (next == 58) { // 分隔符
                putCache(headCode, bytes);
                parseData(reader.readAvailable(), false);
            } else if (next == 123) { // 头部
                parseData(reader.readAvailable(), false);
            } else {
                throw new IOException("BAD DATA:" + next);
            }
        } catch (IOException e) {
            logException("" + request.hashCode(), e, logger);
            e.printStackTrace();
        }
    }

    /**
     * Parses chained frames: after '}', a frame whose flag has bit value 8 set goes on with the
     * remaining bytes, scanning to the next '{' or ':'. Head code 5500 stops parsing without
     * caching anything. Codes 5000 and 6005 get no envelope handling here.
     */
    public void parseMultiFrameData(byte[] data, boolean isFirst, NamedLogger logger, Request request) {
        PackageReader reader = new PackageReader(data);
        int next = 0;
        try {
            // 到第一个 {
            while (isFirst) {
                next = reader.read();
                if (next == -1) {
                    logException("" + request.hashCode(), new IOException(" DATA"), logger);
                    throw new IOException(" DATA");
                }
                if (next == 123) {
                    break;
                }
            }
            while (!isFirst) {
                next = reader.read();
                if (next == -1) {
                    logException("" + request.hashCode(), new IOException(" DATA"), logger);
                    throw new IOException(" DATA");
                }
                if (next == 123 || next == 58) {
                    break;
                }
            }

            int headCode = reader.readUnsignedShort();

            int flag = (byte) reader.read();

            boolean last = ((flag & 0x8) >>> 3) == 1 ? false : true;

            reader.read();
            boolean iscompress = (flag & 2) != 0;
            if (headCode == 5500) {

                return;
            }
            // start PUT <head,content> in HashTable
            byte[] bytes = reader.readSizedBytes();
            if (iscompress) {
                // 解析前先进行判断，是否需要解压缩
                bytes = inflate(bytes);
            }
            next = (byte) reader.read();
            if (next == 125) { // 尾部
                putCache(headCode, bytes);
                if (!last)
                    parseMultiFrameData(reader.readAvailable(), false, logger, request);
            } else if (next == 58) { // 分隔符
                putCache(headCode, bytes);
                parseData(reader.readAvailable(), false);
            } else if (next == 123) { // 头部
                parseData(reader.readAvailable(), false);
            } else {
                throw new IOException("BAD DATA:" + next);
            }
        } catch (IOException e) {
            logException("" + request.hashCode(), e, logger);
            e.printStackTrace();
        }
    }

    private void logException(String reqID, Exception e, NamedLogger logger) {
        String logValue = "reqID===>>" + reqID + " , has exception";
        logger.log(logValue);
    }

    /**
     * The first four bytes hold two little-endian lengths, the inflated size and then the
     * compressed size, and compressed data starts at offset 4. Example: bytes 0x10 0x02 0x08 0x00
     * give a 0x0210 = 528-byte output array and 8 bytes of input. A DataFormatException yields
     * null; null or empty input is returned as it is.
     */
    private byte[] inflate(byte[] data) {
        if (data == null || data.length == 0) {
            return data;
        }

        int originLen = (data[1] << 8 & 0xFF00) | (data[0] & 0xFF);
        int len = (data[3] << 8 & 0xFF00) | (data[2] & 0xFF);
        Inflater inflater = new Inflater();
        inflater.setInput(data, 4, len);
        byte[] result = new byte[originLen];
        try {
            inflater.inflate(result);
        } catch (DataFormatException e) {
            e.printStackTrace();
            result = null;
        }
        // end frees the Inflater's native resources; it runs on both the success path and the
        // failure path.
        inflater.end();
        return result;
    }

    // 将拆解后的报文<头标识,内容>重新保存到HashTable中
    public void putCache(int fileid, byte[] bytes) {
        // Payloads for a repeated head code are appended in arrival order: [1, 2] then [3] under
        // 1001 leave [1, 2, 3]. A null or empty result is not stored, so a new code with no
        // payload gets no entry.
        String key = Integer.toString(fileid);
        if (cache.containsKey(key)) {
            byte[] prev = cache.get(key);
            bytes = concat(prev, bytes);
        }
        if ((bytes != null) && (bytes.length != 0)) {
            cache.put(Integer.toString(fileid), bytes);
        }
    }

    /**
     * Treats null as empty, and returns null rather than an empty array when both inputs are
     * empty.
     */
    private byte[] concat(byte[] array1, byte[] array2) {
        int len = 0;
        int len1 = (array1 == null) ? 0 : array1.length;
        int len2 = (array2 == null) ? 0 : array2.length;
        len = len1 + len2;
        if (len < 1) {
            return null;
        }
        byte[] bytes = new byte[len];
        if (len1 > 0) {
            System.arraycopy(array1, 0, bytes, 0, len1);
        }
        if (len2 > 0) {
            System.arraycopy(array2, 0, bytes, len1, len2);
        }
        return bytes;
    }

    // 读取请求报文的头标识为fileid的数据内容
    public byte[] getCache(int fileid) {
        // Returns null when no payload was stored for the code.
        return cache.get(Integer.toString(fileid));
    }

    @Override
    public void setTimestamp(Long sequence) {
        this.sequence = sequence;
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown unchanged; the
        // RuntimeException return type only lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }

}
