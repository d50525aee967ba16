// Stand-in for the app's backend: one packet code of the quote servers' socket protocol (tests only).
package com.elveza.android.stub;

/** Computes the body of the reply block for one packet code from the request body and state. */
public interface QuoteEndpoint {
    byte[] answer(QuoteRequest request) throws Exception;
}
