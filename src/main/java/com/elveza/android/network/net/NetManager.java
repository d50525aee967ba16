/*
 * Singleton that owns three ServerConnection sockets at indexes 0, 1 and 2 (ids 1, 2, 4), plus two
 * ThreadedRequestManagers, one for bulk/HTTP traffic and one for image traffic. The constructor
 * picks server addresses and builds the connections, and each connection starts its own send
 * thread. sendRequest attaches the listener as meta and routes the request by class to one of
 * these five queues, or reports a network error at once when neither network flag is set. The
 * server lookup methods all read the active ServerGroup of the connection at index 0.
 */
package com.elveza.android.network.net;

import android.accounts.NetworkErrorException;

import com.elveza.android.network.request.BulkRequest;
import com.elveza.android.network.request.HttpRequest;
import com.elveza.android.network.request.ImageRequest;
import com.elveza.android.network.request.MultiPacket;
import com.elveza.android.network.request.NewServerPacket;
import com.elveza.android.network.request.OldServerPacket;
import com.elveza.android.network.request.PacketGroup;
import com.elveza.android.network.request.Request;
import com.elveza.android.network.request.RequestError;
import com.elveza.android.network.request.ResponseListener;
import com.elveza.android.network.server.ServerAddress;
import com.elveza.android.network.server.ServerNode;
import com.elveza.android.util.log.NamedLogger;
import com.elveza.android.util.log.LoggerFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Internet client
 */
public class NetManager {
    private final int connectionCount = 3; // Connections managed by NetManager

    /**
     * Paired by index with the address array in the constructor, and matching the types 1, 2 and 4
     * that getServerByType maps to indexes 0, 1 and 2.
     */
    public static final int[] connectionIds = {1, 2, 4};

    /*
     * all the connection
     */
    private ServerConnection[] connections;

    //大数据请求channel
    private ThreadedRequestManager bulkConnection;
    //推送channel
    private ThreadedRequestManager pushConnection;

    private final String logTag = "EmNetManager";
    /**
     * Static but assigned in the constructor, so it is only usable once the first instance has
     * been built.
     */
    private static NamedLogger logger;
    /**
     * Created eagerly when the class loads; the constructor runs here and sets the logger.
     */
    private static NetManager instance = new NetManager();

    private Boolean initialized;

    /**
     * The instance exists from class load, so the null branch is only a fallback, checked again
     * under the class lock in createInstance.
     */
    public static NetManager getInstance() {
        if (instance == null) {
            createInstance();
        }
        return instance;
    }

    private static synchronized void createInstance() {
        if (instance == null) {
            logger.info("emnetManager gc");
            instance = new NetManager();
        }
    }

    private NetManager() {
        try {
            logger = LoggerFactory.getLogger(logTag);
            // Sized from connectionIds (3), which must match the three addresses built below.
            connections = new ServerConnection[connectionIds.length];
            logger.info("default url:" + ServerConfig.linuxServer + " " + ServerConfig.windowsServer + " " + ServerConfig.historyServer);
            // Must run before the addresses are read below, because it overwrites the three
            // ServerConfig fields they come from. In debug mode the addresses already set in
            // ServerConfig (a chosen server) are kept.
            if (!ServerConfig.isDebugMode) {
                randomizeServers();
            }
            ServerAddress[] addresses = {
                    new ServerAddress(ServerConfig.linuxServer),
                    new ServerAddress(ServerConfig.windowsServer),
                    new ServerAddress(ServerConfig.historyServer)
            };
            for (int i = 0; i < connections.length; i++) {
                // Each ServerConnection starts its send thread inside its constructor, so sockets
                // begin connecting here.
                connections[i] = new ServerConnection(addresses[i].getHost(), addresses[i].getPort(), connectionIds[i]);
            }

            bulkConnection = new ThreadedRequestManager(8, 3);//大数据请求队列
            pushConnection = new ThreadedRequestManager(8, 3);//推送队列
            initialized = false;
        } catch (Exception e) {
            // A failure is only logged, so later fields may be left null.
            logger.error(e, e);
        }
    }

