/*
 * Checked exception that carries only a validation failure message.
 */
package com.jalrotia.commonds.exception;

/**
 * 校验异常
 *
 */
public class ValidateException extends Exception {
    
    public ValidateException(String message) {
        super(message);
    }
}
