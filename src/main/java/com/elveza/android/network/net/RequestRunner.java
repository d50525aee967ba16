package com.elveza.android.network.net;

/**
 * Performs the blocking HTTP call for a worker so the worker can bound it with join.
 */
class RequestRunner extends Thread {

    final RequestWorker worker;

    RequestRunner(RequestWorker worker) {
        this.worker = worker;
    }

    @Override
    public void run()
    {
        try {
            long startTime = System.currentTimeMillis();
            // Writes the result directly into the worker's fields; the worker reads them after
            // join.
            worker.response= worker.httpClient.getResponse( worker.currentRequest );
            worker.logger.debug("time cost:" + (System.currentTimeMillis()-startTime));
        } catch (Exception e) {
            worker.logger.debug("http exception!!!");
            worker.timedOut = true;
        }
        catch (OutOfMemoryError e) {
            worker.logger.debug("OutOfMemoryError");
            worker.timedOut = true;
        }
    }
}
