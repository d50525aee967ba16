package com.elveza.android.network.request;

/**
 * Runs one request off the handler thread so the owner can wait for it with a time limit.
 */
class RequestWorker extends Thread {

    final RequestError owner;
    // This worker's own result, read by the owner only after a join that this worker finished in
    // time, so a worker that overran cannot overwrite a later request's result.
    NetworkResponse response;
    boolean failed;

    RequestWorker(RequestError error) {
        super();
        owner = error;
    }

    @Override
    public void run() {
        try {
            response = owner.client.getResponse(
                    owner.currentRequest);
        } catch (final Exception e) {
            failed = true;
        }
    }

}
