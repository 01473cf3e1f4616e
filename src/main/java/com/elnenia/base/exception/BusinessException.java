/*
 * Unchecked exception with an optional detail message, so callers need not declare it.
 */
package com.elnenia.base.exception;

public final class BusinessException extends RuntimeException {
    public BusinessException() {
    }
    
    public BusinessException(String detailMessage) {
        super(detailMessage);
    }
}
