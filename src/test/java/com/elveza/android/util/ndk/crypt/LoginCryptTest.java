/*
 * Exercises LoginCrypt's static DESEncrypt and DESDecrypt with a fixed key: the round trip, the
 * same output for the same text and key, and an empty string for input that is not a valid cipher
 * under the key.
 */
package com.elveza.android.util.ndk.crypt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The DES encryption of the stored account values and the sent passwords. */
public class LoginCryptTest {

	private static final String KEY = "DES_KEY_PLACEHOLDER";

	@Test
	public void decryptGivesBackWhatWasEncrypted() {
		String cipher = LoginCrypt.DESEncrypt(KEY, "0123456789账户");
		assertNotEquals("0123456789账户", cipher);
		assertTrue("upper-case hex", cipher.matches("[0-9A-F]+"));
		// Sixteen hex digits make one 8-byte DES block, so the output is made of whole blocks.
		assertEquals(0, cipher.length() % 16);
		assertEquals("0123456789账户", LoginCrypt.DESDecrypt(KEY, cipher));
	}

	@Test
	public void theSameTextAndKeyAlwaysGiveTheSameCipher() {
		assertEquals(LoginCrypt.DESEncrypt(KEY, "1357"), LoginCrypt.DESEncrypt(KEY, "1357"));
		assertNotEquals(LoginCrypt.DESEncrypt(KEY, "1357"), LoginCrypt.DESEncrypt("OTHERKEY", "1357"));
	}

	@Test
	public void textThatIsNotACipherDecryptsToEmpty() {
		assertEquals("", LoginCrypt.DESDecrypt(KEY, "NOTHEX"));
		// A cipher made under a different key decrypts to an empty string rather than to other
		// text or an exception.
		assertEquals("", LoginCrypt.DESDecrypt("OTHERKEY", LoginCrypt.DESEncrypt(KEY, "secret")));
		assertEquals("", LoginCrypt.DESDecrypt(KEY, ""));
		// A null plaintext also encrypts to an empty string.
		assertEquals("", LoginCrypt.DESEncrypt(KEY, null));
	}
}
