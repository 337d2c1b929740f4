/*
 * Unchecked exception for encryption and decryption failures; each constructor passes its
 * arguments straight to the matching RuntimeException constructor, so callers need not declare or
 * catch it.
 */
package com.jalrotia.commonds.exception;

/**
 * 加解密运行时异常
 *
 */
public class CryptographyRuntimeException extends RuntimeException {
    
    public CryptographyRuntimeException() {
        super();
    }
    
    public CryptographyRuntimeException(String message) {
        super(message);
    }
    
    public CryptographyRuntimeException(String message, Throwable cause) {
        super(message, cause);
    }
    
    public CryptographyRuntimeException(Throwable cause) {
        super(cause);
    }
    
    public CryptographyRuntimeException(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace) {
        super(message, cause, enableSuppression, writableStackTrace);
    }
}
