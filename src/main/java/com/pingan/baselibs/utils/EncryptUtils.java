/*
 * Encrypts a byte array with AES in a single doFinal call; the padding rounds the output up to
 * whole 16-byte blocks, e.g. 20 input bytes give 32.
 */
package com.pingan.baselibs.utils;

import java.nio.charset.Charset;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 加密工具类
 */
public class EncryptUtils {

    /**
     * AES/ECB/PKCS5Padding 加密，key 的 UTF-8 字节即密钥（16、24 或 32 字节）
     */
    public static byte[] encrypt(byte[] data, String key) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(Charset.forName("UTF-8")), "AES"));
        return cipher.doFinal(data);
    }
}
