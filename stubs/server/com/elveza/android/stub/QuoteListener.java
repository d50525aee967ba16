// Stand-in for the app's backend: the quote servers' socket listener (tests only).
package com.elveza.android.stub;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

/**
 * Speaks the app's quote protocol (NewServerPacket, OldServerPacket, MultiPacket out;
 * SocketResponseHandler in). A request frame is '{', then blocks of code (2 bytes LE), status,
 * a place holder, length (2 bytes LE) and body, joined by ':' and closed by '}'. Several blocks
 * come wrapped in one block of code 5000 (new server), 5500 (old server) or 6005 (history server).
 * Status bit 0x04 marks a deflated body: raw length, deflated length, then the deflate data.
 * Each block is answered by the endpoint registered for its code, in the framing the app reads
 * for that server: old-server replies as a chain of frames with the more-follows flag (0x08),
 * the others as ':'-joined blocks inside a block of the wrapper's code.
 */
class QuoteListener implements Runnable {
    private static final int HEAD = '{', TAIL = '}', NEXT = ':';
    private static final int OLD_WRAPPER = 5500;

    private final ServerSocket socket;
    private final Map<Integer, QuoteEndpoint> endpoints;
    private final List<Socket> clients = new ArrayList<>();
    private volatile boolean running = true;

    /** Listens on 127.0.0.1, on the given port when it is free (0: any free port). */
    QuoteListener(Map<Integer, QuoteEndpoint> endpoints, int port) throws IOException {
        this.endpoints = endpoints;
        this.socket = bind(port);
        Thread thread = new Thread(this, "stand-in quote listener");
        thread.setDaemon(true);
        thread.start();
    }

    private static ServerSocket bind(int port) throws IOException {
        InetAddress local = InetAddress.getByName("127.0.0.1");
        // The last port may take a moment to come free after a stop; then any free port.
        for (int attempt = 0; port != 0 && attempt < 20; attempt++) {
            ServerSocket server = new ServerSocket();
            server.setReuseAddress(true);
            try {
                server.bind(new InetSocketAddress(local, port));
                return server;
            } catch (IOException e) {
                server.close();
                pause();
            }
        }
        ServerSocket server = new ServerSocket();
        server.bind(new InetSocketAddress(local, 0));
        return server;
    }

    static void pause() {
        try {
            Thread.sleep(50);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    int port() {
        return socket.getLocalPort();
    }

    @Override
    public void run() {
        while (running) {
            try {
                Socket client = socket.accept();
                synchronized (clients) {
                    clients.add(client);
                }
                Thread thread = new Thread(() -> serve(client), "stand-in quote client");
                thread.setDaemon(true);
                thread.start();
            } catch (IOException e) {
                return; // closed
            }
        }
    }

    private void serve(Socket client) {
        try (Socket s = client) {
            DataInputStream in = new DataInputStream(s.getInputStream());
            OutputStream out = s.getOutputStream();
            while (running) {
                int b;
                do {
                    b = in.read();
                } while (b != -1 && b != HEAD);
                if (b == -1) {
                    return;
                }
                List<Integer> codes = new ArrayList<>();
                List<byte[]> bodies = new ArrayList<>();
                int wrapper = readBlocks(in, codes, bodies);
                out.write(reply(wrapper, codes, bodies));
                out.flush();
            }
        } catch (IOException e) {
            // the app closed or switched its connection
        }
    }

    /** Reads the blocks of one frame; returns the wrapper code, or 0 when the frame held one plain block. */
    private int readBlocks(DataInputStream in, List<Integer> codes, List<byte[]> bodies) throws IOException {
        int wrapper = 0;
        while (true) {
            int code = in.read() | in.read() << 8;
            int status = in.read();
            in.read(); // place holder
            int length = in.read() | in.read() << 8;
            byte[] body = new byte[length];
            in.readFully(body);
            if ((status & 0x04) != 0) {
                body = inflate(body);
            }
            if (code == 5000 || code == OLD_WRAPPER || code == 6005) {
                wrapper = code;
                readInner(body, codes, bodies);
            } else {
                codes.add(code);
                bodies.add(body);
            }
            int next = in.read();
            if (next != NEXT) {
                return wrapper; // TAIL, or the end of the stream
            }
        }
    }

    /** The wrapped blocks: '{' then blocks joined by ':' up to the end of the data. */
    private void readInner(byte[] data, List<Integer> codes, List<byte[]> bodies) throws IOException {
        int pos = 1; // the inner '{'
        while (pos + 6 <= data.length) {
            int code = (data[pos] & 0xff) | (data[pos + 1] & 0xff) << 8;
            int status = data[pos + 2] & 0xff;
            int length = (data[pos + 4] & 0xff) | (data[pos + 5] & 0xff) << 8;
            byte[] body = new byte[length];
            System.arraycopy(data, pos + 6, body, 0, length);
            if ((status & 0x04) != 0) {
                body = inflate(body);
            }
            codes.add(code);
            bodies.add(body);
            pos += 6 + length + 1; // and the ':' between blocks
        }
    }

    private byte[] reply(int wrapper, List<Integer> codes, List<byte[]> bodies) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (wrapper == OLD_WRAPPER) {
            for (int i = 0; i < codes.size(); i++) {
                int code = codes.get(i);
                out.write(HEAD);
                writeBlock(out, code, i < codes.size() - 1 ? 0x08 : 0, answer(code, bodies.get(i)));
                out.write(TAIL);
            }
        } else if (wrapper != 0) {
            ByteArrayOutputStream inner = new ByteArrayOutputStream();
            inner.write(HEAD);
            for (int i = 0; i < codes.size(); i++) {
                if (i > 0) {
                    inner.write(NEXT);
                }
                int code = codes.get(i);
                writeBlock(inner, code, 0, answer(code, bodies.get(i)));
            }
            out.write(HEAD);
            writeBlock(out, wrapper, 0, inner.toByteArray());
            out.write(TAIL);
        } else {
            int code = codes.get(0);
            out.write(HEAD);
            writeBlock(out, code, 0, answer(code, bodies.get(0)));
            out.write(TAIL);
        }
        return out.toByteArray();
    }

    private byte[] answer(int code, byte[] body) {
        QuoteEndpoint endpoint = endpoints.get(code);
        if (endpoint == null) {
            System.err.println("stand-in server: no quote endpoint for packet code " + code);
            return new byte[0];
        }
        try {
            return endpoint.answer(new QuoteRequest(code, body));
        } catch (Exception e) {
            e.printStackTrace();
            return new byte[0];
        }
    }

    private static void writeBlock(ByteArrayOutputStream out, int code, int flag, byte[] body) {
        out.write(code & 0xff);
        out.write(code >>> 8 & 0xff);
        out.write(flag);
        out.write(0);
        out.write(body.length & 0xff);
        out.write(body.length >>> 8 & 0xff);
        out.write(body, 0, body.length);
    }

    private static byte[] inflate(byte[] data) throws IOException {
        int rawLength = (data[0] & 0xff) | (data[1] & 0xff) << 8;
        int packedLength = (data[2] & 0xff) | (data[3] & 0xff) << 8;
        Inflater inflater = new Inflater();
        inflater.setInput(data, 4, packedLength);
        byte[] raw = new byte[rawLength];
        try {
            inflater.inflate(raw);
        } catch (DataFormatException e) {
            throw new IOException(e);
        } finally {
            inflater.end();
        }
        return raw;
    }

    void close() {
        running = false;
        try {
            socket.close();
        } catch (IOException ignored) {
        }
        synchronized (clients) {
            for (Socket client : clients) {
                try {
                    client.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