    /**
     * 随机获得线上可用主机和备份主机的地址
     */
    private static final void randomizeServers() {
        // Each role picks one entry at random: with two entries, Math.random() = 0.73 gives (int)
        // 1.46 = 1, the second entry.
        String[] linuxServers = {"203.0.113.6:2860", "203.0.113.15:2860"};
        String[] windowsServers = {"203.0.113.4:1862", "203.0.113.16:1862"};
        String[] historyServers = {"203.0.113.7:1861"};
        ServerConfig.linuxServer = linuxServers[(int) (Math.random() * linuxServers.length)];
        ServerConfig.windowsServer = windowsServers[(int) (Math.random() * windowsServers.length)];
        ServerConfig.historyServer = historyServers[(int) (Math.random() * historyServers.length)];
        logger.info("initialize random server,"
                + " linux:" + ServerConfig.linuxServer
                + ", windows:" + ServerConfig.windowsServer
                + ",history:" + ServerConfig.historyServer);
    }

    /**
     * Index 2 is the connection built from historyServer.
     */
    public void sendViaHistory(Request request, boolean isRetry) {
        int index = 2;
        connections[index].addRequest(request, isRetry);
    }

    public void sendViaLinux(Request request, boolean isRetry) {
        connections[0].addRequest(request, isRetry);
    }

    public void sendViaWindows(Request request, boolean isRetry) {
        connections[1].addRequest(request, isRetry);
    }

    public void sendViaBulk(Request request, boolean isRetry) {
        bulkConnection.addRequest(request, isRetry);
    }

    public void sendViaPush(Request request, boolean isRetry) {
        pushConnection.addRequest(request, isRetry);
    }

    /**
     * @deprecated use {@link #removeListener(ResponseListener)}
     */
    @Deprecated
    public void cancelRequest(ResponseListener listener) {
        removeListener(listener);
    }

    /**
     * Hands the listener to addListener on all five queues; resumeListener passes it to
     * removeListener, and addListener below calls clearRequestsFor instead.
     */
    public void removeListener(ResponseListener listener) {
        for (int i = 0; i < connections.length; i++) {
            connections[i].addListener(listener);
        }
        bulkConnection.addListener(listener);
        pushConnection.addListener(listener);
    }

    public void resumeListener(ResponseListener listener) {
        for (int i = 0; i < connections.length; i++) {
            connections[i].removeListener(listener);
        }
        bulkConnection.removeListener(listener);
        pushConnection.removeListener(listener);
    }

    public void addListener(ResponseListener listener) {
        for (int i = 0; i < connections.length; i++) {
            connections[i].clearRequestsFor(listener);
        }
        bulkConnection.clearRequestsFor(listener);
        pushConnection.clearRequestsFor(listener);
    }

    /**
     * 根据服务器类型获取服务器
     *
     * @param type 服务器类型
     * @return 对应类型的服务器，类型未知时为null
     */
    public ServerNode getServerByType(int type) {
        // Type 3 prefers the locked server and otherwise makes a weighted random pick; 1, 2 and 4
        // give the current server of connection 0, 1 or 2; 5 builds a new local node; any other
        // type returns null.
        ServerNode server = null;
        switch (type) {
            case 3:
                server = getLockedServer();
                if (server == null) {
                    server = pickRandomServer();
                }
                break;
            case 1:
                server = connections[0].getCurrentServer();
                break;
            case 2:
                server = connections[1].getCurrentServer();
                break;
            case 4:
                server = connections[2].getCurrentServer();
                break;
            case 5:
                server = new ServerNode(ServerConfig.localServerIp, ServerConfig.localServerPort, 5);
                break;
        }
        return server;
    }

    /**
     * 服务器列表锁定时返回列表中的首个服务器，否则返回null
     */
    public ServerNode getLockedServer() {
        // Returns the first type-3 server of connection 0's list, but only when isServerLocked
        // reports getAllowAll as true.
        ServerNode server = null;
        ServerGroup serverList = connections[0].getActiveServerList();
        if (!isServerLocked()) {
            logger.info("server info is unlocked");
        } else {
            server = serverList.firstServer(3);
            if (server == null) {
                logger.info("servers are locked, but the server info is unlocked, get it at random");
            } else {
                logger.info("server info is locked, " + server);
            }
        }
        return server;
    }

