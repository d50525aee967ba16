// Stand-in for the app's event log server (LogEventConfig's first visit, login session and crash
// upload addresses, formal and test server), which the upload service posts its log files to
// (tests only). It is not the real service.
package com.elveza.android.stub;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Keeps each log file that LogEventUploader posts (the file's text as the body), by kind: first
 * visit, session (pages and events of a login session) or crash. The uploader counts an answer of
 * status 200 as sent; the answer says how many bytes were kept.
 */
public class EventLogHandler {
    /** One upload as kept: its kind ("firstvisit", "session", "crash") and the file's text. */
    public static class Upload {
        public final String kind;
        public final String text;

        Upload(String kind, String text) {
            this.kind = kind;
            this.text = text;
        }
    }

    /** The uploads received, in order. */
    public final List<Upload> uploads = Collections.synchronizedList(new ArrayList<>());

    public EventLogHandler(StubServer server) {
        // The paths of LogEventConfig's formal and test server addresses.
        for (String root : new String[] {"", "/bd-blink-server/asynctapi"}) {
            server.on(root + "/mcas/app_firstvisit.jsp", request -> keep("firstvisit", request));
            server.on(root + "/app_loginsession.php", request -> keep("session", request));
            server.on(root + "/app_logcrash.php", request -> keep("crash", request));
        }
    }

    /** The texts of the uploads of one kind, in order. */
    public List<String> texts(String kind) {
        List<String> texts = new ArrayList<>();
        synchronized (uploads) {
            for (Upload upload : uploads) {
                if (upload.kind.equals(kind)) {
                    texts.add(upload.text);
                }
            }
        }
        return texts;
    }

    private String keep(String kind, StubRequest request) {
        uploads.add(new Upload(kind, request.body));
        return "{\"result\":0,\"received\":" + request.bytes.length + "}";
    }
}
