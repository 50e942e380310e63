/*
 * Uses AES with the MD5 digest of key as its 16-byte key; encrypt returns hex, and decrypt with
 * the same key string recovers the text.
 */
package com.fenvevo.base.util;

import cn.hutool.crypto.SecureUtil;

/**
 * 对称加解密，密钥由salt摘要得到，密文为十六进制，可直接放在请求头中
 */
public class EncryptUtils {

    public static String encrypt(String plainText, String key) {
        return SecureUtil.aes(SecureUtil.md5().digest(key)).encryptHex(plainText);
    }

    public static String decrypt(String cipherText, String key) {
        return SecureUtil.aes(SecureUtil.md5().digest(key)).decryptStr(cipherText);
    }
}