    /**
     * 根据可用服务器列表和随机服务器按照权重获得主机
     */
    private ServerNode pickRandomServer() {
        // Weighting works by repetition: weights 3, 5 and 2 fill a 10-entry list, so the weight-5
        // server is drawn half the time.
        List<ServerNode> serverList = new ArrayList<>();
        ServerGroup activeList = connections[0].getActiveServerList();
        if (activeList != null) {
            List<ServerNode> allowedList = activeList.listAllowed(3);
            if (allowedList != null) {
                for (ServerNode allowedServer : allowedList) {
                    for (int i = 0; i < allowedServer.getWeight(); i++) {
                        serverList.add(allowedServer);
                    }
                }
                if (serverList.size() > 0) {
                    logger.info("get server from server list");
                    int index = (int) (Math.random() * serverList.size());
                    return serverList.get(index);
                }
            }
        }
        // Reached when there is no active list, listAllowed returns null, or every allowed weight
        // is zero; the list is still empty then, so only the configured table counts.
        logger.info("get server from local");
        for (Map.Entry<ServerNode, String> entry : ServerConfig.serverWeights.entrySet()) {
            ServerNode server = entry.getKey();
            // Weights are kept as strings in ServerConfig and parsed on every pick.
            int weight = Integer.parseInt(entry.getValue());
            for (int i = 0; i < weight; i++) {
                serverList.add(server);
            }
        }
        int index = (int) (Math.random() * serverList.size());
        return serverList.get(index);
    }

    /**
     * 根据服务器类型主机host:port获取指定主机
     *
     * @param destination 主机host:port
     * @param type        请求包服务器类型
     */
    public String resolveServer(String destination, int type) {
        // Splits "host:port", so "h:80" asks for host h and port 80. A missing colon, a
        // non-numeric port or a null list or server all land in the catch and return null.
        ServerGroup toServer = connections[0].getActiveServerList();
        String dest = null;
        try {
            ServerNode server = toServer.findNextServer(destination.split(":")[0], Integer.valueOf(destination.split(":")[1]), type);
            dest = server.getHost() + ":" + server.getPort();
        } catch (Exception e) {
            dest = null;
        }
        return dest;
    }

    /**
     * 根据服务类型和重试标志发送数据包
     */
    public void sendRequest(Request request, boolean isRetry, ResponseListener listener) {
        // Only the two static network flags are checked. HTTP/bulk and image requests go to the
        // thread managers; a PacketGroup is split into its children, each routed by its own class.
        if (ServerConfig.wifiAvailable || ServerConfig.mobileAvailable) {
            if (request instanceof HttpRequest || request instanceof BulkRequest) {
                request.setMeta(listener);
                sendViaBulk(request, isRetry);
            } else if (request instanceof PacketGroup) {
                List<Request> requestList = request.getChildren();
                // A group without children is sent as itself; a PacketGroup is not one of the
                // three packet classes, so it then matches no branch and goes nowhere.
                if (requestList == null) {
                    requestList = new ArrayList<Request>();
                    requestList.add(request);
                }
                for (int i = 0; i < requestList.size(); i++) {
                    request = requestList.get(i);
                    // The listener is set on each child rather than the group, since the send
                    // thread reads it from the request it dequeues.
                    request.setMeta(listener);
                    if (request instanceof NewServerPacket) {
                        sendViaLinux(request, isRetry);
                    } else if (request instanceof OldServerPacket) {
                        sendViaWindows(request, isRetry);
                    } else if (request instanceof MultiPacket) {
                        sendViaHistory(request, isRetry);
                    }
                }
            } else if (request instanceof ImageRequest) {
                request.setMeta(listener);
                sendViaPush(request, isRetry);
            }
        } else {
            logger.info("no network found!!!");
            // Nothing is queued; the listener gets a RequestError whose url is the request id.
            if (listener != null) {
                RequestError error = new RequestError(null);
                error.setUrl(request.getId());
                listener.exception(new NetworkErrorException("目前网络不可用"), error);
            }
        }
    }

    /**
     * Reads the allow-all flag of connection 0's active list.
     */
    public boolean isServerLocked() {
        ServerGroup serverList = connections[0].getActiveServerList();
        return serverList.getAllowAll();
    }
}
