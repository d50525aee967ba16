/*
 * Host and port pair whose equality and hash cover both fields.
 */
package com.elveza.android.network.server;

public class ServerAddress
{
    private String host;
    private int port;

    public ServerAddress(String host, int port)
    {
        this.host = host;
        this.port = port;
    }

    /**
     * Splits on ':' and uses the first two parts: "h:80" gives host h and port 80, "a:1:2" ignores
     * the third part, and input with no colon throws ArrayIndexOutOfBoundsException.
     */
    public ServerAddress(String hostAndPort)
    {
        String[] sa = hostAndPort.split(":");
        host = sa[0];
        port = Integer.parseInt(sa[1]);
    }

    public String getHost()
    {
        return host;
    }

    public int getPort()
    {
        return port;
    }


    public String toAddressString()
    {
        return host + ":" + port;
    }

    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = 1;
        // A null host hashes as 0, in line with equals, which treats two null hosts as equal.
        result = prime * result + ( ( host == null ) ? 0 : host.hashCode() );
        result = prime * result + port;
        return result;
    }

    @Override
    public boolean equals( Object obj )
    {
        if ( this == obj )
            return true;
        if ( obj == null )
            return false;
        // Exact class comparison, so a ServerInfo never equals a plain ServerAddress with the same
        // host and port.
        if ( getClass() != obj.getClass() )
            return false;
        ServerAddress other = (ServerAddress) obj;
        if ( host == null )
        {
            if ( other.host != null )
                return false;
        }
        else if ( !host.equals( other.host ) )
            return false;
        if ( port != other.port )
            return false;
        return true;
    }


    @Override
    public String toString()
    {
        return "[服务器地址:" + host + " 端口:" + port + "]";
    }
}
