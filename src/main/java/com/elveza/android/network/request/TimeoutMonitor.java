/*
 * A background thread that polls every 100 ms. It calls its listener once the time since
 * lastActivity exceeds timeoutMillis, while watching and not paused.
 */
package com.elveza.android.network.request;

public class TimeoutMonitor extends Thread {

    private TimeoutListener listener;
    private long lastActivity;
    private long timeoutMillis;
    private boolean paused;
    private boolean watching;
    private boolean running;

    @Override
    public void run() {
        running = true;

        while (running) {
            if (watching) {
                final long idleTime = System.currentTimeMillis()
                        - lastActivity;

                if (paused || idleTime <= timeoutMillis) {
                    try {
                        sleep(100);
                    } catch (final InterruptedException ie) {
                        running = false;
                    }
                } else {
                    // Disarming right after firing makes each arming fire at most once. With
                    // timeoutMillis at 5000, the call comes after more than 5000 ms of idleness,
                    // at the next 100 ms poll.
                    listener.onTimeout();
                    disarm();
                }
            } else {
                try {
                    Thread.sleep(100);
                } catch (final Exception ex) {
                    ex.printStackTrace();
                    running = false;
                }
            }
        }
    }

    public void disarm() {
        watching = false;
    }

    public void shutdown() {
        running = false;
        watching = false;

        synchronized (this) {
            this.notifyAll();
        }
    }

}
