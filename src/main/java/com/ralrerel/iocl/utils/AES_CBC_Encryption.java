/*
 * Encrypts and decrypts UTF-8 text with AES in CBC mode under a fixed key and IV. The cipher text
 * is Base64 without line breaks. Each call builds its own Cipher through cipher(mode). encrypt
 * turns every error into "", while decrypt lets them propagate to the caller.
 */
package com.ralrerel.iocl.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/CBC/PKCS5 with the key and IV shared with the server; the cipher text travels as Base64.
 */
public class AES_CBC_Encryption {
    /**
     * Both arrays are 16 ASCII bytes, which makes the key AES-128 and the IV one AES block long,
     * as CBC requires.
     */
    private static final byte[] KEY = "FuelCardAppKey16".getBytes(StandardCharsets.UTF_8);
    private static final byte[] IV = "FuelCardAppIV016".getBytes(StandardCharsets.UTF_8);

    /**
     * A new Cipher per call means no Cipher instance is shared between callers or threads.
     */
    private static Cipher cipher(int mode) throws NoSuchPaddingException, NoSuchAlgorithmException, InvalidAlgorithmParameterException, InvalidKeyException {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(IV));
        return cipher;
    }

    /**
     * Returns "" when the text can't be encrypted.
     */
    public static String encrypt(String plainText) {
        try {
            // PKCS5 pads to whole 16-byte blocks, so 5 bytes become 16 and 16 bytes become 32.
            // Even an empty string yields non-empty output, so "" can only mean failure.
            byte[] encrypted = cipher(Cipher.ENCRYPT_MODE).doFinal(plainText.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (Exception e) {
            return "";
        }
    }

    public static String decrypt(String cipherText) throws InvalidAlgorithmParameterException, IllegalBlockSizeException, NoSuchPaddingException, BadPaddingException, NoSuchAlgorithmException, InvalidKeyException {
        // Malformed Base64 makes Base64.decode throw an unchecked IllegalArgumentException, which
        // is not in the throws list.
        byte[] decrypted = cipher(Cipher.DECRYPT_MODE).doFinal(Base64.decode(cipherText, Base64.NO_WRAP));
        return new String(decrypted, StandardCharsets.UTF_8);
    }
}
