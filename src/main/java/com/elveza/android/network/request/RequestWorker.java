package com.elveza.android.network.request;

/**
 * Runs one request off the handler thread so the owner can wait for it with a time limit.
 */
class RequestWorker extends Thread {

    final RequestError owner;

    RequestWorker(RequestError error) {
        super();
        owner = error;
    }

    @Override
    public void run() {
        try {
            owner.currentResponse = owner.client.getResponse(
                    owner.currentRequest);
        } catch (final Exception e) {
            owner.timedOut = true;
        }
    }

}
