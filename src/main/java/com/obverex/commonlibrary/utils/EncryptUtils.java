package com.obverex.commonlibrary.utils;

import android.util.Base64;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 加密工具类
 */
@SuppressWarnings(value = {"unused"})
public class EncryptUtils {
    // Text goes through UTF-8 in both directions, so aesDecrypt gives back exactly the text
    // aesEncrypt took.
    private static final Charset UTF8 = Charset.forName("UTF-8");

    /**
     * MD5 加密，返回32位小写十六进制串
     */
    public static String md5Encrypt(String data) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(data.getBytes(UTF8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // & 0xff turns the signed byte into 0..255, so %02x always gives two digits; -1
                // becomes "ff". 16 bytes give 32 characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // MD5 is a required algorithm on every Java platform, so this is not expected to
            // happen.
            throw new IllegalStateException(e);
        }
    }

    /**
     * AES 加密，密钥为 key 的 MD5 摘要（128位），结果为 Base64 字符串；失败返回 null
     */
    public static String aesEncrypt(String key, String clearText) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, aesKey(key));
            // NO_WRAP keeps the output on one line, and aesDecrypt decodes with the same flag.
            return Base64.encodeToString(cipher.doFinal(clearText.getBytes(UTF8)), Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * AES 解密，aesEncrypt 的逆过程；失败返回 null
     */
    public static String aesDecrypt(String key, String encrypted) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, aesKey(key));
            return new String(cipher.doFinal(Base64.decode(encrypted, Base64.NO_WRAP)), UTF8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static SecretKeySpec aesKey(String key) throws NoSuchAlgorithmException {
        // The MD5 digest is always 16 bytes, so any key string yields a 128-bit AES key.
        return new SecretKeySpec(MessageDigest.getInstance("MD5").digest(key.getBytes(UTF8)), "AES");
    }
}
