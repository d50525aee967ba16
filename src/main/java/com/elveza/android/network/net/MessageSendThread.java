/*
 * Runs an endless loop on one ServerConnection: connect its socket once, then on each pass apply
 * any pending server list, take the next queued request, flatten it into leaf requests, and for
 * each leaf write its body and read the reply through a SocketResponseHandler. Replies reach the
 * listener stored as the top request's meta, but only when hasListener passes and the listener
 * accepts the leaf's parent. On any failure the connection moves to the next server: if that
 * succeeds the leaf is queued again with the retry flag, otherwise the listener gets an exception.
 * The thread sleeps 10 ms only when the queue is empty.
 */
package com.elveza.android.network.net;

import com.elveza.android.network.request.MultiPacket;
import com.elveza.android.network.request.NewServerPacket;
import com.elveza.android.network.request.OldServerPacket;
import com.elveza.android.network.request.Request;
import com.elveza.android.network.request.ResponseListener;
import com.elveza.android.network.request.SocketResponseHandler;

import java.io.IOException;
import java.util.LinkedList;
import java.util.List;

/**
 * This thread sends messages to the server and reads their responses. On error it only tries to
 * recover the connection; failed messages are not retried unless the connection could be switched.
 */
public class MessageSendThread extends MessageLooper {
    /**
     * Shared with the ServerConnection that built this thread; its queue, handled-request slot and
     * raw streams are all used directly here.
     */
    private ServerConnection connection;

    public MessageSendThread(ServerConnection client, int connectionType) {
        super(connectionType);
        this.connection = client;
    }

