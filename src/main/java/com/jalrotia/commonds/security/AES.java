package com.jalrotia.commonds.security;

import com.jalrotia.commonds.exception.CryptographyRuntimeException;

import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.annotation.concurrent.ThreadSafe;
import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES工具包
 *
 */
@ThreadSafe
public final class AES extends BaseSecuritySupport {

    // =================================================== 密钥相关 ===================================================
    /**
     * 生成AES密钥串-silence
     *
     * @return AES密钥串
     */
    public static String generateKeySilently() {
        try {
            return generateKey();
        } catch (NoSuchAlgorithmException e) {
            throw new CryptographyRuntimeException(e);
        }
    }

    /**
     * 生成AES密钥串
     *
     * @return AES密钥串
     * @throws NoSuchAlgorithmException no such algorithm
     */
    public static String generateKey() throws NoSuchAlgorithmException {
        final int keySize = 256;
        KeyGenerator keyGenerator = KeyGenerator.getInstance("AES");
        keyGenerator.init(keySize);
        SecretKey secretKey = keyGenerator.generateKey();
        return Base64.encode(secretKey.getEncoded());
    }

    // =================================================== 复杂加密 ===================================================
    /**
     * AES加密-silence
     * <p>
     * >>>>加密算法使用 AES/GCM/NoPadding(高级加密算法<br/>
     * <br/>
     * >>>>计算过程:<br/>
     * >>>>(1)初始化加密对象: Cipher对象<br/>
     * >>>>(2)对明文以utf-8编码进行加密: 加密出的内容byte数组长度 = 明文长度Byte数组长度 + 16<br/>
     * >>>>(3)将上一步加密出来的内容byte数组,和初始化需要用到的 iv向量 <br/>
     * (由于是 12位,也就是96个bit,byte长度为 12,即每个byte占用8 bit)<br/>
     * 共同组成(iv在前,加密内容的byte数组在后)
     *
     * >>>>(4)返回base64字符串
     * </p>
     *
     * @param content 待加密的字符串
     * @param aesKey AES密钥串
     * @return AES加密后的base64字符串
     */
    public static String encryptSilently(String content, String aesKey) {
        try {
            return encrypt(content, aesKey);
        } catch (NoSuchAlgorithmException | NoSuchPaddingException | IllegalBlockSizeException | BadPaddingException | InvalidKeyException e) {
            throw new CryptographyRuntimeException(e);
        }
    }

    /**
     * AES加密
     *
     * @param plainText 待加密的字符串
     * @param aesKey AES密钥串
     * @return AES加密后的base64字符串
     * @throws NoSuchAlgorithmException 算法异常
     * @throws NoSuchPaddingException 填充异常
     * @throws IllegalBlockSizeException 块大小异常
     * @throws BadPaddingException 元素异常
     * @throws InvalidKeyException key非法异常
     */
    public static String encrypt(String plainText, String aesKey) throws
            NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, IllegalBlockSizeException, BadPaddingException {

        // 对 AES Key 进行 base64 解码
        byte[] aesKeyBytes = decode(aesKey);

        // 载入 AES Key
        SecretKeySpec secretKeySpec = new SecretKeySpec(aesKeyBytes, "AES");

        // 获取加密器(AES/GCM/NoPadding
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        // 初始化加密器 - 加密模式 + AES Key
        cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec);

        // 进行数据加密
        byte[] contentBytes = plainText.getBytes(StandardCharsets.UTF_8);
        byte[] cipherContentBytes = cipher.doFinal(contentBytes);
        assert cipherContentBytes.length == contentBytes.length + 16;

        // 将 IV 合并至最终的加密数据段
        // |------------------------------------+-------------------|
        // | IV                                 | 加密数据段         |
        // | (iv在前, cipherContentBytes在后)   | cipherContentBytes|
        // | (iv的byte数组长度,见下面赋值部分)   | 不定               |
        // |------------------------------------+-------------------|
        byte[] finalCipherContentBytes = new byte[cipherContentBytes.length + 12];
        byte[] iv = cipher.getIV();
        // 常用 12 位随机数作为 IV(即byte长度)
        assert iv.length == 12;
        System.arraycopy(iv, 0, finalCipherContentBytes, 0, iv.length);
        System.arraycopy(cipherContentBytes, 0, finalCipherContentBytes, 12, cipherContentBytes.length);

