package com.jalrotia.commonds.tree;

import java.util.List;

/**
 * 树实体（一对多）
 *
 * @param <K> 节点key类型
 * @param <T> 节点类型
 */
@SuppressWarnings("unused")
public interface MultiTreeify<K, T extends MultiTreeify<K, T>> {
    
    /**
     * 获取一个新的实例
     *
     * @return 新的实例
     */
    T obtainNewInstance();
    
    /**
     * 用于树化的节点唯一Key。
     * <p><b>重要：</b>该key应当与{@link #obtainParentNodeKey()}中的元素是同一类型
     *
     * @return 用于树化的节点唯一Key
     */
    K obtainNodeKey();
    
    /**
     * 用于树化的父节点唯一Key
     * <p><b>重要：</b>其中的key应当与{@link #obtainNodeKey()}是同一类型
     *
     * @return 用于树化的父节点唯一Key
     */
    List<K> obtainParentNodeKey();
    
    /**
     * 获取子节点
     *
     * @return 子节点
     */
    List<T> obtainChildren();
    
    /**
     * 初始化子节点
     */
    void initChildren();
    
    /**
     * 与子节点取消父子关联
     */
    void disconnectChildren();
}