    @Override
    public void run() {
        // A failed first connect is only logged and the loop still starts; the output stream stays
        // null, so the first write throws and takes the recovery path below.
        try {
            logger.info("initialize starting socket!!!");
            connection.connect();
            logger.info("initialize starting socket successfully");
        } catch (Exception e) {
            logger.info("initialize starting socket failed");
        }
        // Reused for every request and cleared at the top of each pass, so leaves from an earlier
        // request never carry over.
        List<Request> fodder = new LinkedList<Request>();
        // Slot key passed to both setHandledRequest and clearHandledRequest, so the slot set
        // before sending is the one cleared after each leaf.
        final int connectType = 0;
        while (true) {
            // 应用待切换的服务器列表
            connection.applyPendingList();
            fodder.clear();
            if (connection.size() > 0) {
                Request request = connection.pollRequest();
                if (request != null) {
                    // Marks the request as in flight before any bytes go out; each leaf clears the
                    // slot again, whether it succeeds or fails.
                    connection.setHandledRequest(request, connectType);
                    logger.info("get and remove the first message from list,afterwards the message list size is "
                            + connection.size());
                    // A request without children becomes a one-element list, so single and grouped
                    // requests share the same send path.
                    flattenRequests(fodder, request);
                    // Read from the top request only, so every leaf reports to the same listener.
                    ResponseListener listener = request.getMeta();
                    for (Request currentRequest : fodder) {
                        try {
                            request = currentRequest;
                            byte[] data = currentRequest.getBody();
                            logger.info("write bytes," + data);
                            // Set only when still zero, so a leaf that comes back through the
                            // retry path keeps its first start time and the measured delay covers
                            // all attempts.
                            if (currentRequest.getStartTime() == 0) {
                                currentRequest.setStartTime(System.currentTimeMillis());
                            }
                            logger.info("socket write start," + describeRequest(currentRequest));
                            try {
                                connection.outputStream.write(data);
                            } catch (IOException e) {
                                throw e;
                            }
                            logger.info("socket write end," + describeRequest(currentRequest) + " length:" + data.length);
                            SocketResponseHandler response = new SocketResponseHandler();
                            // The handler type is 1, 2 or 3 by packet class and stays unset for
                            // other classes; the separate read type is 2 only for OldServerPacket
                            // and 1 otherwise.
                            int type = 1;
                            if (currentRequest instanceof NewServerPacket) {
                                response.setType(0x01);
                            } else if (currentRequest instanceof OldServerPacket) {
                                response.setType(0x02);
                                type = 2;
                            } else if (currentRequest instanceof MultiPacket) {
                                response.setType(0x03);
                            }
                            logger.info("socket read start, " + describeRequest(currentRequest));
                            // Blocks on the socket stream; the 30 s socket read timeout turns a
                            // silent server into an exception handled by the catch below.
                            response.readResponse(connection.inputStream, currentRequest, false, logger, type);
                            logger.info("socket read end," + describeRequest(currentRequest) + " lenght:" + response.getSize());
                            long time = System.currentTimeMillis();
                            // Round-trip time from the start time: started at 1000 and finished at
                            // 1250 gives 250 ms.
                            long betweenTime = time - currentRequest.getStartTime();
                            response.setTimestamp(betweenTime);
                            if (hasListener(listener)) {
                                // The listener decides by the leaf's parent whether this reply is
                                // still wanted; a refused reply is dropped without a callback.
                                if (listener.acceptResponse(currentRequest.getParent())) {
                                    listener.completed(response);
                                } else {
                                    logger.info("this response is out of date");
                                }
                            } else {
                                logger.info("callback is null or it does not belong to the reponse, ignore this reponse");
                            }

                            connection.clearHandledRequest(connectType);

                        } catch (Exception e) {
                            logger.error("no response from server, try to restart now..." + e.getClass().getName(), e);
                            // An exception message equal to " DATA" is logged as the read having
                            // hit end of stream, along with how long the connection had been up.
                            if (" DATA".equals(e.getMessage())) {
                                logger.info("get -1 when reads from server,  this connection lasts " + connection.elapsedSeconds() + "s from when it connected server successfully to now");
                            }
                            connection.clearHandledRequest(connectType);
                            // Repositions at the current server and tries to connect the next one;
                            // the result decides between requeueing and failing the leaf.
                            boolean reconnect = connection.switchToNextServer();
                            if (reconnect) {
                                if (hasListener(listener)) {
                                    logger.info("callback is not changed, put the message back to the list");
                                    // The loop then goes on to the remaining leaves, which are
                                    // written to the newly connected server.
                                    connection.addRequest(currentRequest, true);
                                } else {
                                    logger.info("abandon the message because the callback is changed!!");
                                }
                            } else {
                                if (hasListener(listener)) {
                                    if (listener.acceptResponse(currentRequest.getParent())) {
                                        try {
                                            // Any exception thrown by the listener's own error
                                            // handler is swallowed so the send loop keeps running.
                                            listener.exception(new Exception("似乎与网络断开连接..."), null);
                                        } catch (Exception e2) {
                                        }
                                    } else {
                                        logger.info("this execption response is out of date");
                                    }
                                } else {
                                    logger.info("execption callback is null or it does not belong to the reponse, ignore this reponse");
                                }
                            }
                        } finally {
                            request = null;
                        }
                    }
                    // Cleared once every leaf of the flattened request has been handled.
                    listener = null;
                }
                //Do not sleep on fetching new messages
                continue;
            }
            // Reached only when the queue is empty; an interrupt is swallowed, so the loop does
            // not end on interruption.
            try {
                Thread.sleep(10);
            } catch (InterruptedException ie) {
            }
        }
    }

    /**
     * If cached request contains multi request, it will flat it as a list.
     */
    protected void flattenRequests(List<Request> requests, Request request) {
        // Depth-first and order-preserving: A with children [B, C], where B has [D, E], yields D,
        // E, C. Only a null child list makes a leaf; an empty list adds nothing.
        List<Request> subRequests = request.getChildren();
        if (subRequests == null) {
            requests.add(request);
        } else {
            for (int i = 0, l = subRequests.size(); i < l; ++i) {
                Request subRequest = subRequests.get(i);
                flattenRequests(requests, subRequest);
            }
        }
    }

    /**
     * Builds a log label from the server address and the identity hash codes of the request and
     * its parent.
     */
    protected String describeRequest(Request r) {
        StringBuffer sb = new StringBuffer();
        sb.append(connection.getAddress() + ",");
        sb.append("reqID===>>" + r.hashCode() + ",");
        Request parentReq = r.getParent();
        if (parentReq != null) {
            sb.append("parentReqId====>>" + parentReq.hashCode() + ".");
        } else {
            sb.append("req parent is null.");
        }
        return sb.toString();
    }
}
