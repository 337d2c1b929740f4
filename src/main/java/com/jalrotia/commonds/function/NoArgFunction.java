package com.jalrotia.commonds.function;

/**
 * 无参数、有返回值的函数
 *
 * @param <R> 返回值类型
 */
@FunctionalInterface
public interface NoArgFunction<R> {
    
    /**
     * 执行
     *
     * @return 结果
     */
    R apply();
}
