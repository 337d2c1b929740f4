package com.jalrotia.commonds.sort;

/**
 * Chooses which SortSupporter method doSort calls. CUSTOMIZED_SORT fails unless customizedSort is
 * overridden.
 */
public enum SortStrategy {
    /**
     * 根据数据量自动选择排序算法
     */
    AUTO,
    /**
     * {@link MergeSortCompleter MergeSortCompleter}
     */
    FORK_JOIN_MERGE_SORT,
    /**
     * Stream#sorted
     */
    COLLECTIONS_SORT,
    
    /**
     * 自定义算法。需要在{@link SortSupporter#customizedSort(java.util.Collection, boolean)}实现
     */
    CUSTOMIZED_SORT
}
