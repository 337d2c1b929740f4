/*
 * Static helper that closes resources quietly by delegating to Commons IO; the throwing private
 * constructor blocks instantiation.
 */
package com.jalrotia.commonds.io;

import java.io.Closeable;

import org.apache.commons.io.IOUtils;

/**
 * IO工具类
 *
 */
public final class IOUtil {
    
    private IOUtil() {
        throw new UnsupportedOperationException("util class cannot supported instance");
    }
    
    /**
     * 依次关闭资源, 跳过null, 忽略关闭时的异常
     *
     * @param closeables 待关闭的资源
     */
    public static void close(Closeable... closeables) {
        IOUtils.closeQuietly(closeables);
    }
}
