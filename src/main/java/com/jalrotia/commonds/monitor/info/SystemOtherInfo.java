package com.jalrotia.commonds.monitor.info;

import lombok.Data;

/**
 * 其它信息
 *
 */
@Data
public class SystemOtherInfo {

    /**
     * 操作系统名称
     */
    private String osName;
    
    /**
     * 程序启动时间
     */
    private String programStartTime;
    
    /**
     * JVM 进程的PID
     */
    private String processPid;
    
    /**
     * Java 安装目录
     */
    private String javaHome;
    
    /**
     * Java 版本
     */
    private String javaVersion;
    
    /**
     * 用户主目录
     */
    private String userHome;
    
    /**
     * 当前登陆用户的名字
     */
    private String userName;
    
}
