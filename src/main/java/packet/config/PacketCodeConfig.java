package packet.config;

import java.util.HashSet;
import java.util.Set;

/**
 * Which socket packet codes PacketGroup sends to the new (linux) server and which to the history
 * (multi-packet) server; every other code goes to the old (windows) server. A builder with its own
 * server type set bypasses these lists.
 */
public class PacketCodeConfig {
    /** Codes answered by the new server. */
    public static final Set<Integer> newServerCodes = new HashSet<Integer>();

    /** Codes answered by the history server. */
    public static final Set<Integer> multiPacketCodes = new HashSet<Integer>();
}
