/*
 * Server entry that adds a measured latency, a priority and a weight, sorts its latency into
 * unmeasured, reachable, fast or timed out, and orders nodes by priority and then by latency.
 * compareTo casts its argument, so sorting alongside objects of other types throws
 * ClassCastException.
 */
package com.elveza.android.network.server;

public class ServerNode extends ServerInfo implements Comparable
{
    private int priority;
    private long latency;
    private int weight;

    public boolean selected = false;

    @Override
    public int compareTo( Object another )
    {
        return compareWith( (ServerNode) another );
    }

    public ServerNode( String host, int port, int type )
    {
        super( host, port, type );
    }

    public int getWeight()
    {
        return this.weight;
    }

    public long getLatency()
    {
        return this.latency;
    }

    /**
     * A latency of 0 or less reads as not measured, above 5000 ms as timed out, and anything else
     * as the number itself.
     */
    public String latencyText()
    {
        if ( isReachable() )
        {
            return "" + this.latency;
        }
        else if ( latency > 5000L )
        {
            return "超时";
        }
        else
        {
            return "未测速";
        }
    }

    public int getPriority()
    {
        return priority;
    }

    public int compareWith( ServerNode node )
    {
        // Latency is compared only when priorities are equal.
        int rs = comparePriority( node );

        if ( rs == 0 )
            rs = compareLatency( node );

        return rs;
    }

    private int compareLatency( ServerNode node )
    {
        // A node that has not been measured (latency <= 0) sorts after a measured one; two
        // unmeasured nodes compare as equal.
        int rs = ( latency > 0 ? 0 : 1 ) - ( node.getLatency() > 0 ? 0 : 1 );

        // Both measured: the smaller latency sorts first, so 80 against 120 gives -1, and equal
        // latencies give 0.
        if ( rs == 0 && latency > 0 )
        {
            if ( this.latency > node.getLatency() )
            {
                rs = 1;
            }
            else if ( this.latency < node.getLatency() )
            {
                rs = -1;
            }
        }

        return rs;
    }

    private int comparePriority( ServerNode node )
    {
        // Subtraction, so a lower priority value sorts first.
        return this.priority - node.getPriority();
    }

    public String toString()
    {
        StringBuffer sb = new StringBuffer();

        sb.append( "[服务器延迟:" );
        sb.append( latencyText() );

        sb.append( "][服务器权重:" );
        sb.append( weight );

        sb.append( "][优先级:" );
        sb.append( priority );
        sb.append( "]" );

        return super.toString() + sb.toString();
    }

    // 以特定的格式化字符串显示
    public String toDisplayString()
    {
        return getHost() + ":" + getPort() + " " + getServerType() + " " + getLatency();
    }

    public boolean isTimeout()
    {
        return this.latency > 5000L;
    }

    /**
     * Reachable means 1 to 5000 ms inclusive; isFast narrows that to below 200 ms.
     */
    public boolean isReachable()
    {
        return ( this.latency > 0 && !isTimeout() );
    }

    public boolean isFast()
    {
        return ( isReachable() && this.latency < 200 );
    }

    /**
     * Copies only the latency; a null node leaves it unchanged.
     */
    public void copyLatencyFrom( ServerNode node )
    {
        if ( node != null )
        {
            this.latency = node.getLatency();
        }
    }
}
