/*
 * Base request queue for one server channel. addRequest checks a request against the requests
 * workers are running and against the pending list, then drops it, merges it into a matching
 * pending entry, or queues it; pollRequest hands pending requests out from the head. The pending
 * list object is the lock that every list change takes, and TimeoutCleanupTask synchronizes on the
 * same object. Listener registration is passed to the looper, and per-worker handled slots are set
 * and cleared around each execution through setHandledRequest and clearHandledRequest.
 */
package com.elveza.android.network.net;

import com.elveza.android.network.request.Request;
import com.elveza.android.network.request.ResponseListener;
import com.elveza.android.network.server.ServerNode;
import com.elveza.android.util.log.NamedLogger;
import com.elveza.android.util.log.LoggerFactory;

/**
 * 所有的网络包都应该放入指定的RequestManager中
 */
public abstract class RequestManager
{
    private final String managerName = "EmNet";
    private String name = "";
    protected long startTime;
    protected NamedLogger logger;

    public long elapsedSeconds()
    {
        // Integer division truncates: 2999 ms since startTime gives 2.
        return ( System.currentTimeMillis() - startTime ) / 1000;
    }

    protected EmMessageList messages;
    protected MessageLooper looper;
    private Thread thread;

    public RequestManager( int serverType, int numberofthread )
    {
        name = ServerNode.channelName( serverType );
        // Sized so that each worker thread has its own handled-request slot.
        messages = new EmMessageList( numberofthread );
        logger = LoggerFactory.getLogger( getName() );
    }


    public void startLooper()
    {
        thread = new Thread( looper );
        thread.start();
    }


    protected String getName()
    {
        return managerName + ":" + name;
    }

    /**
     * add the new message
     */
    @SuppressWarnings( "rawtypes" )
    public boolean addRequest( Request msg, boolean resend )
    {
        boolean returned = false;

        // check if it's null
        if ( msg == null )
        {
            logger.debug( "who has sent an empty request??" );
            return returned;
        }

        // compare it with the executing message list
        Request[] currentHandledRequests = messages.getCurrentHandledRequests();
        // This scan runs outside the list lock and reads slots that workers write at the same
        // time; a request counts as a duplicate only when it is equal and carries the very same
        // listener object.
        if ( currentHandledRequests != null )
        {
            for ( int i = 0; i < currentHandledRequests.length; i++ )
            {
                Request o = currentHandledRequests[i];
                if ( o == null )
                {
                    logger.debug( "there is no sending request!!" );
                    continue;
                }

                if ( !o.equals( msg ) || o.getMeta() != msg.getMeta() )
                {
                    logger.debug( "this request is not the same as the one of the requests which has not come back!! compare it from the message list. " + i + ":" +
                            "self:" + msg.getId() + " target:" + o.getId() );
                    continue;
                }

                logger.debug( "this request #" + i + " is same as the one of the requests which has not come back!! ignore it. " + i + ":" + msg.getId() );
                // Returns false, so ThreadedRequestManager starts no thread for a request that is
                // already in flight.
                return returned;
            }
        }

        synchronized ( messages )
        {
            // compare it with the pending message list
            for ( int i = 0; i < messages.size(); i++ )
            {
                Request o = messages.get( i );

                // Pending entries with no listener, or with a different listener instance, never
                // match, so requests without a listener are never merged.
                if ( o.getMeta() == null || o.getMeta() != msg.getMeta() )
                {
                    logger.debug( "it's not the same listener" );
                    if ( o.getMeta() != null && msg.getMeta() != null )
                    {
                        logger.debug( o.getMeta().getClass().getSimpleName() + " " + msg.getMeta().getClass().getSimpleName() );
                    }
                    continue;
                }

                if ( o.equals( msg ) )
                {
                    logger.debug( "find same message in the list, so ignore this request" );
                    return returned;
                }
                else if ( o.getIdList() == null )
                {
                    logger.debug( "request types must not be null", new NullPointerException() );
                    continue;
                }
                else if ( o.getIdList().equals( msg.getIdList() ) )
                {
                    if ( resend )
                    {
                        o.setStartTime( msg.getStartTime() );
                        logger.debug( "this is a \"resent\" message, but there is a similar message in the list, so ignore it." );
                    }
                    else
                    {
                        messages.set( i, msg );
                        logger.debug( "find similar message, so replace the old one." );
                    }
                    // Both merge paths return false because no new entry was added.
                    return returned;
                }
            }
            // A resend goes to the head, so the next pollRequest returns it; both branches use
            // EmMessageList's add, which stamps the response time.
            if ( resend )
                messages.add( 0, msg );
            else
                messages.add( msg );
            logger.debug( "add new message to list, the message list size is " + messages.size() );
            returned = true;
        }

        return returned;
    }

    /*
     * get and remove a request from the head of the list
     */
    public Request pollRequest()
    {
        synchronized ( messages )
        {
            Request msg = null;
            if ( messages.size() > 0 )
            {
                // Returns null on an empty list; a worker treats null as taken by another worker
                // and checks for work again.
                msg = messages.remove( 0 );
            }
            return msg;
        }
    }

    /**
     * 清除该listener监听的异常请求
     */
    @SuppressWarnings( "rawtypes" )
    public void clearRequestsFor( ResponseListener listener )
    {
        synchronized ( messages )
        {
            // Matches by listener identity; a null listener removes nothing because entries with a
            // null listener are skipped, and i-- keeps the index on the element shifted into
            // place.
            for ( int i = 0; i < size(); i++ )
            {
                Request msg = messages.get( i );
                ResponseListener httpl = msg.getMeta();
                if ( httpl == null || httpl != listener )
                    continue;
                logger.debug( "clear message " + msg + ", with httplistener " + msg.getMeta().getClass().getSimpleName() );
                messages.remove( i-- );
            }
        }
    }

    public int size()
    {
        return messages.size();
    }


    public void addListener( ResponseListener listener )
    {
        looper.addListener( listener );
    }

    public void removeListener( ResponseListener listener )
    {
        looper.removeListener( listener );
    }


    public void clearHandledRequest( int requestIndex )
    {
        messages.removeCurrentHandledRequest( requestIndex );
    }

    public void setHandledRequest( Request request, int requestIndex )
    {
        messages.setCurrentHandledRequest( request, requestIndex );
    }

}
