package com.jalrotia.commonds.tuple;

/**
 * 序列定位器
 * @param <T> 构建的类型
 */
public interface Locator<T> {
    
    /**
     * @return 构建的具体对象
     */
    T locate();
}
