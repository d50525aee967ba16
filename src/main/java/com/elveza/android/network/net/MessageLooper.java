/*
 * Abstract runnable base that gives each loop a logger named after its server channel and a
 * listener list matched by identity, guarded by synchronizing on the list itself. Subclasses
 * supply run(); RequestWorker calls hasListener before it delivers a result.
 */
package com.elveza.android.network.net;

import com.elveza.android.network.request.ResponseListener;
import com.elveza.android.network.server.ServerNode;
import com.elveza.android.util.log.NamedLogger;
import com.elveza.android.util.log.LoggerFactory;

import java.util.ArrayList;
import java.util.List;

public abstract class MessageLooper implements Runnable
{
    private final String loopName = "EmNetMsgLooper";
    private String serverName;
    protected NamedLogger logger;

    protected List<ResponseListener> listeners;

    public MessageLooper( int serverType )
    {
        serverName = ServerNode.channelName( serverType );
        listeners = new ArrayList<ResponseListener>();
        // getLoopName can be overridden, so a subclass override runs here before the subclass's
        // own fields are assigned; RequestWorker therefore builds its logger again after setting
        // workerId.
        logger = LoggerFactory.getLogger( getLoopName() );
    }

    protected String getLoopName()
    {
        return loopName + ":" + serverName;
    };

    public void addListener( ResponseListener listener )
    {
        synchronized ( listeners )
        {
            for ( int i = 0; i < listeners.size(); i++ )
            {
                if ( listener == listeners.get( i ) )
                {
                    return;
                }
            }
            listeners.add( listener );
        }
    }

    public void removeListener( ResponseListener listener )
    {
        synchronized ( listeners )
        {
            for ( int i = 0; i < listeners.size(); i++ )
            {
                if ( listener == listeners.get( i ) )
                {
                    // The post-decrement steps back so the element shifted into slot i is still
                    // checked, which removes every identical entry.
                    listeners.remove( i-- );
                }
            }
        }
    }

    public boolean hasListener( ResponseListener listener )
    {
        synchronized ( listeners )
        {
            for ( ResponseListener l : listeners )
            {
                if ( l == listener )
                {
                    return true;
                }
            }
            return false;
        }
    }
}
