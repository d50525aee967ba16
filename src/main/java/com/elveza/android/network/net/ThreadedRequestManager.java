/*
 * Runs a fixed pool of RequestWorker objects. A thread is started for a worker only when a request
 * is newly queued and a slot is free, and each thread ends once the queue is empty. A timer runs
 * TimeoutCleanupTask every five seconds to expire requests that have waited too long. addRequest
 * and hasWorkFor share the manager's monitor, and addRequest takes the list lock inside it.
 */
package com.elveza.android.network.net;

import com.elveza.android.network.request.Request;
import com.elveza.android.network.request.ResponseListener;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 所有的网络包都应该放入指定的RequestManager中
 */
public class ThreadedRequestManager extends RequestManager
{

    private Thread[] threads;
    private RequestWorker[] workers;
    private int threadCount;
    private TimerTask cleanupTask;
    private Timer cleanupTimer;

    public ThreadedRequestManager( int serverType, int numberOfThreads )
    {
        super( serverType, numberOfThreads );
        this.threadCount = numberOfThreads;
        threads = new Thread[numberOfThreads];
        workers = new RequestWorker[numberOfThreads];

        for ( int i = 0; i < numberOfThreads; i++ )
        {
            RequestWorker worker = new RequestWorker( this, serverType, i );
            workers[i] = worker;
        }
        cleanupTask = new TimeoutCleanupTask( this );
        cleanupTimer = new Timer();
        // First run after 5000 ms, then every 5000 ms at a fixed rate.
        cleanupTimer.scheduleAtFixedRate( cleanupTask, 5000, 5000 );
    }

    /**
     * 增加新的请求
     */
    @SuppressWarnings( "rawtypes" )
    @Override
    public synchronized boolean addRequest( Request msg, boolean resend )
    {
        boolean returned = super.addRequest( msg, resend );
        // 如果有空闲的线程则启动
        for ( int i = 0; i < this.threadCount && returned; i++ )
        {
            // Reached only when the request was newly queued; it starts at most one thread, in the
            // lowest slot that is empty or whose thread has ended. If every thread is running, the
            // request waits for an existing worker's next poll.
            if ( threads[i] == null || !threads[i].isAlive() )
            {
                threads[i] = new Thread( workers[i] );
                threads[i].start();
                returned = true;
                break;
            }
        }
        return returned;
    }

    /**
     * Whether a worker has requests to take. One that has none frees its slot here, under the lock that addRequest
     * holds, so that a request added while the worker ends starts a new thread instead of waiting in the list.
     */
    synchronized boolean hasWorkFor( int workerId )
    {
        if ( size() > 0 )
        {
            return true;
        }
        threads[workerId] = null;
        return false;
    }

    @Override
    public void addListener( ResponseListener listener )
    {
        // Each worker keeps its own listener list, so the listener is added to all of them instead
        // of to the base class's looper.
        for ( int i = 0; i < threadCount; i++ )
        {
            workers[i].addListener( listener );
        }
    }

    @Override
    public void removeListener( ResponseListener listener )
    {
        for ( int i = 0; i < threadCount; i++ )
        {
            workers[i].removeListener( listener );
        }
    }
}
