/*
 * Global mutable settings: network availability flags, debug, https and proxy switches,
 * "host:port" server strings, and a weighted fallback server table. NetManager reads the linux,
 * windows and history strings when it starts, and overwrites them first unless isDebugMode is set.
 * The static block fills the weight map and the two fixed tier arrays.
 */
package com.elveza.android.network.net;

import com.elveza.android.network.server.ServerNode;

import java.util.HashMap;
import java.util.Map;

public class ServerConfig {
    /** 调试模式 */
    public static boolean isDebugMode = false;
    /** 是否使用https */
    public static boolean httpsEnabled = true;

    /** wifi连接状态 */
    public static boolean wifiAvailable = true;
    /** 手机网络连接状态 */
    public static boolean mobileAvailable = true;

    /** 是否使用代理 */
    public static boolean proxyEnabled = false;
    /** 代理设置 host:port */
    public static String proxyAddress = "";

    /** 服务器地址 */
    public static final String[] serverAddresses =
            new String[]{"203.0.113.1:2860", "203.0.113.2:2860", "203.0.113.3:1861"};

    /**
     * "host:port" read by NetManager at startup; randomizeServers replaces it outside debug mode.
     */
    public static String windowsServer = "203.0.113.4:1862";

    /**
     * backupServer below copies this string when the class loads, so changing httpServer later
     * does not change backupServer.
     */
    public static String httpServer = "203.0.113.5:80";

    /** 备用服务器地址 */
    public static String backupServer = httpServer;

    /** linux服务器地址 */
    public static String linuxServer = "203.0.113.6:2860";

    /** 历史数据服务器地址 */
    public static String historyServer = "203.0.113.7:1861";

    /** 交易接口地址 */
    public static String tradeApiUrl = "https://tradeapi.example/";


    /** 消息服务器 */
    public static String msgHost = "msg.example";

    /** 消息服务器端口（XMPP） */
    public static int msgPort = 5222;

    /** 本地服务器地址 */
    public static String localServerIp = "172.16.40.249";

    /**
     * Used with localServerIp to build the type-5 node in getServerByType.
     */
    public static int localServerPort = 1862;

    /** 系统类型 */
    public static String platformName = "Android";

    /** SSO host */
    public static final String[] ssoHosts = {"sso.example"};

    /** 服务器及其权重 */
    public static Map<ServerNode, String> serverWeights = new HashMap<>();

    /**
     * Final and assigned only in the static block; all entries are type 6 nodes on port 80.
     */
    public static final ServerNode[] tier1Servers;
    public static final ServerNode[] tier2Servers;

    static {
        // Fallback weights 3, 5 and 2 (total 10) for pickRandomServer, which parses the strings as
        // ints.
        serverWeights.put(new ServerNode("203.0.113.8", 80, 3), "3");
        serverWeights.put(new ServerNode("203.0.113.5", 80, 3), "5");
        serverWeights.put(new ServerNode("203.0.113.9", 80, 3), "2");

        //一级服务器
        tier1Servers = new ServerNode[]{
                new ServerNode("203.0.113.10", 80, 6),
        };

        //二级服务器
        tier2Servers = new ServerNode[]{
                new ServerNode("203.0.113.11", 80, 6),
                new ServerNode("203.0.113.12", 80, 6),
                new ServerNode("203.0.113.13", 80, 6),
                new ServerNode("203.0.113.14", 80, 6),
        };
    }

    /**
     * 判断某个url是否为一个sso地址
     */
    public static boolean isSsoHost(String url) {
        // Substring match, so a url containing an SSO host anywhere counts; null returns false.
        boolean isSsoHost = false;
        if (url != null) {
            for (int i = 0; i < ssoHosts.length; i++) {
                if (url.contains(ssoHosts[i])) {
                    isSsoHost = true;
                    break;
                }
            }
        }
        return isSsoHost;
    }
}
