/*
 * Contract for a request: its parent and children, the flag and ids that address it, its body and
 * headers, a listener held as meta, start, end and response times, and a retry limit.
 */
package com.elveza.android.network.request;

import java.util.Hashtable;
import java.util.List;

public interface Request {
    Request getParent();

    byte getFlag();

    String getIdList();

    String getId();

    void setMeta(ResponseListener listener);

    ResponseListener getMeta();

    byte[] getBody();

    int getLength();

    Hashtable<?, ?> getHeaders();

    List<Request> getChildren();

    void setStartTime(long time);

    long getStartTime();

    long getEndTime();

    void setEndTime(long endTime);

    void setResponseTime(long time);

    long getResponseTime();

    int getRetryLimit();
}
