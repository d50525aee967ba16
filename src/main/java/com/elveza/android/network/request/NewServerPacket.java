/*
 * Builds a byte frame from its request builders inside the constructor and stores it for getBody
 * and getLength. The frame is 123, then one or more sub-requests, then 125. Each sub-request is a
 * two-byte code, a status byte, a zero byte, a two-byte length and its data, with low bytes first
 * and 58 between entries. Several builders are wrapped under the id bytes 0x88 and 0x13, and the
 * sizes before and after compressing that wrapper are logged. getId returns
 * ServerConfig.linuxServer unless setId supplied an id.
 */
package com.elveza.android.network.request;

import com.elveza.android.network.net.ServerConfig;
import com.elveza.android.util.log.Logger;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Hashtable;
import java.util.List;
import java.util.zip.Deflater;

public class NewServerPacket extends BasePacket {
	private byte[] body = null;
	private String id;

	public NewServerPacket(RequestBuilder[] reqBuilder, int type, boolean isEnc,
			boolean isZip, Request parent) {
		this.parent = parent;

		// With several builders, each sub-request is written plain and the whole sequence is then
		// wrapped; encryption and compression are signalled only on the outer status.
		boolean isMutilPacket = reqBuilder.length > 1 ? true : false;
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
				// A single 80-byte builder with isZip and isEnc gets status 0x06 and a compressed
				// body. One of 63 bytes stays uncompressed with status 0x02.
				if (!isMutilPacket && isZip && dataLength >= 64) {
					isDataZip = true;
				}

				// write status
				baos.write(0x00 | (isEnc && !isMutilPacket ? 0x02 : 0x00)
						| (isDataZip && !isMutilPacket ? 0x04 : 0x00)); // -- status
				baos.write(0x00); // --a place holder
				if (isDataZip && !isMutilPacket) {
					dataArray = compress(dataArray);
				}
				// write content
				baos.write(dataArray.length & 0x00ff);
				baos.write(dataArray.length >>> 0x08 & 0x00ff);
				baos.write(dataArray);
				// Byte 58 separates sub-requests, so three builders produce two separators.
				if (i < length - 1) // not last one
					baos.write(58);
			}
			if (isMutilPacket) { // -- 有2条以上的子请求
				// The copy includes the leading 123 but not yet the closing 125, which is written
				// once after the wrapper.
				byte[] data = baos.toByteArray();
				baos.reset();
				baos.write(123); // --head flag
				baos.write(0x88); // --special multi-request-response packet id
				baos.write(0x13);

				// --write packet_status
				boolean isDataZip = false;
				// The head byte is excluded from the size check: 65 copied bytes count as 64 and
				// enable compression.
				if (isZip && data.length - 1 >= 64) {
					isDataZip = true;
				}

				baos.write(0x00 | (isEnc ? 0x02 : 0x00)
						| (isDataZip ? 0x04 : 0x00));
				baos.write(0x00); // --a place holder

				// write content
				Logger.e("Request", "before compress:" + data.length);
				if (isDataZip) {
					data = compress(data);
				}
				Logger.e("Request", "after compress:" + data.length);
				baos.write(data.length & 0x00ff);
				baos.write(data.length >>> 0x08 & 0x00ff);
				baos.write(data);
			}

			baos.write(125); // end flag

		} catch (Exception e) {
			e.printStackTrace();
		}
		// On a caught exception, body keeps the bytes written before the failure.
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
		// Each deflate call fills at most this buffer, so the loop keeps appending chunks until
		// the deflater reports finished.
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
		// Four header bytes hold the original and compressed lengths, two bytes each with only
		// their low 16 bits kept.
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
			return ServerConfig.linuxServer;
		}
		return id;
	}

	@Override
	public int getLength() {
		// Counts the whole frame, including the 123 and 125 flag bytes.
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
		return parent;
	}
}
