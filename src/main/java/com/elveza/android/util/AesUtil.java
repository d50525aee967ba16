/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS5 padding, and carries the
 * ciphertext as uppercase hex. The string methods hash the passphrase with MD5 into a key and pass
 * it to the byte-array methods. Those methods build both the key and the IV from that same array,
 * so encryption and decryption must receive identical key bytes.
 */
package com.elveza.android.util;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesUtil {

    static public String encryptAes(String key, String content) throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        // Example: 5 bytes of UTF-8 content pad to one 16-byte block, which gives 32 hex
        // characters; content of exactly 16 bytes grows to 32 bytes, or 64 hex characters.
        return HexUtil.toHexString(aesEncrypt(md5Bytes(key), content.getBytes("UTF-8")));
    }

    static public byte[] aesEncrypt(byte[] key, byte[] input) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        // The key is cut to the policy maximum in bytes, and the IV is sliced from the first
        // block-size bytes of the same array. A caller passing raw bytes directly must therefore
        // supply at least 16 bytes.
        SecretKeySpec spec = new SecretKeySpec(key, 0, Math.min(key.length, Cipher.getMaxAllowedKeyLength("AES") / 8), "AES");
        final String transformation = "AES/CBC/PKCS5Padding";
        Cipher inCipher = Cipher.getInstance(transformation);
        inCipher.init(Cipher.ENCRYPT_MODE, spec, new IvParameterSpec(key, 0, inCipher.getBlockSize()));
        return inCipher.doFinal(input);
    }

    static public String decryptAes(String key, String content) throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        // The hex input must use uppercase digits, because fromHexString recognizes only those. A
        // wrong key normally surfaces as a BadPaddingException from doFinal.
        return new String(aesDecrypt(md5Bytes(key), HexUtil.fromHexString(content)), "UTF-8");
    }

    static public byte[] aesDecrypt(byte[] key, byte[] input) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        SecretKeySpec spec = new SecretKeySpec(key, 0, Math.min(key.length, Cipher.getMaxAllowedKeyLength("AES") / 8), "AES");
        final String transformation = "AES/CBC/PKCS5Padding";
        Cipher inCipher = Cipher.getInstance(transformation);
        inCipher.init(Cipher.DECRYPT_MODE, spec, new IvParameterSpec(key, 0, inCipher.getBlockSize()));
        return inCipher.doFinal(input);
    }

    /**
     * MD5 always yields 16 bytes, so the passphrase maps to an AES-128 key and a full 16-byte IV
     * whatever its length.
     */
    private static byte[] md5Bytes(String s) throws UnsupportedEncodingException, NoSuchAlgorithmException {
        MessageDigest md5 = MessageDigest.getInstance("MD5");
        return md5.digest(s.getBytes("UTF-8"));
    }
}
