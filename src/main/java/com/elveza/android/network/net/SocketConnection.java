/*
 * A TCP socket and its streams for one host and port, layered on RequestManager's queue. connect
 * resolves the host, connects with a 15 s timeout, turns on keep-alive and a 30 s read timeout,
 * then exposes both streams and records startTime. A failure is logged and rethrown. reconnect
 * closes the socket first and then connects, and subclasses can override getHost and getPort to
 * change where it connects.
 */
package com.elveza.android.network.net;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;

import lombok.SneakyThrows;

/**
 * A connection to a server over a TCP socket.
 */
public class SocketConnection extends RequestManager {
    /**
     * host name
     */
    private String host;

    /**
     * port
     */
    private int port;

    /**
     * default connection type
     */
    private int connectionType;

    /**
     * The connect timeout limits connection setup; the read timeout applies to each blocking read,
     * which then throws SocketTimeoutException.
     */
    protected final int connectTimeout = 15000;
    protected final int readTimeout = 30000;

    private Socket socket = null;
    protected OutputStream outputStream = null;
    protected InputStream inputStream = null;

    public SocketConnection(String host, int port, int connectionType) {
        super(connectionType, 1);
        this.host = host;
        this.port = port;
        this.connectionType = connectionType;
    }

    public String getHost() {
        return host;
    }

    public int getPort() {
        return port;
    }

    public int getType() {
        return connectionType;
    }

    public String getAddress() {
        return getHost() + ":" + getPort();
    }

    /**重连*/
    protected void reconnect() {
        logger.info("restart connecting the server");
        closeSocket();
        connect();
    }

    /**
     * SneakyThrows lets checked exceptions such as IOException escape without a throws clause;
     * switchServer catches them as Exception.
     */
    @SneakyThrows
    protected void connect() {
        logger.info("connect server now...url:" + getHost() + " port:" + getPort());
        try {
            // getHost and getPort are virtual, so a subclass decides the actual target.
            InetAddress ia = InetAddress.getByName(getHost());
            socket = new Socket();
            socket.connect(new InetSocketAddress(ia, getPort()), connectTimeout);
            socket.setKeepAlive(true);
            socket.setSoTimeout(readTimeout);
            logger.info("connection is ok, "
                    + "ip:" + getHost()
                    + ",port:" + getPort());
            // startTime marks the last successful connect; the streams are replaced only here.
            if (socket.isConnected()) {
                outputStream = socket.getOutputStream();
                inputStream = socket.getInputStream();
                startTime = System.currentTimeMillis();
            }
        } catch (Exception e) {
            logger.error(e, e);
            throw e;
        }
    }

    /**
     * 关闭当前socket
     */
    protected void closeSocket() {
        // Closes input, output and then the socket, setting each to null so a later write fails
        // until connect runs again.
        logger.info("close socket now...");
        try {
            if (inputStream != null) {
                inputStream.close();
                inputStream = null;
            }
            if (outputStream != null) {
                outputStream.close();
                outputStream = null;
            }
            if (socket != null) {
                if (!socket.isClosed())
                    socket.close();
                socket = null;
            }
        } catch (IOException e) {
            e.printStackTrace();
            logger.error(e, e);
        }
    }

}
