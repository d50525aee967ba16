/*
 * One worker loop of a ThreadedRequestManager. While the manager reports queued work, it polls a
 * request, records it in its handled slot, runs it on a separate RequestRunner thread bounded by a
 * join timeout, and delivers the result or the failure to the request's listener. A listener is
 * called only if it is registered on this worker and accepts the request's parent. Once the
 * handled slot is set, finally clears it, after which addRequest no longer treats that request as
 * in flight.
 */
package com.elveza.android.network.net;

import com.elveza.android.network.request.BinaryResponseHandler;
import com.elveza.android.network.request.HttpClient;
import com.elveza.android.network.request.ImageRequest;
import com.elveza.android.network.request.NetworkResponse;
import com.elveza.android.network.request.Request;
import com.elveza.android.network.request.RequestError;
import com.elveza.android.network.request.ResponseListener;
import com.elveza.android.util.log.LoggerFactory;

public class RequestWorker extends MessageLooper
{
    private ThreadedRequestManager manager;
    private int workerId;

    Request currentRequest = null;

    HttpClient httpClient;
    NetworkResponse response;
    private RequestRunner timeoutThread;
    boolean timedOut = false;

    public RequestWorker( ThreadedRequestManager manager, int serverType, int workerId )
    {
        super( serverType );
        this.manager = manager;
        // Each worker owns its client, and the runner thread reads it through this field.
        this.httpClient = new HttpClient();
        this.workerId = workerId;
        // Rebuilt now that workerId is set, so the logger name ends with the worker number.
        logger = LoggerFactory.getLogger( getLoopName() );
    }

    @Override
    protected String getLoopName()
    {
        return super.getLoopName() + " #" + workerId;
    }

    @Override
    public void run()
    {
        while ( manager.hasWorkFor( workerId ) )
        {
            this.currentRequest = this.manager.pollRequest();

            // A null poll means another worker emptied the list between hasWorkFor and
            // pollRequest, so the loop simply checks for work again.
            if ( currentRequest == null )
            {
                logger.debug( "the request has been removed" ); // 在取请求包的时候出现取不到值或者值为null的情况，查看前面的程序可以确认，逻辑走到这里，list的长度肯定是大于0，
                // 这里有可能是多线程容易出现的问题
                continue;
            }

            // A request with no id is dropped with no listener callback and never takes a handled
            // slot.
            if ( currentRequest.getId() == null )
            {
                logger.debug( "url is null..." );
                continue;
            }
            this.manager.setHandledRequest( currentRequest, workerId );
            logger.debug( "get and remove the first message from list,afterwards the message list size is " + this.manager.size() );

            ResponseListener listener = currentRequest.getMeta();
            try
            {
                logger.debug( "send length:" + currentRequest.getLength() );
                executeRequest();

                logger.debug( "receive length:" + response.getSize() );

                // For image requests the response is cast to BinaryResponseHandler, so any other
                // response type ends in a ClassCastException handled by the catch block; the image
                // is saved and its path set before the listener sees the response.
                if ( currentRequest instanceof ImageRequest )
                {
                    logger.debug( "find image request!!" );
                    ImageRequest imageRequest = (ImageRequest) currentRequest;
                    BinaryResponseHandler binaryResponseHandler = (BinaryResponseHandler) response;
                    binaryResponseHandler.saveImage( imageRequest );
                    binaryResponseHandler.setPath( imageRequest.getName() );
                }

                if ( hasListener( listener ) )
                {
                    if ( listener.acceptResponse( currentRequest.getParent() ) )
                    {
                        listener.completed( response );
                    }
                    else
                    {
                        logger.debug( "this response is out of date" );
                    }
                }
                else
                {
                    logger.debug( "callback is null or it does not belong to the reponse, ignore this reponse" );
                }
            }
            catch ( Exception e )
            {
                logger.debug( getLoopName(), e );
                // Failures pass the same registration and acceptResponse checks as successes. For
                // two fixed URL patterns the exception is replaced by one whose message is a
                // marker string, so the listener receives that marker instead of the original
                // cause.
                if ( hasListener( listener ) && listener.acceptResponse( currentRequest.getParent() ) )
                {
                    if ( currentRequest.getId().contains( "/auth/login" ) && !currentRequest.getId().contains( "sso.portal.example/auth/login" ) )
                    {
                        logger.debug( "special_login:" + currentRequest.getId() );
                        e = new Exception( "special_login" );
                    }
                    else if ( currentRequest.getId().contains( "stocks.portal.example/mystocks_mobile.php" ) )
                    {
                        logger.debug( "special_free_stock:" + currentRequest.getId() );
                        e = new Exception( "special_free_stock" );
                    }

                    // The error object carries only the request id as its URL.
                    RequestError error = new RequestError( null );
                    error.setUrl( currentRequest.getId() );
                    listener.exception( e, error );
                }
            }
            finally
            {
                currentRequest = null;
                this.manager.clearHandledRequest( workerId );
            }
        }
    }


    private void executeRequest() throws Exception
    {
        // Reset on every request because a failed runner sets it and the worker object is reused.
        timedOut = false;
        // Requests for which ServerConfig.isSsoHost is true always get a 10000 ms limit,
        // overriding any value already set; other requests keep their own positive end time or
        // default to 30000 ms. The end time is used below as a duration in milliseconds.
        if ( ServerConfig.isSsoHost( currentRequest.getId() ) )
        {
            logger.debug( "sub-thread for request " + currentRequest.getId() + " is now beginning!!" );

            currentRequest.setEndTime( 10000L );
        }
        else
        {
            logger.debug( "this request " + currentRequest.getId() + " is not in the list" );
            if ( currentRequest.getEndTime() <= 0 )
            {
                currentRequest.setEndTime( 30000L );
            }
        }

        timeoutThread = new RequestRunner( this );

        // 超时检测线程
        timeoutThread.start();
        long timeout = currentRequest.getEndTime();
        try
        {
            logger.debug( "this http request's timeout is " + timeout + "ms" );
            // Waits at most timeout ms; for example, a request to another host with end time 0 is
            // waited on for up to 30000 ms.
            timeoutThread.join( timeout );
        }
        catch ( InterruptedException e )
        {
            logger.debug( "join exception!!!" );
            timedOut = true;
        }

        // httpClientException to timeout
        if ( timeoutThread.failed )
        {
            timedOut = true;
        }
        // A runner failure and an interrupted join both surface as the same generic exception,
        // which run() turns into a listener exception callback.
        if ( timedOut )
        {
            logger.error( "there is no time out, but an exception occurs in an http request monitored in the special list!!" );
            throw new Exception( "request failed" );
        }

        if ( timeoutThread != null )
        {
            // A runner still alive after the join has passed the limit; it is left running and its
            // result is never read.
            if ( timeoutThread.isAlive() )
            {
                logger.error( "http time out!!!url is " + currentRequest.getId() );
                timeoutThread = null;
                throw new Exception( "timeout=" + currentRequest.getId() );
            }
            else
            {
                // Only a runner that finished within the limit has its response copied into the
                // field that run() reads.
                response = timeoutThread.response;
                timeoutThread = null;
                logger.debug( "there is no time out!! url is " + currentRequest.getId() );
            }
        }
    }

}
