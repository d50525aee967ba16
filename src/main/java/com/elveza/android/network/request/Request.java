package com.elveza.android.network.request;

import java.util.Hashtable;
import java.util.List;

/**
 * A request item; getFlag tells the kinds apart: 0x01 for binary, 0x03 for HTTP, 4 for images.
 */
public interface Request {
    Request getParent();

    byte getFlag();

    String getIdList();

    String getId();

    void setListener(ResponseListener listener);

    ResponseListener getListener();

    byte[] getBody();

    int getLength();

    Hashtable<?, ?> getHeaders();

    List<Request> getChildren();

    long getTimeout();

    void setTimeout(long timeout);

    long getDeadline();

    void setDeadline(long deadline);

    int getRetryCount();

    void setSentTime(long sentTime);

    long getSentTime();
}
