package com.jalrotia.commonds.rank;

/**
 * 排名策略
 *
 */
public enum RankStrategy {
    
    /**
     * 自然排名
     *
     * 即默认按照列表顺序排名，比如list为非空的 0、1、2、3、4<br/>
     * 则对应的排名为：
     * <pre>
     * 0->1
     * 1->2
     * 2->3
     * 3->4
     * 4->5
     * </pre>
     *
     */
    NATURAL,
    
    /**
     * 如果相同则index顺延排名<br/>
     * - 从 {@link RankSupporter#rankStartValue()} 方法开始,对于相同的元素,排名相同,<br/>
     *   但是该相同的排名所占用的index是实实在在的(即不跳过)<br/>
     *
     * e.g:
     * (假设列表元素原值已降序排序)<br/>
     * <pre>
     * 30、24->1
     * 24->1
     * 17->3
     * 15->4
     * 7、5->5
     * 2->7
     * </pre>
     *
     */
    INDEX_POSTPONED_IF_SAME,
    
    /**
     * 如果相同则排名顺延排名<br/>
     * - 从 {@link RankSupporter#rankStartValue()} 方法开始,对于相同的元素,排名相同,<br/>
     *   但是该相同的排名所占用的index不是实实在在的(即跳过了)
     *
     * e.g:
     * (假设列表元素原值已降序排序)<br/>
     * <pre>
     * 30、24->1
     * 24->1
     * 17->2
     * 15->3
     * 7、5->4
     * 2->5
     * </pre>
     */
    RANK_POSTPONED_IF_SAME,
    
    /**
     * 自定义排名<br/>
     * - 由 {@link RankSupporter#customized(java.util.List)} 实现, 默认不支持
     */
    CUSTOMIZED;
}
