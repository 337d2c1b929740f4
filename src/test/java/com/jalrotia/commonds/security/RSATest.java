/*
 * Tests RSA with two key pairs made once for the class. In each pair the left part is the Base64
 * X.509 public key and the right part is the private key. The tests cover round trips through the
 * checked and Silently methods, a 3072-bit modulus, failure with the other pair's private key, and
 * an overlong plaintext whose failure message must not repeat it.
 */
package com.jalrotia.commonds.security;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.jalrotia.commonds.exception.CryptographyRuntimeException;

import java.security.KeyFactory;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;

import org.apache.commons.lang3.tuple.Pair;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class RSATest {
    
    private static Pair<String, String> pair;
    
    private static Pair<String, String> otherPair;
    
    @BeforeAll
    static void generatePairs() throws Exception {
        pair = RSA.generateRsaKeyPair();
        otherPair = RSA.generateRsaKeyPairSilently();
    }
    
    @Test
    void publicEncryptPrivateDecrypt() throws Exception {
        String cipherText = RSA.encrypt("密文 text", pair.getLeft());
        assertEquals("密文 text", RSA.decrypt(cipherText, pair.getRight()));
        assertEquals("密文 text", RSA.decryptSilently(RSA.encryptSilently("密文 text", pair.getLeft()), pair.getRight()));
        // Decodes the left string as an X.509 public key to read its modulus length.
        RSAPublicKey publicKey = (RSAPublicKey) KeyFactory.getInstance("RSA")
                .generatePublic(new X509EncodedKeySpec(java.util.Base64.getDecoder().decode(pair.getLeft())));
        assertEquals(3072, publicKey.getModulus().bitLength());
    }
    
    @Test
    void foreignPrivateKeyFails() {
        String cipherText = RSA.encryptSilently("text", pair.getLeft());
        // The other pair's private key must make decryption throw.
        assertThrows(CryptographyRuntimeException.class, () -> RSA.decryptSilently(cipherText, otherPair.getRight()));
    }
    
    @Test
    void failedEncryptionLeavesPlainTextOutOfMessage() {
        // longer than the 373 bytes that a 3072-bit key takes
        String content = org.apache.commons.lang3.StringUtils.repeat("秘", 200);
        // Two hundred copies of a CJK character, which is 600 bytes if encoded as UTF-8.
        // Encryption must throw, and the message must not quote the content.
        assertFalse(assertThrows(CryptographyRuntimeException.class, () -> RSA.encryptSilently(content, pair.getLeft())).getMessage().contains(content));
    }
}
