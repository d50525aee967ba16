/*
 * Builds one binary packet at construction and stores it whole in body: a fixed header in the
 * little-endian layout RequestBuilder writes, followed by the caller's body. The packet is
 * addressed to the server NetManager gives for type 3, and it carries no headers or children.
 */
package com.elveza.android.network.request;

import com.elveza.android.network.net.NetManager;
import com.elveza.android.network.net.ServerConfig;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Hashtable;
import java.util.List;

public class BulkRequest extends BasePacket {
    private byte[] body = null;
    private String baseUrl = ServerConfig.backupServer;

    public BulkRequest(RequestBuilder request, int requestId) {
        // The id list is just the numeric id, and the packet is its own parent.
        idList = "" + requestId;
        parent = this;

        final ByteArrayOutputStream out = new ByteArrayOutputStream();

        try {
            // Packet header followed by the request body.
            int bodyLenth = request.toByteArray().length;
            RequestBuilder head = new RequestBuilder();
            head.writeInt(59 + bodyLenth);
            head.writeShort(0x1054);
            head.writeInt(100);
            head.writeInt(99);
            head.writeInt(2);
            head.writeBytes(new int[32]);
            // Equals the 19 header bytes written after this field plus the body. For a 10-byte
            // body this is 29, the first length field is 69, and the whole packet is 83 bytes.
            head.writeInt(19 + bodyLenth);
            head.writeShort(1);
            head.writeShort(0);
            head.writeInt(bodyLenth);
            head.writeInt(requestId);
            head.writeByte(0);
            head.writeShort(0);
            head.writeInt(500);

            out.write(head.toByteArray());
            out.write(request.toByteArray());
        } catch (final Exception e) {
            e.printStackTrace();
        }

        body = out.toByteArray();

        try {
            out.close();
        } catch (final IOException e) {

        }
    }

    public byte[] getBody() {
        return body;
    }

    public byte getFlag() {
        return 0x01;
    }

    public String getId() {
        return NetManager.getInstance().getServerByType(3)
                .toAddressString();
    }

    public int getLength() {
        return body.length;
    }

    @Override
    public Hashtable<?, ?> getHeaders() {
        return null;
    }

    @Override
    public List<Request> getChildren() {
        return null;
    }

}
