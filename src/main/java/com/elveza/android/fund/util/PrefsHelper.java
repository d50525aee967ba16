/*
 * Wraps one preferences file opened in multi-process mode, offering string and boolean accessors
 * and storing Serializable objects as uppercase hex text of their Java serialization. putObject
 * serializes and then hex-encodes; getObject hex-decodes and then deserializes, so the two must
 * use the same key and preferences. The cached instance is static and shared by every PrefsHelper
 * object.
 */
package com.elveza.android.fund.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.Serializable;

public class PrefsHelper {
	private static SharedPreferences prefs;

	public static synchronized SharedPreferences getPreferences(Context context) {
		// The file is opened once; later calls return the cached instance whatever context they
		// pass.
		if (prefs == null) {
			prefs = context.getSharedPreferences("eastmoney",
					Context.MODE_MULTI_PROCESS);
		}
		return prefs;
	}

	public synchronized void putString(Context context, String key,
			String value) {
		prefs = getPreferences(context);
		// commit writes synchronously, so the value is stored when this returns.
		prefs.edit().putString(key, value).commit();
	}

	public String getString(Context context, String key) {
		prefs = getPreferences(context);
		// A missing key reads as an empty string.
		return prefs.getString(key, "");
	}

	public synchronized void putBoolean(Context context, String key,
			boolean value) {
		prefs = getPreferences(context);
		prefs.edit().putBoolean(key, value).commit();
	}

	public boolean getBoolean(Context context, String key, boolean defvalue) {
		prefs = getPreferences(context);
		return prefs.getBoolean(key, defvalue);
	}

	public static void putObject(SharedPreferences prefs, String key,
			Object object) {
		// A null object is stored as an empty string, which getObject reads back as null. If
		// serialization throws IOException, the earlier value stays in place.
		if (object != null) {
			byte[] buffer;
			try {
				buffer = serialize(object);
				String objectval = bytesToHex(buffer);
				prefs.edit().putString(key, objectval).commit();
			} catch (IOException e) {
			}
		} else {
			prefs.edit().putString(key, "").commit();
		}
	}

	public static String bytesToHex(byte[] bytes) {
		if (bytes == null) {
			return null;
		} else if (bytes.length == 0) {
			return "";
		} else {
			// Each byte becomes two uppercase hex digits, with a leading zero as padding; the 0xFF
			// mask keeps negative bytes in 0-255, so -1 gives FF.
			StringBuffer hex = new StringBuffer(bytes.length);
			for (int i = 0; i < bytes.length; i++) {
				String s = Integer.toHexString(bytes[i] & 0xFF);
				if (s.length() < 2)
					hex.append(0);
				hex.append(s.toUpperCase());
			}
			return hex.toString();
		}
	}

	public static Object getObject(SharedPreferences prefs, String key) {
		Object object = null;
		byte[] buffer;
		try {
			// An absent key and an empty string both return null without deserializing.
			if (prefs.contains(key)) {
				String objectval = prefs.getString(key, "");
				if (!TextUtils.isEmpty(objectval)) {
					buffer = hexToBytes(objectval);
					object = deserialize(buffer);
				} else {
					return null;
				}
			} else {
				return null;
			}
		} catch (Exception e) {
			// deserialize passes its IOException on undeclared; only that one is swallowed
			if (!(e instanceof IOException)) {
				throw (RuntimeException) e;
			}
		}
		return object;
	}

	public static byte[] hexToBytes(String s) {
		s = s.toUpperCase();
		s = s.trim();
		// Odd-length or non-hex input returns null, which deserialize turns into a null result.
		if (s.length() % 2 != 0) {
			return null;
		}
		byte[] buffer = new byte[s.length() / 2];
		// i advances twice on each pass, once in charAt(i++) and once in the loop header, so after
		// the second read i/2 is the byte index: for "0A", i is 1 and buffer[0] becomes 10.
		for (int i = 0; i < s.length(); i++) {
			int value = 0;
			int c = s.charAt(i++);
			if (c >= '0' && c <= '9') {
				value = (c - '0') * 16;
			} else if (c >= 'A' && c <= 'F') {
				value = (c - 'A' + 10) * 16;
			} else {
				return null;
			}
			c = s.charAt(i);
			if (c >= '0' && c <= '9') {
				value += (c - '0');
			} else if (c >= 'A' && c <= 'F') {
				value += (c - 'A' + 10);
			} else {
				return null;
			}
			buffer[i / 2] = (byte) value;
		}
		return buffer;
	}

	public static byte[] serialize(final Object object) throws IOException {
		final ByteArrayOutputStream baos = new ByteArrayOutputStream();
		serializeTo(object, baos);
		return baos.toByteArray();
	}

	public static void serializeTo(final Object object,
			final OutputStream outputStream) throws IOException {
		try {
			final ObjectOutputStream out = new ObjectOutputStream(outputStream);
			out.writeObject(object);
		} finally {
			// The target stream is closed even when writeObject throws.
			outputStream.close();
		}
	}

	@SuppressWarnings("deprecation")
	public static <S extends Serializable> S deserialize(final byte[] buffer) {
		if (buffer == null)
			return null;

		return deserializeFrom(new ByteArrayInputStream(buffer));
	}

	@SuppressWarnings("unchecked")
	public static <S extends Serializable> S deserializeFrom(
			final InputStream in) {
		try {
			try {
				final ObjectInputStream ois = new ObjectInputStream(in);
				// The cast is unchecked, so a mismatched expected type surfaces only where the
				// caller uses the result.
				return (S) ois.readObject();
			} catch (final ClassNotFoundException e) {
				// ClassNotFoundException is wrapped as an IOException with the original as its
				// cause, so callers see one exception type.
				final IOException ioe = new IOException(
						"Failed to deserialize object");
				ioe.initCause(e);
				throw ioe;
			} finally {
				in.close();
			}
		} catch (final IOException e) {
			throw rethrow(e);
		}
	}

	// Rethrows a checked exception without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(
			Throwable thrown) throws T {
		throw (T) thrown;
	}

}
