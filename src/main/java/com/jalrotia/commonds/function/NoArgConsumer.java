package com.jalrotia.commonds.function;

/**
 * 无参数、无返回值的函数
 *
 */
@FunctionalInterface
public interface NoArgConsumer {
    
    /**
     * 执行
     */
    void accept();
}
