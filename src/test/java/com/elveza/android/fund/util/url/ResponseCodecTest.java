/*
 * Plain JUnit tests of ResponseCodec.decode. Whitespace around JSON is trimmed, script text around
 * an object or an array is removed, text without JSON comes back unchanged, and null gives null.
 */
package com.elveza.android.fund.util.url;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/** Quote-server answers come as JSON or as a script around it. */
public class ResponseCodecTest {

	@Test
	public void plainJsonIsKept() {
		assertEquals("{\"Datas\":[]}", ResponseCodec.decode(" {\"Datas\":[]} "));
		assertEquals("[1,2]", ResponseCodec.decode("[1,2]"));
	}

	@Test
	public void theScriptAroundTheJsonIsDropped() {
		assertEquals("{\"Datas\":[{\"a\":1}]}", ResponseCodec.decode("var data = {\"Datas\":[{\"a\":1}]};"));
		// A callback wrapper around the object is removed as well.
		assertEquals("{\"x\":\"y\"}", ResponseCodec.decode("jsonp1({\"x\":\"y\"})"));
	}

	@Test
	public void textWithoutJsonIsGivenBackAsItIs() {
		assertEquals("ok", ResponseCodec.decode("ok"));
		assertNull(ResponseCodec.decode(null));
	}
}
