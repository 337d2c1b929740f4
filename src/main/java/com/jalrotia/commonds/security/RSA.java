/*
 * Generates 3072-bit RSA key pairs as Base64 strings and uses them for public-key encryption and
 * private-key decryption of UTF-8 text. generateRsaKeyPair writes the public key in the X.509 form
 * and the private key in the PKCS#8 form that loadPublicKeyByStr and loadPrivateKeyByStr read
 * back, so its output feeds encrypt and decrypt directly. Each checked method has a Silently
 * variant that wraps the same checked exceptions in CryptographyRuntimeException.
 */
package com.jalrotia.commonds.security;

import com.jalrotia.commonds.exception.CryptographyRuntimeException;

import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.apache.commons.lang3.tuple.Pair;

/**
 * RSA工具类
 *
 */
public final class RSA extends BaseSecuritySupport {
    
    /**
     * 加密算法RSA
     */
    private static final String KEY_ALGORITHM = "RSA";
    
    /**
     * RSA公钥binary内容所对应的key-map-key
     */
    private static final String PUBLIC_KEY = "RSAPublicKey";

    /**
     * RSA私钥binary内容所对应的key-map-key
     */
    private static final String PRIVATE_KEY = "RSAPrivateKey";

    /**
     * Throwing here blocks even reflective instantiation; the class offers only static methods.
     */
    private RSA() {
        throw new UnsupportedOperationException("util class cannot supported instance");
    }
    
    /**
     * RSA公钥加密
     *
     * @param content 待加密文本
     * @param publicKeyStr RSA公钥
     * @return RSA公钥加密后的字符串
     */
    public static String encrypt(String content, String publicKeyStr) throws
            NoSuchAlgorithmException, InvalidKeySpecException, NoSuchPaddingException, IllegalBlockSizeException, BadPaddingException, InvalidKeyException {
        PublicKey publicKey = loadPublicKeyByStr(publicKeyStr);
        // The bare algorithm name leaves mode and padding to the provider's defaults; decrypt asks
        // for the same name, so both sides must resolve to the same defaults.
        Cipher cipher = Cipher.getInstance("RSA");
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        // doFinal handles the whole UTF-8 input in a single RSA operation with no chunking, so
        // text longer than one block for the key size fails with an exception instead of being
        // split.
        return Base64.encode(cipher.doFinal(content.getBytes(StandardCharsets.UTF_8)));
    }

    /**
     * rsa 公钥加密-silence
     *
     * @param content 待加密文本
     * @param publicKeyStr rsa 公钥
     * @return rsa 公钥加密后的字符串
     */
    public static String encryptSilently(String content, String publicKeyStr) {
        try {
            return encrypt(content, publicKeyStr);
        } catch (NoSuchAlgorithmException | InvalidKeySpecException | NoSuchPaddingException | InvalidKeyException | IllegalBlockSizeException | BadPaddingException e) {
            throw new CryptographyRuntimeException(String.format("publicKeyStr -> %s", publicKeyStr), e);
        }
    }

    /**
     * rsa 私钥解密
     *
     * @param content rsa公钥加密后的字符串
     * @param privateKeyStr rsa 私钥
     * @return rsa 私钥解密后的字符串
     */
    public static String decrypt(String content, String privateKeyStr) throws
            NoSuchAlgorithmException, InvalidKeySpecException, NoSuchPaddingException, InvalidKeyException, IllegalBlockSizeException, BadPaddingException {
        PrivateKey privateKey = loadPrivateKeyByStr(privateKeyStr);
        // The content is expected to be the Base64 output of encrypt.
        byte[] contentBytes = Base64.decode(content);
        Cipher cipher = Cipher.getInstance("RSA");
        cipher.init(Cipher.DECRYPT_MODE, privateKey);
        // The decrypted bytes are read back as UTF-8, mirroring the encoding encrypt used.
        return new String(cipher.doFinal(contentBytes), StandardCharsets.UTF_8);
    }

    /**
     * rsa 私钥解密-silence
     *
     * @param content rsa公钥加密后的字符串
     * @param privateKeyStr rsa 私钥
     * @return rsa 私钥解密后的字符串
     */
    public static String decryptSilently(String content, String privateKeyStr) {
        try {
            return decrypt(content, privateKeyStr);
        } catch (NoSuchAlgorithmException | InvalidKeySpecException | NoSuchPaddingException | InvalidKeyException | IllegalBlockSizeException | BadPaddingException e) {
            throw new CryptographyRuntimeException(String.format("content -> %s", content), e);
        }
    }