        // 对数据进行 base64 编码
        return Base64.encode(finalCipherContentBytes);
    }

    /**
     * AES解密-silence
     *
     * @param cipherText 待解密的字符串
     * @param aesKey AES密钥串
     * @return AES解密后的字符串
     */
    public static String decryptSilently(String cipherText, String aesKey) {
        try {
            return decrypt(cipherText, aesKey);
        } catch (NoSuchAlgorithmException | NoSuchPaddingException | IllegalBlockSizeException | BadPaddingException | InvalidKeyException | InvalidAlgorithmParameterException e) {
            throw new CryptographyRuntimeException(String.format("cipherText -> %s", cipherText), e);
        }
    }

    /**
     * AES解密
     *
     * @param cipherText 待解密的字符串
     * @param aesKey AES密钥串
     * @return AES解密后的字符串
     * @throws NoSuchAlgorithmException 算法异常
     * @throws NoSuchPaddingException 填充异常
     * @throws IllegalBlockSizeException 块大小异常
     * @throws BadPaddingException 元素异常
     * @throws InvalidKeyException key非法异常
     * @throws InvalidAlgorithmParameterException 算法参数异常
     */
    public static String decrypt(String cipherText, String aesKey) throws
            NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, IllegalBlockSizeException, BadPaddingException, InvalidAlgorithmParameterException {

        // 对 AES Key 进行 base64 解码
        byte[] aesKeyBytes = decode(aesKey);

        // 对密文进行 base64 解码
        byte[] cipherTextBytes = decode(cipherText);
        if (cipherTextBytes.length < 28) {
            // 长度连 12 byte 的 IV 加 16 byte 的认证标签都不够
            throw new CryptographyRuntimeException("cipherText is illegal.");
        }

        // 载入 AES Key
        SecretKeySpec secretKeySpec = new SecretKeySpec(aesKeyBytes, "AES");

        // 获取加密器
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        // 取密文前 12 byte 作为 IV, 认证标签长度 128 bit
        GCMParameterSpec gcmParameterSpec = new GCMParameterSpec(128, cipherTextBytes, 0, 12);
        // 初始化加密器 - 解密模式 + AES Key + IV
        cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, gcmParameterSpec);

        // 进行数据解密
        byte[] plainTextBytes = cipher.doFinal(cipherTextBytes, 12, cipherTextBytes.length - 12);

        // 转化为 utf-8 字符串
        return new String(plainTextBytes, StandardCharsets.UTF_8);
    }

    // =================================================== 简单加密 ===================================================
    /**
     * AES加密-解密. 为了兼容可能会看到的其他一些简单加密解密算法.<br/>
     *
     * >>>>简单加密模式: ECB
     * >>>>复杂加密模式: GCM
     *
     * @param content 明文
     * @param aesKey aesKey
     * @return 密文
     */
    public static String simpleEncryptSilently(String content, String aesKey) {
        try {
            return simpleEncrypt(content, aesKey);
        } catch (NoSuchAlgorithmException | NoSuchPaddingException | IllegalBlockSizeException | BadPaddingException | InvalidKeyException e) {
            throw new CryptographyRuntimeException(e);
        }
    }
    
    /**
     * AES加密-解密. 为了兼容可能会看到的其他一些简单加密解密算法.<br/>
     *
     * >>>>简单加密模式: ECB
     * >>>>复杂加密模式: GCM
     *
     * @param plainText 明文
     * @param aesKey aesKey
     * @return 密文
     * @throws NoSuchPaddingException 填充异常
     * @throws NoSuchAlgorithmException  算法异常
     * @throws InvalidKeyException key非法异常
     * @throws IllegalBlockSizeException 块大小异常
     * @throws BadPaddingException 元素异常
     */
    public static String simpleEncrypt(String plainText, String aesKey) throws
            NoSuchPaddingException, NoSuchAlgorithmException, InvalidKeyException, IllegalBlockSizeException, BadPaddingException {
        // 对 AES Key 进行 base64 解码
        byte[] aesKeyBytes = decode(aesKey);
        // 获取加密器
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        SecretKey secretKey = new SecretKeySpec(aesKeyBytes, "AES");
        // 初始化
        cipher.init(Cipher.ENCRYPT_MODE, secretKey);
        // 加密
        byte[] encryptedData = cipher.doFinal(plainText.getBytes(StandardCharsets.UTF_8));
        return Base64.encode(encryptedData);
    }

    /**
     * AES加密-解密. 为了兼容可能会看到的其他一些简单加密解密算法.<br/>
     *
     * >>>>简单加密模式: ECB
     * >>>>复杂加密模式: GCM
     *
     * @param cipherText 密文
     * @param aesKey aesKey
     * @return 明文
     */
    public static String simpleDecryptSilently(String cipherText, String aesKey) {
        try {
            return simpleDecrypt(cipherText, aesKey);
        } catch (NoSuchAlgorithmException | NoSuchPaddingException | IllegalBlockSizeException | BadPaddingException | InvalidKeyException e) {
            throw new CryptographyRuntimeException(String.format("cipherText -> %s", cipherText), e);
        }
    }

    /**
     * AES加密-解密. 为了兼容可能会看到的其他一些简单加密解密算法.<br/>
     *
     * >>>>简单加密模式: ECB
     * >>>>复杂加密模式: GCM
     *
     * @param cipherText 密文
     * @param aesKey aesKey
     * @return 明文
     * @throws NoSuchPaddingException 填充异常
     * @throws NoSuchAlgorithmException 算法异常
     * @throws InvalidKeyException key非法异常
     * @throws IllegalBlockSizeException 块大小异常
     * @throws BadPaddingException 元素异常
     */
    public static String simpleDecrypt(String cipherText, String aesKey) throws
            NoSuchPaddingException, NoSuchAlgorithmException, InvalidKeyException, IllegalBlockSizeException, BadPaddingException {
        // 对 AES Key 进行 base64 解码
        byte[] aesKeyBytes = decode(aesKey);
        // 获取加密器
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        SecretKey secretKey = new SecretKeySpec(aesKeyBytes, "AES");
        // 初始化
        cipher.init(Cipher.DECRYPT_MODE, secretKey);
        // 解密
        byte[] contentAfterBase64 = decode(cipherText);
        byte[] decryptedData = cipher.doFinal(contentAfterBase64);
        return new String(decryptedData, StandardCharsets.UTF_8);
    }
    
    private static byte[] decode(String str) {
        return Base64.decode(str);
    }
    
    
    /**
     * 私有构造函数
     */
    private AES() {
        throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
    }
}
