/*
 * Sorts a collection of Comparable elements into a new list, either by a parallel merge sort on
 * the common ForkJoinPool or by a stream sort that is reversed for descending order; autoSort
 * picks between them by size.
 */
package com.jalrotia.commonds.sort;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ForkJoinPool;
import java.util.stream.Collectors;

/**
 * 默认实现
 */
@SuppressWarnings("unchecked")
public class DefaultSortSupporter<T extends Comparable<T>> implements SortSupporter<T> {
    
    @Override
    public List<T> autoSort(Collection<T> nonNullList, boolean asc) {
        int size = nonNullList.size();
        // Only sizes from 10000 through 1000000 inclusive take the parallel path, so 9999 or
        // 1000001 elements use the stream sort.
        if (size >= 10000 && size <= 1000000) {
            return forkJoinMergeSort(nonNullList, asc);
        }
        return collectionsSort(nonNullList, asc);
    }
    
    @Override
    public List<T> forkJoinMergeSort(Collection<T> nonNullList, boolean asc) {
        // A Comparable array takes elements of any runtime class.
        T[] toBeSortedData = (T[]) nonNullList.toArray(new Comparable[nonNullList.size()]);
        MergeSortCompleter<T> task = new MergeSortCompleter<>(null, toBeSortedData, 0, toBeSortedData.length - 1, asc);
        // invoke blocks until the root task and every subtask have completed, so the array is
        // fully sorted in place when it returns.
        ForkJoinPool.commonPool().invoke(task);
        return new ArrayList<>(Arrays.asList(toBeSortedData));
    }
    
    @Override
    public List<T> collectionsSort(Collection<T> nonNullList, boolean asc) {
        List<T> list = nonNullList.stream().sorted().collect(Collectors.toList());
        if (!asc) {
            // The list is already ascending, so reversing it gives descending order.
            Collections.reverse(list);
        }
        return list;
    }
}
