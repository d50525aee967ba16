package com.elveza.android.network.net;

import com.elveza.android.network.request.NetworkResponse;

/**
 * Performs the blocking HTTP call for a worker so the worker can bound it with join.
 */
class RequestRunner extends Thread {

    final RequestWorker worker;
    // This runner's own result, read by the worker only after a join that this runner finished in
    // time, so a runner that overran cannot overwrite a later request's result.
    NetworkResponse response;
    boolean failed;

    RequestRunner(RequestWorker worker) {
        this.worker = worker;
    }

    @Override
    public void run()
    {
        try {
            long startTime = System.currentTimeMillis();
            response = worker.httpClient.getResponse( worker.currentRequest );
            worker.logger.debug("time cost:" + (System.currentTimeMillis()-startTime));
        } catch (Exception e) {
            worker.logger.debug("http exception!!!");
            failed = true;
        }
        catch (OutOfMemoryError e) {
            worker.logger.debug("OutOfMemoryError");
            failed = true;
        }
    }
}
