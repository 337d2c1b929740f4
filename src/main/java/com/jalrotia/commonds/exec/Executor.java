package com.jalrotia.commonds.exec;

import com.jalrotia.commonds.function.NoArgConsumer;
import com.jalrotia.commonds.function.NoArgFunction;

import java.util.function.Consumer;
import java.util.function.Function;

/**
 * <p><b>意义、场景、功能</b></p>
 * <br>1、统一的执行入口、方便处理切面思想
 *
 */
public interface Executor {
    
    
    /**
     * 带有输入和输出的业务、方便功能切面
     *
     * @param function       参数  返回值
     * @param params         参数
     * @param <P>            参数类型
     * @param <R>            返回值类型
     * @return 结果
     */
    <P, R> R exec(Function<P, R> function, P params);
    
    
    /**
     * 带有输出参数的业务、方便功能切面切面
     *
     * @param function      无参数  返回值
     * @param <R>           返回值类型
     * @return the r
     */
    <R> R  exec(NoArgFunction<R> function);
    
    /**
     * 无返回值  带有输入参数的业务、方便功能切面切面
     *
     * @param function 返回void
     * @param param 参数
     * @param <P>     the type parameter
     */
    <P> void voidExec(Consumer<P> function, P param);
    
    
    /**
     * 无返回值  无参数的业务、方便功能切面切面
     *
     * @param function 无参数 返回void
     */
    void voidExec(NoArgConsumer function);
    
    
}
