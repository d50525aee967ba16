// Stand-in for the app's backend: one HTTP endpoint of the stand-in server (tests only).
package com.elveza.android.stub;

/** Computes the reply text of one HTTP endpoint from the request and its area's state. */
public interface Endpoint {
    String answer(StubRequest request) throws Exception;
}
