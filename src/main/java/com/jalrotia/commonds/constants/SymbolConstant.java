package com.jalrotia.commonds.constants;

/**
 * 编码中常用的符号常量...
 *
 */
public interface SymbolConstant {
    
    
    /**
     * <p><b>斜杠 : </b></p>
     */
    String SLASH = "/";
    
    /**
     * <p><b>反斜杠： windows</b></p>
     */
    String BACKSLASH = "\\";
    
    /**
     * <p><b>冒号 : </b></p>
     */
    String COLON = ":";
    
    /**
     * <p><b>逗号 : </b></p>
     */
    String COMMA = ",";
    
    /**
     * <p><b>等于号+大于号(快速获取某个可索引对象里面的某个索引下的对象) : </b></p>
     */
    String FORWARD = "=>";
    
    /**
     * <p><b>箭头 : </b></p>
     */
    String ARROW = "->";
    
    /**
     * <p><b>点号 : </b></p>
     */
    String POINT = ".";
    
    /**
     * <p><b>叹号 : </b></p>
     */
    String EXCLAMATION_MARK = "!";
    
}
