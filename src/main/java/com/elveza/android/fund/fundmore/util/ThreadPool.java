/*
 * Wraps a ThreadPoolExecutor built from the given core size, maximum size and keep-alive time in
 * milliseconds, with an unbounded queue and a handler that silently drops rejected tasks; execute
 * forwards each non-null task to it.
 */
package com.elveza.android.fund.fundmore.util;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Desc: 处理多张图片同时操作线程池管理类
 *
 */
public class ThreadPool {
    private ThreadPoolExecutor pool;
    private int corePoolSize;
    private int maxPoolSize;
    private long keepAliveTime;

    public ThreadPool(int core, int max, long keepAliveT) {
        corePoolSize = core;
        maxPoolSize = max;
        keepAliveTime = keepAliveT;
        createPool();
    }

    private void createPool() {
        // A new executor is built only when none exists or the old one was shut down, so the call
        // from the constructor always builds one.
        if (pool == null || pool.isShutdown()) {
            TimeUnit unit = TimeUnit.MILLISECONDS;
            // Because this queue is unbounded, it accepts every task once the core threads are
            // busy, so threads beyond corePoolSize are not started.
            BlockingQueue<Runnable> queue = new LinkedBlockingQueue<Runnable>();
            ThreadFactory factory = Executors.defaultThreadFactory();
            RejectedExecutionHandler handler = new ThreadPoolExecutor.DiscardPolicy();
            pool = new ThreadPoolExecutor(corePoolSize, maxPoolSize, keepAliveTime, unit, queue,
                    factory, handler);
        }
    }

    public void execute(Runnable task) {
        if (task != null) {
            pool.execute(task);
        }
    }
}
