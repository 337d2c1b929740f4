/*
 * Tests AES in two modes. The default encrypt produces a different ciphertext on every call, yet
 * each decrypts back. Decrypt rejects too-short input, a different key and a single flipped bit
 * with CryptographyRuntimeException. The simple mode returns the same ciphertext for the same text
 * and key. Every operation has a checked variant and a Silently one, and both are exercised. The
 * final test checks that a failed encryption does not echo the plain text in the exception
 * message.
 */
package com.jalrotia.commonds.security;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.jalrotia.commonds.exception.CryptographyRuntimeException;

import org.junit.jupiter.api.Test;

class AESTest {
    
    private static final String TEXT = "加密 text ✓";
    
    @Test
    void gcmRoundTripWithFreshIv() throws Exception {
        String key = AES.generateKey();
        String first = AES.encrypt(TEXT, key);
        // Same text and key must still give a different ciphertext, so each encryption carries its
        // own fresh randomness.
        assertNotEquals(first, AES.encryptSilently(TEXT, key));
        assertEquals(TEXT, AES.decrypt(first, key));
        assertEquals(TEXT, AES.decryptSilently(first, key));
    }
    
    @Test
    void gcmRejectsShortAlteredOrForeignCipherText() {
        String key = AES.generateKeySilently();
        CryptographyRuntimeException shortText = assertThrows(CryptographyRuntimeException.class,
                () -> AES.decrypt(java.util.Base64.getEncoder().encodeToString(new byte[27]), key));
        assertEquals("cipherText is illegal.", shortText.getMessage());
        
        String cipherText = AES.encryptSilently(TEXT, key);
        // A freshly generated key, not the one used to encrypt, must make decryption fail instead
        // of returning garbage.
        assertThrows(CryptographyRuntimeException.class, () -> AES.decryptSilently(cipherText, AES.generateKeySilently()));
        byte[] altered = java.util.Base64.getDecoder().decode(cipherText);
        // Flips the lowest bit of the last byte; decryption must detect the change and throw.
        altered[altered.length - 1] ^= 1;
        assertThrows(CryptographyRuntimeException.class,
                () -> AES.decryptSilently(java.util.Base64.getEncoder().encodeToString(altered), key));
    }
    
    @Test
    void simpleRoundTripIsDeterministic() throws Exception {
        String key = AES.generateKey();
        String cipherText = AES.simpleEncrypt(TEXT, key);
        // Unlike encrypt, simpleEncrypt is deterministic: two calls give identical output.
        assertEquals(cipherText, AES.simpleEncryptSilently(TEXT, key));
        assertEquals(TEXT, AES.simpleDecrypt(cipherText, key));
        assertEquals(TEXT, AES.simpleDecryptSilently(cipherText, key));
    }
    
    @Test
    void failedEncryptionLeavesPlainTextOutOfMessage() {
        // a 10-byte key is no AES key
        String badKey = java.util.Base64.getEncoder().encodeToString(new byte[10]);
        // A 10-byte key makes encryption fail, and the exception message must not contain the
        // plain text.
        assertFalse(assertThrows(CryptographyRuntimeException.class, () -> AES.encryptSilently(TEXT, badKey)).getMessage().contains(TEXT));
        assertFalse(assertThrows(CryptographyRuntimeException.class, () -> AES.simpleEncryptSilently(TEXT, badKey)).getMessage().contains(TEXT));
    }
}
