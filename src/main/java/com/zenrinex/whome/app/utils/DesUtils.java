/*
 * Encrypts text with Triple DES in CBC mode with PKCS5 padding and returns Base64; decrypt
 * reverses this. Both methods derive the key from the key string's bytes and use the same fixed
 * IV, so only a matching key string decrypts. On failure the error is printed, and encrypt returns
 * "" while decrypt returns null.
 */
package com.zenrinex.whome.app.utils;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class DesUtils {
    private static final String IV = "01234567";
    private static final String CHARSET = "utf-8";

    public static String encrypt(String str, String key) {
        try {
            // DESedeKeySpec needs at least 24 key bytes, taken in the platform default charset. A
            // shorter key throws and lands in the catch.
            DESedeKeySpec spec = new DESedeKeySpec(key.getBytes());
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("desede");
            SecretKey sec = keyFactory.generateSecret(spec);

            Cipher cipher = Cipher.getInstance("DESede/CBC/PKCS5Padding");
            IvParameterSpec ips = new IvParameterSpec(IV.getBytes());
            cipher.init(Cipher.ENCRYPT_MODE, sec, ips);
            // Plaintext bytes are UTF-8, and Base64.DEFAULT inserts line breaks into the output.
            return Base64.encodeToString(cipher.doFinal(str.getBytes(CHARSET)), Base64.DEFAULT);
        }catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String decrypt(String str, String key) {
        try {
            DESedeKeySpec spec = new DESedeKeySpec(key.getBytes());
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("desede");
            SecretKey sec = keyFactory.generateSecret(spec);

            Cipher cipher = Cipher.getInstance("DESede/CBC/PKCS5Padding");
            IvParameterSpec ips = new IvParameterSpec(IV.getBytes());
            cipher.init(Cipher.DECRYPT_MODE, sec, ips);
            return new String(cipher.doFinal(Base64.decode(str, Base64.DEFAULT)), CHARSET);
        }catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
