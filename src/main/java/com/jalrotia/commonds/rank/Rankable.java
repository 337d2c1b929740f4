package com.jalrotia.commonds.rank;

/**
 * 排名接口, 此处定义的是用户想以什么样的字段对{@link T}示例进行排名<br/>
 *
 */
public interface Rankable<T> extends Comparable<T> {
    
    /**
     * 该元素是否应该加入排名
     *
     * @return 该元素是否应该加入排名(默认所有)
     */
    default boolean shouldJoinRank() {
        return true;
    }

    /**
     * 获取该元素已填充的排名
     *
     * @return 排名
     */
    int obtainRank();
    
    /**
     * 填充该元素的排名
     *
     * @param rank 排名
     */
    void fillRank(int rank);
}
