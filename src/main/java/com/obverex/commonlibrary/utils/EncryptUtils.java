/*
 * Provides a hex MD5 digest and password-based AES-GCM encryption whose Base64 output carries its
 * own salt and IV. aesEncrypt and aesDecrypt share one byte layout, fixed by SALT_LENGTH and
 * IV_LENGTH: 16 salt bytes, then 12 IV bytes, then ciphertext with its tag. Both derive the key
 * through aesKey from the password and the first 16 bytes of the array they pass.
 */
package com.obverex.commonlibrary.utils;

import android.util.Base64;

import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 加密工具类
 */
@SuppressWarnings(value = {"unused"})
public class EncryptUtils {
    private static final Charset UTF8 = Charset.forName("UTF-8");
    private static final int SALT_LENGTH = 16;
    private static final int IV_LENGTH = 12;
    private static final int PBKDF2_ITERATIONS = 10000;

    /**
     * MD5 加密，返回32位小写十六进制串
     */
    public static String md5Encrypt(String data) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(data.getBytes(UTF8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking gives 0 to 255, so each byte prints as two digits; for example, -1
                // becomes "ff", and the 16 digest bytes give 32 characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * AES-GCM 加密：每次随机 16 字节盐和 12 字节 IV，密钥由 key 加盐经 PBKDF2 派生（128位），
     * 结果为 Base64(盐 + IV + 密文)，同一明文每次结果不同；失败返回 null
     */
    public static String aesEncrypt(String key, String clearText) {
        try {
            byte[] saltIv = new byte[SALT_LENGTH + IV_LENGTH];
            new SecureRandom().nextBytes(saltIv);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // The IV is bytes 16 to 27 of saltIv, and the 128-bit tag adds 16 bytes to the
            // ciphertext.
            cipher.init(Cipher.ENCRYPT_MODE, aesKey(key, saltIv), new GCMParameterSpec(128, saltIv, SALT_LENGTH, IV_LENGTH));
            byte[] encrypted = cipher.doFinal(clearText.getBytes(UTF8));
            // For example, 5 plaintext bytes give 21 bytes of ciphertext and tag, so the result is
            // 49 bytes before Base64.
            byte[] result = Arrays.copyOf(saltIv, saltIv.length + encrypted.length);
            System.arraycopy(encrypted, 0, result, saltIv.length, encrypted.length);
            return Base64.encodeToString(result, Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * AES 解密，aesEncrypt 的逆过程（盐和 IV 取自密文开头）；失败返回 null
     */
    public static String aesDecrypt(String key, String encrypted) {
        try {
            byte[] data = Base64.decode(encrypted, Base64.NO_WRAP);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, aesKey(key, data), new GCMParameterSpec(128, data, SALT_LENGTH, IV_LENGTH));
            // GCM throws on input shorter than 28 bytes, on a wrong key or on altered bytes, and
            // the catch turns that into null.
            return new String(cipher.doFinal(data, SALT_LENGTH + IV_LENGTH, data.length - SALT_LENGTH - IV_LENGTH), UTF8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * PBKDF2WithHmacSHA1（HmacSHA256 版要 API 26，minSdk 为 21），盐为 salt 的前 16 字节
     */
    private static SecretKeySpec aesKey(String key, byte[] salt) throws GeneralSecurityException {
        // A 128-bit length gives a 16-byte AES-128 key; a null key throws here, and both callers
        // return null for it.
        PBEKeySpec spec = new PBEKeySpec(key.toCharArray(), Arrays.copyOf(salt, SALT_LENGTH), PBKDF2_ITERATIONS, 128);
        return new SecretKeySpec(SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(spec).getEncoded(), "AES");
    }
}
