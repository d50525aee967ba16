/*
 * Encodes one or more request builders into a single byte frame while being constructed, so
 * getBody and getLength only return the stored result. The frame starts with 123 and ends with
 * 125. Each sub-request is its two-byte code, a status byte with 0x80 set, a zero byte, a two-byte
 * length and its bytes, with 58 between sub-requests. With more than one builder, that whole
 * sequence is wrapped again under fixed id bytes, and the encryption and compression flags move to
 * the outer status. Multi-byte numbers are written low byte first.
 */
package com.elveza.android.network.request;

import android.util.Log;

import com.elveza.android.network.net.ServerConfig;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Hashtable;
import java.util.List;
import java.util.zip.Deflater;

public class MultiPacket extends BasePacket {
	private byte[] body = null;
	private String id;

	public MultiPacket(RequestBuilder[] reqBuilder, int type, boolean isEnc,
			boolean isZip, Request parent) {
		this.parent = parent;

		// Two or more builders select the wrapped form; a single builder is written directly with
		// its own flags.
		boolean isMutilPacket = reqBuilder.length > 1 ? true : false;
		Log.i("", "isMutilPacket==>>" + isMutilPacket);
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// write data
		try {
			baos.write(123); // head flag
			int length = reqBuilder.length;
			for (int i = 0; i < length; i++) {
				idList += reqBuilder[i].getCode() + ",";
				// write packet id
				baos.write(reqBuilder[i].getCode() & 0x00ff);
				baos.write(reqBuilder[i].getCode() >>> 0x08 & 0x00ff);

				byte[] dataArray = reqBuilder[i].toByteArray();
				int dataLength = dataArray.length;
				boolean isDataZip = false;
				// Per-request compression applies only to a lone builder with at least 64 bytes.
				// For example, 100 bytes with isZip give status 0x80|0x04 = 0x84, or 0x86 when
				// isEnc is also set.
				if (!isMutilPacket && isZip && dataLength >= 64) {
					isDataZip = true;
				}

				// write status
				baos.write(0x00 | 0x80 | (isEnc && !isMutilPacket ? 0x02 : 0x00)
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
				if (i < length - 1) // not last one
					baos.write(58);
			}
			if (isMutilPacket) { // -- 有2条以上的子请求
				byte[] data = baos.toByteArray();
				baos.reset();
				baos.write(123); // --head flag
				baos.write(0x75); // --special multi-request-response packet id
				baos.write(0x17);

				// --write packet_status
				boolean isDataZip = false;
				// The copied data still starts with the head byte 123, which is left out of the
				// 64-byte threshold but stays inside the wrapped payload.
				if (isZip && data.length - 1 >= 64)
					isDataZip = true;

				baos.write(0x00 | 0x80 | (isEnc ? 0x02 : 0x00)
						| (isDataZip ? 0x04 : 0x00));
				baos.write(0x00); // --a place holder

				// write content
				if (isDataZip)
					data = compress(data);
				baos.write(data.length & 0x00ff);
				baos.write(data.length >>> 0x08 & 0x00ff);
				baos.write(data);
			}

			baos.write(125); // end flag

		} catch (Exception e) {
			e.printStackTrace();
		}
		// If writing failed, the exception was only printed and body holds whatever bytes were
		// written before it.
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
		// Output is drained in chunks the size of the input. Callers pass at least 64 bytes, so
		// this buffer is never empty and each deflate call can make progress.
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
		// Both length fields keep only their low 16 bits.
		byte[] body = new byte[compressedDataLength + 4];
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

	public void setId(String id) {
		this.id = id;
	}

	@Override
	public String getId() {
		if (id == null) {
			// Without setId, the id falls back to ServerConfig.historyServer.
			return ServerConfig.historyServer;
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
		// Returns the Request passed to the constructor; PacketGroup passes itself.
		return parent;
	}
}
