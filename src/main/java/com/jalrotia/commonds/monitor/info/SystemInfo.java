package com.jalrotia.commonds.monitor.info;

import lombok.Data;

import java.util.List;

/**
 * 机器自身信息
 *
 */
@Data
public class SystemInfo {
    
    /**
     * cpu 相关信息
     */
    private SystemCpuInfo cpuInfo;
    
    /**
     * 磁盘相关信息
     */
    private List<SystemDiskInfo> diskInfos;
    
    /**
     * 内存相关指标
     */
    private SystemMemoryInfo memoryInfo;
    
    /**
     * 其它相关指标
     */
    private SystemOtherInfo otherInfo;
    
}
