/*
 * Serialises a list of request builders into one byte frame when constructed and keeps it for
 * getBody and getLength. The frame opens with 123 and closes with 125. Each sub-request carries a
 * two-byte code, a status byte, a zero byte, a two-byte length and its payload, written low byte
 * first and separated by 58. When there are several builders, that sequence is wrapped under the
 * id bytes 0x7C and 0x15 and may be compressed as a whole, with sizes logged. getId returns
 * ServerConfig.windowsServer unless an id was set.
 */
package com.elveza.android.network.request;

import com.elveza.android.network.net.ServerConfig;
import com.elveza.android.util.log.Logger;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Hashtable;
import java.util.List;
import java.util.zip.Deflater;

public class OldServerPacket extends BasePacket {
	private byte[] body = null;
	/**
	 * Public and also settable through setId; while it is null, getId falls back to
	 * ServerConfig.windowsServer.
	 */
	public String id = null;

	public OldServerPacket(RequestBuilder[] reqBuilder, int type, boolean isEnc,
			boolean isZip, Request parent) {
		this.parent = parent;

		// More than one builder moves encryption and compression flags from each sub-request to
		// the outer wrapper.
		boolean isMutilPacket = reqBuilder.length > 1 ? true : false;
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// write data
		try {
			baos.write(123);
			// head flag
			int length = reqBuilder.length;
			for (int i = 0; i < length; i++) {
				idList += reqBuilder[i].getCode() + ",";
				// write packet id
				baos.write(reqBuilder[i].getCode() & 0x00ff);
				baos.write(reqBuilder[i].getCode() >>> 0x08 & 0x00ff);

				byte[] dataArray = reqBuilder[i].toByteArray();
				int dataLength = dataArray.length;
				boolean isDataZip = false;
				// Only a lone builder can be compressed here. With isZip, 64 bytes qualify, so the
				// status becomes 0x04, or 0x06 if isEnc is also true, while 63 bytes do not.
				if (!isMutilPacket && isZip && dataLength >= 64) {
					isDataZip = true;
				}

				// write status
				baos.write(0x00 | (isEnc && !isMutilPacket ? 0x02 : 0x00)
						| (isDataZip && !isMutilPacket ? 0x04 : 0x00)); // --
																		// status
				baos.write(0x00); // --a place holder
				if (isDataZip && !isMutilPacket) {
					dataArray = compress(dataArray);
				}
				// write content
				baos.write(dataArray.length & 0x00ff);
				baos.write(dataArray.length >>> 0x08 & 0x00ff);
				baos.write(dataArray);
				// The separator is skipped after the final sub-request, so one builder gets none.
				if (i < length - 1)
				// not last one
				{
					baos.write(58);
				}
			}
			if (isMutilPacket) { // -- 有2条以上的子请求
				// This copy still holds the leading 123, which ends up inside the wrapped payload
				// after the new head byte.
				byte[] data = baos.toByteArray();
				baos.reset();
				baos.write(123); // --head flag
				baos.write(0x7C); // --special multi-request-response packet id
				baos.write(0x15);

				// --write packet_status
				boolean isDataZip = false;
				// Subtracting one leaves out that head byte, so 65 copied bytes meet the 64-byte
				// threshold.
				if (isZip && data.length - 1 >= 64) {
					isDataZip = true;
				}

				baos.write(0x00 | (isEnc ? 0x02 : 0x00)
						| (isDataZip ? 0x04 : 0x00));
				baos.write(0x00); // --a place holder

				// write content
				Logger.e("Request Old Server", "before compress:"
						+ data.length);
				if (isDataZip) {
					data = compress(data);
				}
				Logger.e("Request Old Server", "after compress:" + data.length);
				baos.write(data.length & 0x00ff);
				baos.write(data.length >>> 0x08 & 0x00ff);
				baos.write(data);
			}

			baos.write(125); // end flag

		} catch (Exception e) {
			e.printStackTrace();
		}
		// A caught exception only prints, so body may be a partial frame.
		body = baos.toByteArray();

		try {
			baos.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * body = recordedDataLength + compressedDataLength + compressedData
	 */
	private byte[] compress(byte[] data) {
		int recordedDataLength = data.length;
		Deflater def = new Deflater();
		def.setLevel(9);
		def.setInput(data);
		def.finish();
		ByteArrayOutputStream baos = new ByteArrayOutputStream(
				recordedDataLength);
		// The buffer matches the input length, and inputs here are at least 64 bytes, so each
		// deflate call has room to write.
		byte[] buffer = new byte[recordedDataLength];
		while (!def.finished()) {
			int compressedDataLength = def.deflate(buffer);
			baos.write(buffer, 0, compressedDataLength);
		}
		try {
			baos.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		def.end();
		byte[] tmp = baos.toByteArray();
		int compressedDataLength = tmp.length;
		byte[] body = new byte[compressedDataLength + 4];
		// The header stores the original length, then the compressed length, each as two bytes
		// truncated to 16 bits.
		body[0] = (byte) (recordedDataLength & 0x00ff);
		body[1] = (byte) (recordedDataLength >>> 0x08 & 0x00ff);
		body[2] = (byte) (compressedDataLength & 0x00ff);
		body[3] = (byte) (compressedDataLength >>> 0x08 & 0x00ff);
		System.arraycopy(tmp, 0, body, 4, compressedDataLength);
		return body;
	}

	@Override
	public byte[] getBody() {
		return body;
	}

	@Override
	public String getId() {
		if (id == null) {
			return ServerConfig.windowsServer;
		}
		return id;
	}

	@Override
	public int getLength() {
		return body.length;
	}

	@Override
	public Hashtable<?, ?> getHeaders() {
		return null;
	}

	public void setId(String id) {
		this.id = id;
	}

	@Override
	public List<Request> getChildren() {
		return null;
	}

	@Override
	public byte getFlag() {
		return 0;
	}

	@Override
	public Request getParent() {
		// Returns the parent passed in, which is the PacketGroup when built by it.
		return parent;
	}
}
