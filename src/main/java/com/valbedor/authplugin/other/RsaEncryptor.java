/*
 * Encrypts a byte array with an RSA public key given in X.509 encoded form, using PKCS#1 v1.5
 * padding.
 */
package com.valbedor.authplugin.other;

import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class RsaEncryptor {

    /**
     * The key and a new Cipher are built on every call. PKCS#1 v1.5 takes at most the key size in
     * bytes minus 11, so a 2048-bit key accepts up to 245 bytes, and longer input throws
     * IllegalBlockSizeException.
     */
    public static byte[] encryptWithPublicKey(byte[] source, byte[] publicKey) throws InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        X509EncodedKeySpec encodedKeySpec = new X509EncodedKeySpec(publicKey);
        PublicKey rsaPublicKey = KeyFactory.getInstance("RSA").generatePublic(encodedKeySpec);
        Cipher rsaCipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        rsaCipher.init(Cipher.ENCRYPT_MODE, rsaPublicKey);
        return rsaCipher.doFinal(source);
    }
}
