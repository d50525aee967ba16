/*
 * Holds the pending request queue as an ArrayList whose two add methods stamp each request's
 * response time with the current clock, which TimeoutCleanupTask later compares with to expire
 * stale entries. Alongside the queue it keeps one slot per worker thread for the request that
 * worker is running, so RequestManager.addRequest can reject duplicates of in-flight requests.
 */
package com.elveza.android.network.net;

import com.elveza.android.network.request.Request;

import java.util.ArrayList;

public class EmMessageList extends ArrayList<Request>
{
    private static final long serialVersionUID = 1L;

    /**
     * Indexed by worker id, from 0 to numberOfThreads-1; a null slot means that worker is not
     * running a request.
     */
    private Request[] currentHandledRequests;

    public EmMessageList( int numberOfThreads )
    {
        super();

        currentHandledRequests = new Request[numberOfThreads];
    }

    public Request[] getCurrentHandledRequests()
    {
        return currentHandledRequests;
    }

    public void setCurrentHandledRequests( Request[] currentHandledRequests )
    {
        this.currentHandledRequests = currentHandledRequests;
    }

    public void setCurrentHandledRequest( Request currentHandledRequest, int index )
    {
        this.currentHandledRequests[index] = currentHandledRequest;
    }

    public void removeAllCurrentHandledRequests()
    {
        for ( int i = 0; i < currentHandledRequests.length; i++ )
        {
            currentHandledRequests[i] = null;
        }
    }

    public void removeCurrentHandledRequest( int index )
    {
        currentHandledRequests[index] = null;
    }

    @Override
    public boolean add( Request msg )
    {
        msg.setResponseTime( System.currentTimeMillis() );
        return super.add( msg );
    }

    @Override
    public void add( int index, Request msg )
    {
        msg.setResponseTime( System.currentTimeMillis() );
        super.add( index, msg );
    }
}