    /**
     * 获取自动生成的RSA密钥对
     *
     * @return RSA密钥对. left为公钥, right为私钥
     * @throws NoSuchAlgorithmException NoSuchAlgorithmException
     */
    public static Pair<String, String> generateRsaKeyPair() throws NoSuchAlgorithmException {
        
        // 初始化密钥对
        Map<String, Object> keyMap = initKey();
        
        // 获取公钥并以base64格式编码
        Key publicKey = (Key) keyMap.get(PUBLIC_KEY);
        String publicKeyStr = Base64.encode(publicKey.getEncoded());
        
        // 获取私钥并以base64格式编码
        Key privateKey = (Key) keyMap.get(PRIVATE_KEY);
        String privateKeyStr = Base64.encode(privateKey.getEncoded());
        
        // Callers pass the left value to encrypt and the right value to decrypt.
        return Pair.of(publicKeyStr, privateKeyStr);
    }
    
    /**
     * 获取自动生成的RSA密钥对
     *
     * @return RSA密钥对. left为公钥, right为私钥
     */
    public static Pair<String, String> generateRsaKeyPairSilently() {
        try {
            // Only NoSuchAlgorithmException is checked here, raised if the runtime has no RSA
            // KeyPairGenerator.
            return generateRsaKeyPair();
        } catch (NoSuchAlgorithmException e) {
            throw new CryptographyRuntimeException(e);
        }
    }

    /**
     * 载入私钥
     *
     * @param privateKeyStr 私钥str
     * @return  私钥
     */
    private static RSAPrivateKey loadPrivateKeyByStr(String privateKeyStr) throws NoSuchAlgorithmException, InvalidKeySpecException {
        byte[] privateKey = Base64.decode(privateKeyStr);
        // PKCS8EncodedKeySpec matches what generateRsaKeyPair writes; a key in another encoding
        // makes generatePrivate throw InvalidKeySpecException.
        PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(privateKey);
        KeyFactory keyFactory = KeyFactory.getInstance(KEY_ALGORITHM);
        return (RSAPrivateKey) keyFactory.generatePrivate(keySpec);
    }

    /**
     * 载入公钥
     *
     * @param publicKeyStr 公钥str
     * @return 公钥
     */
    private static RSAPublicKey loadPublicKeyByStr(String publicKeyStr) throws NoSuchAlgorithmException, InvalidKeySpecException {
        byte[] publicKey = Base64.decode(publicKeyStr);
        KeyFactory keyFactory = KeyFactory.getInstance(KEY_ALGORITHM);
        // X.509 SubjectPublicKeyInfo bytes are required; any other encoding makes generatePublic
        // throw InvalidKeySpecException.
        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(publicKey);

        return (RSAPublicKey) keyFactory.generatePublic(keySpec);
    }

    /**
     * 初始化密钥对
     *
     * @return Map, 密钥对
     */
    private static Map<String, Object> initKey() throws NoSuchAlgorithmException {
        // 为RSA算法创建一个KeyPairGenerator对象
        KeyPairGenerator keyPairGen = KeyPairGenerator.getInstance(KEY_ALGORITHM);
        
        // 初始化KeyPairGenerator对象, 密钥长度3072
        keyPairGen.initialize(3072);
        
        // 生成密匙对
        KeyPair keyPair = keyPairGen.generateKeyPair();

        // 得到公钥
        RSAPublicKey publicKey = (RSAPublicKey) keyPair.getPublic();
        
        // 得到私钥
        RSAPrivateKey privateKey = (RSAPrivateKey) keyPair.getPrivate();
        
        // 用一个Map变量去存储公钥和私钥
        Map<String, Object> keyMap = new HashMap<>(4);
        // generateRsaKeyPair reads these entries back through the same constants, so the keys used
        // here and there must match for both lookups to find a value.
        keyMap.put(PUBLIC_KEY, publicKey);
        keyMap.put(PRIVATE_KEY, privateKey);
        
        return keyMap;
    }
}
