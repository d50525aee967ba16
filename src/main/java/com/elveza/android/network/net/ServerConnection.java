/*
 * A SocketConnection whose target follows a current server taken from an active ServerGroup. The
 * constructor builds and starts its send thread. When a pending list is present, applyPendingList
 * (called by that thread on every pass) swaps it in through changeServerList, which chooses
 * whether to reconnect from timeout, lock, speed-tested and latency state. switchServer takes the
 * next server from the list, reconnects, notifies the list's listener, and after a failure waits
 * 300 ms and tries again, up to 15 times. Host, port and type are read from currentServer, so they
 * change after each switch.
 */
package com.elveza.android.network.net;

import com.elveza.android.network.server.ServerNode;

import java.util.concurrent.atomic.AtomicInteger;

public class ServerConnection extends SocketConnection {
    /**
     * With a 300 ms wait per failure this allows about 4.5 s of waiting, plus up to 15 s of
     * connect timeout per attempt.
     */
    private final int maxRetries = 15;
    /**
     * 当前服务器
     */
    private ServerNode currentServer;
    /**
     * 可用列表
     */
    private ServerGroup activeServerList;
    /**
     * 待选服务器列表
     */
    private ServerGroup pendingServerList;

    /**
     * Counts failed attempts across the recursive switchServer calls; it goes back to 0 when the
     * limit is reached.
     */
    private int retryCount = 0;
    /**
     * 服务器索引
     */
    private AtomicInteger serverIndex;

    /**
     * The base fields keep this first host and port, but the overrides below read currentServer
     * instead.
     */
    public ServerConnection(String host, int port, int connectionType) {
        super(host, port, connectionType);
        looper = new MessageSendThread(this, connectionType);
        currentServer = new ServerNode(host, port, connectionType);
        activeServerList = new ServerGroup();
        activeServerList.addServer(currentServer);
        serverIndex = new AtomicInteger(0);
        // Started last, because the thread's first connect calls getHost, which needs
        // currentServer.
        startLooper();
    }

    /**
     * 获取可用列表
     */
    public ServerGroup getActiveServerList() {
        return activeServerList;
    }

    /**
     * 获取主机（当前连接）
     */
    public ServerNode getCurrentServer() {
        return currentServer;
    }


    /**
     * 服务器列表更换
     *
     * @param onlyIfFailed true根据条件restart socket建立链接 false直接切换服务器
     * @return 是否切换了服务器
     */
    public boolean changeServerList(boolean onlyIfFailed) {
        // Expects pendingServerList to be non-null; both callers check for that first. The swap is
        // locked on the pending list object.
        logger.info("change server list!!" + "old list:"
                + activeServerList.describe() + ", new list:" + pendingServerList.describe());
        synchronized (pendingServerList) {
            activeServerList = pendingServerList;
            pendingServerList = null;
        }
        boolean changed = false;
        // Makes the next switch scan the new list from its start.
        resetIndex();
        ServerNode first = activeServerList.firstServer(getType());
        // With no first server of this type, nothing is switched and false is returned.
        if (first == null) {
            logger.info("first is null");
            return changed;
        }
        ServerNode synced = activeServerList.findServer(getHost(), getPort(), getType());
        logger.info("first:" + first.toDisplayString());
        logger.info("previous:" + currentServer.toDisplayString());
        if (synced == null)
            logger.info("current:null");
        else
            logger.info("current:" + synced.toDisplayString());
        // The checks run in order: a timed-out current server with a live first one, then a forced
        // switch, then a locked list, then an untested list, and finally a latency comparison.
        if (currentServer.isTimeout() && !first.isTimeout()) {
            logger.info("the current server is disconnected and the first one is available, change it now");
            changed = switchServer(null);
        } else if (!onlyIfFailed) {
            logger.info("disconnect the server!!");
            changed = switchServer(null);
        } else if (activeServerList.getAllowAll()) { //server is locked
            if (first.equals(currentServer)) {
                commitServerSelection();
                logger.info("lock server now, the target server is the same as the current one:" + getAddress());
                currentServer.copyLatencyFrom(first);
            } else {
                logger.info("lock and change server now");
                changed = switchServer(null);
            }
        } else if (!activeServerList.getSpeedTested()) { //server is not speed tested!!
            logger.info("the server list received is unmeasured!!,change server now ");
            changed = switchServer(null);
        } else {
            if (synced == null) { //当前主机不在服务器列表中
                logger.info("the current server is not in the latest server list:" + getHost() + ":" + getPort() + " " + getType());
            }
            if (first.equals(currentServer)) {
                logger.info("find the same address and port, no need to change server");
                currentServer.copyLatencyFrom(first);
            } else { // 连接改变
                logger.info("not the same as address and port");
                // When the current server is missing from the list or not fast, switchServer
                // compares its latency with the next candidate; a fast current server is kept and
                // only its latency is refreshed.
                if (synced == null || !synced.isFast()) {
                    //当前服务器速度不够快，连接到其他server
                    logger.info("the current lag is uncerticated");
                    logger.info("change server now!!");
                    changed = switchServer(synced);
                } else {
                    logger.info("the current server's lag is fast enough, no need to change server:" + synced.latencyText());
                    currentServer.copyLatencyFrom(synced);
                }
            }
        }
        return changed;
    }

