// Stand-in for the app's backend: one HTTP endpoint whose answer is binary (tests only).
package com.elveza.android.stub;

/** Computes the reply bytes of one HTTP endpoint (such as the bulk data service's packets) from the request and its area's state. */
public interface BinaryEndpoint {
    byte[] answer(StubRequest request) throws Exception;
}
