package com.jalrotia.commonds.monitor.info;

import lombok.Data;

/**
 * 磁盘相关信息
 *
 */
@Data
public class SystemDiskInfo {

    /**
     * 该磁盘在计算机中的路径
     */
    private String path;
    
    /**
     * 该磁盘的总磁盘空间
     */
    private String totalSpace;
    
    /**
     * 该磁盘的剩余空闲空间
     */
    private String freeSpace;
    
    /**
     * 可用磁盘空间
     */
    private String usableSpace;
    
}
