/*
 * Runs compute() once per call and reports its progress to an optional TaskListener, gated by the
 * static enabled flag that every task shares.
 */
package com.valbedor.authplugin.other;

import java.util.concurrent.Callable;

public abstract class CallableTask implements Runnable, Callable {
    public static boolean enabled = true;
    protected TaskListener listener;
    public boolean cancelled;

    public CallableTask(TaskListener listener) {
        this.listener = listener;
    }

    public abstract Object compute();

    /**
     * onStart fires first. When enabled is false, compute is skipped and onError gets a null
     * throwable. Any Throwable from compute or the listener goes to onError and call returns null.
     * onResult runs outside the try, so an exception from it leaves call, and run only prints it.
     */
    public Object call() {
        Object result = null;

        try {
            if(this.listener != null) {
                this.listener.onStart(this);
            }

            if(enabled) {
                result = this.compute();
            } else {
                this.listener.onError(this, enabled, this.cancelled, (Throwable)null);
            }
        } catch (Throwable e) {
            if(this.listener != null) {
                this.listener.onError(this, enabled, this.cancelled, e);
            }

            return result;
        }

        if(this.listener != null && enabled) {
            this.listener.onResult(this, result);
        }

        return result;
    }

    public void run() {
        try {
            this.call();
        } catch (Exception e) {
           e.printStackTrace();
        }

    }
}
