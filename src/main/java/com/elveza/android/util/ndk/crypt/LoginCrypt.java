package com.elveza.android.util.ndk.crypt;

import com.elveza.android.util.HexUtil;

import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * DES encryption of the account values kept in the preferences and of the passwords sent to the
 * trade server. The key is the first eight bytes of the key text (UTF-8, padded with zeros);
 * DES/ECB/PKCS5Padding, with the cipher text as upper-case hex. A value that cannot be
 * encrypted or decrypted comes back as "".
 */
public class LoginCrypt {

	private static final String TRANSFORMATION = "DES/ECB/PKCS5Padding";

	private static SecretKeySpec keySpec(String key) throws Exception {
		return new SecretKeySpec(Arrays.copyOf(key.getBytes("UTF-8"), 8), "DES");
	}

	public static String DESEncrypt(String key, String text) {
		if (text == null) {
			return "";
		}
		try {
			Cipher cipher = Cipher.getInstance(TRANSFORMATION);
			cipher.init(Cipher.ENCRYPT_MODE, keySpec(key));
			return HexUtil.toHexString(cipher.doFinal(text.getBytes("UTF-8")));
		} catch (Exception e) {
			return "";
		}
	}

	public static String DESDecrypt(String key, String text) {
		if (text == null || text.length() == 0) {
			return "";
		}
		try {
			Cipher cipher = Cipher.getInstance(TRANSFORMATION);
			cipher.init(Cipher.DECRYPT_MODE, keySpec(key));
			return new String(cipher.doFinal(HexUtil.fromHexString(text)), "UTF-8");
		} catch (Exception e) {
			return "";
		}
	}
}
