/*
 * File-name suffixes, each with its leading dot, for jar, war and class files.
 */
package com.jalrotia.commonds.constants;

/**
 * String常量
 *
 */
public interface StrConstant {
    
    /**
     * 常用文件后缀
     */
    String JAR_SUFFIX = ".jar";
    
    String WAR_SUFFIX = ".war";
    
    String CLASS_SUFFIX = ".class";
    
}