    /**
     * 按顺序尝试切换server，失败时重试次数有限制
     *
     * @param synced 如果不为空的话，那么就会和它比较，看要不要切换
     * @return 是否连接新服务器成功
     */
    public boolean switchServer(ServerNode synced) {
        // Switches without comparing when synced is null or unreachable; otherwise only a
        // reachable next server under two-thirds of synced's latency wins. With synced at 300 ms
        // the limit is 200, so 150 switches and 250 does not.
        boolean changed = false;
        if (pendingServerList != null) {
            logger.info("find another change-server command, suspend current job");
            // A newly staged list takes priority over the current switch and forces a switch on
            // the new list.
            return changeServerList(false);
        } else {
            ServerNode next = activeServerList.nextServer(getType(), serverIndex);
            if (next == null) {
                logger.info("no available server found in the list!!!");
                return changed;
            }
            logger.info("find an available server in the list, try to connect it");
            try {
                if (synced == null) {
                    logger.info("change-server condition1:the current server is"
                            + " not in the lasest server list or the lasest server list is unmeasured or it is"
                            + " locked or the device disconnects to the server!!"
                            + "measured:" + activeServerList.getSpeedTested() + " locked:" + activeServerList.getAllowAll());
                    changeServer(next);
                    commitServerSelection();
                    logger.info("attempt to connect new server after many times, success!!");
                    return true;
                }
                if (!synced.isReachable()) {
                    logger.info("change-server condition2, the server is unmeasured or it is unreachable");
                    changeServer(next);
                    commitServerSelection();
                    logger.info("attempt to connect new server after many times, success!!");
                    return true;
                }
                if (next.isReachable() && next.getLatency() < synced.getLatency() * 2L / 3L) {
                    logger.info("change-server condition3, the next server's speed is less than two-thirds of the current's");
                    changeServer(next);
                    commitServerSelection();
                    logger.info("attempt to connect new server after many times, success!!");
                    return true;
                }
                logger.info("not meet the necessary condition:" + synced.getLatency() + " " + next.getLatency());
            } catch (Exception cause) {
                cause.printStackTrace();
                logger.error(cause, cause);
                logger.info("fail to shift new server, the server info is:" + next);
                try {
                    Thread.sleep(300);
                    retryCount++;
                } catch (InterruptedException e) {
                }
                if (retryCount < maxRetries)
                    return switchServer(synced);
                retryCount = 0;
            }
        }
        return changed;
    }

    /**
     * 从当前服务器的位置开始切换服务器,包括尝试连接
     */
    public boolean switchToNextServer() {
        // Puts the cursor at the current server's position so nextServer continues from it.
        int index = activeServerList.getServerIndex(getHost(), getPort(), getType());
        serverIndex.set(index);
        return switchServer(null);
    }

    /**
     * 用待选服务器列表替换当前服务器列表
     */
    public void applyPendingList() {
        if (pendingServerList != null)
            changeServerList(true);
    }

    /**
     * change server now
     */
    private void changeServer(ServerNode newServer) {
        logger.info("change server now, old server ip:" + getHost() + ", "
                + "port:" + getPort() + ",new server ip:" + newServer.getHost()
                + ", port:" + newServer.getPort());

        // Assigned before reconnect because connect reads the host and port through the overrides,
        // which read currentServer.
        currentServer = newServer;
        reconnect();
    }

    /**
     * 切换完成（重连完成后）
     */
    private void commitServerSelection() {
        // Tells the active list's listener, if any, that a switch happened.
        OnServerChangeListener checker = activeServerList.getListener();
        if (checker != null)
            checker.onServerChanged();
    }

    private void resetIndex() {
        serverIndex.set(0);
    }

    /**
     * These overrides make every address query follow currentServer.
     */
    @Override
    public String getHost() {
        return currentServer.getHost();
    }

    @Override
    public int getPort() {
        return currentServer.getPort();
    }

    @Override
    public int getType() {
        return currentServer.getServerType();
    }

    @Override
    public String getAddress() {
        return getHost() + ":" + getPort();
    }
}
