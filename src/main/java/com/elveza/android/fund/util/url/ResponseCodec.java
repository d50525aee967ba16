package com.elveza.android.fund.util.url;

/**
 * Turns the body of a quote-server answer into JSON text. The quote servers answer either with
 * JSON or with a script that wraps it ("var data = {...};" or "callback({...})"); decode keeps
 * the JSON object and drops the wrapper. Plain JSON comes back unchanged.
 */
public class ResponseCodec {

	public static String decode(String content) {
		if (content == null) {
			return null;
		}
		String text = content.trim();
		if (text.startsWith("{") || text.startsWith("[")) {
			return text;
		}
		int start = text.indexOf('{');
		int end = text.lastIndexOf('}');
		if (start >= 0 && end > start) {
			return text.substring(start, end + 1);
		}
		return text;
	}
}
