package com.jalrotia.commonds.monitor.info;

import lombok.Data;

/**
 * 内存相关信息
 *
 */
@Data
public class SystemMemoryInfo {
    
    /**
     * JVM 堆初始化总内存
     */
    private String jvmInitialTotalMemory;
    
    /**
     * JVM 堆最大允许分配的内存
     */
    private String jvmMaximumAvailableMemory;
    
    /**
     * JVM 目前已经使用的堆内存
     */
    private String jvmUsedMemory;
    
    /**
     * 机器物理内存总数
     */
    private String physicalTotalMemory;
    
    /**
     * 机器当前剩余的物理内存数
     */
    private String physicalRemainingMemory;
    
    /**
     * 机器当前使用的物理内存数
     */
    private String physicalUsedMemory;
}
