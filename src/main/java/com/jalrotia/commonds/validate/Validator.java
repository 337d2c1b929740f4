package com.jalrotia.commonds.validate;

import com.jalrotia.commonds.exception.ValidateException;

import java.util.function.Function;
import java.util.function.Supplier;

/**
 * 校验器
 */
public interface Validator<T> {
    
    /**
     * 对所有类enum属性进行校验（递归）
     */
    void validate() throws ValidateException;
    
    /**
     * 对实体类中（无论多复杂）enum属性进行校验（递归）
     */
    void validate(Supplier<T> supplier) throws ValidateException;
    
    /**
     * 对实体类中（无论多复杂）属性进行校验
     */
    void validate(Supplier<T> supplier, Function<T, Boolean> validateFun) throws ValidateException;
    
    /**
     * 对所有类enum属性进行校验（递归）
     * 并返回校验后的结果
     * @return 校验后的结果
     */
    boolean validateAndGet();
    
    /**
     * 对实体类中（无论多复杂）enum属性进行校验（递归）
     * 并返回校验后的结果
     * @return 校验后的结果
     */
    boolean validateAndGet(Supplier<T> supplier);
    
    /**
     * 对实体类中（无论多复杂）属性进行校验
     * 并返回校验后的结果
     * @return 校验后的结果
     */
    boolean validateAndGet(Supplier<T> supplier, Function<T, Boolean> validateFun);
    
}
