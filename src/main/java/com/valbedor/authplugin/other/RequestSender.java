package com.valbedor.authplugin.other;

import android.app.Activity;

import com.valbedor.authplugin.util.CPGlobaInfo;
import com.valbedor.authplugin.util.Utils;

import java.io.StringReader;
import java.util.Objects;

/**
 * Sends a request in the background and leaves its answer in CPGlobaInfo.responseXml, which the
 * task that asked polls for; a failed exchange (no answer, an error) clears
 * CPGlobaInfo.serverResponse instead.
 */
public class RequestSender implements TaskListener {
    final Activity activity;
    ServerResponse response;

    public RequestSender(Activity activity) {
        this.activity = activity;
    }

    /**
     * Sends the signed request to the service, waits for the answer in CPGlobaInfo.responseXml
     * (300 ms at a time, at most maxWaits times) and reads it with the parser of the given type:
     * the parser's result, an empty result when the answer's signature does not verify, or null
     * when the exchange failed, no answer came or the answer could not be read.
     */
    static SignVerifyResult exchange(Activity activity, String signedRequest, int maxWaits,
                                     AuthXmlParser parser, int parseType) {
        ServerResponse serverResponse = Utils.sendRequest(KeyboardState.serverBase + "/cpServer", signedRequest);
        CPGlobaInfo.requestSender = new RequestSender(activity);
        CPGlobaInfo.serverResponse = serverResponse;
        CPGlobaInfo.requestSender.send(serverResponse);
        int waitCount = 0;
        while (CPGlobaInfo.responseXml == null) {
            if (CPGlobaInfo.serverResponse == null) {
                return null;
            } else if (waitCount > maxWaits) {
                break;
            } else {
                waitCount++;
                try {
                    Thread.sleep(300);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
        if (CPGlobaInfo.responseXml == null) {
            return null;
        }
        if (!Utils.verifyResponse(CPGlobaInfo.responseXml)) {
            CPGlobaInfo.responseXml = null;
            return new SignVerifyResult(Objects.requireNonNull(new EmptyResponse()));
        }
        try {
            parser.setParseType(parseType);
            parser.parse(new StringReader(CPGlobaInfo.responseXml));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return parser.getResult();
    }

    public void send(final ServerResponse serverResponse) {
        response = serverResponse;
        new Thread(new CallableTask(this) {
            @Override
            public Object compute() {
                try {
                    return serverResponse.execute();
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        }).start();
    }

    @Override
    public void onStart(CallableTask callableTask) {
    }

    @Override
    public void onResult(CallableTask callableTask, Object result) {
        if (result == null) {
            CPGlobaInfo.serverResponse = null;
        } else {
            CPGlobaInfo.responseXml = (String) result;
        }
    }

    @Override
    public void onError(CallableTask callableTask, boolean enabled, boolean cancelled, Throwable error) {
        Logger.logError(getClass().getSimpleName() + " " + error);
        CPGlobaInfo.serverResponse = null;
    }
}
