package com.jalrotia.commonds.lambda;

import java.io.Serializable;
import java.util.function.Function;

/**
 * 一个可序列化的Lambda
 *
 */
public interface SFunction<T, R> extends Function<T, R> , Serializable {
}
