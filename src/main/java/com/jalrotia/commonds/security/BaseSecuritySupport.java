/*
 * Registers the BouncyCastle provider when a subclass such as AES or RSA first initializes.
 */
package com.jalrotia.commonds.security;

import java.security.Security;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

public abstract class BaseSecuritySupport {
    
    static {
        // 注册服务提供者
        Security.addProvider(new BouncyCastleProvider());
    }
}
