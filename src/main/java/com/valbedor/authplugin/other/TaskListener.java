/*
 * Callbacks that CallableTask.call makes: onStart before work, then onResult on success or
 * onError, whose throwable is null when tasks are disabled.
 */
package com.valbedor.authplugin.other;

public interface TaskListener {
    void onStart(CallableTask callableTask);

    void onResult(CallableTask callableTask, Object result);

    void onError(CallableTask callableTask, boolean enabled, boolean cancelled, Throwable error);
}
