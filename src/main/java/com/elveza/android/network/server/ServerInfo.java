/*
 * Adds a server type to an address and provides static lists of known codes, plus functions that
 * map network, operator, channel and server-type codes to labels. channelName gives the short
 * ASCII tags that MessageLooper and RequestManager put into logger names, reaching it through
 * ServerNode, which inherits it. Equality and hashing extend the address's own with the server
 * type, and toString appends operator, charge and type labels to the address text.
 */
package com.elveza.android.network.server;

public class ServerInfo extends ServerAddress
{
    /**
     * Each list holds codes that a label function below handles: wirelessTypes matches
     * networkName, operatorCodes matches operatorChar, chargeTypes matches the charge switch in
     * toString, and fullServiceTypes and freeTypes match channelName and serverTypeName.
     */
    public static final int[] wirelessTypes = { 1, 2 };

    public static final int[] operatorCodes = { 1, 2, 3, 4, 5, 9 };

    public static final int[] chargeTypes = { 1, 2 };

    public static final int[] fullServiceTypes = { 1, 2, 3, 4, 5, 6 };

    public static final int[] freeTypes = { 11 };

    /**
     * operator and chargeType start at 0, which both operatorChar and the charge switch map to
     * their default label.
     */
    private int operator = 0;
    private int chargeType = 0;
    private int serverType = 0;

    public ServerInfo( String host, int port, int type )
    {
        super( host, port );
        this.serverType = type;
    }

    public int getServerType()
    {
        return serverType;
    }

    public int getOperator()
    {
        return operator;
    }

    @Override
    public String toString()
    {
        StringBuffer sb = new StringBuffer();

        // These labels are appended after the address's own toString, so the result begins with
        // the bracketed host and port.
        sb.append( "][运营商:" );
        sb.append( operatorChar( operator ) );

        sb.append( "][计费情况:" );
        switch ( chargeType )
        {
            case 1:
                sb.append( "收费" );
                break;

            case 2:
                sb.append( "免费" );
                break;

            default:
                sb.append( "未知" );
                break;
        }
        sb.append( "][服务器类型:" ).append( serverTypeName( serverType ) ).append( "]" );

        return super.toString() + sb.toString();
    }

    public static String networkName( int type )
    {
        String result;
        switch ( type )
        {
            case 1:
                result = "移动网络";
                break;

            case 2:
                result = "无线网络";
                break;

            default:
                result = "未知网络";
                break;
        }

        return result;
    }

    public static String operatorChar( int operatorCode )
    {
        String result;

        switch ( operatorCode )
        {
            case 1:
                result = "移";
                break;

            case 2:
                result = "网";
                break;

            case 3:
                result = "电";
                break;

            case 4:
                result = "铁";
                break;

            case 5:
                result = "教";
                break;

            case 9:
                result = "测";
                break;

            default:
                result = "未知";
                break;
        }

        return result;
    }

    /**
     * Codes with no case, such as 0 or 7, give "unknown"; for example, worker 0 on type 8 logs as
     * EmNetMsgLooper:http #0.
     */
    public static String channelName( int channel )
    {
        String ch = "unknown";

        switch ( channel )
        {
            case 1:
                ch = "linux";
                break;

            case 2:
                ch = "windows";
                break;

            case 3:
                ch = "info";
                break;

            case 4:
                ch = "history";
                break;

            case 6:
                ch = "passport";
                break;

            case 5:
                ch = "push";
                break;

            case 8:
                ch = "http";
                break;

            case 11:
                ch = "jj";
                break;
        }

        return ch;
    }

    /**
     * Covers the same codes as channelName (1 to 6, 8 and 11) but returns display labels instead
     * of ASCII tags.
     */
    public static String serverTypeName( int serverType )
    {
        String result;
        switch ( serverType )
        {
            case 1:
                result = "沪深行情";
                break;
            case 2:
                result = "外盘行情";
                break;
            case 3:
                result = "资讯";
                break;
            case 4:
                result = "历史";
                break;
            case 6:
                result = "通行证";
                break;
            case 5:
                result = "推送";
                break;
            case 11:
                result = "基金";
                break;
            case 8:
                result = "http";
                break;
            default:
                result = "未知";
                break;
        }
        return result;
    }

    public String getOperatorName()
    {
        return ServerInfo.operatorChar( operator );
    }

    @Override
    public int hashCode()
    {
        final int prime = 31;
        // Folds serverType into the address hash as 31 * super.hashCode() + serverType, in line
        // with equals.
        int result = super.hashCode();
        result = prime * result + serverType;
        return result;
    }

    @Override
    public boolean equals( Object obj )
    {
        if ( this == obj )
            return true;
        // super.equals already rejects null and a different class, so the class check and the cast
        // that follow cannot fail.
        if ( !super.equals( obj ) )
            return false;
        if ( getClass() != obj.getClass() )
            return false;
        ServerInfo other = (ServerInfo) obj;
        if ( serverType != other.serverType )
            return false;
        return true;
    }
}
