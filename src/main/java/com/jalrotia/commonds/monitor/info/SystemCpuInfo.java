package com.jalrotia.commonds.monitor.info;

import lombok.Data;

/**
 * CPU 相关信息
 *
 */
@Data
public class SystemCpuInfo {

    /**
     * 核数
     */
    private int coreNumber;
    
    /**
     * 当前系统使用率
     */
    private String systemUsageRate;
    
    /**
     * 当前用户使用率
     */
    private String userUsageRate;
    
    /**
     * 当前等待率
     */
    private String currentIoWaitRate;
    
    /**
     * 当前空闲率
     */
    private String currentIdleRate;
    
}
