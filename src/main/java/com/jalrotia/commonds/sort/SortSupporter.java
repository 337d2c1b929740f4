package com.jalrotia.commonds.sort;

import java.util.Collection;
import java.util.List;
import java.util.Objects;

/**
 * Callers normally enter through doSort, which rejects null, empty and null-containing input
 * before any strategy runs.
 */
public interface SortSupporter<T extends Comparable<T>> {
    
    /**
     * @param nonNullList 排序数据（不能包含null）
     * @param asc true：正序；false：反序
     * @return 排序后的数据
     */
    List<T> autoSort(Collection<T> nonNullList, boolean asc);
    
    /**
     * @param nonNullList 排序数据（不能包含null）
     * @param asc true：正序；false：反序
     * @return 排序后的数据
     */
    List<T> forkJoinMergeSort(Collection<T> nonNullList, boolean asc);
    
    /**
     * @param nonNullList 排序数据（不能包含null）
     * @param asc true：正序；false：反序
     * @return 排序后的数据
     */
    List<T> collectionsSort(Collection<T> nonNullList, boolean asc);
    
    /**
     * @param nonNullList 排序数据（不能包含null）
     * @param asc true：正序；false：反序
     * @return 排序后的数据
     */
    default List<T> customizedSort(Collection<T> nonNullList, boolean asc) {
        throw new UnsupportedOperationException("temporarily does not support custom sorting");
    }
    
    /**
     * 执行排序
     *
     * @param nonNullList 排序数据（排序数组不能为空，且不能包含null，否则会抛出异常{@link IllegalArgumentException}）
     * @param sortStrategy 排序策略
     * @param asc true：正序；false：反序
     * @return 排序后的数据
     */
    default List<T> doSort(Collection<T> nonNullList, SortStrategy sortStrategy, boolean asc) {
        // Empty input is rejected here.
        if (nonNullList == null || nonNullList.size() == 0) {
            throw new IllegalArgumentException("nonNullList cannot be empty.");
        }
        // Null elements would fail in compareTo during sorting. Each element is looked at, since
        // some Collection types throw NullPointerException from contains(null).
        if (nonNullList.stream().anyMatch(Objects::isNull)) {
            throw new IllegalArgumentException("nonNullList cannot contain null.");
        }
    
        List<T> nonNullSortedList;
        // A null sortStrategy throws NullPointerException at this switch.
        switch (sortStrategy) {
            case AUTO: {
                nonNullSortedList = autoSort(nonNullList, asc);
                break;
            }
            case COLLECTIONS_SORT: {
                nonNullSortedList = collectionsSort(nonNullList, asc);
                break;
            }
            case FORK_JOIN_MERGE_SORT: {
                nonNullSortedList = forkJoinMergeSort(nonNullList, asc);
                break;
            }
            case CUSTOMIZED_SORT: {
                nonNullSortedList = customizedSort(nonNullList, asc);
                break;
            }
            default: {
                // Unreachable for the current constants; reached only if a constant is added
                // without a case.
                throw new RuntimeException("un-support enums for [" + sortStrategy + "]");
            }
        }
        return nonNullSortedList;
    }
}
