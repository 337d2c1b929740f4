package com.jalrotia.commonds.security;

/**
 * Base64编解码(标准字母表)
 *
 */
final class Base64 {
    
    private Base64() {
        throw new UnsupportedOperationException("util class cannot supported instance");
    }
    
    /**
     * 编码
     *
     * @param bytes 原数据
     * @return base64字符串
     */
    static String encode(byte[] bytes) {
        return java.util.Base64.getEncoder().encodeToString(bytes);
    }
    
    /**
     * 解码
     *
     * @param str base64字符串
     * @return 原数据
     */
    static byte[] decode(String str) {
        return java.util.Base64.getDecoder().decode(str);
    }
}
