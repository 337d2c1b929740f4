package com.jalrotia.commonds.constants;

/**
 * 算法相关常量
 *
 */
public interface AlgorithmConstant {
    
    /**
     * Advance Encryption Standard
     */
    String AES = "AES";
    
    /**
     * Rivest–Shamir–Adleman
     */
    String RSA = "RSA";
    
    /**
     * Galois/Counter Mode
     */
    String AES_GCM_NoPadding = "AES/GCM/NoPadding";
    
    /**
     * Electronic Codebook Book + PKCS5
     */
    String AES_ECB_PKCS5Padding = "AES/ECB/PKCS5Padding";
    
}
