// Stand-in for the app's push message server (XMPP, ServerConfig.msgHost:msgPort), which the app's
// Smack connection (FundPMServiceManager) logs in to with its device id (tests only). It is not the
// real service: a small XMPP server on 127.0.0.1 (JDK sockets) with only the steps that connection
// takes.
package com.elveza.android.stub;

import org.xmlpull.mxp1.MXParser;
import org.xmlpull.v1.XmlPullParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The push server. A device opens a stream, logs in (XEP-0078, jabber:iq:auth: the server offers
 * no SASL mechanism, so Smack takes this path) with its device id as user name and as password,
 * as FundPMServiceManager does, asks for its roster (empty) and sends its presence; then it is
 * online until its stream ends. {@link #send} pushes a message to an online device, with the body
 * in the form PushPacketListener reads (FundPMBean's fields joined by "||"). Other requests get a
 * service-unavailable error. No TLS is offered. Stopped with the stand-in server; a new start takes
 * the same port again.
 */
public class XmppPushHandler implements AutoCloseable {
    static final String HOST = "127.0.0.1";
    private static int lastPort;

    private final ServerSocket listener;
    /** The logged-in devices that sent their presence, by device id. */
    private final Map<String, Session> online = new LinkedHashMap<>();
    private final List<Session> sessions = new ArrayList<>();
    private long nextMessageId = 9001;
    private int nextStreamId = 1;

    public XmppPushHandler(StubServer server) throws IOException {
        listener = bind();
        lastPort = listener.getLocalPort();
        Thread accept = new Thread(this::accept, "stand-in push server");
        accept.setDaemon(true);
        accept.start();
    }

    private static ServerSocket bind() throws IOException {
        InetAddress local = InetAddress.getByName(HOST);
        // The last port may take a moment to come free after a stop; then any free port.
        for (int attempt = 0; lastPort != 0 && attempt < 20; attempt++) {
            try {
                ServerSocket socket = new ServerSocket();
                socket.setReuseAddress(true);
                socket.bind(new java.net.InetSocketAddress(local, lastPort));
                return socket;
            } catch (IOException e) {
                QuoteListener.pause();
            }
        }
        return new ServerSocket(0, 50, local);
    }

    /** The host and port that ServerConfig.msgHost and msgPort take. */
    public String host() {
        return HOST;
    }

    public int port() {
        return listener.getLocalPort();
    }

    /** Whether the device is logged in and has sent its presence. */
    public synchronized boolean online(String deviceId) {
        return online.containsKey(deviceId);
    }

    /**
     * Pushes a message to an online device: message id (numbered by this server), customer
     * number, target, open type 1 (a page), the page address, message type, alert, content,
     * detail, device type 2 (Android), push time, an empty field, no remark, push type 0.
     * Returns the message id; refused when the device is not online.
     */
    public synchronized long send(String deviceId, String customerNo, String alert, String content,
            String detail, String url) throws IOException {
        Session session = online.get(deviceId);
        if (session == null) {
            throw new IllegalStateException("device not logged in to the push server: " + deviceId);
        }
        long id = nextMessageId++;
        String time = PushHandler.now();
        String body = String.join("||", String.valueOf(id), customerNo, "", "1", url, "1", alert, content,
                detail, "2", time, "", "", "0");
        session.write("<message to=\"" + escape(session.jid) + "\" from=\"" + HOST + "\" id=\"push" + id
                + "\" type=\"normal\"><body>" + escape(body) + "</body></message>");
        return id;
    }

    @Override
    public void close() {
        try {
            listener.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        List<Session> open;
        synchronized (this) {
            open = new ArrayList<>(sessions);
        }
        for (Session session : open) {
            try {
                session.write("</stream:stream>"); // the server closes the stream
            } catch (IOException e) {
                // already gone
            }
            session.end();
        }
    }

    private void accept() {
        while (!listener.isClosed()) {
            try {
                Socket socket = listener.accept();
                Session session = new Session(socket);
                synchronized (this) {
                    sessions.add(session);
                }
                Thread reader = new Thread(session::run, "stand-in push session");
                reader.setDaemon(true);
                reader.start();
            } catch (IOException e) {
                return; // closed
            }
        }
    }

    private synchronized String nextStreamId() {
        return "push-stream-" + nextStreamId++;
    }

    /** One device's stream. */
    private class Session {
        private final Socket socket;
        private final Writer out;
        private String user;
        private String jid;

        Session(Socket socket) throws IOException {
            this.socket = socket;
            this.out = new OutputStreamWriter(socket.getOutputStream(), StandardCharsets.UTF_8);
        }

        void run() {
            try {
                XmlPullParser in = new MXParser();
                in.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
                in.setInput(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
                int streamDepth = -1;
                for (int event = in.getEventType(); event != XmlPullParser.END_DOCUMENT; event = in.next()) {
                    if (event == XmlPullParser.START_TAG && "stream".equals(in.getName())) {
                        streamDepth = in.getDepth();
                        write("<?xml version='1.0' encoding='UTF-8'?><stream:stream xmlns=\"jabber:client\""
                                + " xmlns:stream=\"http://etherx.jabber.org/streams\" from=\"" + HOST + "\" id=\""
                                + nextStreamId() + "\" version=\"1.0\"><stream:features>"
                                + "<auth xmlns=\"http://jabber.org/features/iq-auth\"/></stream:features>");
                    } else if (event == XmlPullParser.START_TAG && in.getDepth() == streamDepth + 1) {
                        stanza(Element.read(in));
                    } else if (event == XmlPullParser.END_TAG && "stream".equals(in.getName())) {
                        write("</stream:stream>");
                        break;
                    }
                }
            } catch (Exception e) {
                // the stream ended: the device is gone
            }
            end();
        }

        private void stanza(Element stanza) throws IOException {
            if (stanza.name.equals("iq")) {
                iq(stanza);
            } else if (stanza.name.equals("presence") && user != null) {
                synchronized (XmppPushHandler.this) {
                    if ("unavailable".equals(stanza.attribute("type"))) {
                        online.remove(user, this);
                    } else {
                        online.put(user, this);
                    }
                }
            }
            // messages from a device go nowhere: the push service only sends
        }

        private void iq(Element iq) throws IOException {
            String id = escape(iq.attribute("id"));
            String type = iq.attribute("type");
            Element query = iq.child("query");
            String space = query == null ? "" : query.namespace;
            if (space.equals("jabber:iq:auth") && "get".equals(type)) {
                write("<iq type=\"result\" id=\"" + id + "\"><query xmlns=\"jabber:iq:auth\"><username/><password/>"
                        + "<resource/></query></iq>");
            } else if (space.equals("jabber:iq:auth") && "set".equals(type)) {
                String name = query.childText("username");
                String password = query.childText("password");
                String resource = query.childText("resource");
                // a device's account: its device id is its name and its password
                if (!name.isEmpty() && name.equals(password) && !resource.isEmpty()) {
                    user = name;
                    jid = name + "@" + HOST + "/" + resource;
                    write("<iq type=\"result\" id=\"" + id + "\"/>");
                } else {
                    write("<iq type=\"error\" id=\"" + id + "\"><error code=\"401\" type=\"auth\">"
                            + "<not-authorized xmlns=\"urn:ietf:params:xml:ns:xmpp-stanzas\"/></error></iq>");
                }
            } else if (space.equals("jabber:iq:roster") && "get".equals(type) && user != null) {
                write("<iq type=\"result\" id=\"" + id + "\" to=\"" + escape(jid)
                        + "\"><query xmlns=\"jabber:iq:roster\"/></iq>");
            } else if ("get".equals(type) || "set".equals(type)) {
                write("<iq type=\"error\" id=\"" + id + "\"><error code=\"503\" type=\"cancel\">"
                        + "<service-unavailable xmlns=\"urn:ietf:params:xml:ns:xmpp-stanzas\"/></error></iq>");
            }
        }

        synchronized void write(String xml) throws IOException {
            out.write(xml);
            out.flush();
        }

        void end() {
            synchronized (XmppPushHandler.this) {
                sessions.remove(this);
                if (user != null) {
                    online.remove(user, this);
                }
            }
            try {
                socket.close();
            } catch (IOException e) {
                // already closed
            }
        }
    }

    /** A stanza read from the stream: name, namespace, attributes, children and text. */
    private static class Element {
        String name;
        String namespace;
        final Map<String, String> attributes = new LinkedHashMap<>();
        final List<Element> children = new ArrayList<>();
        final StringBuilder text = new StringBuilder();

        /** Reads the element whose start tag the parser is on, up to its end tag. */
        static Element read(XmlPullParser in) throws Exception {
            Element element = new Element();
            element.name = in.getName();
            element.namespace = in.getNamespace();
            for (int i = 0; i < in.getAttributeCount(); i++) {
                element.attributes.put(in.getAttributeName(i), in.getAttributeValue(i));
            }
            for (int event = in.next(); event != XmlPullParser.END_TAG; event = in.next()) {
                if (event == XmlPullParser.START_TAG) {
                    element.children.add(read(in));
                } else if (event == XmlPullParser.TEXT) {
                    element.text.append(in.getText());
                } else if (event == XmlPullParser.END_DOCUMENT) {
                    throw new IOException("stream ended inside <" + element.name + ">");
                }
            }
            return element;
        }

        String attribute(String name) {
            String value = attributes.get(name);
            return value == null ? "" : value;
        }

        Element child(String name) {
            for (Element child : children) {
                if (child.name.equals(name)) {
                    return child;
                }
            }
            return null;
        }

        String childText(String name) {
            Element child = child(name);
            return child == null ? "" : child.text.toString().trim();
        }
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;")
                .replace("'", "&apos;");
    }
}
