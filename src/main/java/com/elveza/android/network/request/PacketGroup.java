/*
 * Splits a batch of request builders by target into up to three frame requests and exposes them as
 * its children, while its own body, id and length stay empty. Builders with type 1, 2 or 3 go to
 * the new-server, old-server or multi group. Any other type is routed by code, checking
 * PacketCodeConfig.newServerCodes first, then multiPacketCodes, with old-server as the default.
 * Each non-empty group becomes one packet, added in the order new, old, multi, with this group as
 * parent.
 */
package com.elveza.android.network.request;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import packet.config.PacketCodeConfig;

public class PacketGroup extends BasePacket {
	private List<Request> children;

	public PacketGroup(RequestBuilder[] reqBuilder, int type, boolean isEnc,
			boolean isZip) {
		List<RequestBuilder> newServerPacketList = new ArrayList<RequestBuilder>();
		List<RequestBuilder> oldServerPacketList = new ArrayList<RequestBuilder>();
		List<RequestBuilder> multiPacketList = new ArrayList<RequestBuilder>();
		int length = reqBuilder.length;
		List<Request> list = new ArrayList<Request>(length);
		for (int i = 0; i < length; i++) {
			// Null entries are skipped, so an empty or all-null array leaves children as an empty
			// list.
			if (reqBuilder[i] != null) {
				int code = reqBuilder[i].getCode();
				// 按照服务器分类构建协议；未指定类型时按协议号分类
				byte serverType = reqBuilder[i].getType();
				if (serverType == 1) {
					newServerPacketList.add(reqBuilder[i]);
				} else if (serverType == 2) {
					oldServerPacketList.add(reqBuilder[i]);
				} else if (serverType == 3) {
					multiPacketList.add(reqBuilder[i]);
				} else {
					if (PacketCodeConfig.newServerCodes.contains(code)) {
						newServerPacketList.add(reqBuilder[i]);
					} else if (PacketCodeConfig.multiPacketCodes.contains(code)) {
						multiPacketList.add(reqBuilder[i]);
					} else {
						oldServerPacketList.add(reqBuilder[i]);
					}
				}
			}
		}

		// For example, builders typed 1, 2 and 2 yield a NewServerPacket with one builder and an
		// OldServerPacket wrapping two.
		if (newServerPacketList.size() >= 1) {
			list.add(new NewServerPacket(newServerPacketList
					.toArray(new RequestBuilder[newServerPacketList.size()]),
					type, isEnc, isZip, this));
		}
		if (oldServerPacketList.size() >= 1) {
			list.add(new OldServerPacket(oldServerPacketList
					.toArray(new RequestBuilder[oldServerPacketList.size()]),
					type, isEnc, isZip, this));
		}
		if (multiPacketList.size() >= 1) {
			list.add(new MultiPacket(multiPacketList
					.toArray(new RequestBuilder[multiPacketList.size()]), type,
					isEnc, isZip, this));
		}
		children = list;
	}

	@Override
	public byte[] getBody() {
		return null;
	}

	@Override
	public String getId() {
		return null;
	}

	@Override
	public int getLength() {
		return 0;
	}

	@Override
	public Hashtable<?, ?> getHeaders() {
		return null;
	}

	@Override
	public List<Request> getChildren() {
		return children;
	}

	@Override
	public byte getFlag() {
		return 0;
	}

}
