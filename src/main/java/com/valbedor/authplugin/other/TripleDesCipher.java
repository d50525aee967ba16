/*
 * Encrypts and decrypts whole byte arrays with Triple DES in ECB mode with PKCS5 padding, building
 * a fresh key and cipher on each call so no state is shared. encrypt pads its output up to the
 * next multiple of 8 bytes and always adds at least one byte, so 10 bytes become 16 and 16 bytes
 * become 24.
 */
package com.valbedor.authplugin.other;

import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;

public class TripleDesCipher {
	private static Key toDesedeKey(byte[] key)
			throws InvalidKeyException, NoSuchAlgorithmException,
			InvalidKeySpecException {
		// DESedeKeySpec takes the first 24 bytes of key and throws InvalidKeyException when fewer
		// are given.
		DESedeKeySpec dks = new DESedeKeySpec(key);
		SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DESede");
		return keyFactory.generateSecret(dks);
	}

	public static byte[] decrypt(byte[] data, byte[] key)
			throws InvalidKeyException, NoSuchAlgorithmException,
			InvalidKeySpecException, BadPaddingException,
			IllegalBlockSizeException, NoSuchPaddingException {
		Key deskey = toDesedeKey(key);
		Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
		cipher.init(Cipher.DECRYPT_MODE, deskey);
		// Input that is not a multiple of 8 bytes, or whose trailing padding is invalid, fails
		// with IllegalBlockSizeException or BadPaddingException.
		return cipher.doFinal(data);
	}

	public static byte[] encrypt(byte[] data, byte[] key)
			throws InvalidKeyException, NoSuchAlgorithmException,
			InvalidKeySpecException, BadPaddingException,
			IllegalBlockSizeException, NoSuchPaddingException {
		Key deskey = toDesedeKey(key);
		Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
		cipher.init(Cipher.ENCRYPT_MODE, deskey);
		return cipher.doFinal(data);
	}
}
