/*
 * Timer task that, while holding the pending-list lock, removes each queued request whose
 * response-time stamp is more than 30000 ms old and reports it to its listener as an exception.
 * Requests a worker has already taken are no longer in the list, so they are not affected.
 */
package com.elveza.android.network.net;

import com.elveza.android.network.request.Request;
import com.elveza.android.network.request.RequestError;
import com.elveza.android.network.request.ResponseListener;

import java.util.TimerTask;

class TimeoutCleanupTask extends TimerTask {

    final ThreadedRequestManager manager;

    TimeoutCleanupTask(ThreadedRequestManager manager) {
        this.manager = manager;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void run()
    {
        synchronized ( manager.messages )
        {
            long curDateTime = System.currentTimeMillis();
            int period = 30000;
            for ( int i = 0; i < manager.messages.size(); i++ )
            {
                Request msg = manager.messages.get( i );

                // For example, a request stamped at time t is removed by the first run after
                // t+30000 ms, such as one at t+35000.
                if ( curDateTime - msg.getResponseTime() > period )
                {
                    @SuppressWarnings( "rawtypes" )
                    ResponseListener listener = msg.getMeta();
                    // The callback runs on the timer thread while the list lock is held, and it
                    // skips the hasListener and acceptResponse checks that a worker applies.
                    if ( listener != null )
                    {
                        RequestError error = new RequestError( null );
                        error.setUrl( msg.getId() );
                        listener.exception( new Exception( "timeout in list" ), error );
                    }
                    manager.messages.remove( i );
                    manager.logger.debug( "timeout in list, the period is " + period + ", request is " + msg.getId() );
                    // Steps back so the element shifted into slot i is not skipped.
                    i--;
                }
                else
                {
                    manager.logger.debug( "no timeout in list, the period is " + period + ", request is " + msg.getId() );
                }
            }
        }
    }
}
